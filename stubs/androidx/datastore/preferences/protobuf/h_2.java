// Stand-in for datastore's protobuf ByteString (R8 h_2).
package androidx.datastore.preferences.protobuf;

public abstract class h_2 {
}
