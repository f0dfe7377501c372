/*
 * Deprecated single-method callback that receives an AdEvent value.
 */
package ads.nativead;

@Deprecated
public interface EventListener
{
	void onEvent(AdEvent type);
}
