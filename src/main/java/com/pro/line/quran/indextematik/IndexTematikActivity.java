/*
 * Shows the thematic index screen: a list of topics built by TematikAdapter from the current font,
 * script, translation, Arabic text size and theme colour. Tapping a verse's detail in the list
 * reaches highlightAyat through the adapter's listener, which opens a verse dialog at most once
 * per second. Back, by gesture or by the toolbar button, clears the session-ready flag and closes
 * the screen.
 */
package com.pro.line.quran.indextematik;

import app.quran.CustomEdgeEffectFactory;
import app.quran.ui.DialogHelper;
import app.quran2.LayoutFixer;
import app.ui.binding.RelativeAppBarBinding;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pro.line.quran.BaseActivity;

public class IndexTematikActivity extends BaseActivity {

    /**
     * Time of the last accepted verse click, taken from elapsedRealtime so wall-clock changes
     * don't affect the throttle; the starting 0 lets the first click through.
     */
    private long lastClickTime = 0;

    private void highlightAyat(DialogHelper dialogHelper, int surah, int ayah) {
        // Ignore clicks that come within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // The colour passed to the dialog is read from the theme preferences, falling back to a
        // colour resource when the key is unset.
        final int highlightType = themePrefs.getInt("aF6P", ContextCompat.getColor(this, 2131099768));
        dialogHelper.showVerseDialog(getSupportFragmentManager(), surah, ayah, highlightType);
    }

    private static void dispatchBack(OnBackPressedCallback callback, View v) {
        callback.handleOnBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RelativeAppBarBinding binding = RelativeAppBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A failure while adjusting the list layout is only logged, so the screen still opens.
        try {
            LayoutFixer.fixLayout(binding.recyclerView, false, true);
        } catch (Exception ignored) {
            Log.i("LT", "fixLayout Err");
        }

        final DialogHelper dialogHelper = new DialogHelper(this);
        final TematikAdapter adapter = new TematikAdapter(
                this,
                new String[]{preferences.getFont(), preferences.getScript(), preferences.getTranslation()},
                new int[]{preferences.getArabicFontSize(), this.themeColor});

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEdgeEffectFactory(new CustomEdgeEffectFactory());

        final IndexTematikActivity activity = this;
        adapter.setListener((surah, ayah) -> {
            activity.highlightAyat(dialogHelper, surah, ayah);
        });

        binding.contentLayout.setBackgroundColor(this.bgColor);
        styleToolbarViews(binding.titleText, binding.backButton);

        final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                preferences.setSessionReady(false);
                finish();
            }
        };
        // Registering with this activity as lifecycle owner ties the callback to its lifecycle;
        // the toolbar button runs the same callback, so both paths do the same cleanup.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        binding.backButton.setOnClickListener(v -> dispatchBack(backCallback, v));
    }
}
