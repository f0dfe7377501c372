/*
 * First screen of the location picker. It lists the provinces of the current country, filters them
 * as the user types, and has a popup menu that switches among four country ids. The country id and
 * a saved province position are read from and written to preferences. The current province name is
 * taken from the saved "city, province" string to mark the selected row. Tapping a province opens
 * CityListActivity with its id and name and finishes this screen. refreshList rebuilds the title,
 * hint, list and adapter for a whole country, both at start and after a country change.
 */
package com.pro.line.quran.teslokasi;

import app.ui.binding.SearchListBinding;

import app.quran2.LayoutFixer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quran.CustomEdgeEffectFactory;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class ProvinceListActivity extends BaseActivity implements ItemClickListener {

    private ArrayList<CityItem> provinces;
    private ProvinceAdapter adapter;
    private SearchListBinding binding;
    private String provinceName;
    private int countryId;
    /**
     * Colors passed to the popup menu. The accent comes from theme preferences, with a neutral
     * fallback.
     */
    private int colorPrimary, colorSecondary, colorAccent;
    /**
     * Indexed by country id minus one. The four entries match the menu item ids 1 to 4.
     */
    private final String[] titles = new String[] { "Provinsi", "Negara Bagian", "Region", "Daerah" };

    /**
     * Time of the last accepted overflow tap on the elapsedRealtime clock. Taps closer than
     * CLICK_INTERVAL_MS to it are ignored.
     */
    private long lastClickTime = 0;
    private static final long CLICK_INTERVAL_MS = 1000; // 1 detik


    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set layout
        binding = SearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // fix layout
        try {
            LayoutFixer.fixLayout(binding.recyclerView, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        // dapatkan warna dari color resources
        colorPrimary = ContextCompat.getColor(this, R.color.green_800);
        colorSecondary = ContextCompat.getColor(this, R.color.green_500);
        colorAccent = themePrefs.getColor("mW4M", ContextCompat.getColor(this, R.color.neutral_900));

        // get country data from preference
        countryId = preferences.getInt("IdCountry", 1);

        // set recyclerview layout
        LinearLayoutManager layout = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layout);
        String[] loc = preferences.getCity().split(",");
        // The saved value has the form "city, province", so the trimmed part after the first comma
        // is the province. For example, "A, B" gives "B". A value without a comma gives the
        // default.
        provinceName = loc.length > 1 ? loc[1].trim() : "Aceh";

        // Needs binding and provinceName to be set already, so it runs after both.
        refreshList(countryId);

        // Holds the province id saved by the city screen, and is reset to 0 when the country
        // changes.
        int position = preferences.getInt("PositionProv", 0);

        // The list scrolls so that row index position minus one is at the top. For example, a
        // saved 5 puts index 4 first, while values up to 2 leave the list at its start.
        if (position > 2) {
            layout.scrollToPositionWithOffset(position - 1, 0);
        }

        binding.recyclerView.setEdgeEffectFactory(new CustomEdgeEffectFactory());
        binding.control.setTintIconColor(ContextCompat.getColor(this, R.color.neutral_500));

        binding.control.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                provinces.clear();
                // The search uses the current countryId field, which a menu change updates. The
                // highlight still uses the province name read at start.
                provinces = LocationQueries.searchProvinces(ProvinceListActivity.this, countryId, s.toString());
                adapter = new ProvinceAdapter(ProvinceListActivity.this, provinces, provinceName, themeColor);
                binding.recyclerView.setAdapter(adapter);
                // The new adapter needs the listener again, or taps on filtered rows would do
                // nothing.
                adapter.setListener(ProvinceListActivity.this);
            }
        });

        // this button opens the country menu
        binding.overflowButton.setVisibility(View.VISIBLE);
        binding.overflowButton.setOnClickListener(v -> {
            // Only accepted taps move lastClickTime. For example, taps at 0 ms and 600 ms open one
            // menu, and a third tap at 1200 ms opens another.
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < CLICK_INTERVAL_MS) {
                return;
            }
            lastClickTime = now;
            showPopupMenu(v);
        });

        /* back button handler */

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back only closes this screen and does not return to the city list.
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

        binding.backButton.setOnClickListener(v -> callback.handleOnBackPressed());
    }

    @SuppressLint("SetTextI18n")
    private void refreshList(int country) {
        // The country must be 1 to 4, or the titles lookup throws.
        binding.titleView.setText("Pilih " + titles[country - 1]);
        // Reads the countryId field, which both callers set to the same value as country
        // beforehand.
        binding.control.setHint(buildHint(countryId));
        provinces = LocationQueries.loadProvinces(this, country);
        adapter = new ProvinceAdapter(this, provinces, provinceName, themeColor);
        // The listener can be set before or after setAdapter, since the holders read it only when
        // tapped.
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void selectCountry(int country) {
        countryId = country;
        // Both keys are written together. Resetting the position to 0 keeps the next start from
        // scrolling by a province id from the old country.
        preferences.setIntValues(new String[] { "IdCountry", "PositionProv" }, new int[] { country, 0 });
        // The old list is emptied before refreshList loads a new list and builds a new adapter.
        provinces.clear();
        refreshList(countryId);
    }

    private String buildHint(int id_country) {
        return "ketik nama " + titles[id_country - 1] + "...";
    }

    private int getIconRes(int country) {
        // The current country's menu entry gets a check icon, and the others get an unchecked one.
        return countryId == country ? R.drawable.ic_check_rounded : R.drawable.ic_uncheck_rounded;
    }

    private void onMenuItemClick(popup.ActionMenuItem item) {
        // Menu item ids are the country ids 1 to 4, as built in showPopupMenu.
        selectCountry(item.getId());
    }

    private void showPopupMenu(View anchor) {
        final int dark_color = 1;

        popup.ActionMenu menu = new popup.ActionMenu(this, dark_color);
        // The menu items are built on every open, so their check icons reflect the country at that
        // moment.
        menu.setColors(colorPrimary, colorSecondary, colorAccent, true);
        menu.addItems(
                new popup.ActionMenuItem(1, getString(R.string.menu_city), getIconRes(1)),
                new popup.ActionMenuItem(2, getString(R.string.menu_state), getIconRes(2)),
                new popup.ActionMenuItem(3, getString(R.string.menu_region), getIconRes(3)),
                new popup.ActionMenuItem(4, getString(R.string.menu_area), getIconRes(4))
        );
        menu.setOnItemClickListener(this::onMenuItemClick);
        menu.show(anchor);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, CityListActivity.class);
        Bundle bundle = new Bundle();
        CityItem c = provinces.get(position);
        // The id and name go on as intent extras. CityListActivity falls back to province 1 when
        // they are missing.
        bundle.putInt("IdProvince", c.getProvinceId());
        bundle.putString("textProvince", c.getProvinceName());
        intent.putExtras(bundle);
        startActivity(intent);
        // This screen finishes when it opens the city list, which is why the city screen's back
        // action starts it again.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
