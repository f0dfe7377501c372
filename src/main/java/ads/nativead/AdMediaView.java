/*
 * Deprecated frame layout built from a context, with setters for image scale type and media
 * content.
 */
package ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

@Deprecated
public class AdMediaView extends FrameLayout
{

	public AdMediaView(Context context)
	{
		super(context);
	}

	public void setImageScaleType(ImageView.ScaleType scaleType)
	{
	}

	public void setMediaContent(com.google.android.gms.ads.MediaContent mediaContent)
	{

	}
}
