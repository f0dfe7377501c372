/*
 * Binds SurahItem rows to DropdownAdapter, which colours each row's TextView; the row text is what
 * ArrayAdapter derives from each item.
 */
package adapter;

import model.SurahItem;

import android.content.Context;

import java.util.List;

/** Dropdown of the surah pickers ("1. Al-Fatihah" ...). */
public class SurahAutoCompleteAdapter extends DropdownAdapter<SurahItem> {

    public SurahAutoCompleteAdapter(Context context, int resource, List<SurahItem> items, int textColor, int backgroundColor) {
        super(context, resource, items, textColor, backgroundColor);
    }
}
