/*
 * Shows each AyatItem of a shared list as a square thumbnail built in code, with no layout file. A
 * bind colours the frame from the item's selected flag and loads its image through Glide. A tap
 * reports the position, marks that item selected and rebinds every row.
 */
package ayatlist;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pro.line.quran.R;
import com.pro.line.quran.shareayat.AyatViewHolder;

import java.util.List;

/**
 * The share screen's strip of background thumbnails, loaded by Glide. A tap tells the listener
 * the position first (it unmarks the one picked before), then marks the tapped item with a frame.
 */
public class AyatAdapter extends RecyclerView.Adapter<AyatViewHolder> {
  private final List<AyatItem> items;
  private final Context context;
  private final RequestManager glide;
  private final AyatEditorListener listener;

  public AyatAdapter(List<AyatItem> items, Context context, RequestManager glide, AyatEditorListener listener) {
    this.items = items;
    this.context = context;
    this.glide = glide;
    this.listener = listener;
  }

  @NonNull
  @Override
  public AyatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    int size = context.getResources().getDimensionPixelSize(R.dimen.share_thumb_size);
    // frame is two two_dp units, used as both margin and padding; the padding is what lets the
    // background colour show as a border around the image.
    int frame = context.getResources().getDimensionPixelSize(R.dimen.two_dp) * 2;
    ImageView image = new ImageView(context);
    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
    params.setMargins(frame, frame, frame, frame);
    image.setLayoutParams(params);
    image.setPadding(frame, frame, frame, frame);
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new AyatViewHolder(image);
  }

  @Override
  public void onBindViewHolder(@NonNull AyatViewHolder holder, int position) {
    AyatItem item = items.get(position);
    ImageView image = (ImageView) holder.itemView;
    // The background is set on every bind, transparent included, because a recycled view keeps the
    // colour of the item it showed before.
    image.setBackgroundColor(item.isSelected()
        ? ContextCompat.getColor(context, R.color.share_thumb_selected) : Color.TRANSPARENT);
    glide.load(item.getImageUrl()).into(image);
    image.setOnClickListener(v -> {
      // The position is read at tap time, not captured from the bind, since the holder may have
      // moved; NO_POSITION means it is no longer bound, so the tap is dropped.
      int picked = holder.getBindingAdapterPosition();
      if (picked == RecyclerView.NO_POSITION) {
        return;
      }
      listener.onPageSelected(picked);
      items.get(picked).setSelected(true);
      // Rebinds every row, not only the tapped one, so any other item whose selected flag changed
      // is redrawn too.
      notifyDataSetChanged();
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
