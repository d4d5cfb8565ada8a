/*
 * An attribute array holding only layout_gravity, in the form obtainStyledAttributes takes.
 */
package support;

public final class Styleables {
    public static final int[] layoutAttrs = {android.R.attr.layout_gravity};
}
