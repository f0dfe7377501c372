package latin;

import androidx.fragment.app.Fragment;

import com.pro.line.quran.R;
import latinresult.LatinResultFragment;
import translation.TranslationSearchFragment;

/**
 * Latin tab of the search screen: the past transliteration searches (search_id 2); a change of
 * keyword mode ("uOWy0kr") searches the shown query again.
 */
public class LatinSearchFragment extends TranslationSearchFragment {

    @Override
    protected int historyId() {
        return 2;
    }

    @Override
    protected int resultContainer() {
        return R.id.searchPlaceHolder1;
    }

    @Override
    protected Fragment newResult(String query) {
        return LatinResultFragment.newInstance(query);
    }

    @Override
    protected String reloadEvent() {
        return "reloadList2";
    }

    @Override
    protected String searchEvent() {
        return "uOWy0kr";
    }
}
