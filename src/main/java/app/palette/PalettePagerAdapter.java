package app.palette;

import pager.FragmentPageAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.i_2;

/**
 * Adapter of the palette viewpager.
 */
public class PalettePagerAdapter extends FragmentPageAdapter {

    private final int[] colors;
    private final String[] labels;

    /**
     * Constructor of the PalettePagerAdapter class.
     */
    public PalettePagerAdapter(FragmentManager fragmentManager, i_2 lifecycle, int[] colors, String[] labels) {
        super(fragmentManager, lifecycle);

        // The arrays are shared by reference with every page created.
        this.colors = colors;
        this.labels = labels;
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        //@formatter:off
        return PaletteFragment.newInstance(
                position,
                colors,
                labels
        );
        //@formatter:on
    }

    @Override
    public int g() {
        // Fixed at three pages, and each position becomes a selectedIndex, so
        // QuranData.prayerGroups needs at least three groups.
        return 3;
    }
}
