// Stand-in for profileinstaller's DiagnosticsCallback (R8 n1.d_2): a diagnostic (o) and a result (q).
package n1;

public interface d_2 {
    void o();

    void q(int code, Object data);
}
