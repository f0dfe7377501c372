package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the recitation server (string audio_zip_url and reciters_details_url). For each
 * reciter folder it holds and each surah it serves GET /audio/&lt;folder&gt;/&lt;SSS&gt;.zip: one
 * short tone per ayah, SSS000.mp3 .. SSSnnn.mp3 (the names the app's player builds; the content is
 * 8 kHz WAV, not recitation). POST /api/reciters_details with reciter_id (the app's reciter index)
 * answers the size list of that reciter's 114 zips, [{"mib_size":"0.05 MB"}, ...], measured on the
 * zips it serves. Anything else is 404. The last reciter of the app's list ("dussary") is not held.
 */
final class AudioFiles {

    /** The folders held, at the app's reciter indexes (res/values/arrays.xml reciter_folders). */
    static final String[] FOLDERS = {"afasy", "ghamidi", "rifai", "abdulbasit", "basfar", "mathrud",
            "sudais", "shatri", "alijaber", "hudzaifi", "husary", "muaiqly", "syuraim"};
    /** Ayat per surah, 1..114. */
    private static final int[] AYAT = {7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43,
            52, 99, 128, 111, 110, 98, 135, 112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54,
            45, 83, 182, 88, 75, 85, 54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29,
            22, 24, 13, 14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42,
            29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4,
            7, 3, 6, 3, 5, 4, 5, 6};
    private static final Pattern ZIP = Pattern.compile("/audio/([a-z]+)/(\\d{3})\\.zip");
    private static final Map<String, String> sizeLists = new ConcurrentHashMap<>();

    private AudioFiles() {}

    static void register(HttpServer server) {
        server.createContext("/audio/", AudioFiles::zip);
        server.createContext("/api/reciters_details", AudioFiles::sizes);
    }

    private static int folderIndex(String folder) {
        for (int i = 0; i < FOLDERS.length; i++) if (FOLDERS[i].equals(folder)) return i;
        return -1;
    }

    private static void zip(HttpExchange exchange) throws IOException {
        Matcher m = ZIP.matcher(exchange.getRequestURI().getPath());
        int reciter = m.matches() ? folderIndex(m.group(1)) : -1;
        int surah = reciter >= 0 ? Integer.parseInt(m.group(2)) : 0;
        if (surah < 1 || surah > AYAT.length) {
            send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/zip", buildZip(reciter, surah));
    }

    private static void sizes(HttpExchange exchange) throws IOException {
        int reciter = -1;
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("reciter_id")) {
                    try {
                        reciter = Integer.parseInt(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        if (reciter < 0 || reciter >= FOLDERS.length) {
            send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        final int r = reciter;
        String list = sizeLists.computeIfAbsent(FOLDERS[r], f -> {
            StringBuilder json = new StringBuilder("[");
            for (int s = 1; s <= AYAT.length; s++) {
                if (s > 1) json.append(',');
                double mib = buildZip(r, s).length / (1024.0 * 1024.0);
                json.append(String.format(Locale.US, "{\"surah\":%d,\"mib_size\":\"%.2f MB\"}", s, mib));
            }
            return json.append(']').toString();
        });
        send(exchange, 200, "application/json", list.getBytes(StandardCharsets.UTF_8));
    }

    /** SSS000 (the opening) and one tone per ayah; the pitch follows the reciter and the ayah. */
    private static byte[] buildZip(int reciter, int surah) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int ayah = 0; ayah <= AYAT[surah - 1]; ayah++) {
                zip.putNextEntry(new ZipEntry(String.format(Locale.US, "%03d%03d.mp3", surah, ayah)));
                zip.write(tone(330 + 20 * reciter + 10 * (ayah % 12)));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** A 0.1 s sine tone, 8 kHz, 8-bit mono PCM in a WAV container. */
    private static byte[] tone(int hz) {
        int rate = 8000, samples = rate / 10;
        byte[] wav = new byte[44 + samples];
        ascii(wav, 0, "RIFF");
        int32(wav, 4, 36 + samples);
        ascii(wav, 8, "WAVEfmt ");
        int32(wav, 16, 16);
        wav[20] = 1; // PCM
        wav[22] = 1; // mono
        int32(wav, 24, rate);
        int32(wav, 28, rate);
        wav[32] = 1; // block align
        wav[34] = 8; // bits per sample
        ascii(wav, 36, "data");
        int32(wav, 40, samples);
        for (int i = 0; i < samples; i++) {
            wav[44 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * hz * i / rate));
        }
        return wav;
    }

    private static void ascii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void int32(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
