/*
 * Shows text whose custom markers become HTML, with clickable spans on bracketed runs and '#'
 * words, and after layout rewrites that text so full lines fill the view's width. setLinkText does
 * the conversion and linking. Each onLayout hands a pass to a background executor, which either
 * rebuilds the text line by line through appendWord, padding full lines with hair spaces (U+200A),
 * or simply copies it. The pass then posts the text back through setLinkText, which also makes the
 * initially invisible view visible. justifiedText holds the result between passes, and the line
 * fields carry state between appendWord calls within one pass.
 */
package com.pro.line.quran.linktextView;

import prefs.FlagReader;
import com.pro.line.quran.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkyTextViewTafsir extends AppCompatTextView {

  private static Pattern hashtagPattern;
  private static Pattern mentionPattern;

  private final int tagFlags;
  private final int pressedColor;
  private final boolean underlineLinks;
  /**
   * What '{' and '}' become in setLinkText, chosen once per view from a FlagReader flag.
   */
  private final String openTag;
  private final String closeTag;
  private final boolean fullJustify;
  /**
   * Widths of a normal space and of a hair space in the view's paint, measured at the start of
   * each justify pass.
   */
  private float spaceWidth;
  private float hairSpaceWidth;
  /**
   * Text width inside the horizontal padding, recomputed by each background pass.
   */
  private int availableWidth;
  private int tagColor;
  private int mentionColor;
  private int markerColor;
  private LinkyTextViewTafsir.OnLinkClickListener listener;
  private Paint paint;
  /**
   * Output of the last background pass; empty means a pass still has to build it. It is cleared
   * when text arrives from outside, or when setLinkText receives different text.
   */
  private String justifiedText = "";
  /**
   * True only while setLinkText calls setText, so the override can tell its own calls apart from
   * outside ones.
   */
  private boolean renderingLinkText = false;
  /**
   * Per-line state built by appendWord and cleared by resetLine. lineParts alternates word and
   * separator, so words sit at even indexes and separators (" ", or "" after a line break) at odd
   * ones.
   */
  private float currentLineWidth = 0f;
  private int hairSpaceCount = 0;
  private int wordsOnLine = 0;
  private final ArrayList<String> lineParts = new ArrayList<>();
  /**
   * Reused by joinParts and emptied at the start of each call.
   */
  private final StringBuilder builder = new StringBuilder();


  public LinkyTextViewTafsir(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LinkyTextViewTafsir(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setMovementMethod(SpanClickMovementMethod.getInstance());

    // Both FlagReader settings default to true, which means full justification and braces shown as
    // enlarged text in a resource color.
    FlagReader flagReader = new FlagReader(context);
    fullJustify = flagReader.getBoolean("yV4Q", true);
    if (flagReader.getBoolean("oG0A", true)) {
      // Masking drops the alpha byte so only the RGB part goes into the HTML font color.
      openTag = "<big><big><font color=#" + Integer.toHexString (ContextCompat.getColor(context, 2131100639) & 0x00FFFFFF) + ">";
      closeTag = "</font></big></big>";
    } else {
      // With the flag off, braced text is wrapped in an HTML comment instead of a styled font run.
      openTag = "<!---";
      closeTag = "--->";
    }

    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinkyTextViewTafsir);

    tagFlags = a.getInt(3, -1);
    tagColor = a.getColor(2, context.getResources().getColor(2131099914));
    pressedColor = a.getColor(6, 0xFFCCCCCC);
    underlineLinks = a.getBoolean(7, false);
    mentionColor = a.getColor(5, 0xFFFF0000);
    markerColor = a.getColor(4, context.getResources().getColor(2131099914));

    // Text is applied only after the colors are read, because linkifying uses them.
    if (a.hasValue(0)) {
      String content = a.getString(0);
      if (content != null) {
        setLinkText(content);
      }
    }

    if (a.hasValue(1)) {
      setLinkHint(a.getString(1));
    }
    a.recycle();

    // The view stays invisible until applyJustifiedText or applyLinkText runs after a layout pass.
    setVisibility(View.INVISIBLE);
  }

  /**
   * Links the hint as plain text, without converting markers to HTML.
   */
  private SpannableStringBuilder linkifyText(String text) {
    final Set<LinkMatch> matchSet = findMatches(text);
    SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

    for (final LinkMatch match : matchSet) {
      spannableString.setSpan(
          new HighlightClickableSpan(colorForMode(match.mode),
              pressedColor,
              underlineLinks
          ) {
            @Override
            public void onClick(View widget) {
              if (listener != null) {
                listener.onLinkClick(match.mode, match.text);
              }
            }
          },
          match.start, match.end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
    }
    return spannableString;
  }

  /**
   * Same as linkifyText but over the parsed HTML, keeping its style spans underneath the links.
   */
  private SpannableString linkifySpanned(Spanned spanned) {
    final Set<LinkMatch> matchSet = findSpannedMatches(spanned);
    SpannableString spannableString = new SpannableString(spanned);

    for (final LinkMatch match : matchSet) {
      spannableString.setSpan(
          new HighlightClickableSpan(colorForMode(match.mode),
              pressedColor,
              underlineLinks
          ) {
            @Override
            public void onClick(View widget) {
              if (listener != null) {
                listener.onLinkClick(match.mode, match.text);
              }
            }
          },
          match.start, match.end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
    }
    return spannableString;
  }

  private int colorForMode(int mode) {
    switch (mode) {
      case 1:
        return tagColor;
      case 2:
        return mentionColor;
      default:
        throw new IllegalArgumentException("Invalid mode!");
    }
  }

  /**
   * Picks a random even index in [0, max), which is a word slot of lineParts: nextInt(7) gives 0
   * to 6, and clearing the low bit maps that to 0, 2, 4 or 6. max must be positive.
   */
  private static int randomEvenIndex(int max) {
    return new Random().nextInt(max) & ~1;
  }

  /**
   * Spreads hairSpaceCount hair spaces over one line. If the count equals the word count, one hair
   * space goes after each separator. If the count is smaller, that many random words each get one
   * appended; picks can repeat, and skipped picks are lost. If it is larger, whole rounds over the
   * interior gaps come first. Gaps after a hyphenated word are skipped, and in the random case so
   * are words containing Arabic characters or '-'.
   */
  private static void distributeSpaces(int hairSpaceCount, int wordsOnLine, ArrayList <String> lineParts) {
    if (hairSpaceCount == 0) {
      return;
    }
    try {
      if (hairSpaceCount == wordsOnLine) {
        for (int j = 1; j < lineParts.size(); j += 2) {
          if (!containsArabic(lineParts.get(j)) && !lineParts.get(j - 1).contains("-")) {
            lineParts.set(j, lineParts.get(j) + (char) 0x200A);
          }
        }
      } else if (hairSpaceCount < wordsOnLine) {
        for (int i = 0; i < hairSpaceCount; i++) {
          int j = randomEvenIndex(lineParts.size() - 1);
          if (!containsArabic(lineParts.get(j)) && !lineParts.get(j).contains("-")) {
            lineParts.set(j, lineParts.get(j) + (char) 0x200A);
          }
        }
      } else {
        // Each round pads every interior gap (every odd index except the last) and lowers the
        // count by the number of those gaps, wordsOnLine - 1. With 3 words and 7 hair spaces, the
        // rounds leave 5 and then 3, and the equal case then pads all three separators. Callers
        // pass wordsOnLine > 1, so each round lowers the count.
        while (hairSpaceCount > wordsOnLine) {
          for (int j = 1; j < lineParts.size() - 1; j += 2) {
            if (!containsArabic(lineParts.get(j)) && !lineParts.get(j - 1).contains("-")) {
              lineParts.set(j, lineParts.get(j) + (char) 0x200A);
            }
          }
          hairSpaceCount -= wordsOnLine - 1;
        }
        if (hairSpaceCount == 0) {
          return;
        }
        if (hairSpaceCount == wordsOnLine) {
          for (int j = 1; j < lineParts.size(); j += 2) {
            if (!containsArabic(lineParts.get(j)) && !lineParts.get(j - 1).contains("-")) {
              lineParts.set(j, lineParts.get(j) + (char) 0x200A);
            }
          }
        } else {
          for (int i = 0; i < hairSpaceCount; i++) {
            int j = randomEvenIndex(lineParts.size() - 1);
            if (!containsArabic(lineParts.get(j)) && !lineParts.get(j).contains("-")) {
              lineParts.set(j, lineParts.get(j) + (char) 0x200A);
            }
          }
        }
      }
    } catch (IndexOutOfBoundsException ignored) {
      // An out-of-range index stops the rest of the padding, but the line is still emitted by the
      // caller.
      Log.i("LTtv", "Index out of bounds");
    }
  }

  /**
   * Concatenates words and separators in order into the text of one line.
   */
  private String joinParts(ArrayList <String> lineParts) {
    builder.setLength(0);
    for (String s : lineParts) {
      builder.append(s);
    }
    return builder.toString();
  }


  public void setHasTagColor(int color) {
    this.tagColor = color;
  }

  @Override
  public void setHighlightColor(int color) {
    super.setHighlightColor(Color.TRANSPARENT);
  }

  public void setLinkHint(String hint) {
    setHint(linkifyText(hint));
  }

  /**
   * justifiedText is kept only when it is the text being applied, as when a background pass hands
   * back its own result. Any other text invalidates it so the next layout rebuilds it.
   */
  public void setLinkText(String linkText) {
    if (!linkText.equals(justifiedText)) {
      justifiedText = "";
    }
    @SuppressWarnings("NumericCastThatLosesPrecision")
    String fontToString = "<font color=#" + Integer.toHexString(0x00FFFFFF & markerColor) + ">";

    // Order matters here. '- ' becomes a hyphen plus a hair space first, and the two-character
    // markers are replaced before the single braces, so "{|a|}" becomes a marker-colored font run
    // and not an enlarged one. '(:' and ':)' mark small text, and newlines become <br/> so they
    // survive HTML parsing.
    String replaced = linkText.replace("- ", "-"+(char) 0x200A)
        .replace("{|", fontToString)
        .replace("|}", "</font>")
        .replace("{", openTag)
        .replace("}", closeTag)
        .replace("(|", "<b>")
        .replace("|)", "</b>")
        .replace("\u2039", "<big>")
        .replace("\u203a", "</big>")
        .replace("(:", "<small>")
        .replace(":)", "</small>")
        .replace("\n", "<br/>");

    // Marks the setText call below as internal so the override keeps justifiedText; the flag is
    // reset right after.
    renderingLinkText = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      setText(linkifySpanned(Html.fromHtml(replaced, Html.FROM_HTML_MODE_LEGACY)));
    } else {
      setText(linkifySpanned(Html.fromHtml(replaced)));
    }
    renderingLinkText = false;
  }

  /**
   * Text set from outside is a new source: the last pass's result is dropped, so the next layout
   * works from the new text instead of applying the old one again.
   */
  @Override
  public void setText(CharSequence text, BufferType type) {
    if (!renderingLinkText) {
      justifiedText = "";
    }
    super.setText(text, type);
  }

  public void setMarkerColor(int color) {
    this.markerColor = color;
  }

  public void setMentionColor(int color) {
    this.mentionColor = color;
  }

  public void setOnLinkClickListener(LinkyTextViewTafsir.OnLinkClickListener listener) {
    this.listener = listener;
  }

  /**
   * True if any character is in the basic Arabic Unicode block; other Arabic blocks, such as
   * presentation forms, are not counted.
   */
  private static boolean containsArabic(String txt) {
    boolean result = false;
    for (char c : txt.toCharArray()) {
      if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.ARABIC) {
        result = true;
        break;
      }
    }
    return result;
  }

  /**
   * The same two patterns as in LinkyTextView, each compiled once on first use and shared by all
   * instances.
   */
  private static Pattern getHashtagPattern() {
    if (hashtagPattern == null) {
      hashtagPattern = Pattern.compile("\\[[^\\[]*]");
    }
    return hashtagPattern;
  }

  private static Pattern getMentionPattern() {
    if (mentionPattern == null) {
      mentionPattern = Pattern.compile("#(\\S+)");
    }
    return mentionPattern;
  }

  @SuppressWarnings("SameParameterValue")
  private static void collectMatches(int mode, Collection <LinkyTextViewTafsir.LinkMatch> addTo,
      Matcher matcher) {
    while (matcher.find()) {
      addTo.add(new LinkyTextViewTafsir.LinkMatch(
          matcher.group(),
          matcher.start(),
          matcher.end(),
          mode));
    }
  }

  private Set <LinkyTextViewTafsir.LinkMatch> findMatches(String text) {
    final Set <LinkyTextViewTafsir.LinkMatch> candidates = new HashSet <>();

    if ((tagFlags & 1) == 1) {
      collectMatches(
          1,
          candidates,
          getHashtagPattern().matcher(text));
    }

    if ((tagFlags & 2) == 2) {
      collectMatches(
          2,
          candidates,
          getMentionPattern().matcher(text));
    }

    return candidates;
  }

  /**
   * Offsets come from the parsed text, so they line up with the characters the spans are set on.
   */
  private Set <LinkyTextViewTafsir.LinkMatch> findSpannedMatches(Spanned spanned) {
    final Set <LinkyTextViewTafsir.LinkMatch> candidates = new HashSet <>();

    if ((tagFlags & 1) == 1) {
      collectMatches(
          1,
          candidates,
          getHashtagPattern().matcher(spanned));
    }

    if ((tagFlags & 2) == 2) {
      collectMatches(
          2,
          candidates,
          getMentionPattern().matcher(spanned));
    }

    return candidates;
  }

  /**
   * Runs on every layout. Once justifiedText is filled, later passes do not recompute it until new
   * text is set.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Justify passes after the first find justifiedText already matching the shown text, and post
    // nothing.
    super.onLayout(changed, left, top, right, bottom);
    if (fullJustify) {
      startJustifyThread();
    } else {
      startCaptureThread();
    }
  }

  /**
   * Adds the word to the current line if its measured width still fits; otherwise it closes the
   * line. A word ending in a newline ends its line without padding and gets "" as its separator. A
   * closing line is padded with as many hair spaces as fit in the leftover width: with 300
   * available, 290 used and hair spaces 3 wide, the loop reaches 293, 296, 299 and then 302,
   * counting 3.
   */
  private void appendWord(String word, boolean isNewLine) {
    if ((currentLineWidth + paint.measureText(word)) < availableWidth) {
      lineParts.add(word);
      wordsOnLine++;
      lineParts.add((isNewLine) ? "" : " ");
      currentLineWidth += paint.measureText(word) + spaceWidth;
      if (isNewLine) {
        justifiedText = justifiedText + joinParts(lineParts);
        resetLine();
      }
    } else {
      while (currentLineWidth < availableWidth) {
        currentLineWidth += hairSpaceWidth;
        if (currentLineWidth < availableWidth) {
          hairSpaceCount++;
        }
      }
      // A one-word line has no gap to pad, so it is emitted as it is.
      if (wordsOnLine > 1) {
        distributeSpaces(hairSpaceCount, wordsOnLine, lineParts);
      }
      justifiedText = justifiedText + joinParts(lineParts);
      resetLine();
      // A word that overflows and also ends a line is emitted alone after the flushed line,
      // leaving the new line empty; any other overflowing word starts the new line.
      if (isNewLine) {
        justifiedText = justifiedText + word;
        wordsOnLine = 0;
      } else {
        lineParts.add(word);
        wordsOnLine = 1;
        lineParts.add(" ");
        currentLineWidth += paint.measureText(word) + spaceWidth;
      }
    }
  }

  /**
   * Every flush must call this so the next line starts from zero width and zero counts.
   */
  private void resetLine() {
    lineParts.clear();
    currentLineWidth = 0;
    hairSpaceCount = 0;
    wordsOnLine = 0;
  }

  /**
   * Used when full justification is off. Each layout gets its own single-thread executor, which
   * shuts down when its task ends.
   */
  private void startCaptureThread() {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(() -> captureTextInBackground(executor));
  }

  /**
   * Copies the current text into justifiedText only when it is empty, the width is fixed and the
   * inner width is positive. It then always posts applyLinkText, so the plain text goes through
   * setLinkText and the view is shown.
   */
  private void captureTextInBackground(ExecutorService executorService) {
    if (!(justifiedText == null)) {
      try {
        final ViewGroup.LayoutParams params = getLayoutParams();
        final String text = getText().toString();
        final String[] wordArray = text.split(" ");
        availableWidth = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
        if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT &&
            availableWidth > 0 && wordArray.length > 0 && justifiedText.isEmpty()) {
              justifiedText = text;
        }
        new Handler(Looper.getMainLooper()).post(this::applyLinkText);
      } catch (NumberFormatException e) {
        Log.i("LINK_TEXTVIEW:", "Error justifying text", e);
      } catch (NullPointerException | Error e) {
        Log.i("LINK_TEXTVIEW", "Error justifying text", e);
      } finally {
        executorService.shutdown();
      }
    }
  }

  /**
   * Runs on the main thread. If no result was stored, the text is left as it was and only the
   * visibility changes.
   */
  private void applyLinkText() {
    if (!justifiedText.isEmpty()) {
      setLinkText(justifiedText);
    }
    setVisibility(View.VISIBLE);
  }

  private void startJustifyThread() {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(() -> justifyInBackground(executor));
  }

  /**
   * Synchronized so overlapping passes on this view run one after another, since they share
   * justifiedText and the line fields.
   */
  private synchronized void justifyInBackground(ExecutorService executorService) {
    if (!(justifiedText == null)) {
      try {
        // Padding only adds spaces and hair spaces, so comparing without them shows whether the
        // shown text is already the justified output; if it is, nothing is posted.
        if (!justifiedText.replace(" ", "").replace("\u200A","")
            .equals(getText().toString().replace(" ", "").replace("\u200A",""))) {
          final ViewGroup.LayoutParams params = getLayoutParams();
          // A space after every hyphen lets hyphenated words break across lines, so "well-known"
          // becomes "well-" and "known". setLinkText later turns each "- " into a hyphen plus a
          // hair space.
          final String text = getText().toString().replace("-", "- ");
          final String[] wordArray = text.split(" ");
          paint = getPaint();
          availableWidth = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
          // Justification runs only with a fixed width, a positive inner width and no stored
          // result.
          if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT &&
              availableWidth > 0 && wordArray.length > 0 && justifiedText.isEmpty()) {
            hairSpaceWidth = paint.measureText("" + (char) 0x200a);
            spaceWidth = paint.measureText(" ");
            for (int i = 0; i <= wordArray.length - 1; i++) {
              if (wordArray[i].contains("\n")) {
                // The lookbehind split keeps each newline at the end of its piece: "end.\nNext"
                // gives "end.\n", which closes its line, and "Next".
                for (String s : wordArray[i].split("(?<=\\n)")) {
                  appendWord(s, s.contains("\n"));
                }
              } else {
                appendWord(wordArray[i], false);
              }
            }
            // Flushes the last partial line without padding, and leaves the line empty for the
            // next pass.
            justifiedText = justifiedText + joinParts(lineParts);
            resetLine();
          }
          // Posted even when no justification ran, so the view still becomes visible.
          new Handler(Looper.getMainLooper()).post(this::applyJustifiedText);
        }
      } catch (NumberFormatException e) {
        Log.i("LINK_TEXTVIEW:", "Error justifying text", e);
      } catch (NullPointerException | Error e) {
        Log.i("LINK_TEXTVIEW", "Error justifying text", e);
      } finally {
        executorService.shutdown();
      }
    }
  }

      /**
       * Applies the stored result through setLinkText, which keeps justifiedText because the texts
       * match, then shows the view.
       */
      private void applyJustifiedText() {
          if (!justifiedText.isEmpty()) {
              setLinkText(justifiedText);
          }
          setVisibility(View.VISIBLE);
      }

  @SuppressWarnings("UnusedReturnValue")
  public interface OnLinkClickListener {
    /**
     * linkMode is 1 for a bracketed run and 2 for a '#' word; clickedText is the full match.
     */
    void onLinkClick(int linkMode, String clickedText);
  }

  /**
   * Immutable record of one match: its text, its offsets in the scanned text, and its link mode.
   */
  private static final class LinkMatch {

    private final String text;
    private final int start;
    private final int end;
    private final int mode;

    private LinkMatch(String text, int start, int end, int mode) {
      this.text = text;
      this.start = start;
      this.end = end;
      this.mode = mode;
    }
  }
}
