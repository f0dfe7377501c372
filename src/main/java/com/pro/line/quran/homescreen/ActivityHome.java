package com.pro.line.quran.homescreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.quran.LayoutConfig;
import app.ui.binding.MainNavigationBinding;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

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
        preferences.setNotificationsEnabled(true);

        binding.appBar.setBackgroundColor(bgColor);
        binding.mainBackground.setBackgroundColor(bgColor);
        binding.titleView.setTextColor(textColor);
        binding.bottomNavigation.setOnItemSelectedListener(item -> open(item.getItemId()));
        binding.overflowButton.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.inflate(R.menu.home_more);
            popup.setOnMenuItemClickListener(item -> open(item.getItemId()));
            popup.show();
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /** Opens the screen of a menu entry; false for an entry whose screen is not there. */
    private boolean open(int itemId) {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLayoutEvent(LayoutConfig config) {
        if ("UiLi5ej".equals(config.getName())) finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
