/*
 * Holds the single InstanceFactory, built once when this class is initialised.
 */
package app.factory;

final class InstanceHolder {
    private static final InstanceFactory instance = new InstanceFactory();

    static InstanceFactory getInstance() {
        return instance;
    }
}
