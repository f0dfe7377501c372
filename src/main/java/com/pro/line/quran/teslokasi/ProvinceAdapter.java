/*
 * Shows province rows in a RecyclerView and highlights the row whose province name equals the name
 * given at construction. It uses the same row layout and highlight logic as the city adapter, but
 * reads the province name field. It keeps the caller's list reference, so positions line up with
 * the activity's list. Taps become positions in the ViewHolder and go to the listener set by
 * setListener; until one is set, taps do nothing.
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

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {

    private final ArrayList<CityItem> provinces;
    private final Context context;
    private ItemClickListener listener;
    /**
     * Compared by exact equals with each row's province name. The activity passes the trimmed part
     * after the comma of the saved city, so spacing matches.
     */
    private final String provinceName;
    private final int selectedColor;
    private final int defaultColor;

    // data is passed into the constructor
    ProvinceAdapter(Context context, ArrayList<CityItem> provinces, String provinceName, int textColor) {
        this.context = context;
        this.provinces = provinces;
        this.provinceName = provinceName;
        this.selectedColor = textColor;
        // The neutral color for unselected rows is resolved once, not on each bind.
        defaultColor = ContextCompat.getColor(context, R.color.neutral_400);
    }

    // inflates the row layout from xml when needed
    @Override
    public ProvinceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(context);
        var binding = ImageButtonTextBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    // binds the data to the TextView in each row
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityItem c = provinces.get(position);
        holder.binding.textView.setText(c.getProvinceName());

        // Both branches reset color and icon visibility because recycled holders keep the look of
        // the row they showed last. The tint is applied only when the icon is shown.
        if (c.getProvinceName().equals(provinceName)) {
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
        return provinces.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id matches the same province only while the order does not
        // change.
        return position;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends AnimatedViewHolder {
        private final ImageButtonTextBinding binding;
        ViewHolder(ImageButtonTextBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // Bound once per holder. The item is resolved from the current adapter position when
            // the tap happens.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Taps on a holder that no longer maps to an item give NO_POSITION and are ignored.
            int position = getAdapterPosition();
            if(listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        }

    }
}
