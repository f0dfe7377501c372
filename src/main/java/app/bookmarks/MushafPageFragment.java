/*
 * Shows a vertical RecyclerView of pages from MushafPageAdapter, opened at a page number passed in
 * through the arguments bundle. newInstance stores the number, onCreate reads it back with 1 as
 * the fallback, onCreateView inflates the layout, and onViewCreated attaches the adapter, scrolls
 * to the page and routes adapter events. Ayah selections go to the listener given through
 * setListener, and scroll requests move the list.
 */
package app.bookmarks;

import app.ui.binding.RecyclerFrameBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import listeners.AyahSelectListener;

public class MushafPageFragment extends Fragment {
    private RecyclerFrameBinding binding;
    private AyahSelectListener listener;
    private int pageNumber;

    /**
     * Create a new instance.
     * <p>
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment {@link MushafPageFragment}.
     */
    public static MushafPageFragment newInstance(int pageNumber) {
        MushafPageFragment fragment = new MushafPageFragment();
        Bundle args = new Bundle();
        // onCreate must read the page back with this same key.
        args.putInt("tU6Y", pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(
        @Nullable Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Page numbers are one-based. A missing key or missing arguments both fall back to
            // page 1, which scrolls to position 0.
            pageNumber = getArguments().getInt("tU6Y", 1);
        } else {
            pageNumber = 1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = RecyclerFrameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Sets a selection event listener.
     *
     * @param listener {@link AyahSelectListener}
     */
    public void setListener(AyahSelectListener listener) {
        // The field is read when a selection arrives, not when the adapter is wired, so this may
        // be called before or after the view exists.
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context nothing is wired, so the list stays empty and selections go unhandled.
        if (getContext() != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            final MushafPageAdapter adapter = new MushafPageAdapter(getContext());
            binding.searchViewRecycler.setLayoutManager(layoutManager);
            binding.searchViewRecycler.setAdapter(adapter);
            // Scroll to selected page
            layoutManager.scrollToPositionWithOffset(pageNumber - 1, 0);

            adapter.setListener(new MushafPageAdapter.PageListener() {
                @Override
                public void onScrollRequested(int page) {
                    // The page value is used as the adapter position as given, and offset 0 puts
                    // that item's top at the list's top.
                    layoutManager.scrollToPositionWithOffset(page, 0);
                }

                @Override
                public void onAyahSelected(int surah, int ayah) {
                    // With no listener set, the selection is dropped.
                    if (listener != null) {
                        listener.onAyahSelected(surah, ayah);
                    }
                }
            });
        }
    }
}
