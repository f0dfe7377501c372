/*
 * Renders each TafsirItem as a card: the Arabic text ending in an end-of-ayah mark, the surah
 * name, the translation, and up to four collapsible sections titled by the item's section texts.
 * The constructor reads the font, accent color, text size and a border drawable once, and every
 * view holder applies them when it is created. Tapping a section title toggles its body and fills
 * it from TafsirExtraDb. Tapping a bracketed link in the translation or in any section body parses
 * a start and end index and posts them on the default EventBus in one shared LayoutConfig.
 */
package app.quran.bookmarks;

import app.database.TafsirExtraDb;
import app.quran.AppUtils;
import app.quran.LayoutConfig;
import app.quran2.DrawableFactory;
import app.quran2.FontLoader;
import app.quran2.Utils;
import app.ui.binding.TafsirContentBinding;

import prefs.FlagReader;
import prefs.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.TextViewPrimary;
import com.pro.line.quran.linktextView.LinkyTextViewTafsir;

import java.util.List;

class TafsirAdapter extends RecyclerView.Adapter<TafsirAdapter.TafsirViewHolder> {

    /**
     * Held by reference; getItemCount and binding read it directly, so changes need a notify call
     * to show.
     */
    private final List<TafsirItem> items;
    /**
     * One event object reused for every post; each tap overwrites its indexes, so a subscriber
     * that keeps it sees the latest values.
     */
    private final LayoutConfig event;
    /**
     * A single drawable set as the background of every row's content frame.
     */
    Drawable background;

    private final Context context;
    private final FlagReader prefs;
    private final Typeface typeface;
    private final int textSize;
    private final int accentColor;
    private final int markerColor;

    TafsirAdapter(Context context, List<TafsirItem> items) {
        this.items = items;
        this.context = context;
        this.event = new LayoutConfig();
        PreferenceStore prefStore = new PreferenceStore(context);
        this.typeface = FontLoader.load(context, "Lateef");
        this.prefs = new FlagReader(context);
        this.accentColor = prefStore.getAccentColor();
        // Read once here, so later preference changes reach rows only through a new adapter.
        this.textSize = prefs.getInt("qV5A", context.getResources().getInteger(R.integer.translation_default_size));
        this.markerColor = ContextCompat.getColor(context, R.color.greenPrimary);
        // The third argument is true only when the stored value is 2; with the default 1 it is
        // false.
        this.background = DrawableFactory.createBorderDrawable(context, accentColor, (prefStore.getInt("vT3I", 1) == 2), prefStore.getInt("xV3W", 5));
    }

    class TafsirViewHolder extends RecyclerView.ViewHolder {

        private final TafsirContentBinding binding;

        @SuppressLint("SetTextI18n")
        private TafsirViewHolder(TafsirContentBinding binding, boolean selectable, boolean isAccent){
            super(binding.getRoot());
            this.binding = binding;

            // The six link-capable text views, all styled the same by the loop below.
            LinkyTextViewTafsir[] cache = new LinkyTextViewTafsir[]{
                    binding.tafsirText2,
                    binding.tafsirText3,
                    binding.tafsirText4, binding.tafsirText5,
                    binding.tafsirText6, binding.tafsirText1
            };

            TextViewPrimary[] cache2 = new TextViewPrimary[]{
                    binding.primaryText1, binding.primaryText2, binding.primaryText3, binding.primaryText4
            };

            for (LinkyTextViewTafsir tafsirTextView : cache) {
                // Markers take the accent color when the holder's accent flag is set, otherwise
                // the green primary color.
                tafsirTextView.setMarkerColor(isAccent ? accentColor : markerColor);
                tafsirTextView.setHasTagColor(accentColor);
                tafsirTextView.setTextSize(textSize);
                tafsirTextView.setTypeface(typeface);
                tafsirTextView.setTextIsSelectable(selectable);
            }

            for (TextViewPrimary srcReference : cache2) {
                srcReference.setTextSize(textSize);
            }

            // Sizes derive from the base size: with 18, the header gets 14.5, the title 28 and the
            // footer 15.
            binding.headerText.setTextSize(textSize - 3.5f);
            binding.titleText.setTypeface(typeface);
            binding.footerText.setText("Terjemahan Kemenag th. 1990");
            binding.titleText.setTextSize(textSize + 10f);
            binding.footerText.setTextSize(textSize - 3f);
            binding.tafsirText1.setTextIsSelectable(selectable);
        }
    }

    // The link text looks like "[start:end]", possibly padded with hair spaces
    private void handleLinkText(String linkText) {
        // Removes brackets and U+200A hair spaces, then splits on the colon: "[12:15]" becomes
        // "12:15", then ["12", "15"], giving start 12 and end 15. Text without a colon leaves one
        // element, and reading index 1 throws.
        String watchData = linkText.replace("[", "").replace("]", "").replace("\u200a", "");
        String[] watchDataArr = watchData.split(":");
        if (context != null) {
            event.setStartIndex(Utils.parseIntOrDefault(watchDataArr[0]));
            event.setEndIndex(Utils.parseIntOrDefault(watchDataArr[1]));
            event.setName("Wri7i90Yj");
            EventBus.getDefault().post(event);
        }
    }

    /**
     * The index argument is ignored; all five link handlers forward only the link text, so the
     * event does not say which view was tapped.
     */
    private void onLinkClickTafsir(int a, String linkText) {
        handleLinkText(linkText);
    }

    /**
     * Each tap toggles the section and queries the database again, whether it is expanding or
     * collapsing. Surah and ayah come from the row's cItem, and the lookup key is the section's
     * title text. The next three handlers follow the same pattern for
     * sections 2 to 4.
     */
    private void onFirstAction(TafsirViewHolder holder, TafsirItem cItem, View viewValue) {
        // Clearing first keeps the previous result from showing while the new one loads.
        // try-with-resources opens and closes the database on every tap, on the main thread that
        // delivers the click.
        holder.binding.tafsirText2.setText("");
        holder.binding.expandableLayout1.toggle();
        try (final TafsirExtraDb db = new TafsirExtraDb(context)) {
            holder.binding.tafsirText2.setText(db.getTafsirExtra(cItem.getSurah(), cItem.getAyah(), cItem.getFirstText()));
        }
    }

    private void onSecondAction(TafsirViewHolder holder, TafsirItem cItem, View viewValue) {
        holder.binding.tafsirText3.setText("");
        holder.binding.expandableLayout2.toggle();
        try (final TafsirExtraDb db = new TafsirExtraDb(context)) {
            holder.binding.tafsirText3.setText(db.getTafsirExtra(cItem.getSurah(), cItem.getAyah(), cItem.getSecondText()));
        }
    }

    private void onThirdAction(TafsirViewHolder holder, TafsirItem cItem, View viewValue) {
        holder.binding.tafsirText4.setText("");
        holder.binding.expandableLayout3.toggle();
        try (final TafsirExtraDb db = new TafsirExtraDb(context)) {
            holder.binding.tafsirText4.setText(db.getTafsirExtra(cItem.getSurah(), cItem.getAyah(), cItem.getThirdText()));
        }
    }

    private void onFourthAction(TafsirViewHolder holder, TafsirItem cItem, View viewValue) {
        holder.binding.tafsirText5.setText("");
        holder.binding.expandableLayout4.toggle();
        try (final TafsirExtraDb db = new TafsirExtraDb(context)) {
            holder.binding.tafsirText5.setText(db.getTafsirExtra(cItem.getSurah(), cItem.getAyah(), cItem.getFourthText()));
        }
    }

    private void onLinkClickArabic(int a, String linkText) {
        handleLinkText(linkText);
    }

    private void onLinkClickTranslation(int a, String linkText) {
        handleLinkText(linkText);
    }

    private void onLinkClickFirst(int a, String linkText) {
        handleLinkText(linkText);
    }

    private void onLinkClickSecond(int a, String linkText) {
        handleLinkText(linkText);
    }

    private static void setVisibleIfPresent(String firstText, View primaryText1) {
        // Exactly "-" hides the title with GONE, removing its space; any other text shows it.
        if (firstText.equals("-")) {
            primaryText1.setVisibility(View.GONE);
        } else {
            primaryText1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(TafsirViewHolder holder, int position) {
        // Holders are recycled, so the four bodies are cleared and every listener is set again
        // here; the lambdas capture this row's cItem, and keeping old ones would make taps query
        // the previous row.
        TafsirItem cItem = items.get(position);
        holder.binding.contentFrame.setBackground(background);
        // Trims the text, appends U+06DD, then normalizes diacritics on the whole string.
        holder.binding.titleText.setText(AppUtils.normalizeDiacritics(cItem.getArabicText().trim() + "\u06DD"));
        holder.binding.tafsirText6.setText(cItem.getSurahName());
        holder.binding.tafsirText1.setText(cItem.getTranslation());
        holder.binding.primaryText1.setText(cItem.getFirstText());
        holder.binding.primaryText2.setText(cItem.getSecondText());
        holder.binding.primaryText3.setText(cItem.getThirdText());
        holder.binding.primaryText4.setText(cItem.getFourthText());
        holder.binding.tafsirText2.setText("");
        holder.binding.tafsirText3.setText("");
        holder.binding.tafsirText4.setText("");
        holder.binding.tafsirText5.setText("");

        setVisibleIfPresent(cItem.getFirstText(), holder.binding.primaryText1);
        setVisibleIfPresent(cItem.getSecondText(), holder.binding.primaryText2);
        setVisibleIfPresent(cItem.getThirdText(), holder.binding.primaryText3);
        setVisibleIfPresent(cItem.getFourthText(), holder.binding.primaryText4);

        holder.binding.tafsirText1.setOnLinkClickListener((index, v) -> onLinkClickTafsir(index, v));
        holder.binding.primaryText1.setOnClickListener(v -> onFirstAction(holder, cItem, v));
        holder.binding.primaryText2.setOnClickListener(v -> onSecondAction(holder, cItem, v));
        holder.binding.primaryText3.setOnClickListener(v -> onThirdAction(holder, cItem, v));
        holder.binding.primaryText4.setOnClickListener(v -> onFourthAction(holder, cItem, v));
        holder.binding.tafsirText2.setOnLinkClickListener((index, v) -> onLinkClickArabic(index, v));
        holder.binding.tafsirText3.setOnLinkClickListener((index, v) -> onLinkClickTranslation(index, v));
        holder.binding.tafsirText4.setOnLinkClickListener((index, v) -> onLinkClickFirst(index, v));
        holder.binding.tafsirText5.setOnLinkClickListener((index, v) -> onLinkClickSecond(index, v));
    }

    @Override
    public TafsirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two flags set text selectability (default false) and accent markers (default true);
        // they are read per holder at creation, so a row keeps the values its holder was created
        // with.
        return new TafsirViewHolder(TafsirContentBinding.inflate(LayoutInflater.from(context), parent, false), prefs.getBoolean("bU5R", false), prefs.getBoolean("iK9X", true));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it moves with the row when items are inserted or removed.
        return position;
    }
}
