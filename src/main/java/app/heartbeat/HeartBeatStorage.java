/*
 * Stores, for each user agent, the set of UTC days on which storeHeartBeat was called, in a
 * preferences file of its own for each persistence key, and reads them back as HeartBeatRecord
 * lists; prune empties that file. The methods are synchronized so that the read, add and write of
 * one agent's set does not interleave with another call on the same instance.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps heartbeats in preferences: for each user agent, the UTC dates (yyyy-MM-dd) it was seen on,
 * each date once.
 */
final class HeartBeatStorage {
   private final SharedPreferences prefs;

   HeartBeatStorage(Context context, String persistenceKey) {
      this.prefs = context.getSharedPreferences("HeartBeatStorage" + persistenceKey, Context.MODE_PRIVATE);
   }

   synchronized void storeHeartBeat(long millis, String agent) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      // Copies the stored set before adding, because a set returned by preferences must not be
      // changed in place; an unseen agent starts from an empty set.
      Set<String> dates = new HashSet<>(prefs.getStringSet(agent, Collections.emptySet()));
      dates.add(format.format(new Date(millis)));
      prefs.edit().putStringSet(agent, dates).apply();
   }

   synchronized List<HeartBeatRecord> getAllRecords() {
      List<HeartBeatRecord> records = new ArrayList<>();
      for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
         if (!(entry.getValue() instanceof Set)) continue;
         List<String> dates = new ArrayList<>();
         for (Object date : (Set<?>) entry.getValue()) dates.add(String.valueOf(date));
         // yyyy-MM-dd strings sort in date order, so each record lists its days oldest first.
         Collections.sort(dates);
         records.add(new HeartBeatRecord(entry.getKey(), dates));
      }
      return records;
   }

   /** Drops every stored heartbeat. */
   synchronized void prune() {
      prefs.edit().clear().apply();
   }
}
