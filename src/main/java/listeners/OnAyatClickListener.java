package listeners;

/**
 * A tapped ayah reference: surah and ayah.
 */
public interface OnAyatClickListener {
    void onAyatClick(int surah, int ayah);
}
