package span;

/**
 * A span that draws itself differently while its text is selected.
 */
public interface SelectableSpan {
  void setSelected(boolean selected, int selectedColor);
}
