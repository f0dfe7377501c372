/*
 * Shows a list of surahs whose index bar and preview are tinted with a color passed in the
 * fragment arguments, and opens the Quran at the surah and ayah of a clicked item. newInstance
 * stores the color in the arguments, onCreate reads it back, onCreateView inflates the binding,
 * and onViewCreated wires up the adapter, its click listener and a divider.
 */
package app.colorpicker;

import app.quran2.Utils;
import app.reader.ui.ActivityLauncher;
import app.ui.binding.RecyclerIndexBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ColorPickerFragment extends Fragment {
  private RecyclerIndexBinding binding;
  private int color;

  /**
   * Does nothing when getActivity() returns null; otherwise opens the Quran at the given surah and ayah.
   */
  private void applyColor(int surah, int ayah) {
    if (getActivity() == null) {
      return;
    }
    ActivityLauncher.openQuran(getActivity(), surah, ayah, true);
  }

  public static ColorPickerFragment newInstance(int color) {
    Bundle args = new Bundle();
    args.putInt("wM7D", color);
    ColorPickerFragment fragment = new ColorPickerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Falls back to black both when there are no arguments and when the key is missing.
    color = getArguments() != null ? getArguments().getInt("wM7D", Color.BLACK) : Color.BLACK;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RecyclerIndexBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // When the fragment is not attached to an activity, all setup is skipped and the list gets no
    // adapter.
    if (getActivity() == null) {
      return;
    }
    binding.index.setIndexBarColor(color);
    binding.index.setPreviewColor(color);
    SurahListAdapter adapter = new SurahListAdapter();
    binding.index.setAdapter(adapter);
    // Each click passes its surah and ayah to applyColor, which checks getActivity() again at
    // click time.
    adapter.setItemClickListener(this::applyColor);

    Utils.addDivider(getActivity(), binding.index);
  }
}
