// Stand-in for a play_billing internal value of which the app uses only the type.
package com.google.android.gms.internal.play_billing;

public final class c_2 {
}
