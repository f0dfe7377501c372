/*
 * Runs an ayah search for the query passed in through newInstance and shows the results in a
 * RecyclerView. Result rows are grouped under headers drawn by HeaderItemDecoration. When results
 * exist, it saves a search-history entry and posts a LayoutConfig event named by reloadEvent; when
 * there are none, it shows a Snackbar instead. search, saveHistory and reloadEvent are protected
 * so other result tabs can change the query, the history record and the event name.
 */
package app.history;

import app.ui.binding.LinearRecyclerBinding;

import app.database.QuranQueries;
import app.database.UserDataDao;

import org.greenrobot.eventbus.EventBus;

import model.AyahEntry;

import app.quran.LayoutConfig;
import app.quran.QuranPreferences;

import app.reader.ui.ActivityLauncher;

import app.quran2.SurahNames;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {
   private ArrayList<AyahEntry> entries;
   private String countryCode;
   private LinearRecyclerBinding binding;

   /**
    * The provider reads entries at call time, so it depends on onViewCreated having assigned the
    * search results first.
    */
   private HeaderItemDecoration.HeaderProvider createHeaderProvider() {
      return new HeaderItemDecoration.HeaderProvider() {
         @Override
         public String getHeaderText(int position) {
            // Header text is the surah number, ". ", and the name at index surahNumber - 1, so
            // surah numbers are treated as 1-based.
            return HistoryFragment.this.entries.get(position).getSurahNumber() + ". " + HistoryFragment.monthNameAt(HistoryFragment.this.entries.get(position).getSurahNumber() - 1);
         }

         @Override
         public boolean isHeaderPosition(int position) {
            // A row starts a new section at position 0 or when its name differs from the previous
            // row's. Example: entries with surah numbers 2, 2, 3 give header positions 0 and 2.
            // The position == 0 check also prevents reading index -1.
            return position == 0
               || !HistoryFragment.monthNameAt(HistoryFragment.this.entries.get(position).getSurahNumber() - 1)
                  .equals(HistoryFragment.monthNameAt(HistoryFragment.this.entries.get(position - 1).getSurahNumber() - 1));
         }
      };
   }

   /**
    * Opens the reader at the tapped entry; it does nothing once the fragment is detached and
    * getActivity() returns null.
    */
   private void onEntryChanged(int surahNumber, int ayahNumber) {
      if (getActivity() != null) {
         ActivityLauncher.openQuran(getActivity(), surahNumber, ayahNumber, true);
      }
   }

   private static String monthNameAt(int index) {
      return SurahNames.names[index];
   }

   /**
    * The Arabic search over search_term; the translation and latin result tabs search their own
    * column.
    */
   protected ArrayList<AyahEntry> search(QuranPreferences preferences, String query) {
      return QuranQueries.searchAyats(getActivity(), query, preferences.getScript(), preferences.getTranslation());
   }

   /**
    * History rows of the Arabic tab have search_id 0 and no translation.
    */
   protected void saveHistory(QuranPreferences preferences, String query, int count) {
      UserDataDao.saveSearchHistory(getActivity(), query, count, "NA", 0);
   }

   protected String reloadEvent() {
      return "reloadList3";
   }

   /**
    * The query is stored in the arguments Bundle, so it survives fragment re-creation, and
    * onCreate reads it back under the same key.
    */
   public static HistoryFragment newInstance(String query) {
      Bundle arguments = new Bundle();
      arguments.putString("xB4W", query);
      HistoryFragment fragment = new HistoryFragment();
      fragment.setArguments(arguments);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Falls back to an empty string when arguments or the key are absent, so later calls such as
      // trim() never see null.
      this.countryCode = this.getArguments() != null ? this.getArguments().getString("xB4W", "") : "";
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = LinearRecyclerBinding.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The listener lambda calls through self to reach onEntryChanged on this fragment.
      HistoryFragment self = this;
      if (getActivity() != null) {
         QuranPreferences preferences = new QuranPreferences(getActivity());
         LayoutConfig config = new LayoutConfig();
         this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
         // entries is set only when getActivity() is non-null, and the header provider reads it.
         this.entries = search(preferences, this.countryCode);
         HistoryAdapter adapter = new HistoryAdapter(
            getActivity(), this.entries, this.countryCode, preferences.getFont(), preferences.getScript().equals("indopak")
         );
         this.binding.recyclerView.setAdapter(adapter);
         adapter.setListener((surahNumber, ayahNumber) -> self.onEntryChanged(surahNumber, ayahNumber));
         HeaderItemDecoration decoration = new HeaderItemDecoration(getActivity(), this.createHeaderProvider());
         this.binding.recyclerView.addItemDecoration(decoration);
         // History is saved and the reload event posted only when the search returns at least one
         // entry; the saved count is the number of results.
         if (!this.entries.isEmpty()) {
            saveHistory(preferences, this.countryCode, this.entries.size());
            config.setName(reloadEvent());
            EventBus.getDefault().post(config);
         } else {
            // The message is built from a string resource formatted with the trimmed query and
            // shown for the short duration (0).
            Snackbar.make(view.findViewById(2131362159), getActivity().getResources().getString(2131952072, this.countryCode.trim()), 0).show();
         }
      }
   }
}
