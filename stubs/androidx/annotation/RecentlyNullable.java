package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Android SDK's compile-time RecentlyNullable annotation (not in a Maven library). */
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
