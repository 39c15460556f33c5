/*
 * Logging hook whose method ignores its arguments and does nothing.
 */
package software.talvorix.ebill.calculation;

public final class LogUtil {

    public static final void log(
            Class<?> clazz,
            String log
    ) {
        // No-op.
    }
}
