/*
 * Describes a field by a name plus the annotations attached to it, keyed by annotation type. A
 * descriptor comes either from create, with no annotations, or from a Builder that collects
 * annotations and copies them when build is called. Equality and hashing cover both the name and
 * the annotations.
 */
package descriptor;

import j$.util.DesugarCollections;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public static Builder builder(String str) {
        return new Builder(str);
    }

    public static FieldDescriptor create(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public static final class Builder {
        private final String name;
        private Map<Class<?>, Object> annotations = null;

        Builder(String str) {
            this.name = str;
        }

        public FieldDescriptor build() {
            // Copying into a new HashMap means annotations added to the builder after build do not
            // reach the descriptor already built.
            return new FieldDescriptor(this.name, this.annotations == null ? Collections.emptyMap() : DesugarCollections.unmodifiableMap(new HashMap<>(this.annotations)));
        }

        public <T extends Annotation> Builder addAnnotation(T t) {
            if (this.annotations == null) {
                this.annotations = new HashMap<>();
            }
            // Keyed by annotationType, so adding a second annotation of the same type replaces the
            // first.
            this.annotations.put(t.annotationType(), t);
            return this;
        }
    }

    private final String name;
    private final Map<Class<?>, Object> properties;

    public String getName() {
        return this.name;
    }

    public <T extends Annotation> T getAnnotation(Class<T> cls) {
        // Returns null when no annotation of that type was added.
        return (T) this.properties.get(cls);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor dVar = (FieldDescriptor) obj;
        return this.name.equals(dVar.name) && this.properties.equals(dVar.properties);
    }

    @Override
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the annotation values are listed, not their type keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    private FieldDescriptor(String str, Map<Class<?>, Object> map) {
        this.name = str;
        this.properties = map;
    }
}
