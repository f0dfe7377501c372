/*
 * Deprecated frame layout whose only constructor is protected and passes a null context.
 */
package ads.nativead;

import android.widget.FrameLayout;

@Deprecated
public final class AdEmptyView extends FrameLayout
{
	protected AdEmptyView()
	{
		super(null);
	}
}
