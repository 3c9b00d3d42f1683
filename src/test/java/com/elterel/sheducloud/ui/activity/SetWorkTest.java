/*
 * Tests the schedule screen, which shows a month calendar pager and a list of the selected day's
 * work items. The first test opens the screen through the plugin intent for the schedule, pages to
 * the target month and taps a day cell by coordinates. It then opens that day's item and checks
 * that the list marks it read. The second test feeds the list adapter an item whose time has no
 * seconds and checks the date and hour it shows. The tap helper sends a raw down and up pair, so
 * the views' own touch handling picks the target.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elterel.sheducloud.OfficePlugs;
import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.customerview.calendar.CalendarView;
import com.elterel.sheducloud.customerview.calendar.MonthPager;
import com.elterel.sheducloud.ui.adapter.CalendarViewAdapter;
import com.elterel.sheducloud.ui.adapter.SetWorkDateAdapter;
import com.elterel.sheducloud.util.CalendarUtils;
import com.elterel.sheducloud.util.PlugIntentHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.elterel.sheducloud.SchoolServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetWorkTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    @Test
    public void scheduleShowsADaysWorkOpensItAndMarksItRead() throws Exception {
        SchoolServerRule.storeLogin();
        EduCloudApplication.getInstance().getPreferences().putString("id", "2");
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("schedule"), RuntimeEnvironment.getApplication());
        SetWorkActivity work = Robolectric.buildActivity(SetWorkActivity.class, intent).setup().get();
        waitFor(() -> work.rcv.getAdapter() != null);
        SetWorkDateAdapter list = (SetWorkDateAdapter) work.rcv.getAdapter();
        // Before paging, the list holds the current day's items.
        assertEquals(1, list.getItemCount());
        // Counts the months from the current month to the target month, using year times 12 plus
        // month on both sides. For example, month 9 to month 11 of the same year gives 2.
        int months = 2026 * 12 + 11 - CalendarUtils.getCurrentYear() * 12 - CalendarUtils.getCurrentMonth();
        work.vpCalendar.setCurrentItem(MonthPager.CURRENT_DAY_INDEX + months);
        // Paging to the target month updates the list to that month's single item.
        waitFor(() -> list.getDatas().size() == 1 && "教职工大会".equals(list.getDatas().get(0).getRemark()));

        // The adapter keeps a small ring of calendar views indexed by page position modulo 3, so
        // this picks the view now showing the target month.
        CalendarView november = ((CalendarViewAdapter<CalendarView>) work.vpCalendar.getAdapter()).getAllItems()[(MonthPager.CURRENT_DAY_INDEX + months) % 3];
        // Day 1 sits at the month's first-weekday cell, so day 20 is 19 cells later. The grid has
        // 7 columns and 6 rows, and the tap hits the cell's centre. For example, a first weekday
        // of 3 gives cell 22, which is column 1, row 3.
        int cell = CalendarUtils.getFirstWeekdayOfMonth(2026, 11) + 19;
        tap(november, (cell % 7 + 0.5f) * november.getWidth() / 7, (cell / 7 + 0.5f) * november.getHeight() / 6);
        waitFor(() -> "运动会筹备".equals(list.getDatas().get(0).getRemark()));
        View row = work.rcv.getChildAt(0);
        assertEquals("11-20", ((TextView) row.findViewById(R.id.tv_date_month)).getText().toString());
        assertEquals("14:00", ((TextView) row.findViewById(R.id.tv_date_hour)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_unRead).getVisibility());
        // The unread marker shows and the row uses the in-progress background drawable.
        assertEquals(R.drawable.item_doing_wrok, shadowOf(row.findViewById(R.id.ll_date).getBackground()).getCreatedFromResId());

        // Taps inside row 0's area of the list, one pixel above its bottom edge, which opens the
        // detail and asks the server to mark the item read.
        tap(work.rcv, row.getWidth() / 2f, row.getBottom() - 1);
        Intent detail = shadowOf(work).getNextStartedActivity();
        // The read flag changes in place: the same item stays first, now with readtype 1.
        waitFor(() -> "1".equals(list.getDatas().get(0).getReadtype()));
        assertEquals("运动会筹备", list.getDatas().get(0).getRemark());

        SetWorkDetailActivity shown = Robolectric.buildActivity(SetWorkDetailActivity.class, detail).setup().get();
        assertEquals("操场", shown.mTvPosition.getText().toString());
        // Row 0 of the detail's file list is a plain TextView holding the attachment name.
        RecyclerView.ViewHolder file = shown.mRcv.findViewHolderForAdapterPosition(0);
        assertEquals("筹备方案.doc", ((TextView) file.itemView).getText().toString());
    }

    @Test
    public void itemTimeWithoutSecondsShowsItsDateAndHour() throws Exception {
        SchoolServerRule.storeLogin();
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("schedule"), RuntimeEnvironment.getApplication());
        SetWorkActivity work = Robolectric.buildActivity(SetWorkActivity.class, intent).setup().get();
        waitFor(() -> work.rcv.getAdapter() != null);
        // A day's answer whose item time has hours and minutes only
        com.elterel.sheducloud.bean.SetWorkContentBean item = new com.elterel.sheducloud.bean.SetWorkContentBean();
        item.setRemark("家长会");
        item.setPlace("礼堂");
        // The time has only hours and minutes, and a one-digit hour. The row must still split out
        // the date and pad the hour to two digits.
        item.setEditDate1("2026/11/20 9:30");
        ((SetWorkDateAdapter) work.rcv.getAdapter()).setDatas(java.util.Collections.singletonList(item));
        // Waits until the list has laid out exactly one child with its hour view, so the texts
        // read next belong to this item.
        waitFor(() -> work.rcv.getChildCount() == 1 && work.rcv.getChildAt(0).findViewById(R.id.tv_date_hour) != null);
        View row = work.rcv.getChildAt(0);
        assertEquals("11-20", ((TextView) row.findViewById(R.id.tv_date_month)).getText().toString());
        assertEquals("09:30", ((TextView) row.findViewById(R.id.tv_date_hour)).getText().toString());
    }

    /**
     * Both events share one down time, and the up comes 50 ms after it, which reads as a tap, not
     * a long press. The looper is then drained so the click's results are posted.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
