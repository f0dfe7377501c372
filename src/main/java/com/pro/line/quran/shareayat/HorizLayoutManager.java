package com.pro.line.quran.shareayat;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list whose smooth scroll goes faster the more items it has to pass, so a long jump
 * takes about as long as a short one. setScrollDistance gives the number of items of the next
 * jump.
 */
public class HorizLayoutManager extends LinearLayoutManager {
  /** Milliseconds one inch takes when the jump is a single item. */
  private static final float MS_PER_INCH = 100f;
  private final Context appContext;
  private int scrollDistance = 1;

  public HorizLayoutManager(Context context) {
    super(context, LinearLayoutManager.HORIZONTAL, false);
    this.appContext = context;
  }

  public void setScrollDistance(int items) {
    scrollDistance = Math.max(1, items);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(appContext) {
      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return MS_PER_INCH / displayMetrics.densityDpi / scrollDistance;
      }
    };
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }
}
