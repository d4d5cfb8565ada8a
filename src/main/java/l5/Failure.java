package l5;

public final class c {
    public final Throwable exception;

    public c(Throwable exception) {
        this.exception = exception;
    }
}
