/*
 * Feeds a ViewPager2 with three palette pages: each position becomes the selectedIndex of a new
 * PaletteFragment, and every page gets the same colors and labels arrays.
 */
package app.palette;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Adapter of the palette viewpager.
 */
public class PalettePagerAdapter extends FragmentStateAdapter {

    private final int[] colors;
    private final String[] labels;

    /**
     * Constructor of the PalettePagerAdapter class.
     */
    public PalettePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int[] colors, String[] labels) {
        super(fragmentManager, lifecycle);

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
    public int getItemCount() {
        // Fixed page count, so only positions 0 to 2 reach createFragment and index the row tables
        // read by PaletteFragment.
        return 3;
    }
}
