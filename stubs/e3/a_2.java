// Stand-in for datatransport's Clock (R8 e3.a_2).
package e3;

public interface a_2 {
}
