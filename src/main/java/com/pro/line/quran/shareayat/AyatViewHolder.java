package com.pro.line.quran.shareayat;

import X.b_2;
import X.d_2;
import X.e_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each holder builds its own transform around the item view once; AyatEdgeEffectFactory casts
 * holders to this class to reach it.
 */
public class AyatViewHolder extends RecyclerView.ViewHolder {

  public d_2 transform;

  public AyatViewHolder(View itemView){
    super(itemView);
    transform = new d_2(itemView, b_2.m)
        .m(new e_2()
        .e(0.0F)
        .d(0.5F)
        .f(200.0F));
  }
}
