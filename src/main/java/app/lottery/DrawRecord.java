/*
 * Plain holder that pairs a label with an array of timestamps.
 */
package app.lottery;

public final class DrawRecord {
   public long[] timestamps;
   public String label;
}
