/*
 * Produces an AppService from a Context and a ThemeSettings, each fetched from its own zzhfj
 * provider. The constructor and create only store the two providers. zzb pulls both values and
 * builds a new AppService on each call, while newInstance builds one straight from values already
 * in hand.
 */
package app.factory;

import android.content.Context;

import com.google.android.gms.internal.ads.zzher;
import com.google.android.gms.internal.ads.zzhfj;

import settings.ThemeSettings;

public final class AppServiceFactory implements zzher<AppService> {

    private final zzhfj contextProvider;
    private final zzhfj settingsProvider;

    public AppServiceFactory(zzhfj<Context> contextProvider, zzhfj<ThemeSettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AppServiceFactory create(zzhfj<Context> contextProvider, zzhfj<ThemeSettings> settingsProvider) {
        return new AppServiceFactory(contextProvider, settingsProvider);
    }

    public static AppService newInstance(Context context, ThemeSettings settings) {
        return new AppService(context, settings);
    }

    @Override
    public AppService zzb() {
        // The casts are needed because the fields hold raw zzhfj types, so the generic types given
        // to the constructor are not kept.
        return newInstance(
                (Context) contextProvider.zzb(),
                (ThemeSettings) settingsProvider.zzb()
        );
    }
}
