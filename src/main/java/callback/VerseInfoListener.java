package callback;

/**
 * The rows of VerseInfoSheet, one callback each.
 */
public interface VerseInfoListener {
    void onNote();

    void onCopy();

    void onShare();

    void onBookmark();
}
