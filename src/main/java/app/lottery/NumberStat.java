package app.lottery;

// thống kê của một bộ số
public final class NumberStat
{
	// số
	public String numbers;
	// last draw date
	public long lastDrawDate = 0;
	// số lần xuất hiện
	public int count;
}
