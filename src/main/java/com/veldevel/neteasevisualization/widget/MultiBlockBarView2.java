/*
 * Draws a horizontal timeline chart: each row is one device, and colored segments sit along a
 * shared time axis by their begin and end times. setData stores the rows and finds the earliest
 * begin and latest end, which fix startPoint and time2SecondLength. Each onDraw first sizes rows
 * from the view height, then draws segments, device codes, the baseline and the two end times. A
 * tap on a row sets touchPosition and redraws, and onDraw then adds a popup with that row's status
 * totals. Segments and popup swatches share colorPaint, which getPaintByType recolors before each
 * use.
 */
package com.veldevel.neteasevisualization.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.ProduceBean;
import com.veldevel.neteasevisualization.bean.ProduceItemBean;
import com.veldevel.neteasevisualization.bean.ProduceTotalTimeBean;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stacked bar chart with diverse widths in seconds.
 */

public class MultiBlockBarView2 extends View {

    /**
     * Chart rows; index i picks the vertical slot, so entry 0 is the top bar.
     */
    private List<ProduceBean> bar;

    /**
     * Status codes read from segments and totals; getPaintByType maps each one to a color and
     * timeTypes maps it to a popup label, so a new status needs an entry in both.
     */
    public static final int TYPE_OFFLINE_GRAY = 0, TYPE_READY_YELLOW = 10,
            TYPE_RUNNING_GREEN = 20, TYPE_STOP_BLUE = 30, TYPE_ALARM_STOP_RED = 40;
    /**
     * Popup label per status code, filled in the constructor; a lookup for any other code returns
     * null.
     */
    private final Map<Integer, String> timeTypes = new HashMap<>();

    /**
     * startPoint is the earliest begin time in epoch seconds and time2SecondLength the span in
     * seconds up to the latest end; every segment's offset and length are divided by the span.
     */
    private long startPoint, time2SecondLength ;
    /**
     * colorPaint is shared: getPaintByType recolors it for each segment and swatch, so it must be
     * used before the next call.
     */
    private final Paint colorPaint, xLabelPaint, yAxisAndLabelPaint, popupBackgroundPaint, popupValuePaint;
    private final Paint popupItemPaint;

    /**
     * Gap between rows and thickness of each bar in pixels, recomputed from the view height on
     * every draw.
     */
    private float barSpace, barWidth;

    /**
     * xAxisLabelTextWidth is the widest device code in pixels and marks where the plot begins;
     * bottomTextHeight is the band kept under the bars for the time labels.
     */
    private int xAxisLabelTextWidth, bottomTextHeight;

    //xAxis label -> label to bar offset -> real drawing area(data bar)

    private float popupWindowWidth, popupWindowHeight;

    /**
     * Set once the label widths are measured and never cleared, so later setData calls reuse the
     * first widths.
     */
    private boolean hasCalculatedTheXLabels;
    /**
     * Spacing converted to pixels at construction; this one separates the device codes from the
     * plot.
     */
    private final int xLabel2BarOffset = dp2px(8);
    private final int POPUP_ITEM_TO_ITEM_OFFSET = dp2px(10);
    private final int POPUP_ITEM_INNER_OFFSET = dp2px(6);
    private final int POPUP_ITEM_BLOCK_SIZE = dp2px(10);

    /**
     * Index of the tapped row whose popup is shown, or -1 for none.
     */
    private int touchPosition = -1;

    /**
     * Share of each row pitch (bar plus gap) taken by the bar; the first attribute of the
     * MultiBlockBarView styleable can override it.
     */
    private float bar2SpaceRatio = DEFAULT_BAR_SPACE_RATIO;
    private static final float DEFAULT_BAR_SPACE_RATIO = 0.28f;

    /**
     * Raw begin and end strings of the earliest and latest segments; they are drawn under the plot
     * and parsed again for startPoint.
     */
    private String minTime = "";
    private String maxTime = "";

    /**
     * Both formats use the same minute-precision pattern in the default time zone;
     * string2TimeStamp picks one by API level.
     */
    private final SimpleDateFormat formatBelow23 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final SimpleDateFormat formatAbove23 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public void setData(List<ProduceBean> bar){
        this.bar = bar;
        // A row index from the old list may not exist in the new one, so the popup is dropped
        // rather than indexing past the end.
        if(touchPosition >= bar.size()){
            touchPosition = -1;
        }
        invalidate();

        // Recomputes the time range that every segment position and the bottom labels depend on.
        calculateBeginAndEnd();
    }

    /**
     * Scans every segment of every row, keeping the smallest begin and largest end seen. Strict
     * comparisons keep the first of equal times, and the strings are only replaced when beaten, so
     * a list with no segments leaves the previous range in place.
     */
    private void calculateBeginAndEnd() {
        long minSeconds = Long.MAX_VALUE, maxSeconds = 0;

        for (int i = 0; i < bar.size(); i++) {
            List<ProduceItemBean> items = bar.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                long timeStamp2Seconds = string2TimeStamp(items.get(j).getBeginDate());
                if(timeStamp2Seconds < minSeconds){
                    minSeconds = timeStamp2Seconds;
                    minTime = items.get(j).getBeginDate();
                    Log.e("tag","min change: " + minTime);
                }

                long endTimeStamp = string2TimeStamp(items.get(j).getEndDate());
                if(endTimeStamp > maxSeconds){
                    maxSeconds = endTimeStamp;
                    maxTime = items.get(j).getEndDate();
                    Log.e("tag","max change: " + maxTime);
                }

            }
        }
        Log.e("Time tag","max time: " + maxTime + " min time: " + minTime);
        // Example: minTime 08:00 and maxTime 09:00 on the same day give a span of 3600 seconds.
        startPoint = string2TimeStamp(minTime);//startPoint is in seconds
        time2SecondLength = string2TimeStamp(maxTime) - startPoint;
    }


    public MultiBlockBarView2(Context context) {
        this(context, null);
    }

    public MultiBlockBarView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the bar ratio, fills the status labels and builds one Paint per text style so onDraw
     * allocates none of them.
     */
    public MultiBlockBarView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(attrs != null){
            // Index 0 of the styleable is read as the bar-to-pitch ratio, falling back to 0.28.
            TypedArray ta = getResources().obtainAttributes(attrs, R.styleable.MultiBlockBarView);
            bar2SpaceRatio = ta.getFloat(0, DEFAULT_BAR_SPACE_RATIO);
            ta.recycle();
        }

        timeTypes.put(TYPE_OFFLINE_GRAY, "离线");
        timeTypes.put(TYPE_READY_YELLOW, "就绪");
        timeTypes.put(TYPE_RUNNING_GREEN, "运行");
        timeTypes.put(TYPE_STOP_BLUE, "停止");
        timeTypes.put(TYPE_ALARM_STOP_RED, "报警停止");

        colorPaint = new Paint();
        colorPaint.setColor(getResources().getColor(R.color.color_gray));
        colorPaint.setAntiAlias(true);
        colorPaint.setDither(true);
        colorPaint.setTextSize(sp2px(14));
        colorPaint.setStyle(Paint.Style.FILL);

        xLabelPaint = new Paint();
        xLabelPaint.setStyle(Paint.Style.FILL);
        xLabelPaint.setTextSize(sp2px(10));
        xLabelPaint.setStrokeWidth(2);
        xLabelPaint.setDither(true);
        xLabelPaint.setAntiAlias(true);
        xLabelPaint.setColor(getResources().getColor(R.color.color_black));

        yAxisAndLabelPaint = new Paint();
        yAxisAndLabelPaint.setStyle(Paint.Style.FILL);
        yAxisAndLabelPaint.setTextSize(sp2px(10));
        yAxisAndLabelPaint.setStrokeWidth(1);
        yAxisAndLabelPaint.setDither(true);
        yAxisAndLabelPaint.setAntiAlias(true);
        yAxisAndLabelPaint.setColor(getResources().getColor(R.color.color_gray2));

        popupBackgroundPaint = new Paint();
        popupBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        popupBackgroundPaint.setAntiAlias(true);
        popupBackgroundPaint.setDither(true);
        popupBackgroundPaint.setColor(getResources().getColor(R.color.color_black));
        popupBackgroundPaint.setAlpha(155);

        popupItemPaint = new Paint();
        popupItemPaint.setStyle(Paint.Style.FILL);
        popupItemPaint.setAntiAlias(true);
        popupItemPaint.setDither(true);
        popupItemPaint.setStrokeWidth(1);
        popupItemPaint.setTextSize(sp2px(10));
        popupItemPaint.setColor(getResources().getColor(R.color.color_gray0));

        popupValuePaint = new Paint();
        popupValuePaint.setStrokeWidth(1);
        popupValuePaint.setAntiAlias(true);
        popupValuePaint.setDither(true);
        popupValuePaint.setStyle(Paint.Style.FILL);
        popupValuePaint.setTextSize(sp2px(12));
        popupValuePaint.setColor(getResources().getColor(R.color.color_white));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Popup is drawn last so it covers bars and labels beneath it.
        super.onDraw(canvas);

        if(bar != null){

            // Must run before any drawing, since every y position comes from barSpace and
            // barWidth.
            initCalculate();

            drawBarByTimestamp(canvas);
            drawXLabels(canvas);
            drawYAxis(canvas);
            drawYLabels(canvas);

            if(touchPosition >= 0){
                drawPopupWindow(canvas);
            }
        }
    }

    /**
     * Measures label widths once, then splits the height above the bottom band into rows. With r
     * the ratio, n rows and H the free height, barSpace = H / (n/(1-r) + 1) and barWidth fills the
     * rest, so n bars and n+1 gaps cover H exactly and each bar takes r of its pitch.
     */
    private void initCalculate() {
        int size = bar.size();

        if(!hasCalculatedTheXLabels){

            Rect rect = new Rect();
            for (int i = 0; i < bar.size(); i++) {
                String label = bar.get(i).getDeviceCode();

                xLabelPaint.getTextBounds(label, 0, label.length(), rect);
                int tempWidth = rect.width();

                if(xAxisLabelTextWidth < tempWidth){
                    xAxisLabelTextWidth = tempWidth;
                }
            }

            // Height of the bottom band is three times the height of the earliest time string.
            yAxisAndLabelPaint.getTextBounds(minTime, 0, minTime.length(), rect);
            bottomTextHeight = rect.height() * 3;//三行文字

            hasCalculatedTheXLabels = true;
        }

        // Example: H = 1000, n = 4, r = 0.28 gives barSpace ≈ 152.5 and barWidth ≈ 59.3, and 59.3
        // / (59.3 + 152.5) ≈ 0.28.
        barSpace = (getMeasuredHeight() - bottomTextHeight)
                / ((bar2SpaceRatio / (1.f - bar2SpaceRatio) + 1) * size
                + 1);
        barWidth = (getMeasuredHeight() - bottomTextHeight - barSpace) / size - barSpace;

        if(size <= 5){//5条以内，条形图就不充满全部高度
            // barWidth is already fixed, so only the gaps shrink: with 4 rows the gap becomes 0.8
            // × 152.5 ≈ 122, and the bars end above the bottom band.
            barSpace = barSpace * (size * 0.2f);
        }

        Log.e("TAG","bars height = " + (getMeasuredHeight() - bottomTextHeight) + ", barWidth = " + barWidth + ", barSpace = " + barSpace);

    }

    /**
     * Draws a translucent box centered across the plot width with a triangle pointing at the
     * tapped bar, a header with the device code, then one row per status total: swatch, label,
     * share and hours.
     */
    private void drawPopupWindow(Canvas canvas) {

        // Popup size must be known before the side is chosen and the box drawn.
        calculatePopupWidth2();

        // Plot width right of the labels; the popup is centered in it.
        int realDrawingAreaWidth = getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset;
        int drawX_from = xAxisLabelTextWidth + xLabel2BarOffset;

        List<ProduceTotalTimeBean> times = bar.get(touchPosition).getTimes();
        // Total of all status values, the denominator for each row's percentage.
        float timeSum = 0f;
        for (int i = 0; i < times.size(); i++) {
            timeSum += Float.valueOf(times.get(i).getValue());
        }

       // Bar i's top edge is (i+1)(barSpace+barWidth) - barWidth; the popup goes above when that
       // top is greater than its height, otherwise below the bar's bottom edge.
       final boolean drawToUp = (float)(touchPosition + 1) * (barSpace + barWidth) - barWidth > popupWindowHeight;

        Rect valueRect = new Rect();
        String number = bar.get(touchPosition).getDeviceCode();
        popupValuePaint.getTextBounds(number, 0, number.length(), valueRect);
        int numberWidth = valueRect.width();
        int numberHeight = valueRect.height();

        // Header is drawn in gray, then the same paint goes back to white for the value columns.
        popupValuePaint.setColor(getResources().getColor(R.color.color_gray0));
        if(drawToUp){
            // Box ends 20 px above the bar top, leaving room for the pointer triangle.
            canvas.drawRect(
                    (float) drawX_from + (realDrawingAreaWidth - popupWindowWidth)/ 2,
                    (float) (touchPosition + 1) * (barSpace + barWidth) - barWidth - popupWindowHeight - 20,
                    (float) drawX_from + (realDrawingAreaWidth - popupWindowWidth)/ 2 + popupWindowWidth,
                    (float) (touchPosition + 1) * (barSpace + barWidth) - barWidth - 20,
                    popupBackgroundPaint);

            // number
            canvas.drawText(number,
                    (float) drawX_from + (realDrawingAreaWidth - numberWidth) / 2,
                    (float) (touchPosition + 1) * (barSpace + barWidth) - barWidth - popupWindowHeight + numberHeight + POPUP_ITEM_TO_ITEM_OFFSET - 24,
                    popupValuePaint);

            // Triangle 30 px wide fills the 20 px gap and points down at the bar top.
            Path trianglePath = new Path();
            trianglePath.moveTo(drawX_from + realDrawingAreaWidth / 2 - 15, (float)(touchPosition + 1) * (barSpace + barWidth) - barWidth - 20);
            trianglePath.lineTo(drawX_from + realDrawingAreaWidth / 2 + 15, (float)(touchPosition + 1) * (barSpace + barWidth) - barWidth - 20);
            trianglePath.lineTo(drawX_from + realDrawingAreaWidth / 2, (float)(touchPosition + 1) * (barSpace + barWidth) - barWidth);
            canvas.drawPath(trianglePath, popupBackgroundPaint);
        }else{
            // Box starts 20 px below the bar's bottom edge.
            canvas.drawRect(
                    (float) drawX_from + (realDrawingAreaWidth - popupWindowWidth)/ 2,
                    (float) (touchPosition + 1) * (barSpace + barWidth) + 20,
                    (float) drawX_from + (realDrawingAreaWidth - popupWindowWidth)/ 2 + popupWindowWidth,
                    (float) (touchPosition + 1) * (barSpace + barWidth) + popupWindowHeight + 20,
                    popupBackgroundPaint);

            // number
            canvas.drawText(number,
                    (float) drawX_from + (realDrawingAreaWidth - numberWidth) / 2,
                    (float) (touchPosition + 1) * (barWidth + barSpace) + numberHeight + POPUP_ITEM_TO_ITEM_OFFSET + 16,
                    popupValuePaint);

            // Triangle points up from the box to the bar's bottom edge.
            Path trianglePath = new Path();
            trianglePath.moveTo(drawX_from + realDrawingAreaWidth / 2, (float)(touchPosition + 1) * (barWidth + barSpace));
            trianglePath.lineTo(drawX_from + realDrawingAreaWidth / 2 - 15, (float)(touchPosition + 1) * (barWidth + barSpace) + 20);
            trianglePath.lineTo(drawX_from + realDrawingAreaWidth / 2 + 15, (float)(touchPosition + 1) * (barWidth + barSpace) + 20);
            canvas.drawPath(trianglePath, popupBackgroundPaint);
        }
        popupValuePaint.setColor(getResources().getColor(R.color.color_white));

        for (int i = 0; i < times.size(); i++) {
            Paint tempPaint = getPaintByType(Integer.valueOf(times.get(i).getStatusType()));

            float mostLeft = 0f, mostRight = 0f, mostTop = 0f, mostBottom = 0f;

            // Above the bar, rows stack upward from the box bottom, so the first total sits
            // nearest the bar; below it they run downward after the header. Example with a 30 px
            // offset and 24 px rows: above, row 0 top is barTop - 74 and row 1 barTop - 128.
            if(drawToUp){
                mostLeft = (float) drawX_from + (realDrawingAreaWidth - popupWindowWidth)/ 2
                        + POPUP_ITEM_TO_ITEM_OFFSET;
                mostTop = (float) (touchPosition + 1) * (barSpace + barWidth) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight)*(i + 1);
                mostRight = (float) drawX_from + (realDrawingAreaWidth - popupWindowWidth)/ 2 + POPUP_ITEM_TO_ITEM_OFFSET
                        + POPUP_ITEM_BLOCK_SIZE;
                mostBottom = (float) (touchPosition + 1) * (barSpace + barWidth) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight)*(i + 1)
                        + POPUP_ITEM_BLOCK_SIZE;
            }else{
                mostLeft = (float) drawX_from + (realDrawingAreaWidth - popupWindowWidth)/ 2
                        + POPUP_ITEM_TO_ITEM_OFFSET;
                mostTop = (float) (touchPosition + 1) * (barWidth + barSpace) + 20 + (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight)*(i + 2) - popupItemHeight;
                mostRight = (float) drawX_from + (realDrawingAreaWidth - popupWindowWidth)/ 2 + POPUP_ITEM_TO_ITEM_OFFSET
                        + POPUP_ITEM_BLOCK_SIZE;
                mostBottom = (float) (touchPosition + 1) * (barWidth + barSpace) + 20 + (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight)*(i + 2) - popupItemHeight
                        + POPUP_ITEM_BLOCK_SIZE;
            }
            // Square swatch in the status color, inset by the item offset from the box's left
            // edge.
            canvas.drawRect(mostLeft, mostTop, mostRight, mostBottom, tempPaint);

            // Label is centered vertically in a row of popupItemHeight.
            Rect timeRect = new Rect();
            String time = timeTypes.get(Integer.valueOf(times.get(i).getStatusType()));
            popupItemPaint.getTextBounds(time, 0, time.length(), timeRect);
            canvas.drawText(time,
                    mostRight + POPUP_ITEM_INNER_OFFSET,
                    mostTop + (popupItemHeight - timeRect.height()) / 2 + timeRect.height(),
                    popupItemPaint);

            // Example: values 3 and 1 give timeSum 4 and shares 75.00% and 25.00%.
            String percent = toDecimal(Float.valueOf(times.get(i).getValue()) / timeSum * 100f) + "%";
            popupValuePaint.getTextBounds(percent, 0, percent.length(), timeRect);
            canvas.drawText(percent,
                    mostRight + POPUP_ITEM_INNER_OFFSET * 2 + popupItemWidth,
                    mostTop + timeRect.height(),
                    popupValuePaint);

            // Hours column starts after the width reserved for the widest percentage string.
            String value = toDecimal(Float.valueOf(times.get(i).getValue())) + "h";
            popupValuePaint.getTextBounds(value, 0, value.length(), timeRect);
            canvas.drawText(value,
                    mostRight + POPUP_ITEM_INNER_OFFSET * 3 + popupItemWidth + popupPercentWidth,
                    mostTop + timeRect.height(),
                    popupValuePaint);
        }
    }

    /**
     * Recolors and returns the one shared colorPaint; an unknown code leaves the color from the
     * previous call.
     */
    private Paint getPaintByType(int type) {

        switch (type){
            case TYPE_OFFLINE_GRAY:
                colorPaint.setColor(getResources().getColor(R.color.color_workshop_offline_gray));
                break;
            case TYPE_READY_YELLOW:
                colorPaint.setColor(getResources().getColor(R.color.color_workshop_ready_yellow));
                break;
            case TYPE_RUNNING_GREEN:
                colorPaint.setColor(getResources().getColor(R.color.color_workshop_running_green));
                break;
            case TYPE_STOP_BLUE:
                colorPaint.setColor(getResources().getColor(R.color.color_workshop_stop_blue));
                break;
            case TYPE_ALARM_STOP_RED:
                colorPaint.setColor(getResources().getColor(R.color.color_workshop_alarm_stop_red));

                break;
        }

        return colorPaint;
    }

    /**
     * 计算popupWindowWidth在屏幕上的宽度
     */
    @Deprecated
    private void calculatePopupWidth() {
        // Sums label and value text widths into popupWindowWidth with +=, so it depends on
        // resetPopupWindow having zeroed it; height becomes twice the height of the last value
        // text, and per-row padding is added at the end.
        List<ProduceTotalTimeBean> times = bar.get(touchPosition).getTimes();
        for (int i = 0; i < times.size(); i++) {
            Rect rect = new Rect();
            String time = timeTypes.get(Integer.valueOf(times.get(i).getStatusType()));
            String value = times.get(i).getValue();
            popupItemPaint.getTextBounds(time, 0, time.length(), rect);
            popupWindowWidth += rect.width();
            popupValuePaint.getTextBounds(value, 0, value.length(), rect);
            popupWindowWidth += rect.width();
            popupWindowHeight = rect.height() * 2;
        }
        popupWindowWidth = popupWindowWidth + times.size() * (POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_BLOCK_SIZE + POPUP_ITEM_INNER_OFFSET * 2
        ) + POPUP_ITEM_TO_ITEM_OFFSET;
    }

    /**
     * Sizes the popup from fixed sample strings, so its width does not change with the data.
     */
    private void calculatePopupWidth2() {
        List<ProduceTotalTimeBean> times = bar.get(touchPosition).getTimes();

        Rect rect = new Rect();
        // Only the first entry's text sets the row height. An empty times list measures "0".
        String value = times.isEmpty() ? "0" : times.get(0).getValue();
        popupValuePaint.getTextBounds(value, 0, value.length(), rect);

        popupItemHeight = rect.height();
        // One header row plus one row per total, with offsets between and around them: 3 totals,
        // 24 px rows and a 30 px offset give 4×24 + 5×30 = 246 px.
        popupWindowHeight = popupItemHeight * (times.size() + 1) + (POPUP_ITEM_TO_ITEM_OFFSET) * (times.size() + 2);

        // Reserves the width of the longest status label for the label column.
        popupItemPaint.getTextBounds("报警停止", 0, 4, rect);
        popupItemWidth = rect.width();

        popupValuePaint.getTextBounds("100.00%", 0, 7, rect);
        popupPercentWidth = rect.width();

        popupValuePaint.getTextBounds("00.00h", 0, 6, rect);
        int hourWidth = rect.width();
        // Left and right margins, swatch, label, percent and hours columns, plus three inner gaps.
        popupWindowWidth = POPUP_ITEM_TO_ITEM_OFFSET * 2 + popupItemWidth + popupPercentWidth + hourWidth + POPUP_ITEM_BLOCK_SIZE + POPUP_ITEM_INNER_OFFSET * 3;
    }

    /**
     * Column widths and row height, set in calculatePopupWidth2 and used to place the popup text.
     */
    private int popupItemWidth, popupPercentWidth;
    private int popupItemHeight;

    /**
     * Draws the earliest time at the plot's left edge and the latest right-aligned to the view
     * edge, both with baselines half a text height above the bottom.
     */
    private void drawYLabels(Canvas canvas) {
        Rect rect = new Rect();
        yAxisAndLabelPaint.getTextBounds(minTime, 0, minTime.length(), rect);
        int minTimeHeight = rect.height();
        canvas.drawText(minTime,
                xLabel2BarOffset + xAxisLabelTextWidth, getMeasuredHeight() - minTimeHeight/2,
                yAxisAndLabelPaint);

        Rect rect1 = new Rect();
        yAxisAndLabelPaint.getTextBounds(maxTime, 0, maxTime.length(), rect1);
        int maxTimeHeight = rect1.height();
        canvas.drawText(maxTime,
                getMeasuredWidth() - rect1.width(), getMeasuredHeight() - maxTimeHeight/2,
                yAxisAndLabelPaint);
    }

    /**
     * Horizontal line along the top of the bottom band, across the plot only.
     */
    private void drawYAxis(Canvas canvas) {

        canvas.drawLine(xAxisLabelTextWidth + xLabel2BarOffset, getMeasuredHeight() - bottomTextHeight,
                getMeasuredWidth(), getMeasuredHeight() - bottomTextHeight,
                yAxisAndLabelPaint);
    }

    /**
     * Right-aligns each device code to the widest code's edge and centers it vertically on its
     * bar.
     */
    private void drawXLabels(Canvas canvas) {
        for (int i = 0; i < bar.size(); i++) {
            Rect rect = new Rect();
            String label = bar.get(i).getDeviceCode();

            xLabelPaint.getTextBounds(label, 0, label.length(), rect);

            int pWidth = rect.width();
            int pHeight = rect.height();

            int drawX_from = xAxisLabelTextWidth - pWidth;

            // Baseline is the bar bottom minus half the space the text leaves: bottom 300, bar 60,
            // text 20 gives baseline 280, so the text spans 260–280 around the bar center 270.
            float drawY_from = (i + 1) * (barSpace + barWidth) - (barWidth - pHeight) / 2f;

            canvas.drawText(label, drawX_from, drawY_from, xLabelPaint);
        }
    }

    /**
     * Places each segment by its absolute times, so gaps or overlaps in the data show as gaps or
     * overlaps in the bar.
     */
    private void drawBarByTimestamp(Canvas canvas) {
        float drawX_start = xAxisLabelTextWidth + xLabel2BarOffset;
        for (int i = 0; i < bar.size(); i++) {
            List<ProduceItemBean> items = bar.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                long startSec = string2TimeStamp(items.get(j).getBeginDate());
                long endSec = string2TimeStamp(items.get(j).getEndDate());
                // Example: span 3600 s and plot 900 px; a segment starting 900 s after startPoint
                // and lasting 1800 s is drawn 225 px from the plot start and 450 px wide.
                float groupValue = (endSec - startSec) * 1.f / time2SecondLength;

                float groupBarWidth = (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset) * groupValue;

                float barMarginLeftPercentage = (startSec - startPoint) * 1.f / time2SecondLength;
                float bar_marginLeft = (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset) * barMarginLeftPercentage;

                Paint barPaint = getPaintByType(items.get(j).getStatusType());

                float drawX_from = drawX_start + bar_marginLeft;
                float drawX_to = drawX_from + groupBarWidth;

                // Row i spans barSpace below the previous bar's bottom to
                // (i+1)(barSpace+barWidth), the same range hit-tested in onTouchEvent.
                float drawY_from = (i + 1) * barSpace + i * barWidth;
                float drawY_to = (i + 1) * barSpace + (i + 1) * barWidth;

                canvas.drawRect(
                        drawX_from,
                        drawY_from,
                        drawX_to,
                        drawY_to,
                        barPaint
                );
            }
        }
    }

    @Deprecated
    private void drawBar(Canvas canvas) {
        // Lays segments end to end from the plot start, using only each duration and ignoring
        // begin offsets; the recolored colorPaint is drawn directly.
        float drawX_from = xAxisLabelTextWidth + xLabel2BarOffset;
        float drawX_to = xAxisLabelTextWidth + xLabel2BarOffset;
        for (int i = 0; i < bar.size(); i++) {
            List<ProduceItemBean> items = bar.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                float ratio = (string2TimeStamp(items.get(j).getEndDate()) - string2TimeStamp(items.get(j).getBeginDate())) * 1.f / time2SecondLength;

                float groupBarWidth = (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset) * ratio;

                getPaintByType(items.get(j).getStatusType());

                drawX_from = drawX_to;
                drawX_to = drawX_from + groupBarWidth;

                float drawY_from = (i + 1) * barSpace + i * barWidth;
                float drawY_to = (i + 1) * barSpace + (i + 1) * barWidth;

                canvas.drawRect(
                        drawX_from,
                        drawY_from,
                        drawX_to,
                        drawY_to,
                        colorPaint
                );
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_UP right of the labels changes the selection; other events pass straight to
        // super.
        float eventX = event.getX();
        float eventY = event.getY();

        if(event.getAction() == MotionEvent.ACTION_UP){
            if (bar == null) return super.onTouchEvent(event);

            if(eventX > xAxisLabelTextWidth + xLabel2BarOffset){//x取值需在draw范围内

                for (int i = 0; i < bar.size(); i++) {
                    // A hit needs y within a bar's own span; the loop writes -1 on each miss and
                    // stops at a hit, so a tap in a gap closes the popup.
                    if(eventY >= (barWidth + barSpace) * (i + 1) - barWidth &&
                            eventY <= (barSpace + barWidth) * (i + 1))
                    {
                        touchPosition = i;
                        break;
                    }else{
                        touchPosition = -1;
                    }
                }
                // Sizes are zeroed before the redraw, which recomputes them for the new row.
                resetPopupWindow();
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Zeroing is needed because calculatePopupWidth adds to popupWindowWidth rather than assigning
     * it.
     */
    private void resetPopupWindow() {
        popupWindowWidth = 0;
        popupWindowHeight = 0;
    }

    /**
     * Truncates to int: at density 2.0, dp2px(8) gives 16.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }
    /**
     * Like dp2px but also scaled by the user's font size setting.
     */
    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     *  Returns seconds, or -1 if the date can't be parsed.
     */
    private long string2TimeStamp(String date) {
        // Integer division drops milliseconds; with minute precision, results are multiples of 60.
        long time = -1;
        try {
            if(ToolUtils.ApiVersionIs23Above()){
                Date dateTemp = formatAbove23.parse(date);
                return dateTemp.getTime()/1000;
            }
            Date dateTemp = formatBelow23.parse(date);
            time = dateTemp.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Pattern keeps at least one integer digit and exactly two decimals, rounding half-even: 75
     * gives "75.00", 0.5 gives "0.50".
     */
    private String toDecimal(float percent) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(percent);
    }

}
