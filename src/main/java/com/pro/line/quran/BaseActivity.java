package com.pro.line.quran;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.quran.QuranPreferences;
import prefs.PreferenceStore;

/**
 * The base of the app's screens. onCreate fills the stores and colours the screens read right
 * after super.onCreate(): the preference store, the theme colour store, the ads settings, the
 * night flag and the theme colours (window background, app bar, text and icons, accent,
 * highlight).
 */
public class BaseActivity extends AppCompatActivity {

    public QuranPreferences preferences;
    protected PreferenceStore themePrefs;
    protected AdSettings settings;
    protected boolean darkTheme;
    protected int bgColor;
    protected int appBarColor;
    protected int textColor;
    protected int themeColor;
    protected int highlightColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new QuranPreferences(this);
        themePrefs = new PreferenceStore(this);
        settings = new AdSettings();
        darkTheme = themePrefs.getInt("vT3I", 1) == 2;
        bgColor = themePrefs.getColor("bG4K", ContextCompat.getColor(this, R.color.window_background_default));
        // The app bar takes the theme's light tint (its popups and the first splash are drawn in
        // it), so the text colour and the primary colour both read on it.
        appBarColor = themePrefs.getColor("iD6M", ContextCompat.getColor(this, R.color.window_background_default));
        textColor = themePrefs.getColor("gZ0M", ContextCompat.getColor(this, R.color.colorText));
        themeColor = themePrefs.getColor("zM3E", ContextCompat.getColor(this, R.color.colorPrimary));
        highlightColor = themePrefs.getAccentColor();
    }

    /** True while the activity is neither finishing nor destroyed, so it may still show things. */
    public static boolean isActivityAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The title bar's title and icons take the theme's text colour. */
    protected void styleToolbarViews(TextView title, ImageButton... icons) {
        title.setTextColor(textColor);
        for (ImageButton icon : icons) icon.setImageTintList(ColorStateList.valueOf(textColor));
    }

    /**
     * The ads mode of this build ("rC2R" shows ads, "kL3Z" shows none) and whether the current
     * screen may show ads.
     */
    public static class AdSettings {
        private boolean active;

        public String getMode() {
            return "rC2R";
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
