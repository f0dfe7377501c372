/*
 * Follows the tafsir's toolbar to SettingsActivity and checks its stored settings. The size text
 * rises by one px per + press in the dialog, a switch and a radio choice made on one instance show
 * on a fresh one, and its back button starts the reader. TestScreens supplies the database copy,
 * the host activity, nextStarted and settle.
 */
package com.pro.line.quran.tafsir;

import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.reader.ui.ActivityLauncher;
import com.pro.line.quran.R;
import com.pro.line.quran.TestScreens;
import com.pro.line.quran.reader.AlQuranActivity;

/** The tafsir settings, opened from the tafsir's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void flagsAreStoredAndShownOnReturn_backOpensTheReader() throws Exception {
        TestScreens.copyDatabases();
        // openTafsir starts TafsirActivity from the test host, and nextStarted returns that intent
        // so the activity can be built from it.
        ActivityLauncher.openTafsir(TestScreens.host(), 1, 1, true);
        TafsirActivity tafsir = Robolectric.buildActivity(TafsirActivity.class, nextStarted(1_000)).setup().get();
        settle(500);
        tafsir.findViewById(R.id.back).performClick();
        Intent opened = nextStarted(1_000);
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        // The tafsir finishes as settings opens, so back from settings later starts the reader
        // instead of returning to it.
        assertTrue(tafsir.isFinishing());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        // 16 px is the size before any change.
        assertEquals("16 px", ((TextView) settings.findViewById(R.id.title_text)).getText().toString());
        // The size dialog opens at the size saved last, so each + adds to it.
        for (String size : new String[]{"17 px", "18 px"}) {
            settings.findViewById(R.id.header_layout).performClick();
            settle(100);
            // Looked up by its fragment tag each round, once the click has opened it.
            DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("stRv3j2");
            dialog.requireView().findViewById(R.id.first_button_3).performClick();
            // Dismissing after the + press lets the screen show the saved size. The next round's
            // dialog starts from it, so 16 becomes 17 and then 18.
            dialog.dismiss();
            settle(100);
            assertEquals(size, ((TextView) settings.findViewById(R.id.title_text)).getText().toString());
        }
        // switch_third's state is read from its checked field through TestScreens.field.
        assertTrue(TestScreens.<Boolean>field(settings.findViewById(R.id.switch_third), "checked"));
        // Clicking row_three flips the switch, which the fresh instance below must show as off.
        settings.findViewById(R.id.row_three).performClick();
        ((android.widget.RadioButton) settings.findViewById(R.id.radio_first)).setChecked(true);

        // A new instance built without an intent reads the stored values. The first instance was
        // never paused, so both changes must have been saved as they were made.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(TestScreens.<Boolean>field(again.findViewById(R.id.switch_third), "checked"));
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.radio_first)).isChecked());

        again.findViewById(R.id.back_button).performClick();
        // Back starts the reader and finishes settings.
        assertEquals(AlQuranActivity.class.getName(), nextStarted(1_000).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
