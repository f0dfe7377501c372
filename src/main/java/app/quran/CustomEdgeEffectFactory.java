/*
 * Replaces RecyclerView's edge glow with a bounce: each edge effect drives the spring of every
 * visible row's AnimatedViewHolder. A pull kicks the springs with a fixed velocity and a fling
 * hitting the edge kicks them with half its velocity. Release starts them again so rows return to
 * zero translation.
 */
package app.quran;

import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomEdgeEffectFactory  extends RecyclerView.EdgeEffectFactory {
    @NonNull
    @Override
    protected EdgeEffect createEdgeEffect(@NonNull final RecyclerView recyclerView, final int direction) {
        EdgeEffect edgeEffect = new EdgeEffect(recyclerView.getContext()) {
            @Override
            public void onAbsorb(final int velocity) {
                super.onAbsorb(velocity);
                // At the bottom edge rows are pushed upward with a negative velocity. A fling of
                // 3000 gives -1500 at the bottom and +1500 at the top.
                float force = direction == DIRECTION_BOTTOM ? -velocity * 0.50f : velocity * 0.50f;
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    // Every attached child must hold an AnimatedViewHolder, or this cast throws.
                    AnimatedViewHolder viewHolder = (AnimatedViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    viewHolder.springAnimation.setStartVelocity(force).start();
                }
            }
            @Override
            public void onPull(final float deltaDistance) {
                super.onPull(deltaDistance);
                animateChildren();
            }
            @Override
            public void onRelease() {
                super.onRelease();
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    AnimatedViewHolder viewHolder = (AnimatedViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    // No new velocity is set, so an idle spring pulls its row from its current
                    // offset back to 0, and a running one carries on.
                    viewHolder.springAnimation.start();
                }
            }
            private void animateChildren() {
                // A fixed kick of 400 for every pull event, whatever the pull distance.
                float direction2 = direction == DIRECTION_BOTTOM ? -400 : 400 /* change this value for adjust strength animation */;
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    AnimatedViewHolder viewHolder = (AnimatedViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    viewHolder.springAnimation.setStartVelocity(direction2).start();
                }
            }
            @Override
            public void onPull(final float deltaDistance, final float displacement) {
                super.onPull(deltaDistance, displacement);
                animateChildren();
            }
        };
        // Zero alpha hides the stock glow, leaving only the row bounce visible.
        edgeEffect.setColor(0x00FFFFFF);
        return edgeEffect;
    }
}
