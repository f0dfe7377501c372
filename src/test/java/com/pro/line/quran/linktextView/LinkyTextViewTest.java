/*
 * Checks LinkyTextView's link spans by firing each ClickableSpan and recording the mode and text
 * it reports. It also checks that after a layout LinkyTextViewTafsir still shows the text it was
 * given last.
 */
package com.pro.line.quran.linktextView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Which parts of a text become links, and what a tap reports. */
@RunWith(RobolectricTestRunner.class)
public class LinkyTextViewTest {

    @Test
    public void bracketsUpToTheNextBracketAndHashWordsAreLinks_markupIsRenderedFirst() {
        LinkyTextView view = new LinkyTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        List<String> taps = new ArrayList<>();
        // Each tap is recorded as its mode number followed by the link text.
        view.setOnLinkClickListener((mode, text) -> taps.add(mode + text));

        // A bracket link runs to the last closing bracket before the next opening one, giving
        // "[2:5] b]". A hash link runs up to a space, so it keeps the comma in "#doa,".
        view.setLinkText("lihat [2:5] b] dan #doa, [1:1]");
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(view);
        }
        // Sorted because the test does not rely on the order getSpans returns.
        taps.sort(null);
        assertEquals(List.of("1[1:1]", "1[2:5] b]", "2#doa,"), taps);

        // Markup is removed before matching: the link lies over the shown text.
        view.setLinkSpan("{|miring|} lihat [3:4]");
        text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // The span offsets are measured on the text left after the braces markup is stripped.
        assertEquals("[3:4]", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void tafsirViewShowsTheTextSetLast_notTheOneLaidOutBefore() throws Exception {
        LinkyTextViewTafsir view = new LinkyTextViewTafsir(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (String text : new String[]{"tafsir pertama", "tafsir kedua"}) {
            view.setText(text);
            // Hidden before layout so the loop below can wait for the view to show itself again.
            view.setVisibility(View.INVISIBLE);
            view.forceLayout();
            // A fixed 400 px width gives the justifying pass a line width to work with.
            view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, 400, view.getMeasuredHeight());
            // The justifying pass runs on its own thread and shows the view when it posts back.
            for (int i = 0; i < 200 && view.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Justification inserts U+200A hair spaces, so these are dropped and ends trimmed
            // before comparing with the text set in this pass.
            assertEquals(text, view.getText().toString().replace("\u200A", "").trim());
        }
    }
}
