/*
 * Holds one list item and a spring that drives its translationX back to zero. The edge effect
 * factory starts the spring with a velocity, and damping 0.5 makes the item overshoot before it
 * settles.
 */
package com.pro.line.quran.shareayat;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.RecyclerView;

public class AyatViewHolder extends RecyclerView.ViewHolder {

  public SpringAnimation transform;

  public AyatViewHolder(View itemView){
    super(itemView);
    transform = new SpringAnimation(itemView, DynamicAnimation.TRANSLATION_X)
        .setSpring(new SpringForce()
        .setFinalPosition(0.0F)
        .setDampingRatio(0.5F)
        .setStiffness(200.0F));
  }
}
