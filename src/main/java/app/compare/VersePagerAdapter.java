/*
 * Supplies one CompareTextFragment page per verse of a single surah. Each page gets the surah, its
 * verse number and the display settings packed into the five-int options array that fragment
 * reads.
 */
package app.compare;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class VersePagerAdapter extends FragmentPagerAdapter {

    private final int surah;
    private final int textSize;
    private final int textColor;
    private final int verseCount;
    private final int highlightColor;

    VersePagerAdapter(FragmentManager fm, int surah, int verseCount, int textSize, int textColor, int highlightColor) {
        // Only the visible page's fragment is moved to the resumed state, while neighbouring pages
        // stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.verseCount = verseCount;
        this.surah = surah;
        this.textSize = textSize;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public int getCount() {
        return verseCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Ayat " + (position + 1);
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Positions are zero-based and verses one-based, so position 0 compares verse 1, and the
        // array order must match how CompareTextFragment indexes options.
        return CompareTextFragment.newInstance(new int[]{surah, position + 1, textSize, textColor, highlightColor});
    }
}
