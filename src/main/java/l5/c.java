package l5;

// A failure kept as a value.
public final class c {
    public final Throwable exception;

    public c(Throwable exception) {
        this.exception = exception;
    }
}
