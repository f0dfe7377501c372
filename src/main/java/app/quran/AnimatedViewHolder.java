package app.quran;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import anim.Motion;
import anim.SpringConfig;
import anim.SpringMotion;

public class AnimatedViewHolder extends RecyclerView.ViewHolder {
    public SpringMotion springAnimation;
    public AnimatedViewHolder(@NonNull View view) {
        super(view);
        // Rest position 0 on translation Y, so after any edge kick the row returns to where layout
        // placed it.
        springAnimation = new SpringMotion(view, Motion.TRANSLATION_Y).setSpring(new SpringConfig().setFinalPosition(0).setDampingRatio(0.5f).setStiffness(200));
    }
}
