/*
 * Shows one book's hadith as a list inside a pager tab and opens the one tapped. newInstance
 * stores the book index in the arguments under "mV3E", and onCreate reads it back, so the fragment
 * keeps its book when the system recreates it from those arguments. onViewCreated loads the book's
 * list through HadithRepository and hands it to an inner adapter. The adapter's rows show each
 * hadith's number and title, and a tap starts ItemHadisActivity through openHadith.
 */
package pilihan;

import app.core.HadithItem;

import app.database.HadithRepository;

import app.ui.binding.RecyclerContainerBinding;
import app.ui.binding.TextPairBinding;

import com.pro.line.quran.hadispilihan.itemhadis.ItemHadisActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One tab of the selected hadith books: the list of a book's hadith (tb_hadits, kitab_id =
 * bookIndex, in page order). A tap opens the hadith in ItemHadisActivity on its page.
 */
public class HadisPilihanFragmentFactory extends androidx.fragment.app.Fragment {
    private RecyclerContainerBinding binding;

    private int bookIndex;

    /**
     * The pager passes every page the tab the screen opens on and the stored transliteration mode
     * too; a book's list shows neither.
     */
    public static HadisPilihanFragmentFactory newInstance(int bookIndex, int selectedTab, int transliterationMode) {
        Bundle args = new Bundle();
        args.putInt("mV3E", bookIndex);
        HadisPilihanFragmentFactory fragment = new HadisPilihanFragmentFactory();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework calls this empty public constructor when it recreates the fragment; the book
     * then comes from the arguments, not from a constructor argument.
     */
    public HadisPilihanFragmentFactory() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the fragment falls back to book 0.
        bookIndex = bundle != null ? bundle.getInt("mV3E", 0) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a host activity there is no context for the layout manager or the repository, so
        // the list is left unset.
        if (getActivity() == null) {
            return;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is loaded again on every view creation, so coming back to the tab from the back
        // stack reloads it.
        binding.recyclerView.setAdapter(new HadithListAdapter(HadithRepository.loadHadithList(getActivity(), bookIndex)));
    }

    /**
     * Opens the hadith on its page: extras "mV3E" the book, "jI6P" the 1-based page.
     */
    private void openHadith(Context context, HadithItem item) {
        Intent intent = new Intent(context, ItemHadisActivity.class);
        intent.putExtra("mV3E", bookIndex);
        intent.putExtra("jI6P", item.getPageId());
        context.startActivity(intent);
    }

    private class HadithListAdapter extends RecyclerView.Adapter<HadithListAdapter.ItemHolder> {
        private final ArrayList<HadithItem> items;

        HadithListAdapter(ArrayList<HadithItem> items) {
            this.items = items;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(TextPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            HadithItem item = items.get(position);
            // The number goes through String.valueOf because setText with a bare int would be read
            // as a string resource id.
            holder.binding.firstText.setText(String.valueOf(item.getNumber()));
            holder.binding.secondText.setText(item.getTitle());
            // The lambda captures this position's item, and each bind sets a new listener, so a
            // recycled row never opens the hadith it showed before.
            holder.itemView.setOnClickListener(v -> openHadith(v.getContext(), item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            final TextPairBinding binding;

            ItemHolder(TextPairBinding binding) {
                super(binding.getRootView());
                this.binding = binding;
            }
        }
    }
}
