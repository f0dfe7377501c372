/*
 * Colors Arabic text by finding runs of letters and diacritics with precompiled regular
 * expressions and laying a ForegroundColorSpan over each run, in one of seven colors resolved from
 * resources on every call. Each pattern lives in its own Matcher field, created against an empty
 * string and rebound with reset(text) just before its pass, so the matchers are instance state
 * that only one call at a time may use. colorize works on a plain String and returns a
 * SpannableString; colorizeSpannable copies an existing Spannable, keeps its spans, and runs the
 * same sequence of passes on the copy. Three static helpers widen or shift match bounds by looking
 * at neighbouring characters for a shadda, noon, lam, alif or superscript alef. A later
 * ForegroundColorSpan over the same characters is applied after an earlier one, so the order of
 * the passes decides which color shows where ranges overlap.
 */
package app.quran2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one Matcher per pattern, and the patterns are compiled when an instance is built. Reusing
 * an instance avoids compiling them again, and separate instances share no match state.
 */
public class TajweedHighlighter {

  // Start of the highlighted range: steps back over a shadda (and a preceding lam) or keeps a noon.
  private static int shaddaAwareStart(String s, int letterIndex) {
    // A shadda just before letterIndex means the doubled letter is two places back, and a lam
    // three places back is taken in as well. Example: lam at 9, letter at 10, shadda at 11 and
    // letterIndex 12 returns 9; with anything but a lam at 9 it returns 10. This branch reads
    // three characters back, so letterIndex must be at least 3 here.
    if (s.charAt(letterIndex - 1) == '\u0651') {
      return (s.charAt(letterIndex - 3) == '\u0644') ? letterIndex - 3 : letterIndex - 2;
    }
    // With no shadda, a noon at letterIndex stays the start, and anything else moves the start one
    // back onto the letter that carries the mark: a tanween at 12 on the letter at 11 gives 11.
    // Every caller passes a match start that is a tanween mark, or a space in the second
    // alternative of tanweenSunLetters.
    return (s.charAt(letterIndex) == '\u0646') ? letterIndex : letterIndex - 1;
  }

  // End of the highlighted range: extends over a shadda with its vowel and a following alif or hamza.
  private static int shaddaAwareEnd(String s, int end) {
    // end is usually Matcher.end(), the index just past the match, so these checks look at what
    // follows the last matched letter. A shadda there is taken to carry its vowel at end+1, so the
    // range always includes both.
    if (s.charAt(end) == '\u0651') {
      // An alif after that vowel joins the range: shadda at 20, vowel at 21 and alif at 22 return
      // 23. If the matched character at 19 is a lam, the result is 24, one character further.
      if (s.charAt(end + 2) == '\u0627') {
        return (s.charAt(end - 1) == '\u0644') ? end + 4 : end + 3;
      }
      // An alif with hamza above after the vowel stretches the range to end+4, one character
      // beyond that alif.
      if (s.charAt(end + 2) == '\u0623') {
        return end + 4;
      }
      // Shadda and vowel only, so a shadda at 20 returns 22.
      return end + 2;
    }
    // No shadda: the character at end is kept, and a superscript alef right after it is kept too,
    // which gives end+2.
    if (s.charAt(end + 1) == '\u0670') {
      return end + 2;
    }
    // Default: one character past end, usually the vowel on the last matched letter, so end 20
    // returns 21. Both branches read end+1, so the text must run at least two characters past end.
    return end + 1;
  }

  // Index of the letter carrying the mark at matchStart, skipping a shadda.
  private static int prevLetterStart(String s, int matchStart) {
    // A shadda before matchStart belongs to the letter two places back, so that letter is
    // returned: mark at 12, shadda at 11 and letter at 10 give 10. Without the shadda, the letter
    // at 11 is returned. matchStart must be at least 1.
    if (s.charAt(matchStart - 1) == '\u0651') {
      return matchStart - 2;
    }
    return matchStart - 1;
  }

  /**
   * One of five letters, qaf, tah, beh, jeem or dal (U+0642, U+0637, U+0628, U+062C, U+062F),
   * followed by a sukun. This matcher, like every matcher field here, is bound to an empty string
   * and only matches after reset(text) supplies the input.
   */
  private final Matcher qalqalahSukun =
      Pattern.compile("[\\u0642\\u0637\\u0628\\u062C\\u062F][\\u0652]").matcher("");

  /**
   * The same five-letter class, then one vowel or tanween mark (the set includes superscript alef
   * U+0670), then a small high mark U+06D7, U+06DA or U+06D8 attached directly.
   */
  private final Matcher qalqalahTanween =
      Pattern.compile("[\\u0642\\u0637\\u0628\\u062C\\u062F][\\u064D\\u064B\\u064C\\u064E\\u0650\\u064F\\u0670][\\u06D7\\u06DA\\u06D8]").matcher("");

  /**
   * Like qalqalahTanween, but with a space before the trailing mark, and the mark class also takes
   * U+06D5 and the © sign.
   */
  private final Matcher qalqalahTanweenSpace =
      Pattern.compile("[\\u0642\\u0637\\u0628\\u062C\\u062F][\\u064E\\u0650\\u064F\\u0670\\u064D\\u064B\\u064C][ ][\\u06D7\\u06DA\\u06D8\\u06D5©]").matcher("");

  /**
   * Letter, shadda, vowel or tanween, and a small high mark.
   */
  private final Matcher qalqalahShaddaTanween =
      Pattern.compile("[\\u0642\\u0637\\u0628\\u062C\\u062F][\\u0651][\\u064D\\u064B\\u064C\\u064E\\u0650\\u064F\\u0670][\\u06D7\\u06DA\\u06D8]").matcher("");

  /**
   * The shadda form with a space before a trailing mark from the wider class.
   */
  private final Matcher qalqalahShaddaTanweenSpace =
      Pattern.compile("[\\u0642\\u0637\\u0628\\u062C\\u062F][\\u0651][\\u064E\\u0650\\u064F\\u0670\\u064D\\u064B\\u064C][ ][\\u06D7\\u06DA\\u06D8\\u06D5©]").matcher("");

  /**
   * Here the small high mark sits between the letter and its vowel, not after the vowel.
   */
  private final Matcher qalqalahTanweenAlif =
      Pattern.compile("[\\u0642\\u0637\\u0628\\u062C\\u062F][\\u06D7\\u06DA\\u06D8][\\u064D\\u064B\\u064C\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Noon, sukun and beh, with nothing between them.
   */
  private final Matcher noonSukunBa =
      Pattern.compile("[\\u0646][\\u0652][\\u0628]").matcher("");

  /**
   * Tanween (U+064B, U+064C or U+064D), space, U+06E2, space, U+06D5 or ©, U+06D9, space, beh.
   */
  private final Matcher tanweenSpaceIkhfaaBa =
      Pattern.compile("[\\u064D\\u064B\\u064C][ ][\\u06E2][ ][\\u06D5©][\\u06D9][ ][\\u0628]").matcher("");

  /**
   * Tanween, a small meem mark (U+06E2 or U+06ED), alif or alef maksura, space, beh.
   */
  private final Matcher tanweenAlifIkhfaaBa =
      Pattern.compile("[\\u064D\\u064B\\u064C][\\u06E2\\u06ED][\\u0627\\u0649][ ][\\u0628]").matcher("");

  /**
   * Tanween, small meem mark, space, beh; the capturing group covers the whole match.
   */
  private final Matcher tanweenIkhfaaGroupBa =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06E2\\u06ED][ ][\\u0628])").matcher("");

  /**
   * Noon, sukun, U+06E2 and beh, with no space.
   */
  private final Matcher noonSukunIkhfaaBa =
      Pattern.compile("[\\u0646][\\u0652][\\u06E2][\\u0628]").matcher("");

  /**
   * Noon, sukun, U+06E2, then a space before beh.
   */
  private final Matcher noonSukunSpaceIkhfaaBa =
      Pattern.compile("[\\u0646][\\u0652][\\u06E2][ ][\\u0628]").matcher("");

  /**
   * Tanween, space, small meem mark, space, beh.
   */
  private final Matcher tanweenSpaceIkhfaaGroupBa =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u06E2\\u06ED][ ][\\u0628])").matcher("");

  /**
   * Tanween, alif or alef maksura, then the small meem mark, space, beh. The alif comes before the
   * mark here but after it in tanweenAlifIkhfaaBa.
   */
  private final Matcher tanweenAlifIkhfaaGroupBa =
      Pattern.compile("[\\u064D\\u064B\\u064C][\\u0627\\u0649][\\u06E2\\u06ED][ ][\\u0628]").matcher("");

  /**
   * Tanween, space, small meem mark, beh, with no second space.
   */
  private final Matcher tanweenSpaceIkhfaaShortBa =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u06E2\\u06ED][\\u0628])").matcher("");

  /**
   * Tanween, small meem mark, space, U+06D5 or ©, U+06D6 or U+06D9, beh.
   */
  private final Matcher tanweenIqlabGroup =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06E2\\u06ED][ ][\\u06D5©][\\u06D6\\u06D9][\\u0628])").matcher("");

  /**
   * The same marks as tanweenIqlabGroup, but the space sits just before beh.
   */
  private final Matcher tanweenIdghamGroup =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06E2\\u06ED][\\u06D5©][\\u06D6\\u06D9][ ][\\u0628])").matcher("");

  /**
   * Two alternatives. The first is a tanween, an optional U+06E1, alif or alef maksura, an
   * optional U+06D6 or U+06D9, an optional space, and one of fifteen letters. The second is a
   * space, meem, an optional U+06E1, an optional space and beh. A match can therefore start at a
   * tanween or at a space.
   */
  private final Matcher tanweenSunLetters =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06E1\\u0627\\u0649]?[\\u06D6\\u06D9]? ?[\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])| \\u0645\\u06E1? ?\\u0628").matcher("");

  /**
   * Noon, sukun and one of the same fifteen letters directly.
   */
  private final Matcher noonSukunSunLetters =
      Pattern.compile("([\\u0646][\\u0652][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * Noon and sukun, then a space and one of the fifteen letters; the match starts at the noon.
   */
  private final Matcher tanweenSpaceSunLetters =
      Pattern.compile("([\\u0646][\\u0652][ ][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * Tanween, space, U+06D6 or U+06D9, space, letter.
   */
  private final Matcher tanweenSunLettersAlif =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u06D6\\u06D9][ ][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * Tanween, then sukun, alif or alef maksura, then space, U+06D6 or U+06D9, letter.
   */
  private final Matcher tanweenVowelSunLetters =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0652\\u0627\\u0649][ ][\\u06D6\\u06D9][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * As tanweenVowelSunLetters, with a second space before the letter.
   */
  private final Matcher tanweenAlifSunLetters =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0652\\u0627\\u0649][ ][\\u06D6\\u06D9][ ][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * Tanween, alif or alef maksura, space, letter.
   */
  private final Matcher tanweenAlifSpaceSunLetters =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0627\\u0649][ ][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * Tanween, sukun, alif or alef maksura, U+06D6 or U+06D9, two spaces, letter.
   */
  private final Matcher tanweenDoubleSunLetters =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0652\\u0627\\u0649][\\u06D6\\u06D9][ ][ ][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * Meem, sukun, space, beh, and a short vowel or superscript alef.
   */
  private final Matcher meemSukunBa =
      Pattern.compile("([\\u0645][\\u0652][ ][\\u0628][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Noon, sukun, space, kaf, a vowel, and then an alif.
   */
  private final Matcher noonSukunKaf =
      Pattern.compile("([\\u0646][\\u0652][ ][\\u0643][\\u064E\\u0650\\u064F\\u0670][\\u0627])").matcher("");

  /**
   * Tanween, alif or alef maksura, U+06D5 or ©, U+06D6 or U+06D9, space, one of the fifteen
   * letters.
   */
  private final Matcher tanweenAlifSpaceMadd =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0627\\u0649][\\u06D5©][\\u06D6\\u06D9][ ][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * The tanweenAlifSpaceMadd shape without the alif.
   */
  private final Matcher tanweenSpaceMadd =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06D5©][\\u06D6\\u06D9][ ][\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638])").matcher("");

  /**
   * Tanween, optional U+06E1, alif or alef maksura, optional U+06D6 or U+06D9, exactly one space,
   * then one of six letters: heh, ain, ghain, khah, hah or heh goal (U+06C1). When both optional
   * parts are absent, this also covers the tanweenSpaceHaGroup shape.
   */
  private final Matcher tanweenHaGroup =
      Pattern.compile("[\\u064D\\u064B\\u064C][\\u06E1\\u0627\\u0649]?[\\u06D6\\u06D9]? [\\u0647\\u0639\\u063A\\u062E\\u062D\\u06C1]").matcher("");

  /**
   * Tanween, a single space, and one of the six letters.
   */
  private final Matcher tanweenSpaceHaGroup =
      Pattern.compile("[\\u064D\\u064B\\u064C][ ][\\u0647\\u0639\\u063A\\u062E\\u062D\\u06C1]").matcher("");

  /**
   * Two spaces between the tanween and the letter.
   */
  private final Matcher tanweenDoubleHaGroup =
      Pattern.compile("[\\u064D\\u064B\\u064C][ ][ ][\\u0647\\u0639\\u063A\\u062E\\u062D\\u06C1]").matcher("");

  /**
   * Noon, sukun, space, and one of the six letters.
   */
  private final Matcher noonSukunHa =
      Pattern.compile("[\\u0646][\\u0652][ ][\\u0647\\u0639\\u063A\\u062E\\u062D\\u06C1]").matcher("");

  /**
   * Tanween, space, U+06D9 or U+06DA, space, letter.
   */
  private final Matcher tanweenSpaceHaGroupHa =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u06D9\\u06DA][ ][\\u0647\\u0639\\u063A\\u062E\\u062D\\u06C1])").matcher("");

  /**
   * Noon, sukun and the letter, with no space.
   */
  private final Matcher noonSukunHaGroup =
      Pattern.compile("[\\u0646][\\u0652][\\u0647\\u0639\\u063A\\u062E\\u062D\\u06C1]").matcher("");

  /**
   * Noon, sukun, then hamza, alif or alef maksura, then a short vowel or superscript alef.
   */
  private final Matcher noonSukunHamza =
      Pattern.compile("[\\u0646][\\u0652][\\u0621\\u0627\\u0649][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Same as noonSukunHamza, with a space after the sukun.
   */
  private final Matcher noonSukunSpaceHamza =
      Pattern.compile("[\\u0646][\\u0652][ ][\\u0621\\u0627\\u0649][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Tanween directly followed by hamza, alif or alef maksura and a vowel.
   */
  private final Matcher tanweenHamza =
      Pattern.compile("[\\u064D\\u064B\\u064C][\\u0621\\u0627\\u0649][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Tanween, a space, then the hamza class and a vowel.
   */
  private final Matcher tanweenSpaceHamza =
      Pattern.compile("[\\u064D\\u064B\\u064C][ ][\\u0621\\u0627\\u0649][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Tanween, alif or alef maksura, space, then the hamza class and a vowel.
   */
  private final Matcher tanweenAlifSpaceHamza =
      Pattern.compile("[\\u064D\\u064B\\u064C][\\u0627\\u0649][ ][\\u0621\\u0627\\u0649][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Noon, sukun, alif or alef maksura, space, hamza class, vowel; the match starts at the noon.
   */
  private final Matcher noonSukunAlifHamza =
      Pattern.compile("[\\u0646][\\u0652][\\u0627\\u0649][ ][\\u0621\\u0627\\u0649][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Starts at a shadda, then tanween, alif or alef maksura, U+06D6 or U+06D9, space, hamza or alif
   * (no maksura), and a vowel.
   */
  private final Matcher shaddaTanweenAlifHamza =
      Pattern.compile("[\\u0651][\\u064D\\u064B\\u064C][\\u0627\\u0649][\\u06D6\\u06D9][ ][\\u0621\\u0627][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Shadda, tanween, alif or alef maksura, space, hamza class, vowel.
   */
  private final Matcher shaddaTanweenSpaceHamza =
      Pattern.compile("[\\u0651][\\u064D\\u064B\\u064C][\\u0627\\u0649][ ][\\u0621\\u0627\\u0649][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Tanween, U+06D6 or U+06D9, space, hamza or alif, vowel.
   */
  private final Matcher tanweenMeemSpaceHamza =
      Pattern.compile("[\\u064D\\u064B\\u064C][\\u06D6\\u06D9][ ][\\u0621\\u0627][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * A shadda or either guillemet (U+00BB, U+00AB), then a space, hamza or alif, and a vowel.
   */
  private final Matcher shaddaHamzaQuote =
      Pattern.compile("[\\u0651\\u00BB\\u00AB][ ][\\u0621\\u0627][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Tanween, alif or alef maksura, space, then one of noon, yeh, meem, farsi yeh or waw, then
   * shadda and vowel.
   */
  private final Matcher tanweenAlifSpaceNoon =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0627\\u0649][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Noon, sukun, space, the same five-letter class, with the vowel before the shadda.
   */
  private final Matcher noonSukunSpaceNoon =
      Pattern.compile("([\\u0646][\\u0652][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u064E\\u0650\\u064F\\u0670][\\u0651])").matcher("");

  /**
   * Tanween, space, letter, shadda, vowel.
   */
  private final Matcher tanweenSpaceNoon =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, alif or alef maksura, U+06D6 or U+06D9, space, letter; nothing after the letter is
   * part of the match.
   */
  private final Matcher tanweenAlifSpaceNoonWaw =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0627\\u0649][\\u06D6\\u06D9][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648])").matcher("");

  /**
   * Tanween, space, U+06D6 or U+06D9, space, letter, shadda, vowel.
   */
  private final Matcher tanweenSpaceSpaceNoon =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u06D6\\u06D9][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * As tanweenSpaceSpaceNoon, with two spaces before the letter.
   */
  private final Matcher tanweenSpaceDoubleNoon =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u06D6\\u06D9][ ][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, alif or alef maksura, space, mark, space, letter, shadda, vowel.
   */
  private final Matcher tanweenAlifSpaceNoonShadda =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0627\\u0649][ ][\\u06D6\\u06D9][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, two spaces, letter, shadda, vowel.
   */
  private final Matcher tanweenDoubleSpaceNoon =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, U+06D6 or U+06D9, space, letter, shadda, vowel.
   */
  private final Matcher tanweenSpaceNoonDouble =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06D6\\u06D9][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, two spaces, mark, then the letter with shadda and vowel.
   */
  private final Matcher tanweenDoubleSpaceMeem =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][ ][\\u06D6\\u06D9][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, alif or alef maksura, space, mark, letter, shadda, vowel.
   */
  private final Matcher tanweenAlifSpaceMeem =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0627\\u0649][ ][\\u06D6\\u06D9][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * As tanweenAlifSpaceMeem, with two spaces.
   */
  private final Matcher tanweenAlifDoubleSpaceMeem =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0627\\u0649][ ][ ][\\u06D6\\u06D9][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Noon, sukun, space, letter, then shadda before the vowel. noonSukunSpaceNoon takes the
   * opposite order.
   */
  private final Matcher noonSukunSpaceNoonShadda =
      Pattern.compile("([\\u0646][\\u0652][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, space, letter, vowel, shadda.
   */
  private final Matcher tanweenSpaceNoonFatha =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u064E\\u0650\\u064F\\u0670][\\u0651])").matcher("");

  /**
   * Noon, shadda and vowel anywhere in the text, whatever comes before them.
   */
  private final Matcher noonShaddaFatha =
      Pattern.compile("([\\u0646][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Meem, sukun, space, meem, shadda, vowel.
   */
  private final Matcher meemSukunSpaceMeemShadda =
      Pattern.compile("([\\u0645][\\u0652][ ][\\u0645][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, U+06D5 or ©, U+06D6 or U+06D9, space, letter, shadda, vowel.
   */
  private final Matcher tanweenWawSpaceNoon =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06D5©][\\u06D6\\u06D9][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * As tanweenWawSpaceNoon, with a plain alif right after the tanween.
   */
  private final Matcher tanweenAlifWawNoon =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0627][\\u06D5©][\\u06D6\\u06D9][ ][\\u0646\\u064A\\u0645\\u06CC\\u0648][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Lam, sukun, U+06E1, alif or alef maksura, space, lam, shadda, vowel.
   */
  private final Matcher lamSukunAlifSpaceLam =
      Pattern.compile("([\\u0644][\\u0652][\\u06E1\\u0627\\u0649][ ][\\u0644][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Lam, sukun, space, lam, shadda, vowel.
   */
  private final Matcher lamSukunSpaceLamShadda =
      Pattern.compile("([\\u0644][\\u0652][ ][\\u0644][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, U+06E1, alif or alef maksura, space, lam, shadda, vowel.
   */
  private final Matcher tanweenAlifSpaceLam =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06E1\\u0627\\u0649][ ][\\u0644][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Beh, sukun, space, beh, shadda, vowel.
   */
  private final Matcher baSukunSpaceBaShadda =
      Pattern.compile("([\\u0628][\\u0652][ ][\\u0628][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Noon, sukun, space, lam, shadda, vowel.
   */
  private final Matcher noonSukunSpaceLam =
      Pattern.compile("([\\u0646][\\u0652][ ][\\u0644][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, U+06E1, alif or alef maksura, U+06D5 or ©, U+06D6 or U+06D9, space, lam, shadda,
   * vowel.
   */
  private final Matcher tanweenAlifWawLam =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06E1\\u0627\\u0649][\\u06D5©][\\u06D6\\u06D9][ ][\\u0644][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Noon, sukun, U+06E1, alif or alef maksura, space, lam, shadda, vowel.
   */
  private final Matcher noonSukunAlifLam =
      Pattern.compile("([\\u0646][\\u0652][\\u06E1\\u0627\\u0649][ ][\\u0644][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, space, reh, shadda, vowel.
   */
  private final Matcher tanweenSpaceRa =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u0631][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, U+06E1, alif or alef maksura, space, reh, shadda, vowel.
   */
  private final Matcher tanweenAlifSpaceRa =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u06E1\\u0627\\u0649][ ][\\u0631][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Noon, sukun, space, reh, shadda, vowel.
   */
  private final Matcher noonSukunSpaceRa =
      Pattern.compile("([\\u0646][\\u0652][ ][\\u0631][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Noon, sukun, U+06E1, alif or alef maksura, space, reh, shadda, vowel.
   */
  private final Matcher noonSukunAlifRa =
      Pattern.compile("([\\u0646][\\u0652][\\u06E1\\u0627\\u0649][ ][\\u0631][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * Tanween, space, lam, shadda, vowel.
   */
  private final Matcher tanweenSpaceLam =
      Pattern.compile("([\\u064D\\u064B\\u064C][ ][\\u0644][\\u0651][\\u064E\\u0650\\u064F\\u0670])").matcher("");

  /**
   * A five-class letter with sukun, then a letter from the union of that class and the fifteen
   * letters, then shadda and vowel.
   */
  private final Matcher qalqalahSukunGroupShadda =
      Pattern.compile("[\\u0642\\u0637\\u0628\\u062C\\u062F][\\u0652][\\u0642\\u0637\\u0628\\u062C\\u062F\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638][\\u0651][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * As qalqalahSukunGroupShadda, with a space after the sukun.
   */
  private final Matcher qalqalahSukunSpaceGroupShadda =
      Pattern.compile("[\\u0642\\u0637\\u0628\\u062C\\u062F][\\u0652][ ][\\u0642\\u0637\\u0628\\u062C\\u062F\\u0635\\u0630\\u062B\\u0643\\u062C\\u0634\\u0642\\u0633\\u062F\\u0637\\u0632\\u0641\\u062A\\u0636\\u0638][\\u0651][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Alif with hamza above (U+0623) followed by a sukun.
   */
  private final Matcher alifSukun =
      Pattern.compile("[\\u0623][\\u0652]").matcher("");

  /**
   * Noon, sukun, space, lam, shadda, vowel, then U+06E1 or alif and a second vowel.
   */
  private final Matcher noonSukunSpaceLamShaddaAlif =
      Pattern.compile("[\\u0646][\\u0652][ ][\\u0644][\\u0651][\\u064E\\u0650\\u064F\\u0670][\\u06E1\\u0627][\\u064E\\u0650\\u064F\\u0670]").matcher("");

  /**
   * Tanween followed by alef maksura.
   */
  private final Matcher tanweenMaqsura =
      Pattern.compile("([\\u064D\\u064B\\u064C][\\u0649])").matcher("");

  /**
   * Calls Matcher.reset() on each listed matcher. That clears match position and region but keeps
   * the input last bound. colorize and colorizeSpannable call reset(text) before each of their
   * passes, so they do not depend on this having run.
   */
  public void resetMatchers() {
    Matcher[] matchers = {
      qalqalahSukun,
      qalqalahTanween,
      qalqalahTanweenSpace,
      qalqalahShaddaTanween,
      qalqalahShaddaTanweenSpace,
      qalqalahTanweenAlif,
      qalqalahSukunGroupShadda,
      qalqalahSukunSpaceGroupShadda,
      noonSukunBa,
      tanweenSpaceIkhfaaBa,
      tanweenAlifIkhfaaBa,
      tanweenIkhfaaGroupBa,
      tanweenSpaceIkhfaaShortBa,
      noonSukunIkhfaaBa,
      noonSukunSpaceIkhfaaBa,
      tanweenSpaceIkhfaaGroupBa,
      tanweenAlifIkhfaaGroupBa,
      tanweenSunLetters,
      noonSukunSunLetters,
      tanweenSpaceSunLetters,
      tanweenSunLettersAlif,
      tanweenVowelSunLetters,
      tanweenAlifSunLetters,
      tanweenAlifSpaceSunLetters,
      tanweenHaGroup,
      tanweenSpaceHaGroup,
      tanweenDoubleHaGroup,
      noonSukunHa,
      tanweenSpaceHaGroupHa,
      noonSukunHaGroup,
      noonSukunHamza,
      noonSukunSpaceHamza,
      tanweenHamza,
      noonSukunAlifHamza,
      shaddaTanweenAlifHamza,
      shaddaTanweenSpaceHamza,
      tanweenMeemSpaceHamza,
      noonSukunSpaceNoon,
      tanweenAlifSpaceNoon,
      tanweenSpaceNoon,
      tanweenAlifSpaceNoonWaw,
      tanweenSpaceSpaceNoon,
      tanweenSpaceDoubleNoon,
      tanweenAlifSpaceNoonShadda,
      tanweenDoubleSpaceNoon,
      tanweenSpaceNoonDouble,
      tanweenDoubleSpaceMeem,
      tanweenAlifSpaceMeem,
      tanweenAlifDoubleSpaceMeem,
      noonSukunSpaceNoonShadda,
      tanweenSpaceNoonFatha,
      meemSukunBa,
      noonShaddaFatha,
      meemSukunSpaceMeemShadda,
      tanweenWawSpaceNoon,
      tanweenAlifWawNoon,
      lamSukunAlifSpaceLam,
      lamSukunSpaceLamShadda,
      baSukunSpaceBaShadda,
      tanweenSpaceLam,
      tanweenAlifSpaceLam,
      tanweenAlifWawLam,
      noonSukunSpaceLam,
      noonSukunAlifLam,
      tanweenSpaceRa,
      tanweenAlifSpaceRa,
      noonSukunAlifRa,
      noonSukunSpaceRa,
      noonSukunKaf,
      tanweenAlifSpaceMadd,
      tanweenSpaceMadd,
      tanweenDoubleSunLetters,
      alifSukun,
      noonSukunSpaceLamShaddaAlif,
      tanweenSpaceHamza,
      tanweenAlifSpaceHamza,
      tanweenMaqsura,
      tanweenIdghamGroup,
      tanweenIqlabGroup,
      shaddaHamzaQuote,
    };
    for (Matcher m : matchers) {
      m.reset();
    }
  }

  /**
   * Returns a new SpannableString of quPlain carrying the color spans and leaves the String itself
   * unchanged. The passes run in a fixed order, from the ColorHamza passes first to the
   * ColorIdghaam passes last. Every range comes from indices in quPlain, and the helpers receive
   * that same string, so the bounds line up.
   */
  public Spannable colorize(Context context, String quPlain) {
    SpannableString plainSpannable = new SpannableString(quPlain);
    // The resource ids are resolved against the given context once per call, and every pass below
    // shares the resulting ints.
    final int ColorHamza = ContextCompat.getColor(context, 2131099911);
    final int ColorNoonMeem = ContextCompat.getColor(context, 2131099904);
    final int ColorQalqlah = ContextCompat.getColor(context, 2131100607);
    final int ColorIdghaam = ContextCompat.getColor(context, 2131099910);
    final int ColorDefault = ContextCompat.getColor(context, 2131099905);
    final int ColorMadd = ContextCompat.getColor(context, 2131099906);
    final int ColorItbaq = ContextCompat.getColor(context, 2131100640);

    // The match starts at the shadda, so start-1 takes in the letter carrying it. The end passed
    // is the index of the last vowel, never a shadda, so the span ends at the match end, or one
    // later when a superscript alef follows. Example: vowel at 30 with end 31 gives 31, or 32 if
    // U+0670 sits at 31.
    shaddaTanweenAlifHamza.reset(quPlain);
    while (shaddaTanweenAlifHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          shaddaTanweenAlifHamza.start() - 1, shaddaAwareEnd(quPlain, shaddaTanweenAlifHamza.end() - 1), 0);
    }

    // Same bounds as the previous pass, for the space form.
    shaddaTanweenSpaceHamza.reset(quPlain);
    while (shaddaTanweenSpaceHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          shaddaTanweenSpaceHamza.start() - 1, shaddaAwareEnd(quPlain, shaddaTanweenSpaceHamza.end() - 1), 0);
    }

    // Fixed bounds, from one character before the tanween through the match end, with no shadda or
    // superscript alef adjustment.
    tanweenMeemSpaceHamza.reset(quPlain);
    while (tanweenMeemSpaceHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          tanweenMeemSpaceHamza.start() - 1, tanweenMeemSpaceHamza.end(), 0);
    }

    // prevLetterStart reaches the letter bearing the tanween, stepping over a shadda.
    // shaddaAwareEnd then takes in the six-class letter's shadda and vowel, or its single
    // following mark.
    tanweenHaGroup.reset(quPlain);
    while (tanweenHaGroup.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(quPlain, tanweenHaGroup.start()),
          shaddaAwareEnd(quPlain, tanweenHaGroup.end()), 0);
    }

    // Single-space form, bounded like tanweenHaGroup.
    tanweenSpaceHaGroup.reset(quPlain);
    while (tanweenSpaceHaGroup.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(quPlain, tanweenSpaceHaGroup.start()),
          shaddaAwareEnd(quPlain, tanweenSpaceHaGroup.end()), 0);
    }

    // Two-space form, same bounds.
    tanweenDoubleHaGroup.reset(quPlain);
    while (tanweenDoubleHaGroup.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(quPlain, tanweenDoubleHaGroup.start()),
          shaddaAwareEnd(quPlain, tanweenDoubleHaGroup.end()), 0);
    }

    // The match starts on the noon itself, so no step back is needed. The end extends past the
    // letter's marks as above.
    noonSukunHa.reset(quPlain);
    while (noonSukunHa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunHa.start(), shaddaAwareEnd(quPlain, noonSukunHa.end()), 0);
    }

    // Form with U+06D9 or U+06DA between spaces, bounded like tanweenHaGroup.
    tanweenSpaceHaGroupHa.reset(quPlain);
    while (tanweenSpaceHaGroupHa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(quPlain, tanweenSpaceHaGroupHa.start()),
          shaddaAwareEnd(quPlain, tanweenSpaceHaGroupHa.end()), 0);
    }

    // Noon with sukun touching the letter, colored from the noon to past the letter's marks.
    noonSukunHaGroup.reset(quPlain);
    while (noonSukunHaGroup.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunHaGroup.start(), shaddaAwareEnd(quPlain, noonSukunHaGroup.end()), 0);
    }

    noonSukunHaGroup.reset(quPlain);
    while (noonSukunHaGroup.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunHaGroup.start(), shaddaAwareEnd(quPlain, noonSukunHaGroup.end()), 0);
    }

    // end-2 points at the hamza-class character, so shaddaAwareEnd returns one past it and leaves
    // the final vowel out, unless that vowel is U+0670. Example: noon 5, sukun 6, hamza 7, fatha 8
    // and end 9 give a span from 5 to 8.
    noonSukunHamza.reset(quPlain);
    while (noonSukunHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunHamza.start(), shaddaAwareEnd(quPlain, noonSukunHamza.end() - 2), 0);
    }

    // end-1 is the final vowel, so the span runs to the match end, or one past it when a
    // superscript alef follows.
    noonSukunSpaceHamza.reset(quPlain);
    while (noonSukunSpaceHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunSpaceHamza.start(), shaddaAwareEnd(quPlain, noonSukunSpaceHamza.end() - 1), 0);
    }

    // start-1 adds the letter before the tanween, and end-2 trims the final vowel as in
    // noonSukunHamza. Example: tanween 40, alif 41, fatha 42 and end 43 give a span from 39 to 42.
    tanweenHamza.reset(quPlain);
    while (tanweenHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          tanweenHamza.start() - 1, shaddaAwareEnd(quPlain, tanweenHamza.end() - 2), 0);
    }

    // Runs from the letter bearing the tanween to the match end, so the vowel after the hamza is
    // included.
    tanweenSpaceHamza.reset(quPlain);
    while (tanweenSpaceHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(quPlain, tanweenSpaceHamza.start()), tanweenSpaceHamza.end(), 0);
    }

    // Alif form, with the same bounds.
    tanweenAlifSpaceHamza.reset(quPlain);
    while (tanweenAlifSpaceHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(quPlain, tanweenAlifSpaceHamza.start()), tanweenAlifSpaceHamza.end(), 0);
    }

    // start-1 adds the character before the noon. end-1 keeps the whole match, plus a superscript
    // alef if one follows.
    noonSukunAlifHamza.reset(quPlain);
    while (noonSukunAlifHamza.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunAlifHamza.start() - 1, shaddaAwareEnd(quPlain, noonSukunAlifHamza.end() - 1), 0);
    }

    // The ColorQalqlah passes use raw match bounds with no helper, so no shadda is looked for
    // around the letter.
    qalqalahSukun.reset(quPlain);
    while (qalqalahSukun.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahSukun.start(), qalqalahSukun.end(), 0);
    }

    // end-1 leaves the trailing small high mark uncolored: letter 50, vowel 51 and mark 52 color
    // only 50 and 51.
    qalqalahTanween.reset(quPlain);
    while (qalqalahTanween.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahTanween.start(), qalqalahTanween.end() - 1, 0);
    }

    // end-1 drops the final mark, so the colored range ends with the space.
    qalqalahTanweenSpace.reset(quPlain);
    while (qalqalahTanweenSpace.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahTanweenSpace.start(), qalqalahTanweenSpace.end() - 1, 0);
    }

    // Letter, shadda and vowel are colored, and the final mark is left out.
    qalqalahShaddaTanween.reset(quPlain);
    while (qalqalahShaddaTanween.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahShaddaTanween.start(), qalqalahShaddaTanween.end() - 1, 0);
    }

    // As above, with the space included and the mark left out.
    qalqalahShaddaTanweenSpace.reset(quPlain);
    while (qalqalahShaddaTanweenSpace.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahShaddaTanweenSpace.start(), qalqalahShaddaTanweenSpace.end() - 1, 0);
    }

    // The whole match is colored, including the small mark between letter and vowel.
    qalqalahTanweenAlif.reset(quPlain);
    while (qalqalahTanweenAlif.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahTanweenAlif.start(), qalqalahTanweenAlif.end(), 0);
    }

    // ColorItbaq is set here after the ColorQalqlah passes. The first two characters of each match
    // are also a qalqalahSukun match, and this span covers them again through the vowel.
    qalqalahSukunGroupShadda.reset(quPlain);
    while (qalqalahSukunGroupShadda.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorItbaq),
          qalqalahSukunGroupShadda.start(), qalqalahSukunGroupShadda.end(), 0);
    }

    // Space form, colored over the whole match.
    qalqalahSukunSpaceGroupShadda.reset(quPlain);
    while (qalqalahSukunSpaceGroupShadda.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorItbaq),
          qalqalahSukunSpaceGroupShadda.start(), qalqalahSukunSpaceGroupShadda.end(), 0);
    }

    // end+1 takes in the character after beh, so the text must hold at least one character past
    // the match; setSpan throws for an end beyond the length.
    noonSukunBa.reset(quPlain);
    while (noonSukunBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          noonSukunBa.start(), noonSukunBa.end() + 1, 0);
    }

    // Uses a fixed start-1 rather than prevLetterStart, so a shadda before the tanween is not
    // stepped over. The end goes past beh's marks.
    tanweenSpaceIkhfaaBa.reset(quPlain);
    while (tanweenSpaceIkhfaaBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          tanweenSpaceIkhfaaBa.start() - 1, shaddaAwareEnd(quPlain, tanweenSpaceIkhfaaBa.end()), 0);
    }

    // From the letter bearing the tanween, via prevLetterStart, through beh's shadda and vowel or
    // single mark, via shaddaAwareEnd.
    tanweenAlifIkhfaaBa.reset(quPlain);
    while (tanweenAlifIkhfaaBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, tanweenAlifIkhfaaBa.start()), shaddaAwareEnd(quPlain, tanweenAlifIkhfaaBa.end()), 0);
    }

    // Same bounds as tanweenAlifIkhfaaBa.
    tanweenIkhfaaGroupBa.reset(quPlain);
    while (tanweenIkhfaaGroupBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, tanweenIkhfaaGroupBa.start()), shaddaAwareEnd(quPlain, tanweenIkhfaaGroupBa.end()), 0);
    }

    // Same bounds, for the form without a second space.
    tanweenSpaceIkhfaaShortBa.reset(quPlain);
    while (tanweenSpaceIkhfaaShortBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, tanweenSpaceIkhfaaShortBa.start()), shaddaAwareEnd(quPlain, tanweenSpaceIkhfaaShortBa.end()), 0);
    }

    // start+1 is the sukun, and the character before it is the noon, never a shadda, so the span
    // starts at the noon: start 30 gives prevLetterStart(31) = 30.
    noonSukunIkhfaaBa.reset(quPlain);
    while (noonSukunIkhfaaBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, noonSukunIkhfaaBa.start() + 1), shaddaAwareEnd(quPlain, noonSukunIkhfaaBa.end()), 0);
    }

    // Same start handling for the spaced form.
    noonSukunSpaceIkhfaaBa.reset(quPlain);
    while (noonSukunSpaceIkhfaaBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, noonSukunSpaceIkhfaaBa.start() + 1), shaddaAwareEnd(quPlain, noonSukunSpaceIkhfaaBa.end()), 0);
    }

    // Bounded like the other tanween ikhfaa passes.
    tanweenSpaceIkhfaaGroupBa.reset(quPlain);
    while (tanweenSpaceIkhfaaGroupBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, tanweenSpaceIkhfaaGroupBa.start()), shaddaAwareEnd(quPlain, tanweenSpaceIkhfaaGroupBa.end()), 0);
    }

    // Same bounds, with the alif before the mark.
    tanweenAlifIkhfaaGroupBa.reset(quPlain);
    while (tanweenAlifIkhfaaGroupBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, tanweenAlifIkhfaaGroupBa.start()), shaddaAwareEnd(quPlain, tanweenAlifIkhfaaGroupBa.end()), 0);
    }

    // The ColorNoonMeem passes mostly run from the letter bearing the tanween to the exact match
    // end, which already includes the doubled letter's shadda and vowel.
    tanweenAlifSpaceNoon.reset(quPlain);
    while (tanweenAlifSpaceNoon.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenAlifSpaceNoon.start()), tanweenAlifSpaceNoon.end(), 0);
    }

    // Starts at the noon, and the match already ends after the shadda.
    noonSukunSpaceNoon.reset(quPlain);
    while (noonSukunSpaceNoon.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          noonSukunSpaceNoon.start(), noonSukunSpaceNoon.end(), 0);
    }

    tanweenSpaceNoon.reset(quPlain);
    while (tanweenSpaceNoon.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenSpaceNoon.start()), tanweenSpaceNoon.end(), 0);
    }

    // This pattern stops at the five-class letter, so end+1 looks past its expected shadda.
    // Example: letter 20, shadda 21, fatha 22 and end 21 give shaddaAwareEnd(22) = 23, which
    // covers both marks.
    tanweenAlifSpaceNoonWaw.reset(quPlain);
    while (tanweenAlifSpaceNoonWaw.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenAlifSpaceNoonWaw.start()), shaddaAwareEnd(quPlain, tanweenAlifSpaceNoonWaw.end() + 1), 0);
    }

    // This and the following tanween variants differ only in spaces and marks and share the same
    // bounds.
    tanweenSpaceSpaceNoon.reset(quPlain);
    while (tanweenSpaceSpaceNoon.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenSpaceSpaceNoon.start()), tanweenSpaceSpaceNoon.end(), 0);
    }

    tanweenSpaceDoubleNoon.reset(quPlain);
    while (tanweenSpaceDoubleNoon.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenSpaceDoubleNoon.start()), tanweenSpaceDoubleNoon.end(), 0);
    }

    tanweenAlifSpaceNoonShadda.reset(quPlain);
    while (tanweenAlifSpaceNoonShadda.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenAlifSpaceNoonShadda.start()), tanweenAlifSpaceNoonShadda.end(), 0);
    }

    tanweenDoubleSpaceNoon.reset(quPlain);
    while (tanweenDoubleSpaceNoon.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenDoubleSpaceNoon.start()), tanweenDoubleSpaceNoon.end(), 0);
    }

    tanweenSpaceNoonDouble.reset(quPlain);
    while (tanweenSpaceNoonDouble.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenSpaceNoonDouble.start()), tanweenSpaceNoonDouble.end(), 0);
    }

    tanweenDoubleSpaceMeem.reset(quPlain);
    while (tanweenDoubleSpaceMeem.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenDoubleSpaceMeem.start()), tanweenDoubleSpaceMeem.end(), 0);
    }

    tanweenAlifSpaceMeem.reset(quPlain);
    while (tanweenAlifSpaceMeem.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenAlifSpaceMeem.start()), tanweenAlifSpaceMeem.end(), 0);
    }

    tanweenAlifDoubleSpaceMeem.reset(quPlain);
    while (tanweenAlifDoubleSpaceMeem.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenAlifDoubleSpaceMeem.start()), tanweenAlifDoubleSpaceMeem.end(), 0);
    }

    // Noon start and exact end, as in noonSukunSpaceNoon.
    noonSukunSpaceNoonShadda.reset(quPlain);
    while (noonSukunSpaceNoonShadda.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          noonSukunSpaceNoonShadda.start(), noonSukunSpaceNoonShadda.end(), 0);
    }

    // Vowel-before-shadda form, with the same bounds as tanweenSpaceNoon.
    tanweenSpaceNoonFatha.reset(quPlain);
    while (tanweenSpaceNoonFatha.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenSpaceNoonFatha.start()), tanweenSpaceNoonFatha.end(), 0);
    }

    // An alif right after the match joins the span, along with its fatha, kasra or damma when one
    // follows. Example: tanween 40, space 41, lam 42, shadda 43, fatha 44, alif 45 and fatha 46
    // give a span from 39 (or 38 past a shadda) to 47.
    tanweenSpaceLam.reset(quPlain);
    while (tanweenSpaceLam.find()) {
      // The lookups at end and end+1 need the text to continue two characters past the match.
      if (quPlain.charAt(tanweenSpaceLam.end()) == '\u0627') {
        if (quPlain.charAt(tanweenSpaceLam.end() + 1) == '\u064e') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenSpaceLam.start()), tanweenSpaceLam.end() + 2, 0);
          continue;
        }
        if (quPlain.charAt(tanweenSpaceLam.end() + 1) == '\u0650') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenSpaceLam.start()), tanweenSpaceLam.end() + 2, 0);
          continue;
        }
        if (quPlain.charAt(tanweenSpaceLam.end() + 1) == '\u064f') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenSpaceLam.start()), tanweenSpaceLam.end() + 2, 0);
          continue;
        }
        // An alif with none of the three vowels after it: only the alif is added.
        plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
            prevLetterStart(quPlain, tanweenSpaceLam.start()), tanweenSpaceLam.end() + 1, 0);
        continue;
      }
      // No alif after the match, so plain bounds apply.
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(quPlain, tanweenSpaceLam.start()), tanweenSpaceLam.end(), 0);
    }

    // Same alif handling as tanweenSpaceLam, for the alif form.
    tanweenAlifSpaceLam.reset(quPlain);
    while (tanweenAlifSpaceLam.find()) {
      if (quPlain.charAt(tanweenAlifSpaceLam.end()) == '\u0627') {
        if (quPlain.charAt(tanweenAlifSpaceLam.end() + 1) == '\u064e') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end() + 2, 0);
          continue;
        }
        if (quPlain.charAt(tanweenAlifSpaceLam.end() + 1) == '\u0650') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end() + 2, 0);
          continue;
        }
        if (quPlain.charAt(tanweenAlifSpaceLam.end() + 1) == '\u064f') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end() + 2, 0);
          continue;
        }
        plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
            prevLetterStart(quPlain, tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end() + 1, 0);
        continue;
      }
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(quPlain, tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end(), 0);
    }

    // Same alif handling, for the form with U+06D5 or © and a small mark.
    tanweenAlifWawLam.reset(quPlain);
    while (tanweenAlifWawLam.find()) {
      if (quPlain.charAt(tanweenAlifWawLam.end()) == '\u0627') {
        if (quPlain.charAt(tanweenAlifWawLam.end() + 1) == '\u064e') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenAlifWawLam.start()), tanweenAlifWawLam.end() + 2, 0);
          continue;
        }
        if (quPlain.charAt(tanweenAlifWawLam.end() + 1) == '\u0650') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenAlifWawLam.start()), tanweenAlifWawLam.end() + 2, 0);
          continue;
        }
        if (quPlain.charAt(tanweenAlifWawLam.end() + 1) == '\u064f') {
          plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(quPlain, tanweenAlifWawLam.start()), tanweenAlifWawLam.end() + 2, 0);
          continue;
        }
        plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
            prevLetterStart(quPlain, tanweenAlifWawLam.start()), tanweenAlifWawLam.end() + 1, 0);
        continue;
      }
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(quPlain, tanweenAlifWawLam.start()), tanweenAlifWawLam.end(), 0);
    }

    // Starts at the noon. An alif right after the match is added without checking for its vowel.
    noonSukunSpaceLam.reset(quPlain);
    while (noonSukunSpaceLam.find()) {
      if (quPlain.charAt(noonSukunSpaceLam.end()) == '\u0627') {
        plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
            noonSukunSpaceLam.start(), noonSukunSpaceLam.end() + 1, 0);
        continue;
      }
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          noonSukunSpaceLam.start(), noonSukunSpaceLam.end(), 0);
    }

    // prevLetterStart on the noon steps back to the character before it, or two back past a
    // shadda. A following alif is then added.
    noonSukunAlifLam.reset(quPlain);
    while (noonSukunAlifLam.find()) {
      if (quPlain.charAt(noonSukunAlifLam.end()) == '\u0627') {
        plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
            prevLetterStart(quPlain, noonSukunAlifLam.start()), noonSukunAlifLam.end() + 1, 0);
        continue;
      }
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(quPlain, noonSukunAlifLam.start()), noonSukunAlifLam.end(), 0);
    }

    // The reh passes use the exact match end, with no alif lookahead.
    tanweenSpaceRa.reset(quPlain);
    while (tanweenSpaceRa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(quPlain, tanweenSpaceRa.start()), tanweenSpaceRa.end(), 0);
    }

    tanweenAlifSpaceRa.reset(quPlain);
    while (tanweenAlifSpaceRa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(quPlain, tanweenAlifSpaceRa.start()), tanweenAlifSpaceRa.end(), 0);
    }

    // Starts at the noon, with the match end exact.
    noonSukunSpaceRa.reset(quPlain);
    while (noonSukunSpaceRa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          noonSukunSpaceRa.start(), noonSukunSpaceRa.end(), 0);
    }

    // Noon start, with the match end exact.
    noonSukunAlifRa.reset(quPlain);
    while (noonSukunAlifRa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          noonSukunAlifRa.start(), noonSukunAlifRa.end(), 0);
    }

    // ColorMadd: shaddaAwareStart puts a tanween at 12 on the letter at 11 to a start of 11. With
    // a shadda at 11 and the letter at 10, the start is 10, or 9 if a lam precedes. For the
    // space-led alternative, the space is not a noon, so the start moves one back before it.
    tanweenSunLetters.reset(quPlain);
    while (tanweenSunLetters.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(quPlain, tanweenSunLetters.start()), shaddaAwareEnd(quPlain, tanweenSunLetters.end()), 0);
    }

    // Noon start, with the end past the fifteen-class letter's marks.
    noonSukunSunLetters.reset(quPlain);
    while (noonSukunSunLetters.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          noonSukunSunLetters.start(), shaddaAwareEnd(quPlain, noonSukunSunLetters.end()), 0);
    }

    // This match also begins at a noon, so the span starts there.
    tanweenSpaceSunLetters.reset(quPlain);
    while (tanweenSpaceSunLetters.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          tanweenSpaceSunLetters.start(), shaddaAwareEnd(quPlain, tanweenSpaceSunLetters.end()), 0);
    }

    // The remaining tanween passes in this group use shaddaAwareStart and shaddaAwareEnd in the
    // same way.
    tanweenSunLettersAlif.reset(quPlain);
    while (tanweenSunLettersAlif.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(quPlain, tanweenSunLettersAlif.start()), shaddaAwareEnd(quPlain, tanweenSunLettersAlif.end()), 0);
    }

    tanweenVowelSunLetters.reset(quPlain);
    while (tanweenVowelSunLetters.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(quPlain, tanweenVowelSunLetters.start()), shaddaAwareEnd(quPlain, tanweenVowelSunLetters.end()), 0);
    }

    tanweenAlifSunLetters.reset(quPlain);
    while (tanweenAlifSunLetters.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(quPlain, tanweenAlifSunLetters.start()), shaddaAwareEnd(quPlain, tanweenAlifSunLetters.end()), 0);
    }

    // Exact bounds, so the trailing alif is already in the match.
    noonSukunKaf.reset(quPlain);
    while (noonSukunKaf.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          noonSukunKaf.start(), noonSukunKaf.end(), 0);
    }

    // Same start and end helpers, for the form with U+06D5 or ©.
    tanweenAlifSpaceMadd.reset(quPlain);
    while (tanweenAlifSpaceMadd.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(quPlain, tanweenAlifSpaceMadd.start()), shaddaAwareEnd(quPlain, tanweenAlifSpaceMadd.end()), 0);
    }

    tanweenSpaceMadd.reset(quPlain);
    while (tanweenSpaceMadd.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(quPlain, tanweenSpaceMadd.start()), shaddaAwareEnd(quPlain, tanweenSpaceMadd.end()), 0);
    }

    tanweenAlifSpaceSunLetters.reset(quPlain);
    while (tanweenAlifSpaceSunLetters.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(quPlain, tanweenAlifSpaceSunLetters.start()), shaddaAwareEnd(quPlain, tanweenAlifSpaceSunLetters.end()), 0);
    }

    tanweenDoubleSunLetters.reset(quPlain);
    while (tanweenDoubleSunLetters.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(quPlain, tanweenDoubleSunLetters.start()), shaddaAwareEnd(quPlain, tanweenDoubleSunLetters.end()), 0);
    }

    // Alif with hamza above and sukun, exact bounds, in ColorItbaq.
    alifSukun.reset(quPlain);
    while (alifSukun.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorItbaq),
          alifSukun.start(), alifSukun.end(), 0);
    }

    // Exact bounds, through the second vowel.
    noonSukunSpaceLamShaddaAlif.reset(quPlain);
    while (noonSukunSpaceLamShaddaAlif.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          noonSukunSpaceLamShaddaAlif.start(), noonSukunSpaceLamShaddaAlif.end(), 0);
    }

    // meemSukunBa takes ColorMadd with exact bounds, so beh's vowel is included.
    meemSukunBa.reset(quPlain);
    while (meemSukunBa.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorMadd),
          meemSukunBa.start(), meemSukunBa.end(), 0);
    }

    // Meem doubling, with exact bounds.
    meemSukunSpaceMeemShadda.reset(quPlain);
    while (meemSukunSpaceMeemShadda.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          meemSukunSpaceMeemShadda.start(), meemSukunSpaceMeemShadda.end(), 0);
    }

    // Colors every noon-shadda-vowel in the text. Running this late applies it after earlier spans
    // on the same characters.
    noonShaddaFatha.reset(quPlain);
    while (noonShaddaFatha.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          noonShaddaFatha.start(), noonShaddaFatha.end(), 0);
    }

    // From the letter bearing the tanween to the exact end.
    tanweenWawSpaceNoon.reset(quPlain);
    while (tanweenWawSpaceNoon.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenWawSpaceNoon.start()), tanweenWawSpaceNoon.end(), 0);
    }

    // Same bounds, for the alif form.
    tanweenAlifWawNoon.reset(quPlain);
    while (tanweenAlifWawNoon.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(quPlain, tanweenAlifWawNoon.start()), tanweenAlifWawNoon.end(), 0);
    }

    // The lam and beh doubling passes add a following alif, as noonSukunSpaceLam does.
    lamSukunAlifSpaceLam.reset(quPlain);
    while (lamSukunAlifSpaceLam.find()) {
      if (quPlain.charAt(lamSukunAlifSpaceLam.end()) == '\u0627') {
        plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
            lamSukunAlifSpaceLam.start(), lamSukunAlifSpaceLam.end() + 1, 0);
        continue;
      }
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          lamSukunAlifSpaceLam.start(), lamSukunAlifSpaceLam.end(), 0);
    }

    // Lam doubling across a space, with the same alif rule.
    lamSukunSpaceLamShadda.reset(quPlain);
    while (lamSukunSpaceLamShadda.find()) {
      if (quPlain.charAt(lamSukunSpaceLamShadda.end()) == '\u0627') {
        plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
            lamSukunSpaceLamShadda.start(), lamSukunSpaceLamShadda.end() + 1, 0);
        continue;
      }
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          lamSukunSpaceLamShadda.start(), lamSukunSpaceLamShadda.end(), 0);
    }

    // Beh doubling across a space, with the same alif rule.
    baSukunSpaceBaShadda.reset(quPlain);
    while (baSukunSpaceBaShadda.find()) {
      if (quPlain.charAt(baSukunSpaceBaShadda.end()) == '\u0627') {
        plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
            baSukunSpaceBaShadda.start(), baSukunSpaceBaShadda.end() + 1, 0);
        continue;
      }
      plainSpannable.setSpan(new ForegroundColorSpan(ColorDefault),
          baSukunSpaceBaShadda.start(), baSukunSpaceBaShadda.end(), 0);
    }

    // start-1 adds the character before the shadda or guillemet.
    shaddaHamzaQuote.reset(quPlain);
    while (shaddaHamzaQuote.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorHamza),
          shaddaHamzaQuote.start() - 1, shaddaHamzaQuote.end(), 0);
    }

    // start+1 skips the tanween, so only the alef maksura is colored.
    tanweenMaqsura.reset(quPlain);
    while (tanweenMaqsura.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorItbaq),
          tanweenMaqsura.start() + 1, tanweenMaqsura.end(), 0);
    }

    // These are the last two passes, so their ColorIdghaam spans are applied after any earlier
    // span on the same characters.
    tanweenIdghamGroup.reset(quPlain);
    while (tanweenIdghamGroup.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, tanweenIdghamGroup.start()), shaddaAwareEnd(quPlain, tanweenIdghamGroup.end()), 0);
    }

    // Same bounds as tanweenIdghamGroup.
    tanweenIqlabGroup.reset(quPlain);
    while (tanweenIqlabGroup.find()) {
      plainSpannable.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(quPlain, tanweenIqlabGroup.start()), shaddaAwareEnd(quPlain, tanweenIqlabGroup.end()), 0);
    }
    return plainSpannable;
  }

  /**
   * Runs the same passes as colorize on text that may already carry spans. The result is a
   * SpannableStringBuilder copy of ss, with the new color spans added to the copied ones. Matchers
   * scan ss directly, and the copy holds the same characters, so every index found applies
   * unchanged to ssb.
   */
  public Spannable colorizeSpannable(Context context, Spannable ss) {
    // The builder copies both the characters and the existing spans of ss; only the builder
    // receives setSpan calls below.
    SpannableStringBuilder ssb = new SpannableStringBuilder(ss);
    // The colors resolve from the same resource ids as in colorize, against this call's context.
    final int ColorHamza = ContextCompat.getColor(context, 2131099911);
    final int ColorNoonMeem = ContextCompat.getColor(context, 2131099904);
    final int ColorQalqlah = ContextCompat.getColor(context, 2131100607);
    final int ColorIdghaam = ContextCompat.getColor(context, 2131099910);
    final int ColorDefault = ContextCompat.getColor(context, 2131099905);
    final int ColorMadd = ContextCompat.getColor(context, 2131099906);
    final int ColorItbaq = ContextCompat.getColor(context, 2131100640);

    // ss.toString() is rebuilt for each helper call, so the String-based helpers see exactly the
    // characters the matcher scans.
    shaddaTanweenAlifHamza.reset(ss);
    while (shaddaTanweenAlifHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          shaddaTanweenAlifHamza.start() - 1, shaddaAwareEnd(ss.toString(), shaddaTanweenAlifHamza.end() - 1), 0);
    }

    shaddaTanweenSpaceHamza.reset(ss);
    while (shaddaTanweenSpaceHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          shaddaTanweenSpaceHamza.start() - 1, shaddaAwareEnd(ss.toString(), shaddaTanweenSpaceHamza.end() - 1), 0);
    }

    tanweenMeemSpaceHamza.reset(ss);
    while (tanweenMeemSpaceHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          tanweenMeemSpaceHamza.start() - 1, tanweenMeemSpaceHamza.end(), 0);
    }

    // prevLetterStart and shaddaAwareEnd give the same bounds as in colorize.
    tanweenHaGroup.reset(ss);
    while (tanweenHaGroup.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(ss.toString(), tanweenHaGroup.start()),
          shaddaAwareEnd(ss.toString(), tanweenHaGroup.end()), 0);
    }

    tanweenSpaceHaGroup.reset(ss);
    while (tanweenSpaceHaGroup.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(ss.toString(), tanweenSpaceHaGroup.start()),
          shaddaAwareEnd(ss.toString(), tanweenSpaceHaGroup.end()), 0);
    }

    tanweenDoubleHaGroup.reset(ss);
    while (tanweenDoubleHaGroup.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(ss.toString(), tanweenDoubleHaGroup.start()),
          shaddaAwareEnd(ss.toString(), tanweenDoubleHaGroup.end()), 0);
    }

    // Noon start, with the end past the letter's marks.
    noonSukunHa.reset(ss);
    while (noonSukunHa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunHa.start(), shaddaAwareEnd(ss.toString(), noonSukunHa.end()), 0);
    }

    tanweenSpaceHaGroupHa.reset(ss);
    while (tanweenSpaceHaGroupHa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(ss.toString(), tanweenSpaceHaGroupHa.start()),
          shaddaAwareEnd(ss.toString(), tanweenSpaceHaGroupHa.end()), 0);
    }

    noonSukunHaGroup.reset(ss);
    while (noonSukunHaGroup.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunHaGroup.start(), shaddaAwareEnd(ss.toString(), noonSukunHaGroup.end()), 0);
    }

    noonSukunHaGroup.reset(ss);
    while (noonSukunHaGroup.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunHaGroup.start(), shaddaAwareEnd(ss.toString(), noonSukunHaGroup.end()), 0);
    }

    // end-2 keeps the final vowel out unless it is a superscript alef.
    noonSukunHamza.reset(ss);
    while (noonSukunHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunHamza.start(), shaddaAwareEnd(ss.toString(), noonSukunHamza.end() - 2), 0);
    }

    noonSukunSpaceHamza.reset(ss);
    while (noonSukunSpaceHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunSpaceHamza.start(), shaddaAwareEnd(ss.toString(), noonSukunSpaceHamza.end() - 1), 0);
    }

    // start-1 and end-2, as in colorize.
    tanweenHamza.reset(ss);
    while (tanweenHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          tanweenHamza.start() - 1, shaddaAwareEnd(ss.toString(), tanweenHamza.end() - 2), 0);
    }

    tanweenSpaceHamza.reset(ss);
    while (tanweenSpaceHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(ss.toString(), tanweenSpaceHamza.start()), tanweenSpaceHamza.end(), 0);
    }

    tanweenAlifSpaceHamza.reset(ss);
    while (tanweenAlifSpaceHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          prevLetterStart(ss.toString(), tanweenAlifSpaceHamza.start()), tanweenAlifSpaceHamza.end(), 0);
    }

    noonSukunAlifHamza.reset(ss);
    while (noonSukunAlifHamza.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          noonSukunAlifHamza.start() - 1, shaddaAwareEnd(ss.toString(), noonSukunAlifHamza.end() - 1), 0);
    }

    // The ColorQalqlah passes keep raw bounds here too.
    qalqalahSukun.reset(ss);
    while (qalqalahSukun.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahSukun.start(), qalqalahSukun.end(), 0);
    }

    // end-1 leaves the trailing small mark uncolored.
    qalqalahTanween.reset(ss);
    while (qalqalahTanween.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahTanween.start(), qalqalahTanween.end() - 1, 0);
    }

    qalqalahTanweenSpace.reset(ss);
    while (qalqalahTanweenSpace.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahTanweenSpace.start(), qalqalahTanweenSpace.end() - 1, 0);
    }

    qalqalahShaddaTanween.reset(ss);
    while (qalqalahShaddaTanween.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahShaddaTanween.start(), qalqalahShaddaTanween.end() - 1, 0);
    }

    qalqalahShaddaTanweenSpace.reset(ss);
    while (qalqalahShaddaTanweenSpace.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahShaddaTanweenSpace.start(), qalqalahShaddaTanweenSpace.end() - 1, 0);
    }

    qalqalahTanweenAlif.reset(ss);
    while (qalqalahTanweenAlif.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorQalqlah),
          qalqalahTanweenAlif.start(), qalqalahTanweenAlif.end(), 0);
    }

    // Set after the qalqalah passes on the same letters.
    qalqalahSukunGroupShadda.reset(ss);
    while (qalqalahSukunGroupShadda.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorItbaq),
          qalqalahSukunGroupShadda.start(), qalqalahSukunGroupShadda.end(), 0);
    }

    qalqalahSukunSpaceGroupShadda.reset(ss);
    while (qalqalahSukunSpaceGroupShadda.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorItbaq),
          qalqalahSukunSpaceGroupShadda.start(), qalqalahSukunSpaceGroupShadda.end(), 0);
    }

    // Needs a character after the match, because the span ends at end+1.
    noonSukunBa.reset(ss);
    while (noonSukunBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          noonSukunBa.start(), noonSukunBa.end() + 1, 0);
    }

    // Fixed start-1, with no shadda step.
    tanweenSpaceIkhfaaBa.reset(ss);
    while (tanweenSpaceIkhfaaBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          tanweenSpaceIkhfaaBa.start() - 1, shaddaAwareEnd(ss.toString(), tanweenSpaceIkhfaaBa.end()), 0);
    }

    tanweenAlifIkhfaaBa.reset(ss);
    while (tanweenAlifIkhfaaBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), tanweenAlifIkhfaaBa.start()), shaddaAwareEnd(ss.toString(), tanweenAlifIkhfaaBa.end()), 0);
    }

    tanweenIkhfaaGroupBa.reset(ss);
    while (tanweenIkhfaaGroupBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), tanweenIkhfaaGroupBa.start()), shaddaAwareEnd(ss.toString(), tanweenIkhfaaGroupBa.end()), 0);
    }

    tanweenSpaceIkhfaaShortBa.reset(ss);
    while (tanweenSpaceIkhfaaShortBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), tanweenSpaceIkhfaaShortBa.start()), shaddaAwareEnd(ss.toString(), tanweenSpaceIkhfaaShortBa.end()), 0);
    }

    // start+1 makes prevLetterStart land on the noon.
    noonSukunIkhfaaBa.reset(ss);
    while (noonSukunIkhfaaBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), noonSukunIkhfaaBa.start() + 1), shaddaAwareEnd(ss.toString(), noonSukunIkhfaaBa.end()), 0);
    }

    noonSukunSpaceIkhfaaBa.reset(ss);
    while (noonSukunSpaceIkhfaaBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), noonSukunSpaceIkhfaaBa.start() + 1), shaddaAwareEnd(ss.toString(), noonSukunSpaceIkhfaaBa.end()), 0);
    }

    tanweenSpaceIkhfaaGroupBa.reset(ss);
    while (tanweenSpaceIkhfaaGroupBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), tanweenSpaceIkhfaaGroupBa.start()), shaddaAwareEnd(ss.toString(), tanweenSpaceIkhfaaGroupBa.end()), 0);
    }

    tanweenAlifIkhfaaGroupBa.reset(ss);
    while (tanweenAlifIkhfaaGroupBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), tanweenAlifIkhfaaGroupBa.start()), shaddaAwareEnd(ss.toString(), tanweenAlifIkhfaaGroupBa.end()), 0);
    }

    // ColorNoonMeem group, from the letter bearing the tanween to the exact end.
    tanweenAlifSpaceNoon.reset(ss);
    while (tanweenAlifSpaceNoon.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenAlifSpaceNoon.start()), tanweenAlifSpaceNoon.end(), 0);
    }

    noonSukunSpaceNoon.reset(ss);
    while (noonSukunSpaceNoon.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          noonSukunSpaceNoon.start(), noonSukunSpaceNoon.end(), 0);
    }

    tanweenSpaceNoon.reset(ss);
    while (tanweenSpaceNoon.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenSpaceNoon.start()), tanweenSpaceNoon.end(), 0);
    }

    // end+1 skips past the doubled letter's shadda to reach its vowel.
    tanweenAlifSpaceNoonWaw.reset(ss);
    while (tanweenAlifSpaceNoonWaw.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenAlifSpaceNoonWaw.start()), shaddaAwareEnd(ss.toString(), tanweenAlifSpaceNoonWaw.end() + 1), 0);
    }

    tanweenSpaceSpaceNoon.reset(ss);
    while (tanweenSpaceSpaceNoon.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenSpaceSpaceNoon.start()), tanweenSpaceSpaceNoon.end(), 0);
    }

    tanweenSpaceDoubleNoon.reset(ss);
    while (tanweenSpaceDoubleNoon.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenSpaceDoubleNoon.start()), tanweenSpaceDoubleNoon.end(), 0);
    }

    tanweenAlifSpaceNoonShadda.reset(ss);
    while (tanweenAlifSpaceNoonShadda.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenAlifSpaceNoonShadda.start()), tanweenAlifSpaceNoonShadda.end(), 0);
    }

    tanweenDoubleSpaceNoon.reset(ss);
    while (tanweenDoubleSpaceNoon.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenDoubleSpaceNoon.start()), tanweenDoubleSpaceNoon.end(), 0);
    }

    tanweenSpaceNoonDouble.reset(ss);
    while (tanweenSpaceNoonDouble.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenSpaceNoonDouble.start()), tanweenSpaceNoonDouble.end(), 0);
    }

    tanweenDoubleSpaceMeem.reset(ss);
    while (tanweenDoubleSpaceMeem.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenDoubleSpaceMeem.start()), tanweenDoubleSpaceMeem.end(), 0);
    }

    tanweenAlifSpaceMeem.reset(ss);
    while (tanweenAlifSpaceMeem.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenAlifSpaceMeem.start()), tanweenAlifSpaceMeem.end(), 0);
    }

    tanweenAlifDoubleSpaceMeem.reset(ss);
    while (tanweenAlifDoubleSpaceMeem.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenAlifDoubleSpaceMeem.start()), tanweenAlifDoubleSpaceMeem.end(), 0);
    }

    noonSukunSpaceNoonShadda.reset(ss);
    while (noonSukunSpaceNoonShadda.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          noonSukunSpaceNoonShadda.start(), noonSukunSpaceNoonShadda.end(), 0);
    }

    tanweenSpaceNoonFatha.reset(ss);
    while (tanweenSpaceNoonFatha.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenSpaceNoonFatha.start()), tanweenSpaceNoonFatha.end(), 0);
    }

    // Same alif and vowel extension as in colorize, reading characters from ss.
    tanweenSpaceLam.reset(ss);
    while (tanweenSpaceLam.find()) {
      // The text must continue two characters past the match for these reads.
      if (ss.charAt(tanweenSpaceLam.end()) == '\u0627') {
        if (ss.charAt(tanweenSpaceLam.end() + 1) == '\u064e') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenSpaceLam.start()), tanweenSpaceLam.end() + 2, 0);
          continue;
        }
        if (ss.charAt(tanweenSpaceLam.end() + 1) == '\u0650') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenSpaceLam.start()), tanweenSpaceLam.end() + 2, 0);
          continue;
        }
        if (ss.charAt(tanweenSpaceLam.end() + 1) == '\u064f') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenSpaceLam.start()), tanweenSpaceLam.end() + 2, 0);
          continue;
        }
        ssb.setSpan(new ForegroundColorSpan(ColorDefault),
            prevLetterStart(ss.toString(), tanweenSpaceLam.start()), tanweenSpaceLam.end() + 1, 0);
        continue;
      }
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(ss.toString(), tanweenSpaceLam.start()), tanweenSpaceLam.end(), 0);
    }

    tanweenAlifSpaceLam.reset(ss);
    while (tanweenAlifSpaceLam.find()) {
      if (ss.charAt(tanweenAlifSpaceLam.end()) == '\u0627') {
        if (ss.charAt(tanweenAlifSpaceLam.end() + 1) == '\u064e') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end() + 2, 0);
          continue;
        }
        if (ss.charAt(tanweenAlifSpaceLam.end() + 1) == '\u0650') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end() + 2, 0);
          continue;
        }
        if (ss.charAt(tanweenAlifSpaceLam.end() + 1) == '\u064f') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end() + 2, 0);
          continue;
        }
        ssb.setSpan(new ForegroundColorSpan(ColorDefault),
            prevLetterStart(ss.toString(), tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end() + 1, 0);
        continue;
      }
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(ss.toString(), tanweenAlifSpaceLam.start()), tanweenAlifSpaceLam.end(), 0);
    }

    tanweenAlifWawLam.reset(ss);
    while (tanweenAlifWawLam.find()) {
      if (ss.charAt(tanweenAlifWawLam.end()) == '\u0627') {
        if (ss.charAt(tanweenAlifWawLam.end() + 1) == '\u064e') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenAlifWawLam.start()), tanweenAlifWawLam.end() + 2, 0);
          continue;
        }
        if (ss.charAt(tanweenAlifWawLam.end() + 1) == '\u0650') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenAlifWawLam.start()), tanweenAlifWawLam.end() + 2, 0);
          continue;
        }
        if (ss.charAt(tanweenAlifWawLam.end() + 1) == '\u064f') {
          ssb.setSpan(new ForegroundColorSpan(ColorDefault),
              prevLetterStart(ss.toString(), tanweenAlifWawLam.start()), tanweenAlifWawLam.end() + 2, 0);
          continue;
        }
        ssb.setSpan(new ForegroundColorSpan(ColorDefault),
            prevLetterStart(ss.toString(), tanweenAlifWawLam.start()), tanweenAlifWawLam.end() + 1, 0);
        continue;
      }
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(ss.toString(), tanweenAlifWawLam.start()), tanweenAlifWawLam.end(), 0);
    }

    // Noon start, with a following alif added.
    noonSukunSpaceLam.reset(ss);
    while (noonSukunSpaceLam.find()) {
      if (ss.charAt(noonSukunSpaceLam.end()) == '\u0627') {
        ssb.setSpan(new ForegroundColorSpan(ColorDefault),
            noonSukunSpaceLam.start(), noonSukunSpaceLam.end() + 1, 0);
        continue;
      }
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          noonSukunSpaceLam.start(), noonSukunSpaceLam.end(), 0);
    }

    // Starts before the noon, with a following alif added.
    noonSukunAlifLam.reset(ss);
    while (noonSukunAlifLam.find()) {
      if (ss.charAt(noonSukunAlifLam.end()) == '\u0627') {
        ssb.setSpan(new ForegroundColorSpan(ColorDefault),
            prevLetterStart(ss.toString(), noonSukunAlifLam.start()), noonSukunAlifLam.end() + 1, 0);
        continue;
      }
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(ss.toString(), noonSukunAlifLam.start()), noonSukunAlifLam.end(), 0);
    }

    tanweenSpaceRa.reset(ss);
    while (tanweenSpaceRa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(ss.toString(), tanweenSpaceRa.start()), tanweenSpaceRa.end(), 0);
    }

    tanweenAlifSpaceRa.reset(ss);
    while (tanweenAlifSpaceRa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          prevLetterStart(ss.toString(), tanweenAlifSpaceRa.start()), tanweenAlifSpaceRa.end(), 0);
    }

    noonSukunSpaceRa.reset(ss);
    while (noonSukunSpaceRa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          noonSukunSpaceRa.start(), noonSukunSpaceRa.end(), 0);
    }

    noonSukunAlifRa.reset(ss);
    while (noonSukunAlifRa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          noonSukunAlifRa.start(), noonSukunAlifRa.end(), 0);
    }

    // shaddaAwareStart handles a shadda or lam before the tanween, as in colorize.
    tanweenSunLetters.reset(ss);
    while (tanweenSunLetters.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(ss.toString(), tanweenSunLetters.start()), shaddaAwareEnd(ss.toString(), tanweenSunLetters.end()), 0);
    }

    noonSukunSunLetters.reset(ss);
    while (noonSukunSunLetters.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          noonSukunSunLetters.start(), shaddaAwareEnd(ss.toString(), noonSukunSunLetters.end()), 0);
    }

    tanweenSpaceSunLetters.reset(ss);
    while (tanweenSpaceSunLetters.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          tanweenSpaceSunLetters.start(), shaddaAwareEnd(ss.toString(), tanweenSpaceSunLetters.end()), 0);
    }

    tanweenSunLettersAlif.reset(ss);
    while (tanweenSunLettersAlif.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(ss.toString(), tanweenSunLettersAlif.start()), shaddaAwareEnd(ss.toString(), tanweenSunLettersAlif.end()), 0);
    }

    tanweenVowelSunLetters.reset(ss);
    while (tanweenVowelSunLetters.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(ss.toString(), tanweenVowelSunLetters.start()), shaddaAwareEnd(ss.toString(), tanweenVowelSunLetters.end()), 0);
    }

    tanweenAlifSunLetters.reset(ss);
    while (tanweenAlifSunLetters.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(ss.toString(), tanweenAlifSunLetters.start()), shaddaAwareEnd(ss.toString(), tanweenAlifSunLetters.end()), 0);
    }

    noonSukunKaf.reset(ss);
    while (noonSukunKaf.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          noonSukunKaf.start(), noonSukunKaf.end(), 0);
    }

    tanweenAlifSpaceMadd.reset(ss);
    while (tanweenAlifSpaceMadd.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(ss.toString(), tanweenAlifSpaceMadd.start()), shaddaAwareEnd(ss.toString(), tanweenAlifSpaceMadd.end()), 0);
    }

    tanweenSpaceMadd.reset(ss);
    while (tanweenSpaceMadd.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(ss.toString(), tanweenSpaceMadd.start()), shaddaAwareEnd(ss.toString(), tanweenSpaceMadd.end()), 0);
    }

    tanweenAlifSpaceSunLetters.reset(ss);
    while (tanweenAlifSpaceSunLetters.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(ss.toString(), tanweenAlifSpaceSunLetters.start()), shaddaAwareEnd(ss.toString(), tanweenAlifSpaceSunLetters.end()), 0);
    }

    tanweenDoubleSunLetters.reset(ss);
    while (tanweenDoubleSunLetters.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          shaddaAwareStart(ss.toString(), tanweenDoubleSunLetters.start()), shaddaAwareEnd(ss.toString(), tanweenDoubleSunLetters.end()), 0);
    }

    // ColorItbaq, exact bounds.
    alifSukun.reset(ss);
    while (alifSukun.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorItbaq),
          alifSukun.start(), alifSukun.end(), 0);
    }

    noonSukunSpaceLamShaddaAlif.reset(ss);
    while (noonSukunSpaceLamShaddaAlif.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          noonSukunSpaceLamShaddaAlif.start(), noonSukunSpaceLamShaddaAlif.end(), 0);
    }

    meemSukunBa.reset(ss);
    while (meemSukunBa.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorMadd),
          meemSukunBa.start(), meemSukunBa.end(), 0);
    }

    meemSukunSpaceMeemShadda.reset(ss);
    while (meemSukunSpaceMeemShadda.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          meemSukunSpaceMeemShadda.start(), meemSukunSpaceMeemShadda.end(), 0);
    }

    // Late noon-shadda pass, applied after earlier overlapping spans.
    noonShaddaFatha.reset(ss);
    while (noonShaddaFatha.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          noonShaddaFatha.start(), noonShaddaFatha.end(), 0);
    }

    tanweenWawSpaceNoon.reset(ss);
    while (tanweenWawSpaceNoon.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenWawSpaceNoon.start()), tanweenWawSpaceNoon.end(), 0);
    }

    tanweenAlifWawNoon.reset(ss);
    while (tanweenAlifWawNoon.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorNoonMeem),
          prevLetterStart(ss.toString(), tanweenAlifWawNoon.start()), tanweenAlifWawNoon.end(), 0);
    }

    lamSukunAlifSpaceLam.reset(ss);
    while (lamSukunAlifSpaceLam.find()) {
      if (ss.charAt(lamSukunAlifSpaceLam.end()) == '\u0627') {
        ssb.setSpan(new ForegroundColorSpan(ColorDefault),
            lamSukunAlifSpaceLam.start(), lamSukunAlifSpaceLam.end() + 1, 0);
        continue;
      }
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          lamSukunAlifSpaceLam.start(), lamSukunAlifSpaceLam.end(), 0);
    }

    lamSukunSpaceLamShadda.reset(ss);
    while (lamSukunSpaceLamShadda.find()) {
      if (ss.charAt(lamSukunSpaceLamShadda.end()) == '\u0627') {
        ssb.setSpan(new ForegroundColorSpan(ColorDefault),
            lamSukunSpaceLamShadda.start(), lamSukunSpaceLamShadda.end() + 1, 0);
        continue;
      }
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          lamSukunSpaceLamShadda.start(), lamSukunSpaceLamShadda.end(), 0);
    }

    baSukunSpaceBaShadda.reset(ss);
    while (baSukunSpaceBaShadda.find()) {
      if (ss.charAt(baSukunSpaceBaShadda.end()) == '\u0627') {
        ssb.setSpan(new ForegroundColorSpan(ColorDefault),
            baSukunSpaceBaShadda.start(), baSukunSpaceBaShadda.end() + 1, 0);
        continue;
      }
      ssb.setSpan(new ForegroundColorSpan(ColorDefault),
          baSukunSpaceBaShadda.start(), baSukunSpaceBaShadda.end(), 0);
    }

    // start-1 adds the character before the shadda or guillemet.
    shaddaHamzaQuote.reset(ss);
    while (shaddaHamzaQuote.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorHamza),
          shaddaHamzaQuote.start() - 1, shaddaHamzaQuote.end(), 0);
    }

    // Only the alef maksura after the tanween is colored.
    tanweenMaqsura.reset(ss);
    while (tanweenMaqsura.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorItbaq),
          tanweenMaqsura.start() + 1, tanweenMaqsura.end(), 0);
    }

    // The final ColorIdghaam passes, applied last.
    tanweenIdghamGroup.reset(ss);
    while (tanweenIdghamGroup.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), tanweenIdghamGroup.start()), shaddaAwareEnd(ss.toString(), tanweenIdghamGroup.end()), 0);
    }

    tanweenIqlabGroup.reset(ss);
    while (tanweenIqlabGroup.find()) {
      ssb.setSpan(new ForegroundColorSpan(ColorIdghaam),
          prevLetterStart(ss.toString(), tanweenIqlabGroup.start()), shaddaAwareEnd(ss.toString(), tanweenIqlabGroup.end()), 0);
    }
    // ssb carries the new spans, and ss is left as it was.
    return ssb;
  }
}
