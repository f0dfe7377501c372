/*
 * Runs on a first start: paints the header layout in the stored theme colours and waits for a tap
 * on the count view.
 */
package com.pro.line.quran;

import android.content.Intent;
import android.os.Bundle;

import app.ui.binding.ActivityHeaderBinding;

import com.pro.line.quran.homescreen.ActivityHome;

/**
 * The first-run screen. "Mulai" moves APP_COUNTER on, so later starts go straight home, and opens
 * ActivityHome.
 */
public class NewUser extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHeaderBinding binding = ActivityHeaderBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.getRoot().setBackgroundColor(bgColor);
        binding.titleView.setTextColor(textColor);
        binding.subtitleView.setTextColor(textColor);
        binding.countView.setOnClickListener(v -> {
            // Adds one to the stored counter, starting from 1 when none is stored, so after this
            // the counter reads 2 or more.
            preferences.setInt("APP_COUNTER", preferences.getInt("APP_COUNTER", 1) + 1);
            startActivity(new Intent(this, ActivityHome.class));
            // finish removes this screen, so Back from the home screen does not return to it.
            finish();
        });
    }
}
