package listeners;

/**
 * The rows of an ayah's options sheet (CounterSheet), in its order, and the change of its repeat
 * count; the reader (AlQuranActivity) answers them.
 */
public interface AyahOptionsListener {
    void onCopy();

    void onAddToFolder();

    void onBookmark();

    void onPlay();

    void onNote();

    void onShare();

    void onRepeatCountChanged(int count);
}
