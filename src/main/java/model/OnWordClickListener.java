package model;

import android.view.View;

/**
 * A tap on a word or grammar chip: the view tapped and its word number or grammar position.
 */
public interface OnWordClickListener {
    void onWordClick(View view, int index);
}
