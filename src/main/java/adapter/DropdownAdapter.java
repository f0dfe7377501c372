package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The dropdown rows of the pickers: the given layout, whose root is a TextView, in the given text
 * and background colours; typing filters the rows by the start of their words.
 */
class DropdownAdapter<T> extends ArrayAdapter<T> {
    private final int textColor;
    private final int backgroundColor;

    DropdownAdapter(Context context, int resource, List<T> items, int textColor, int backgroundColor) {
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
