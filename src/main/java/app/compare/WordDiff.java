/*
 * Marks the words of each of two texts that occur nowhere in the other text. Each side is built as
 * a styled copy with those words colored, and they are counted. compare fills both builders, and
 * the getters then return them.
 */
package app.compare;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class WordDiff {

    /**
     * Number of highlighted words on each side; a repeated unmatched word is counted each time it
     * appears.
     */
    private int rightDiffCount = 0;
    private int leftDiffCount = 0;
    private final SpannableStringBuilder leftText = new SpannableStringBuilder();
    private final SpannableStringBuilder rightText = new SpannableStringBuilder();

    /**
     * Example: 2 unmatched words on the left and 3 on the right give 3.
     */
    int getDiffCount() {
        return Math.max(leftDiffCount, rightDiffCount);
    }

    SpannableStringBuilder getLeftText() {
        return leftText;
    }

    SpannableStringBuilder getRightText() {
        return rightText;
    }

    void compare(@NonNull final String text1, @NonNull final String text2, final int textColor, final int highlightColor) {
        // Split both texts into words.
        final String[] text1Words = text1.split("\\s+");
        final String[] text2Words = text2.split("\\s+");
        // Sets make the check ignore word order and repetition: "a b c" against "a c d" highlights
        // b on the left and d on the right, one difference each.
        final Set<String> set1 = new HashSet<>();
        final Set<String> set2 = new HashSet<>();
        Collections.addAll(set1, text1Words);
        Collections.addAll(set2, text2Words);
        SpannableStringBuilder builder;
        for (final var word : text1Words) {
            if (set2.contains(word)) leftText.append(word);
            else {
                builder = new SpannableStringBuilder(word);
                // Both spans cover exactly the word, so the space appended after it stays
                // unstyled.
                builder.setSpan(new ForegroundColorSpan(textColor), 0, word.length(), 0);
                builder.setSpan(new BackgroundColorSpan(highlightColor), 0, word.length(), 0);
                leftText.append(builder);
                leftDiffCount++;
            }
            // Every word, including the last, is followed by a single space, so runs of whitespace
            // collapse and each result ends with a space.
            leftText.append(" ");
        }
        for (final var word : text2Words) {
            if (set1.contains(word)) rightText.append(word);
            else {
                builder = new SpannableStringBuilder(word);
                builder.setSpan(new ForegroundColorSpan(textColor), 0, word.length(), 0);
                builder.setSpan(new BackgroundColorSpan(highlightColor), 0, word.length(), 0);
                rightText.append(builder);
                rightDiffCount++;
            }
            rightText.append(" ");
        }
    }
}
