package style;

import span.OnSpanClickListener;
import span.SelectableSpan;

import java.util.List;

/**
 * The look and click listener of a {@link app.text.ClickSpan}, with the spans it selects.
 */
public interface ClickStyle {
  Object getTag();

  int getTextColor();

  int getBackgroundColor();

  int getHighlightBackgroundColor();

  OnSpanClickListener getClickListener();

  List<SelectableSpan> getSelectableSpans();
}
