package listeners;

/**
 * A tagged ayah of the category list, by group and child position: tapped, asked to be deleted,
 * or asked for its options.
 */
public interface BookmarkItemListener {
    void onChildClick(int groupPosition, int childPosition);

    void onChildDeleteRequested(int groupPosition, int childPosition);

    void onChildOptionsRequested(int groupPosition, int childPosition);
}
