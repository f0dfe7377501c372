package text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Marks every occurrence of a search query in a text with a text and a background colour, as the
 * search results show it.
 */
public class TextHighlighter {

    public static CharSequence highlight(String text, String query, int textColor, int backgroundColor, boolean caseSensitive) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (text == null || query == null || query.isEmpty()) {
            return result;
        }
        String haystack = caseSensitive ? text : text.toLowerCase(Locale.ROOT);
        String needle = caseSensitive ? query : query.toLowerCase(Locale.ROOT);
        int start = haystack.indexOf(needle);
        while (start >= 0) {
            int end = start + needle.length();
            result.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(new BackgroundColorSpan(backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = haystack.indexOf(needle, end);
        }
        return result;
    }
}
