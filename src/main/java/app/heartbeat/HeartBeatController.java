/*
 * Records heartbeats (a timestamp plus the current user-agent string) into a per-app storage and
 * later turns everything stored into a compressed, encoded text payload. The component container
 * builds one instance through getComponent and create, wiring in the context, the app's
 * persistence key, the listener set, a user-agent provider and a background executor. flush and
 * getPayload are the public entry points: each checks state on the calling thread and then runs
 * recordHeartbeat or buildPayload on that executor. Both workers synchronize on the instance, so a
 * write never interleaves with a read-and-prune of the same storage.
 */
package app.heartbeat;

import agent.UserAgentSource;

import android.content.Context;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import annotations.Background;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import components.ComponentSpec;
import components.Container;
import components.QualifiedKey;
import components.Requirement;

import core.AppInstance;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import provider.ValueProvider;

public class HeartBeatController implements HeartBeatSource, HeartBeatFlusher {
   private final ValueProvider<HeartBeatStorage> storageProvider;
   private final Set<HeartBeatListener> listeners;
   private final Executor executor;
   private final ValueProvider<UserAgentSource> userAgentProvider;
   private final Context context;

   /**
    * Storage is not built here: the lambda calls createStorage only when storageProvider.get() is
    * invoked, so construction itself does no storage work.
    */
   private HeartBeatController(Context context, String persistenceKey, Set<HeartBeatListener> listeners, ValueProvider<UserAgentSource> userAgentProvider, Executor executor) {
      this(() -> createStorage(context, persistenceKey), listeners, executor, userAgentProvider, context);
   }

   /**
    * Registers one instance under three types, so code asking for HeartBeatSource or
    * HeartBeatFlusher receives this controller; every dependency the factory reads must be
    * declared here for the container to supply it.
    */
   public static ComponentSpec<HeartBeatController> getComponent() {
      QualifiedKey backgroundExecutor = QualifiedKey.of(Background.class, Executor.class);
      return ComponentSpec.builder(HeartBeatController.class, HeartBeatSource.class, HeartBeatFlusher.class)
         .add(Requirement.required(Context.class))
         .add(Requirement.required(AppInstance.class))
         .add(Requirement.setOf(HeartBeatListener.class))
         .add(Requirement.providerOf(UserAgentSource.class))
         .add(Requirement.requiredQualified(backgroundExecutor))
         .factory(c -> create(backgroundExecutor, c))
         .build();
   }

   /**
    * The executor is looked up by the Background-qualified key, so heartbeat work runs on the
    * background executor rather than on any unqualified Executor in the container.
    */
   private static HeartBeatController create(QualifiedKey backgroundExecutor, Container container) {
      return new HeartBeatController(
         container.get(Context.class),
         container.get(AppInstance.class).getPersistenceKey(),
         container.getSet(HeartBeatListener.class),
         container.getProvider(UserAgentSource.class),
         (Executor)container.getQualified(backgroundExecutor)
      );
   }

   /**
    * Reads every stored record, prunes the storage, then serializes the records as
    * {"heartbeats":[{"agent":…, "dates":[…]}], "version":"2"}, gzips the UTF-8 JSON and
    * base64-encodes the compressed bytes into the returned string.
    */
   private String buildPayload() throws IOException, JSONException {
      synchronized (this) {
         HeartBeatStorage storage = this.storageProvider.get();
         List<HeartBeatRecord> records = storage.getAllRecords();
         // The records list is fetched before prune runs, so the payload still contains the
         // entries that prune removes from storage.
         storage.prune();
         JSONArray heartbeats = new JSONArray();

         for (int i = 0; i < records.size(); i++) {
            HeartBeatRecord record = records.get(i);
            JSONObject heartbeat = new JSONObject();
            heartbeat.put("agent", record.getAgent());
            heartbeat.put("dates", new JSONArray(record.getDates()));
            heartbeats.put(heartbeat);
         }

         JSONObject json = new JSONObject();
         json.put("heartbeats", heartbeats);
         json.put("version", "2");
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();

         // 11 = URL-safe, no padding, no line wrapping
         try (
            Base64OutputStream base64out = new Base64OutputStream(bytes, 11);
            OutputStream gzipOutputStream = new GZIPOutputStream(base64out);
         ) {
            // Resources close in reverse order, so the gzip stream closes first and writes its
            // trailer into the base64 stream, which then emits its final characters; reading bytes
            // before both have closed would yield a truncated payload.
            gzipOutputStream.write(json.toString().getBytes("UTF-8"));
         }

         // Base64 output is plain ASCII, so decoding it as UTF-8 returns the same characters.
         return new String(bytes.toByteArray(), "UTF-8");
      }
   }

   private static HeartBeatStorage createStorage(Context context, String persistenceKey) {
      return new HeartBeatStorage(context, persistenceKey);
   }

   /**
    * Returns Void and null so it can be passed to Tasks.call as a Callable; the timestamp is taken
    * inside the lock, at the moment the write happens.
    */
   private Void recordHeartbeat() {
      synchronized (this) {
         this.storageProvider.get().storeHeartBeat(System.currentTimeMillis(), this.userAgentProvider.get().getUserAgent());
         return null;
      }
   }

   @Override
   public Task<String> getPayload() {
      // While the user is still locked, a completed task holding an empty string is returned and
      // the storage is never touched.
      if (!UserManagerCompat.isUserUnlocked(this.context)) {
         return Tasks.forResult("");
      } else {
         return Tasks.call(this.executor, () -> this.buildPayload());
      }
   }

   public Task<Void> flush() {
      // A heartbeat is stored only when at least one listener is registered and the user is
      // unlocked; in every other case the returned task is already complete with null.
      if (this.listeners.size() <= 0) {
         return Tasks.forResult(null);
      } else if (!UserManagerCompat.isUserUnlocked(this.context)) {
         return Tasks.forResult(null);
      } else {
         return Tasks.call(this.executor, () -> this.recordHeartbeat());
      }
   }

   /**
    * Takes the storage provider directly instead of a persistence key; the private constructor
    * routes through this one with a lambda-backed provider.
    */
   HeartBeatController(ValueProvider<HeartBeatStorage> storageProvider, Set<HeartBeatListener> listeners, Executor executor, ValueProvider<UserAgentSource> userAgentProvider, Context context) {
      this.storageProvider = storageProvider;
      this.listeners = listeners;
      this.executor = executor;
      this.userAgentProvider = userAgentProvider;
      this.context = context;
   }
}
