/*
 * Vertical, top-to-bottom LinearLayoutManager whose smooth scrolls run at an adjustable speed and
 * stop with the target row at the top of the list.
 */
package com.pro.line.quran.reader;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerQuran extends LinearLayoutManager {
  private final Context appContext;
  private float scrollSpeed;

  public LinearLayoutManagerQuran(Context context, float speed) {
    super(context, LinearLayoutManager.VERTICAL, false);
    this.scrollSpeed = speed;
    this.appContext = context;
  }

  public void setScrollSpeed(float speed) {
    scrollSpeed = speed;
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(appContext) {

      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The result is milliseconds per pixel, so a larger scrollSpeed scrolls more slowly: speed
        // 100 on a 400 dpi screen gives 0.25 ms per pixel.
        return scrollSpeed / displayMetrics.densityDpi;
      }

      @Override
      public PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
      }

      @Override
      protected int getVerticalSnapPreference() {
        // Puts the target item's top edge at the top of the list, rather than scrolling only until
        // the item is visible.
        return LinearSmoothScroller.SNAP_TO_START;
      }
    };
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }


}
