/*
 * Opens MushafActivity through ActivityLauncher or the surah index and checks what it shows and
 * stores. This covers the title and sample text of each page, bookmarks added from the translation
 * sheet and removed in the drawer, and read dates written in batches and flushed on pause. It also
 * covers the translation sheet's path to tafsir and the settings screen's mushaf type, font and
 * Latin switch. Before every test the databases are copied and the session is marked ready. The
 * helpers reach the pager and drawer through the activity's binding field, map a page to pager
 * position 604 minus the page, and find page fragments by their page argument.
 */
package com.pro.line.quran.page;

import static com.pro.line.quran.TestScreens.field;
import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.database.ProgressDao;
import app.quran.QuranPreferences;
import app.reader.ui.ActivityLauncher;
import app.ui.binding.MainDrawerBinding;
import bookmark.JaltelorEntry;
import bookmark.QuranPageFragment;
import com.pro.line.quran.R;
import com.pro.line.quran.TestScreens;
import com.pro.line.quran.customviews.SwitchButton;
import com.pro.line.quran.daftarsurah.DaftarSurahActivity;

/** The mushaf as the index opens it: its pages, bookmarks and read dates, the translation sheet, its settings. */
@RunWith(RobolectricTestRunner.class)
public class MushafTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test starts from the same copied databases, so bookmarks and read dates from one
        // test do not leak into the next.
        TestScreens.copyDatabases();
        // The home screen sets this on the way to the index; the mushaf then saves its page on leaving.
        new QuranPreferences(app).setSessionReady(true);
    }

    private static ActivityController<MushafActivity> open(Intent intent) throws Exception {
        ActivityController<MushafActivity> controller = Robolectric.buildActivity(MushafActivity.class, intent).setup();
        // One second lets the pager attach its page fragments and load their text.
        settle(1_000);
        return controller;
    }

    private static ActivityController<MushafActivity> openAt(int page) throws Exception {
        ActivityLauncher.openMushaf(TestScreens.host(), page);
        return open(nextStarted(1_000));
    }

    private static MainDrawerBinding binding(MushafActivity activity) throws Exception {
        return field(activity, "binding");
    }

    private static void turnTo(MushafActivity activity, int page) throws Exception {
        // Page 1 is position 603 and page 604 is position 0, so a higher page lies to the left.
        binding(activity).viewPager.setCurrentItem(604 - page);
        settle(300);
    }

    /** The text of the page fragment showing the given page. */
    private static TextView pageText(MushafActivity activity, int page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments the pager keeps attached are found; a page far from the current one
            // returns null.
            if (f instanceof QuranPageFragment && f.requireArguments().getInt("fU4C") == page) {
                return f.requireView().findViewById(R.id.text_view_2);
            }
        }
        return null;
    }

    private static DialogFragment openSheet(MushafActivity activity, int page) throws Exception {
        pageText(activity, page).performClick();
        settle(300);
        // The translation sheet is a DialogFragment shown under the tag "trans" after the tap.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("trans");
    }

    /** Robolectric draws nothing by itself; the drawer slides only while frames are drawn. */
    private static void drawFrames(Activity activity) {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Forty frames, each followed by 20 ms of looper time, cover about 800 ms of drawer
        // animation.
        for (int i = 0; i < 40; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Opens the drawer with its button and shows the given tab (0 read dates, 1 bookmarks); its list. */
    private static ExpandableListView drawerTab(MushafActivity activity, int tab) throws Exception {
        MainDrawerBinding b = binding(activity);
        b.menuButton.performClick();
        drawFrames(activity);
        // The drawer must be fully open before its tab is switched; otherwise the lists are not
        // shown and find returns null.
        assertTrue(b.drawer.isDrawerOpen(8388611));
        b.toolbarPanel.viewPager.setCurrentItem(tab, false);
        settle(300);
        // Only a shown ExpandableListView is returned, which is the one on the selected tab.
        return find(b.toolbarPanel.viewPager, ExpandableListView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search: returns the first shown view of the type, or null if none is found.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first child row of the first group, as a finger on the expanded list would. */
    private static void tapFirstChild(ExpandableListView list) {
        // The list needs a fixed size and a layout pass before getChildAt returns rows.
        list.expandGroup(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(560, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 560, 1200);
        // Position 0 is the expanded group's header, so position 1 is that group's first child.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
    }

    private static List<Integer> pages(Map<String, List<JaltelorEntry>> groups) {
        List<Integer> pages = new ArrayList<>();
        // Flattens every group's entries into one list of pages, keeping the order the map
        // returns.
        for (List<JaltelorEntry> entries : groups.values()) for (JaltelorEntry e : entries) pages.add(e.getPage());
        return pages;
    }

    @Test
    public void pageFromTheIndex_showsItsAyatSurahAndJuz_turningPages() throws Exception {
        // Index -> "Halaman" tab -> Juz 1 -> Halaman 1.
        DaftarSurahActivity index = Robolectric.buildActivity(DaftarSurahActivity.class).setup().get();
        settle(300);
        ViewPager tabs = find(index.findViewById(R.id.fragment_container), ViewPager.class);
        // Tab 2 holds the juz list; its first child row opens page 1.
        tabs.setCurrentItem(2);
        settle(300);
        tapFirstChild(find(tabs.getChildAt(2), ExpandableListView.class));
        Intent intent = nextStarted(1_000);
        // The page travels under extra "fU4C", the same key pageText reads from the fragments'
        // arguments.
        assertEquals(1, intent.getIntExtra("fU4C", 0));

        MushafActivity activity = open(intent).get();
        MainDrawerBinding b = binding(activity);
        assertEquals("AL-FATIHAH, Juz 1", b.titleText.getText().toString());
        String text = pageText(activity, 1).getText().toString();
        assertTrue(text, text.startsWith("نص تجريبي ١:١ ﴿1﴾"));
        assertTrue(text, text.contains("١:٧ ﴿7﴾"));

        // Positions run backwards from the page numbers: the next page is to the left.
        turnTo(activity, 2);
        assertEquals("AL-BAQARAH, Juz 1", b.titleText.getText().toString());
        assertTrue(pageText(activity, 2).getText().toString().startsWith("نص تجريبي ٢:١"));
        turnTo(activity, 604);
        assertEquals("AL-IKHLAS, Juz 30", b.titleText.getText().toString());

        // A page inside a surah: its sample ayat, its surah and juz.
        turnTo(activity, 300);
        assertTrue(pageText(activity, 300).getText().toString().startsWith("نص تجريبي ١٨:٥٩"));
        assertEquals("AL-KAHF, Juz 15", b.titleText.getText().toString());
        // The pager titles pages as "Hal." plus the page number.
        assertEquals("Hal. 300", b.viewPager.getAdapter().getPageTitle(b.viewPager.getCurrentItem()));
    }

    @Test
    public void extrasWithoutAPageOpenPageOne() throws Exception {
        MushafActivity activity = open(new Intent(app, MushafActivity.class).putExtra("other", 3)).get();
        // Position 603 is page 1, the fallback when the extras carry no page.
        assertEquals(603, binding(activity).viewPager.getCurrentItem());
        assertEquals("AL-FATIHAH, Juz 1", binding(activity).titleText.getText().toString());
    }

    @Test
    public void bookmarkFromTheSheet_listedOnceInTheDrawer_tapOpensThePage() throws Exception {
        MushafActivity activity = openAt(2).get();
        MainDrawerBinding b = binding(activity);
        for (int i = 0; i < 2; i++) {
            // The sheet's first button is tapped twice; each tap shows the toast, but the page is
            // stored only once.
            openSheet(activity, 2).requireView().findViewById(R.id.first_button).performClick();
            settle(300);
            assertEquals("Halaman disimpan ke penanda", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of(2), pages(ProgressDao.getBookmarksByJuz(app)));

        // The pager is moved away from page 2 first, so the current position after the tap shows
        // that the bookmark took it back there.
        turnTo(activity, 1);
        ExpandableListView list = drawerTab(activity, 1);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        tapFirstChild(list);
        drawFrames(activity);
        assertFalse(b.drawer.isDrawerOpen(8388611));
        assertEquals(604 - 2, b.viewPager.getCurrentItem());
        assertEquals("AL-BAQARAH, Juz 1", b.titleText.getText().toString());
    }

    @Test
    public void bookmarkLongPressedAndConfirmed_isCleared_emptyMarkShows() throws Exception {
        // Seeds a bookmark on page 3 directly in the database so the drawer has something to
        // remove.
        new app.database.ProgressDbHelper(app).updateBookmark(3, "01-02-24 10:00:00", 1);
        MushafActivity activity = openAt(1).get();
        ExpandableListView list = drawerTab(activity, 1);
        // Long-pressing position 0 asks for confirmation in a dialog tagged "confirm" before
        // anything is deleted.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        settle(300);
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirm");
        assertNotNull("no confirmation asked", confirm);
        confirm.requireView().findViewById(R.id.positive_button).performClick();
        settle(300);
        assertTrue(ProgressDao.getBookmarksByJuz(app).isEmpty());
        // With no bookmarks left, the icon beside the list is shown.
        View empty = ((View) list.getParent()).findViewById(R.id.icon);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void readDates_writtenBySixes_restOnLeaving_listedByJuz_offWhenSwitchedOff() throws Exception {
        ActivityController<MushafActivity> controller = openAt(1);
        MushafActivity activity = controller.get();
        // Opening queues page 1 twice (the pager's first selection and the opening itself).
        turnTo(activity, 2);
        turnTo(activity, 3);
        turnTo(activity, 4);
        assertTrue(ProgressDao.getReadDatesByJuz(app).isEmpty());
        // The sixth queued page writes the batch; page 1's two entries come out as one.
        turnTo(activity, 604);
        assertEquals(List.of(1, 2, 3, 4, 604), pages(ProgressDao.getReadDatesByJuz(app)));
        turnTo(activity, 5);
        assertFalse(pages(ProgressDao.getReadDatesByJuz(app)).contains(5));
        // Pausing writes the partial batch and stores the current page under "mKeyLOPx".
        controller.pause();
        assertTrue(pages(ProgressDao.getReadDatesByJuz(app)).contains(5));
        assertEquals(5, new QuranPreferences(app).getInt("mKeyLOPx", 1));
        controller.resume();

        // The drawer's first tab lists them by juz, each with its date.
        ExpandableListView list = drawerTab(activity, 0);
        assertEquals("Juz 1", list.getExpandableListAdapter().getGroup(0));
        assertEquals("Juz 30", list.getExpandableListAdapter().getGroup(1));
        // Child 0 of group 1 holds page 604 because that page is in juz 30.
        assertEquals(604, ((JaltelorEntry) list.getExpandableListAdapter().getChild(1, 0)).getPage());
        controller.pause().stop().destroy();

        // With "record progress" off nothing is queued.
        ProgressDao.clearReadDateByJuz(app, 1);
        new QuranPreferences(app).setBoolean("iJ0l82pS", false);
        controller = openAt(2);
        controller.pause();
        assertFalse(pages(ProgressDao.getReadDatesByJuz(app)).contains(2));
    }

    @Test
    public void translationSheet_rowsShowTheTranslation_tapOpensItsTafsir() throws Exception {
        MushafActivity activity = openAt(1).get();
        DialogFragment sheet = openSheet(activity, 1);
        assertEquals("Kemenag th. 1990", ((TextView) sheet.requireView().findViewById(R.id.title_text_15)).getText().toString());
        RecyclerView rows = sheet.requireView().findViewById(R.id.recycler_view);
        // One row per ayah on page 1's sample data: seven rows.
        assertEquals(7, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(1);
        assertEquals("1:2", ((TextView) row.findViewById(R.id.number_text)).getText().toString());
        assertEquals("[contoh] Terjemahan Kemenag 1990 1:2", ((TextView) row.findViewById(R.id.content_text)).getText().toString());

        row.performClick();
        Intent tafsir = nextStarted(500);
        assertEquals(com.pro.line.quran.tafsir.TafsirActivity.class.getName(), tafsir.getComponent().getClassName());
        // The tafsir extras carry the tapped row's numbers, 1 and 2, matching its "1:2".
        assertEquals(1, tafsir.getIntExtra("tU6Y", 0));
        assertEquals(2, tafsir.getIntExtra("yX8Q", 0));
        settle(300);
        // Opening the tafsir also dismisses the sheet.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    @Test
    public void settings_mushafTypeAndFontStoredAndShown_backReopensTheMushafInThem() throws Exception {
        ActivityController<MushafActivity> controller = openAt(2);
        binding(controller.get()).searchButton.performClick();
        Intent intent = nextStarted(500);
        assertEquals(SettingsMushafActivity.class.getName(), intent.getComponent().getClassName());
        // Leaving for the settings stores the current page, which back then reopens.
        assertEquals(2, new QuranPreferences(app).getInt("mKeyLOPx", 1));

        SettingsMushafActivity settings = Robolectric.buildActivity(SettingsMushafActivity.class, intent).setup().get();
        TextView font = settings.findViewById(R.id.third_label);
        TextView type = settings.findViewById(R.id.fourth_label);
        assertEquals("Lateef", font.getText().toString());
        assertEquals("Kemenag RI", type.getText().toString());

        // Mushaf type: Madinah, which uses the Uthmanic font and has no Latin.
        settings.findViewById(R.id.section_four).performClick();
        settle(300);
        DialogFragment picker = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("u21Bs1b");
        pickRow(picker.requireView(), "Madinah");
        settle(300);
        QuranPreferences prefs = new QuranPreferences(app);
        assertEquals("madinah", prefs.getScript());
        assertEquals("KFGQPC Uthmanic", prefs.getFont());
        assertEquals("Madinah", type.getText().toString());
        // The Latin switch is disabled while Madinah is chosen.
        assertFalse(((SwitchButton) settings.findViewById(R.id.switch_two)).isEnabled());

        // Back reopens the mushaf at the page it left, in the Madinah script.
        settings.getOnBackPressedDispatcher().onBackPressed();
        Intent back = nextStarted(500);
        assertEquals(2, back.getIntExtra("fU4C", 0));
        MushafActivity again = open(back).get();
        // The reopened page shows the Madinah sample text, so the script choice took effect.
        assertTrue(pageText(again, 2).getText().toString().startsWith("نص مدني ٢:١"));
    }

    @Test
    public void settings_fontAndLatinStored_mushafShowsLatinUnderEachAyah() throws Exception {
        SettingsMushafActivity settings = Robolectric.buildActivity(SettingsMushafActivity.class).setup().get();
        // Taps less than a second after the phone's clock starts are taken for double taps.
        settle(1_000);
        settings.findViewById(R.id.section_three).performClick();
        settle(300);
        pickRow(((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("u42Dx7j")).requireView(), "Scheherazade");
        settle(300);
        // Turning on Latin only flips the stored boolean; the script stays indopak.
        settings.findViewById(R.id.panel_two).performClick();
        QuranPreferences prefs = new QuranPreferences(app);
        assertEquals("Scheherazade", prefs.getFont());
        assertEquals("indopak", prefs.getScript());
        assertTrue(prefs.getBoolean("aTmB8e", false));
        assertEquals("Scheherazade", ((TextView) settings.findViewById(R.id.third_label)).getText().toString());
        // The switch's state is read from its private "checked" field.
        assertTrue(field(settings.findViewById(R.id.switch_two), "checked"));

        MushafActivity mushaf = openAt(1).get();
        String text = pageText(mushaf, 1).getText().toString();
        // Each ayah is followed by a line of Latin, so the page starts with the ayah and then its
        // Latin line.
        assertTrue(text, text.startsWith("نص تجريبي ١:١ ﴿1﴾ \n[contoh] latin kemenag 1:1\n"));
    }

    /** Taps the first shown text row of a picker whose text contains part. */
    private static void pickRow(View root, String part) {
        TextView row = TestScreens.findText(root, part);
        // Fails with the part named when no shown row contains it, before the click could throw on
        // null.
        assertNotNull("no row " + part, row);
        row.performClick();
    }
}
