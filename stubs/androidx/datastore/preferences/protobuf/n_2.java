// Stand-in for datastore's protobuf CodedOutputStream (R8 n_2): writes tagged fields; c is the writer wrapping it.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public abstract class n_2 {
    public Object c;

    /** writeBool */
    public abstract void v0(int fieldNumber, boolean value) throws IOException;

    /** writeFixed64 */
    public abstract void B0(long value, int fieldNumber) throws IOException;

    /** writeInt32 */
    public abstract void D0(int fieldNumber, int value) throws IOException;

    /** writeFixed32 */
    public abstract void z0(int fieldNumber, int value) throws IOException;

    /** writeTag */
    public abstract void J0(int fieldNumber, int wireType) throws IOException;

    /** writeUInt32 */
    public abstract void K0(int fieldNumber, int value) throws IOException;

    /** writeUInt64 */
    public abstract void M0(long value, int fieldNumber) throws IOException;

    /** writeBytes */
    public abstract void x0(int fieldNumber, h_2 value) throws IOException;

    /** writeMessage */
    public abstract void F0(int fieldNumber, b_2 message, f1_2 schema) throws IOException;
}
