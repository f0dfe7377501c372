package listeners;

/**
 * A picked translation, transliteration or tafsir code.
 */
public interface OnTranslationSelectListener {
    void onSelected(String code);
}
