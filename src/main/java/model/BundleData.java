package model;

import android.os.Bundle;

import java.util.Set;

/**
 * Base of the media states: keeps the bundles, name, two flags, keys and count a state is made from.
 */
public class BundleData {
    private final Bundle data;
    private final String name;
    private final Bundle extras;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final Set keys;
    private final int count;

    protected BundleData(Bundle data, String name, Bundle extras, boolean firstFlag, boolean secondFlag, Set keys, int count) {
        this.data = data;
        this.name = name;
        this.extras = extras;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.keys = keys;
        this.count = count;
    }
}
