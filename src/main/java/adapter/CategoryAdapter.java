/*
 * Binds CategoryItem rows to DropdownAdapter; each row shows the item's toString, which is its
 * name.
 */
package adapter;

import android.content.Context;

import java.util.List;

/** Dropdown of the existing tag categories. */
public class CategoryAdapter extends DropdownAdapter<CategoryItem> {

    public CategoryAdapter(Context context, int resource, List<CategoryItem> items, int textColor, int backgroundColor) {
        super(context, resource, items, textColor, backgroundColor);
    }
}
