/*
 * Draws section headers over a RecyclerView and keeps the current one pinned at the top.
 * getItemOffsets leaves a gap of headerHeight pixels above each row the HeaderProvider marks as a
 * header position. onDrawOver then paints one reusable header view into those gaps, taking the
 * header text for each visible row from the same provider. The header view is inflated and
 * measured once, on the first draw.
 */
package app.history;

import app.ui.binding.FrameTextBinding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
   /**
    * Read once from a dimension resource; it is the gap reserved above header rows and is separate
    * from the inflated view's measured height.
    */
   private final int headerHeight;
   private final HeaderProvider provider;
   private final Context context;
   private FrameTextBinding binding;
   /**
    * True until the first onDrawOver. It ensures binding is inflated before any draw uses it.
    */
   private boolean needsMeasure = true;

   HeaderItemDecoration(Context context, HeaderProvider provider) {
      this.provider = provider;
      this.headerHeight = context.getResources().getDimensionPixelSize(2131166075);
      this.context = context;
   }

   /**
    * The header view is laid out at 0,0, so translating the canvas positions it. The offset clamps
    * at 0 to pin it. Example: a child at top 40 with a 100 px header gives max(0, -60) = 0, drawn
    * at the top; a child at top 300 draws the header at 200.
    */
   private static void drawHeader(Canvas canvas, View child, View header) {
      canvas.save();
      canvas.translate(0.0F, Math.max(0, child.getTop() - header.getHeight()));
      header.draw(canvas);
      canvas.restore();
   }

   /**
    * Measures the view at exactly the parent's width, with no height limit, minus the parent's
    * padding and within the view's own layout params. It then lays the view out at the origin so
    * drawHeader only has to translate it.
    */
   private static void measureAndLayout(View view, ViewGroup parent) {
      int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0);
      int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
      int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
      view.measure(childWidthSpec, childHeightSpec);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      int position = parent.getChildAdapterPosition(view);
      // Only header positions get extra top space; other rows keep the default offsets set by the
      // super call.
      if (this.provider.isHeaderPosition(position)) {
         outRect.top = this.headerHeight;
      }
   }

   @Override
   public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      super.onDrawOver(canvas, parent, state);
      if (this.needsMeasure) {
         this.binding = FrameTextBinding.inflate(LayoutInflater.from(this.context), parent, false);
         measureAndLayout(this.binding.getRoot(), parent);
         this.needsMeasure = false;
      }

      // Tracks the last header drawn in this pass, so a run of visible rows sharing one header
      // text draws it only once. The first visible row always draws, because provider text differs
      // from "".
      String previousHeader = "";

      for(int i = 0; i < parent.getChildCount(); ++i) {
         View child = parent.getChildAt(i);
         int position = parent.getChildAdapterPosition(child);
         String text = this.provider.getHeaderText(position);
         // The single shared view's text is set for every row before the check. When the header is
         // drawn, it shows this row's text.
         this.binding.textView.setText(text);
         if (!previousHeader.equals(text) || this.provider.isHeaderPosition(position)) {
            drawHeader(canvas, child, this.binding.getRoot());
            previousHeader = text;
         }
      }
   }

   public interface HeaderProvider {
      String getHeaderText(int position);

      boolean isHeaderPosition(int position);
   }
}
