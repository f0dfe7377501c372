/*
 * Deprecated abstract image asset with drawable, URI and scale; width and height return -1 unless
 * overridden.
 */
package ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

@Deprecated
public abstract class NativeImage
{
	public abstract Drawable getDrawable();

	public abstract Uri getUri();

	public abstract double getScale();

	public int getImageWidth()
	{
		return -1;
	}

	public int getImageHeight()
	{
		return -1;
	}
}
