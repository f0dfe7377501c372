/*
 * Hosts a three-tab search screen with translation, Latin and Arabic-text tabs, where the selected
 * tab decides how the typed query is validated and which result fragment replaces that tab's
 * placeholder on submit. One text watcher mirrors the field into query, and the pager listener
 * keeps searchMode equal to the tab position; onEditorAction reads both. Filter choices and
 * keyword-mode radios write to preferences and post the shared analytics object on the default
 * EventBus. Result fragments go on the back stack, so system back first clears them before leaving
 * the activity.
 */
package com.pro.line.quran.pencarian;

import app.quran.LayoutConfig;

import org.greenrobot.eventbus.EventBus;

import app.quran2.Utils;
import app.quran2.FontLoader;
import app.quran2.LayoutFixer;

import translation.TranslationSearchFragment;
import latin.LatinSearchFragment;
import app.quran3.VerseListFragment;
import translationresult.TranslationResultFragment;
import latinresult.LatinResultFragment;
import app.history.HistoryFragment;

import app.ui.binding.MainScreenBinding2;

import popup.ActionMenu;
import popup.ActionMenuItem;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.smarttablayout.SmartTabLayout;

import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity {
    private MainScreenBinding2 binding;
    private int indicatorColor;
    private int highlightColor;
    private int highlightTextColor;
    /**
     * True while the back icon sits at 0 degrees; it turns false once typing rotates the icon to
     * 90 and true again when the field empties, so each animation runs once per change.
     */
    private boolean iconCollapsed = true;
    /**
     * Latest text of the search field, copied on every edit; it may carry surrounding spaces,
     * which are trimmed only when building the result fragment and its tag.
     */
    private String query = "";
    /**
     * Equals the selected pager position: 0 translation, 1 Latin, 2 Arabic text.
     */
    private int searchMode = 0;
    /**
     * Index into dictionaryCodes of the active translation filter, which decides which radio icon
     * is checked when the popup opens.
     */
    private int selectedFilter;
    private FragmentManager fragmentManager;

    private LayoutConfig analytics;

    private EventBus bannerAds;

    /**
     * Index-aligned with the popup items: item id 1 maps to index 0, so id 3 selects "melayu".
     */
    private final String[] dictionaryCodes = {
            "indonesia",
            "indonesia_old",
            "melayu"
    };

    /**
     * The unchecked callback is ignored, so only the newly selected mode is stored and tracked.
     */
    private void onOneKeywordChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            preferences.setString("wE9L", "one_keyword");
            trackSearchMode();
        }
    }

    private void onMultiKeywordChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            preferences.setString("wE9L", "multi_keyword");
            trackSearchMode();
        }
    }

    /**
     * Unlike system back, this button always finishes, after queuing one pop per back stack entry;
     * popBackStack is asynchronous, so each call only enqueues a pop.
     */
    private void onBackClicked(View v) {
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                fragmentManager.popBackStack();
            }
        }
        finish();
    }

    /**
     * Menu ids start at 1, hence the minus one; for example, id 2 gives index 1, which saves
     * "indonesia_old" and marks the second item checked the next time the popup opens.
     */
    private void onFilterSelected(ActionMenuItem item) {
        int dictionaryIndex = item.getId() - 1;
        selectedFilter = dictionaryIndex;
        preferences.setTranslationSetting(dictionaryIndex, dictionaryCodes[dictionaryIndex]);
        trackSearchMode();
    }

    /**
     * Item icons are computed at opening time from selectedFilter, so the checked mark reflects
     * the last choice made.
     */
    private void showFilterDialog(View v) {
        Utils.hideKeyboard(this);
        ActionMenu actionMenuPopup = new ActionMenu(this, 1);
        actionMenuPopup.setColors(highlightColor, highlightTextColor, indicatorColor, true);
        actionMenuPopup.addItems(
                new ActionMenuItem(1, getString(R.string.indoFilter), getFilterIcon(0)),
                new ActionMenuItem(2, getString(R.string.indoOldFilter), getFilterIcon(1)),
                new ActionMenuItem(3, getString(R.string.malayFilter), getFilterIcon(2))
        );
        actionMenuPopup.setOnItemClickListener(this::onFilterSelected);
        actionMenuPopup.show(binding.menuButton);
    }

    /**
     * Acts only on the search action with non-empty text and returns true to consume it; any other
     * action returns false and falls through to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !query.isEmpty()) {
            switch (searchMode) {
                case 0: {
                    // Translation mode accepts only Latin letters, spaces and apostrophes; for
                    // example, "al-baqarah" fails on the hyphen and shows the phrase hint instead.
                    if (Pattern.matches("[ a-zA-Z']+", query)) {
                        Utils.hideKeyboard(this);
                        // Committing after the state is saved would throw IllegalStateException,
                        // so the search is dropped in that case; the tag is the trimmed query plus
                        // the mode digit, for example "nuh0".
                        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                            // 4099 is the framework fade transition, and adding the transaction to
                            // the back stack lets back return to the tab content.
                            fragmentManager.beginTransaction()
                                    .replace(R.id.searchPlaceHolder, TranslationResultFragment.newInstance(query.trim()), query.trim() + "0")
                                    .addToBackStack(query.trim() + "0")
                                    .setTransition(4099)
                                    .commit();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.usePhrase), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 1: {
                    // Latin mode also admits the backtick character; otherwise it follows the same
                    // flow as case 0, but into the second placeholder.
                    if (Pattern.matches("[ a-zA-Z'`]+", query)) {
                        Utils.hideKeyboard(this);
                        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                            fragmentManager.beginTransaction()
                                    .replace(R.id.searchPlaceHolder1, LatinResultFragment.newInstance(query.trim()), query.trim() + "1")
                                    .addToBackStack(query.trim() + "1")
                                    .setTransition(4099)
                                    .commit();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.usePhrase), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2: {
                    // Arabic-text mode inverts the test: input made only of Latin letters, spaces
                    // and apostrophes is rejected, while anything else, such as Arabic script or
                    // digits, goes to HistoryFragment.
                    if (Pattern.matches("[ a-zA-Z']+", this.query)) {
                        Toast.makeText(this, getString(R.string.usePhrase), Toast.LENGTH_SHORT).show();
                    } else {
                        Utils.hideKeyboard(this);
                        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                            fragmentManager.beginTransaction()
                                    .replace(R.id.searchPlaceHolder2, HistoryFragment.newInstance(this.query.trim()), this.query.trim() + "2")
                                    .addToBackStack(this.query.trim() + "2")
                                    .setTransition(4099)
                                    .commit();
                        }
                    }
                    break;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only modes 0 and 1 set a name; in mode 2 the same analytics object is posted again, carrying
     * whichever name it held last.
     */
    private void trackSearchMode() {
        if (searchMode == 0) {
            analytics.setName("uCr0s6d");
        } else if (searchMode == 1) {
            analytics.setName("uOWy0kr");
        }
        bannerAds.post(analytics);
    }

    private int getFilterIcon(int index) {
        return selectedFilter == index ? R.drawable.ic_round_radio_button_checked_24 : R.drawable.ic_round_radio_button_unchecked_24;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A failure here is only logged, and the screen continues with the layout as inflated.
        try {
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }
        fragmentManager = getSupportFragmentManager();
        analytics = new LayoutConfig();
        bannerAds = EventBus.getDefault();

        highlightColor = ContextCompat.getColor(this, R.color.search_filter_popup_background);
        highlightTextColor = ContextCompat.getColor(this, R.color.search_filter_popup_title);
        // The indicator colour comes from a stored preference with the resource colour as
        // fallback; themeColor, textColor and preferences are inherited from BaseActivity.
        indicatorColor = preferences.getInt("mW4M", ContextCompat.getColor(this, R.color.search_fav_color));
        selectedFilter = preferences.getTranslationIndex();

        binding.searchView.requestFocus();

        // Fragments must be added in tab order, since SearchPagerAdapter pairs each position with
        // its fixed title and searchMode uses the same position.
        SearchPagerAdapter searchPagerAdapter = new SearchPagerAdapter(fragmentManager);

        searchPagerAdapter.addFragment(new TranslationSearchFragment());
        searchPagerAdapter.addFragment(new LatinSearchFragment());
        searchPagerAdapter.addFragment(new VerseListFragment());
        binding.viewPager.setAdapter(searchPagerAdapter);
        SmartTabLayout smartTabLayout = binding.tabs;
        smartTabLayout.setDistributeEvenly(true);
        smartTabLayout.setTypeface(FontLoader.load(this, "RobotoMedium"));
        smartTabLayout.setSelectedIndicatorColors(themeColor);
        smartTabLayout.setActiveTabTextColor(themeColor);
        smartTabLayout.setDefaultTabTextColor(ContextCompat.getColor(this, R.color.jz_times_text_color));
        smartTabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);

        binding.searchView.setTintIconColor(textColor);
        binding.searchView.setTextColor(ContextCompat.getColor(this, R.color.search_text_color));
        binding.searchView.setHintTextColor(ContextCompat.getColor(this, R.color.search_hint_color));

        // The radios are restored before their listeners are attached below, so restoring them
        // neither writes the preference nor posts analytics.
        binding.radioTranslation.setChecked(preferences.getSearchMode().equals("one_keyword"));
        binding.radioRead.setChecked(preferences.getSearchMode().equals("multi_keyword"));

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                searchMode = position;
                // Visibility 4 is View.INVISIBLE, which hides the filter button but keeps its
                // space, so the filter can be reached only on the translation tab.
                if (position == 0) {
                    binding.searchViewLayout.expand();
                    binding.menuButton.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    if (!binding.searchViewLayout.isExpanded()) {
                        binding.searchViewLayout.expand();
                    }
                    binding.menuButton.setVisibility(4);
                } else {
                    binding.searchViewLayout.collapse();
                    binding.menuButton.setVisibility(4);
                }
            }
        });

        binding.radioTranslation.setOnCheckedChangeListener(this::onOneKeywordChecked);
        binding.radioRead.setOnCheckedChangeListener(this::onMultiKeywordChecked);
        binding.eye.setOnClickListener(this::onBackClicked);
        binding.menuButton.setOnClickListener(this::showFilterDialog);

        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps query in step with the field so that onEditorAction can read it without
                // touching the view.
                query = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.searchView.setOnEditorActionListener(this::onEditorAction);
        // This second watcher handles only the icon animation: the first keystroke from the
        // collapsed state turns the back icon to 90 degrees over 220 ms, and clearing the field
        // turns it back.
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (iconCollapsed) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.eye, "rotation", 0f, 90f);
                    animator.setDuration(220L);
                    animator.start();
                    iconCollapsed = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (String.valueOf(binding.searchView.getText()).isEmpty() && !iconCollapsed) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.eye, "rotation", 90f, 0f);
                    animator.setDuration(220L);
                    animator.start();
                    iconCollapsed = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // When any entries exist, system back pops all of them and returns to the tab content; it
        // finishes only when the stack is empty.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                int backStackCount = fragmentManager.getBackStackEntryCount();
                if (backStackCount > 0) {
                    for (int i = 0; i < backStackCount; i++) {
                        fragmentManager.popBackStack();
                    }
                } else {
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
