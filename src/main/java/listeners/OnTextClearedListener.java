package listeners;

/** Told when the user empties a search field with its clear icon. */
public interface OnTextClearedListener {
    void onTextCleared();
}
