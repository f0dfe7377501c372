/*
 * Keeps downloaded recitation audio on disk under the app's external files folder, in a
 * "quranaudio" tree with one folder per reciter id and, inside it, one per chapter. The static
 * helpers count, create and delete folders and need no Context. The instance methods use the
 * Context to find the base folder and to format a string resource.
 */
package com.pro.line.quran.reader;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class AudioPathHelper {
  private final Context context;

  public AudioPathHelper(Context context) {
    this.context = context;
  }

  /**
   * Returns 0 both for a missing folder and when listFiles gives null, as it does for a plain file
   * or a read error.
   */
  static int countFiles(File folder) {
    if (folder.exists()) {
      File[] files = folder.listFiles();
      return files != null ? files.length : 0;
    }
    return 0;
  }

  public static void ensureDirectory(File directory) {
    if (!directory.exists()) {
      boolean success = directory.mkdirs();
      if (!success) {
        Log.i("AudioUtil", "Gagal membuat folder.");
      }
    }
  }

  /**
   * Children are deleted first because File.delete fails on a non-empty directory. The first
   * failure stops the walk and leaves the rest in place.
   */
  public static boolean deleteRecursively(File fileOrDirectory) {
    if (fileOrDirectory.isDirectory()) {
      String[] children = fileOrDirectory.list();
      if (children != null) {
        for (String child : children) {
          boolean success = deleteRecursively(new File(fileOrDirectory, child));
          if (!success) {
            return false;
          }
        }
      }
    }
    return fileOrDirectory.delete();
  }

  public String getChapterFolderPath(int reciterId, int chapterNumber) {
    String separator = File.separator;
    // getSubDirectory appends subPath as given, so the leading separator is required: reciter 7
    // gives ".../quranaudio/7".
    File subDirectory = getSubDirectory(separator + reciterId);
    return subDirectory.getAbsolutePath() + separator + context.getResources().getString(2131952119, chapterNumber);
  }

  public File getSubDirectory(String subPath) {
    return new File(context.getExternalFilesDir(null) + File.separator + "quranaudio" + subPath);
  }

  /**
   * The chapter is appended as a plain decimal, so this matches getChapterFolderPath only if that
   * string resource formats the number the same way.
   */
  public File getReciterDirectory(int reciterId, int chapterNumber) {
    return new File(context.getExternalFilesDir(null) + File.separator + "quranaudio" + File.separator + reciterId + File.separator + chapterNumber);
  }
}
