// Stand-in for the maker's LocalizableFactory (module com.e1c.g5i18n), which no registry serves.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;

/**
 * Creates implementations of {@link Localizable} interfaces.
 */
public final class LocalizableFactory {

    private LocalizableFactory() {
    }

    /**
     * Creates an object implementing the interface, whose methods answer their {@link DefaultString} text.
     *
     * @param type a {@link Localizable} interface
     * @return an instance of {@code type}
     */
    public static Object create(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, method, args) -> method.getAnnotation(DefaultString.class).value());
    }
}
