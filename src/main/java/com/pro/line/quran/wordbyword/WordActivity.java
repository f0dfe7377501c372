/*
 * Shows one word from a list at a time, with its root, text, meaning and word breakdown, and below
 * it two tabs filled from getRootWords and getSameWords. onCreate reads the start position from
 * intent extras and the font and edition from preferences, loads the list once, and calls
 * loadVerse. loadVerse binds the current word, then runs the two queries in turn on a background
 * thread; each query posts a main-thread updater that fills its tab. The next and previous buttons
 * move currentIndex only after both updaters have run. While the activity is started, header taps
 * in the list arrive back as EventBus events.
 */
package com.pro.line.quran.wordbyword;

import app.ui.binding.MainPanelBinding;

import app.quran.LayoutConfig;

import database.WordRepository;

import app.reader.ui.ActivityLauncher;

import model.OnWordClickListener;
import model.WordItem;
import model.WordTypes;

import app.quran2.FontLoader;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordActivity extends BaseActivity {
    private WordByWordHelper layoutHelper;
    /**
     * Zero-based position in verses of the word on screen; onCreate derives it from a one-based
     * extra.
     */
    private int currentIndex;
    /**
     * Chooses the kind passed to openKamus: surah when true, juz otherwise.
     */
    private boolean isSurahMode;
    private String fontName, language, translationEdition;
    private MainPanelBinding binding;
    /**
     * Per-word load state. loadVerse resets the Loaded flags and the updaters set them, and
     * together they gate navigation; sameUpdater reads rootEmpty to decide whether to show the
     * second list.
     */
    private boolean rootEmpty, sameEmpty, rootLoaded, sameLoaded;
    private WordRepository dataSource;
    /**
     * The load methods write these on the executor thread, and the updaters and tab switch read
     * them on the main thread; they stay null until the first query returns.
     */
    private ArrayList<WordItem> rootWords, sameWords;
    private ArrayList<WordItem> verses = new ArrayList<>();
    /**
     * loadVerse rebuilds this array because the updaters append the result counts to its entries
     * in place.
     */
    private String[] tabTitles = new String[]{"Kata yang seakar",
            "Kata yang sama"};
    private EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dataSource = new WordRepository(this);
        int surahNumber;
        int verseNumber = 1;

        // Without extras the screen opens at surah 1, verse 1 and the first list entry, in surah
        // mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            surahNumber = bundle.getInt("tU6Y", 1);
            verseNumber = bundle.getInt("yX8Q", 1);
            // The extra is one-based: a value of 3 selects verses.get(2), and the default 1
            // selects the first entry.
            currentIndex = bundle.getInt("aT2H", 1) - 1;
            isSurahMode = bundle.getBoolean("fK0I", true);

        } else {
            surahNumber = 1;
            currentIndex = 0;
            isSurahMode = true;
        }

        language = preferences.getTranslation();
        fontName = preferences.getFont();
        translationEdition = preferences.getScript();
        eventBus = EventBus.getDefault();

        Typeface typeface = FontLoader.load(this, fontName);
        binding.labelTwo.setTypeface(typeface);
        binding.labelOne.setTypeface(typeface);

        // Arabic sizes are 24 for the Uthmanic font and 30 otherwise, with labelOne four points
        // larger (28 or 34); showWordList repeats the same rule for the list rows.
        int fontSize = fontName.equals("KFGQPC Uthmanic") ? 24 : 30;
        binding.labelTwo.setTextSize(fontSize);
        binding.labelOne.setTextSize(fontSize + 4);
        binding.labelTwo.setTextColor(themeColor);
        binding.labelFour.setTextColor(themeColor);

        ColorStateList stateList = ColorStateList.valueOf(themeColor);
        binding.leftButton.setImageTintList(stateList);
        binding.rightButton.setImageTintList(stateList);

        // Back closes the screen with no enter animation and a resource-specified exit animation
        // instead of the default transition.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(0, 2130772043);
            }
        };

        getOnBackPressedDispatcher().addCallback(this, backCallback);
        binding.switchButton.setTabTitles(tabTitles);
        binding.switchButton.setSelectedColor(themeColor);

        layoutHelper = new WordByWordHelper(this);
        // The list loads synchronously and must cover currentIndex, because loadVerse reads
        // verses.get(currentIndex) straight away.
        verses = new WordRepository(this).getWords(translationEdition, surahNumber, verseNumber);
        loadVerse();

        // The left button advances and the right button goes back, which matches the visibility
        // rules in loadVerse.
        binding.leftButton.setOnClickListener(this::onNextClick);
        binding.rightButton.setOnClickListener(this::onPrevClick);
        binding.switchButton.setOnSwitchListener(this::onTabSelected);
    }

    /**
     * Rebinds the screen for verses.get(currentIndex) and restarts both tab queries; onCreate
     * calls it once and every successful navigation calls it again.
     */
    private void loadVerse() {
        // With 5 entries, the left (next) button hides at index 4 and the right (previous) button
        // at index 0; a single entry hides both.
        binding.leftButton.setVisibility(currentIndex == verses.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        binding.rightButton.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);

        // Clearing both flags blocks navigation until this word's two updaters have run.
        rootLoaded = false;
        sameLoaded = false;

        tabTitles = new String[]{"Kata yang seakar", "Kata yang sama"};
        binding.switchButton.setTabTitles(tabTitles);

        // Non-empty lists from the previous word are emptied in place before the new queries
        // replace the references.
        if (rootWords != null && !rootEmpty)
            rootWords.clear();

        if (sameWords != null && !sameEmpty)
            sameWords.clear();

        // The first tab is selected before the counts arrive; rootUpdater moves to the second tab
        // if the root list comes back empty.
        binding.switchButton.setSelectedTab(0);
        WordItem verse = verses.get(currentIndex);

        String verseText = verse.getArabicText();
        String translation = verse.getTranslation();
        String rootWord = verse.getRootWord();
        String relatedLemma = verse.getRelatedLemma();
        int startPos = verse.getStartIndex();
        int endPos = verse.getEndIndex();
        String meaning = verse.getMeaning();
        int infoType = verse.getInfoType();
        int infoPosition = verse.getInfoPosition();
        // The info count and target travel on under the names surahNumber and verseNumber.
        // bindVerse shows them in the info suffix, and openWordInfo uses them to pick the
        // dictionary target.
        int surahNumber = verse.getInfoCount();
        int verseNumber = verse.getInfoTarget();

        bindVerse(
                rootWord,
                verseText,
                translation,
                relatedLemma,
                startPos,
                endPos,
                meaning,
                infoType,
                infoPosition,
                surahNumber,
                verseNumber
        );

        // A single-thread executor runs the two submissions one after the other. When both queries
        // succeed, rootUpdater is therefore queued on the main thread ahead of sameUpdater, which
        // then reads this word's rootEmpty.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        try {
            executor.submit(() -> loadRootWords(verse));
            executor.submit(() -> loadSameWords(verse));
        } catch (NullPointerException | Error e) {
            Log.i("executors", "Error: ", e);
        } finally {
            // shutdown lets both queued tasks finish and only stops the executor from taking new
            // work, so each loadVerse gets its own short-lived thread.
            executor.shutdown();
        }
    }

    /**
     * A root of "-" hides labelOne and labelThree, and a meaning of "-" hides only labelThree;
     * labelTwo, labelFour and the flow layout are always refilled.
     */
    private void bindVerse(String root, String word, String text, String lemma, int startIndex, int endIndex, String meaning, int infoType, int infoPosition, int surahNumber, int verseNumber) {
        // Both labels start hidden and labelOne's old listener is dropped, because the views keep
        // their state from the previous word.
        binding.labelThree.setVisibility(View.GONE);
        binding.labelOne.setVisibility(View.GONE);
        binding.labelOne.setOnClickListener(null);

        if (!root.equals("-")) {
            binding.labelOne.setVisibility(View.VISIBLE);

            if (!meaning.equals("-")) {
                binding.labelThree.setVisibility(View.VISIBLE);

                String infoText = meaning;
                // Example: meaning "m", infoType 2, infoPosition 5 and surahNumber 7 give "m"
                // followed by a small bold line with WordTypes.names[2] and (5/7). Type 0 and the
                // marker meaning get no suffix.
                if (infoType != 0 && !meaning.equals("+klik untuk melihat penjelasan kata+")) {
                    infoText = meaning + "\n\n<small><b>"
                            + WordTypes.names[infoType] + " (" + infoPosition + "/" + surahNumber +
                            ")</b></small>";
                }

                // Light markup becomes HTML: each parenthesised group turns bold, each bracketed
                // group bold italic, and newlines become line breaks, so the suffix's own (5/7) is
                // bolded too.
                String styledText = infoText
                        .replace("(",
                                "<b>(")
                        .replace(")",
                                ")</b>")
                        .replace("[",
                                "<i><b>")
                        .replace("]",
                                "</b></i>")
                        .replace("\n",
                                "<br/>");
                // The overload that takes flags exists from API 24; older versions use the
                // one-argument form.
                Spanned htmlText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(styledText, Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(styledText);
                binding.labelThree.setText(htmlText);
                binding.labelThree.setOnClickListener(view ->
                        onMeaningClick(meaning, surahNumber, verseNumber, view));
                binding.labelOne.setOnClickListener(view ->
                        onTranslationClick(meaning, surahNumber, verseNumber, view));
            }

            // A root of one character or fewer is shown as empty text, though the label stays
            // visible.
            binding.labelOne.setText(root.length() <= 1
                    ? ""
                    : root);

        }
        binding.labelTwo.setText(word);
        binding.labelFour.setText(WordByWordHelper.formatWords(text));

        // Each word in the breakdown opens the helper's popup for the tapped index.
        layoutHelper.showWords(
                binding.flowLayout,
                lemma,
                startIndex,
                endIndex,
                new OnWordClickListener() {
                    @Override
                    public void onWordClick(View view, int index) {
                        layoutHelper.showWordPopup(view, index);
                    }
                });
    }

    /**
     * Taps on the meaning and on the root both lead to openWordInfo, which acts only on the marker
     * meaning.
     */
    private void onMeaningClick(String meaning, int surahNumber, int verseNumber, View view) {
        openWordInfo(meaning, surahNumber, verseNumber);
    }

    private void onTranslationClick(String meaning, int surahNumber, int verseNumber, View view) {
        openWordInfo(meaning, surahNumber, verseNumber);
    }

    /**
     * Moves forward only within bounds and only once both tab queries for the current word have
     * reported back, so taps during loading are ignored.
     */
    private void onNextClick(View view) {
        if (currentIndex < verses.size() - 1 && rootLoaded && sameLoaded) {
            currentIndex++;
            loadVerse();
        }
    }

    /**
     * Mirrors onNextClick for the previous entry.
     */
    private void onPrevClick(View view) {
        if (currentIndex > 0 && rootLoaded && sameLoaded) {
            currentIndex--;
            loadVerse();
        }
    }

    /**
     * Tab 0 shows the root-word list and tab 1 the same-word list; a tab whose query has not
     * returned yet is ignored.
     */
    private void onTabSelected(int selectedTab) {
        if (selectedTab == 0 && rootWords != null)
            showWordList(rootWords);
        else if (selectedTab == 1 && sameWords != null)
            showWordList(sameWords);
    }

    /**
     * Runs on the executor thread; the query result replaces rootWords before the main-thread
     * update is posted.
     */
    private void loadRootWords(WordItem verse) {
        rootWords = dataSource.getRootWords(verse.getRootWord(), translationEdition);
        rootHandler.post(rootUpdater);
    }

    private final Handler rootHandler = new Handler(Looper.getMainLooper());
    // Updates the first tab on the main thread once the root-word query has finished
    private final Runnable rootUpdater = new Runnable() {
        @Override
        public void run() {
            // When the activity is no longer alive the update is skipped and rootLoaded stays
            // false.
            if (isActivityAlive(WordActivity.this)) {
                rootLoaded = true;
                // Appends the count to the reset title, so 12 results show the base text followed
                // by (12).
                tabTitles[0] += " (" + rootWords.size()
                        + ")";

                binding.switchButton.setTabTitles(tabTitles);
                rootEmpty = rootWords.isEmpty();

                // With no root-word results the second tab is selected instead; otherwise the root
                // list is shown under the tab loadVerse already selected.
                if (rootWords.isEmpty())
                    binding.switchButton.setSelectedTab(1);
                else
                    showWordList(rootWords);
            }
        }
    };

    private void loadSameWords(WordItem verse) {
        // The search uses both the word's Arabic text and its root.
        sameWords = dataSource.getSameWords(verse.getArabicText(), verse.getRootWord(), translationEdition);
        sameHandler.post(sameUpdater);
    }

    private final Handler sameHandler = new Handler(Looper.getMainLooper());
    // Updates the second tab on the main thread once the same-word query has finished
    private final Runnable sameUpdater = new Runnable() {
        @Override
        public void run() {
            if (isActivityAlive(WordActivity.this)) {
                sameLoaded = true;
                tabTitles[1] += " (" + sameWords.size() +
                        ")";

                binding.switchButton.setTabTitles(tabTitles);
                sameEmpty = sameWords.isEmpty();

                // The second list appears on its own only when the first came back empty;
                // otherwise it waits for the user to open tab 1.
                if (!sameWords.isEmpty() && rootEmpty)
                    showWordList(sameWords);
            }
        }
    };

    /**
     * Opens the dictionary only for the marker meaning. The target is verseNumber when positive
     * and surahNumber otherwise, so 0 and 4 give 4; the kind is surah or juz, taken from
     * isSurahMode.
     */
    private void openWordInfo(String meaning, int surahNumber, int verseNumber) {
        if (meaning.equals("+klik untuk melihat penjelasan kata+")) {
            int targetIndex = verseNumber > 0 ? verseNumber : surahNumber;
            String targetType = isSurahMode
                    ? "surah"
                    : "juz";

            ActivityLauncher.openKamus(this, targetIndex, targetType);
        }
    }

    /**
     * Each call builds a new adapter with row colors from resources and the same font-size rule as
     * onCreate. A failure is logged and leaves the previous adapter in place.
     */
    private void showWordList(ArrayList<WordItem> wordList) {
        try {
            RecyclerView recyclerView = binding.recyclerView;
            WordAdapter adapter = new WordAdapter(
                    this,
                    wordList,
                    ContextCompat.getColor(this, 2131100640),
                    ContextCompat.getColor(this, 2131100610),
                    fontName.equals("KFGQPC Uthmanic") ? 24 : 30,
                    fontName,
                    translationEdition,
                    language
            );

            recyclerView.setAdapter(adapter);

        } catch (NullPointerException | Error e) {
            Log.i("loadData", "Error loadData", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending updaters are removed so that none runs against a destroyed activity, and the
        // list's adapter is detached.
        if (rootHandler != null)
            rootHandler.removeCallbacks(rootUpdater);

        if (sameHandler != null)
            sameHandler.removeCallbacks(sameUpdater);

        binding.recyclerView.setAdapter(null);
    }

    /**
     * Receives, on the main thread, the event WordAdapter posts when a related-words header is
     * tapped, and opens the tafsir with the event's start and end values, which carry the surah
     * and verse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig layoutConfig) {
        if (layoutConfig != null && "Y1fKiB3".equals(layoutConfig.getName())) {
            ActivityLauncher.openTafsir(this,
                    layoutConfig.getStartIndex(),
                    layoutConfig.getEndIndex(),
                    true);
        }
    }

    @Override
    public void onStart() {
        // Registration lasts from onStart to onStop, so header events are handled only while the
        // activity is started.
        super.onStart();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }
}
