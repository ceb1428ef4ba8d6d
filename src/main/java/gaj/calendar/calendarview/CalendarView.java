/*
 * Draws one month as a seven-column grid and turns touches into selections and month changes. A
 * GestureDetector handles the touches: a tap maps its position to a day with dayAt and calls
 * select, and a sideways fling calls showMonth with the next or previous month. Both check the
 * year range before changing any state. onDraw reads the shown month, the selected day, the marks
 * and the shared week start afresh on each redraw.
 */
package gaj.calendar.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * A month grid: a row of weekday names starting at CalendarViewDelegate.mWeekStart, then six weeks of
 * days. Today is filled, the selected day ringed, and each day that has a mark (setSchemeDate) gets a
 * dot. A tap selects a day; a swipe sideways shows the next or the previous month within the year
 * range.
 */
public class CalendarView extends View {
    /** Told when a day is selected (isClick is true for a tap), or when a tapped day is out of range. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told when another month is shown (month 1 to 12). */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * Marks are keyed by Calendar.toString(), so onDraw only needs the day's text to look one up;
     * the values are never read here.
     */
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    /**
     * Row heights in pixels: 48 dp per week and 32 dp for the weekday row, e.g. 96 and 64 at
     * density 2.
     */
    private final int itemHeight;
    private final int weekBarHeight;
    private final int textColor;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private int minYear = 1971;
    private int maxYear = 2100;
    /**
     * Always the first of the shown month, so select can compare it with day.withDayOfMonth(1).
     */
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = Math.round(48 * density);
        weekBarHeight = Math.round(32 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        textColor = colors.getColor(0, Color.BLACK);
        colors.recycle();
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    select(day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // A null down event or a mostly vertical fling is left unhandled, so vertical
                // drags fall through to super.onTouchEvent.
                if (down == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) moves forward a month and a rightward one
                // moves back; showMonth ignores a move past the year range.
                showMonth(velocityX < 0 ? month.plusMonths(1) : month.minusMonths(1));
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Sets the years that can be shown and shows the given month. */
    public void setMinMaxYear(int minYear, int maxYear, int year, int month, int day) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.month = LocalDate.of(year, month, 1);
        invalidate();
    }

    public void clearSingleSelect() {
        selected = null;
        invalidate();
    }

    /** The selected day, or with none selected the first of the month on show. */
    public Calendar getSelectedCalendar() {
        return selected != null ? selected : toCalendar(month);
    }

    /** The height of one week's row, in pixels. */
    public int getItemHeight() {
        return itemHeight;
    }

    /** Marks the days of the map (keyed by Calendar.toString()), in place of the earlier marks. */
    public void setSchemeDate(Map<String, Calendar> marks) {
        schemes.clear();
        schemes.putAll(marks);
        invalidate();
    }

    public void removeSchemeDate(Calendar calendar) {
        schemes.remove(calendar.toString());
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    /** Shows the month of the day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * Goes through the same range check as a tap but reports isClick false.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(LocalDate.of(year, month, day), false);
    }

    /**
     * A day outside minYear..maxYear only reaches onCalendarOutOfRange and changes nothing.
     * Otherwise the month is switched first, so the month listener hears of it before the select
     * listener.
     */
    private void select(LocalDate day, boolean isClick) {
        Calendar calendar = toCalendar(day);
        if (day.getYear() < minYear || day.getYear() > maxYear) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (!day.withDayOfMonth(1).equals(month)) {
            showMonth(day.withDayOfMonth(1));
        }
        selected = calendar;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * The year check repeats here because flings call this directly; an out-of-range month is
     * dropped silently, with no listener call.
     */
    private void showMonth(LocalDate first) {
        if (first.getYear() < minYear || first.getYear() > maxYear) {
            return;
        }
        month = first;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(first.getYear(), first.getMonthValue());
        }
    }

    private static Calendar toCalendar(LocalDate day) {
        Calendar calendar = new Calendar();
        calendar.setYear(day.getYear());
        calendar.setMonth(day.getMonthValue());
        calendar.setDay(day.getDayOfMonth());
        return calendar;
    }

    /** How many days the first of the month lies after the week start (CalendarViewDelegate.mWeekStart). */
    public static int weekOffset(LocalDate first) {
        // java.util.Calendar counts Sunday as 1; DayOfWeek counts Monday as 1.
        int weekStart = CalendarViewDelegate.mWeekStart == java.util.Calendar.SUNDAY ? 7 : CalendarViewDelegate.mWeekStart - 1;
        // weekStart is now in DayOfWeek numbering, and the +7 keeps the difference non-negative.
        // With a Sunday start (7) and a Wednesday first (3), (3 - 7 + 7) % 7 = 3 leading days;
        // with a Monday start (1) it is 2.
        return (first.getDayOfWeek().getValue() - weekStart + 7) % 7;
    }

    /** The first day drawn: the week start on or before the first of the month. */
    private LocalDate firstCell() {
        return month.minusDays(weekOffset(month));
    }

    private LocalDate dayAt(float x, float y) {
        // Taps on the weekday row, or taps before the view is laid out, select nothing.
        if (y < weekBarHeight || getWidth() == 0) {
            return null;
        }
        // Clamping keeps taps on the right or bottom edge inside the 7 by 6 grid. At 700 px wide,
        // a tap at x 250 is column 2; a tap one and a half rows below the weekday row is row 1,
        // giving firstCell plus 9 days.
        int column = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = Math.min(5, (int) ((y - weekBarHeight) / itemHeight));
        return firstCell().plusDays(row * 7L + column);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at the weekday row plus six weeks, e.g. 64 + 6 × 96 = 640 px at
        // density 2, whatever the parent asks.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), weekBarHeight + 6 * itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        int accent = CalendarAppUtils.handleCalendarColor(getContext(), false);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        textPaint.setColor(textColor);
        textPaint.setAlpha(160);
        for (int i = 0; i < 7; i++) {
            // Maps column i to a java.util.Calendar weekday number (1 Sunday to 7 Saturday), the
            // index getShortWeekdays uses. With a Monday start (2), column 6 gives (1 + 6) % 7 + 1
            // = 1, which is Sunday.
            int dayNumber = (CalendarViewDelegate.mWeekStart - 1 + i) % 7 + 1;
            canvas.drawText(names[dayNumber], cellWidth * (i + 0.5f), weekBarHeight * 0.65f, textPaint);
        }
        LocalDate today = LocalDate.now();
        LocalDate day = firstCell();
        float radius = Math.min(cellWidth, itemHeight) * 0.38f;
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++, day = day.plusDays(1)) {
                float cx = cellWidth * (column + 0.5f);
                float cy = weekBarHeight + itemHeight * (row + 0.45f);
                Calendar calendar = toCalendar(day);
                boolean inMonth = day.getMonthValue() == month.getMonthValue();
                int color = textColor;
                // Today's fill takes precedence: when today is also selected it gets no ring, and
                // its number is drawn white on the accent.
                if (day.equals(today)) {
                    markPaint.setStyle(Paint.Style.FILL);
                    markPaint.setColor(accent);
                    canvas.drawCircle(cx, cy, radius, markPaint);
                    color = Color.WHITE;
                } else if (calendar.equals(selected)) {
                    markPaint.setStyle(Paint.Style.STROKE);
                    markPaint.setStrokeWidth(radius / 8);
                    markPaint.setColor(accent);
                    canvas.drawCircle(cx, cy, radius, markPaint);
                }
                textPaint.setColor(color);
                textPaint.setAlpha(inMonth ? 255 : 90);
                // Subtracting half of ascent plus descent (ascent is negative) centres the digits
                // vertically on cy.
                canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                if (schemes.containsKey(calendar.toString())) {
                    markPaint.setStyle(Paint.Style.FILL);
                    markPaint.setColor(accent);
                    // Days of the neighbouring months get a faint dot to match their faded number.
                    // The alpha is then reset because markPaint is shared by all the circles.
                    markPaint.setAlpha(inMonth ? 255 : 90);
                    canvas.drawCircle(cx, weekBarHeight + itemHeight * (row + 0.9f), radius / 6, markPaint);
                    markPaint.setAlpha(255);
                }
            }
        }
    }
}
