package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's cloud backup API (strings.xml: insert_*, show_*, delete_*, show_count and
 * the per-item url_* / daftar_surah_api addresses). It keeps the rows posted by each user (the
 * form field user_uid) in memory, one list per kind of data; a row is known by its kind's key
 * fields, so posting it again replaces it. show_* answers the rows as a JSON array of objects with
 * the posted field names; show_count answers one object with the six counts.
 */
final class BackupApi {
    /** Kind -> the fields that tell its rows apart. */
    private static final Map<String, String[]> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put("notes", new String[]{"nomor_surah", "nomor_ayat"});
        KEYS.put("tags", new String[]{"kategori_name", "sub_kategori", "nomor_surah", "nomor_ayat"});
        KEYS.put("ayats", new String[]{"surah_id", "ayat_id"});
        KEYS.put("juzs", new String[]{"juz", "row_juz"});
        KEYS.put("tafsirs", new String[]{"nomor_surah", "nomor_ayat"});
        KEYS.put("pages", new String[]{"page_id"});
    }

    /** The per-item addresses of the notes, tags and bookmark screens: path -> kind. */
    private static final Map<String, String> ITEM_SAVE = Map.of(
            "save_note", "notes", "save_category_ayat", "tags");
    private static final Map<String, String> ITEM_DELETE = Map.of(
            "delete_note", "notes", "delete_surah_notes", "notes",
            "delete_category_ayat", "tags", "delete_category", "tags",
            "delete_juz_bookmark", "juzs");

    /** user_uid -> kind -> rows. */
    private static final Map<String, Map<String, List<Map<String, String>>>> store = new HashMap<>();

    private BackupApi() {}

    static void register(HttpServer server) {
        List<String> names = new ArrayList<>(List.of("show_count"));
        for (String kind : KEYS.keySet()) {
            names.addAll(List.of("insert_" + kind, "show_" + kind, "delete_" + kind));
        }
        names.addAll(ITEM_SAVE.keySet());
        names.addAll(ITEM_DELETE.keySet());
        for (String name : names) server.createContext("/api/" + name, BackupApi::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = readForm(exchange);
        String answer;
        synchronized (store) {
            answer = answer(name, form);
        }
        byte[] body = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String answer(String name, Map<String, String> form) {
        Map<String, List<Map<String, String>>> user =
                store.computeIfAbsent(form.getOrDefault("user_uid", ""), k -> new HashMap<>());
        if (name.equals("show_count")) {
            JSONObject counts = new JSONObject(Map.of(
                    "catatan_ayat", rows(user, "notes").size(),
                    "jumlah_ayat", rows(user, "ayats").size(),
                    "jumlah_juz", rows(user, "juzs").size(),
                    "jumlah_halaman", rows(user, "pages").size(),
                    "jumlah_tafsir", rows(user, "tafsirs").size(),
                    "jumlah_kategori", rows(user, "tags").size()));
            return new JSONArray().put(counts).toString();
        }
        String kind = name.substring(name.indexOf('_') + 1);
        if (name.startsWith("insert_") && KEYS.containsKey(kind)) {
            return save(user, kind, form);
        }
        if (name.startsWith("show_") && KEYS.containsKey(kind)) {
            JSONArray array = new JSONArray();
            for (Map<String, String> row : rows(user, kind)) array.put(new JSONObject(row));
            return array.toString();
        }
        if (name.startsWith("delete_") && KEYS.containsKey(kind)) {
            int deleted = rows(user, kind).size();
            user.remove(kind);
            return result(deleted);
        }
        if (ITEM_SAVE.containsKey(name)) {
            kind = ITEM_SAVE.get(name);
            // An edited tag names the row it replaces in old_* fields.
            Map<String, String> old = new HashMap<>();
            for (String key : KEYS.get(kind)) {
                if (form.containsKey("old_" + key)) old.put(key, form.get("old_" + key));
            }
            if (old.size() == KEYS.get(kind).length) deleteMatching(user, kind, old);
            return save(user, kind, form);
        }
        if (ITEM_DELETE.containsKey(name)) {
            kind = ITEM_DELETE.get(name);
            Map<String, String> match = new HashMap<>();
            for (String key : KEYS.get(kind)) {
                if (form.containsKey(key)) match.put(key, form.get(key));
            }
            return result(match.isEmpty() ? 0 : deleteMatching(user, kind, match));
        }
        return null;
    }

    private static List<Map<String, String>> rows(Map<String, List<Map<String, String>>> user, String kind) {
        return user.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private static String save(Map<String, List<Map<String, String>>> user, String kind, Map<String, String> form) {
        Map<String, String> row = new LinkedHashMap<>(form);
        for (String field : new String[]{"user_uid", "user_email", "display_name", "data"}) row.remove(field);
        row.keySet().removeIf(field -> field.startsWith("old_"));
        Map<String, String> key = new HashMap<>();
        for (String field : KEYS.get(kind)) key.put(field, row.get(field));
        deleteMatching(user, kind, key);
        rows(user, kind).add(row);
        return result(1);
    }

    private static int deleteMatching(Map<String, List<Map<String, String>>> user, String kind, Map<String, String> match) {
        List<Map<String, String>> rows = rows(user, kind);
        int before = rows.size();
        rows.removeIf(row -> row.entrySet().containsAll(match.entrySet()));
        return before - rows.size();
    }

    private static String result(int rows) {
        return new JSONObject(Map.of("success", 1, "rows", rows)).toString();
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
