/*
 * Margin layout params that add a gravity value, read from XML or copied from other params. The
 * XML constructor reads it from the styleable, the copy constructor takes it from the source, and
 * the no-arg constructor sets a default.
 */
package ui.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import support.Styleables;

public abstract class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;

    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);

        final TypedArray a = c.obtainStyledAttributes(attrs, Styleables.layoutAttrs);
        // Index 0 of Styleables.layoutAttrs supplies the gravity; 0 is used when the attribute is
        // absent, and recycle frees the TypedArray.
        gravity = a.getInt(0, 0);
        a.recycle();
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        this.gravity = source.gravity;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        // Generic params carry no gravity, so the field keeps its initial 0.
        super(source);
    }

    public GravityLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no XML, a view wraps its content and sits at the start edge, centered vertically.
        this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }
}
