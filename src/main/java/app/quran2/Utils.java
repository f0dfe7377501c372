/*
 * Static helpers with no state of their own, each usable alone. Most wrap Android window, view,
 * input and date calls, and a few read the SurahNames tables to check or list surahs.
 */
package app.quran2;

import com.pro.line.quran.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import model.SurahItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Utils {

    public static boolean isValidVerse(int surah, int verse) {
        // The surah is range-checked before it indexes ayahCounts, which avoids an out-of-bounds
        // read. Surah 2 verse 0 is invalid. Surah 115 never reaches the array.
        return verse > 0 && surah > 0 && surah <= 114 && verse <= SurahNames.ayahCounts[surah - 1];
    }

    public static void dimBackground(PopupWindow popupWindow) {
        if(popupWindow != null) {
                // The popup's root view carries WindowManager.LayoutParams. Setting
                // FLAG_DIM_BEHIND with dimAmount 0.6 and pushing the params back through
                // updateViewLayout dims what lies behind the popup.
                View container = popupWindow.getContentView().getRootView();
                Context context = popupWindow.getContentView().getContext();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                WindowManager.LayoutParams p = (WindowManager.LayoutParams)container.getLayoutParams();
                p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                p.dimAmount = 0.6f;
                wm.updateViewLayout(container, p);
            }
        }

    public static String getRelativeTime(String strTime) {
        try {
            long now = System.currentTimeMillis();
            // The input must be a two-digit day, month and year followed by a 24-hour time with
            // seconds. The result is a phrase relative to now, at one-second granularity.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
            Date date = sdf.parse(strTime);
            return date != null ? String.valueOf(DateUtils.getRelativeTimeSpanString(date.getTime(), now, DateUtils.SECOND_IN_MILLIS)) : "";
        } catch (ParseException e) {
            Log.e("Time", "Ex: " + e.getMessage());
        }
        return strTime;
    }

    public static void hideKeyboard(Activity activity) {
        // dismiss keyboard when used
        if(activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view there is no window token to pass, so the keyboard is left as it
            // is.
            if (activity.getCurrentFocus()!=null && imm!=null)
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static List<SurahItem> buildSurahList() {
        List<SurahItem> surahList = new ArrayList<>();
        // Runs 0 to 113 inclusive, giving 114 items. Each item gets its 1-based number and a title
        // such as "1. " followed by names[0].
        for (int i = 0; i<=113; i++) {
            SurahItem s = new SurahItem();
            s.setNumber((i+1));
            s.setTitle((i+1)+". "+ SurahNames.names[i]);
            surahList.add(s);
        }
        return surahList;
    }

    public static void addDivider(Context context, RecyclerView recyclerView) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.light_divider);
        if(drawable != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            // The divider is added only when light_divider resolves; otherwise the list gets none.
            dividerItemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    public static void setTextColors(int textColor, TextView ...textViews) {
        // A null array is skipped, but each element inside it must be non-null.
        if (textViews != null) {
            for(TextView textView : textViews) {
                textView.setTextColor(textColor);
            }
        }
    }

    /**
     * Any failure, including null or non-numeric text, returns 1, not 0: "12" gives 12 and "abc"
     * gives 1.
     */
    public static int parseIntOrDefault(String text) {
        try {
            return Integer.parseInt(text);
        } catch(Exception e) {
            return 1;
        }
    }
}
