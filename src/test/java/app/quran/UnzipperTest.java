/*
 * Checks Unzipper on zips built in a temporary folder: a good archive is unpacked into the target
 * folder and then deleted, while an entry whose path climbs out of that folder stops extraction
 * there and leaves the zip in place.
 */
package app.quran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A downloaded surah zip is unpacked into its folder; an entry that points outside it stops the unpacking. */
@RunWith(RobolectricTestRunner.class)
public class UnzipperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each entry's content is its own name, so reading a file back shows which entry wrote it.
     */
    private File zip(String... names) throws Exception {
        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
        return zip;
    }

    @Test
    public void goodZip_isUnpackedAndDeleted() throws Exception {
        File zip = zip("112000.mp3", "112001.mp3");
        File target = new File(tmp.getRoot(), "0/112");
        // The target path is given with a trailing separator.
        new Unzipper(zip.getPath(), target.getPath() + File.separator).unzip();
        assertArrayEquals("112001.mp3".getBytes(), Files.readAllBytes(new File(target, "112001.mp3").toPath()));
        assertFalse(zip.exists());
    }

    @Test
    public void entryOutsideTheFolder_stopsUnpacking_writesNothingOutside_keepsTheZip() throws Exception {
        File zip = zip("112000.mp3", "../112x/evil.mp3", "112001.mp3");
        // The sibling folder is made first, so the absent file below shows the entry was refused
        // rather than lacking a folder; its name begins with 112, like the target's.
        new File(tmp.getRoot(), "0/112x").mkdirs();
        File target = new File(tmp.getRoot(), "0/112");
        new Unzipper(zip.getPath(), target.getPath() + File.separator).unzip();
        // Entries before the outside one stay extracted; the one after it is never reached.
        assertTrue(new File(target, "112000.mp3").exists());
        assertFalse(new File(tmp.getRoot(), "0/112x/evil.mp3").exists());
        assertFalse(new File(target, "112001.mp3").exists());
        assertTrue(zip.exists());
    }
}
