/*
 * A spec is made only through builder, which gathers the types the component is served as, its
 * requirements and its factory; build wraps these in a new spec with final fields.
 */
package components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How to make a component: the types it serves, what it requires and its factory.
 */
public final class ComponentSpec<T> {
    private final List<Class<? super T>> types;
    private final List<Requirement> requirements;
    private final Factory<T> factory;

    private ComponentSpec(List<Class<? super T>> types, List<Requirement> requirements, Factory<T> factory) {
        this.types = types;
        this.requirements = requirements;
        this.factory = factory;
    }

    @SafeVarargs
    public static <T> Builder<T> builder(Class<T> type, Class<? super T>... moreTypes) {
        return new Builder<>(type, moreTypes);
    }

    /** Makes the component from its container. */
    public interface Factory<T> {
        T create(Container container);
    }

    public static final class Builder<T> {
        private final List<Class<? super T>> types = new ArrayList<>();
        private final List<Requirement> requirements = new ArrayList<>();
        private Factory<T> factory;

        @SafeVarargs
        private Builder(Class<T> type, Class<? super T>... moreTypes) {
            types.add(type);
            types.addAll(Arrays.asList(moreTypes));
        }

        /**
         * Requirements keep the order they are added in, and the same requirement can be added
         * more than once.
         */
        public Builder<T> add(Requirement requirement) {
            requirements.add(requirement);
            return this;
        }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        public ComponentSpec<T> build() {
            return new ComponentSpec<>(types, requirements, factory);
        }
    }
}
