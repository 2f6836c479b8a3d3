// Stand-in for Guava's ListenableFuture (R8 n5.a_2).
package n5;

public interface a_2 {
}
