// Stand-in for Play Billing's internal logger interface.
package s2;

public interface ResponseListener {
}
