/*
 * Shows city rows in a RecyclerView using the shared ImageButtonTextBinding row layout, and
 * highlights the row whose city name equals the name given at construction by tinting its text and
 * showing its icon. The adapter keeps the caller's list reference rather than a copy, so it reads
 * whatever that list holds at bind time. Row taps become adapter positions inside the ViewHolder
 * and go to the ItemClickListener set through setListener; until one is set, taps do nothing.
 */
package com.pro.line.quran.teslokasi;

import app.ui.binding.ImageButtonTextBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.AnimatedViewHolder;

import com.pro.line.quran.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    /**
     * Rows are read by position, and the activity indexes its own reference to this same list on
     * click, so both see the same order.
     */
    private final ArrayList<CityItem> cities;
    private final Context context;
    private ItemClickListener listener;
    /**
     * Compared with each row's city name by exact equals, so case and spacing must match; a null
     * here highlights no row.
     */
    private final String selectedName;
    private final int selectedColor;
    private final int defaultColor;

    // data is passed into the constructor
    CityAdapter(Context context, ArrayList<CityItem> cities, String selectedName, int textColor) {
        this.context = context;
        this.cities = cities;
        this.selectedName = selectedName;
        this.selectedColor = textColor;
        // Unselected rows use one neutral color resolved once here, while the selected color comes
        // from the caller.
        this.defaultColor = ContextCompat.getColor(context, R.color.neutral_400);
    }

    // inflates the row layout from xml when needed
    @Override
    public CityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(context);
        var binding = ImageButtonTextBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    // binds the data to the TextView in each row
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityItem c = cities.get(position);
        holder.binding.textView.setText(c.getCityName());

        // Both branches set the text color and icon visibility because recycled holders keep the
        // look of the row they showed before. Without the else branch, stale highlights would
        // appear. The tint is set only when the icon is visible.
        if (c.getCityName().equals(selectedName)) {
            holder.binding.textView.setTextColor(selectedColor);
            holder.binding.button.setVisibility(View.VISIBLE);
            holder.binding.button.setImageTintList(ColorStateList.valueOf(selectedColor));
        } else {
            holder.binding.textView.setTextColor(defaultColor);
            holder.binding.button.setVisibility(View.INVISIBLE);
        }
    }

    // setOnItemClickListener
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id stays tied to an item only while the list order does
        // not change.
        return position;
    }

    // stores and recycles views as they are scrolled off screen and create onClickEvent
    public class ViewHolder extends AnimatedViewHolder {
        private final ImageButtonTextBinding binding;
        ViewHolder(ImageButtonTextBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // The listener is attached once per holder, not on every bind, so the position is
            // looked up at click time.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // NO_POSITION means the holder no longer maps to an item, and such taps are dropped.
            int position = getAdapterPosition();
            if(listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        }
    }
}
