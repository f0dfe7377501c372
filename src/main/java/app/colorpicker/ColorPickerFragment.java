package app.colorpicker;

import app.quran2.Utils;
import app.reader.ui.ActivityLauncher;
import app.ui.binding.RecyclerIndexBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.f_2;

public class ColorPickerFragment extends f_2 {
  private RecyclerIndexBinding binding;
  private int color;

  /**
   * Does nothing when E() returns null; otherwise opens the Quran at the given surah and ayah.
   */
  private void applyColor(int surah, int ayah) {
    if (E() == null) {
      return;
    }
    ActivityLauncher.openQuran(E(), surah, ayah, true);
  }

  public static ColorPickerFragment newInstance(int color) {
    Bundle args = new Bundle();
    // This key must match the one read back in G0.
    args.putInt("wM7D", color);
    ColorPickerFragment fragment = new ColorPickerFragment();
    fragment.N1(args);
    return fragment;
  }

  @Override
  public void G0(Bundle savedInstanceState) {
    super.G0(savedInstanceState);
    // Falls back to black when there are no arguments or no value under the key.
    color = I() != null ? I().getInt("wM7D", Color.BLACK) : Color.BLACK;
  }

  @Override
  public View K0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RecyclerIndexBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void f1(View view, Bundle savedInstanceState) {
    super.f1(view, savedInstanceState);
    if (E() == null) {
      return;
    }
    binding.index.setIndexBarColor(color);
    binding.index.setPreviewColor(color);
    SurahListAdapter adapter = new SurahListAdapter();
    binding.index.setAdapter(adapter);
    // Every item click passes two ints, treated as surah and ayah.
    adapter.setItemClickListener(this::applyColor);

    Utils.addDivider(E(), binding.index);
  }
}
