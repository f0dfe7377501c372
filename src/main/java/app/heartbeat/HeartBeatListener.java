package app.heartbeat;

/**
 * A part of the app that wants heartbeats recorded; with none registered nothing is recorded.
 */
public interface HeartBeatListener {
}
