/*
 * Plays recitation mp3 files with one MediaPlayer held inside the Binder that AudioService
 * returns. Callers set the data source, and optionally the music stream, before calling playRepeat
 * or playSequence, because preparePlayer reads them only when it creates a new player. Each play
 * method starts the first file and installs a completion listener. That listener resets the player
 * and loads the next file, named by three-digit sura and ayah numbers inside the chapter folder.
 * Progress, the end of a sequence and failure are reported by changing one shared LayoutConfig and
 * posting it on the default EventBus.
 */
package com.pro.line.quran.reader;

import app.quran.LayoutConfig;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class AudioPlayerBinder extends Binder {
  /**
   * One instance is reused for every post, so subscribers see the name and count set just before
   * each post.
   */
  private final LayoutConfig eventLogger;
  private final EventBus bus;
  private int repeatCount = 1;
  private int fileIndex;
  private String dataSource = "";
  private boolean useMusicStream = false;
  private MediaPlayer player = null;
  private WeakReference<Context> contextRef = null;
  /**
   * Starts at the end argument of playSequence and goes up by one on each completion. It is the
   * count posted when verseOnceDuringSequence is false.
   */
  private int progress;

  public AudioPlayerBinder() {
    eventLogger = new LayoutConfig();
    bus = EventBus.getDefault();
  }

  private void releasePlayer() {
    if (player != null) {
      if (player.isPlaying())
        player.stop();
      player.release();
      player = null;
    }
  }

  private String getDataSource() {
    return dataSource;
  }

  /**
   * A player is created only when none exists. With an empty data source, or on IOException, the
   * failure event is posted and the player is released and left null.
   */
  private void preparePlayer() {
    try {
      if (player == null) {
        player = new MediaPlayer();
        if (!TextUtils.isEmpty(getDataSource())) {
          if (isMusicStream())
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
          player.setDataSource(getDataSource());
          player.prepare();
        } else {
          throw new IOException("Empty data source");
        }
      }

    } catch (IOException e) {
      if (player != null) {
        player.release();
        player = null;
      }
      eventLogger.setName("xK4F");
      bus.post(eventLogger);
    }
  }

  private boolean isMusicStream() {
    return useMusicStream;
  }

  @SuppressLint("DefaultLocale")
  void playRepeat(File chapterFolder, int sura, int ayah, int repeatPerFile) {
    preparePlayer();
    if (player != null) {
      player.start();
      // The count includes the play just started. With 3, the listener replays after the first and
      // second completions and stops after the third.
      repeatCount = repeatPerFile;
      player.setOnCompletionListener(completedPlayer -> {
        // reset returns the player to Idle, the only state in which setDataSource is accepted.
        player.reset();
        String ayahAudioPath;
        if ((--repeatCount) > 0) {
          try {
            // For folder /a/1, sura 2 and ayah 5 this gives /a/1/002005.mp3. Repeats load this
            // built path rather than dataSource.
            ayahAudioPath = String.format("%s%03d%03d.mp3", chapterFolder + File.separator, sura, ayah);
            player.setDataSource(ayahAudioPath);
            player.prepare();
            player.start();
          } catch (Exception ex) {
            Log.e("TAG", "Ex: " + ex.getMessage());
          }
        }
      });
    }
  }

  void pause() {
    if (player != null)
      player.pause();
  }

  void setDataSource(String dataSource) {
    this.dataSource = dataSource;
  }

  public void setContext(Context context) {
    contextRef = new WeakReference<>(context);
  }

  void enableMusicStream() {
    useMusicStream = true;
  }

  /**
   * releasePlayer stops a playing player itself. After a completion the player is reset (Idle),
   * where MediaPlayer.stop() would throw, so stop is not called directly.
   */
  void stop() {
    if (player != null) {
      releasePlayer();
    }
  }

  @SuppressLint("DefaultLocale")
  void playSequence(File chapterFolder, int sura, int start, int end, int adapterCount, boolean verseOnceDuringSequence) {
    preparePlayer();
    if (player != null) {
      player.start();
      progress = end;
      // Holds the ayah number now playing. The listener advances it before comparing it with
      // adapterCount.
      fileIndex = start;
      eventLogger.setName("xK4F");
      player.setOnCompletionListener(completedPlayer -> {

        player.reset();
        int curIndex = fileIndex;
        fileIndex++;
        progress++;
        String nextDataSource;

        try {
          // With start 1 and adapterCount 7, ayah 7 is the last file loaded. Its completion makes
          // fileIndex 8 and ends the sequence.
          if (fileIndex <= adapterCount) {

            // curIndex is the ayah that has just finished.
            if (verseOnceDuringSequence)
              eventLogger.setCount(curIndex);
            else eventLogger.setCount(progress);
            bus.post(eventLogger);
            nextDataSource = String.format("%s%03d%03d.mp3", chapterFolder + File.separator, sura, fileIndex);
            player.setDataSource(nextDataSource);
            player.prepare();
            player.start();
          } else {
            if (!verseOnceDuringSequence) {
              stop();
              eventLogger.setCount(progress);
              eventLogger.setName("eR4W");
              bus.post(eventLogger);
            }
          }
        } catch (Exception e) {
          // Any failure while loading the next file releases the player, which ends the sequence
          // without posting the end event.
          stop();
          Log.i("TAG", "Ex: " + e.getMessage());
        }
      });
    }
  }
}
