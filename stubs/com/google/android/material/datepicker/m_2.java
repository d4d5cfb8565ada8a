// Stand-in for the material date picker's calendar: only its day/year view selector, which ClickHandler switches.
package com.google.android.material.datepicker;

public class m_2 {
    // 1 day view, 2 year view
    public int f0 = 1;

    public void R(int selector) {
        f0 = selector;
    }
}
