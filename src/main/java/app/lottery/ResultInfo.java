/*
 * Holds a draw's result numbers as text, together with its draw date.
 */
package app.lottery;

public final class ResultInfo {
    public String numbers;
    public long drawDate;
}
