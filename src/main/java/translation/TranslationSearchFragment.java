/*
 * Fills the VerseListFragment hooks for the translation tab: history id 1, the translation label
 * of a verse, the result container, the result fragment and the reload event name. onCreateView
 * gives the tab's own root the container id, so results replace into this tab. onEvent intercepts
 * the search-mode event and re-runs the shown query, passing every other event to the superclass.
 */
package translation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.quran.LayoutConfig;
import app.quran3.VerseListFragment;
import com.pro.line.quran.R;
import model.Verse;
import translationresult.TranslationResultFragment;

/**
 * Translation tab of the search screen: the past translation searches (search_id 1), whose
 * results replace into this tab's own list. A change of filter or keyword mode ("uCr0s6d")
 * searches the shown query again.
 */
public class TranslationSearchFragment extends VerseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The root takes the container id so that findFragmentById and replace in onEvent target
        // this view.
        view.setId(resultContainer());
        return view;
    }

    @Override
    protected int historyId() {
        return 1;
    }

    @Override
    protected String historyTranslation(Verse verse) {
        // History rows are labelled with the translation chosen for the verse.
        return verse.getTranslationOption();
    }

    @Override
    protected int resultContainer() {
        return R.id.searchPlaceHolder;
    }

    @Override
    protected Fragment newResult(String query) {
        return TranslationResultFragment.newInstance(query);
    }

    @Override
    protected String reloadEvent() {
        // Same name TranslationResultFragment returns, so both respond to one reload.
        return "reloadList1";
    }

    protected String searchEvent() {
        return "uCr0s6d";
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig config) {
        if (getActivity() != null && config != null && searchEvent().equals(config.getName())) {
            // The shown result fragment keeps its query under "xB4W", as withQuery stored it.
            Fragment shown = getActivity().getSupportFragmentManager().findFragmentById(resultContainer());
            // With no arguments there is nothing to search again; once state is saved,
            // FragmentManager refuses the commit.
            if (shown != null && shown.getArguments() != null && !getActivity().getSupportFragmentManager().isStateSaved()) {
                // A fresh result fragment reads the current preferences, and the old tag is kept
                // so the replacement takes its place.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(resultContainer(), newResult(shown.getArguments().getString("xB4W", "")), shown.getTag())
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit();
            }
        } else {
            super.onEvent(config);
        }
    }
}
