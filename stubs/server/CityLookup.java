package server;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the reverse-geocoding server behind R.string.json_koordinat_kota: a POST of
 * jBxwYX2 (latitude) and RUjfYC3 (longitude) is answered with the city of the app's own shipped
 * lokasi.db (target/generated-assets) nearest to them, as [{nama_kota, nama_provinsi}]; a
 * request without both numbers gets 400.
 */
final class CityLookup {
    private static final String DATABASE = "target/generated-assets/lokasi.db";

    private CityLookup() {}

    static void register(HttpServer server) {
        server.createContext("/api/city_by_coordinates", CityLookup::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        byte[] answer;
        int status = 200;
        try {
            double lat = Double.parseDouble(form.get("jBxwYX2"));
            double lon = Double.parseDouble(form.get("RUjfYC3"));
            answer = nearest(lat, lon).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            answer = "[]".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The city with the least great-circle distance to the point, with its province. */
    private static JSONArray nearest(double lat, double lon) {
        JSONArray result = new JSONArray();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(DATABASE).getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT c.kota, p.prov, c.lat, c.lon FROM city c JOIN province p"
                + " ON p.id_country = c.id_country AND p.id_province = c.id_province", null)) {
            double best = Double.MAX_VALUE;
            JSONObject city = null;
            while (c.moveToNext()) {
                double d = distance(lat, lon, c.getDouble(2), c.getDouble(3));
                if (d < best) {
                    best = d;
                    city = new JSONObject().put("nama_kota", c.getString(0)).put("nama_provinsi", c.getString(1));
                }
            }
            if (city != null) result.put(city);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        } finally {
            db.close();
        }
        return result;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * Math.asin(Math.sqrt(h));
    }
}
