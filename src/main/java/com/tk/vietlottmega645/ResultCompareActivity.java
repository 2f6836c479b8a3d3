/*
 * Lists every draw of the current game, newest first, each with its draw number, date and winning
 * numbers marked by AppUtils.highlightMatches against the user's picks, which arrive
 * dash-separated in the "Numbers" extra. Rows are gathered into drawList before the CompareAdapter
 * is built. A spinner filled from the order_list array passes selection changes to a
 * SortSelectListener holding that adapter. Game type 0 reads results_info; every other type reads
 * power_results_info.
 */
package com.tk.vietlottmega645;

import app.lottery.CompareAdapter;
import app.lottery.CompareEntry;
import lottery.AppUtils;
import app.lottery.SortSelectListener;
import app.lottery.TicketComparator;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ResultCompareActivity extends AppCompatActivity
{
    /**
     * The picks are kept dash-separated as received. This field and the ones below are public, and
     * the activity itself is handed to the adapter and the sort listener.
     */
    public String selectedNumbers;
    public ArrayList<CompareEntry> drawList;

    /**
     * Two comparators are built once, with modes 0 and 1, so they can be reused on every sort.
     */
    public final TicketComparator dateComparator = new TicketComparator(0);
    public final TicketComparator matchComparator = new TicketComparator(1);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_compare);

        //Get selected numbers string
        Intent intent = getIntent();
        selectedNumbers = intent.getStringExtra("Numbers");

        //Add selected numbers to display string
        TextView text = findViewById(R.id.NumbersText);
        text.setText("Số đã chọn: " + selectedNumbers.replaceAll("-"," "));

        //Add numbers information to list for display
        drawList = new ArrayList<CompareEntry>();
        Cursor cursor;
        if(AppUtils.gameType == 0 )
            cursor = AppUtils.queryDatabase("SELECT draw_date, winning_number " +
                "FROM results_info " +
                "ORDER BY draw_date DESC");
        else
            cursor = AppUtils.queryDatabase("SELECT draw_date, winning_number, special_number " +
                "FROM power_results_info " +
                "ORDER BY draw_date DESC");
        if (cursor != null)
        {
            int drawNr = cursor.getCount();

            while (cursor.moveToNext())
            {
                CompareEntry entry = new CompareEntry();
                // Rows arrive newest first, so position 0 gets the highest number: with 120 draws
                // the newest is 120 and the oldest is 1.
                entry.drawNumber = drawNr - cursor.getPosition(); //display descending draw numbers
                entry.drawTime = cursor.getLong(cursor.getColumnIndexOrThrow("draw_date"));

                String winningNumbers = cursor.getString(cursor.getColumnIndexOrThrow("winning_number"));
                String specialNumber = "";
                // Only game type 1 appends its special number; for other power-table types
                // specialNumber stays empty and that column is not read.
                if(AppUtils.gameType == 1)
                {
                    specialNumber = cursor.getString(cursor.getColumnIndexOrThrow("special_number"));
                    winningNumbers = winningNumbers + "-" + specialNumber;
                }

                // Stored numbers are dash-separated, so they are split on dashes and matched
                // against the picks; the special number is also passed on its own.
                entry.numbers = AppUtils.highlightMatches(selectedNumbers, winningNumbers.split("-"), specialNumber);
                drawList.add(entry);
            }
            cursor.close();
        }

        //Add draw list to view
        ListView drawsList = findViewById(R.id.DrawList);
        // Built only after drawList is full; this activity is passed in both arguments.
        CompareAdapter adapter = new CompareAdapter(this, this);
        drawsList.setAdapter(adapter);

        //Get the sort spinner as drop down select
        Spinner sortSpinner = (Spinner) findViewById(R.id.times_spinner);
        ArrayAdapter<CharSequence> orderAdapter = ArrayAdapter.createFromResource(this,
                R.array.order_list, android.R.layout.simple_spinner_item);
        orderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(orderAdapter);

        //Attach a listener to check for changes in selection
        sortSpinner.setOnItemSelectedListener(new SortSelectListener(this, adapter));
    }
}
