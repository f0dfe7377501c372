package j$.util;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Android desugaring library's Collections helper: the JDK's own Collections. */
public final class DesugarCollections {

    public static <K, V> Map<K, V> unmodifiableMap(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(map);
    }
}
