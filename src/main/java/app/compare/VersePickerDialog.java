/*
 * Full-screen dialog that lets the user swipe through the verses of one surah, each page comparing
 * translations. When it closes, it reports a zero-based verse index to an OnStyleChangeListener.
 * onCreate reads the arguments, and onViewCreated builds the header, pager and tab strip and
 * records the visible page in selectedIndex. Both dismissal paths pass selectedIndex minus one to
 * the listener. A popup with a close button can be opened from the header's first button.
 */
package app.compare;

import com.pro.line.quran.R;
import app.quran2.SurahNames;
import app.ui.binding.PagerHeaderBinding;
import listeners.OnStyleChangeListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

public class VersePickerDialog extends DialogFragment {

    private int surah;
    private View popupView;
    private int textSize;
    private int tabColor;
    private Dialog dialog;
    private PopupWindow popupWindow;
    private PagerHeaderBinding binding;
    private OnStyleChangeListener verseListener;
    private boolean showAyatNumbers;
    /**
     * selectedVerse is the one-based verse of the visible page. firstVerse is the verse number
     * tied to the page opened first, and currentVerse is offset from it as pages change.
     */
    private int firstVerse, currentVerse, selectedVerse;
    /**
     * Stays 0 until the user changes page, because the page listener is attached after the initial
     * setCurrentItem, and a 0 here makes the listener receive 0.
     */
    private int selectedIndex = 0;

    /**
     * Needs popupWindow and popupView from onViewCreated. The popup is 540 pixels tall, centred in
     * the anchor's window and focusable, so its close button gets clicks.
     */
    private void showPopup(View view) {
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(540);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        popupWindow.setElevation(10);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        final View.OnClickListener buttonClickListener = this::dismissPopup;
        final View closeButton = popupView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(buttonClickListener);
    }

    private void dismissPopup(@SuppressWarnings("unused") View view) {
        popupWindow.dismiss();
    }

    private void onPopupButtonClick(View view) {
        showPopup(binding.firstButton);
    }

    /**
     * When there is no dialog, dismiss() does not reach onDismiss, so the listener is called here
     * instead; when a dialog exists, onDismiss makes the call. With no listener set, the click
     * does nothing.
     */
    private void onPreviousClick(View view) {
        if (verseListener != null) {
            if (dialog == null) verseListener.onStyleChanged(selectedIndex > 0 ? selectedIndex - 1 : 0);
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Turns the one-based selectedIndex into a zero-based index and keeps 0 at 0. For example,
        // with showAyatNumbers set, swiping to position 4 gives selectedVerse 5, and the listener
        // gets 4.
        if (verseListener != null) verseListener.onStyleChanged(selectedIndex > 0 ? selectedIndex - 1 : 0);
    }

    @NonNull
    public static VersePickerDialog newInstance(boolean showAyatNumber, int surah, int pickedVerse, int firstVerse, int textSize, int textColor) {
        final Bundle args = new Bundle();
        args.putBoolean("aE9F", showAyatNumber);
        args.putInt("tU6Y", surah);
        args.putInt("yX8Q", pickedVerse);
        args.putInt("aT2H", firstVerse);
        args.putInt("aL2A", textSize);
        args.putInt("wC2U", textColor);
        final VersePickerDialog fragment = new VersePickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.verse_translation_full_screen);
        Bundle args = getArguments();
        if (args == null) {
            surah = 1;
            tabColor = Color.GRAY;
            selectedVerse = firstVerse = 1;
            showAyatNumbers = true;
            textSize = 16;
        } else {
            // Each missing key falls back to the same default used when there are no arguments at
            // all.
            showAyatNumbers = args.getBoolean("aE9F", true);
            firstVerse = args.getInt("aT2H", 1);
            selectedVerse = args.getInt("yX8Q", 1);
            surah = args.getInt("tU6Y", 1);
            textSize = args.getInt("aL2A", 16);
            tabColor = args.getInt("wC2U", Color.GRAY);
        }
    }

    public void setOnVerseSelectedListener(OnStyleChangeListener listener) {
        verseListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagerHeaderBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @SuppressLint("InflateParams")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (getDialog() != null) dialog = getDialog();
        super.onViewCreated(view, savedInstanceState);
        final Context context = getContext();
        if (context != null) {
            final int[] ayat = SurahNames.ayahCounts;
            // surah must lie from 1 to the length of the SurahNames arrays. initial is the
            // zero-based page of selectedVerse.
            final int totalAyat = ayat[surah - 1], initial = (selectedVerse - 1);
            currentVerse = firstVerse;
            final String[] names = SurahNames.names;
            final String surahNumber = names[surah - 1], ayahNumber = String.valueOf(ayat[surah - 1]);
            binding.firstText.setText(context.getResources().getString(R.string.surah_info, surahNumber, ayahNumber));
            // The page text and highlight colors come from resources; the color argument only
            // styles the tab strip and the second text view.
            binding.viewPager.setAdapter(new VersePagerAdapter(getChildFragmentManager(), surah, totalAyat, textSize, ContextCompat.getColor(context, R.color.text_color), ContextCompat.getColor(context, R.color.primary_color)));
            binding.viewPager.setCurrentItem(initial);
            binding.tabStrip.setTextColor(tabColor);
            binding.tabStrip.setTabIndicatorColor(tabColor);
            popupWindow = new PopupWindow(context);
            popupView = getLayoutInflater().inflate(R.layout.popup_dialog, null);
            binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectedVerse = position + 1;
                    // Example: with firstVerse 10 and selectedVerse 3, initial is 2. Moving to
                    // position 4 gives currentVerse 12, so without ayat numbers selectedIndex is
                    // 12 and the listener later gets 11.
                    currentVerse = firstVerse + (position - initial);
                    selectedIndex = showAyatNumbers ? selectedVerse : currentVerse;
                }
            });
            final View.OnClickListener buttonClickListener = this::onPopupButtonClick;
            binding.firstButton.setOnClickListener(buttonClickListener);
            binding.secondText.setTextColor(tabColor);
            binding.secondText.setOnClickListener(this::onPreviousClick);
            // Routes the dialog's own dismissal through onDismiss, so closing it by any means
            // reaches the listener.
            if (dialog != null) dialog.setOnDismissListener(this::onDismiss);
        }
    }
}
