/*
 * Holds one draw being compared: its time, its draw number and its display strings.
 */
package app.lottery;

public final class CompareEntry {
    public long drawTime;
    public int drawNumber;
    public String[] numbers;
}
