/*
 * RecyclerView adapter that shows each AyahEntry as an expandable row with the Arabic text, up to
 * two translations, the ayah number, a link view and a set of buttons. Styling that does not
 * depend on the item (typeface, sizes, alignment, colour, and which translation views exist) is
 * applied once in each view holder's constructor from textStyles and displayOptions.
 * onBindViewHolder then fills in content and per-entry visibility. Each tap is turned into the
 * holder's current adapter position and forwarded to one AyahDataSource callback, and no tap is
 * reported until setListener has been called.
 */
package app.reader.ui;

import app.quran.AppUtils;
import app.quran2.DrawableFactory;
import app.quran2.FontLoader;
import app.quran2.TajweedHighlighter;
import app.quran2.Utils;
import app.ui.binding.ExpandableVerseBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import listeners.AyahDataSource;
import model.AyahEntry;

public class AyahListAdapter extends RecyclerView.Adapter<AyahListAdapter.AyahViewHolder> {

	private final Context context;
	private final ArrayList<AyahEntry> ayahs;
	/**
	 * Indices read: 0 text colour, 1 titleView size, 2 textFour size, 3 textOne size, 4 alignment;
	 * the array needs at least five entries.
	 */
	private final int[] textStyles;
	private final Typeface typeface;
	/**
	 * Indices read: 0 chooses normalizeDiacritics over reorderVowels, 1 shows textFour, 2 shows
	 * textOne, 3 enables tajweed colouring, 4 shows the link text; at least five entries are
	 * needed.
	 */
	private final boolean[] displayOptions;

	private AyahDataSource listener;

	/**
	 * One highlighter is shared by every row the adapter binds.
	 */
	private final TajweedHighlighter highlighter = new TajweedHighlighter();

	AyahListAdapter(
		Context context,
		ArrayList<AyahEntry> ayahs,
		String fontName,
		boolean[] displayOptions,
		int[] textStyles
	) {
		this.context = context;
		this.ayahs = ayahs;
		this.textStyles = textStyles;
		this.displayOptions = displayOptions;

		// The font is loaded once per adapter and reused by every holder it creates.
		typeface = FontLoader.load(context, fontName);
	}

	public class AyahViewHolder extends RecyclerView.ViewHolder {

		private final ExpandableVerseBinding binding;

		AyahViewHolder(ExpandableVerseBinding binding) {
			super(binding.getRoot());

			this.binding = binding;

			// These values are read when a holder is built, so later changes to textStyles or
			// displayOptions reach only holders created afterwards.
			int textAlignment = textStyles[4];
			int textColor = textStyles[0];

			this.binding.titleView.setTypeface(typeface);
			this.binding.titleView.setTextAlignment(textAlignment);
			this.binding.titleView.setTextSize(textStyles[1]);

			// onBindViewHolder also sets textFour and textOne to empty text when their option is
			// off, so a hidden view never holds another row's text.
			if(displayOptions[1]) {
				this.binding.textFour.setVisibility(View.VISIBLE);
				this.binding.textFour.setTextSize(textStyles[2]);
				this.binding.textFour.setTextAlignment(textAlignment);
				this.binding.textFour.setTextColor(textColor);
			}else{
				this.binding.textFour.setVisibility(View.GONE);
			}

			if(displayOptions[2]) {
				this.binding.textOne.setVisibility(View.VISIBLE);
				this.binding.textOne.setTextSize(textStyles[3]);
				this.binding.textOne.setTextAlignment(textAlignment);
			}else{
				this.binding.textOne.setVisibility(View.GONE);
			}

			this.binding.textTwo.setTextColor(textColor);
			this.binding.linkText.setHasTagColor(textColor);

			// listeners
			this.binding.thirdRow.setOnClickListener(this::onItemClick);
			// textOne handles both a tap and a long press; the long press returns true only when
			// it was forwarded, so an unhandled press can still reach other handlers.
			this.binding.textOne.setOnClickListener(this::onPrimaryClick);
			this.binding.textOne.setOnLongClickListener(this::onItemLongClick);
			this.binding.textTwo.setOnClickListener(this::onShareClick);
			this.binding.thirdButton.setOnClickListener(this::onMenuClick);
			this.binding.linkText.setOnLinkClickListener(this::onLinkClick);
			this.binding.firstButton.setOnClickListener(this::onTafsirClick);
			this.binding.fourthButton.setOnClickListener(this::onCopyClick);
			this.binding.secondButton.setOnClickListener(this::onWordClick);
			this.binding.fifthButton.setOnClickListener(this::onPlayClick);
			this.binding.textThree.setOnClickListener(this::onNoteClick);
			this.binding.titleView.setOnClickListener(this::onBookmarkClick);
		}

		/**
		 * Every callback passes through this check, so a tap is dropped when no listener is set or
		 * when the holder has no position, as with a row just removed and not yet laid out again.
		 */
		private boolean isValidPosition(int position) {
			return listener != null && (position != RecyclerView.NO_POSITION);
		}

		private void onItemClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onAddBookmark(position);
			}
		}

		private void onPrimaryClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onHighlightRequested(position);
			}
		}

		private void onNoteClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onMarkRequested(position);
			}
		}

		/**
		 * While expandableLayout.isExpanded() is true, a title tap goes to collapse() and no bookmark click is
		 * reported.
		 */
		private void onBookmarkClick(View view) {
			if(this.binding.expandableLayout.isExpanded()) {
				this.binding.expandableLayout.collapse();
			}else {
				int position = getBindingAdapterPosition();

				if(isValidPosition(position)) {
					listener.onItemAction(position);
				}
			}
		}

		private boolean onItemLongClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onBookmarkRequested(position);
				return true;
			}else{
				return false;
			}
		}

		private void onShareClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onShareRequested(position);
			}
		}

		private void onMenuClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onOptionsRequested(position);
			}
		}

		/**
		 * Square brackets are stripped and the rest is split on ":", so "[2:255]" gives the fields
		 * "2" and "255", which are passed as two ints with the row position. Text with no colon,
		 * or with an extra colon between values, does not give exactly two fields and is ignored.
		 */
		private void onLinkClick(int id, String linkText) {

			linkText = linkText.replace("[", "").replace("]", "");

			String[] fields = linkText.split(":");

			int position = getBindingAdapterPosition();

			if(isValidPosition(position) && fields.length == 2) {
				listener.onPositionChanged(Utils.parseIntOrDefault(fields[0]), Utils.parseIntOrDefault(fields[1]), position);
			}
		}

		private void onTafsirClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onNoteRequested(position);
			}
		}
		private void onCopyClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onCopyRequested(position);
			}
		}

		private void onWordClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onShowTooltip(position);
			}
		}

		private void onPlayClick(View view) {
			int position = getBindingAdapterPosition();

			if(isValidPosition(position)) {
				listener.onDetailsRequested(position);
			}
		}
	}

	/**
	 * number is the ayah number modulo 2, so odd and even ayahs alternate between the two entries
	 * of each set, and highlighted entries take the dark set.
	 */
	private Drawable getRowBackground(int number, boolean isBookmarked) {
		if(isBookmarked) {
			return androidx.core.content.ContextCompat.getDrawable(context, DrawableFactory.darkBackgroundIds[number]);
		}else{
			return androidx.core.content.ContextCompat.getDrawable(context, DrawableFactory.lightBackgroundIds[number]);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull AyahViewHolder holder, int position) {

		AyahEntry entry = ayahs.get(position);
		CharSequence arabic;
		String nam = entry.getText();

		// The chosen transform's result is used both as the plain title and as the input to
		// tajweed colouring.
		if(displayOptions[0]) {
			nam = AppUtils.normalizeDiacritics(nam);
			arabic = nam;
		} else {
			nam = AppUtils.reorderVowels(nam);
			arabic = nam;
		}

		int number = entry.getAyahNumber();
		holder.binding.thirdRow.setBackground(getRowBackground(number % 2, entry.isHighlighted()));

		// A recycled holder may still be expanded from its previous row; collapsing here keeps a
		// newly bound row from opening expanded.
		if(holder.binding.expandableLayout.isExpanded()) holder.binding.expandableLayout.collapse();
		holder.binding.fourthButton.setVisibility(entry.getPlayVisibility());
		holder.binding.textTwo.setVisibility(entry.getNoteVisibility());
		holder.binding.secondButton.setVisibility(entry.getCopyVisibility());
		holder.binding.titleView.setText(displayOptions[3] ? highlighter.colorize(context, nam) : arabic);
		holder.binding.fifthButton.setVisibility(entry.getMenuVisibility());
		holder.binding.textFour.setText(displayOptions[1] ? entry.getSecondTranslation() : "");
		holder.binding.textOne.setText(displayOptions[2] ? entry.getTranslation() : "");
		holder.binding.textThree.setText(String.valueOf(number));
		holder.binding.thirdButton.setVisibility(entry.hasThirdButton() ? View.VISIBLE : View.GONE);
		// firstButton appears only when the link type is exactly 1.
		holder.binding.firstButton.setVisibility(entry.getLinkType() == 1 ? View.VISIBLE : View.GONE);

		if(displayOptions[4]) {
			holder.binding.linkText.setLinkText(entry.getLinkText());
			// A link text of "-" marks an entry with no link, and the view is hidden.
			holder.binding.linkText.setVisibility(entry.getLinkText().equals("-") ? View.GONE : View.VISIBLE);
		}else{
			holder.binding.linkText.setVisibility(View.GONE);
		}
	}

	@NonNull
	@Override
	public AyahViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new AyahViewHolder(ExpandableVerseBinding.inflate(LayoutInflater.from(context), parent, false));
	}

	@Override
	public int getItemCount() {
		return ayahs.size();
	}

	public void setListener(AyahDataSource listener) {
		this.listener = listener;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
