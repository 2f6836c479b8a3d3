// Stand-in for AndroidX FontProvider's content query wrapper (R8 g0.c_2).
package g0;

import android.database.Cursor;
import android.net.Uri;

public interface c_2 {
    Cursor h(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
