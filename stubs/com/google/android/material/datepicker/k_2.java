// Stand-in for Material's MaterialCalendar (R8 k_2): y0 is the shown selector, 1 day grid or 2 year list.
package com.google.android.material.datepicker;

public class k_2 {
    public int y0 = 1;

    /** setSelector */
    public void S(int selector) {
        // This only stores the value; Material's setSelector also switches which of the day grid
        // and year list is shown.
        this.y0 = selector;
    }
}
