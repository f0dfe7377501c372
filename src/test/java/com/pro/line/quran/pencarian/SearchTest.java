/*
 * Drives the search screen end to end under Robolectric. Each test starts from the home screen
 * with freshly copied databases. It types a query, fires the keyboard search action and then
 * inspects the fragment that lands in the current tab's placeholder container. Results are counted
 * through that fragment's RecyclerView, which the helpers find by walking the view tree and force
 * through a layout pass. Saved searches are read back with UserDataDao.getSearchHistory. The tests
 * pass 1 for the translation tab, 2 for latin and 0 for Arabic. Preferences written before a
 * search change how it matches.
 */
package com.pro.line.quran.pencarian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.R;
import com.pro.line.quran.homescreen.ActivityHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;

import app.database.UserDataDao;
import app.history.HistoryFragment;
import app.quran.QuranPreferences;
import app.quran2.SwipeCallback;
import app.quran3.VerseListFragment;
import latinresult.LatinResultFragment;
import model.Verse;
import translationresult.TranslationResultFragment;

/** The search screen from the home screen: translation, latin and Arabic searches and their history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Robolectric's application, shared by the asset copy, the started-intent checks and the DAO
     * reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in openFromHome before every test, so each test gets its own SearchActivity.
     */
    private SearchActivity screen;

    @Before
    public void openFromHome() throws Exception {
        // Both bundled databases are copied from assets to their database paths before any
        // activity opens. FileOutputStream truncates whatever file was already there.
        for (String name : new String[]{"alquran_database.db", "data_user.db"}) {
            File file = app.getDatabasePath(name);
            // getDatabasePath can point into a directory that does not exist yet. Without mkdirs,
            // the FileOutputStream would throw FileNotFoundException.
            file.getParentFile().mkdirs();
            try (InputStream in = app.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
        }
        // Reaches search the way a user would. The home search button must start SearchActivity,
        // and the intent it fires is the one that builds the activity under test, so the home
        // screen's extras are carried along.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.home_search).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Submits the query as the keyboard's search key would. Idling the main looper runs posted
     * work, such as a committed fragment transaction, before shown() looks for the result.
     */
    private void search(String query) {
        EditText field = screen.findViewById(R.id.searchView);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(Fragment fragment) {
        // Takes the first RecyclerView under the fragment's view and lays it out at 720 px wide by
        // up to 4000 px tall. Without this pass it has no laid-out children, and
        // findViewHolderForAdapterPosition returns null.
        RecyclerView list = (RecyclerView) find(fragment.getView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * Depth-first: the view itself is checked before its children, which are checked in child
     * order. Returns null when nothing under the view matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The fragment now in the given container, or null when none has been added or it was popped.
     */
    private Fragment shown(int container) {
        return screen.getSupportFragmentManager().findFragmentById(container);
    }

    /** The tab's own fragment in the pager: the past searches of that tab. */
    private VerseListFragment tab(Class<? extends VerseListFragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Exact class comparison, so a subclass of the requested type is skipped; the first
            // match in the manager's list wins.
            if (f.getClass() == type) return (VerseListFragment) f;
        }
        return null;
    }

    @Test
    public void translationResultsHighlightOpenTheReaderAndAreSavedToHistory() {
        // The first result row is exercised: tapping its text must leave exactly one
        // ForegroundColorSpan, and tapping its action view must start another activity.
        search("Terjemahan Kemenag");
        Fragment results = shown(R.id.searchPlaceHolder);
        assertTrue(results instanceof TranslationResultFragment);
        RecyclerView rows = list(results);
        assertEquals(6236, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        TextView text = first.findViewById(R.id.history_text_view);
        text.performClick();
        // The cast requires the row text to be a Spanned after the click.
        Spanned marked = (Spanned) text.getText();
        assertEquals(1, marked.getSpans(0, marked.length(), ForegroundColorSpan.class).length);
        first.findViewById(R.id.history_action_view).performClick();
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertNotNull(reader);
        // The saved entry holds the query text and the result count, so its word count equals the
        // adapter count asserted above.
        List<Verse> history = UserDataDao.getSearchHistory(app, 1);
        assertEquals("Terjemahan Kemenag", history.get(0).getText());
        assertEquals(6236, history.get(0).getWordCount());
    }

    @Test
    public void emptyQueryDoesNothingAndLatinLettersOnlyPassTheTranslationTab() {
        // An empty query adds no fragment. A word followed by a digit shows the usePhrase toast on
        // this tab and also leaves the placeholder empty.
        search("");
        assertNull(shown(R.id.searchPlaceHolder));
        search("sabar 2");
        assertEquals(app.getString(R.string.usePhrase), ShadowToast.getTextOfLatestToast());
        assertNull(shown(R.id.searchPlaceHolder));
    }

    @Test
    public void oneKeywordMatchesThePhraseAndTheFilterChangesTheColumn() {
        // Preference wE9L is set to one_keyword before searching. With it, the words in reversed
        // order find no rows while the original order matches.
        new QuranPreferences(app).setString("wE9L", "one_keyword");
        search("Kemenag Terjemahan");
        assertEquals(0, list(shown(R.id.searchPlaceHolder)).getAdapter().getItemCount());
        // A search with no rows is not written to history.
        assertTrue(UserDataDao.getSearchHistory(app, 1).isEmpty());
        search("Terjemahan Kemenag");
        assertEquals(6236, list(shown(R.id.searchPlaceHolder)).getAdapter().getItemCount());
        // The filter popup's third entry: the Malay translation, which has no "Kemenag".
        screen.findViewById(R.id.menuButton).performClick();
        // Clicks the last child of the popup's content view, so the entry order of that menu
        // matters to this test.
        android.view.ViewGroup menu = (android.view.ViewGroup) shadowOf(app)
                .getLatestPopupWindow().getContentView();
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is stored as the translation preference, and the open result list now shows
        // zero rows.
        assertEquals("melayu", new QuranPreferences(app).getTranslation());
        assertEquals(0, list(shown(R.id.searchPlaceHolder)).getAdapter().getItemCount());
    }

    @Test
    public void latinAndArabicTabsSearchTheirOwnText() {
        // Page 1 is the latin tab and page 2 the Arabic tab. Each has its own placeholder,
        // searchPlaceHolder1 and searchPlaceHolder2.
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        search("latin kemenag");
        Fragment latin = shown(R.id.searchPlaceHolder1);
        assertTrue(latin instanceof LatinResultFragment);
        assertEquals(6236, list(latin).getAdapter().getItemCount());
        // Latin searches go to history 2 with translation option latin_kemenag.
        assertEquals("latin_kemenag", UserDataDao.getSearchHistory(app, 2).get(0).getTranslationOption());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        search("pencarian");
        // On the Arabic tab a lone word is rejected with the usePhrase toast. A word plus a
        // reference such as 1:1 opens a one-row HistoryFragment saved to history 0 with option NA.
        assertEquals(app.getString(R.string.usePhrase), ShadowToast.getTextOfLatestToast());
        search("pencarian 1:1");
        Fragment arabic = shown(R.id.searchPlaceHolder2);
        // Exact class comparison, so a subclass of HistoryFragment would fail here.
        assertTrue(arabic.getClass() == HistoryFragment.class);
        assertEquals(1, list(arabic).getAdapter().getItemCount());
        assertEquals("NA", UserDataDao.getSearchHistory(app, 0).get(0).getTranslationOption());
    }

    @Test
    public void historyOpensAPastSearchAndSwipeDeletesIt() throws Exception {
        search("Terjemahan Kemenag");
        // Back removes the result from the placeholder and exposes the translation tab's own list,
        // which holds the one search just saved.
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(R.id.searchPlaceHolder));
        VerseListFragment tab = tab(translation.TranslationSearchFragment.class);
        RecyclerView rows = list(tab);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The history list is expected to carry two item decorations.
        assertEquals(2, rows.getItemDecorationCount());
        // Tapping a history row reruns that search into the placeholder.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(R.id.searchPlaceHolder) instanceof TranslationResultFragment);
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        rows = list(tab);
        // swipeHelper is private in VerseListFragment, so it is reached by reflection. Calling
        // onSwiped directly skips the touch gesture. A left swipe must empty both the adapter and
        // the stored history.
        Field helper = VerseListFragment.class.getDeclaredField("swipeHelper");
        helper.setAccessible(true);
        ((SwipeCallback) helper.get(tab)).onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(UserDataDao.getSearchHistory(app, 1).isEmpty());
    }
}
