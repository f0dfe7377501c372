package app.heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * Gives the recorded heartbeats as one payload.
 */
public interface HeartBeatSource {
   Task<String> getPayload();
}
