/*
 * Static helpers that keep no state: rotating a view, sliding a set of floating buttons in and
 * out, formatting dates and sizes, replacement passes over Arabic text, a network check, a dialog
 * and a share intent. hideButtons and showButtons work as a pair on the same button array. The
 * text passes chain literal replacements, so the order within each chain decides the result.
 */
package app.quran;

import com.pro.line.quran.R;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class AppUtils {

    /**
     * Always animates from 180 to 0 degrees over 220 ms, whatever the current rotation, so it
     * pairs with rotateFlipped as a toggle. A null view is ignored.
     */
    public static void rotateUpright(View view) {
        if (view != null) {
            ObjectAnimator rotator = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
            rotator.setDuration(220);
            rotator.start();
        }
    }

    /**
     * Mirror of rotateUpright, from 0 to 180 degrees.
     */
    public static void rotateFlipped(View view) {
        if (view != null) {
            ObjectAnimator rotator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
            rotator.setDuration(220);
            rotator.start();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(int tgl, int bln, int yyyy) {
        String valueDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            Date date = formatter.parse(tgl + "-" + bln + "-" + yyyy);
            DateFormat outputDateFormat = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault());
            if (date != null)
                valueDate = outputDateFormat.format(date);
        } catch (ParseException e) {
            //do_nothing
        }
        return valueDate;
    }

    public static String normalizeDiacritics(String str) {
        return str.replace(" \u06D8", "\u06D8 ")
                .replace(" \u06D5", "\u00A9")
                .replace("\u06DE ", "")
                .replace(" \u06E9", "");
    }

    /**
     * Applied left to right, each replacement working on the previous output, so moving one can
     * change what later ones match.
     */
    public static String reorderVowels(String str) {
        return str.replace("\u0644\u064E\u0648\u0670","\u0644\u064E\u0670\u0648") // lahuwa
                .replace("\u0657","\u064B")
                .replace("\u0656","\u064D")
                .replace("\u0621\u0656","\u0621\u064D")
                .replace(" \u06E9","");
    }

    /**
     * Uses the default time zone and locale with a two-digit year and 24-hour time.
     */
    public static String currentTimestamp() {
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        return dateFormat.format(calendar.getTime());
    }

    public static String normalizeQuranText(String str) {
        return str.replace("\u08AD", " ")
                .replace("\u01C1","")
                .replace("\u0645\u0650\u0651","\u0645\u0651\u0650")
                .replace("\u06D4","")
                .replace(" \u06D8","\u06D8 ")
                .replace("\u221E","")
                .replace(" \u00A9","\u06D5")
                .replace("\u06DE ","")
                .replace("\u02D8","\u0653")
                .replace("\u0628\u0650\u0651","\u0628\u0651\u0650")
                .replace(" \u06E2 ","\u06E2 ")
                .replace("~","\u0670")
                .replace("\u0644\u0650\u0651","\u0644\u0651\u0650");
    }

    /**
     * Divides by 1048576 and rounds to two decimals with an English locale. For example, 1572864
     * and 3145728 give "1.50 Mb/3.00 Mb".
     */
    public static String formatFileSizes(long fileSize, long totalSize) {
        final double megabyte = 1024.0*1024.0;
        return String.format(Locale.ENGLISH,"%.2f Mb", (fileSize / megabyte))+"/"+String.format(Locale.ENGLISH,"%.2f Mb", (totalSize / megabyte ));
    }

    /**
     * Needs at least three buttons, and a fourth when isNeedPadding is true. Slides the first
     * three back to translation 0 and hides them once the slide ends.
     */
    public static void hideButtons(boolean isNeedPadding, FloatingActionButton ...fabs) {
        if(fabs != null) {
            fabs[0].animate().translationY(0);
            fabs[1].animate().translationY(0);
            // Only the third animation gets the listener. The three start together with the same
            // default duration, so its end stands for the end of all three.
            fabs[2].animate().translationY(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // pass
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    fabs[0].setVisibility(View.GONE);
                    fabs[1].setVisibility(View.GONE);
                    fabs[2].setVisibility(View.GONE);

                    if(isNeedPadding) {
                        // Moves the fourth button down by its own height plus its bottom padding,
                        // without animating.
                        fabs[3].setTranslationY(fabs[3].getHeight() + fabs[3].getPaddingBottom());
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // pass
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // pass
                }
            });
        }
    }

    /**
     * On API 23 and up it checks the active network's transports. Only cellular, Wi-Fi or Ethernet
     * count, and missing capabilities mean false. Older versions use NetworkInfo, where an
     * exception is logged and gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                try {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null) {
                        return info.isConnectedOrConnecting();
                    }
                } catch (Exception e) {
                    Log.i("update_status", ":" + e.getMessage());

                }
            }
        }
        return false;
    }

    /**
     * All buttons share one ColorStateList. Any null element in fabs throws.
     */
    public static void tintButtons(int colorValue, FloatingActionButton ...fabs) {
        ColorStateList colorTheme = ColorStateList.valueOf(colorValue);
        for (FloatingActionButton fab : fabs) {
            fab.setBackgroundTintList(colorTheme);
        }
    }

    /** Shows a long text in a dialog that the user closes. */
    public static void showText(Context context, String text) {
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton("Tutup", null).show();
    }

    public static void shareText(Context context, String content) {
        String packageName = context.getPackageName();
        String app_link = "https://play.google.com/store/apps/details?id="+packageName;

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content
                    .replace("\u00A9", "\u06D5")
                    .replace("\u221E", "")
                    +"\n" +
                    "\nDibagikan menggunakan\n"+app_link);

            context.startActivity(Intent.createChooser(intent, "Share Text"));
        } catch (Exception e) {
            Toast.makeText(context, "App not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs at least three buttons. It makes them visible first so the slide is seen, then raises
     * each by a larger dimension so they stack upward.
     */
    public static void showButtons(Context context, FloatingActionButton... fabs) {
        if(fabs != null) {
            fabs[0].setVisibility(View.VISIBLE);
            fabs[1].setVisibility(View.VISIBLE);
            fabs[2].setVisibility(View.VISIBLE);
            fabs[0].animate().translationY(-context.getResources().getDimension(R.dimen.standard_66));
            fabs[1].animate().translationY(-context.getResources().getDimension(R.dimen.standard_96));
            // A ViewPropertyAnimator keeps its listener for later animations. Clearing it stops
            // the hideButtons listener from hiding the buttons again when this slide ends.
            fabs[2].animate().translationY(-context.getResources().getDimension(R.dimen.standard_126)).setListener(null);
        }
    }
}
