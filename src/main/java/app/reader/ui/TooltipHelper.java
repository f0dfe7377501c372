/*
 * Shows small ActionMenu tooltips anchored to views inside a row of a given RecyclerView. Each
 * show method finds the row's holder by adapter position and looks up one child view by resource
 * id. It does nothing if the row is not laid out or lacks that view, and any exception is logged
 * under "RubuTooltip" and swallowed. Tooltip text comes from a string resource, from
 * QuranQueries.getJuzHizbInfo, or from the ayah's stored note.
 */
package app.reader.ui;

import app.database.QuranNotesDb;
import app.database.QuranQueries;
import app.quran.LayoutConfig;

import popup.ActionMenu;
import popup.ActionMenuItem;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TooltipHelper {
	
	private final Context context;
	
	public TooltipHelper(Context context) {
		this.context = context;
	}
	
	/**
	 * Builds a menu with the three shared colours and a single item, id 1, holding message;
	 * callers attach their own click handling.
	 */
	public ActionMenu createTooltip(String message) {
		ActionMenu tooltip = new ActionMenu(context);
		tooltip.setColors(
				androidx.core.content.ContextCompat.getColor(context, 2131100708),
				androidx.core.content.ContextCompat.getColor(context, 2131100710),
				androidx.core.content.ContextCompat.getColor(context, 2131100709)
		);

		tooltip.addItem(new ActionMenuItem(1, message));
		return tooltip;
	}
	
	/**
	 * Unlike createTooltip, this uses the two-argument ActionMenu constructor and the
	 * four-argument setColors; tapping the item only dismisses it.
	 */
	public void showTooltipText(RecyclerView recyclerView, int position, int surah, int ayah) {

		try {
			// findViewHolderForAdapterPosition returns null when the row is off screen or not yet
			// laid out, and then nothing is shown.
			RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);

			if (holder != null) {
				TextView textView = holder.itemView.findViewById(2131362807);

				if (textView != null) {
					ActionMenu menu = new ActionMenu(context, 0);

					menu.setColors(
							androidx.core.content.ContextCompat.getColor(context, 2131100708),
							androidx.core.content.ContextCompat.getColor(context, 2131100710),
							androidx.core.content.ContextCompat.getColor(context, 2131100709),
							false
					);

					String info = QuranQueries.getJuzHizbInfo(context, surah, ayah);

					menu.addItem(new ActionMenuItem(1, info));

					// handle selection
					menu.setOnItemClickListener(item -> {
						menu.dismiss();
					});

					menu.show(textView);
				}
			}
		} catch (Exception e) {
			Log.i("RubuTooltip", "Error show text", e);
		}
	}
	
	public void showTooltipButton(RecyclerView recyclerView, int position) {

		try {
			RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);

			if (holder != null) {
				ImageButton imageButton = holder.itemView.findViewById(2131362216);

				if (imageButton != null) {
					ActionMenu tooltip = createTooltip(context.getResources().getString(2131951862));

					// handle selection
					tooltip.setOnItemClickListener(item -> {
						tooltip.dismiss();
					});

					tooltip.show(imageButton);
				}
			}
		} catch (Exception e) {
			Log.i("RubuTooltip", "Error show text", e);
		}
	}
	
	/**
	 * A note text of "-" hides the button instead of showing a tooltip. Otherwise a tap on the
	 * tooltip item posts a LayoutConfig to the default EventBus carrying "bZ0B", surah, ayah and
	 * the row position.
	 */
	public void showVerseTooltip(RecyclerView recyclerView, int position, int surah, int ayah) {

		try {
			RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);

			if (holder != null) {
				ImageButton imageButton = holder.itemView.findViewById(2131362214);

				if (imageButton != null) {
					String[] details = QuranNotesDb.getNoteDetails(context, surah, ayah);
					String text = details[0];

					if (text.equals("-")) {
						imageButton.setVisibility(View.GONE);
					} else {
						EventBus bus = EventBus.getDefault();
						// One LayoutConfig is made per showing, so repeated taps refill and repost
						// the same object.
						LayoutConfig notes = new LayoutConfig();
						ActionMenu tooltip = createTooltip(text);

						// handle selection
						tooltip.setOnItemClickListener(item -> {
							notes.setName("bZ0B");
							notes.setStartIndex(surah);
							notes.setEndIndex(ayah);
							notes.setCount(position);
							bus.post(notes);
						});

						tooltip.show(imageButton);
					}
				}
			}
		} catch (Exception e) {
			Log.i("RubuTooltip", "Error show text", e);
		}
	}
	
	public void showInfoTooltip(RecyclerView recyclerView, int position) {
		try {
			RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
			if (holder != null) {
				ImageButton imageButton = holder.itemView.findViewById(2131362217);
				if (imageButton != null) {
					ActionMenu tooltip = createTooltip(context.getResources().getString(2131952122));
					// handle selection
					tooltip.setOnItemClickListener(item -> {
						tooltip.dismiss();
					});
					tooltip.show(imageButton);
				}
			}
		} catch (Exception e) {
			Log.i("RubuTooltip", "Error show text", e);
		}
	}
}
