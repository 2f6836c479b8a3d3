/*
 * Sets up a dated list screen: a RecyclerView backed by a KenoListAdapter, a date label, previous
 * and next buttons, and a floating sort button with a popup menu. The refresh is posted to the
 * RecyclerView, so ActivityRefresher runs from the main thread's queue after onCreate returns. The
 * previous and next buttons share one DateNavigationListener in mode 0, and the sort button gets a
 * second instance in mode 1. The calendar, date label, next button and popup menu sit in public
 * fields, where listeners given this activity can reach them.
 */
package com.tk.vietlottmega645;

import app.lottery.ActivityRefresher;
import app.lottery.DateNavigationListener;
import app.lottery.DateSetListener;
import lottery.AppUtils;
import app.lottery.KenoListAdapter;
import app.lottery.SortMenuListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class KenoActivity extends AppCompatActivity {
	public RecyclerView kenoRecyclerView;
	public KenoListAdapter adapter;
	/**
	 * Created at the current time together with the activity.
	 */
	public final Calendar calendar = Calendar.getInstance();
	public TextView dateTextView;
	public Button nextButton;

	public PopupMenu popupMenu;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keno);
		
		kenoRecyclerView = (RecyclerView) findViewById(R.id.kenoRecyclerView);
		kenoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		
		adapter = new KenoListAdapter();
		kenoRecyclerView.setAdapter(adapter);

		kenoRecyclerView.post(new ActivityRefresher(this, 0));
		
		DateSetListener dateSetListener = new DateSetListener(0, this);
		
		dateTextView = (TextView) findViewById(R.id.viewTextDate);
		// The label starts at today's date, formatted with the flag false, which
		// DrawDetailActivity uses for every game except type 4.
		dateTextView.setText(AppUtils.formatDate(false, System.currentTimeMillis()));
		dateTextView.setOnClickListener(new c_2(this, 3, dateSetListener));
		
		DateNavigationListener dateNavigationListener = new DateNavigationListener(this, 0);
		nextButton = (Button) findViewById(R.id.nextButton);
		nextButton.setOnClickListener(dateNavigationListener);

		Button prevButton = (Button) findViewById(R.id.prevButton);
		prevButton.setOnClickListener(dateNavigationListener);

		FloatingActionButton sortButton = (FloatingActionButton) findViewById(R.id.SortButton);
		// The popup is built here and kept in a field; nothing in onCreate shows it, and its item
		// choices go to SortMenuListener.
		popupMenu = new PopupMenu(this, sortButton);
		popupMenu.getMenuInflater().inflate(R.menu.keno_menu, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new SortMenuListener(this));
		sortButton.setOnClickListener(new DateNavigationListener(this, 1));
	}
}
