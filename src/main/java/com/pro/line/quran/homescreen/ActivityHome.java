/*
 * Inflates the navigation layout and colours it from values inherited from BaseActivity. Every tap
 * in the bottom navigation and in the popup menu goes to open, which maps menu ids to screens. The
 * activity stays subscribed to EventBus from onCreate to onDestroy, so the close event can reach
 * it.
 */
package com.pro.line.quran.homescreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.quran.LayoutConfig;
import app.reader.ui.ActivityLauncher;
import app.ui.binding.MainNavigationBinding;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;
import com.pro.line.quran.hadispilihan.HadisPilihanActivity;
import com.pro.line.quran.indextematik.IndexTematikActivity;
import com.pro.line.quran.jadwalshalat.JadwalShalat;
import com.pro.line.quran.pencarian.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: the bottom navigation and the overflow menu open the screens that nothing else
 * opens. Opening it marks the session ready, so the readers save the last-read position again. The
 * "UiLi5ej" event (the close row of ActivityTools) closes the app.
 */
public class ActivityHome extends BaseActivity {

    private MainNavigationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences.setSessionReady(true);

        binding.appBar.setBackgroundColor(bgColor);
        binding.mainBackground.setBackgroundColor(bgColor);
        binding.titleView.setTextColor(textColor);
        // The listener returns open's result: true lets the navigation mark the item as selected,
        // and false leaves the selection as it was.
        binding.bottomNavigation.setOnItemSelectedListener(item -> open(item.getItemId()));
        binding.overflowButton.setOnClickListener(v -> {
            // A new popup is made on each click, anchored to the button; its items also go to
            // open, so an id shared with the bottom navigation opens the same screen.
            PopupMenu popup = new PopupMenu(this, v);
            popup.inflate(R.menu.home_more);
            popup.setOnMenuItemClickListener(item -> open(item.getItemId()));
            popup.show();
        });
        // Paired with unregister in onDestroy; EventBus holds the subscriber, so without that call
        // events would keep reaching a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent when this activity is reused.
        setIntent(intent);
    }

    /** Opens the screen of a menu entry. */
    private boolean open(int itemId) {
        // Each known id starts its screen and then returns true; any other id returns false, which
        // leaves the tap unhandled. The vocabulary entry passes on the int stored under its key,
        // default 0.
        if (itemId == R.id.home_quran) ActivityLauncher.openDaftarSurah(this, 0, 0);
        else if (itemId == R.id.home_search) startActivity(new Intent(this, SearchActivity.class));
        else if (itemId == R.id.home_prayer) startActivity(new Intent(this, JadwalShalat.class));
        else if (itemId == R.id.home_calendar) startActivity(new Intent(this, CalendarActivity.class));
        else if (itemId == R.id.home_tools) startActivity(new Intent(this, ActivityTools.class));
        else if (itemId == R.id.home_thematic) startActivity(new Intent(this, IndexTematikActivity.class));
        else if (itemId == R.id.home_hadith) startActivity(new Intent(this, HadisPilihanActivity.class));
        else if (itemId == R.id.home_vocabulary) ActivityLauncher.openKamus(this, preferences.getInt("fI2kDx4h", 0), "home");
        else return false;
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLayoutEvent(LayoutConfig config) {
        // Runs on the main thread, so finish is called there; events with any other name are
        // ignored.
        if ("UiLi5ej".equals(config.getName())) finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
