/*
 * Gives the horizontal list a springy bounce when it is overscrolled. Each edge effect this
 * factory creates pushes every visible child's spring with a start velocity on a pull or fling,
 * and restarts the springs on release. The AyatViewHolder springs pull translationX back to zero,
 * so the items shift and settle while the glow itself stays transparent.
 */
package com.pro.line.quran.shareayat;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public class AyatEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {

  @Override
  protected EdgeEffect createEdgeEffect(RecyclerView recyclerView, int direction) {
    EdgeEffect edgeEffect = new EdgeEffect(recyclerView.getContext()) {
      @Override
      public void onPull(float deltaDistance) {
        super.onPull(deltaDistance);
        applyDistanceToChildren();
      }

      @Override
      public void onRelease() {
        super.onRelease();
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
          // The cast requires the adapter to create only AyatViewHolder; any other holder type
          // throws ClassCastException here.
          RecyclerView.ViewHolder child = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
          ((AyatViewHolder) child).transform.start();
        }
      }

      private void applyDistanceToChildren() {
        // Direction 2 is RecyclerView's right edge and gives -400; every other edge gives +400.
        // The pull amount is not used, so each pull event sends the same fixed kick.
        float deltaDistance = direction == 2 ? -400.0F : 400.0F;

        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
          RecyclerView.ViewHolder child = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
          ((AyatViewHolder) child).transform.setStartVelocity(deltaDistance).start();
        }
      }

      @Override
      public void onAbsorb(int velocity) {
        super.onAbsorb(velocity);
        // Scales the fling velocity, which is then used as the start velocity, not as a position:
        // velocity 10 at direction 0 (left) gives 10 * -400 * 0.5 = -2000.
        float finalPosition = (float) (velocity * (direction == 0 ? -400 : 400)) * 0.5F;

        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
          RecyclerView.ViewHolder child = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
          ((AyatViewHolder) child).transform.setStartVelocity(finalPosition).start();
        }
      }

      @Override
      public void onPull(float deltaDistance, float displacement) {
        super.onPull(deltaDistance, displacement);
        applyDistanceToChildren();
      }
    };
    // 0xFFFFFF has zero alpha in ARGB, so the glow is drawn fully transparent.
    edgeEffect.setColor(0xFFFFFF);
    return edgeEffect;
  }
}
