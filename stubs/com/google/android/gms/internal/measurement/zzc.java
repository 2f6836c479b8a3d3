// Stand-in for Firebase measurement's cached config result (zzc).
package com.google.android.gms.internal.measurement;

public final class zzc {
}
