/*
 * Shows all reciter names in a list and routes taps in one of two modes chosen by the "AaBbDdGg"
 * extra. In the default "Settings" mode, tapping a row stores its index under preference
 * "U9paSkHTO" and closes the screen. In the other mode, tapping a row opens SurahReciterActivity
 * for that index instead. The details button opens SurahReciterActivity in both modes. After
 * coming back from that screen, the adapter is rebuilt so the row highlight is recomputed from
 * preferences.getLastPage().
 */
package com.pro.line.quran.reciter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.quran.CustomEdgeEffectFactory;
import app.quran2.DataArrays;
import app.quran2.LayoutFixer;
import app.ui.binding.AppBarRecyclerBinding;

import com.pro.line.quran.BaseActivity;

import listeners.ReciterListener;

public class ReciterListActivity extends BaseActivity implements ReciterListener {

    /**
     * Stays true unless onCreate finds an "AaBbDdGg" extra other than "Settings".
     */
    private boolean fromSettings = true;
    private ReciterListAdapter adapter;
    /**
     * Set before SurahReciterActivity is launched and cleared in onResume, so the adapter is
     * rebuilt once per return and not on every resume.
     */
    private boolean returningFromSurah = false;
    private AppBarRecyclerBinding binding;

    private void onBackClicked(View v) {
        finish();
    }

    private void openSurahReciter(int pos) {
        returningFromSurah = true;
        Intent intent = new Intent(this, SurahReciterActivity.class);
        Bundle bundle = new Bundle();
        // SurahReciterActivity reads this key as its reciterId, using 0 when it is absent.
        bundle.putInt("ReciterIds", pos);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onReciterChosen(int pos) {
        // In chooser mode the index is saved and the screen closes. Otherwise the same tap goes to
        // the per-surah screen.
        if (fromSettings) {
            preferences.setInt("U9paSkHTO", pos);
            finish();
        } else {
            openSurahReciter(pos);
        }
    }

    @Override
    public void onReciterDetails(int pos) {
        openSurahReciter(pos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppBarRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            LayoutFixer.fixLayout(binding.recyclerView, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        Bundle extras = getIntent().getExtras();
        // Both a missing bundle and a missing key fall back to "Settings", so the chooser mode is
        // the default.
        String from = extras != null ? extras.getString("AaBbDdGg", "Settings") : "Settings";
        fromSettings = from.equals("Settings");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The highlighted row is the index returned by preferences.getLastPage(). The fromSettings
        // flag decides whether the details button is visible in each row.
        adapter = new ReciterListAdapter(this, DataArrays.reciterNames, themeColor, preferences.getLastPage(), fromSettings);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        binding.recyclerView.setEdgeEffectFactory(new CustomEdgeEffectFactory());
        binding.backButton.setOnClickListener(v -> onBackClicked(v));
        binding.appBar.setBackgroundColor(themeColor);
        styleToolbarViews(binding.titleText, binding.backButton);
    }

    @Override
    public void onResume() { // buat update ui
        super.onResume();
        if (returningFromSurah) {
            // A new adapter is built rather than notifying the old one, because the adapter's
            // selected index is final and is fixed at construction.
            adapter = new ReciterListAdapter(this, DataArrays.reciterNames, themeColor, preferences.getLastPage(), fromSettings);
            adapter.setListener(this);
            binding.recyclerView.setAdapter(adapter);
            returningFromSurah = false;
        }
    }
}
