/*
 * Draws one month of a year page in a square view: the month name on the top row, then the days
 * placed by CalendarView.weekOffset so they line up with the week start used elsewhere. setMonth
 * sets the year and month and asks for a redraw. Today's date is checked again on every draw, so
 * the filled day follows the clock.
 */
package gaj.calendar.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.calendarview.CalendarView;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;

/** One small month of the year pages: its name, then its days in weeks from the week start; today is filled. */
public class MonthView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private int year = LocalDate.now().getYear();
    private int month = LocalDate.now().getMonthValue();

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        textColor = colors.getColor(0, Color.BLACK);
        colors.recycle();
    }

    /** Shows the month (1 to 12) of the year. */
    public void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height equals width, so every cell is a seventh of the width in both directions.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setColor(textColor);
        paint.setTextSize(cell * 0.8f);
        paint.setFakeBoldText(true);
        canvas.drawText(Utils.getFullMonth(getContext(), month), getWidth() / 2f, cell * 0.9f, paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(cell * 0.55f);
        LocalDate first = LocalDate.of(year, month, 1);
        int offset = CalendarView.weekOffset(first);
        LocalDate today = LocalDate.now();
        // Only the days of the month are drawn, and the cells before the first stay empty. With
        // offset 3, day 1 sits at index 3, which is column 3 of the first day row (cy = 2 × cell);
        // day 31 sits at index 33, which is column 5 with cy = 6 × cell.
        for (int day = 1; day <= first.lengthOfMonth(); day++) {
            int index = offset + day - 1;
            float cx = cell * (index % 7 + 0.5f);
            float cy = cell * (index / 7 + 2f);
            if (today.equals(first.withDayOfMonth(day))) {
                paint.setColor(CalendarAppUtils.handleCalendarColor(getContext(), false));
                // The circle is raised by 0.18 of a cell because cy is the text baseline, which
                // sits below the middle of the digits.
                canvas.drawCircle(cx, cy - cell * 0.18f, cell * 0.42f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(textColor);
            }
            canvas.drawText(String.valueOf(day), cx, cy, paint);
        }
    }
}
