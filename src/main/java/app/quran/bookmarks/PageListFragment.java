package app.quran.bookmarks;

import app.database.TafsirDao;
import app.quran.LayoutConfig;
import app.ui.binding.RecyclerPageBinding;

import J5.c_2;
import J5.m_2;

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

/**
 * Shows the tafsir items for a page range. Items are loaded off the main thread, and LayoutConfig
 * events are handled only while visible.
 */
public class PageListFragment extends Fragment {
  private static final String START_PAGE_KEY = "tU6Y";
  private static final String END_PAGE_KEY = "yX8Q";
  private static final String FLING_DISTANCE_KEY = "zC3G";
  private int startPage;
  private int endPage;
  private float flingSpeed;
  private RecyclerPageBinding binding;
  private boolean isVisible = false;
  private LinearLayoutManagerQuran layoutManager = null;
  private c_2 eventBus;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ArrayList<TafsirItem> ayahs;
  /**
   * Runs on the main looper. It builds the adapter from the ayahs set by the loader, then sends a
   * LayoutConfig named "yT7Q" through eventBus.
   */
  private final Runnable refreshTask = new Runnable() {
    @Override
    public void run() {
      if (E() != null) {
        binding.recyclerView.setAdapter(new TafsirAdapter(E(), ayahs));
        progressTracker.setName("yT7Q");
        eventBus.l(progressTracker);
      }
    }
  };

  private void loadAyahs(Context context, int startPage, int endPage) {
    ayahs = TafsirDao.getTafsirItems(context, startPage, endPage);
    handler.post(refreshTask);
  }

  private void loadAyahsAsync(Context context, int startPage, int endPage) {
    // A fresh single-thread executor is made per load. shutdown only refuses new tasks, so the
    // queued load still runs and the thread ends afterwards.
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
    // The end page is stored one past the argument. newInstance(3, 5, f) stores 6, and that value
    // is what reaches TafsirDao.getTafsirItems.
    args.putInt(END_PAGE_KEY, endPage + 1);
    args.putFloat(FLING_DISTANCE_KEY, flingSpeed);
    fragment.N1(args);
    return fragment;
  }
  @Override
  public void G0(Bundle savedInstanceState) {
    super.G0(savedInstanceState);
    Bundle args = I();
    if (args != null) {
      // Without arguments, both bounds default to 1 and the fling speed to 10000.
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
  public void N0() {
    super.N0();
    binding.recyclerView.J1();
    binding.recyclerView.setLayoutManager(null);
    binding.recyclerView.setAdapter(null);
    layoutManager = null;
    // Dropping a queued refreshTask keeps it from attaching a new adapter after the layout manager
    // and adapter were cleared above.
    handler.removeCallbacks(refreshTask);
  }

  @Override
  public void W0() {
    super.W0();
    isVisible = false;
  }

  @Override
  public void b1() {
    super.b1();
    isVisible = true;
  }

  @Override
  public void d1() {
    super.d1();
    // eventBus is only assigned in onViewCreated, so this relies on the view having been created
    // first.
    eventBus.q(this);
  }

  @Override
  public void e1() {
    eventBus.t(this);
    super.e1();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (E() != null) {
      try{
        // If building with flingSpeed throws, it falls back to 10000, the same value as a missing
        // argument.
        layoutManager = new LinearLayoutManagerQuran(E(), flingSpeed);
      } catch (Exception e) {
        layoutManager = new LinearLayoutManagerQuran(E(), 10000f);
      }
      eventBus = c_2.c();
      progressTracker = new LayoutConfig();
      binding.recyclerView.setLayoutManager(layoutManager);
      loadAyahsAsync(E(), startPage, endPage);
    }
  }

  @m_2(threadMode = ThreadMode.MAIN )
  public void onEvent(LayoutConfig tracker) {
    // Events are acted on only between b1 and W0, while isVisible is true. Names other than the
    // two cases are ignored.
    if (E() != null && tracker != null && isVisible) {
      switch(tracker.getName()) {
        case "hD3Q":
          binding.recyclerView.J1();
          break;

        case "sF1I":
          layoutManager.setScrollSpeed(tracker.getScale());
          // The scroll target is the number of attached child views, not the adapter item count.
          layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), binding.recyclerView.getChildCount());
          break;
      }
    }
  }
}
