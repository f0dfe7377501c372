package listeners;

/**
 * The two answers of a confirm dialog (ConfirmDialog and the screens' own confirm popups).
 */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
