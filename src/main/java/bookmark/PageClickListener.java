package bookmark;

/**
 * A tap on a mushaf page (QuranPageFragment), with its page number 1..604.
 */
public interface PageClickListener {
    void onPageClick(int page);
}
