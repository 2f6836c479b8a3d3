// Stand-in for datastore's protobuf Schema (R8 f1_2): writes a message to a writer (d).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public interface f1_2 {
    void d(b_2 message, Object writer) throws IOException;
}
