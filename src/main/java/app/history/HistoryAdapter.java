/*
 * Binds search result entries to rows of a RecyclerView. Each row shows the ayah number, the ayah
 * text (formatted one of two ways), an alternating background and an action label.
 * onBindViewHolder sets the initial state and attaches three click handlers. A tap on the text or
 * on the fallback trigger switches the row between its original text and a highlighted
 * translation, tracked per holder. The action view reports the entry's surah and ayah numbers to
 * the OnRangeSelectListener.
 */
package app.history;

import app.ui.binding.HistoryItemBinding;

import app.quran.AppUtils;

import app.quran2.DrawableFactory;
import app.quran2.FontLoader;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.AyahEntry;

class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
   private final Context context;
   private final ArrayList<AyahEntry> entries;
   /**
    * The query string whose occurrences in a translation are wrapped in red font markup when a row
    * is toggled.
    */
   private final String highlight;
   /**
    * Selects which text transformation and which text-size resource onBindViewHolder uses.
    */
   private final boolean useAlternateFormat;
   private final Typeface typeface;
   private OnRangeSelectListener listener;

   HistoryAdapter(Context context, ArrayList<AyahEntry> entries, String highlight, String fontName, boolean useAlternateFormat) {
      this.context = context;
      this.entries = entries;
      this.highlight = highlight;
      this.useAlternateFormat = useAlternateFormat;
      this.typeface = FontLoader.load(context, fontName);
   }

   /**
    * Called with position % 2, so rows alternate between the first two entries of the background
    * id array.
    */
   private Drawable getRowBackground(int index) {
      return ContextCompat.getDrawable(this.context, DrawableFactory.lightBackgroundIds[index]);
   }

   /**
    * First tap shows the translation with each occurrence of highlight wrapped in red font tags,
    * rendered through Html.fromHtml. If the translation lacks highlight, the flag still flips but
    * the text stays as it was. The next tap restores fallbackText.
    */
   private void toggleHighlight(AyahEntry entry, HistoryAdapter.HistoryViewHolder holder, String fallbackText, View view) {
      if (!holder.showingAlternate) {
         holder.showingAlternate = true;
         String translation = entry.getTranslation();
         if (translation.indexOf(this.highlight) != -1) {
            Spanned spanned = Html.fromHtml(translation.replace(this.highlight, "<font color='red'>" + this.highlight + "</font>"));
            holder.getBinding().textView.setText(spanned, TextView.BufferType.SPANNABLE);
         }
      } else {
         holder.showingAlternate = false;
         holder.getBinding().textView.setText(fallbackText);
      }
   }

   /**
    * Same toggle as toggleHighlight, except that any exception while reading or formatting the
    * translation clears the text view instead of propagating.
    */
   private void toggleFallbackText(AyahEntry entry, HistoryAdapter.HistoryViewHolder holder, String fallbackText, View view) {
      if (!holder.showingAlternate) {
         holder.showingAlternate = true;

         try {
            String translation = entry.getTranslation();
            if (translation.indexOf(this.highlight) != -1) {
               Spanned spanned = Html.fromHtml(translation.replace(this.highlight, "<font color='red'>" + this.highlight + "</font>"));
               holder.getBinding().textView.setText(spanned, TextView.BufferType.SPANNABLE);
            }
         } catch (Exception e) {
            holder.getBinding().textView.setText("");
         }
      } else {
         holder.showingAlternate = false;
         holder.getBinding().textView.setText(fallbackText);
      }
   }

   private void onActionClick(AyahEntry entry, View view) {
      if (this.listener != null) {
         this.listener.onRangeSelected(entry.getSurahNumber(), entry.getAyahNumber());
      }
   }

   @Override
   public void onBindViewHolder(HistoryAdapter.HistoryViewHolder holder, int position) {
      // text is computed once per bind and captured by the click lambdas, so toggling back always
      // restores exactly what was bound here.
      AyahEntry entry = this.entries.get(position);
      String text;
      if (this.useAlternateFormat) {
         text = AppUtils.normalizeDiacritics(entry.getText());
      } else {
         text = AppUtils.reorderVowels(entry.getText());
      }

      holder.getBinding().rowContainer.setBackground(this.getRowBackground(position % 2));
      holder.getBinding().numberView.setText(String.valueOf(entry.getAyahNumber()));
      holder.getBinding().textView.setTypeface(this.typeface);
      holder.getBinding().textView.setText(text);
      // Holders are recycled, so the flag is reset on every bind; otherwise a reused row could
      // start in the translation state while showing the plain text.
      holder.showingAlternate = false;
      int textSize;
      if (this.useAlternateFormat) {
         textSize = this.context.getResources().getInteger(2131427335);
      } else {
         textSize = this.context.getResources().getInteger(2131427405);
      }

      holder.getBinding().textView.setTextSize(textSize);
      holder.getBinding().actionView.setTextSize(this.context.getResources().getInteger(2131427336));
      // Listeners are replaced on each bind, so a recycled holder's handlers always refer to its
      // current entry.
      holder.getBinding().textView.setOnClickListener(view -> this.toggleHighlight(entry, holder, text, view));
      holder.getBinding().fallbackTrigger.setOnClickListener(view -> this.toggleFallbackText(entry, holder, text, view));
      holder.getBinding().actionView.setOnClickListener(view -> this.onActionClick(entry, view));
      holder.getBinding().actionView.setText(entry.getSearchText());
   }

   @Override
   public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      HistoryItemBinding binding = HistoryItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
      return new HistoryAdapter.HistoryViewHolder(binding);
   }

   void setListener (OnRangeSelectListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.entries.size();
   }

   /**
    * The id is just the position, so it does not follow an entry if the list order changes.
    */
   @Override
   public long getItemId(int position) {
      return position;
   }

   public interface OnRangeSelectListener {
      void onRangeSelected(int surahNumber, int ayahNumber);
   }

   /**
    * Holds the row binding plus the toggle flag that both toggle methods read and flip.
    */
   static class HistoryViewHolder extends RecyclerView.ViewHolder {
      private final HistoryItemBinding binding;
      /** The toggle state is kept per row, so a tap on one row does not affect another. */
      private boolean showingAlternate = false;

      private HistoryViewHolder(HistoryItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      HistoryItemBinding getBinding() {
         return this.binding;
      }
   }
}
