// Stand-in for the material date picker's calendar: only its day/year view selector, which ClickHandler switches.
package com.google.android.material.datepicker;

public class m_2 {
    // 1 day view, 2 year view
    public int selector = 1;

    public void setSelector(int selector) {
        this.selector = selector;
    }
}
