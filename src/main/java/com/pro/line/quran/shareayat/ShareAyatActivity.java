/*
 * Lets the user build a picture from a chosen background, draggable text stickers and a tinted
 * overlay layer, then share it as a WebP image. onCreate wires the bindings and fills the
 * horizontal background list. 750 ms later it adds a first sticker holding the verse picked by the
 * intent extras. Sticker callbacks switch the panel between an idle layout and an editing layout,
 * and most handlers act on whatever sticker KatabagusView reports as current. Picking a list item
 * loads the matching background through Glide, and tapping the subtitle captures the sticker view
 * and sends it through a chooser.
 */
package com.pro.line.quran.shareayat;

import ayatlist.AyatAdapter;
import ayatlist.AyatEditorListener;
import ayatlist.AyatItem;

import app.database.QuranQueries;

import app.ui.binding.ShareAyatBinding;
import app.ui.binding.SearchBarBinding2;

import app.quran2.FontLoader;
import app.quran2.SurahNames;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;
import com.pro.line.quran.shareayat.cropper.LayerImageView;
import com.pro.line.quran.shareayat.dragtextview.KatabagusView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import sticker.Sticker;
import sticker.TextSticker;

public class ShareAyatActivity extends BaseActivity implements AyatEditorListener, KatabagusView.OnStickerOperationListener, LayerImageView.OnHideLayerListener {

  // Fields
  private ShareAyatBinding binding;
  private Resources resources;
  private RequestManager glide;
  private StickerHelper stickerHelper;
  /**
   * Runs the delayed intent setup and the background-load retries; onDestroy clears every pending
   * message.
   */
  private final Handler handler = new Handler();
  /**
   * Called after each item populateAyatItems appends. It is registered only after the first fill,
   * so that fill triggers no calls.
   */
  private OnItemAddedListener itemAddedListener;
  private final Runnable applyIntentRunnable = this::applyIntentParams;

  /**
   * True when the dialog was opened for new text; it only decides the dialog's starting text.
   */
  private boolean editingNew = true;
  /**
   * Color for stickers added from the dialog when no sticker is current; the text color bar
   * updates it.
   */
  private int selectedColor = Color.WHITE;
  /**
   * Overlay alpha from 0 to 255; the first seek bar shows it inverted, as 255 - alpha.
   */
  private int layerAlpha;
  /**
   * Last text size, set from the size bar or read from the first sticker.
   */
  private float textSize;

  private String ayatHeader;
  private String shareTitle;
  private String ayatLabel;
  private String surahTitle;
  private String appTitle;
  private String shareText;

  private Typeface comicTypeface;
  private Typeface poppinsTypeface;
  private Typeface robotoTypeface;
  private Typeface marcellusTypeface;

  private int pageNumber = 1;
  /**
   * Index of the highlighted list item, -1 until the first selection.
   */
  private int selectedPage = -1;
  private final List<AyatItem> items = new ArrayList<>();
  /**
   * Kept so onPageSelected can set a scroll distance and scroll the list.
   */
  private HorizLayoutManager layoutManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ShareAyatBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    glide = Glide.with(this);
    stickerHelper = new StickerHelper(this);
    resources = getResources();

    surahTitle = resources.getString(R.string.item_surah_title_placeholder);
    appTitle = resources.getString(R.string.app_name);
    ayatHeader = resources.getString(R.string.ayat_header_format);
    shareTitle = resources.getString(R.string.share_title);
    ayatLabel = resources.getString(R.string.ayat_label);

    comicTypeface = FontLoader.load(this, "ComicNeue");
    poppinsTypeface = FontLoader.load(this, "PoppinsMed");
    robotoTypeface = FontLoader.load(this, "RobotoRegular");
    marcellusTypeface = FontLoader.load(this, "Marcellus");

    // Starts unlocked so stickers can be touched; onLayerToggled locks it while the overlay is
    // active.
    binding.katabagusView.setLocked(false);

    setupRecycler(this);
    // No sticker exists yet, so the idle layout with the share and new-text buttons is shown
    // first.
    showIdleState();

    // Placeholder background shown until a list item is picked.
    glide.load(
        getResources().getString(R.string.background_image_placeholder))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(binding.aspectImageView);

    binding.layerImageView.setOnHideLayer(this);
    binding.katabagusView.setOnStickerOperationListener(this);

    binding.backButton.setOnClickListener(this::onNewTextClick);
    binding.titleText.setOnClickListener(this::onEditTextClick);
    binding.subtitleText.setOnClickListener(this::shareImage);
    binding.checkBox.setOnCheckedChangeListener(this::onLayerToggled);

    // Apply color tint
    ColorStateList colorTint = ColorStateList.valueOf(
        themePrefs.getColor("gZ0M", ContextCompat.getColor(this, R.color.colorText)));
    binding.seekBarSecond.setProgressTintList(colorTint);
    binding.seekBarSecond.setThumbTintList(colorTint);
    binding.seekBarFirst.setProgressTintList(colorTint);
    binding.seekBarFirst.setThumbTintList(colorTint);
    binding.checkBox.setButtonTintList(colorTint);

    // Setup layer alpha seekbar
    layerAlpha = binding.layerImageView.getLayerAlpha();
    binding.seekBarFirst.setMax(255);
    // Progress is the inverted alpha: an alpha of 88 shows as progress 167, so dragging right
    // makes the layer more transparent.
    binding.seekBarFirst.setProgress(255 - layerAlpha);
    binding.seekBarFirst.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          // Maps progress back to alpha, e.g. progress 200 gives alpha 55.
          int alpha = 0xFF - progress;
          try {
            binding.layerImageView.setLayerAlpha(alpha);
            layerAlpha = alpha;
          } catch (Exception e) {
            // If the layer rejects the value, it falls back to fully opaque and records that.
            binding.layerImageView.setLayerAlpha(0xFF);
            layerAlpha = 0xFF;
          }
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });

    // Setup text size seekbar
    binding.seekBarSecond.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          // This is null when no sticker is current; the resulting exception is caught below and
          // only logged.
          TextSticker sticker = getCurrentSticker();
          float size = (float) progress;
          try {
            sticker.setTextSize(size);
            sticker.resizeText();
            // Replacing the sticker with itself makes the view redraw it at the new size.
            binding.katabagusView.replaceSticker(sticker, true);
            textSize = size;
          } catch (Exception e) {
            Log.i("Katabagus", "onProgressChanged");
          }
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });

    binding.colorSeekBarSecond.setOnColorChangeListener(this::setLayerColor);
    binding.colorSeekBarFirst.setOnColorChangeListener(this::setTextColor);

    // Posted through the field so that onDestroy's removeCallbacksAndMessages cancels it if the
    // activity closes within 750 ms.
    handler.postDelayed(applyIntentRunnable, 750L);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      // Drops the pending intent setup and any queued image retries, so they don't touch views
      // after destruction.
      handler.removeCallbacksAndMessages(null);
    }
  }

  private void applyIntentParams() {
    Bundle extras = getIntent().getExtras();
    // Both numbers default to 1, whether the extras are missing or only a key is absent.
    int surah = 1;
    int ayat = 1;

    if (extras != null) {
      surah = extras.getInt("tU6Y", 1);
    }
    if (extras != null) {
      ayat = extras.getInt("yX8Q", 1);
    }

    // Element 1 of the pair is the text placed on the sticker, in the user's chosen script and
    // translation.
    String translated = QuranQueries.getAyatTranslationPair(
        this, preferences.getScript(), preferences.getTranslation(), surah, ayat)[1];

    // Surah numbers are 1-based and the names array is 0-based, so surah 2 reads names[1]; a surah
    // below 1 would index out of range.
    String text = resources.getString(R.string.surah_ayat_info, translated, SurahNames.names[surah - 1], ayat);

    stickerHelper.addTextSticker(binding.katabagusView, text, resources.getColor(R.color.colorListViewTextBackground));

    // addTextSticker made the new sticker current, so this returns it.
    TextSticker sticker = getCurrentSticker();
    textSize = sticker.getTextSize();

    // The bar is centred on the starting size: size 20 gives progress 20 out of 40.
    binding.seekBarSecond.setProgress((int) textSize);
    binding.seekBarSecond.setMax((int) textSize * 2);
    showEditingState();
    binding.expandableFirst.expand();
    binding.katabagusView.invalidate();
  }

  @Override
  public void onStickerClicked(Sticker sticker) {
    showEditingState();
  }

  @Override
  public void onEmptyAreaTouched() {
    showIdleState();
  }

  @Override
  public void onPageSelected(int position) {
    // Positions are 0-based, but loadAyatImage builds a 1-based ayat number. It is the only load
    // of the picked background: a second load into the same view would cancel this one, whose
    // listener hides the spinner.
    loadAyatImage(position + 1);

    // Only a change from an earlier selection deselects the old item and scrolls; the first pick
    // and a re-pick of the same item skip this.
    if (selectedPage != -1 && selectedPage != position) {
      items.get(selectedPage).setSelected(false);
      // Moving left to position 3 or more scrolls toward three items before it, and moving right
      // scrolls toward three after it. From 10 to 5, the distance is 5 and the target is 2.
      // Positions 0 to 2 don't scroll.
      if (selectedPage > position && position >= 3) {
        layoutManager.setScrollDistance(selectedPage - position);
        layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), position - 3);
      } else if (selectedPage < position && position >= 3) {
        layoutManager.setScrollDistance(position - selectedPage);
        layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), position + 3);
      }
    }

    selectedPage = position;
    pageNumber = position;
  }

  @Override
  public void onStickerMoved(Sticker sticker) {
    showEditingState();
    // Snaps a nearly level sticker back to zero degrees after each move; a current sticker is
    // required.
    StickerHelper.snapRotation(binding.katabagusView, getCurrentSticker(), getCurrentSticker().getAngle());
  }

  @Override
  public void onStickerZoomed(Sticker sticker) {
    showEditingState();
    StickerHelper.snapRotation(binding.katabagusView, getCurrentSticker(), getCurrentSticker().getAngle());
  }

  @Override
  public void onEditRequested() {
    // Each call advances the overlay through a fixed cycle: LayerMode, LayerModeRound, BorderMode,
    // BorderModeRound, LineMode, LineMode2, then back to LayerMode. Entering BorderMode or
    // LineMode forces full opacity, and returning to LayerMode sets alpha 88. An unknown mode name
    // is left as it is.
    String mode = binding.layerImageView.getModeName();

    switch (mode) {
      case "LayerModeRound":
        binding.layerImageView.setModeName("BorderMode");
        binding.layerImageView.setLayerAlpha(0xFF);
        break;
      case "BorderModeRound":
        binding.layerImageView.setModeName("LineMode");
        binding.layerImageView.setLayerAlpha(0xFF);
        break;
      case "BorderMode":
        binding.layerImageView.setModeName("BorderModeRound");
        break;
      case "LineMode2":
        binding.layerImageView.setModeName("LayerMode");
        binding.layerImageView.setLayerAlpha(88);
        break;
      case "LayerMode":
        binding.layerImageView.setModeName("LayerModeRound");
        break;
      case "LineMode":
        binding.layerImageView.setModeName("LineMode2");
        break;
    }
  }

  @Override
  public void onStickerDeleted(Sticker sticker) {
    showIdleState();
  }

  @Override
  public void onCloseRequested() {
    // Unchecking fires onLayerToggled, which hides the overlay and unlocks the stickers.
    binding.checkBox.setChecked(false);
  }

  @Override
  public void onStickerReloaded() {
    // Cycles the current sticker's font: Poppins, Comic, Roboto, Marcellus, then back to Poppins.
    // A typeface outside these four is kept.
    Typeface typeface = getCurrentSticker().getTypeface();

    if (poppinsTypeface.equals(typeface)) {
      getCurrentSticker().setTypeface(comicTypeface);
    } else if (comicTypeface.equals(typeface)) {
      getCurrentSticker().setTypeface(robotoTypeface);
    } else if (robotoTypeface.equals(typeface)) {
      getCurrentSticker().setTypeface(marcellusTypeface);
    } else if (marcellusTypeface.equals(typeface)) {
      getCurrentSticker().setTypeface(poppinsTypeface);
    }

    // The new font changes the text's measured size, so the sticker is resized before it is put
    // back.
    getCurrentSticker().resizeText();
    binding.katabagusView.replaceSticker(getCurrentSticker(), true);
  }

  /**
   * Idle layout: share and new-text buttons visible, edit button hidden, text controls collapsed,
   * layer controls expanded.
   */
  private void showIdleState() {
    binding.subtitleText.setVisibility(View.VISIBLE);
    binding.backButton.setVisibility(View.VISIBLE);
    binding.titleText.setVisibility(View.GONE);

    binding.expandableFirst.collapse();
    binding.expandableSecond.expand();
  }

  /**
   * Shows the reverse layout and needs a current sticker, since it reads its size.
   */
  private void showEditingState() {
    binding.katabagusView.setLocked(false);
    binding.subtitleText.setVisibility(View.GONE);
    binding.backButton.setVisibility(View.GONE);
    binding.titleText.setVisibility(View.VISIBLE);

    binding.expandableFirst.expand();
    binding.expandableSecond.collapse();

    // Max is set before progress so the progress isn't clamped by an older, smaller max. The cast
    // runs before the doubling, so size 30.6 gives max 60 and progress 30.
    binding.seekBarSecond.setMax((int) getCurrentSticker().getTextSize() * 2);
    binding.seekBarSecond.setProgress((int) getCurrentSticker().getTextSize());
  }

  private void loadAyatImage(int position) {
    // Either listener callback below hides the spinner again.
    binding.aspectImageView.setColorFilter(0);
    binding.progressBar.setVisibility(View.VISIBLE);

    // Build text from resources directly
    String ayatNumber = resources.getString(R.string.ayat_number_format, ayatLabel, position);
    shareText = resources.getString(R.string.share_ayat_text, surahTitle, appTitle, ayatHeader, ayatNumber);

    glide.load(shareText)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Each failure schedules a fresh load of the same number after 500 ms, with no cap on
            // attempts. Returning false lets Glide still pass the failure to the target.
            binding.progressBar.setVisibility(View.GONE);
            // Retry loading after a short delay
            handler.postDelayed(() -> this.retry(position), 500L);
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                           boolean isFirstResource) {
            binding.progressBar.setVisibility(View.GONE);
            return false;
          }

          private void retry(int pos) {
            // Goes back to the activity's loadAyatImage, which shows the spinner again and
            // attaches a new listener.
            loadAyatImage(pos);
          }
        })
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(binding.aspectImageView);
  }

  private void setupRecycler(Context context) {
    // The items list is shared with the adapter; populateAyatItems fills it below.
    AyatAdapter adapter = new AyatAdapter(items, context, glide, this);
    // The number of backgrounds comes from preferences; zero or less leaves the list empty.
    int totalAyat = preferences.getBackgroundCount();
    layoutManager = new HorizLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setEdgeEffectFactory(new AyatEdgeEffectFactory());
    populateAyatItems(this, items, totalAyat, surahTitle, appTitle, ayatHeader, ayatLabel);
    // Registered after the initial fill, so any later addition refreshes the whole adapter.
    setItemAddedListener(adapter::notifyDataSetChanged);
  }

  private void populateAyatItems(Context context, List<AyatItem> items, int count, String surah, String app, String header, String label) {
    // Numbers run from 1 to count inclusive, matching the 1-based number that onPageSelected
    // passes to loadAyatImage.
    int i = 1;

    while (i <= count) {
      AyatItem item = new AyatItem();
      String ayatNumber = context.getResources().getString(R.string.ayat_number_format, label, i);
      String formatted = context.getResources().getString(R.string.share_ayat_text, surah, app, header, ayatNumber);
      item.setImageUrl(formatted);
      items.add(item);

      OnItemAddedListener listener = itemAddedListener;
      if (listener != null) {
        listener.onItemAdded();
      }

      i++;
    }
  }

  private void setItemAddedListener(OnItemAddedListener listener) {
    itemAddedListener = listener;
  }

  private void onNewTextClick(View view) {
    editingNew = true;
    showTextDialog();
  }

  private void onEditTextClick(View view) {
    editingNew = false;
    showTextDialog();
  }

  private void showTextDialog() {
    binding.katabagusView.setLocked(false);
    // editingNew only sets the starting text; typing always edits the current sticker when one
    // exists.
    String currentText = editingNew ? "" : getCurrentSticker().getText();

    SearchBarBinding2 dialogBinding = SearchBarBinding2.inflate(getLayoutInflater());
    Dialog dialog = new Dialog(this, R.style.FilePickerTheme);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(dialogBinding.getRoot());

    if (dialog.getWindow() != null) {
      dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    dialog.show();
    // The text is set before the watcher is attached, so prefilling doesn't trigger a sticker
    // update.
    dialogBinding.queryInput.setText(currentText);
    dialogBinding.rightButton.setOnClickListener(v -> dismissDialog(dialog, v));
    dialogBinding.leftButton.setOnClickListener(v -> onClearText(dialogBinding, v));

    dialogBinding.queryInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = dialogBinding.queryInput.getText().toString();
        // Each keystroke reads the whole field. With a current sticker it rewrites and restyles
        // that sticker; otherwise it adds one in selectedColor, which becomes current, so the next
        // keystroke edits it.
        TextSticker sticker = (TextSticker) binding.katabagusView.getCurrentSricker();

        if (sticker != null) {
          showEditingState();
          sticker.setText(newText);
          // Uses the sticker's own color; only white text without a stroke gains one.
          stickerHelper.applyDefaultStroke(sticker.getTextColor(), sticker);
          sticker.setLetterSpacing(0.015F);
          binding.katabagusView.replaceSticker(sticker, true);
        } else {
          stickerHelper.addTextSticker(binding.katabagusView, newText, selectedColor);
          binding.katabagusView.invalidate();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  private void onClearText(SearchBarBinding2 dialogBinding, View view) {
    // Emptying the field runs the watcher first, which gives the current sticker, or a new one,
    // empty text. The view then removes its current sticker, and the idle layout returns.
    dialogBinding.queryInput.setText("");
    binding.katabagusView.removeCurrentSticker();
    showIdleState();
  }

  private static void dismissDialog(Dialog dialog, View view) {
    dialog.dismiss();
  }

  private void setTextColor(int color) {
    // The helper ignores the call when no sticker is current, but the color is still kept for the
    // next new sticker.
    StickerHelper.applyTextColor(binding.katabagusView, getCurrentSticker(), color, true);
    selectedColor = color;
  }

  private void setLayerColor(int color) {
    binding.layerImageView.setLayerColor(color);
  }

  private TextSticker getCurrentSticker() {
    return (TextSticker) binding.katabagusView.getCurrentSricker();
  }

  private void onLayerToggled(CompoundButton buttonView, boolean isChecked) {
    // While checked, the sticker view is locked so touches reach the overlay instead of moving
    // stickers.
    if (isChecked) {
      binding.layerImageView.setActiveState(true);
      binding.katabagusView.setLocked(true);
      binding.layerImageView.setVisibility(View.VISIBLE);
    } else {
      binding.layerImageView.setVisibility(View.INVISIBLE);
      binding.katabagusView.setLocked(false);
      binding.layerImageView.setActiveState(false);
    }
  }

  private void shareImage(View view) {
    try {
      File cacheDir = getCacheDir();
      String timestamp = String.valueOf(System.currentTimeMillis());
      // The millisecond timestamp gives each share its own file in the app cache.
      File outputFile = new File(cacheDir + "/share_ayat_" + timestamp + ".webp");
      try (FileOutputStream fos = new FileOutputStream(outputFile)) {
        // Only what katabagusView draws goes into the image; the stream is closed before sharing
        // starts.
        Bitmap bitmap = captureView(binding.katabagusView);
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos);
      }

      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("image/*");
      shareIntent.putExtra(Intent.EXTRA_STREAM, toShareUri(this, outputFile));
      startActivity(Intent.createChooser(shareIntent, "Share with"));

    } catch (Exception e) {
      // Any exception while writing or sharing ends in a short toast.
      Toast.makeText(this, "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
    }
  }

  private static Bitmap captureView(View view) {
    // The view must be laid out: a zero width or height makes createBitmap throw, and shareImage
    // catches that.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
  }

  private static Uri toShareUri(Context context, File file) {
    if (file == null) {
      return null;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        return FileProvider.getUriForFile(context, "com.pro.line.quran.fileprovider", file);
      } catch (Exception e) {
        return null;
      }
    }

    return Uri.fromFile(file);
  }
  /**
   * Notified once for each item that populateAyatItems appends.
   */
  public interface OnItemAddedListener {
    void onItemAdded();
  }
}
