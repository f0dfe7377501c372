/*
 * Edits six prayer-time offsets, each with its own minus and plus button. onCreate loads every
 * stored value and shows it, and each handler changes one field, rewrites its label and stores it.
 * A press against the current sign first goes back to 0. Back, from the system gesture or the
 * close button, starts JadwalShalat again and finishes this screen.
 */
package com.pro.line.quran.jadwalshalat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import app.prayer.PrayerSchedule;

import app.ui.binding.ToolbarPageBinding;

/**
 * Per-prayer offset editor. Each value is stored in preferences under its own key, and
 * PrayerSchedule.reset() follows every change so later schedules use it.
 */
public class JadwalShalatSettings extends BaseActivity {
    /**
     * Each field mirrors one preference key and is the value written back on every press.
     */
    private int fajrOffset, sunriseOffset, dhuhrOffset, asrOffset, maghribOffset, ishaOffset;
    private ToolbarPageBinding binding;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBar.setBackgroundColor(appBarColor);
        // styleToolbarViews is inherited from BaseActivity.
        styleToolbarViews(binding.verseText, binding.closeButton);
        // Missing keys read as 0. The handlers below write the same keys, so the strings must stay
        // identical. PrayerSchedule reads them as fajr, shuroq, dhuhr, asr, maghrib, isha, so from
        // the second key on the field names here are one prayer off; the layout captions follow
        // PrayerSchedule.
        fajrOffset = preferences.getInt("ReB5F8mK", 0);
        dhuhrOffset = preferences.getInt("QiP8H7rS", 0);
        asrOffset = preferences.getInt("XjW6Q6uW", 0);
        maghribOffset = preferences.getInt("PmC5L2rW", 0);
        ishaOffset = preferences.getInt("FqP6G8sD", 0);
        sunriseOffset = preferences.getInt("CjS5Q2hW", 0);
        // setOffsetText picks the string by sign, so stored negatives appear with their absolute
        // value.
        setOffsetText(binding.juzText, fajrOffset);
        setOffsetText(binding.hizbText, dhuhrOffset);
        setOffsetText(binding.suraText, asrOffset);
        setOffsetText(binding.titleText, maghribOffset);
        setOffsetText(binding.pageText, ishaOffset);
        setOffsetText(binding.subtitleText, sunriseOffset);
        // Each pair is wired as minus, then plus. shareButton and zoomOutButton change the value
        // under key ReB5F8mK, and the following pairs follow the same order as the reads above.
        binding.shareButton.setOnClickListener(v -> decrementFajrOffset(v));
        binding.zoomOutButton.setOnClickListener(v -> incrementFajrOffset(v));
        binding.bookmarkButton.setOnClickListener(v -> decrementDhuhrOffset(v));
        binding.settingsButton.setOnClickListener(v -> incrementDhuhrOffset(v));
        binding.playButton.setOnClickListener(v -> decrementAsrOffset(v));
        binding.helpButton.setOnClickListener(v -> incrementAsrOffset(v));
        binding.nextButton.setOnClickListener(v -> decrementMaghribOffset(v));
        binding.zoomInButton.setOnClickListener(v -> incrementMaghribOffset(v));
        binding.menuButton.setOnClickListener(v -> decrementIshaOffset(v));
        binding.previousButton.setOnClickListener(v -> incrementIshaOffset(v));
        binding.searchButton.setOnClickListener(v -> decrementSunriseOffset(v));
        binding.backButton.setOnClickListener(v -> incrementSunriseOffset(v));
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // JadwalShalat finished itself when it opened this screen, so a new instance is
                // started.
                startActivity(new Intent(JadwalShalatSettings.this, JadwalShalat.class));
                finish();
                overridePendingTransition(2130772047, R.anim.to_right);
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
        // The close button goes through the same callback as the system back.
        binding.closeButton.setOnClickListener(v -> handleBackClick(callback, v));
        // Every button gets the same themeColor tint.
        tintButtons(binding.shareButton, binding.zoomOutButton, binding.bookmarkButton,
                    binding.settingsButton, binding.playButton, binding.helpButton,
                    binding.nextButton, binding.zoomInButton, binding.menuButton,
                    binding.previousButton, binding.searchButton, binding.backButton);
    }

    private void decrementFajrOffset(View v) {
        // A positive value drops straight to 0, and from there each press subtracts 1. Example: 2
        // becomes 0, then -1, then -2.
        fajrOffset = (fajrOffset > 0) ? 0 : fajrOffset - 1;
        binding.juzText.setText(getResources().getString(R.string.setelah_shubuh,
                    Math.abs(fajrOffset)));
        // Each change is stored and the schedule is cleared right away, so no separate save step
        // is needed.
        preferences.setInt("ReB5F8mK", fajrOffset);
        PrayerSchedule.reset();
    }
    private void incrementFajrOffset(View v) {
        // A negative value jumps to 0 first. Example: -3 becomes 0, then 1.
        fajrOffset = (fajrOffset < 0) ? 0 : fajrOffset + 1;
        binding.juzText.setText(getResources().getString(R.string.tengah_malam,
                    fajrOffset));
        preferences.setInt("ReB5F8mK", fajrOffset);
        PrayerSchedule.reset();
        }
    private void decrementSunriseOffset(View v) {
        // The same snap-to-zero rule as the other values, applied to key CjS5Q2hW.
        sunriseOffset = (sunriseOffset > 0) ? 0 : sunriseOffset - 1;
        binding.subtitleText.setText(getResources().getString(R.string.setelah_shubuh,
                Math.abs(sunriseOffset)));
        preferences.setInt("CjS5Q2hW", sunriseOffset);
        PrayerSchedule.reset();
    }
    private void incrementSunriseOffset(View v) {
        sunriseOffset = (sunriseOffset < 0) ? 0 : sunriseOffset + 1;
        binding.subtitleText.setText(getResources().getString(R.string.tengah_malam,
                sunriseOffset));
        preferences.setInt("CjS5Q2hW", sunriseOffset);
        PrayerSchedule.reset();
    }
    /**
     * Static because it only forwards to the callback it is given.
     */
    private static void handleBackClick(OnBackPressedCallback callback, View v) {
        callback.handleOnBackPressed();
    }
    private void decrementDhuhrOffset(View v) {
        dhuhrOffset = (dhuhrOffset > 0) ? 0 : dhuhrOffset - 1;
        binding.hizbText.setText(getResources().getString(R.string.setelah_shubuh,
                Math.abs(dhuhrOffset)));
        preferences.setInt("QiP8H7rS", dhuhrOffset);
        PrayerSchedule.reset();
    }
    private void incrementDhuhrOffset(View v) {
        dhuhrOffset = (dhuhrOffset < 0) ? 0 : dhuhrOffset + 1;
        binding.hizbText.setText(getResources().getString(R.string.tengah_malam,
                dhuhrOffset));
        preferences.setInt("QiP8H7rS", dhuhrOffset);
        PrayerSchedule.reset();
    }
    private void decrementAsrOffset(View v) {
        asrOffset = (asrOffset > 0) ? 0 : asrOffset - 1;
        binding.suraText.setText(getResources().getString(R.string.setelah_shubuh,
                Math.abs(asrOffset)));
        preferences.setInt("XjW6Q6uW", asrOffset);
        PrayerSchedule.reset();
    }
    private void incrementAsrOffset(View v) {
        asrOffset = (asrOffset < 0) ? 0 : asrOffset + 1;
        binding.suraText.setText(getResources().getString(R.string.tengah_malam,
                asrOffset));
        preferences.setInt("XjW6Q6uW", asrOffset);
        PrayerSchedule.reset();
    }
    private void decrementMaghribOffset(View v) {
        maghribOffset = (maghribOffset > 0) ? 0 : maghribOffset - 1;
        binding.titleText.setText(getResources().getString(R.string.setelah_shubuh,
                Math.abs(maghribOffset)));
        preferences.setInt("PmC5L2rW", maghribOffset);
        PrayerSchedule.reset();
    }
    private void incrementMaghribOffset(View v) {
        maghribOffset = (maghribOffset < 0) ? 0 : maghribOffset + 1;
        binding.titleText.setText(getResources().getString(R.string.tengah_malam,
                maghribOffset));
        preferences.setInt("PmC5L2rW", maghribOffset);
        PrayerSchedule.reset();
    }
    private void decrementIshaOffset(View v) {
        ishaOffset = (ishaOffset > 0) ? 0 : ishaOffset - 1;
        binding.pageText.setText(getResources().getString(R.string.setelah_shubuh,
                Math.abs(ishaOffset)));
        preferences.setInt("FqP6G8sD", ishaOffset);
        PrayerSchedule.reset();
    }
    private void incrementIshaOffset(View v) {
        ishaOffset = (ishaOffset < 0) ? 0 : ishaOffset + 1;
        binding.pageText.setText(getResources().getString(R.string.tengah_malam,
                ishaOffset));
        preferences.setInt("FqP6G8sD", ishaOffset);
        PrayerSchedule.reset();
    }
    private void tintButtons(ImageButton... buttons) {
        // One ColorStateList is built and shared by all the buttons.
        ColorStateList tint = ColorStateList.valueOf(themeColor);
        for (ImageButton b : buttons) {
            b.setImageTintList(tint);
        }
    }
    private void setOffsetText(TextView view, int offset) {
        // Zero and positive values use the first string, and negatives use the other one with the
        // absolute value. Example: -4 is shown through setelah_shubuh as 4.
        view.setText(offset >= 0
                ? getResources().getString(R.string.tengah_malam, offset)
                : getResources().getString(R.string.setelah_shubuh, Math.abs(offset)));
    }
}
