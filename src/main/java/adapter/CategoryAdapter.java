package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Dropdown of the existing tag categories. Rows use the given layout, whose root is a TextView, in
 * the given text and background colours; typing filters the names by their start.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryItem> {
    private final int textColor;
    private final int backgroundColor;

    public CategoryAdapter(Context context, int resource, List<CategoryItem> items, int textColor, int backgroundColor) {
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
