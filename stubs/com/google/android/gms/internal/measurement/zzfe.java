// Stand-in for Firebase measurement's config proto (zzfe).
package com.google.android.gms.internal.measurement;

public final class zzfe {
}
