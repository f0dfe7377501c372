/*
 * Groups a context, a list of ad request data, an extras Bundle and the ad dimensions into one
 * holder whose fields are each set once in the constructor.
 */
package app.module;

import ads.AdDimensions;

import app.ads.mediation.AdRequestData;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class ModuleConfig {

    private final Context context;
    private final List items;
    private final Bundle extras;
    private final AdDimensions config;

    public ModuleConfig(Context context, List<AdRequestData> items, Bundle extras, AdDimensions config) {
        this.context = context;
        this.items = items;
        this.extras = extras;
        this.config = config;
    }
}
