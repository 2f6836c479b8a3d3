/*
 * Handles clicks in the ticket-entry dialog, with actionType choosing the behavior. Ball views
 * toggle their selected state through an int tag, where 1 means selected and 0 means not selected.
 * Other actions open the date or time pickers, quick-pick, reset the form, or save. Saving reads
 * the owner dialog's views: the draw date, the bought date and time, and the spinner's repeat
 * count. It then inserts one ticket row per draw for each line of a recognized multi-line entry,
 * or for the selected balls. When the dialog is editing an existing ticket, it updates that
 * ticket's row instead.
 */
package app.lottery;

import android.view.View;
import android.widget.TextView;

import lottery.AppUtils;

// listen to all buttons' event inside the long entry dialog.
public final class ButtonActionListener implements View.OnClickListener
{
	// button kiểu nào
	public final int actionType;
	// this dialog
	public final TicketDialog owner;

    public ButtonActionListener(TicketDialog dialog, int action)
    {
        actionType = action;
        owner = dialog;
    }

    @Override
    public void onClick(View view)
    {
        switch (actionType)
        {
            case 0:
                // the ball was not selected
                if ((int) view.getTag() == 0)
                {
                    // Counts the selected balls across all 55 ball views, whatever the game type.
                    int numberCount = 0;
                    for (int i = 0; i < 55; i++)
                    {
                        if ((int) owner.ballViews[i].getTag() == 1)
                        {
                            numberCount++;
                        }
                    }

                    // A ball is added only while fewer than 18 are selected, so a click that would
                    // be the 19th does nothing. Deselecting is always allowed.
                    if (numberCount < 18)
                    {
                        // style lại ball view
                        AppUtils.styleBall((TextView) view);
                        // update the tag
                        view.setTag(1);
                    }
                }
                else
                {
                    // bỏ style ball view
                    TextView ballView = (TextView) view;
                    // Removing the background drops the ball styling, and the text color goes back
                    // to the current game's plain color.
                    ballView.setBackgroundResource(0);
                    ballView.setTextColor(AppUtils.ballColors[AppUtils.gameType]);
                    // update the tag
                    view.setTag(0);
                }
                break;
            case 1:
                owner.quickPick(true);
                break;
            case 2:
                // check the date
				owner.drawDateView.setTag(false);
                // check the date
				owner.boughtDateButton.setTag(true);
                // split date
                String date = owner.boughtDateButton.getText().toString();
                // The date text is split as day/month/year. DatePickerDialog months are 0-based,
                // so 1 is subtracted from the month. Fewer than three parts, or non-numeric parts,
                // throw before the picker shows.
                String[] texts = date.split("/");
                // set date lên picker
                owner.datePickerDialog.updateDate(Integer.valueOf(texts[2]), Integer.valueOf(texts[1]) - 1, Integer.valueOf(texts[0]));
                // show date picker cho user chọn
                owner.datePickerDialog.show();
                break;
            case 3:
                owner.timePickerDialog.show();
                break;
            case 4:
                owner.resetForm();
                break;
            case 5:
                // The draw field holds a date only, while the bought string below joins date and
                // time, which matches the differing flags passed to parseDate. The draw date is
                // then moved to the next draw.
                long drawDate = AppUtils.parseDate(owner.drawDateView.getText().toString(), false);
                drawDate = AppUtils.nextDrawDate(drawDate);
                String dateString = owner.boughtDateButton.getText().toString() + " " + owner.timeView.getText().toString();
                long boughtDate = AppUtils.parseDate(dateString, true);
                // số kỳ quay
                int repeat = owner.countSpinner.getSelectedItemPosition() + 1;
                // vé đã nhận dạng
                if (owner.singleEntryLayout.getVisibility() != View.GONE)
                {
					// A visible single-entry layout selects recognized-ticket mode. The header is
					// removed and the text is split at markers "A:" to "F:", giving one chunk per
					// ticket line. Any text before "A:" becomes a leading chunk, which is skipped
					// when empty.
					String autoText = owner.multiEntryText.getText().toString();
					autoText = autoText.replace("VÉ ĐÃ NHẬN DẠNG:\n", "");
					String[] autoNumbers = autoText.split("[A-F]{1}:{1}");
					for (String numbers : autoNumbers)
					{
						if (numbers.length() > 0)
						{
							String tag = "";
							if (numbers.contains("TC"))
							{
								// A trailing " TC" is stripped from the numbers and stored as the
								// tag instead.
								numbers = numbers.replaceAll(" {1,}T{1}C{1}", "");
								tag = "TC";
							}
							// Newlines plus any following spaces become one space, and single
							// spaces become dashes. For example, " 01 02 03\n" becomes "01-02-03".
							numbers = numbers.replaceAll("\n{1} {0,}", " ").trim().replaceAll(" ", "-");

                            // The draw date restarts for each line, so every recognized line
                            // covers the same run of repeat draws. The repeat count is the spinner
                            // position plus 1.
                            long myDrawDate = drawDate;
							for (int k = 0; k < repeat; k++)
							{
                                TicketDialog.insertTicket(owner, owner.getContext(), myDrawDate, boughtDate, numbers, tag);
                                // lấy ngày quay tới
								myDrawDate = AppUtils.computeFollowingDraw(myDrawDate);
							}
						}
					}
					// In this mode the dialog stays open after saving.
					AppUtils.showToast(owner.getContext(), "Đã lưu");
				}
                // normal mode
                else
                {
                    // counts the selected numbers
                    int numberCount = 0;
                    // numbers
                    String contentNumbers = "";
                    // số lượng số của loại vé
                    int length = 45;
                    // Game 1 uses 55 balls; every other game type reads only the first 45 ball
                    // views.
                    if (AppUtils.gameType == 1) length = 55;
                    // the number that was selected
                    String numText;
                    for (int i = 0; i < length; i++)
                    {
                        if ((int) owner.ballViews[i].getTag() == 1)
                        {
                            numberCount++;
                            numText = owner.ballViews[i].getText().toString();
                            // Builds "-03-17-22" from the selected balls 03, 17 and 22, and the
                            // replaceFirst below removes the leading dash.
                            contentNumbers += "-" + numText;
                        }
                    }
                    // replace the first instance of the dash
                    contentNumbers = contentNumbers.replaceFirst("-", "");
					// Only 5 to 15 numbers, or exactly 18, are saved. Any other count, such as 4,
					// 16 or 17, saves nothing and shows no message.
					if ((numberCount > 4 && numberCount < 16) || numberCount == 18)
					{
						// auto string
						String autoString;
						// check box selected
						if (owner.autoCheckBox.isChecked())
						{
							autoString ="TC";
						}
						// check box not selected
						else
						{
							autoString = "";
						}
						// new entry
						if (owner.editingId == 0)
						{
							// An editingId of 0 means a new entry. Each loop pass inserts a row
							// for the current draw and then moves drawDate forward, so a repeat of
							// 3 gives three consecutive draws.
							for (int k = 0; k < repeat; k++)
							{
                                TicketDialog.insertTicket(owner, owner.getContext(), drawDate, boughtDate, contentNumbers, autoString);
                                // lấy ngày quay tới
								drawDate = AppUtils.computeFollowingDraw(drawDate);
							}
							AppUtils.showToast(owner.getContext(), "Đã lưu");
							// đóng dialog
							owner.close();
						}
						else
						{
							// table column
							String tableName = "TABLE";
							// xổ số
							if (AppUtils.gameType == 0)
							{
								// Game 0 writes to tickets, and any other game type writes to
								// power_tickets.
								tableName = tableName.replaceFirst("TABLE", "tickets");
							}
							// power lottery
							else
							{
								tableName = tableName.replaceFirst("TABLE", "power_tickets");
							}
							// When editing, only the first draw date is written to the single row,
							// so the repeat count has no effect.
							String updateSql = "Update " + tableName + " SET draw_date=" + String.valueOf(drawDate) + ", bought_time=" + String.valueOf(boughtDate) + ", number='" + contentNumbers + "', auto='" + autoString + "' WHERE _id=" + String.valueOf(owner.editingId);
							AppUtils.executeSql(updateSql);
							owner.resetForm();
							// sends local broadcast
							AppUtils.sendLocalBroadcast(owner.getContext(), "TicketRefresh" + String.valueOf(drawDate));
						}
					}
                }
                break;
            default:
                owner.drawDateView.setTag(true);
                owner.boughtDateButton.setTag(false);
                // split date
                date = owner.drawDateView.getText().toString();
                texts = date.split("/");
                // set date lên picker
                owner.datePickerDialog.updateDate(Integer.valueOf(texts[2]), Integer.valueOf(texts[1]) - 1, Integer.valueOf(texts[0]));
                // show date picker cho user chọn
                owner.datePickerDialog.show();
                break;
        }
    }
}
