package listeners;

/**
 * Taps on a reciter row of ReciterListAdapter, by row index (the index into
 * DataArrays.reciterNames): the row itself, or its details button.
 */
public interface ReciterListener {
    void onReciterChosen(int position);

    void onReciterDetails(int position);
}
