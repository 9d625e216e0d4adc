/*
 * Each helper throws unconditionally. The last one wraps any Throwable in a RuntimeException, so a
 * checked cause can leave a method that has no throws clause.
 */
package unnamed;

/**
 * Static helpers that always throw; callers write a return after them only for javac.
 */
public final class ExceptionThrowingCallbacks {
    private ExceptionThrowingCallbacks() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwException(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeWrapped(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
