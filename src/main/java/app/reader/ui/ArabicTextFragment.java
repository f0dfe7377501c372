/*
 * Fragment that inflates a layout of text cells and, once its view exists, gives six of them the
 * "Lateef" typeface loaded through FontLoader. The binding lives only from onCreateView to
 * onDestroyView.
 */
package app.reader.ui;

import app.quran2.FontLoader;
import app.ui.binding.ScrollTextBinding3;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ArabicTextFragment extends Fragment {

    private ScrollTextBinding3 binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ScrollTextBinding3.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When getActivity() returns null, the cells keep the typeface set by the layout.
        if(getActivity() != null) {
            // The typeface is loaded once and shared by all six cells.
            Typeface typeface = FontLoader.load(getActivity(), "Lateef");

            binding.text9.setTypeface(typeface);
            binding.text7.setTypeface(typeface);
            binding.text1.setTypeface(typeface);
            binding.text3.setTypeface(typeface);
            binding.text11.setTypeface(typeface);
            binding.text5.setTypeface(typeface);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be collected while the fragment instance lives
        // on, for example on the back stack; it must not be used after this.
        binding = null;
    }
}
