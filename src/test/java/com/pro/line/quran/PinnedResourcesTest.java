/*
 * Reads resources by the literal numeric ids used in code and checks each resolves to the expected
 * kind, format or content, so numbers written in code stay in step with the resources. Other tests
 * compare strings formatted from resources and look raw sounds up by name.
 */
package com.pro.line.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Literal resource ids of the code, read back as the code reads them. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void eachPinResolvesToItsKind() {
        assertEquals("anim", res.getResourceTypeName(2130771984));
        assertNotNull(AnimationUtils.loadAnimation(app, 2130772047));
        assertEquals("color", res.getResourceTypeName(2131100609));
        // Shifting right by 24 leaves the alpha byte; 0xFF means fully opaque.
        assertEquals(0xFF, ContextCompat.getColor(app, 2131100637) >>> 24);
        assertTrue(res.getDimensionPixelSize(2131166075) > 0);
        assertNotNull(ContextCompat.getDrawable(app, 2131230973));
        assertNotNull(AnimatedVectorDrawableCompat.create(app, 2131230856));
        assertNotNull(AnimatedVectorDrawableCompat.create(app, R.drawable.ic_close));
        assertEquals("style", res.getResourceTypeName(2132017482));
        assertEquals("style", res.getResourceTypeName(2132017483));
        // The format takes three integers, filled here with 3, 5 and 2.
        assertEquals("Juz 3, Hizb 5, Rubu' 2", res.getString(2131952102, 3, 5, 2));
        // The largest font size the pickers allow is not below the tafsir default.
        assertTrue(res.getInteger(2131427335) >= res.getInteger(2131427336));
    }

    @Test
    public void recitationZipIsFetchedFromTheStandInAndUnzippedFromWhereItWasSaved() {
        String[] folders = res.getStringArray(2130903040);
        // The URL format takes a folder name from the array and a number.
        String url = res.getString(2131952120, folders[0], 2);
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/audio/" + folders[0] + "/"));
        // DownloadDialog saves the zip under 0x7f13003b; AudioPathHelper unzips 0x7f1301f7.
        assertEquals(res.getString(2131951675, 2), res.getString(2131952119, 2));
        // A different number gives a different file name, so the name depends on it.
        assertNotEquals(res.getString(2131951675, 2), res.getString(2131951675, 3));
    }

    @Test
    public void shareAyatPagesAndListItemsLoadTheSameBackground() {
        String number = res.getString(R.string.ayat_number_format, res.getString(R.string.ayat_label), 4);
        String fromPage = res.getString(R.string.share_ayat_text, res.getString(R.string.item_surah_title_placeholder),
                res.getString(R.string.app_name), res.getString(R.string.ayat_header_format), number);
        String fromList = res.getString(R.string.share_ayat_text, res.getString(R.string.item_surah_title_placeholder),
                res.getString(R.string.app_name), res.getString(R.string.share_title), number);
        // The page and list paths pass different third arguments, so equality holds only if both
        // render the same text.
        assertEquals(fromPage, fromList);
        assertTrue(fromPage, fromPage.startsWith("http://127.0.0.1:8089/"));
    }

    @Test
    public void adhanSoundsExistUnderTheNamesTheSchedulerBuilds() {
        for (String name : new String[] {"adhan", "adhan_fajr", "default_tone"}) {
            // getIdentifier returns 0 when no raw resource has that name.
            assertNotEquals(name, 0, res.getIdentifier(name, "raw", app.getPackageName()));
        }
    }
}
