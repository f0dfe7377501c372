/*
 * Lets the user change the mushaf's font and script, the Arabic and translation text sizes, the
 * translation, the Latin option and progress recording, storing each under the preference keys
 * MushafActivity reads, such as "aTmB8e" and "iJ0l82pS". Picker dialogs open from row taps, share
 * one 1000 ms tap guard, and report back through listeners that store the value and refresh the
 * row's label. updateTextColors ties the Latin switch and the font row to the current font, and
 * back reopens the mushaf at the page MushafActivity saved under "mKeyLOPx".
 */
package com.pro.line.quran.page;

import app.reader.ui.ActivityLauncher;

import app.ui.binding.ActivitySettingsBinding;

import app.quran.picker.ArabicFontFragment;
import app.quran.picker.TranslationPickerFragment;
import app.quran.picker.ArabicTextSizeFragment;
import app.quran.picker.TranslationTextSizeFragment;
import app.quran.picker.TranslationPickerFragment2;

import app.quran2.Utils;
import app.quran2.LayoutFixer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.customviews.SwitchButton;

/**
 * Mushaf settings screen. Each change is written to preferences at once, and leaving reopens
 * MushafActivity.
 */
public class SettingsMushafActivity extends BaseActivity {

    private ActivitySettingsBinding binding;
    /**
     * Shared by all four picker rows: a second picker tap within 1000 ms of the last accepted one
     * is ignored.
     */
    private long lastClickTime = 0;

    /**
     * Called by the TranslationPickerFragment2 opened from the font row. fourthLabel follows the
     * font name here, whereas onMushafChanged sets it from keySetting.
     */
    private void applyFontChoice(String font, String keySetting) {
        // The picker supplies the script as well as the font. They are stored as the pair the
        // mushaf reads back (getScript, getFont).
        preferences.setScriptAndFont(keySetting, font);
        binding.thirdLabel.setText(font);
        binding.fourthLabel.setText(
                font.equals("KFGQPC Uthmanic") ? "Madinah" : "Kemenag RI");
        updateTextColors(font);
    }

    private void onFontDialogClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        TranslationPickerFragment2 fragment = TranslationPickerFragment2.newInstance(preferences.getFont(), themeColor);
        fragment.show(getSupportFragmentManager(), "u42Dx7j");
        fragment.setOnSelectListener(this::applyFontChoice);
    }

    /**
     * Stores the switch state as is; the row click handlers toggle the same keys and then set the
     * switch to match.
     */
    private void onLatinSwitchChanged(SwitchButton button, boolean checked) {
        preferences.setBoolean("aTmB8e", checked);
    }

    private void onProgressSwitchChanged(SwitchButton button, boolean checked) {
        preferences.setBoolean("iJ0l82pS", checked);
    }

    /**
     * Flips the stored value rather than the switch's own state, writes it, then mirrors it on
     * switchTwo.
     */
    private void onLatinRowClick(View view) {
        boolean currentValue = preferences.getBoolean("aTmB8e", false);
        preferences.setBoolean("aTmB8e", !currentValue);
        binding.switchTwo.setChecked(!currentValue);
    }

    private void onProgressRowClick(View view) {
        boolean currentValue = preferences.getBoolean("iJ0l82pS", true);
        preferences.setBoolean("iJ0l82pS", !currentValue);
        binding.switchOne.setChecked(!currentValue);
    }

    /**
     * Lets the toolbar back button run the same callback as system back, so both reopen the
     * mushaf.
     */
    private static void onBackClick(OnBackPressedCallback callback, View view) {
        callback.handleOnBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            LayoutFixer.fixLayout(binding.scrollView, false, true);
        } catch (Exception error) {
            Log.i("LT", "fixLayout Err");
        }

        // In the dark theme the switches use a fixed resource colour instead of themeColor.
        int accent = darkTheme ? ContextCompat.getColor(this, 2131099785) : themeColor;
        int cardChip = ContextCompat.getColor(this, 2131100629);

        binding.appBar.setBackgroundColor(appBarColor);

        styleToolbarViews(binding.captionOne, binding.backButton);
        Utils.setTextColors(textColor, binding.labelOne, binding.labelTwo, binding.labelThree);

        binding.switchTwo.setCheckedColor(accent);
        binding.switchTwo.setBackground(cardChip);

        binding.switchOne.setCheckedColor(accent);
        binding.switchOne.setBackground(cardChip);
        // The default true matches the one MushafActivity.recordProgress uses, so the switch shows
        // what the mushaf does.
        binding.switchOne.setChecked(preferences.getBoolean("iJ0l82pS", true));

        String currentFont = preferences.getFont();
        // switchTwo gets its first state here: forced off for the Uthmanic font, otherwise read
        // from "aTmB8e".
        updateTextColors(currentFont);
        binding.thirdLabel.setText(currentFont);

        binding.sectionThree.setOnClickListener(this::onFontDialogClick);

        binding.firstLabel.setText(preferences.getArabicFontSize() + " px");
        binding.sectionOne.setOnClickListener(this::onArabicFontSizeClick);

        binding.secondLabel.setText(preferences.getTafsirFontSize() + " px");
        binding.sectionTwo.setOnClickListener(this::onTranslationFontSizeClick);

        // "KFGQPC Uthmanic" shows "Madinah"; any other font shows "Kemenag RI".
        binding.fourthLabel.setText(
                currentFont.equals("KFGQPC Uthmanic") ? "Madinah" : "Kemenag RI");
        binding.sectionFour.setOnClickListener(this::onMushafClick);

        String currentTranslation = preferences.getTranslation();
        updateTranslationLabel(currentTranslation);
        binding.sectionFive.setOnClickListener(this::onTranslationClick);

        // Switch listeners are attached after the initial states are set, so setting up the screen
        // writes no preferences through them.
        binding.switchTwo.setOnCheckedChangeListener(this::onLatinSwitchChanged);
        binding.switchOne.setOnCheckedChangeListener(this::onProgressSwitchChanged);

        binding.panelTwo.setOnClickListener(this::onLatinRowClick);
        binding.panelOne.setOnClickListener(this::onProgressRowClick);

        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Reopens the mushaf at the page saved under "mKeyLOPx", or page 1 if none was
                // saved, then finishes this screen.
                ActivityLauncher.openMushaf(SettingsMushafActivity.this,
                        preferences.getInt("mKeyLOPx", 1));
                finish();
                overridePendingTransition(2130772047, 2130772046);
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);

        binding.backButton.setOnClickListener(view -> onBackClick(backCallback, view));
    }

    /**
     * Stores the size the picker reports and shows it on the row, for example 28 as "28 px".
     */
    private void onArabicFontSizeChanged(int size) {
        preferences.setInt("nR3riXQ7NdZ", size);
        binding.firstLabel.setText(size + " px");
    }

    private void onArabicFontSizeClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        ArabicTextSizeFragment fragment =
                ArabicTextSizeFragment.newInstance(preferences.getFont(), preferences.getArabicFontSize(), themeColor);
        fragment.show(getSupportFragmentManager(), "t68d2l0");
        fragment.setListener(this::onArabicFontSizeChanged);
    }

    private void onTranslationFontSizeChanged(int size) {
        preferences.setInt("s2b4JDeOr", size);
        binding.secondLabel.setText(size + " px");
    }

    private void onTranslationFontSizeClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        TranslationTextSizeFragment fragment = TranslationTextSizeFragment.newInstance(0,
                preferences.getTafsirFontSize(), preferences.getTranslation(), themeColor);
        fragment.show(getSupportFragmentManager(), "stRv3j0");
        fragment.setListener(this::onTranslationFontSizeChanged);
    }

    /**
     * Called by the ArabicFontFragment opened from the mushaf row. fourthLabel follows keySetting:
     * "madinah" shows "Madinah" and any other key "Kemenag RI".
     */
    private void onMushafChanged(String font, String keySetting) {
        preferences.setScriptAndFont(keySetting, font);
        binding.thirdLabel.setText(font);
        binding.fourthLabel.setText(
                keySetting.equals("madinah") ? "Madinah" : "Kemenag RI");
        updateTextColors(font);
    }

    private void onMushafClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        ArabicFontFragment fragment = ArabicFontFragment.newInstance(preferences.getFont(), themeColor);
        fragment.show(getSupportFragmentManager(), "u21Bs1b");
        fragment.setListener(this::onMushafChanged);
    }

    private void onTranslationChanged(String code, int resId) {
        preferences.setTranslationSetting(resId, code);
        updateTranslationLabel(code);
    }

    private void onTranslationClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        TranslationPickerFragment fragment =
                TranslationPickerFragment.newInstance(preferences.getTranslation(), themeColor);
        fragment.show(getSupportFragmentManager(), "u32He4s");
        fragment.setListener(this::onTranslationChanged);
    }

    // The Uthmanic font disables the Latin option and greys out its labels
    private void updateTextColors(String font) {
        // A null font leaves every control as it is.
        if (font == null) {
            return;
        }

        int gold = ContextCompat.getColor(this, 2131100637);
        int onCardChip = ContextCompat.getColor(this, 2131100639);
        if (font.equals("KFGQPC Uthmanic")) {
            // The listener is detached around the forced setChecked(false), so the Latin choice
            // stored under "aTmB8e" is not overwritten; the else branch reads it back when another
            // font is picked.
            binding.switchTwo.setOnCheckedChangeListener(null);
            binding.switchTwo.setChecked(false);
            binding.switchTwo.setOnCheckedChangeListener(this::onLatinSwitchChanged);
            binding.switchTwo.setEnabled(false);
            binding.panelTwo.setEnabled(false);
            // The font row is disabled as well, so while this font is set only the mushaf row
            // (sectionFour) can change it.
            binding.sectionThree.setEnabled(false);
            binding.captionThree.setTextColor(gold);
            binding.captionTwo.setTextColor(gold);
            binding.thirdLabel.setTextColor(gold);
        } else {
            binding.switchTwo.setChecked(preferences.getBoolean("aTmB8e", false));
            binding.switchTwo.setEnabled(true);
            binding.panelTwo.setEnabled(true);
            binding.sectionThree.setEnabled(true);
            binding.captionThree.setTextColor(onCardChip);
            binding.captionTwo.setTextColor(onCardChip);
            binding.thirdLabel.setTextColor(ContextCompat.getColor(this, 2131100638));
        }
    }

    private void updateTranslationLabel(String code) {
        // Any code other than "indonesia" and "indonesia_old" is labelled "Malay".
        if (code.equals("indonesia")) {
            binding.fifthLabel.setText("Kemenag th. 2002");
        } else if (code.equals("indonesia_old")) {
            binding.fifthLabel.setText("Kemenag th. 1990");
        } else {
            binding.fifthLabel.setText("Malay");
        }
    }

}
