/*
 * Deprecated relative layout whose only constructor passes its context to the superclass.
 */
package ads.nativead;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class AdRelativeLayout extends RelativeLayout
{

	public AdRelativeLayout(Context context)
	{
		super(context);
	}
}
