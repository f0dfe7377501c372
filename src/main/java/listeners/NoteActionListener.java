package listeners;

/**
 * The actions of a note's row menu: delete the note at a group and child position, or edit or
 * show the ayah it belongs to.
 */
public interface NoteActionListener {
    void onDelete(int groupPosition, int childPosition);

    void onEdit(int surah, int ayat);

    void onShowVerse(int surah, int ayat);
}
