/*
 * Builds a new Throwable from an existing one through a stored reflective Constructor. kind tells
 * which constructor shape was captured: message plus cause, message only, cause only, or no
 * arguments. For the two shapes that take no cause, the original is attached afterwards with
 * initCause so the cause chain is kept. Any failure inside, reflective exceptions included, is
 * rethrown unwrapped through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionRecreator implements Function1 {
    /**
     * Must match the constructor's parameters: 0 for (String, Throwable), 1 for (String), 2 for
     * (Throwable), anything else for none. A mismatch makes newInstance throw
     * IllegalArgumentException.
     */
    public final int kind;
    public final Constructor constructor;

    public ExceptionRecreator(Constructor constructor, int i) {
        this.kind = i;
        this.constructor = constructor;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            Constructor constructor = this.constructor;
            Throwable throwable = (Throwable) obj;
            switch (kind) {
                case 0: {
                    int i = ExceptionsConstructorKt.a;
                    Object newInstance = constructor.newInstance(throwable.getMessage(), throwable);
                    return (Throwable) newInstance;
                }
                case 1: {
                    int i = ExceptionsConstructorKt.a;
                    Object newInstance = constructor.newInstance(throwable.getMessage());
                    Throwable recreated = (Throwable) newInstance;
                    // initCause throws IllegalStateException if the new instance already has a
                    // cause, and that exception reaches the caller through the catch below.
                    recreated.initCause(throwable);
                    return recreated;
                }
                case 2: {
                    int i = ExceptionsConstructorKt.a;
                    Object newInstance = constructor.newInstance(throwable);
                    return (Throwable) newInstance;
                }
                default: {
                    int i = ExceptionsConstructorKt.a;
                    Object newInstance = constructor.newInstance(null);
                    Throwable recreated = (Throwable) newInstance;
                    recreated.initCause(throwable);
                    return recreated;
                }
            }
        } catch (Throwable thrown) {
            // Reflection wraps a constructor's own exception in InvocationTargetException, and
            // that wrapper, not the inner exception, is what gets rethrown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
