package com.pro.line.quran.doa;

import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doa screen, as the surah index's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class DoaTest {

    @Test
    public void threePagesOfPrayers() throws Exception {
        DoaActivity activity = Robolectric.buildActivity(DoaActivity.class).setup().get();
        settle(500);
        View root = activity.getWindow().getDecorView();
        assertNotNull(findText(root, "Para Nabi"));
        assertNotNull(findText(root, "Lainnya"));
        assertNotNull(findText(root, "Nabi Adam memohon ampunan Allah"));
    }
}
