// Stand-in for Firebase measurement's number-filter proto (zzeq).
package com.google.android.gms.internal.measurement;

public interface zzeq {
    /** hasComparisonType */
    boolean w();

    /** hasMin */
    boolean A();

    /** hasMax */
    boolean z();

    /** hasComparisonValue */
    boolean x();

    /** comparison type: 1 unknown, 2 less, 3 greater, 4 equal, 5 between */
    int B();

    /** comparison value */
    String s();

    /** min */
    String u();

    /** max */
    String t();
}
