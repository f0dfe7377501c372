package listeners;

/**
 * The page a tab host switched to.
 */
public interface PageChangeListener {
    void onPageChanged(int position);
}
