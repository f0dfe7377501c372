/*
 * Lists the 114 surahs in a RecyclerView, drawing every row's text from parallel SurahNames arrays
 * indexed by position. It also acts as a SectionIndexer with one section per surah. Clicks are
 * turned into a 1-based surah number sent to an optional OnAyatClickListener.
 */
package app.colorpicker;

import app.ui.binding.RelativeFiveTextBinding;

import app.quran2.SurahNames;

import listeners.OnAyatClickListener;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

public class SurahListAdapter
    extends RecyclerView.Adapter<SurahListAdapter.SurahViewHolder>
    implements SectionIndexer {
  private OnAyatClickListener itemClickListener;

  SurahListAdapter() {

  }


  @Override
  public long getItemId(int position) {
    // Item ids equal positions; the row set is fixed, so they never shift.
    return position;
  }

  @Override
  public SurahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RelativeFiveTextBinding binding =
        RelativeFiveTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new SurahViewHolder(binding);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(SurahViewHolder holder, int position) {
    holder.binding.firstText.setText(String.valueOf(position + 1));
    holder.binding.fourthText.setText(SurahNames.names[position]);
    holder.binding.secondText.setText(SurahNames.secondaryNames[position]);
    holder.binding.thirdText.setText(SurahNames.ayahCounts[position] + " ayat");
    holder.binding.fifthText.setText(SurahNames.typeLabels[SurahNames.typeIndexes[position]]);
  }

  @Override
  public int getItemCount() {
    // The count is fixed at 114, so every SurahNames array read in onBindViewHolder needs at least
    // 114 entries.
    return 114;
  }

  public void setItemClickListener(OnAyatClickListener listener) {
    this.itemClickListener = listener;
  }

  /**
   * Builds labels "1" to "114", so section i maps to position i and back, as the two methods below
   * return.
   */
  @Override
  public Object[] getSections() {
    String[] sections = new String[114];

    for (int i = 0; i < 114; i++) {
      sections[i] = Integer.toString(i + 1);
    }

    return sections;
  }

  @Override
  public int getPositionForSection(int sectionIndex) {

    return sectionIndex;

  }

  @Override
  public int getSectionForPosition(int position) {
    return position;
  }

  public class SurahViewHolder extends RecyclerView.ViewHolder {
    private final RelativeFiveTextBinding binding;

    SurahViewHolder(RelativeFiveTextBinding binding) {
      super(binding.getRoot());

      this.binding = binding;

      itemView.setOnClickListener(this::onItemClick);
    }

    /**
     * Uses the current adapter position, skips NO_POSITION (a row being removed or not yet laid
     * out), and reports the surah as position + 1 with a second argument of 1. For example, the
     * third row sends onAyatClick(3, 1).
     */
    private void onItemClick(View v) {
      final int clickedPosition = getAdapterPosition();
      if (itemClickListener != null && clickedPosition != RecyclerView.NO_POSITION) {
        itemClickListener.onAyatClick(clickedPosition + 1, 1);
      }
    }
  }
}
