package listeners;

/**
 * The taps on one ayah row of the reader (AyahListAdapter), by adapter position; the reader page
 * (PageListFragment) answers them.
 */
public interface AyahDataSource {
    void onAddBookmark(int position);

    void onBookmarkRequested(int position);

    void onCopyRequested(int position);

    void onItemAction(int position);

    void onNoteRequested(int position);

    void onHighlightRequested(int position);

    void onShareRequested(int position);

    void onOptionsRequested(int position);

    void onDetailsRequested(int position);

    void onPositionChanged(int surah, int ayah, int position);

    void onMarkRequested(int position);

    void onShowTooltip(int position);
}
