package com.pro.line.quran.indextematik;

import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The thematic index, as home's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class IndexTematikTest {

    @Test
    public void topicsListed() throws Exception {
        IndexTematikActivity activity = Robolectric.buildActivity(IndexTematikActivity.class).setup().get();
        settle(500);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Al Qur'an, Taurat dan Injil"));
    }
}
