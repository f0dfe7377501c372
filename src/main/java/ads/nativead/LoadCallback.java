/*
 * Callback receiving a loaded zzbgr object together with a URL string.
 */
package ads.nativead;

import com.google.android.gms.internal.ads.zzbgr;

public interface LoadCallback
{
	void onLoaded(zzbgr ad, String url);
}
