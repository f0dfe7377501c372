/*
 * A text view that scans its text with two regular expressions and wraps each match in a
 * HighlightClickableSpan colored by its mode: bracketed runs are mode 1 and '#' words are mode 2.
 * Plain strings go through findMatches and linkifyText. setLinkSpan first rewrites custom markers
 * into HTML, parses it, and then links the parsed result through findSpannedMatches and
 * linkifySpanned. The shared SpanClickMovementMethod handles touches and switches the pressed
 * color, and a click passes the span's mode and matched text to the listener if one is set.
 */
package com.pro.line.quran.linktextView;

import com.pro.line.quran.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkyTextView extends AppCompatTextView {

  private static Pattern hashtagPattern;
  private static Pattern mentionPattern;

  private final int tagMode;
  private final int pressedColor;
  private final boolean underlineLinks;
  private int tagColor;
  private int mentionColor;
  private LinkyTextView.OnLinkClickListener listener;

  public LinkyTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LinkyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Touches must go through this movement method for the spans' pressed colors and clicks to
    // work.
    setMovementMethod(SpanClickMovementMethod.getInstance());

    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinkyTextView);

    // The default of -1 has every bit set, so both bracketed runs (bit 1) and '#' words (bit 2)
    // are linked; 1 or 2 selects one kind and 0 selects none.
    tagMode = a.getInt(3, -1);
    tagColor = a.getColor(2, context.getResources().getColor(2131099914));
    pressedColor = a.getColor(6, 0xFFCCCCCC);
    underlineLinks = a.getBoolean(7, false);
    mentionColor = a.getColor(5, 0xFFFF0000);

    // Text and hint are applied only after the colors and flags above are read, because linkifying
    // reads them to build each span.
    if (a.hasValue(0)) {
      setLinkText(a.getString(0));
    }

    if (a.hasValue(1)) {
      setLinkHint(a.getString(1));
    }
    a.recycle();
  }

  /**
   * Compiled once on first use and shared by every instance. The pattern runs from '[' to the last
   * ']' before the next '[', so "[a] b] [c]" gives "[a] b]" and "[c]".
   */
  private static Pattern getHashtagPattern() {
    if (hashtagPattern == null) {
      hashtagPattern = Pattern.compile("\\[[^\\[]*]");
    }
    return hashtagPattern;
  }

  /**
   * Matches '#' plus the run of non-whitespace after it, and the whole match becomes the link
   * text, so "#ab, cd" links "#ab,".
   */
  private static Pattern getMentionPattern() {
    if (mentionPattern == null) {
      mentionPattern = Pattern.compile("#(\\S+)");
    }
    return mentionPattern;
  }

  /**
   * Each match is recorded with its full text, its start and end offsets, and the given mode.
   */
  private static void collectMatches(int mode, Collection<LinkMatch> addTo,
      Matcher matcher) {
    while (matcher.find()) {
      addTo.add(new LinkMatch(
          matcher.group(),
          matcher.start(),
          matcher.end(),
          mode));
    }
  }

  /**
   * Matches of the two kinds can overlap: "[#a]" yields a mode-1 match over all four characters
   * and a mode-2 match over "#a]". LinkMatch does not override equals, so the set keeps every
   * match, and its iteration order is unspecified.
   */
  private Set<LinkMatch> findMatches(String text) {
    final Set<LinkMatch> candidates = new HashSet<>();

    if ((tagMode & 1) == 1) {
      collectMatches(
          1,
          candidates,
          getHashtagPattern().matcher(text));
    }

    if ((tagMode & 2) == 2) {
      collectMatches(
          2,
          candidates,
          getMentionPattern().matcher(text));
    }

    return candidates;
  }

  /**
   * Works like findMatches but runs over the parsed text, so offsets refer to the displayed
   * characters and not to the source markup.
   */
  private Set<LinkMatch> findSpannedMatches(Spanned spanned) {
    final Set<LinkMatch> candidates = new HashSet<>();

    if ((tagMode & 1) == 1) {
      collectMatches(
          1,
          candidates,
          getHashtagPattern().matcher(spanned));
    }

    if ((tagMode & 2) == 2) {
      collectMatches(
          2,
          candidates,
          getMentionPattern().matcher(spanned));
    }

    return candidates;
  }

  /**
   * Only modes 1 and 2 are ever passed here; any other value throws.
   */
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
   * Used for plain strings, where markers are not converted to HTML. Each span captures its own
   * match, so a click reports that match's mode and text. The listener is read at click time, so a
   * listener set later still receives clicks.
   */
  private SpannableString linkifyText(String text) {
    final Set<LinkMatch> matchSet = findMatches(text);
    SpannableString spannableString = new SpannableString(text);

    for (final LinkMatch match : matchSet) {
      // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a span out of the link.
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
   * Copying the Spanned into a SpannableString keeps the bold, italic and size spans from the
   * HTML, and the links are added on top of them.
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

  public void setHasTagColor(int color) {
    this.tagColor = color;
  }

  /**
   * The requested color is ignored and transparent is used instead, so the selection the movement
   * method places over a pressed link is not painted; only the span's pressed color shows.
   */
  @Override
  public void setHighlightColor(int color) {
    super.setHighlightColor(Color.TRANSPARENT);
  }

  public void setLinkHint(String hint) {
    setHint(linkifyText(hint));
  }

  /**
   * Rewrites markers to HTML, e.g. "{|a|}" to "<i>a</i>" and "(|b|)" to "<b>b</b>". The
   * two-character markers must be replaced before the single braces, or "{|" would become
   * "<big><big>|". Newlines become <br/> because the HTML parser treats a raw newline as plain
   * whitespace.
   */
  @SuppressWarnings("WeakerAccess")
  public void setLinkSpan(String span) {
    String replaced = span.replace("{|", "<i>")
        .replace("|}", "</i>")
        .replace("{", "<big><big>")
        .replace("}", "</big></big>")
        .replace("(|", "<b>")
        .replace("|)", "</b>")
        .replace("\u2039", "<big>")
        .replace("\u203a", "</big>")
        .replace("\n","<br/>");

    // The overload with flags exists from API 24; older releases use the single-argument form,
    // which behaves like legacy mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      setText(linkifySpanned(Html.fromHtml(replaced, Html.FROM_HTML_MODE_LEGACY)));
    } else {
      setText(linkifySpanned(Html.fromHtml(replaced)));
    }
  }

  /**
   * The text is linked as-is, with no HTML parsing, so any markers stay literal.
   */
  public void setLinkText(String linkText) {
    setText(linkifyText(linkText));
  }

  public void setMentionColor(int color) {
    this.mentionColor = color;
  }

  public void setOnLinkClickListener(LinkyTextView.OnLinkClickListener listener) {
    this.listener = listener;
  }

  /**
   * linkMode is 1 for a bracketed run and 2 for a '#' word; clickedText is the whole match,
   * including the brackets or the '#'.
   */
  public interface OnLinkClickListener {
    void onLinkClick(int linkMode, String clickedText);
  }

  /**
   * Immutable record of one match: its text, its start and end offsets in the scanned text, and
   * its link mode.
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
