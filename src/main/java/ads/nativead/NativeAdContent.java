/*
 * Deprecated abstract native-ad content exposing text and a list of NativeImage objects.
 */
package ads.nativead;

import java.util.List;

@Deprecated
public abstract class NativeAdContent
{
	public abstract CharSequence getText();

	public abstract List<NativeImage> getImages();
}
