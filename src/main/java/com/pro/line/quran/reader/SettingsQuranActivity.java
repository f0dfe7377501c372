/*
 * Builds the reading settings page. onCreate reads each stored value into a label or switch, then
 * wires rows to picker dialogs and switches to listeners. Every picker follows one pattern: a
 * debounced opener shows a fragment seeded with the current value and themeColor, and the
 * fragment's listener writes the choice and updates the matching label. Four boolean preferences
 * are each bound to a switch and to a row that flips them. The chosen mushaf edition also drives
 * updateMushafColors, which locks switchThree and two rows for "KFGQPC Uthmanic".
 */
package com.pro.line.quran.reader;

import app.reader.ui.ActivityLauncher;

import app.ui.binding.ActivityAdvancedSettingsBinding;

import app.quran.picker.ArabicFontFragment;
import app.quran.picker.ArabicTextSizeFragment;
import app.quran.picker.ContentTypeFragment;
import app.quran.picker.StyleChoiceFragment;
import app.quran.picker.TafsirPickerFragment;
import app.quran.picker.TranscriptionPickerFragment;
import app.quran.picker.TranslationPickerFragment;
import app.quran.picker.TranslationPickerFragment2;
import app.quran.picker.TranslationTextSizeFragment;

import app.quran2.DataArrays;
import app.quran2.LayoutFixer;
import app.quran2.Utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.customviews.SwitchButton;
import com.pro.line.quran.reciter.ReciterListActivity;

/**
 * Settings screen. Each choice is written to preferences at once and its label is refreshed in place.
 * Leaving always reopens the Quran screen.
 */
public class SettingsQuranActivity extends BaseActivity {
  private ActivityAdvancedSettingsBinding binding;
  /**
   * Read from the "aE9F" extra, and true when that extra or all extras are absent. It selects
   * which saved sura and ayah pair the back action reopens.
   */
  private boolean launchedFromReader;
  /**
   * Shared by every dialog opener: an opening at 5000 ms blocks any other opening until 6000 ms.
   * elapsedRealtime is monotonic, so changes to the wall clock do not affect it.
   */
  private long lastClickTime = 0;
  /**
   * Set just before ReciterListActivity starts and cleared in onResume, so the reciter label is
   * reread only after that trip.
   */
  private boolean returnedFromReciter = false;

  @SuppressLint("SetTextI18n")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAdvancedSettingsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    try {
      // A failure here is only logged, so the page is still built.
      LayoutFixer.fixLayout(binding.scrollView, false, true);
    } catch (Exception e) {
      Log.i("LT", "fixLayout Err");
    }

    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    if (extras != null)
      launchedFromReader = extras.getBoolean("aE9F", true);
    else launchedFromReader = true;

    binding.appBar.setBackgroundColor(appBarColor);
    styleToolbarViews(binding.captionOne, binding.backButton);

    binding.switchTwo.setChecked(preferences.getBoolean("fV9DeRq", true));
    binding.switchFour.setChecked(preferences.getBoolean("Jv4RqPh", true));
    binding.switchOne.setChecked(preferences.getBoolean("o9Kig7e4j", false));
    // The stored getLastPage value indexes DataArrays.reciterNames, so it must lie within that
    // array.
    binding.labelFour.setText(DataArrays.reciterNames[preferences.getLastPage()]);
    Utils.setTextColors(textColor, binding.valueOne, binding.valueTwo, binding.valueThree, binding.valueFour);
    styleSwitches(binding.switchThree, binding.switchTwo, binding.switchFour, binding.switchOne);
    binding.rowFour.setOnClickListener(this::openReciterList);

    String translationCode = preferences.getFont();
    // Runs before the switch listeners below are attached, so giving switchThree its initial state
    // writes nothing back to preferences.
    updateMushafColors(translationCode);

    binding.labelSeven.setText(translationCode);
    binding.rowSeven.setOnClickListener(this::showMushafChoiceDialog);

    binding.labelOne.setText(preferences.getArabicFontSize() + " px");
    binding.rowOne.setOnClickListener(this::showFontSizeDialog);

    binding.labelThree.setText(preferences.getTafsirFontSize() + " px");
    binding.rowThree.setOnClickListener(this::showFirstSpacingDialog);

    binding.labelTwo.setText(preferences.getTranslationFontSize() + " px");
    binding.rowTwo.setOnClickListener(this::showSecondSpacingDialog);

    // Any edition other than "KFGQPC Uthmanic" is labeled "Kemenag RI".
    binding.labelNine.setText(translationCode.equals("KFGQPC Uthmanic") ? "Madinah" : "Kemenag RI");
    binding.rowNine.setOnClickListener(this::showMushafDialog);

    binding.labelEight.setText(preferences.getTransliteration().equals("latin_kemenag") ? "Penulisan Kemenag RI" : "Penulisan Biasa");
    binding.rowEight.setOnClickListener(this::showScriptDialog);

    updateTranslationLabel(preferences.getTranslation());
    binding.rowEleven.setOnClickListener(this::showTranslationDialog);

    binding.labelTen.setText(preferences.getTafsirName());
    binding.rowTen.setOnClickListener(this::showFontDialog);

    // Attached after the setChecked calls above, so loading the stored states does not trigger
    // preference writes.
    binding.switchFour.setOnCheckedChangeListener(this::onFirstSwitchChanged);
    binding.switchThree.setOnCheckedChangeListener(this::onSecondSwitchChanged);
    binding.switchTwo.setOnCheckedChangeListener(this::onThirdSwitchChanged);
    binding.switchOne.setOnCheckedChangeListener(this::onFourthSwitchChanged);

    binding.rowFifteen.setOnClickListener(this::onFirstRowClicked);
    binding.rowFourteen.setOnClickListener(this::onSecondRowClicked);
    binding.rowSixteen.setOnClickListener(this::onThirdRowClicked);
    binding.rowThirteen.setOnClickListener(this::onFourthRowClicked);

    // Only mode 4 is shown as "Center"; every other value shows "Normal".
    binding.labelSix.setText(preferences.getMatchMode() == 4 ? "Center" : "Normal");
    binding.rowSix.setOnClickListener(this::showAlignmentDialog);

    binding.labelFive.setText(preferences.getString2("B5yM3iWvs", DataArrays.bookmarkOptions[2]));
    binding.rowFive.setOnClickListener(this::showReciterDialog);

    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        // Both keys default to 1, so with nothing saved the Quran screen opens at sura 1, ayah 1.
        int sura, ayah;
        if (launchedFromReader) {
          sura = preferences.getInt("yTfd7aL1d", 1);
          ayah = preferences.getInt("dF9OknB3w", 1);
        } else {
          sura = preferences.getInt("iM4gWz8h", 1);
          ayah = preferences.getInt("kUy5tF0ja", 1);
        }
        ActivityLauncher.openQuran(SettingsQuranActivity.this, sura, ayah, launchedFromReader);
        // finish removes the settings screen, so it does not stay on the back stack below the
        // Quran screen.
        finish();
        overridePendingTransition(2130772047, 2130772046);
      }
    };
    getOnBackPressedDispatcher().addCallback(this, backCallback);
    // The toolbar button runs the same callback, so both ways out reopen the same position.
    binding.backButton.setOnClickListener(v -> backCallback.handleOnBackPressed());
  }

  @Override
  public void onResume() {
    super.onResume();
    if (returnedFromReciter) {
      binding.labelFour.setText(DataArrays.reciterNames[preferences.getLastPage()]);
      returnedFromReciter = false;
    }
  }

  private void openReciterList(View v) {
    // Unlike the dialog rows, this row is not debounced by lastClickTime.
    returnedFromReciter = true;
    Intent i = new Intent(this, ReciterListActivity.class);
    Bundle b = new Bundle();
    b.putString("AaBbDdGg", "Settings");
    i.putExtras(b);
    startActivity(i);
    overridePendingTransition(2130771984, 2130772042);
  }

  // ─── Switch Styling ───────────────────────────────────────────────────────

  private void styleSwitches(SwitchButton... switches) {
    // In dark theme the checked color comes from a fixed color resource instead of themeColor. All
    // switches share the same background resource.
    int checkedColor = darkTheme ? ContextCompat.getColor(this, 2131099785) : themeColor;
    int bgColor = ContextCompat.getColor(this, 2131100629);
    for (SwitchButton sw : switches) {
      sw.setCheckedColor(checkedColor);
      sw.setBackground(bgColor);
    }
  }

  private void showMushafChoiceDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();
    TranslationPickerFragment2 f2 = TranslationPickerFragment2.newInstance(preferences.getFont(), themeColor);
    f2.show(getSupportFragmentManager(), "u42Dx7j");
    // show only commits a fragment transaction, so the listener set right after it is in place
    // before any selection can arrive.
    f2.setOnSelectListener(this::onMushafSelected);
  }

  private void onMushafSelected(String editionId, String mushafType) {
    // The type comes first, then the edition id.
    preferences.setScriptAndFont(mushafType, editionId);
    binding.labelSeven.setText(editionId);
    binding.labelNine.setText(editionId.equals("KFGQPC Uthmanic") ? "Madinah" : "Kemenag RI");
    updateMushafColors(editionId);
  }

  private void showMushafDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();
    ArabicFontFragment f2 = ArabicFontFragment.newInstance(preferences.getFont(), themeColor);
    f2.show(getSupportFragmentManager(), "u21Bs1b");
    f2.setListener(this::onMushafPreviewSelected);
  }

  private void onMushafPreviewSelected(String editionId, String mushafType) {
    preferences.setScriptAndFont(mushafType, editionId);
    binding.labelSeven.setText(editionId);
    // Unlike onMushafSelected, the label comes from mushafType: only "madinah" gives "Madinah",
    // and anything else gives "Kemenag RI".
    binding.labelNine.setText(mushafType.equals("madinah") ? "Madinah" : "Kemenag RI");
    updateMushafColors(editionId);
  }

  private void updateMushafColors(String editionId) {
    // With a null edition id, the switch and rows keep their current state.
    if (editionId == null) return;
    int on = ContextCompat.getColor(this, 2131100639);
    int off = ContextCompat.getColor(this, 2131100637);
    if (editionId.equals("KFGQPC Uthmanic")) {
      // The listener is detached while the switch is forced off, so the stored "aTmB8e" value is
      // kept and comes back when another edition is chosen.
      binding.switchThree.setOnCheckedChangeListener(null);
      binding.switchThree.setChecked(false);
      binding.switchThree.setOnCheckedChangeListener(this::onSecondSwitchChanged);
      // The disabled rows include rowSeven, which opens showMushafChoiceDialog, so another edition
      // can then be picked only through rowNine.
      binding.switchThree.setEnabled(false);
      binding.rowFifteen.setEnabled(false);
      binding.rowSeven.setEnabled(false);
      binding.captionThree.setTextColor(off);
      binding.captionTwo.setTextColor(off);
      binding.labelSeven.setTextColor(off);
    } else {
      // When the listener is attached, it writes back the value just read, so the preference does
      // not change.
      binding.switchThree.setChecked(preferences.getBoolean("aTmB8e", false));
      binding.switchThree.setEnabled(true);
      binding.rowFifteen.setEnabled(true);
      binding.rowSeven.setEnabled(true);
      binding.captionThree.setTextColor(on);
      binding.captionTwo.setTextColor(on);
      binding.labelSeven.setTextColor(ContextCompat.getColor(this, 2131100638));
    }
  }

  // ─── Script ───────────────────────────────────────────────────────────────

  private void showScriptDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();

    TranscriptionPickerFragment pf = TranscriptionPickerFragment.newInstance(preferences.getTransliteration(), themeColor);
    pf.show(getSupportFragmentManager(), "u21Bs0a");
    pf.setOnSelectListener(this::onScriptChosen);
  }

  private void onScriptChosen(String type) {
    preferences.setString("fcvUjd5q", type);
    // Same mapping as onCreate: only "latin_kemenag" gives the Kemenag label.
    binding.labelEight.setText(type.equals("latin_kemenag") ? "Penulisan Kemenag RI" : "Penulisan Biasa");
  }

  private void showTranslationDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();
    TranslationPickerFragment tf = TranslationPickerFragment.newInstance(preferences.getTranslation(), themeColor);
    tf.show(getSupportFragmentManager(), "u32He4s");
    tf.setListener(this::onTranslationSelected);
  }

  private void onTranslationSelected(String lang, int id) {
    // The id comes first and the language second, the reverse of the listener's parameters.
    preferences.setTranslationSetting(id, lang);
    updateTranslationLabel(lang);
  }

  private void updateTranslationLabel(String lang) {
    // Any code other than the two Indonesian ones, including an unknown one, is labeled "Malay".
    if (lang.equals("indonesia")) {
      binding.labelEleven.setText("Kemenag th. 2002");
    } else if (lang.equals("indonesia_old")) {
      binding.labelEleven.setText("Kemenag th. 1990");
    } else {
      binding.labelEleven.setText("Malay");
    }
  }

  private void showAlignmentDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();
    StyleChoiceFragment sf = StyleChoiceFragment.newInstance(preferences.getMatchMode(), themeColor);
    sf.show(getSupportFragmentManager(), "u73Gs7h");
    sf.setOnSelectListener(this::onAlignmentChanged);
  }

  private void onAlignmentChanged(int val) {
    // Stores the value StyleChoiceFragment returns; 4 is the only value labeled "Center".
    preferences.setInt("lM8RdH", val);
    binding.labelSix.setText(val == 4 ? "Center" : "Normal");
  }

  private void showFontDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();
    TafsirPickerFragment ff = TafsirPickerFragment.newInstance(preferences.getTafsirName(), themeColor);
    ff.show(getSupportFragmentManager(), "u27Xs2c");
    ff.setListener(this::onFontChosen);
  }

  private void onFontChosen(String font) {
    // labelTen was filled from getTafsirName in onCreate and shows the value picked here.
    preferences.setString("uDt1p7vQ", font);
    binding.labelTen.setText(font);
  }

  private void showReciterDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();

    // Uses the same default as onCreate, so the dialog and the label agree when nothing is stored.
    ContentTypeFragment cf = ContentTypeFragment.newInstance(
        preferences.getString2("B5yM3iWvs", DataArrays.bookmarkOptions[2]), themeColor);
    cf.show(getSupportFragmentManager(), "u83Gs7i");
    cf.setListener(this::onReciterChosen);
  }

  private void onReciterChosen(String reciter) {
    preferences.setString("B5yM3iWvs", reciter);
    binding.labelFive.setText(reciter);
  }

  // ─── Arabic Size ──────────────────────────────────────────────────────────

  private void showFontSizeDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();

    ArabicTextSizeFragment af = ArabicTextSizeFragment.newInstance(
        preferences.getFont(), preferences.getArabicFontSize(), themeColor);
    af.show(getSupportFragmentManager(), "t68d2l0");
    af.setListener(this::onFontSizeChosen);
  }

  private void onFontSizeChosen(int size) {
    preferences.setInt("nR3riXQ7NdZ", size);
    // A size of 24 is shown as "24 px", the same format onCreate uses.
    binding.labelOne.setText(size + " px");
  }

  private void showFirstSpacingDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();

    // The two spacing dialogs share TranslationTextSizeFragment. They differ only in the leading 0
    // or 1, the current size they pass, their tag and the key their listener writes.
    TranslationTextSizeFragment tf = TranslationTextSizeFragment.newInstance(
        0, preferences.getTafsirFontSize(), preferences.getTranslation(), themeColor);
    tf.show(getSupportFragmentManager(), "stRv3j0");
    tf.setListener(this::onFirstSpacingChosen);
  }

  private void onFirstSpacingChosen(int size) {
    preferences.setInt("s2b4JDeOr", size);
    binding.labelThree.setText(size + " px");
  }

  // ─── Text Size ────────────────────────────────────────────────────────────

  private void showSecondSpacingDialog(View v) {
    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
    lastClickTime = SystemClock.elapsedRealtime();

    TranslationTextSizeFragment tf = TranslationTextSizeFragment.newInstance(
        1, preferences.getTranslationFontSize(), preferences.getTranslation(), themeColor);
    tf.show(getSupportFragmentManager(), "stRv3j1");
    tf.setListener(this::onSecondSpacingChosen);
  }

  private void onSecondSpacingChosen(int size) {
    preferences.setInt("q2t4BYi7g", size);
    binding.labelTwo.setText(size + " px");
  }

  // ─── Switch Listeners ─────────────────────────────────────────────────────

  private void onFirstSwitchChanged(SwitchButton sw, boolean checked) {
    // Each switch listener writes under the key onCreate read its state from: switchFour here,
    // switchThree under "aTmB8e", switchTwo under "fV9DeRq" and switchOne under "o9Kig7e4j".
    preferences.setBoolean("Jv4RqPh", checked);
  }

  private void onSecondSwitchChanged(SwitchButton sw, boolean checked) {
    preferences.setBoolean("aTmB8e", checked);
  }

  private void onThirdSwitchChanged(SwitchButton sw, boolean checked) {
    preferences.setBoolean("fV9DeRq", checked);
  }

  private void onFourthSwitchChanged(SwitchButton sw, boolean checked) {
    preferences.setBoolean("o9Kig7e4j", checked);
  }

  // ─── Row Click → Toggle Switch ────────────────────────────────────────────

  private void onFirstRowClicked(View v) {
    // Each row handler reads with the same default as onCreate, stores the negation and moves the
    // switch to match. For example, a stored true becomes false and the switch unchecks.
    boolean val = preferences.getBoolean("aTmB8e", false);
    preferences.setBoolean("aTmB8e", !val);
    // updateMushafColors disables rowFifteen for "KFGQPC Uthmanic", so this flip runs only for
    // other editions.
    binding.switchThree.setChecked(!val);
  }

  private void onSecondRowClicked(View v) {
    boolean val = preferences.getBoolean("fV9DeRq", true);
    preferences.setBoolean("fV9DeRq", !val);
    binding.switchTwo.setChecked(!val);
  }

  private void onThirdRowClicked(View v) {
    boolean val = preferences.getBoolean("Jv4RqPh", true);
    preferences.setBoolean("Jv4RqPh", !val);
    binding.switchFour.setChecked(!val);
  }

  private void onFourthRowClicked(View v) {
    boolean val = preferences.getBoolean("o9Kig7e4j", false);
    preferences.setBoolean("o9Kig7e4j", !val);
    binding.switchOne.setChecked(!val);
  }
}
