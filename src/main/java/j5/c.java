package j5;

// Holds the wrapped database once the helper has one.
public final class c {
    public final int kind;
    public Object value;

    public c(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
