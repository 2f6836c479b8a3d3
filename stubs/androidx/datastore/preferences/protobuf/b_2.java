// Stand-in for datastore's protobuf AbstractMessageLite (R8 b_2).
package androidx.datastore.preferences.protobuf;

public abstract class b_2 {
}
