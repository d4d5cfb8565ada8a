package j5;

public final class c {
    public final int kind;
    public Object value;

    public c(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
