/*
 * Runs read-only SQLite queries on the location database and turns each result row into a
 * CityItem. The two city methods fill every city field, while the two province methods fill only
 * id and name. Each call opens its own LocationDbHelper, which try-with-resources closes. Any
 * exception is caught and shown as a short toast, and the method then returns the rows collected
 * up to that point, so callers get an empty or partial list instead of an exception. The search
 * methods match the keyword anywhere in the name with a LIKE pattern passed as a bound argument.
 */
package com.pro.line.quran.teslokasi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import database.LocationDbHelper;

import java.util.ArrayList;

public class LocationQueries {
     /**
      * Returns every city of one province in one country. An empty result means either no matching
      * rows or a caught failure.
      */
     public static ArrayList<CityItem> loadCities(Context c, int countryId, int provinceId) {
        ArrayList<CityItem> result = new ArrayList<>();

        try (var dbHelper = new LocationDbHelper(c)) {
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // SELECT * works here because columns are looked up by name below, so their order
                // in the table does not matter. A missing column makes getColumnIndexOrThrow
                // throw, and the catch turns that into the toast.
                String query = "SELECT * FROM city WHERE id_country = " + countryId + " AND id_province = " + provinceId;
                try (Cursor cursor = db.rawQuery(query, null)) {
                    // moveToFirst returns false on zero rows, so the do-while body never runs on
                    // an empty result.
                    if (cursor.moveToFirst()) {
                        do {
                            CityItem item = new CityItem();
                            item.setProvinceId(cursor.getInt(cursor.getColumnIndexOrThrow("id_province")));
                            item.setCityName(cursor.getString(cursor.getColumnIndexOrThrow("kota")));
                            item.setLat(cursor.getFloat(cursor.getColumnIndexOrThrow("lat")));
                            item.setLon(cursor.getFloat(cursor.getColumnIndexOrThrow("lon")));
                            item.setCorrection(cursor.getInt(cursor.getColumnIndexOrThrow("koreksi")));
                            item.setZone(cursor.getInt(cursor.getColumnIndexOrThrow("zona")));
                            item.setMosque(cursor.getString(cursor.getColumnIndexOrThrow("masjid")));
                            result.add(item);
                        } while (cursor.moveToNext());
                    }
                }
                // The database is closed here, and the helper is closed afterwards when the outer
                // try ends.
                db.close();
            } catch (Exception e) {
                // The error is shown instead of thrown, so items added before the failure are
                // still returned.
                Toast.makeText(c,"Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    /**
     * Province rows carry only id and name, so getCityName and the coordinates stay null or zero
     * on these items.
     */
    public static ArrayList<CityItem> loadProvinces(Context c, int countryId) {
        ArrayList<CityItem> result = new ArrayList<>();

        try (var dbHelper = new LocationDbHelper(c)){
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String query = "SELECT id_province, prov FROM province WHERE id_country = " + countryId;
                Cursor cursor = db.rawQuery(query, null);
                // Same row loop as the city queries, reading only the two selected columns.
                if (cursor.moveToFirst()) {
                    do {
                        CityItem item = new CityItem();
                        item.setProvinceId(cursor.getInt(cursor.getColumnIndexOrThrow("id_province")));
                        item.setProvinceName(cursor.getString(cursor.getColumnIndexOrThrow("prov")));
                        result.add(item);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(c,"Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    /**
     * Filters by province id only, not by country. The keyword is wrapped as %keyword%, so "ban"
     * matches any name containing it and an empty keyword matches every city of the province.
     * SQLite's LIKE ignores ASCII case by default.
     */
    public static ArrayList<CityItem> searchCities(Context c,int provId, String keyword) {
        ArrayList<CityItem> result = new ArrayList<>();

        try (LocationDbHelper dbHelper = new LocationDbHelper(c)){
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // Only the keyword is passed as a bound argument. A % or _ the user types still
                // acts as a LIKE wildcard.
                String query = "SELECT * FROM city WHERE id_province = " + provId + " AND kota LIKE ?";
                try (Cursor cursor = db.rawQuery(query, new String[] { "%" + keyword + "%" })) {
                    if (cursor.moveToFirst()) {
                        do {
                            CityItem item = new CityItem();
                            item.setProvinceId(cursor.getInt(cursor.getColumnIndexOrThrow("id_province")));
                            item.setCityName(cursor.getString(cursor.getColumnIndexOrThrow("kota")));
                            item.setLat(cursor.getFloat(cursor.getColumnIndexOrThrow("lat")));
                            item.setLon(cursor.getFloat(cursor.getColumnIndexOrThrow("lon")));
                            item.setCorrection(cursor.getInt(cursor.getColumnIndexOrThrow("koreksi")));
                            item.setZone(cursor.getInt(cursor.getColumnIndexOrThrow("zona")));
                            item.setMosque(cursor.getString(cursor.getColumnIndexOrThrow("masjid")));
                            result.add(item);
                        } while (cursor.moveToNext());
                    }
                }
                db.close();
            } catch (Exception e) {
                Toast.makeText(c,"Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    /**
     * Same pattern as searchCities, but scoped by country and returning only province id and name.
     */
    public static ArrayList<CityItem> searchProvinces(Context c, int countryId, String keyword) {
        ArrayList<CityItem> result = new ArrayList<>();

        try (LocationDbHelper dbHelper = new LocationDbHelper(c)) {
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String query = "SELECT id_province, prov FROM province WHERE id_country = " + countryId + " AND prov LIKE ?";
                try (Cursor cursor = db.rawQuery(query, new String[] { "%" + keyword + "%" })) {
                    if (cursor.moveToFirst()) {
                        do {
                            CityItem item = new CityItem();
                            item.setProvinceId(cursor.getInt(cursor.getColumnIndexOrThrow("id_province")));
                            item.setProvinceName(cursor.getString(cursor.getColumnIndexOrThrow("prov")));
                            result.add(item);
                        } while (cursor.moveToNext());
                    }
                }
                db.close();
            } catch (Exception e) {
                Toast.makeText(c,"Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }
}
