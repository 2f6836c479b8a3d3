// Stand-in for a Firebase measurement upload helper built by the upload service (not the OCR thread).
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzkz;

public class DecodeThread {
    public final zzkz owner;

    public DecodeThread(zzkz owner) {
        this.owner = owner;
    }
}
