/*
 * RecyclerView adapter that shows each AyahEntry as a row with its translation and a surah:ayah
 * label. Both texts use one fixed size, on a background chosen by ayah parity. A row click passes
 * the row's surah and ayah numbers to the optional AyahSelectListener. The list given to the
 * constructor is held by reference, not copied.
 */
package ui.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quran2.DrawableFactory;

import app.ui.binding.AyahItemBinding;

import java.util.ArrayList;

import listeners.AyahSelectListener;

import model.AyahEntry;

class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder>
{
	private final ArrayList<AyahEntry> items;
	private final Context context;
	private AyahSelectListener listener;
	private final int textSize;

	ItemAdapter(Context context, ArrayList<AyahEntry> items, int textSize)
	{
		this.items = items;
		this.context = context;
		this.textSize = textSize;
	}

	private Drawable loadIcon(int id)
	{
		// id must index DrawableFactory.lightBackgroundIds. Callers pass ayah % 2, which is 0 or 1
		// for non-negative ayah numbers.
		return androidx.core.content.ContextCompat.getDrawable(context, DrawableFactory.lightBackgroundIds[id]);
	}

	private void onItemClick(int surah, int ayah, View view)
	{
		// The listener is read at click time, so a setListener call made after binding still takes
		// effect.
		AyahSelectListener l = listener;
		if (l != null)
		{
			l.onAyahSelected(surah, ayah);
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		AyahEntry entry = items.get(position);
		int surah = entry.getSurahNumber();
		int ayah = entry.getAyahNumber();
		// Alternate the row background by ayah parity.
		holder.binding.backgroundView.setBackground(loadIcon(ayah % 2));
		holder.binding.contentText.setTextSize(textSize);
		holder.binding.numberText.setTextSize(textSize);
		holder.binding.contentText.setText(entry.getTranslation());
		// For example, surah 2 and ayah 255 display as 2:255.
		holder.binding.numberText.setText(surah + ":" + ayah);
		// The lambda captures this row's numbers, so a recycled holder gets a fresh listener on
		// each bind.
		holder.itemView.setOnClickListener((v) -> onItemClick(surah, ayah, v));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return new ViewHolder(AyahItemBinding.inflate(LayoutInflater.from(context), parent, false));
	}

	public void setListener(AyahSelectListener listener)
	{
		this.listener = listener;
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	static class ViewHolder extends RecyclerView.ViewHolder
	{
		private final AyahItemBinding binding;

		private ViewHolder(AyahItemBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
