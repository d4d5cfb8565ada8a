/*
 * Wraps a single Throwable as an ordinary object.
 */
package l5;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
