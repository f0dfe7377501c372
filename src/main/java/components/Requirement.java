package components;

/**
 * What a component needs from its {@link Container}: one instance, the set of all instances, a
 * provider, or one instance of a qualified type.
 */
public final class Requirement {
    private final Object key;
    private final String kind;

    private Requirement(Object key, String kind) {
        this.key = key;
        this.kind = kind;
    }

    public static Requirement required(Class<?> type) {
        return new Requirement(type, "required");
    }

    public static Requirement setOf(Class<?> type) {
        return new Requirement(type, "set");
    }

    public static Requirement providerOf(Class<?> type) {
        return new Requirement(type, "provider");
    }

    public static Requirement requiredQualified(QualifiedKey<?> key) {
        return new Requirement(key, "required");
    }
}
