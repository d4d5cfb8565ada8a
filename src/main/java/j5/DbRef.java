/*
 * A mutable holder whose value OpenHelper.onCreate sets to the new b1.Database.
 */
package j5;

public final class DbRef {
    public final int kind;
    public Object value;

    public DbRef(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
