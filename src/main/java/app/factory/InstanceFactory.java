/*
 * Supplies QuranService objects: create returns the one shared factory held by InstanceHolder,
 * while zzb and newInstance build a fresh QuranService on each call.
 */
package app.factory;

import com.google.android.gms.internal.ads.zzher;

public final class InstanceFactory implements zzher<QuranService> {
    public static InstanceFactory create() {
        return InstanceHolder.getInstance();
    }

    public static QuranService newInstance() {
        return new QuranService();
    }

    @Override
    public QuranService zzb() {
        return newInstance();
    }
}
