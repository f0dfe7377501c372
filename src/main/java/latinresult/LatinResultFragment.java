package latinresult;

import app.database.UserDataDao;
import app.quran.QuranPreferences;

import translationresult.TranslationResultFragment;

/**
 * Results of the latin tab: the same search over the chosen transliteration.
 */
public class LatinResultFragment extends TranslationResultFragment {

    public static LatinResultFragment newInstance(String query) {
        return withQuery(new LatinResultFragment(), query);
    }

    @Override
    protected String searchColumn(QuranPreferences preferences) {
        return preferences.getTransliteration();
    }

    /**
     * History rows of this tab have search_id 2 and the transliteration searched.
     */
    @Override
    protected void saveHistory(QuranPreferences preferences, String query, int count) {
        UserDataDao.saveSearchHistory(getActivity(), query, count, preferences.getTransliteration(), 2);
    }

    @Override
    protected String reloadEvent() {
        return "reloadList2";
    }
}
