// Stand-in for a Mobile Ads file-supplier interface (zzaqv).
package com.google.android.gms.internal.ads;

import java.io.File;

public interface zzaqv {
    File a_4();
}
