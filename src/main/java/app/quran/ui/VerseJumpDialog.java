/*
 * Takes a number for the current surah and reports a zero-based ayah index to an
 * ItemClickListener, either from an ayah number or from a rubu' looked up in the database.
 * newInstance stores the surah, the mode and a button color; onCreate reads them, and
 * onViewCreated sets mode-specific texts, colors the buttons and adds a watcher that describes
 * each typed number live. The submit button and the keyboard action both call submit, which
 * validates, notifies the listener and dismisses; an invalid number only shows a toast and leaves
 * the dialog open.
 */
package app.quran.ui;

import app.ui.binding.FrameEditTextBinding;

import app.quran2.DrawableFactory;
import app.quran2.SurahNames;
import app.quran2.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.database.QuranQueries;

import listeners.ItemClickListener;

/**
 * Dialog untuk melompat ke ayat atau rubu' tertentu.
 */
public class VerseJumpDialog extends DialogFragment {

    private FrameEditTextBinding binding;
    private int surahNumber;
    private ItemClickListener listener;
    /**
     * Color from the arguments for both buttons' text and drawables.
     */
    private int buttonColor;
    /**
     * validColor and errorColor are resolved in onViewCreated and read by the text watcher to
     * color the description label.
     */
    private int validColor;
    private int errorColor;
    private boolean isAyahMode;

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onSubmitClick(View view) {
        this.submit(this.getContext());
    }

    /**
     * Only action id 3 submits; returning false leaves the event unconsumed.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == 3) {
            this.submit(this.getContext());
        }

        return false;
    }

    public static VerseJumpDialog newInstance(int surah, boolean ayahMode, int buttonColor) {
        Bundle args = new Bundle();
        args.putInt("tU6Y", surah);
        args.putBoolean("aE9F", ayahMode);
        args.putInt("wM7D", buttonColor);
        VerseJumpDialog dialog = new VerseJumpDialog();
        dialog.setArguments(args);
        return dialog;
    }

    static FrameEditTextBinding getBinding(VerseJumpDialog dialog) {
        return dialog.binding;
    }

    static int getValidColor(VerseJumpDialog dialog) {
        return dialog.validColor;
    }

    static boolean isAyahMode(VerseJumpDialog dialog) {
        return dialog.isAyahMode;
    }

    static int getSurahNumber(VerseJumpDialog dialog) {
        return dialog.surahNumber;
    }

    static int getErrorColor(VerseJumpDialog dialog) {
        return dialog.errorColor;
    }

    /**
     * Called from the text watcher; returns the same text as buildRubuPosition.
     */
    static String describeRubuPosition(int surah, int rubu) {
        return buildRubuPosition(surah, rubu);
    }

    private static String buildRubuPosition(int surah, int rubu) {
        // Rubu' 1 to 8 index juzMarkers[surah - 1][rubu - 1], whose entries 1 and 2 are a surah
        // and an ayah; surah 2, rubu' 3 reads juzMarkers[1][2].
        if (rubu > 0 && rubu <= 8) {
            int[] rubuData = SurahNames.juzMarkers[surah - 1][rubu - 1];
            int targetSurah = rubuData[1];
            int targetAyah = rubuData[2];
            return "Mulai dari QS. " + SurahNames.names[targetSurah - 1] + ": " + targetAyah;
        } else {
            // This text must stay identical to the literal the text watcher compares against, or
            // invalid input is colored as valid.
            return "\u0394 Nomor rubu' tidak valid!";
        }
    }

    private void submit(Context context) {
        // Lepas fokus dan kirim aksi "selesai" ke kolom input
        binding.inputField.clearFocus();
        // IME_ACTION_DONE is 6, not the 3 that onEditorAction reacts to, so this dispatch does not
        // re-enter submit.
        binding.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);

        if (isAyahMode) {
            int ayah = Utils.parseIntOrDefault(String.valueOf(binding.inputField.getText()));

            // The listener gets a zero-based index: ayah 5 is sent as 4.
            if (ayah > 0 && ayah <= SurahNames.ayahCounts[surahNumber - 1]) {
                if (listener != null) {
                    listener.onItemClick(ayah - 1);
                }
                // Dismisses after a valid ayah even when no listener is set.
                dismiss();
                return;
            }

            Toast.makeText(context, "Nomor ayat tidak valid", Toast.LENGTH_SHORT).show();
            return;
        }

        // Mode rubu, pastikan nilai berada dalam jangkauan yang wajar
        int rubu = Utils.parseIntOrDefault(String.valueOf(binding.inputField.getText()));
        // Accepts 1 to 8, the same range buildRubuPosition describes.
        if (rubu <= 0 || rubu >= 9) {
            Toast.makeText(context, "Nomor rubu' tidak valid!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The rubu' goes to the query as a string; the result is treated as an ayah number and
        // made zero-based as in ayah mode.
        int ayah = QuranQueries.getRowJuz(context, surahNumber, String.valueOf(rubu));
        if (listener != null) {
            listener.onItemClick(ayah - 1);
        }
        dismiss();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(1, 2132017482);
        Bundle args = this.getArguments();
        if (args != null) {
            this.surahNumber = args.getInt("tU6Y", 1);
            // Missing keys give surah 1, ayah mode and the same fallback color used below.
            this.isAyahMode = args.getBoolean("aE9F", true);
            this.buttonColor = args.getInt("wM7D", -7829368);
        } else {
            this.surahNumber = 1;
            this.isAyahMode = true;
            this.buttonColor = -7829368;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FrameEditTextBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getContext() != null) {
            this.binding.inputField.requestFocus();
            // Atur label sesuai mode dialog
            if (isAyahMode) {
                this.binding.hintText.setText("Beralih ke ayat");
                // The hint is the valid range: for a surah with 7 ayat it reads "1 - 7".
                this.binding.inputField.setHint("1 - " + SurahNames.ayahCounts[surahNumber - 1]);
                this.binding.labelText.setText("ketik nomor ayat");
            } else {
                this.binding.hintText.setText("Beralih ke rubu'");
                this.binding.inputField.setHint("1 - 8");
                this.binding.labelText.setText("ketik nomor rubu'");
            }

            this.errorColor = ContextCompat.getColor(this.getContext(), 2131100609);
            this.validColor = ContextCompat.getColor(this.getContext(), 2131100640);
            this.binding.titleText.setTextColor(this.buttonColor);
            Drawable confirmDrawable = DrawableFactory.createRippleStrokeDrawable(this.getContext(), this.buttonColor);
            this.binding.titleText.setBackground(confirmDrawable);
            Drawable cancelDrawable = DrawableFactory.createRippleBackground(this.getContext(), this.buttonColor);
            this.binding.subtitleText.setBackground(cancelDrawable);
            // titleText cancels and subtitleText submits.
            this.binding.titleText.setOnClickListener(this::onCancelClick);
            this.binding.subtitleText.setOnClickListener(this::onSubmitClick);
            this.binding.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int inputNumber = Utils.parseIntOrDefault(String.valueOf(editable));
                    String description;
                    if (VerseJumpDialog.isAyahMode(VerseJumpDialog.this)) {
                        // Ayah mode takes its description from QuranQueries.getJuzDescription;
                        // rubu' mode from describeRubuPosition.
                        description = QuranQueries.getJuzDescription(VerseJumpDialog.this.getContext(),
                                VerseJumpDialog.getSurahNumber(VerseJumpDialog.this), inputNumber);
                    } else {
                        description = VerseJumpDialog.describeRubuPosition(
                                VerseJumpDialog.getSurahNumber(VerseJumpDialog.this), inputNumber);
                    }

                    VerseJumpDialog.getBinding(VerseJumpDialog.this).labelText.setText(description);
                    // Coloring compares against two exact error strings, so any other text,
                    // including a database result, counts as valid.
                    if (!description.equals("\u0394 Nomor rubu' tidak valid!") && !description.equals("\u0394 Nomor ayat tidak valid!")) {
                        VerseJumpDialog.getBinding(VerseJumpDialog.this).labelText.setTextColor(VerseJumpDialog.getValidColor(VerseJumpDialog.this));
                    } else {
                        VerseJumpDialog.getBinding(VerseJumpDialog.this).labelText.setTextColor(VerseJumpDialog.getErrorColor(VerseJumpDialog.this));
                    }

                }
            });
            // Lets the keyboard's action key submit through onEditorAction.
            this.binding.inputField.setOnEditorActionListener(this::onEditorAction);
            // Tampilkan keyboard saat dialog terbuka
            ((InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(2, 1);
        }
    }
}
