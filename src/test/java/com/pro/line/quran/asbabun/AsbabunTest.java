package com.pro.line.quran.asbabun;

import static com.pro.line.quran.TestScreens.field;
import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.jaltelor.HadithGradeTable;
import app.reader.ui.ActivityLauncher;
import com.pro.line.quran.TestScreens;

/** Asbabun nuzul of an ayah, from the reader's ayah action. */
@RunWith(RobolectricTestRunner.class)
public class AsbabunTest {

    @Test
    public void pageOfTheAyahWithItsGrade_drawerJumps_shareSendsTheText() throws Exception {
        TestScreens.copyDatabases();
        ActivityLauncher.openAsbabun(TestScreens.host(), 112, 1, "surah");
        AsbabunActivity activity = Robolectric.buildActivity(AsbabunActivity.class, nextStarted(1_000)).setup().get();
        settle(800);
        Object binding = field(activity, "binding");
        ViewPager pager = field(binding, "viewPager");
        assertEquals(1, pager.getCurrentItem());
        View root = activity.getWindow().getDecorView();
        // The page shows the asset text and the grade row of its entry.
        assertNotNull(findText(root, "asbabun nuzul ayat 112:1"));
        assertNotNull(findText(root, HadithGradeTable.gradeRows[1][2]));

        // The drawer lists the entries by surah; picking one moves the pager once it closes.
        Object drawer = field(binding, "toolbar");
        ExpandableListView list = field(drawer, "listView");
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        DrawerLayout drawerLayout = field(binding, "drawerLayout");
        drawerLayout.openDrawer(GravityCompat.START, false);
        settle(100);
        list.expandGroup(0);
        settle(100);
        list.performItemClick(list.getChildAt(1), 1, 0);
        // The slide animation does not run without drawing; its end is reached at once.
        drawerLayout.closeDrawer(GravityCompat.START, false);
        settle(100);
        assertEquals(0, pager.getCurrentItem());
        // Closed without a pick, the drawer leaves the page being read.
        pager.setCurrentItem(1);
        drawerLayout.openDrawer(GravityCompat.START, false);
        settle(100);
        drawerLayout.closeDrawer(GravityCompat.START, false);
        settle(100);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);

        ((View) field(binding, "searchButton")).performClick();
        String shared = TestScreens.sharedText(nextStarted(1_000));
        assertTrue(shared, shared.startsWith("Asbabun Nuzul\nAl-Baqarah ayat 6"));
    }
}
