/*
 * Builds a three-tab screen in which a tab/pager layout is inflated and a horizontal ViewPager2
 * gets an adapter fed with preference-based sizes, colours and font, script and translation
 * strings, and TabLayoutMediator names each tab from a fixed title list. The back press and the
 * toolbar button both run one callback that marks settings inactive and finishes. Between onStart
 * and onStop the activity listens on the default EventBus, where matching LayoutConfig events, at
 * most one per second, open a verse dialog for the event's index range.
 */
package com.pro.line.quran.doa;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.palette.PalettePagerAdapter;
import app.ui.binding.TabPagerBinding;
import app.quran.ui.DialogHelper;
import app.quran.LayoutConfig;
import app.quran2.LayoutFixer;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pro.line.quran.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

public class DoaActivity extends BaseActivity {
	/**
	 * Indexed by pager position in applyTabTitle, so a page position above 2 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] TAB_TITLES = new String[] {
			"Para Nabi",
			"Orang Saleh",
			"Lainnya",
	};
	/**
	 * Time of the last accepted event, in elapsedRealtime milliseconds.
	 */
	private long lastEventTime = 0;
	private EventBus activityTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TabPagerBinding binding = TabPagerBinding.inflate(getLayoutInflater());
		final TabLayout tabLayout    = binding.tabLayout;
		final ViewPager2 viewPager   = binding.viewPager;

		setContentView(binding.getRootView());
		// A layout-fix failure is only logged, so the screen still opens.
		try{
			LayoutFixer.fixLayout(viewPager,false, true);
		}catch(Exception e){
			Log.i("LT", "fixLayout Err");
		}

		activityTracker = EventBus.getDefault();

		tabLayout.setSelectedTabIndicatorColor(themeColor);
		tabLayout.setTabTextColors(androidx.core.content.ContextCompat.getColor(this, 2131099836), themeColor);
		viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		// Both arrays are passed by position, so reordering their entries changes what the adapter
		// receives at each index.
		viewPager.setAdapter(new PalettePagerAdapter(
				getSupportFragmentManager(),
				getLifecycle(),
				new int[] {
						preferences.getArabicFontSize(),
						androidx.core.content.ContextCompat.getColor(this, 2131100640),
						highlightColor
				},
				new String[] {
						preferences.getFont(),
						preferences.getScript(),
						preferences.getTranslation()
				}
		));
		new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> applyTabTitle(tab, position)).attach();
		viewPager.setCurrentItem(0);

		binding.appBar.setBackgroundColor(appBarColor);
		styleToolbarViews(binding.titleText, binding.button);

		// Created enabled, and reused by the toolbar button so both close paths behave the same.
		final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				settings.setActive(false);
				finish();
			}
		};
		getOnBackPressedDispatcher().addCallback(this, callback);

		binding.button.setOnClickListener(view -> handleCloseClick(callback, view));

		// Settings stay active unless the mode equals that one value.
		settings.setActive(!settings.getMode().equals("kL3Z"));
	}

	private static void applyTabTitle(TabLayout.Tab tab, int position) {
		tab.setText(TAB_TITLES[position]);
	}

	private static void handleCloseClick(OnBackPressedCallback callback, View view) {
		callback.handleOnBackPressed();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LayoutConfig event) {
		if (!isActivityAlive(this)) return;
		// Throttle example: with an event accepted at 5000 ms, one at 5800 is dropped (800 <
		// 1000), and one at 6100 is accepted; dropped events don't move the timestamp.
		if (SystemClock.elapsedRealtime() - lastEventTime < 1000){
			return;
		}
		lastEventTime = SystemClock.elapsedRealtime();
		// The timestamp is set before this check, so a null or non-matching event still uses up
		// the one-second window.
		if(event!=null && event.getName().equals("2GytHiR")) {
			int color = preferences.getInt("aF6P", androidx.core.content.ContextCompat.getColor(this, 2131099768));
			androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
			// Showing a dialog after state is saved would fail, so the event is skipped then.
			if (!manager.isStateSaved()) {
				(new DialogHelper(this)).showVerseDialog(manager, event.getStartIndex(), event.getEndIndex(), color);
			}
		}
	}


	@Override
	public void onStart() {
		super.onStart();
		// Paired with unregister in onStop, so events arrive only while the activity is started.
		activityTracker.register(this);
	}

	@Override
	public void onStop() {
		activityTracker.unregister(this);
		super.onStop();
	}
}
