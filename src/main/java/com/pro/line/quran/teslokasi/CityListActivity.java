/*
 * Lists the cities of one province, filters them as the user types, and saves the tapped city as
 * the prayer-time location. The province id and name come from the launching intent, and the city
 * already saved in preferences is marked in the list. Rows are loaded through LocationQueries into
 * a CityAdapter. Each keystroke replaces both the list field and the adapter, and onItemClick
 * reads that same field, so a tap position refers to the list on screen. Back, from the system or
 * the on-screen button, reopens ProvinceListActivity instead of only closing.
 */
package com.pro.line.quran.teslokasi;

import app.ui.binding.SearchListBinding;

import app.quran2.LayoutFixer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.prayer.PrayerPreferences;

import app.quran.CustomEdgeEffectFactory;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class CityListActivity extends BaseActivity implements ItemClickListener {

    private ArrayList<CityItem> cities;
    private CityAdapter adapter;
    private SearchListBinding binding;
    private String provinceName;
    private String defaultCity;
    /**
     * Indexed by country id minus one, so only ids 1 to 4 are valid; ids 3 and 4 give an empty
     * word.
     */
    private final String[] titles = new String[] { "Kota/Kabupaten", "Distrik", "", "" };

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init layout
        binding = SearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // fix layout
        try {
            LayoutFixer.fixLayout(binding.recyclerView, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        Bundle extras = getIntent().getExtras();
        // Province 1 is used when the intent has no extras or no such key.
        var provinceId = 1;

        if (extras != null) {
            provinceId = extras.getInt("IdProvince", 1);
        }
        // copy for the search listener
        final int searchProvinceId = provinceId;

        // This name comes from the intent, not the database. onItemClick appends it to the saved
        // city string.
        provinceName = extras != null ? extras.getString("textProvince", "Aceh") : "Aceh";

        // init recyclerview
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The saved value has the form "city, province", as written by onItemClick, so the part
        // before the first comma is the city. For example, "A, B" gives "A". A value without a
        // comma falls back to the default name.
        var loc = preferences.getCity().split(",");
        defaultCity = loc.length > 1 ? loc[0] : "Kab. Aceh Barat";

        var id_country = preferences.getInt("IdCountry", 1);

        // The country comes from preferences and the province from the intent, and the query
        // filters by both.
        cities = LocationQueries.loadCities(this, id_country, provinceId);
        adapter = new CityAdapter(this, cities, defaultCity, themeColor);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        binding.recyclerView.setEdgeEffectFactory(new CustomEdgeEffectFactory());

        binding.titleView.setText("Pilih " + titles[id_country - 1]);
        binding.titleView.setSelected(true);
        binding.overflowButton.setVisibility(View.INVISIBLE);
        binding.control.setHint(buildHint(id_country, provinceName));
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
                cities.clear();
                // The search filters by province only, not by country. Because the pattern becomes
                // %%, an empty query lists every city of the province again.
                cities = LocationQueries.searchCities(CityListActivity.this, searchProvinceId, s.toString());
                // A new adapter is built for each change instead of notifying the old one, so the
                // listener has to be set on it again.
                adapter = new CityAdapter(CityListActivity.this, cities, defaultCity, themeColor);
                binding.recyclerView.setAdapter(adapter);
                adapter.setListener(CityListActivity.this);
            }
        });

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The province screen finishes itself when it opens this one, so back starts it
                // anew before finishing here.
                startActivity(new Intent(CityListActivity.this, ProvinceListActivity.class));
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

        /* back button handler */
        binding.backButton.setOnClickListener(v -> callback.handleOnBackPressed());
    }

    /**
     * Uses its own copy of the titles table so that it can be static. For country 1 and province P
     * it gives "ketik nama Kota/Kabupaten di P".
     */
    private static String buildHint(int id_country, String provinceName) {
        final String[] titles = new String[] { "Kota/Kabupaten", "Distrik", "", "" };
        return "ketik nama " + titles[id_country - 1] + " di " + provinceName;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the field that the search listener keeps in step with the adapter's
        // list.
        CityItem c = cities.get(position);
        PrayerPreferences pref = new PrayerPreferences(CityListActivity.this);

        // The city's coordinates, correction, zone as GMT offset and mosque value go into the
        // prayer settings, and the three atmosphere values are reset to zero.
        pref.setLocation(c.getLat(), c.getLon());
        pref.setCorrection(c.getCorrection());
        pref.setAtmosphere(0.0F, 0.0F, 0.0F);
        pref.setGmtOffset(c.getZone());
        pref.setCoordinatePoint(c.getMosque());

        preferences.setInt("PositionProv", c.getProvinceId());
        // Written as "city, province", the format both list screens split on the comma to get the
        // city and province names back.
        preferences.setCity(c.getCityName() + ", " + provinceName);

        preferences.setBoolean("r6Fo3Wb1s", false);

        // Finishing returns to whatever is below on the back stack, because the province screen
        // has already finished itself.
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }
}
