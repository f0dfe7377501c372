package com.pro.line.quran;

import app.database.AlquranDatabaseHelper;
import app.database.BackupCopier;
import app.database.QuranNotesDb;
import app.database.QuranQueries;
import app.database.TafsirExtraDb;
import app.database.UserDataHelper;
import app.database.UserPrefDbHelper;

import com.google.android.gms.ads.initialization.InitializationStatus;

import app.ui.binding.SplashScreenBinding;

import app.quran2.SurahNames;
import app.quran2.ThemeHelper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.pro.line.quran.homescreen.ActivityHome;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Splash screen that either runs the database setup on a worker thread or fades in and goes
 * straight to ActivityHome. Back presses are swallowed until it moves on.
 */
@SuppressLint("CustomSplashScreen")
public class SplashScreenConfig extends  BaseActivity {

    private SplashScreenBinding binding;

    /**
     * This handler is bound to the main looper, so navigateRunnable posted from the worker thread
     * runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /* Initial data */

        preferences.setSessionReady(false);
        settings.setActive(false);

        /* Initial Ads */

        if (settings.getMode().equals("rC2R"))
            MobileAds.initialize(this, SplashScreenConfig::onMobileAdsInitialized);

        /* Setting theme preferences */

        if (themePrefs.isThemeApplied()) {

            int statusColor = ContextCompat.getColor(this, 2131100582);

            // Window bar colors are set only on API 34 and below. On newer versions only the
            // content background gets the color.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Window window = getWindow();
                window.setStatusBarColor(statusColor);
                window.setNavigationBarColor(statusColor);
            }

            binding.splashContent.setBackgroundColor(statusColor);
            new ThemeHelper(this).applyTheme(
                    5,
                    darkTheme
            );
            // The flag is cleared here, so this colored path runs once. Later launches take the
            // bgColor branch.
            themePrefs.setThemeApplied(false);
        } else {
            binding.splashContent.setBackgroundColor(bgColor);
        }

        binding.titleText.setTextColor(textColor);
        binding.subtitleText.setTextColor(textColor);
        binding.retryButton.setTextColor(textColor);

        /* Initial database backgrounds */

        if (preferences.isLegacyMigrated()) {
            // The content is shown at full opacity at once. Navigation waits until
            // prepareDatabases posts navigateRunnable.
            binding.splashContent.setAlpha(1f);
            initDatabasesInBackground(this);
        } else {
            // No database work runs in this branch. The 800 ms fade-in ends by opening
            // ActivityHome and finishing.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(
                    binding.splashContent, "alpha", 0f, 1f);
            fadeIn.setDuration(800);
            fadeIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Intent intent = new Intent(
                            SplashScreenConfig.this,
                            ActivityHome.class
                    );
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            fadeIn.start();
        }

        // Back is consumed while the splash is shown, so the user cannot leave mid-setup. It only
        // shows a toast.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SplashScreenConfig.this, "Mohon tunggu...", Toast.LENGTH_SHORT).show();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Posted by prepareDatabases when setup is done, and skipped if the activity is no longer
     * alive. APP_COUNTER defaults to 1, so a missing counter counts as a first run and opens
     * NewUser.
     */
    private final Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            if (isActivityAlive(SplashScreenConfig.this)) {
                preferences.setLegacyMigrated(false);

                binding.progressBar.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.messageText.setText(getResources().getString(2131951786));

                if (preferences.getInt("APP_COUNTER", 1) == 1) {
                    Intent intent = new Intent(SplashScreenConfig.this, NewUser.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashScreenConfig.this, ActivityHome.class);
                    startActivity(intent);
                }

                finish();
            }
        }
    };

    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {}

    /**
     * Copies an asset over targetPath in 1024-byte chunks, replacing what the helper created. Any
     * exception is only logged, and the caller is not told.
     */
    private static void copyAssetToFile(Context context, String targetPath, String assetName) {
        try (InputStream inputStream = context.getAssets().open(assetName);
             OutputStream outputStream = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, so any non-positive count ends the loop.
            while ((length = inputStream.read(buffer)) > 0)
                outputStream.write(buffer, 0, length);
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            Log.i("SDQ", "Gagal memuat data");
        }
    }

    /**
     * Runs on the worker thread. The order is: delete legacy files, copy each bundled database
     * only if its file is absent, migrate user_pref.db, mark ayats with notes, then post
     * navigation. Existing files are never recopied, so user data in them survives restarts.
     */
    private void prepareDatabases(Context context) {
        // Deleting previous databases
        for (String dbName : SurahNames.legacyDatabaseNames) {
            String path = context.getDatabasePath(dbName).getAbsolutePath();
            if (new File(path).exists()) context.deleteDatabase(dbName);
        }

        // Inserting initial database

        String databaseName = "alquran_database.db";
        String databasePath = context.getDatabasePath(databaseName).getAbsolutePath();
        if (!new File(databasePath).exists() ) {
            // Opening the helper once creates the file and the databases directory before the
            // asset bytes are written over it.
            AlquranDatabaseHelper alquranHelper = new AlquranDatabaseHelper(context);
            alquranHelper.getReadableDatabase();
            alquranHelper.close();
            copyAssetToFile(context, databasePath, databaseName);
        }

        databaseName = "data_user.db";
        databasePath = context.getDatabasePath(databaseName).getAbsolutePath();
        if (!new File(databasePath).exists() ) {
            UserDataHelper userHelper = new UserDataHelper(context);
            userHelper.getReadableDatabase();
            userHelper.close();
            copyAssetToFile(context, databasePath, databaseName);
        }

        databaseName = "tambahan_tafsir.db";
        databasePath = context.getDatabasePath(databaseName).getAbsolutePath();
        if (!new File(databasePath).exists() ) {
            TafsirExtraDb extraHelper = new TafsirExtraDb(context);
            extraHelper.getReadableDatabase();
            extraHelper.close();
            copyAssetToFile(context, databasePath, databaseName);
        }

        // Moving data from user_pref.db into data_user.db, then dropping user_pref.db
        databaseName = "user_pref.db";
        databasePath = context.getDatabasePath(databaseName).getAbsolutePath();
        // Runs only while user_pref.db exists. Deleting it at the end makes the migration
        // one-shot. It writes into data_user.db, which the step above guarantees exists.
        if (new File(databasePath).exists() ) {
            UserDataHelper userHelper = new UserDataHelper(context);
            UserPrefDbHelper prefHelper = new UserPrefDbHelper(context);
            SQLiteDatabase preferencesDb = prefHelper.getReadableDatabase();
            SQLiteDatabase userDb = userHelper.getReadableDatabase();

            BackupCopier.copyAyatBookmarks(preferencesDb, userDb);
            BackupCopier.copyJuzBookmarks(preferencesDb, userDb);
            BackupCopier.copyTafsirBookmarks(preferencesDb, userDb);
            BackupCopier.copyAyatNotes(preferencesDb, userDb);
            BackupCopier.copyAyatTags(preferencesDb, userDb);

            // All handles are closed before deleteDatabase removes the file.
            preferencesDb.close();
            userDb.close();
            prefHelper.close();
            userHelper.close();

            context.deleteDatabase(databaseName);
        }

        var noteRefs = QuranNotesDb.getAllNoteRefs(context);
        QuranQueries.markAyatsWithNotes(context, noteRefs);

        // Handler for displaying interface
        if (!isFinishing() && !isDestroyed()) {
            // This is checked because it runs off the UI thread and the activity may already be
            // gone. onDestroy also removes a pending post.
            mainHandler.post(navigateRunnable);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initDatabasesInBackground(Context context) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(View.GONE);
        binding.messageText.setText("Menyiapkan database, mohon tunggu...");

        // The queued task still runs after shutdown. shutdown only lets the thread end once that
        // task is done.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> prepareDatabases(context));
        executorService.shutdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending navigation, so no activity is started after destroy.
        if (mainHandler != null) mainHandler.removeCallbacks(navigateRunnable);
    }
}
