/*
 * Shows one tab's saved search-history rows as a list of verses. onViewCreated wires the layout
 * manager, swipe helper and divider, then setupList loads rows for historyId from UserDataDao into
 * a new VerseAdapter. Tapping a row opens newResult for that verse text in resultContainer.
 * Swiping a row deletes it from the store and from the list. Between onStart and onStop the
 * fragment listens on the default EventBus and reloads when a LayoutConfig whose name equals
 * reloadEvent arrives. The protected hooks let subclasses change the history id, translation
 * value, container, result fragment and event name.
 */
package app.quran3;

import app.quran.LayoutConfig;

import app.database.UserDataDao;

import app.ui.binding.RecyclerListBinding;

import app.quran2.Utils;

import app.quran2.SwipeCallback;

import app.history.HistoryFragment;

import model.Verse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class VerseListFragment extends Fragment {

    private RecyclerListBinding binding;
    private FragmentManager fragmentManager;
    private VerseAdapter adapter;
    private EventBus eventBus;
    private List<Verse> verses;
    private SwipeCallback swipeHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on eventBus having been set in onViewCreated, which the fragment lifecycle runs
        // before onStart.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            fragmentManager = getActivity().getSupportFragmentManager();
            eventBus = EventBus.getDefault();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            swipeHelper = new SwipeCallback(getActivity());
            ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeHelper);
            itemTouchhelper.attachToRecyclerView(binding.recyclerView);
            // Added once here, since a reload runs setupList again on the same list.
            Utils.addDivider(getActivity(), binding.recyclerView);
            setupList();
        }
    }

    /**
     * search_id of this tab's history rows: 0 for the Arabic tab, which stores no translation.
     */
    protected int historyId() {
        return 0;
    }

    /**
     * Fixed value sent as the translation column when deleting a row from this tab.
     */
    protected String historyTranslation(Verse verse) {
        return "NA";
    }

    /**
     * The view results replace into: this tab's own list (2131362278), so each tab keeps its
     * results.
     */
    protected int resultContainer() {
        return 2131362278;
    }

    protected Fragment newResult(String query) {
        return HistoryFragment.newInstance(query);
    }

    protected String reloadEvent() {
        return "reloadList3";
    }

    private void setupList() {
        // Each call builds a new list and a new adapter, replacing any earlier ones.
        verses = UserDataDao.getSearchHistory(getActivity(), historyId());
        adapter = new VerseAdapter(getActivity(), verses);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener((tafsir, id) -> showTafsir(tafsir, id));

        // For an empty or null result the adapter is still set, but no swipe listener is attached.
        if (verses == null || verses.isEmpty()) {
            return;
        }
        swipeHelper.setSwipeListener(positon -> removeVerse(positon));
    }

    private void showTafsir(String tafsir, String verse) {
        if (getActivity() != null) {
            // The keyboard is hidden before the result screen replaces the list.
            Utils.hideKeyboard(getActivity());
            // Committing after the state is saved would throw IllegalStateException, so the tap is
            // ignored in that case.
            if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                // Added to the back stack, so pressing back returns to this list. The first
                // argument, tafsir, is not used. Only the verse text reaches newResult.
                fragmentManager.beginTransaction()
                        .replace(resultContainer(), newResult(verse))
                        .addToBackStack(null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit();
            }
        }
    }

    private void removeVerse(int position) {
        final Verse verse = verses.get(position);
        // Deletes the stored row matching the trimmed text, this tab's translation value and its
        // history id as a string.
        UserDataDao.deleteSearchHistory(getActivity(), new String[]{verse.getText().trim(), historyTranslation(verse), String.valueOf(historyId())});
        // The row is removed from the shared list and then the adapter is notified with the same
        // position, so only that row is animated out. For example, swiping position 2 of 5 rows
        // leaves 4, and the rows below move up.
        verses.remove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * Runs on the main thread, because setupList touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig config) {
        if (getActivity() != null && config != null
                && reloadEvent().equals(config.getName())) {
            // Clears the current list before setupList loads fresh rows and a new adapter.
            verses.clear();
            setupList();
        }
    }
}
