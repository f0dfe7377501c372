/*
 * Extracts each entry of a zip file into a target folder and then deletes the zip. The constructor
 * makes sure the target folder exists. unzip streams the entries one by one: it rejects any entry
 * whose canonical path leaves the folder, makes folders for directory entries and copies file
 * entries through a 1 KB buffer. Failures are only logged, so the call itself does not tell
 * whether extraction finished.
 */
package app.quran;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Unzipper {

    private final String zipPath; // path file zip
    private final String targetDir; // Folder tujuan unzip

    public Unzipper(String _zipPath, String _targetDir) {
        zipPath = _zipPath;
        targetDir = _targetDir;
        createDirectory("");
    }

    /**
     * path is appended to targetDir with no separator, and the constructor passes an empty string
     * to create targetDir itself. A failure is logged, not thrown.
     */
    private void createDirectory(String path) {
        File dir = new File(targetDir + path);
        boolean result;
        if (!dir.isDirectory()) {
            result = dir.mkdirs();
            if (!result) Log.e("Directory", "Error while create directory");
        }
    }

    public void unzip() {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(zipPath);
            ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
            ZipEntry zipEntry;
            int read;
            byte[] buffer = new byte[1024];

            // Canonical paths resolve ".." segments and links, so the prefix test below compares
            // real locations.
            String canonicalBasePath = new File(targetDir).getCanonicalPath();

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // Reject entries that resolve outside the target directory
                File targetFile = new File(targetDir, zipEntry.getName());
                String canonicalFilePath = targetFile.getCanonicalPath();
                // Accepts the folder itself or anything under it. The separator suffix stops a
                // sibling such as "target2" from matching "target". A rejected entry throws, which
                // ends the run with earlier files left in place and the zip kept.
                if (!canonicalFilePath.equals(canonicalBasePath)
                        && !canonicalFilePath.startsWith(canonicalBasePath + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
                }

                if (zipEntry.isDirectory()) {
                    if (!targetFile.isDirectory() && !targetFile.mkdirs()) {
                        Log.e("Directory", "Error while create directory");
                    }
                    continue;
                }

                FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                // Left unclosed, because closing it would close zipInputStream and end the loop.
                // read returns -1 at the end of each entry.
                BufferedInputStream bufferedInputStream = new BufferedInputStream( zipInputStream);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

                try {
                    while ((read = bufferedInputStream.read(buffer, 0, 1024)) >= 0) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }

                    zipInputStream.closeEntry();
                } finally {
                    // Closing the buffered stream flushes it and closes the file stream under it.
                    bufferedOutputStream.close();
                }
            }

            zipInputStream.close();
            // Reached only when every entry was read without an exception.
            boolean b = new File(zipPath).delete();
            if(b) Log.i("Decompress","Folder berhasil dihapus");

        } catch (Exception e) {
            Log.i("Decompress", "unzip", e);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
