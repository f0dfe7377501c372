/*
 * Shows three kinds of UI from one stored Context: a verse location dialog, a save or notes action
 * dialog, and a full-screen loading popup that dismissPopup can close later. Both dialog methods
 * return early when the FragmentManager is null or its state is already saved. Each attaches its
 * listener after show(). The listeners capture the method's parameters and locals, so later clicks
 * use the values from the time of the call. The verse dialog gets a seven-int array built here
 * from QuranQueries.getAyatLocation; VerseBookmarkDialog reads that array by position.
 */
package app.quran.ui;

import app.ayat.AyatActionDialog;
import app.database.BookmarkRepository;
import app.database.QuranQueries;
import app.database.TafsirDao;
import app.quran.AppUtils;
import app.quran.LayoutConfig;
import app.quran2.Utils;
import app.reader.ui.ActivityLauncher;
import app.quran.listeners.AyatSelectionListener;
import app.quran.listeners.VerseBookmarkListener;
import app.ui.binding.ProgressItemBinding;
import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

public class DialogHelper {
  private final Context context;
  
  public DialogHelper(Context context) {
    this.context = context;
  }
  
  /**
   * Accepts the null that showLoadingPopup returns on failure. A second call, or a call on a popup
   * already hidden, does nothing.
   */
  public void dismissPopup(PopupWindow popup) {
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
    }
  }
  
  public void showVerseDialog(final FragmentManager fragmentManager,
                              final int surah, final int ayat, int color) {
    
    // show() commits a fragment transaction, and Android rejects that once state is saved, so the
    // method returns without showing anything.
    if (fragmentManager == null || fragmentManager.isStateSaved()) return;
    
    // The lookup result is read at indices 0 through 4, so it must hold at least five values.
    // Index 2 is passed through to the dialog as its position 4.
    int[] locationData = QuranQueries.getAyatLocation(context, surah, ayat);
    int page = locationData[0];
    int juz = locationData[1];
    int numQuarters = locationData[3];
    int actualQuarter = locationData[4];
    
    // Positions are surah, ayat, page, juz, location[2], location[3] and tint. VerseBookmarkDialog
    // reads [0] and [1] as the title, [2] as the page line, [3] to [5] as the formatted line and
    // [6] as the tint.
    VerseBookmarkDialog dialog = VerseBookmarkDialog.newInstance(
      new int[]{surah, ayat, page, juz, locationData[2], numQuarters, color}
    );
    dialog.show(fragmentManager, "sdRtf");
    dialog.setListener(
      new VerseBookmarkListener() {
        @Override
        public void onSurahClicked() {
          // The dismiss is skipped once state is saved, but the screen below is opened either way.
          // The same holds for all three handlers.
          if (!fragmentManager.isStateSaved()) {
            dialog.dismiss();
          }
          ActivityLauncher.openQuran(context, surah, ayat, true);
        }
        
        @Override
        public void onAyatClicked() {
          if (!fragmentManager.isStateSaved()) {
            dialog.dismiss();
          }
          // Unlike onSurahClicked, this opens by juz and location[4] with the flag set to false,
          // not by surah and ayat with true.
          ActivityLauncher.openQuran(context, juz, actualQuarter, false);
        }
        
        @Override
        public void onPageClicked() {
          if (!fragmentManager.isStateSaved()) {
            dialog.dismiss();
          }
          ActivityLauncher.openMushaf(context, page);
        }
      }
    );
  }
  
  /**
   * Any exception during inflation or setup yields null, so callers must check the result before
   * using it.
   */
  public PopupWindow showLoadingPopup(View parent, int progressColor, String surahPage) {
    try {
      ProgressItemBinding progressBinding = ProgressItemBinding.inflate(LayoutInflater.from(context));
      
      PopupWindow popup = new PopupWindow(
        progressBinding.getRoot(), 
        ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.MATCH_PARENT
      );
      
      popup.setFocusable(true);
      popup.setOutsideTouchable(false);
      popup.setAnimationStyle(2132017483);
      
      // With a null parent the popup is still built and returned, but it is never shown.
      if (parent != null) {
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
      }
      
      progressBinding.statusText.setText(surahPage);
      progressBinding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressColor));
      
      Utils.dimBackground(popup);
      
      return popup;
    } catch (Exception ignored) {
      return null;
    }
  }
  
  public void showBookmarkDialog(final FragmentManager fragmentManager, int surah, int ayat, int tintColor, int titleColor, String bookmarkSource) {
    // The dialog is created before the guard, so on an early return the instance is simply
    // dropped.
    AyatActionDialog dialog = AyatActionDialog.newInstance(surah, ayat, tintColor, titleColor);
    
    if (fragmentManager == null || fragmentManager.isStateSaved()) return;
    
    dialog.show(fragmentManager, "d0YjQs");
    dialog.setListener(
      new AyatSelectionListener() {
        @Override
        public void onSaveSelected(int selectedSurah, int selectedAyat) {
          // bookmarkSource picks the store. "home" and "surah" share the ayat insert, "juz" looks
          // up the location again to pass juz (index 1) and index 4, and "tafsir" writes a tafsir
          // bookmark. Any other value saves nothing. A null value makes the String switch throw
          // NullPointerException.
          switch (bookmarkSource) {
            case "home":
            case "surah":
              BookmarkRepository.insertAyatBookmark(
                context, selectedSurah, selectedAyat, AppUtils.currentTimestamp(), "N", "Ditambahkan ke penanda surah", 2
              );
              break;
            case "juz":
              int[] juzLocationData = QuranQueries.getAyatLocation(context, selectedSurah, selectedAyat);
              BookmarkRepository.insertJuzBookmark(
                context, new int[]{selectedSurah, selectedAyat, juzLocationData[1], juzLocationData[4], 2}, 
                AppUtils.currentTimestamp(), "N", true
              );
              break;
            case "tafsir":
              TafsirDao.saveTafsirBookmark(
                context, selectedSurah, selectedAyat, AppUtils.currentTimestamp(), "N", 2, true
              );
              break;
          }
          // The event goes out after every save, including one where no case matched. Saving does
          // not dismiss the dialog.
          LayoutConfig event = new LayoutConfig();
          event.setName("kS1O");
          EventBus.getDefault().post(event);
        }
        
        @Override
        public void onNotesSelected(int selectedSurah, int selectedAyat) {
          // Notes, unlike save, close the dialog first (when state allows) and then open the notes
          // screen.
          if (!fragmentManager.isStateSaved()) {
            dialog.dismiss();
          }
          ActivityLauncher.openNewNotes(
            context, selectedSurah, selectedAyat, false, false
          );
        }
      });
  }
}
