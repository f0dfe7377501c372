/*
 * Drives the Android resource build from the command line. Each AAR's class files are copied into
 * a class output folder, and each main AAR's res/ tree is compiled by aapt2 into a zip cached
 * under the build directory's android folder. The app's own resources, its assets and the
 * databases built from SQL then join those zips in one aapt2 link. main walks the AARs and
 * collects the packages whose bytecode uses their own R. It then builds and runs the link command,
 * and finally compares the pinned ids with the generated R.java. Stamp files and cached zips let a
 * later run skip work already done.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (JDK only): unpacks the classes of every AAR into
 * target/classes (test-only AARs into target/test-classes), compiles the AARs' and the app's
 * resources with aapt2 and links them into target/android/resources.ap_ and the R classes, then
 * fails if an id pinned in res/values/public.xml did not keep its value.
 *
 * Arguments: basedir, build directory, framework-res.apk, main AAR paths, all (test) AAR paths.
 */
public class AndroidResources {

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String framework = args[2];
        // Both AAR lists arrive as one string joined with the path separator. A missing argument
        // gives an empty list, so the matching loop does nothing.
        List<String> mainAars = split(args.length > 3 ? args[3] : "");
        List<String> testAars = split(args.length > 4 ? args[4] : "");
        Path work = target.resolve("android");
        Path libRes = work.resolve("lib-res");
        Files.createDirectories(libRes);
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");

        List<String> packages = new ArrayList<>();
        List<Path> resZips = new ArrayList<>();
        // Test-only AARs are those in the test list but not in the main list. Their classes go
        // only to test-classes, and their resources are never compiled or linked.
        for (String aar : testAars) {
            if (!mainAars.contains(aar)) unpackClasses(Path.of(aar), testClasses, work);
        }
        // Main AARs are walked from last to first, so resZips and packages end up in the reverse
        // of the argument order. In the link, a later -R overlay overrides an earlier one, so the
        // first-listed AAR wins a clash.
        for (int i = mainAars.size() - 1; i >= 0; i--) {
            Path aar = Path.of(mainAars.get(i));
            byte[] classesJar = unpackClasses(aar, classes, work);
            String pkg = manifestPackage(aar);
            // A package is added for --extra-packages only when the manifest names one, the AAR
            // has a classes.jar, and that jar's classes mention pkg/R$. Other AARs get no R class
            // of their own.
            if (pkg != null && classesJar != null && refersToR(classesJar, pkg)) packages.add(pkg);
            // The zip name comes from the AAR's file name, for example core-1.0.aar gives
            // core-1.0.zip. When that zip already exists it is reused without compiling again.
            Path zip = libRes.resolve(aar.getFileName().toString().replace(".aar", ".zip"));
            if (!Files.exists(zip)) {
                Path res = work.resolve("aar").resolve(aar.getFileName().toString()).resolve("res");
                // aapt2 compile runs only when the AAR held at least one file under res/.
                // Otherwise no zip exists and the AAR adds no -R.
                if (extractRes(aar, res)) run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
            }
            if (Files.exists(zip)) resZips.add(zip);
        }

        Path appRes = base.resolve("src/main/res");
        Path appZip = work.resolve("app-res.zip");
        // The app zip is deleted first, so a src/main/res that no longer exists leaves no old zip
        // behind to be linked.
        Files.deleteIfExists(appZip);
        if (Files.isDirectory(appRes)) run("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString());

        Path gen = target.resolve("generated-sources/r");
        // The R output folder is emptied on every run, so R sources of packages no longer linked
        // do not stay behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        // The base link writes resources.ap_, reads the app manifest, uses framework-res.apk as
        // the -I include, adds overlays automatically and writes the R sources under gen.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o",
                work.resolve("resources.ap_").toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "--auto-add-overlay", "--java", gen.toString()));
        if (!packages.isEmpty()) {
            link.add("--extra-packages");
            link.add(String.join(":", packages));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        // Generated databases go in as a second -A asset folder beside src/main/assets. A null
        // result means there is no src/main/sql folder.
        Path databases = makeDatabases(base.resolve("src/main/sql"), target.resolve("generated-assets"));
        if (databases != null) {
            link.add("-A");
            link.add(databases.toString());
        }
        // Library zips come before the app zip, so the app's resources are the last overlay and
        // take precedence.
        for (Path zip : resZips) {
            link.add("-R");
            link.add(zip.toString());
        }
        if (Files.exists(appZip)) {
            link.add("-R");
            link.add(appZip.toString());
        }
        run(link.toArray(new String[0]));
        // This check runs only after the link has written R.java, and it reads the R of the app
        // package.
        checkPinnedIds(appRes.resolve("values"), gen.resolve("com/pro/line/quran/R.java"));
    }

    /** Makes each asset database from its SQL text with sqlite3: src/main/sql/x.sql gives x.db. */
    private static Path makeDatabases(Path sql, Path out) throws IOException, InterruptedException {
        // A null result tells main to add no asset folder.
        if (!Files.isDirectory(sql)) return null;
        Files.createDirectories(out);
        try (var files = Files.list(sql)) {
            for (Path script : files.filter(f -> f.toString().endsWith(".sql")).toList()) {
                // For example, quran.sql gives quran.db in the output folder.
                Path db = out.resolve(script.getFileName().toString().replace(".sql", ".db"));
                // The old database is deleted so the script runs against a fresh file instead of
                // adding to tables left from an earlier run.
                Files.deleteIfExists(db);
                // The script is fed to sqlite3 on standard input. Stderr is merged into stdout so
                // a single read captures both.
                Process p = new ProcessBuilder("sqlite3", db.toString()).redirectInput(script.toFile())
                        .redirectErrorStream(true).start();
                String log = new String(p.getInputStream().readAllBytes());
                // The build fails on a nonzero exit and also on any output at all, and the message
                // names the script.
                if (p.waitFor() != 0 || !log.isBlank()) throw new IllegalStateException(script + ": " + log);
            }
        }
        return out;
    }

    private static List<String> split(String paths) {
        List<String> list = new ArrayList<>();
        // Blank entries are dropped and the rest are trimmed, so "" or a trailing separator adds
        // no path.
        for (String p : paths.split(File.pathSeparator)) if (!p.isBlank()) list.add(p.trim());
        return list;
    }

    /** Copies classes.jar (and libs/*.jar) of an AAR into the output folder once; returns classes.jar. */
    private static byte[] unpackClasses(Path aar, Path out, Path work) throws IOException {
        byte[] classesJar = null;
        // The stamp name joins the output folder's name with the AAR's name, for example
        // classes-core.aar. The same AAR unpacked for main and for test therefore has separate
        // stamps.
        Path stamp = work.resolve("stamps").resolve(out.getFileName() + "-" + aar.getFileName());
        // Even when the stamp exists the AAR is still read, because main needs the classes.jar
        // bytes for the R check.
        boolean done = Files.exists(stamp);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    byte[] jar = zip.readAllBytes();
                    if (name.equals("classes.jar")) classesJar = jar;
                    // Jars from libs/ are copied too, but only classes.jar is returned.
                    if (!done) unzipClasses(jar, out);
                }
            }
        }
        // The stamp is written only after every jar has been unpacked. An exception before this
        // point leaves no stamp, so the next run unpacks again.
        Files.createDirectories(stamp.getParent());
        if (!done) Files.writeString(stamp, "");
        // Returns null when the AAR has no classes.jar.
        return classesJar;
    }

    private static void unzipClasses(byte[] jar, Path out) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Directory entries and META-INF entries are not copied.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path file = out.resolve(e.getName());
                Files.createDirectories(file.getParent());
                // A file with the same name written by an earlier jar is overwritten.
                Files.write(file, zip.readAllBytes());
            }
        }
    }

    private static boolean extractRes(Path aar, Path res) throws IOException {
        boolean any = false;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                // The leading "res/" is cut off, so res/values/values.xml lands at
                // values/values.xml under the given res folder.
                Path file = res.resolve(e.getName().substring(4));
                Files.createDirectories(file.getParent());
                Files.write(file, zip.readAllBytes());
                any = true;
            }
        }
        return any;
    }

    private static String manifestPackage(Path aar) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("AndroidManifest.xml")) {
                    // The manifest is matched as text for package="...". A manifest without that
                    // attribute gives null, and the AAR then gets no extra R package.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes()));
                    return m.find() ? m.group(1) : null;
                }
            }
        }
        return null;
    }

    /** True when the library's bytecode names its own R class, so an R must be generated for it. */
    private static boolean refersToR(byte[] jar, String pkg) throws IOException {
        // For example, package com.example.lib gives the needle com/example/lib/R$, which appears
        // in any class that names a nested R class such as com/example/lib/R$string.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes();
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // The scan stops at the first class that contains the needle. A jar with no class
                // files gives false.
                if (e.getName().endsWith(".class") && contains(zip.readAllBytes(), needle)) return true;
            }
        }
        return false;
    }

    private static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }

    /** Every id pinned in res/values (public.xml and the like) must come out of the link with the same value. */
    private static void checkPinnedIds(Path values, Path rJava) throws IOException {
        // Without res/values nothing is pinned, so there is nothing to check.
        if (!Files.isDirectory(values)) return;
        String r = Files.readString(rJava);
        StringBuilder pins = new StringBuilder();
        try (var files = Files.list(values)) {
            // All xml files in values are joined, so a pin may sit in any of them.
            for (Path xml : files.filter(f -> f.toString().endsWith(".xml")).toList()) pins.append(Files.readString(xml));
        }
        // Only <public> elements whose attributes come in exactly the order type, name, id are
        // found.
        Matcher m = Pattern.compile("<public\\s+type=\"(\\w+)\"\\s+name=\"([\\w.]+)\"\\s+id=\"(0x[0-9a-fA-F]+)\"")
                .matcher(pins);
        List<String> moved = new ArrayList<>();
        while (m.find()) {
            // Dots in a resource name become underscores in R, for example Theme.App becomes
            // Theme_App.
            String field = m.group(2).replace('.', '_');
            // Finds the nested class for the type, for example string, and captures its body up to
            // the first closing brace.
            Matcher type = Pattern.compile("public static final class " + m.group(1) + " \\{([^}]*)\\}").matcher(r);
            Matcher value = type.find()
                    ? Pattern.compile("\\b" + Pattern.quote(field) + "=(0x[0-9a-f]+);").matcher(type.group(1)) : null;
            // A missing type class, a missing field or a different value each counts as moved. All
            // of them are collected before the build fails, so one run reports every one.
            if (value == null || !value.find() || !value.group(1).equalsIgnoreCase(m.group(3)))
                moved.add(m.group(1) + "/" + m.group(2) + " " + m.group(3));
        }
        if (!moved.isEmpty()) throw new IllegalStateException("pinned resource ids moved: " + moved);
    }

    private static void run(String... command) throws IOException, InterruptedException {
        // Output is merged and read to the end before waitFor, so a tool that prints a lot cannot
        // block on a full pipe.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) { in.transferTo(out); }
        // On failure the tool's output goes to stderr, and the exception message holds at most the
        // first 200 characters of the command.
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", command).substring(0, Math.min(200, String.join(" ", command).length())));
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path p : walk.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
