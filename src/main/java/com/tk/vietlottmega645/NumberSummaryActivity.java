/*
 * Shows every past draw whose stored winning string contains all the numbers in the "Number"
 * extra, for the game chosen by AppUtils.gameType, in a list with the newest first. The
 * space-separated extra becomes a chain of LIKE conditions. The game type picks the table and how
 * its prize columns are joined into one "winning" column. Each row becomes a ResultInfo for
 * NumberDetailAdapter. A single number is also styled as a ball and gets a frequency line built
 * from six AppUtils.queryDrawResult counts; several numbers are shown as a set instead.
 */
package com.tk.vietlottmega645;

import lottery.AppUtils;
import app.lottery.ResultInfo;
import app.lottery.VersionCompat;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import ui.NumberDetailAdapter;

import java.util.ArrayList;

public class NumberSummaryActivity extends AppCompatActivity
{

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_summary);

        Intent intent = getIntent();
        String search = intent.getStringExtra("Number");
        // The extra is split on single spaces, and each piece becomes one LIKE condition; a
        // one-piece search turns on the single-number views below.
        String[] searchNumbers = search.split(" ");

        if(searchNumbers.length > 0)
        {
            TextView num = findViewById(R.id.SummaryNumber);

            // Only a lone number gets the styled ball; with several, the ball view is hidden and
            // the set appears in the frequency text instead.
            if(searchNumbers.length == 1)
            {
                num.setText(searchNumbers[0]);
                AppUtils.styleBall(num);
            }
            else
                num.setVisibility(View.GONE);

            //Query results of search numbers
            ArrayList<ResultInfo> resultList = new ArrayList<>();
            String query = "";
            Cursor cursor = null;

            //Quotes are doubled so a number cannot leave the LIKE literal
            for (String number : searchNumbers) query += " AND winning LIKE '%" + number.replace("'", "''") + "%'";
            // Every condition was given a leading " AND ", so the first one is removed: "05 12"
            // gives "winning LIKE '%05%' AND winning LIKE '%12%'", and a row must satisfy all of
            // them.
            query = query.replaceFirst(" AND ", "");

            // numberFormat and result_table are passed to queryDrawResult below; max3d switches to
            // three digits, so 7 is formatted as "007" rather than "07".
            String numberFormat = "%02d", result_table = "";
            // Each case aliases its columns to "winning" so the row loop reads one column whatever
            // the game; for a game type with no case, cursor stays null and neither the list nor
            // the frequency text is filled.
            switch (AppUtils.gameType)
            {
                case 0:
                    cursor = AppUtils.queryDatabase("SELECT draw_date, winning_number as winning FROM results_info where " + query + " ORDER BY draw_date DESC");
                    result_table = "results_info";
                    break;
                case 1:
                    // Power games append the special number after a dash, so it is searched and
                    // shown along with the main numbers.
                    cursor = AppUtils.queryDatabase("SELECT draw_date, (winning_number||'-'||special_number) as winning FROM power_results_info where " + query + " ORDER BY draw_date DESC");
                    result_table = "power_results_info";
                    break;
                case 2:
                    cursor = AppUtils.queryDatabase("SELECT draw_date, (first_prizes||'-'||second_prizes||'-'||third_prizes||'-'||fourth_prizes) as winning FROM max3d_results_info where " + query + " ORDER BY draw_date DESC");
                    result_table = "max3d_results_info";
                    numberFormat = "%03d";
                    break;
                case 4:
                    cursor = AppUtils.queryDatabase("SELECT draw_date, winning_number as winning FROM keno_results_info where " + query + " ORDER BY draw_date DESC");
                    result_table = "keno_results_info";
                    break;

            }

            if (cursor != null)
            {
                while (cursor.moveToNext())
                {
                    ResultInfo result = new ResultInfo();
                    result.drawDate = cursor.getLong(cursor.getColumnIndexOrThrow("draw_date"));
                    result.numbers = cursor.getString(cursor.getColumnIndexOrThrow("winning"));
                    resultList.add(result);
                }
                cursor.close();

                //Display result list
                ListView list = findViewById(R.id.NumberDetailListView);
                NumberDetailAdapter resultAdapter = new NumberDetailAdapter(this, resultList);
                list.setAdapter(resultAdapter);

                //Get occurence frequency
                TextView text = findViewById(R.id.frequency_text);
                if(searchNumbers.length == 1)
                {
                    try
                    {
                        // A non-numeric single search throws here, and the empty catch leaves the
                        // frequency text as it was.
                        int resultNr = Integer.parseInt(searchNumbers[0]);

                        // Each segment pairs a label with one queryDrawResult count; only the
                        // second argument, 1 to 6, differs between the calls. The font tags colour
                        // the shorter periods, which is why the text is parsed as HTML below.
                        String result = "Tất cả: " + AppUtils.queryDrawResult(resultNr, 1, numberFormat, result_table).count + " lần; ";
                        result += "365 ngày: " + AppUtils.queryDrawResult(resultNr, 2, numberFormat, result_table).count + " lần;<br>";
                        result += "<font color=\"teal\">180 ngày: " + AppUtils.queryDrawResult(resultNr, 3, numberFormat, result_table).count + " lần; ";
                        result += "90 ngày: " + AppUtils.queryDrawResult(resultNr, 4, numberFormat, result_table).count + " lần;</font><br>";
                        result += "<font color=\"red\">60 ngày: " + AppUtils.queryDrawResult(resultNr, 5, numberFormat, result_table).count + " lần; ";
                        result += "30 ngày: " + AppUtils.queryDrawResult(resultNr, 6, numberFormat, result_table).count + " lần;" ;

                        // The HTML parser is chosen by platform version: VersionCompat on Android
                        // N and later, the older Html.fromHtml before that.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            text.setText(VersionCompat.fromHtml(result));
                        else
                            text.setText(Html.fromHtml(result));
                    }
                    catch (NumberFormatException e) { }
                }
                else
                {
                    // Shows the whole original extra, coloured with the ball colour indexed by the
                    // current game type.
                    text.setText("Bộ số: " + intent.getStringExtra("Number"));
                    text.setTextSize(20);
                    text.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
                }
            }
        }
    }
}
