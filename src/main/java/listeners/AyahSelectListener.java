package listeners;

/**
 * A chosen position: surah and ayah, or juz and row / page and 1 where a list opens those.
 */
public interface AyahSelectListener {
    void onAyahSelected(int surah, int ayah);
}
