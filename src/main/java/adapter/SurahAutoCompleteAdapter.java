package adapter;

import model.SurahItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Dropdown of the surah pickers ("1. Al-Fatihah" ...). Rows use the given layout, whose root is a
 * TextView, in the given text and background colours; typing filters the rows by the start of
 * the number or of the name.
 */
public class SurahAutoCompleteAdapter extends ArrayAdapter<SurahItem> {
    private final int textColor;
    private final int backgroundColor;

    public SurahAutoCompleteAdapter(Context context, int resource, List<SurahItem> items, int textColor, int backgroundColor) {
        super(context, resource, items);
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        return view;
    }
}
