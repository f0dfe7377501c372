package j$.util;

import java.util.TimeZone;

/** Stand-in for the Android desugaring library's TimeZone helper: the JDK's own TimeZone. */
public final class DesugarTimeZone {

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
