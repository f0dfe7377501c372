/*
 * Asks for a surah through an autocomplete list and for an ayah number, then hands a checked pair
 * to an AyahSelectListener. surahNumber starts at 1 and changes only when a dropdown item is
 * picked; the ayah hint, the live error marker and the submit check all read it. Submit rejects a
 * surah outside 1 to 114 and clamps the ayah into the surah's range. Neither submit nor the
 * listener call closes the dialog; onPause dismisses it unless a submit reached a listener.
 */
package app.quran.ui;

import prefs.PreferenceStore;

import adapter.SurahAutoCompleteAdapter;

import app.quran2.DrawableFactory;
import app.quran2.SurahNames;
import app.quran2.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.CustomAutoCompleteTextView;
import com.pro.line.quran.customviews.CustomEditText;

import listeners.AyahSelectListener;

/* Dialog untuk memilih ayat dengan menuju ke surah dan ke ayat. */
public class SurahJumpDialog extends DialogFragment {

    private CustomAutoCompleteTextView surahInput;
    private CustomEditText ayahInput;
    private AyahSelectListener listener;
    private int surahNumber;
    /**
     * True once a submit reached a listener; onPause then leaves the dialog open.
     */
    private boolean confirmed;

    private TextView errorView;

    /**
     * Static accessors used by the anonymous TextWatcher in onViewCreated.
     */
    static int getSurahNumber(SurahJumpDialog dialog) {
        return dialog.surahNumber;
    }

    static TextView getErrorView(SurahJumpDialog dialog) {
        return dialog.errorView;
    }

    public SurahJumpDialog() {
        this.surahNumber = 1;
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }


    private void onSurahSelected(AdapterView parent, View itemView, int position, long id) {
        // Takes the text before the first ". " as the number, e.g. an item reading "2. X" gives 2;
        // text typed but never picked from the list leaves surahNumber unchanged.
        surahNumber = Utils.parseIntOrDefault(String.valueOf(surahInput.getText()).split("\\. ")[0]);
        // The hint shows the picked surah's ayah range using the one-based surahNumber, and the
        // ayah field is cleared for a fresh entry.
        ayahInput.setHint("1 - " + SurahNames.ayahCounts[surahNumber - 1]);
        surahInput.clearFocus();
        ayahInput.requestFocus();
        ayahInput.setText("");
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }


    private void onSubmitClick(View view) {
        if (surahNumber <= 0 || surahNumber > 114) {
            if (this.getContext() != null) {
                Toast.makeText(this.getContext(), "Nomor surah tidak valid", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        int submittedAyah = Utils.parseIntOrDefault(String.valueOf(ayahInput.getText()));
        // Clamps into [1, count]: with a count of 7, an entry of 0 becomes 1 and 10 becomes 7.
        submittedAyah = Math.max(1, submittedAyah);
        int maxAyahBySurah = SurahNames.ayahCounts[surahNumber - 1];

        ayahInput.clearFocus();
        // With no listener nothing is sent and confirmed stays false, so the next pause dismisses
        // the dialog.
        if (listener != null) {
            confirmed = true;
            listener.onAyahSelected(surahNumber, Math.min(submittedAyah, maxAyahBySurah));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, 2132017482);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558491, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from dismiss is swallowed and confirmed is reset to false.
        try {
            if (!confirmed) {
                this.dismiss();
            }
        } catch(Exception e) {
            confirmed = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.getContext() != null) {
            PreferenceStore store = new PreferenceStore(this.getContext());
            surahInput = view.findViewById(R.id.surah_picker);
            ayahInput = view.findViewById(R.id.ayah_picker);
            errorView = view.findViewById(R.id.err_number_text);
            TextView submitButton = view.findViewById(R.id.go_button);
            TextView cancelButton = view.findViewById(R.id.cancel_button);
            // Dropdown text, dropdown background and input colors come from stored preferences,
            // falling back to app color resources.
            int dropdownTextColor = store.getInt("iD6M", ContextCompat.getColor(getContext(), 2131100582));
            int dropdownBackgroundColor = store.getInt("gG8M", ContextCompat.getColor(getContext(), 2131100693));
            int accentColor = store.getInt("gZ0M", ContextCompat.getColor(getContext(), 2131100647));
            int themeColor = store.getThemeColor();
            cancelButton.setTextColor(themeColor);
            Drawable drawable = DrawableFactory.createRippleStrokeDrawable(getContext(), themeColor);
            cancelButton.setBackground(drawable);
            submitButton.setBackground(DrawableFactory.createRippleBackground(getContext(), themeColor));

            // Replaced further down by onCloseClick; both handlers only dismiss.
            cancelButton.setOnClickListener(this::onCancelClick);

            surahInput.setTextColor(accentColor);
            surahInput.setAdapter(
                    new SurahAutoCompleteAdapter(getContext(),
                            2131362251,
                            Utils.buildSurahList(),
                            dropdownTextColor,
                            dropdownBackgroundColor));
            // Suggestions appear after a single typed character.
            surahInput.setThreshold(1);
            surahInput.requestFocus();
            // The field starts on surah 1, matching surahNumber's initial 1; the "1 - 7" hint
            // below is a fixed literal, not read from ayahCounts.
            surahInput.setText(SurahNames.names[0]);
            surahInput.setOnItemClickListener(this::onSurahSelected);
            TextViewCompat.setCompoundDrawableTintList(this.surahInput, ColorStateList.valueOf(accentColor));
            ayahInput.setHint("1 - 7");
            ayahInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int selectedAyah = Utils.parseIntOrDefault(String.valueOf(editable));
                    // Shows the error view for an entry that is zero, negative or past the current
                    // surah's ayah count; surahNumber, not the surah text, sets the limit.
                    if (selectedAyah <= 0 || selectedAyah > SurahNames.ayahCounts[SurahJumpDialog.getSurahNumber(SurahJumpDialog.this) - 1]) {
                        SurahJumpDialog.getErrorView(SurahJumpDialog.this).setVisibility(View.VISIBLE);
                    } else {
                        SurahJumpDialog.getErrorView(SurahJumpDialog.this).setVisibility(View.INVISIBLE);
                    }

                }
            });
            cancelButton.setOnClickListener(this::onCloseClick);
            submitButton.setOnClickListener(this::onSubmitClick);

            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard as the dialog opens, with focus already on the surah
            // field.
            inputManager.toggleSoftInput(2, 1);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Detaching the listener on dismiss keeps further events from reaching the caller.
            listener = null;
        }

    }

    public void setListener(AyahSelectListener listener) {
        this.listener = listener;
    }
}
