package span;

import app.text.ClickSpan;

import android.widget.TextView;

/**
 * Told when a {@link ClickSpan} in a text view is clicked.
 */
public interface OnSpanClickListener {
  void onSpanClick(TextView textView, ClickSpan span);
}
