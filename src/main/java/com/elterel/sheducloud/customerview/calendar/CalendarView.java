/*
 * fillDate builds the 42-cell grid from mShowDate. onDraw draws each day number coloured by its
 * State, with a filled circle on the selected day and a dot on marked days. Short taps become cell
 * clicks reported through OnCellCallBack. setMonthOffset moves to another month and rebuilds the
 * grid, while setSelect and setHasDataDate only change what is drawn. onSizeChanged fixes the cell
 * size that drawing and hit testing both rely on, and nothing is drawn until then.
 */
package com.elterel.sheducloud.customerview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.CustomDate;
import com.elterel.sheducloud.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month drawn as a grid of 6 rows by 7 columns, Sunday first. Days of the previous and next
 * month fill the first and last rows. A tap on a day of the shown month selects it; a tap on a
 * neighbouring month's day is handed to clickDatePosition so the pager can turn the page. Days
 * passed to setHasDataDate get a dot under their number.
 */
public class CalendarView extends View {

    public static final int MONTH_STYLE = 0;

    private static final int TOTAL_COL = 7;
    private static final int TOTAL_ROW = 6;

    /**
     * CURRENT_MONTH_DAY and TODAY both count as the shown month for selection, clicks and dots;
     * the other two states are the grey filler days.
     */
    public enum State {
        CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, TODAY
    }

    /**
     * onMesureCellHeight runs after each size change, and changeDate runs after setMonthOffset
     * moves the month. A tap on a shown-month day calls clickDate and clickPosition with its row
     * (0 to 5), and setSelect calls clickPosition as well. A tap on a filler day calls clickDate
     * and then clickDatePosition.
     */
    public interface OnCellCallBack {
        void onMesureCellHeight(int cellSpace);

        void clickDate(CustomDate date);

        void changeDate(CustomDate date);

        void clickDatePosition(CustomDate date, State state);

        void clickPosition(int postion);

        void init(CustomDate date);
    }

    private int style;
    private OnCellCallBack mCallBack;
    /**
     * The shown month (year and month); its day is not used for drawing.
     */
    private CustomDate mShowDate;
    /**
     * The selected day, or null after a month change; it is drawn only when it falls in the shown
     * month.
     */
    private CustomDate mSelectDate;
    /**
     * Days that get a dot; cleared on every month change.
     */
    private List<CustomDate> mHasDataDates = new ArrayList<CustomDate>();
    /**
     * Indexed as rows[row][col] and rebuilt by fillDate whenever mShowDate changes.
     */
    private Cell[][] rows = new Cell[TOTAL_ROW][TOTAL_COL];

    private int mCellWidth, mCellHeight;
    private Paint mTextPaint, mCirclePaint, mDotPaint;
    /**
     * Where the current touch went down; the cell is picked from this point, not from where the
     * finger lifts.
     */
    private float mDownX, mDownY;
    private int touchSlop;
    private float density;

    public CalendarView(Context context, int style, OnCellCallBack callBack) {
        super(context);
        this.style = style;
        this.mCallBack = callBack;
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(ContextCompat.getColor(context, R.color.toolbar_color));
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#FF9800"));
        // Starts on the current month with today selected.
        mShowDate = new CustomDate();
        mSelectDate = new CustomDate();
        fillDate();
    }

    public CustomDate getmShowDate() {
        return mShowDate;
    }

    /**
     * Shows the month that lies offset months from the current one (-1 is last month). The marks
     * and the selection are kept only while the month stays the same.
     */
    public void setMonthOffset(int offset) {
        // Day 1 is set before moving so the result is the first of the target month.
        // Calendar.MONTH is zero-based, hence the +1.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        // Returning here keeps the current marks and selection when the month is unchanged.
        if (year == mShowDate.year && month == mShowDate.month) {
            return;
        }
        mShowDate = new CustomDate(year, month, 1);
        // The new page shows no selection or dots until setSelect or setHasDataDate is called.
        mSelectDate = null;
        mHasDataDates.clear();
        fillDate();
        invalidate();
        if (mCallBack != null) {
            mCallBack.changeDate(mShowDate);
        }
    }

    /**
     * Selects the day; only a day of the shown month is drawn as selected. Reports the row of the
     * day through clickPosition.
     */
    public void setSelect(CustomDate date) {
        // Stored as a new CustomDate built from the argument's fields. The loop reports the row of
        // the matching shown-month day; a date outside the month is still stored but is neither
        // drawn nor reported.
        mSelectDate = new CustomDate(date.year, date.month, date.day);
        for (int i = 0; i < TOTAL_ROW; i++) {
            for (int j = 0; j < TOTAL_COL; j++) {
                if (isSameDay(rows[i][j].date, mSelectDate) && isCurrentMonth(rows[i][j].state)) {
                    if (mCallBack != null) {
                        mCallBack.clickPosition(i);
                    }
                }
            }
        }
        invalidate();
    }

    public void setHasDataDate(List<CustomDate> dates) {
        mHasDataDates.clear();
        if (dates != null) {
            mHasDataDates.addAll(dates);
        }
        invalidate();
    }

    private void fillDate() {
        int year = mShowDate.year;
        int month = mShowDate.month;
        int firstWeekday = CalendarUtils.getFirstWeekdayOfMonth(year, month);
        int daysInMonth = CalendarUtils.getDaysInMonth(year, month);
        int pastMonthDays = CalendarUtils.getDaysInMonth(year, month - 1);
        for (int i = 0; i < TOTAL_ROW; i++) {
            for (int j = 0; j < TOTAL_COL; j++) {
                int position = i * TOTAL_COL + j;
                CustomDate date;
                State state;
                // Example: take firstWeekday 3, 30 days in the month and 31 in the previous one.
                // Positions 0 to 2 hold the previous month's 29 to 31, position 3 is day 1 and
                // position 32 is day 30. Positions 33 to 41 hold days 1 to 9 of the next month.
                if (position < firstWeekday) {
                    int day = pastMonthDays - (firstWeekday - position - 1);
                    // Filler days before January belong to December of the year before, and those
                    // after December belong to January of the next year.
                    date = month == 1 ? new CustomDate(year - 1, 12, day) : new CustomDate(year, month - 1, day);
                    state = State.PAST_MONTH_DAY;
                } else if (position >= firstWeekday + daysInMonth) {
                    int day = position - firstWeekday - daysInMonth + 1;
                    date = month == 12 ? new CustomDate(year + 1, 1, day) : new CustomDate(year, month + 1, day);
                    state = State.NEXT_MONTH_DAY;
                } else {
                    date = new CustomDate(year, month, position - firstWeekday + 1);
                    state = CalendarUtils.isToday(date) ? State.TODAY : State.CURRENT_MONTH_DAY;
                }
                rows[i][j] = new Cell(date, state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        // Otherwise the height is computed. Example: width 1080 at density 3 gives min(154, 132) =
        // 132 per row and 792 in all.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Square cells, but no taller than 44dp.
            height = Math.min(width / TOTAL_COL, (int) (44 * density)) * TOTAL_ROW;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: with w = 1080 each cell is 154 wide, and the last 2 pixels on the
        // right belong to no column.
        mCellWidth = w / TOTAL_COL;
        mCellHeight = h / TOTAL_ROW;
        if (mCallBack != null) {
            mCallBack.onMesureCellHeight(mCellHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCellWidth == 0 || mCellHeight == 0) {
            return;
        }
        // The selection circle's radius is 40% of the smaller cell side. The dot sits 0.7 radius
        // below the centre, inside the circle.
        float radius = Math.min(mCellWidth, mCellHeight) * 0.4f;
        for (int i = 0; i < TOTAL_ROW; i++) {
            for (int j = 0; j < TOTAL_COL; j++) {
                Cell cell = rows[i][j];
                float cx = mCellWidth * (j + 0.5f);
                float cy = mCellHeight * (i + 0.5f);
                // Only a day of the shown month can be highlighted, so the same date showing as a
                // filler day is not.
                boolean selected = isCurrentMonth(cell.state) && isSameDay(cell.date, mSelectDate);
                if (selected) {
                    canvas.drawCircle(cx, cy, radius, mCirclePaint);
                    mTextPaint.setColor(Color.WHITE);
                } else if (cell.state == State.TODAY) {
                    mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.toolbar_color));
                } else if (cell.state == State.CURRENT_MONTH_DAY) {
                    mTextPaint.setColor(Color.parseColor("#333333"));
                } else {
                    mTextPaint.setColor(Color.parseColor("#BBBBBB"));
                }
                // Subtracting half of ascent plus descent centres the number on cy.
                float textY = cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
                canvas.drawText(cell.date.day + "", cx, textY, mTextPaint);
                if (isCurrentMonth(cell.state) && hasData(cell.date)) {
                    // On the selected day the dot is white so it shows against the filled circle.
                    mDotPaint.setColor(selected ? Color.WHITE : Color.parseColor("#FF9800"));
                    canvas.drawCircle(cx, cy + radius * 0.7f, 2.5f * density, mDotPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Claiming the down event lets the view receive the matching up event.
                return true;
            case MotionEvent.ACTION_UP:
                float disX = event.getX() - mDownX;
                float disY = event.getY() - mDownY;
                // Counts as a tap only if the finger moved less than touchSlop on both axes, so a
                // drag such as a page swipe selects nothing.
                if (Math.abs(disX) < touchSlop && Math.abs(disY) < touchSlop && mCellWidth > 0 && mCellHeight > 0) {
                    int col = (int) (mDownX / mCellWidth);
                    int row = (int) (mDownY / mCellHeight);
                    clickCell(col, row);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A day of the shown month is selected and reported through clickDate and clickPosition. A day
     * of the previous or next month is reported through clickDate and then clickDatePosition,
     * which turns the page; the new page selects it.
     */
    private void clickCell(int col, int row) {
        // Guards against taps in the leftover pixels: at x = 1079 with 154px cells, 1079 / 154 =
        // 7, one past the last column.
        if (col < 0 || col >= TOTAL_COL || row < 0 || row >= TOTAL_ROW) {
            return;
        }
        Cell cell = rows[row][col];
        CustomDate date = new CustomDate(cell.date.year, cell.date.month, cell.date.day);
        if (isCurrentMonth(cell.state)) {
            mSelectDate = date;
            invalidate();
            if (mCallBack != null) {
                mCallBack.clickDate(date);
                mCallBack.clickPosition(row);
            }
        } else if (mCallBack != null) {
            mCallBack.clickDate(date);
            mCallBack.clickDatePosition(date, cell.state);
        }
    }

    private boolean hasData(CustomDate date) {
        for (CustomDate d : mHasDataDates) {
            if (isSameDay(d, date)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isCurrentMonth(State state) {
        return state == State.CURRENT_MONTH_DAY || state == State.TODAY;
    }

    private static boolean isSameDay(CustomDate a, CustomDate b) {
        // A null on either side is never the same day, which is why a null selection draws
        // nothing.
        return a != null && b != null && a.year == b.year && a.month == b.month && a.day == b.day;
    }

    private static class Cell {
        CustomDate date;
        State state;

        Cell(CustomDate date, State state) {
            this.date = date;
            this.state = state;
        }
    }
}
