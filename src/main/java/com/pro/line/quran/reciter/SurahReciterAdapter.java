/*
 * Renders one row per surah name. Each row shows a download or delete button chosen by
 * downloaded[pos], and size text from the reciters list. SurahReciterActivity owns both the array
 * and the list and changes them, while this adapter only reads them when a row is bound. Button
 * and row taps are turned into one-based surah ids and passed to the listener.
 */
package com.pro.line.quran.reciter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quran.AnimatedViewHolder;
import app.ui.binding.ProgressPanelBinding;

import listeners.SurahReciterListener;

import java.util.List;

public class SurahReciterAdapter extends RecyclerView.Adapter<SurahReciterAdapter.SurahReciterViewHolder> {

    private final String[] names;
    private final Context context;
    private final boolean[] downloaded;
    /**
     * Empty until the details response is parsed. Row pos reads entry pos.
     */
    private final List<ReciterItem> reciters;
    private SurahReciterListener listener;

    SurahReciterAdapter(Context context, String[] names, boolean[] downloaded, List<ReciterItem> reciters) {
        this.context = context;
        this.names = names;
        this.downloaded = downloaded;
        this.reciters = reciters;
    }

    public void setListener(SurahReciterListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SurahReciterViewHolder viewHolder, int pos) {
        String surahName = (pos + 1) + ". " + names[pos];
        boolean isDownloaded = downloaded[pos];

        // Exactly one of the two buttons is shown: firstButton when the audio is present,
        // secondButton when it is not.
        viewHolder.binding.secondButton.setVisibility(isDownloaded ? View.GONE : View.VISIBLE);
        viewHolder.binding.firstButton.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);


        viewHolder.binding.subtitleText.setText(surahName);
        // While no entry exists, the title is blank and the progress bar spins. Once the list is
        // non-empty, each bound row reads reciters.get(pos), so row 3 shows "± " plus the fourth
        // entry's size.
        if (reciters == null || reciters.isEmpty()) {
            viewHolder.binding.titleText.setText("");
            viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.titleText.setText("± " + reciters.get(pos).getMibSize());
            viewHolder.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public SurahReciterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SurahReciterViewHolder(ProgressPanelBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        // The row count comes from the surah names, not from the reciters list.
        return names.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class SurahReciterViewHolder extends AnimatedViewHolder {

        private final ProgressPanelBinding binding;

        SurahReciterViewHolder(ProgressPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.secondButton.setOnClickListener(this::onDownloadClick);
            binding.firstButton.setOnClickListener(this::onDeleteClick);
            // Tapping the row body leaves the choice to the listener, which picks delete or
            // download by whether the folder exists.
            binding.contentLayout.setOnClickListener(this::onToggleClick);
        }

        private boolean hasListenerAt(int pos) {
            // The position is NO_POSITION while the holder is unbound or being removed, and such
            // taps are dropped.
            return listener != null && pos != RecyclerView.NO_POSITION;
        }

        private void onDownloadClick(View v) {
            int pos = getBindingAdapterPosition();
            if (hasListenerAt(pos)) {
                // The zero-based position becomes a one-based surah id: row 0 sends surah 1.
                listener.onDownloadAudio(pos + 1);
            }
        }

        private void onDeleteClick(View v) {
            int pos = getBindingAdapterPosition();
            if (hasListenerAt(pos)) {
                // The delete tap sends the same one-based id, for example row 113 sends surah 114.
                listener.onDeleteAudio(pos + 1);
            }
        }

        private void onToggleClick(View v) {
            int pos = getBindingAdapterPosition();
            if (hasListenerAt(pos)) {
                listener.onToggleAudio(pos + 1);
            }
        }
    }
}
