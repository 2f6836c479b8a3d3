package app.lottery;

import java.util.ArrayList;

// một nhóm bộ số cùng độ dài
public final class StatisticGroup
{
	// số phần tử của bộ
	public int numberCount;
	// các bộ số
	public ArrayList<NumberStat> items;
	// vị trí các bộ khớp tìm kiếm, null = không lọc
	public ArrayList<Integer> indexes;
}
