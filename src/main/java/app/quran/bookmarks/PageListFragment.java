/*
 * Shows the tafsir items for a page range in a RecyclerView. The items are read from TafsirDao on
 * a background thread, and the adapter is attached on the main thread. newInstance packs the range
 * and a fling speed into arguments, onCreate reads them back, and onViewCreated builds the
 * LinearLayoutManagerQuran and starts the load. When loading finishes, refreshTask sets a new
 * TafsirAdapter and posts a named LayoutConfig on the EventBus. While the fragment is resumed,
 * LayoutConfig events can stop scrolling or start a smooth scroll to the last item at a speed the
 * event supplies.
 */
package app.quran.bookmarks;

import app.database.TafsirDao;
import app.quran.LayoutConfig;
import app.ui.binding.RecyclerPageBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.reader.LinearLayoutManagerQuran;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

public class PageListFragment extends Fragment {
  private static final String START_PAGE_KEY = "tU6Y";
  private static final String END_PAGE_KEY = "yX8Q";
  private static final String FLING_DISTANCE_KEY = "zC3G";
  private int startPage;
  private int endPage;
  private float flingSpeed;
  private RecyclerPageBinding binding;
  /**
   * Set true in onResume and false in onPause; onEvent acts only while it is true.
   */
  private boolean isVisible = false;
  private LinearLayoutManagerQuran layoutManager = null;
  private EventBus eventBus;
  /**
   * Bound to the main looper, so refreshTask runs on the UI thread even though it is posted from
   * the loader thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Written by the loader thread just before it posts refreshTask, which reads it on the main
   * thread.
   */
  private ArrayList<TafsirItem> ayahs;
  /**
   * Checking the activity and the view makes a run after the view is gone do nothing. The single
   * progressTracker instance is renamed and posted again on every run.
   */
  private final Runnable refreshTask = new Runnable() {
    @Override
    public void run() {
      if (getActivity() != null && getView() != null) {
        binding.recyclerView.setAdapter(new TafsirAdapter(getActivity(), ayahs));
        progressTracker.setName("yT7Q");
        eventBus.post(progressTracker);
      }
    }
  };

  private void loadAyahs(Context context, int startPage, int endPage) {
    ayahs = TafsirDao.getTafsirItems(context, startPage, endPage);
    handler.post(refreshTask);
  }

  /**
   * Each call creates its own single-thread executor. shutdown() right after execute lets the
   * queued load finish, after which the thread ends and no further tasks are accepted.
   */
  private void loadAyahsAsync(Context context, int startPage, int endPage) {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(() -> loadAyahs(context, startPage, endPage));
    executor.shutdown();
  }

  private LayoutConfig progressTracker;

  public PageListFragment() {
  }
  public static PageListFragment newInstance(int beginPage, int endPage, float flingSpeed) {
    PageListFragment fragment = new PageListFragment();
    Bundle args = new Bundle();
    args.putInt(START_PAGE_KEY, beginPage);
    // The end is stored one higher, so newInstance(3, 5, f) stores 3 and 6, and 6 is the endPage
    // that getTafsirItems receives.
    args.putInt(END_PAGE_KEY, endPage + 1);
    args.putFloat(FLING_DISTANCE_KEY, flingSpeed);
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // A missing key, or missing arguments altogether, gives page 1 for both bounds and a fling
      // speed of 10000.
      startPage = args.getInt(START_PAGE_KEY, 1);
      endPage = args.getInt(END_PAGE_KEY, 1);
      flingSpeed = args.getFloat(FLING_DISTANCE_KEY, 10000.f);
    } else {
      startPage = 1;
      endPage = 1;
      flingSpeed = 10000.f;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RecyclerPageBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Scrolling is stopped before the layout manager and adapter are detached from the view.
    binding.recyclerView.stopScroll();
    binding.recyclerView.setLayoutManager(null);
    binding.recyclerView.setAdapter(null);
    layoutManager = null;
    // Dropping a queued refreshTask keeps it from attaching a new adapter after the layout manager
    // and adapter were cleared above; one the loader posts later finds no view and does nothing.
    handler.removeCallbacks(refreshTask);
  }

  @Override
  public void onPause() {
    super.onPause();
    isVisible = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    isVisible = true;
  }

  @Override
  public void onStart() {
    super.onStart();
    eventBus.register(this);
  }

  @Override
  public void onStop() {
    eventBus.unregister(this);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {
      try{
        // If the constructor throws with the stored speed, it is retried with 10000f, the same
        // default onCreate uses.
        layoutManager = new LinearLayoutManagerQuran(getActivity(), flingSpeed);
      } catch (Exception e) {
        layoutManager = new LinearLayoutManagerQuran(getActivity(), 10000f);
      }
      eventBus = EventBus.getDefault();
      // Created before the load starts, so refreshTask, which runs only after the load posts it,
      // finds it set.
      progressTracker = new LayoutConfig();
      binding.recyclerView.setLayoutManager(layoutManager);
      loadAyahsAsync(getActivity(), startPage, endPage);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN )
  public void onEvent(LayoutConfig tracker) {
    // Events are acted on only between onResume and onPause, while isVisible is true. Names other than the
    // two cases are ignored.
    if (getActivity() != null && tracker != null && isVisible) {
      switch(tracker.getName()) {
        case "hD3Q":
          binding.recyclerView.stopScroll();
          break;

        case "sF1I":
          layoutManager.setScrollSpeed(tracker.getScale());
          // The scroll target is the last adapter item.
          layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), Math.max(0, layoutManager.getItemCount() - 1));
          break;
      }
    }
  }
}
