/*
 * Shows the hadith related to two integer extras as swipeable pages, each with a position title.
 * onCreate reads the extras and asks HadithRepository how many related hadith there are. It packs
 * both extras, the text color and that count into one array for HadisPagerAdapter. The share
 * button only posts an EventBus event, and the font button opens FontSizeDialog. Both buttons
 * share one lastClickTime, so a tap on either blocks both for a second. The toolbar back button
 * and system back run the same callback, which finishes the activity with a slide-out exit.
 */
package com.pro.line.quran.hadis;

import org.greenrobot.eventbus.EventBus;

import app.database.HadithRepository;

import app.quran.LayoutConfig;

import app.quran.ui.FontSizeDialog;

import app.quran2.LayoutFixer;

import app.ui.binding.CoordinatorPagerBinding;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

public class HadisActivity
        extends BaseActivity {

    /**
     * Elapsed-realtime stamp of the last accepted share or font tap, used for a one-second
     * debounce shared by both buttons; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    /**
     * f is the page offset from the center: 0 when centered and ±1 one page away. For f = 0.5,
     * alpha is 0.5 and scaleY is 0.85 + 0.5 × 0.15 = 0.925; a centered page is fully opaque at
     * full height.
     */
    private static void transformPage(View view, float f) {
        float f2 = 1.0f - Math.abs(f);
        view.setAlpha(f2);
        float f3 = 1.0f - Math.abs(f);
        view.setScaleY(0.85f + f3 * 0.15f);
    }

    private void onShareClick(View view) {
        // Taps within 1000 ms of the previous accepted tap are dropped; the stamp is updated only
        // when a tap passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        LayoutConfig configEvent = new LayoutConfig();
        // This only posts the event. Any subscriber of EventBus does the actual sharing.
        configEvent.setName("shareText");
        EventBus.getDefault().post(configEvent);
    }

    private void onFontClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        if (isActivityAlive(this)) {
            // The dialog is shown only when isActivityAlive reports true, so no fragment
            // transaction is started otherwise.
            FontSizeDialog.newInstance(textColor).show(getSupportFragmentManager(), "adjustFontLatin");
        }
    }

    /**
     * Lets the toolbar back button reuse the registered callback, so it exits the same way as
     * system back.
     */
    private static void onBackPressedClick(OnBackPressedCallback callback, View v) {
        callback.handleOnBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorPagerBinding binding = CoordinatorPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // A failure in the layout adjustment is only logged, and the screen is still built.
        try {
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        binding.appBar.setBackgroundColor(themeColor);

        PagerTabStrip pagerTabStrip = binding.pagerTabStrip;
        pagerTabStrip.setBackgroundColor(ContextCompat.getColor(this, R.color.textColor_four));
        pagerTabStrip.setTextColor(textColor);
        pagerTabStrip.setTabIndicatorColor(textColor);

        ViewPager viewPager = binding.viewPager;

        Bundle extras = getIntent().getExtras();
        // Both values fall back to 1 when there are no extras or a key is absent.
        int activeIntParam = extras != null ? extras.getInt("tU6Y", 1) : 1;
        int passiveIntParam = extras != null ? extras.getInt("yX8Q", 1) : 1;

        binding.titleText.setText(getResources().getString(R.string.kanunHadis));

        // The array order is relied on by the adapter: index 3 holds the page count used for
        // getCount and the titles.
        viewPager.setAdapter(new HadisPagerAdapter(
                getSupportFragmentManager(),
                new int[]{activeIntParam,
                        passiveIntParam,
                        textColor,
                        HadithRepository.countRelatedHadith(this,
                                activeIntParam, passiveIntParam)},
                darkTheme));
        viewPager.setCurrentItem(0);
        viewPager.setPageTransformer(true, (p, v) -> transformPage(p, v));

        binding.firstButton.setOnClickListener(this::onShareClick);
        binding.secondButton.setOnClickListener(this::onFontClick);

        styleToolbarViews(binding.titleText, binding.thirdButton, binding.secondButton, binding.firstButton);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                // Called after finish: no enter animation (0) for the screen below, and a
                // slide-out for this one.
                overridePendingTransition(0, R.anim.slide_to_side_out);
            }
        };
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, callback);

        binding.thirdButton.setOnClickListener(v -> onBackPressedClick(callback, v));
    }
}
