/*
 * Per-number tally of hits, special hits and latest draw time; 0 means no draw yet.
 */
package app.lottery;

public final class NumberHits {
   public long lastDrawTime = 0L;
   public String number;
   public int hits = 0;
   public int specialHits = 0;
}
