package ayatlist;

/** Told which background of the list was picked. */
public interface AyatEditorListener {
  void onPageSelected(int position);
}
