/*
 * Item decoration that reserves space above list rows and paints one of four header layouts into
 * that space. getItemOffsets asks the HeaderProvider how tall the gap above each row is, and
 * onDrawOver asks it for a header type for each visible child, then draws the matching layout
 * filled with the provider's title and/or subtitle. The four header views are inflated, measured
 * and laid out once, on the first draw, and reused for every row, so only their text changes
 * between rows.
 */
package app.reader.ui;

import app.ui.binding.FrameTextBinding2;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.LinearThreeTextBinding;
import app.ui.binding.SimpleTextBinding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Each of these four flags stays true until its header has been built on the first onDrawOver
	 * call.
	 */
	private boolean inflatedG = true;

	private boolean inflatedF = true;

	private boolean inflatedH = true;

	private boolean inflatedI = true;

	private final Context context;

	private final HeaderProvider headerProvider;

	private FrameTextBinding2 headerBindingH;

	private LinearThreeTextBinding headerBindingI;

	private SimpleTextBinding headerBindingG;

	private FrameTextBinding headerBinding;

	StickyHeaderDecoration(Context context, HeaderProvider headerProvider) {
		this.headerProvider = headerProvider;
		this.context = context;
	}

	/**
	 * Shifts the canvas so the header's bottom edge meets the row's top: a 40 px header over a row
	 * whose top is 300 is drawn from 260 to 300. save and restore keep the shift from affecting
	 * later drawing.
	 */
	private static void drawHeader(Canvas canvas, View data, View header) {
		canvas.save();
		int y = data.getTop() - header.getHeight();
		canvas.translate(0,  y);
		header.draw(canvas);
		canvas.restore();
	}

	/**
	 * The width is the parent's exact width less its horizontal padding, resolved against the
	 * header's layout params; the height is unconstrained so the header takes its natural height.
	 * It is laid out at 0,0 and drawHeader moves it into place.
	 */
	private static void measureAndLayout(View header, ViewGroup parent) {
		final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
		final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

		int childWidth = ViewGroup.getChildMeasureSpec(
				widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
		int childHeight = ViewGroup.getChildMeasureSpec(
				heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

		header.measure(childWidth, childHeight);
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
	}

	@Override
	public void getItemOffsets(@NonNull Rect rect,
							   @NonNull View data,
							   @NonNull RecyclerView parent,
							   @NonNull RecyclerView.State state) {

		super.getItemOffsets(rect, data, parent, state);

		final int position = parent.getChildAdapterPosition(data);
		// The header is drawn using its own measured height, not this value, so the provider's
		// height must match it for the header to fill the gap exactly.
		if (position != RecyclerView.NO_POSITION) rect.top = headerProvider.getHeaderHeight(position);
		else rect.top = 0;
	}

	@Override
	public void onDrawOver(@NonNull Canvas canvas,
					   @NonNull RecyclerView parent,
					   @NonNull RecyclerView.State state) {

		super.onDrawOver(canvas, parent, state);

		// Inflation waits until the first draw because the parent is needed for layout params and
		// for measuring against its size.
		if(inflatedG) {
			headerBindingG = SimpleTextBinding.inflate(LayoutInflater.from(context), parent, false);
			View header = headerBindingG.getRoot();
			measureAndLayout(header, parent);
			inflatedG = false;
		}
		if(inflatedH) {
			headerBindingH = FrameTextBinding2.inflate(LayoutInflater.from(context), parent, false);
			View header = headerBindingH.getRoot();
			measureAndLayout(header, parent);
			inflatedH = false;
		}
		if(inflatedF) {
			headerBinding = FrameTextBinding.inflate(LayoutInflater.from(context), parent, false);
			View header = headerBinding.getRoot();
			measureAndLayout(header, parent);
			inflatedF = false;
		}
		if(inflatedI) {
			headerBindingI= LinearThreeTextBinding.inflate(LayoutInflater.from(context), parent, false);
			View header = headerBindingI.getRoot();
			measureAndLayout(header, parent);
			inflatedI = false;
		}

		for(int count = 0; count < parent.getChildCount(); count++) {
			View data = parent.getChildAt(count);

			final int position = parent.getChildAdapterPosition(data);
			int headerType = headerProvider.getHeaderType(position);

			// Type 1 shows title and subtitle, 4 only the title, 2 and 3 only the subtitle in
			// different layouts; any other type draws nothing, though the gap from getItemOffsets
			// remains.
			switch (headerType) {
				case 4: {
					headerBindingH.textView.setText(headerProvider.getTitle(position));
					View header = headerBindingH.getRoot();
					drawHeader(canvas, data, header);
					break;
				}
				case 3: {
					headerBindingG.textView.setText(headerProvider.getSubtitle(position));
					View header = headerBindingG.getRoot();
					drawHeader(canvas, data, header);
					break;
				}
				case 2: {
					headerBinding.textView.setText(headerProvider.getSubtitle(position));
					View header = headerBinding.getRoot();
					drawHeader(canvas, data, header);
					break;
				}
				case 1: {
					headerBindingI.secondText.setText(headerProvider.getTitle(position));
					headerBindingI.thirdText.setText(headerProvider.getSubtitle(position));
					View header = headerBindingI.getRoot();
					drawHeader(canvas, data, header);
					break;
				}
			}
		}
	}

	/**
	 * Supplies the per-position gap height, header type and the two strings used to fill the
	 * header views.
	 */
	public interface HeaderProvider {

		int getHeaderHeight(int position);

		int getHeaderType(int position);

		String getTitle(int position);

		String getSubtitle(int position);
	}
}
