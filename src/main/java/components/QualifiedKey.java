/*
 * Pairs a qualifier annotation class with a type, so two keys built from the same pair are equal
 * and hash alike and can serve as map keys.
 */
package components;

import java.lang.annotation.Annotation;
import java.util.Objects;

/**
 * A type together with the annotation that qualifies it, e.g. the background Executor.
 */
public final class QualifiedKey<T> {
    private final Class<? extends Annotation> qualifier;
    private final Class<T> type;

    private QualifiedKey(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> QualifiedKey<T> of(Class<? extends Annotation> qualifier, Class<T> type) {
        return new QualifiedKey<>(qualifier, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey<?> that = (QualifiedKey<?>) o;
        // Each Class object is unique within its class loader, so comparing by identity is enough.
        return qualifier == that.qualifier && type == that.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(qualifier, type);
    }
}
