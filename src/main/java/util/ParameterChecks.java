/*
 * Throws a NullPointerException that names the parameter when a required argument is null.
 */
package util;

public final class ParameterChecks {
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
