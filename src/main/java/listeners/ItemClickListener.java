package listeners;

/**
 * A tapped row of a list, by position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
