/*
 * Looks up Throwable's public initCause(Throwable) by reflection once, during class
 * initialization. The method is kept in initCauseMethod, which is null if the lookup finds no such
 * method. The Throwable class is loaded by name and cached in throwableClass.
 */
package app.prilenex;

import java.lang.reflect.Method;

public abstract class ThrowableInitCauseHolder {

    public static Class<?> throwableClass;

    public static final Method initCauseMethod;

    static {
        Method method;
        try {
            Class<?> clazz = throwableClass;
            if (clazz == null) {
                try {
                    clazz = Class.forName("java.lang.Throwable");
                    throwableClass = clazz;
                } catch (final ClassNotFoundException e) {
                    // ClassNotFoundException becomes NoClassDefFoundError. The
                    // NoSuchMethodException catch below does not handle it, so class
                    // initialization fails.
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            final Class<?> params[] = { throwableClass };

            // By this point the block above has set throwableClass, so this check finds it and
            // reuses it.
            clazz = throwableClass;
            if (clazz == null) {
                try {
                    clazz = Class.forName("java.lang.Throwable");
                    throwableClass = clazz;
                } catch (final ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            method = clazz.getMethod("initCause", params);
        } catch (final NoSuchMethodException e) {
            method = null;
        }
        initCauseMethod = method;
    }
}; // end ThrowableInitCauseHolder
