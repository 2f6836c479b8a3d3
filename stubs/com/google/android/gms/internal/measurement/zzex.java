// Stand-in for Firebase measurement's string-filter proto (zzex).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzex {
    /** hasMatchType */
    boolean y();

    /** hasExpression */
    boolean x();

    /** caseSensitive */
    boolean v();

    /** match type: 1 unknown, 2 regexp, 3 begins, 4 ends, 5 partial, 6 exact, 7 in list */
    int z();

    /** size of the list */
    int q();

    /** expression */
    String t();

    /** list */
    List u();
}
