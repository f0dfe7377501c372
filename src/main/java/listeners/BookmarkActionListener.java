package listeners;

/**
 * A tapped or long-pressed row of a bookmark list. A long press gives the position whose values
 * are shown and the position the row holds in the list.
 */
public interface BookmarkActionListener {
    void onItemClick(int position);

    void onItemLongClick(int visualPosition, int actualPosition);
}
