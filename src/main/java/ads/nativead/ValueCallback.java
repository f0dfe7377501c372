/*
 * Callback receiving a single zzbgr object through onValue.
 */
package ads.nativead;

import com.google.android.gms.internal.ads.zzbgr;

public interface ValueCallback
{
	void onValue(zzbgr ad);
}
