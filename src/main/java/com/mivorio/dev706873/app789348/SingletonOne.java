/*
 * Creates a single instance through the nested holder's static initializer.
 */
package com.mivorio.dev706873.app789348;

public final class SingletonOne {
    static final class SingletonOneHolder {
        public static final SingletonOne instance = new SingletonOne();
    }

    /**
     * The private constructor leaves the holder's static field as the only place that creates an
     * instance.
     */
    private SingletonOne() { }
}
