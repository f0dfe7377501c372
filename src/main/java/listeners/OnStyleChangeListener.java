package listeners;

/**
 * A value picked in a style picker (a size, an option or a colour index).
 */
public interface OnStyleChangeListener {
    void onStyleChanged(int value);
}
