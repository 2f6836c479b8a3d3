// Stand-in for datatransport's Priority (R8 t2.c_2).
package t2;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
