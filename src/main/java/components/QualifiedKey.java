package components;

import java.lang.annotation.Annotation;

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
}
