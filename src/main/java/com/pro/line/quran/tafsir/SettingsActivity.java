/*
 * Shows a settings screen whose six switches, two radio buttons and font-size row read and write
 * flags through a FlagReader. Each switch flag has two writers: tapping its row flips the stored
 * value and sets the switch, and the switch's change listener writes the switch state under the
 * same key, so both paths leave the flag equal to what the switch shows. onCreate installs every
 * listener before it applies the stored states. Both system back and the toolbar back button run
 * one callback, which opens the Quran screen, finishes this activity and plays a slide-back
 * animation.
 */
package com.pro.line.quran.tafsir;

import prefs.FlagReader;

import app.quran.picker.TranslationTextSizeFragment;
import app.quran2.LayoutFixer;
import app.reader.ui.ActivityLauncher;
import app.ui.binding.SettingsBinding;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.SwitchButton;

public class SettingsActivity extends BaseActivity {
    private SettingsBinding binding;
    private FlagReader prefs;

    /**
     * Change listener for switchSecond. It writes the same "rW3T" key that toggleSwitchR flips, so
     * a row tap that also triggers this listener stores the same value twice instead of inverting
     * it again.
     */
    private void saveSwitchR(SwitchButton s, boolean b) {
        prefs.putBoolean("rW3T", b);
    }

    private void saveSwitchT(SwitchButton s, boolean b) {
        prefs.putBoolean("oG0A", b);
    }

    /**
     * The checked colour is the dark accent resource in dark theme and themeColor otherwise. The
     * unchecked background is line_color in both themes.
     */
    private void tintSwitches(SwitchButton... switches) {
        int color = darkTheme
                ? ContextCompat.getColor(this, R.color.accent_material_dark)
                : themeColor;
        int dim = ContextCompat.getColor(this, R.color.line_color);
        for (SwitchButton s : switches) {
            s.setCheckedColor(color);
            s.setBackground(dim);
        }
    }

    /**
     * The default true must match the default used for switchFirst in onCreate. With the flag
     * unset, the switch starts checked, and the first tap stores false and unchecks it.
     */
    private void toggleSwitchQ(View v) {
        boolean state = prefs.getBoolean("yV4Q", true);
        binding.switchFirst.setChecked(!state);
        prefs.putBoolean("yV4Q", !state);
    }

    /**
     * This is the only switch whose default is false, matching the switchSixth read in onCreate.
     */
    private void toggleSwitchV(View v) {
        boolean state = prefs.getBoolean("bU5R", false);
        prefs.putBoolean("bU5R", !state);
        binding.switchSixth.setChecked(!state);
    }

    private void saveSwitchU(SwitchButton s, boolean b) {
        prefs.putBoolean("iK9X", b);
    }

    private void saveSwitchS(SwitchButton s, boolean b) {
        prefs.putBoolean("gP7X", b);
    }

    /**
     * Writes only when this radio becomes checked. The deselect callback of either radio writes
     * nothing, so the newly checked radio alone decides "kR3N".
     */
    private void saveLastReadEnabled(CompoundButton c, boolean b) {
        if (b) {
            prefs.putBoolean("kR3N", true);
        }
    }

    /**
     * Storing false here makes TafsirActivity.onCreate skip the bookmark position when it chooses
     * where to open.
     */
    private void saveLastReadDisabled(CompoundButton c, boolean b) {
        if (b) {
            prefs.putBoolean("kR3N", false);
        }
    }

    /**
     * Stores the chosen size and refreshes the header label, so choosing 18 shows "18 px".
     */
    private void saveFontSize(int size) {
        prefs.putInt("qV5A", size);
        binding.titleText.setText(size + " px");
    }

    /**
     * min is the size read once in onCreate; the dialog starts from the currently saved size and
     * falls back to min only when none is stored.
     */
    private void showFontSizeDialog(int min, View v) {
        TranslationTextSizeFragment dialog = TranslationTextSizeFragment
                .newInstance(2, prefs.getInt("qV5A", min), preferences.getTranslation(), themeColor);
        dialog.show(getSupportFragmentManager(), "stRv3j2");
        // The listener is attached after show. Every size picked in the dialog goes through
        // saveFontSize.
        dialog.setListener(i -> saveFontSize(i));
    }

    /**
     * Routes the toolbar back button through the registered callback, so a tap behaves exactly
     * like system back.
     */
    private static void invokeBackCallback(OnBackPressedCallback c, View v) {
        c.handleOnBackPressed();
    }

    private void toggleSwitchR(View v) {
        boolean state = prefs.getBoolean("rW3T", true);
        binding.switchSecond.setChecked(!state);
        prefs.putBoolean("rW3T", !state);
    }

    private void toggleSwitchU(View v) {
        boolean state = prefs.getBoolean("iK9X", true);
        prefs.putBoolean("iK9X", !state);
        binding.switchFifth.setChecked(!state);
    }

    private void toggleSwitchT(View v) {
        boolean state = prefs.getBoolean("oG0A", true);
        binding.switchFourth.setChecked(!state);
        prefs.putBoolean("oG0A", !state);
    }

    private void toggleSwitchS(View v) {
        boolean state = prefs.getBoolean("gP7X", true);
        prefs.putBoolean("gP7X", !state);
        binding.switchThird.setChecked(!state);
    }

    private void saveSwitchQ(SwitchButton s, boolean b) {
        prefs.putBoolean("yV4Q", b);
    }

    private void saveSwitchV(SwitchButton s, boolean b) {
        prefs.putBoolean("bU5R", b);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A failure in LayoutFixer is only logged, and the screen is still built without that
        // adjustment.
        try {
            LayoutFixer.fixLayout(binding.scrollView, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        // prefs must exist before any listener below fires or any stored value is read.
        prefs = new FlagReader(this);
        binding.appBar.setBackgroundColor(appBarColor);

        tintSwitches(binding.switchFirst, binding.switchSixth, binding.switchSecond,
                binding.switchFifth, binding.switchFourth, binding.switchThird);

        binding.rowOne.setOnClickListener(v -> toggleSwitchQ(v));
        binding.rowSix.setOnClickListener(v -> toggleSwitchV(v));
        binding.rowTwo.setOnClickListener(v -> toggleSwitchR(v));
        binding.rowFive.setOnClickListener(v -> toggleSwitchU(v));
        binding.rowFour.setOnClickListener(v -> toggleSwitchT(v));
        binding.rowThree.setOnClickListener(v -> toggleSwitchS(v));

        // These listeners are set before the initial setChecked calls below, so applying the
        // stored states also passes through the save methods.
        binding.switchFirst.setOnCheckedChangeListener((v, b) -> saveSwitchQ(v, b));
        binding.switchSixth.setOnCheckedChangeListener((v, b) -> saveSwitchV(v, b));
        binding.switchSecond.setOnCheckedChangeListener((v, b) -> saveSwitchR(v, b));
        binding.switchFourth.setOnCheckedChangeListener((v, b) -> saveSwitchT(v, b));
        binding.switchFifth.setOnCheckedChangeListener((v, b) -> saveSwitchU(v, b));
        binding.switchThird.setOnCheckedChangeListener((v, b) -> saveSwitchS(v, b));

        binding.radioFirst.setOnCheckedChangeListener((v, b) -> saveLastReadEnabled(v, b));
        binding.radioSecond.setOnCheckedChangeListener((v, b) -> saveLastReadDisabled(v, b));

        // The defaults here must stay equal to those in the toggle methods. All are true except
        // "bU5R".
        binding.switchFirst.setChecked(prefs.getBoolean("yV4Q", true));
        binding.switchSixth.setChecked(prefs.getBoolean("bU5R", false));
        binding.switchSecond.setChecked(prefs.getBoolean("rW3T", true));
        binding.switchFifth.setChecked(prefs.getBoolean("iK9X", true));
        binding.switchFourth.setChecked(prefs.getBoolean("oG0A", true));
        binding.switchThird.setChecked(prefs.getBoolean("gP7X", true));

        // min is the stored "qV5A" size, or an integer resource when none is stored. It labels the
        // row now and is captured by the dialog lambda as its fallback.
        int min = prefs.getInt("qV5A", getResources().getInteger(2131427336));
        binding.titleText.setText(min + " px");
        binding.headerLayout.setOnClickListener(v -> showFontSizeDialog(min, v));

        // With nothing stored, false selects radioSecond. Because the radio listeners are already
        // installed, checking the radio writes that same value back.
        boolean savedReadState = prefs.getBoolean("kR3N", false);
        binding.radioFirst.setChecked(savedReadState);
        binding.radioSecond.setChecked(!savedReadState);
        binding.radioFirst.setButtonTintList(ColorStateList.valueOf(themeColor));
        binding.radioSecond.setButtonTintList(ColorStateList.valueOf(themeColor));

        styleToolbarViews(binding.textNinth, binding.backButton);
        // Enabled from creation and registered with this activity as lifecycle owner. It passes 1,
        // 1 and false to ActivityLauncher.openQuran before finishing.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ActivityLauncher.openQuran(SettingsActivity.this, 1, 1, false);
                finish();
                // Called after finish so the back-slide animation replaces the default exit
                // transition.
                overridePendingTransition(R.anim.back_slide_in, R.anim.back_slide_out);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        binding.backButton.setOnClickListener(v -> invokeBackCallback(backCallback, v));
    }
}
