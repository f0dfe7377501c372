/*
 * Gives each RecyclerView row a spring on its vertical translation, which CustomEdgeEffectFactory
 * starts to bounce rows at the list edges.
 */
package app.quran;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public class AnimatedViewHolder extends RecyclerView.ViewHolder {
    public SpringAnimation springAnimation;
    public AnimatedViewHolder(@NonNull View view) {
        super(view);
        // Damping 0.5 is below 1, so a kicked row overshoots and oscillates before settling back
        // at translation 0.
        springAnimation = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y).setSpring(new SpringForce().setFinalPosition(0).setDampingRatio(0.5f).setStiffness(200));
    }
}
