/*
 * A one-method interface; KindFunction kind 1 returns the result of m() unchanged.
 */
package h;

public interface d_2 {
    Object m();
}
