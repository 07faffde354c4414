/*
 * Draws a horizontal timeline chart of device states: each ProduceBean becomes one row labelled
 * with its device code, and each of its items becomes a coloured segment placed by its begin and
 * end times on a shared time span. setData stores the list, and calculateBeginAndEnd then finds
 * the earliest begin and the latest end, which fix startPoint and time2SecondLength for every
 * later draw. onDraw first sizes the rows in initCalculate, then draws the segments, the row
 * labels, the bottom axis line and the two end times. A tap released on a row stores
 * touchPosition, and the next draw adds a popup listing that row's status totals as percentages
 * and hours.
 */
package com.veldevel.visualization.widget;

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
import com.veldevel.visualization.bean.ProduceBean;
import com.veldevel.visualization.bean.ProduceItemBean;
import com.veldevel.visualization.bean.ProduceTotalTimeBean;
import com.veldevel.visualization.util.ToolUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row geometry set by initCalculate is used by both drawing and touch hit-testing, so those
 * formulas must stay in step.
 */
public class MultiBlockBarView2 extends View {

    private List<ProduceBean> data;
    private float barSpace;
    private float barWidth;
    /**
     * Maps each status code to the label shown in the popup; the keys match the TYPE_ constants.
     */
    private final Map<Integer, String> timeTypes = new HashMap<>();
    /**
     * A single fill paint is reused for every status colour; getPaintByType recolours it, so a
     * returned paint is only valid until the next call.
     */
    private final Paint colorPaint;
    private int xAxisLabelTextWidth;
    private int bottomTextHeight;
    private boolean hasCalculatedTheXLabels;
    private final int xLabel2BarOffset = dp2px(8);
    /**
     * startPoint is the earliest begin time and time2SecondLength is the span to the latest end,
     * both in seconds from string2TimeStamp; each segment is placed as a fraction of this span.
     */
    private long startPoint;
    private long time2SecondLength;
    private final Paint xLabelPaint;
    private final Paint yAxisAndLabelPaint;
    /**
     * -1 means no popup; otherwise it is the index into data of the row last tapped.
     */
    private int touchPosition = -1;
    /**
     * Recomputed by calculatePopupWidth2 before each popup draw and zeroed by resetPopupWindow on
     * each tap.
     */
    private float popupWindowWidth;
    private float popupWindowHeight;
    private final Paint popupBackgroundPaint;
    private final int POPUP_ITEM_TO_ITEM_OFFSET = dp2px(10);
    private final int POPUP_ITEM_INNER_OFFSET = dp2px(6);
    private final int POPUP_ITEM_BLOCK_SIZE = dp2px(10);
    private final Paint popupItemPaint;
    private final Paint popupValuePaint;
    private int popupItemHeight;
    private int popupItemWidth;
    private int popupPercentWidth;
    /**
     * Share of each row pitch given to the bar rather than the gap; initCalculate turns it into
     * pixel sizes.
     */
    private float bar2SpaceRatio = DEFAULT_BAR_SPACE_RATIO;
    /**
     * Raw text of the earliest begin date and the latest end date, kept so they can be drawn
     * unchanged as the end labels of the time axis.
     */
    private String minTime = "";
    private String maxTime = "";

    /**
     * Status codes carried by items and totals; getPaintByType maps each one to a colour, and
     * timeTypes maps it to a label.
     */
    public static final int TYPE_OFFLINE_GRAY = 0;
    public static final int TYPE_READY_YELLOW = 10;
    public static final int TYPE_RUNNING_GREEN = 20;
    public static final int TYPE_STOP_BLUE = 30;
    public static final int TYPE_ALARM_STOP_RED = 40;

    private static final float DEFAULT_BAR_SPACE_RATIO = 0.28f;

    /**
     * Both formats use the same pattern, so string2TimeStamp parses the same way on either API
     * branch; the input must be year-month-day hours:minutes with no seconds.
     */
    private final SimpleDateFormat formatBelow23 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final SimpleDateFormat formatAbove23 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MultiBlockBarView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiBlockBarView2(Context context) {
        this(context, null);
    }

    public MultiBlockBarView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the MultiBlockBarView styleable is read as the bar ratio, and the TypedArray
        // is recycled right after reading.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiBlockBarView);
        bar2SpaceRatio = ta.getFloat(0, DEFAULT_BAR_SPACE_RATIO);
        ta.recycle();
        timeTypes.put(0, "离线");
        timeTypes.put(10, "就绪");
        timeTypes.put(20, "运行");
        timeTypes.put(30, "停止");
        timeTypes.put(40, "报警停止");

        colorPaint = new Paint();
        // The starting colour only; getPaintByType replaces it for each known status code before a
        // segment or legend block is drawn.
        colorPaint.setColor(getResources().getColor(R.color.color_check_red));
        colorPaint.setAntiAlias(true);
        colorPaint.setDither(true);
        // 设置默认的字号大小
        colorPaint.setTextSize(sp2px(14));
        colorPaint.setStyle(Paint.Style.FILL);

        xLabelPaint = new Paint();
        xLabelPaint.setStyle(Paint.Style.FILL);
        xLabelPaint.setTextSize(sp2px(10));
        xLabelPaint.setStrokeWidth(2f);
        xLabelPaint.setDither(true);
        xLabelPaint.setAntiAlias(true);
        xLabelPaint.setColor(getResources().getColor(R.color.colorBlack666));

        yAxisAndLabelPaint = new Paint();
        yAxisAndLabelPaint.setStyle(Paint.Style.FILL);
        yAxisAndLabelPaint.setTextSize(sp2px(10));
        yAxisAndLabelPaint.setStrokeWidth(1f);
        yAxisAndLabelPaint.setDither(true);
        yAxisAndLabelPaint.setAntiAlias(true);
        yAxisAndLabelPaint.setColor(getResources().getColor(R.color.color_deep_red));

        popupBackgroundPaint = new Paint();
        popupBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        popupBackgroundPaint.setAntiAlias(true);
        popupBackgroundPaint.setDither(true);
        popupBackgroundPaint.setColor(getResources().getColor(R.color.colorBlack666));
        // Partial alpha makes the popup and its pointer translucent over the bars.
        popupBackgroundPaint.setAlpha(155);

        popupItemPaint = new Paint();
        popupItemPaint.setStyle(Paint.Style.FILL);
        popupItemPaint.setAntiAlias(true);
        popupItemPaint.setDither(true);
        popupItemPaint.setStrokeWidth(1f);
        popupItemPaint.setTextSize(sp2px(10));
        popupItemPaint.setColor(getResources().getColor(R.color.color_deep_blue));

        popupValuePaint = new Paint();
        popupValuePaint.setStrokeWidth(1f);
        popupValuePaint.setAntiAlias(true);
        popupValuePaint.setDither(true);
        popupValuePaint.setStyle(Paint.Style.FILL);
        popupValuePaint.setTextSize(sp2px(12));
        popupValuePaint.setColor(getResources().getColor(R.color.color_orange));
    }

    /**
     * The list must be non-null and every bean must return a non-null item list, since
     * calculateBeginAndEnd walks all of them.
     */
    public void setData(List<ProduceBean> data) {
        this.data = data;
        // Any open popup is closed because touchPosition indexes the previous list.
        touchPosition = -1;
        // invalidate only schedules a redraw, so calculateBeginAndEnd still finishes before onDraw
        // reads the time span.
        invalidate();
        calculateBeginAndEnd();
    }

    private void calculateBeginAndEnd() {
        // Starting from the extremes lets the first item replace both bounds; endTimeTmp starts at
        // 0 because times parsed from dates after 1970 are positive.
        long startTimeTmp = Long.MAX_VALUE;
        long endTimeTmp = 0L;
        for (int i = 0; i < data.size(); i++) {
            List<ProduceItemBean> items = data.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                // Unparseable text yields -1, which would then win as the minimum.
                long tmp = string2TimeStamp(items.get(j).getBeginDate());
                if (tmp < startTimeTmp) {
                    minTime = items.get(j).getBeginDate();
                    Log.e("tag", "min change: " + minTime);
                    startTimeTmp = tmp;
                }
                tmp = string2TimeStamp(items.get(j).getEndDate());
                if (tmp > endTimeTmp) {
                    maxTime = items.get(j).getEndDate();
                    Log.e("tag", "max change: " + maxTime);
                    endTimeTmp = tmp;
                }
            }
        }
        Log.e("Time tag", "max time: " + maxTime + " min time: " + minTime);
        // Re-parsing the kept strings gives the loop's extremes again; for example, a minimum of
        // 08:00 and a maximum of 10:00 on the same day give time2SecondLength 7200.
        startPoint = string2TimeStamp(minTime);
        time2SecondLength = string2TimeStamp(maxTime) - startPoint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            // initCalculate must run first, because every later step reads the barSpace, barWidth
            // and label sizes it sets; the popup is drawn last so it sits above the bars.
            initCalculate();
            drawBarByTimestamp(canvas);
            drawXLabels(canvas);
            drawYAxis(canvas);
            drawYLabels(canvas);
            if (touchPosition >= 0) {
                drawPopupWindow(canvas);
            }
        }
    }

    private void initCalculate() {
        int size = data.size();
        // The label column width and bottom band height are measured on the first draw with data,
        // and the flag then stays set, so later lists reuse those sizes.
        if (!this.hasCalculatedTheXLabels) {
            Rect rectTmp = new Rect();
            for (int i = 0; i < data.size(); i++) {
                String deviceCode = data.get(i).getDeviceCode();
                xLabelPaint.getTextBounds(deviceCode, 0, deviceCode.length(), rectTmp);
                int tmpWidth = rectTmp.width();
                // Keeps the widest device code so every row label fits right-aligned in one
                // column.
                xAxisLabelTextWidth = xAxisLabelTextWidth >= tmpWidth ? xAxisLabelTextWidth : tmpWidth;
            }
            yAxisAndLabelPaint.getTextBounds(this.minTime, 0, minTime.length(), rectTmp);
            // Three heights of the time label text are reserved at the bottom for the axis line
            // and the two end times.
            bottomTextHeight = rectTmp.height() * 3;
            hasCalculatedTheXLabels = true;
        }
        int barsTotalHeight = getMeasuredHeight() - bottomTextHeight;
        // Since r/(1-r)+1 equals 1/(1-r), barSpace is H/(size/(1-r)+1); with H=1000, r=0.28 and
        // size=4 that gives 1000/6.556, about 152.5, and barWidth becomes (1000-152.5)/4-152.5,
        // about 59.4.
        barSpace = barsTotalHeight / ((bar2SpaceRatio / (1f - bar2SpaceRatio) + 1f) * size + 1f);
        barWidth = (barsTotalHeight - barSpace) / size - barSpace;
        // With five rows or fewer, the gap is rescaled after barWidth is fixed; in the example
        // above barSpace becomes 0.2*152.5*4, about 122, which pulls the rows closer together.
        if (size <= 5) {
            barSpace = (0.2f * barSpace) * size;
        }
        Log.e("TAG", "bars height = " + barsTotalHeight + ", barWidth = " + barWidth + ", barSpace = " + barSpace);
    }

    private void drawPopupWindow(Canvas canvas) {
        calculatePopupWidth2();
        // The plot area starts after the label column and its gap, and the popup is centred
        // horizontally in it, wherever along the row the tap landed.
        int totalAreaWidth = getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset;
        int xAxisStartLocation = xAxisLabelTextWidth + xLabel2BarOffset;
        List<ProduceTotalTimeBean> times = data.get(touchPosition).getTimes();
        // The sum of all status hours for the row; each percentage below divides by it.
        float totalValue = 0;
        for (int i = 0; i < times.size(); i++) {
            totalValue += Float.valueOf(times.get(i).getValue());
        }
        // 1 确定展示位置
        boolean showOnTop = (touchPosition + 1) * (barSpace + barWidth) - barWidth > popupWindowHeight;
        // 2.1 确定弹出设备标题，并进行绘制
        Rect rectTmp = new Rect();
        // The popup goes above the bar when the distance from the view top to the bar's top edge,
        // (touchPosition+1)*(barSpace+barWidth)-barWidth, exceeds the popup height; otherwise it
        // goes below.
        String deviceName = data.get(touchPosition).getDeviceCode();
        popupValuePaint.getTextBounds(deviceName, 0, deviceName.length(), rectTmp);
        int popupTitleWidth = rectTmp.width();
        int popupTitleHeight = rectTmp.height();
        popupValuePaint.setColor(getResources().getColor(R.color.color_deep_blue));
        // Above mode anchors everything to the bar's top edge minus a 20 px gap that the pointer
        // fills; with barSpace 122, barWidth 59.4 and touchPosition 1, the bar top is 303.4 and
        // the popup bottom is 283.4.
        if (showOnTop) {
            // 绘制矩形
            canvas.drawRect(
                    (totalAreaWidth - popupWindowWidth) / 2 + xAxisStartLocation,
                    (touchPosition + 1) * (barSpace + barWidth) - barWidth - popupWindowHeight - 20,
                    (totalAreaWidth - popupWindowWidth) / 2 + xAxisStartLocation + popupWindowWidth,
                    (touchPosition + 1) * (barSpace + barWidth) - barWidth - 20,
                    popupBackgroundPaint
            );
            // 绘制设备编号
            canvas.drawText(
                    deviceName,
                    (totalAreaWidth - popupTitleWidth) / 2 + xAxisStartLocation,
                    (touchPosition + 1) * (barSpace + barWidth) - barWidth - popupWindowHeight + popupTitleHeight
                            + POPUP_ITEM_TO_ITEM_OFFSET - 24,
                    popupValuePaint
            );
            // 绘制小三角
            Path path = new Path();
            // A downward triangle 30 px wide bridges the gap, with its tip on the bar top at the
            // centre of the plot area.
            path.moveTo(totalAreaWidth / 2 + xAxisStartLocation - 15, (touchPosition + 1) * (barSpace + barWidth) - barWidth - 20);
            path.lineTo(totalAreaWidth / 2 + xAxisStartLocation + 15, (touchPosition + 1) * (barSpace + barWidth) - barWidth - 20);
            path.lineTo(totalAreaWidth / 2 + xAxisStartLocation, (touchPosition + 1) * (barSpace + barWidth) - barWidth);
            canvas.drawPath(path, popupBackgroundPaint);
        } else {
            // 绘制矩形
            canvas.drawRect(
                    (totalAreaWidth - popupWindowWidth) / 2 + xAxisStartLocation,
                    (touchPosition + 1) * (barSpace + barWidth) + 20,
                    (totalAreaWidth - popupWindowWidth) / 2 + xAxisStartLocation + popupWindowWidth,
                    (touchPosition + 1) * (barSpace + barWidth) + popupWindowHeight + 20,
                    popupBackgroundPaint
            );
            // 绘制设备编号
            canvas.drawText(
                    deviceName,
                    (totalAreaWidth - popupTitleWidth) / 2 + xAxisStartLocation,
                    (touchPosition + 1) * (barWidth + barSpace) + popupTitleHeight + POPUP_ITEM_TO_ITEM_OFFSET
                            + 16,
                    popupValuePaint
            );
            // 绘制小三角
            Path path = new Path();
            // In below mode the triangle points up, with its tip on the bar's bottom edge and its
            // base at the popup's top.
            path.moveTo(totalAreaWidth / 2 + xAxisStartLocation, (touchPosition + 1) * (barWidth + barSpace));
            path.lineTo(totalAreaWidth / 2 + xAxisStartLocation - 15, (touchPosition + 1) * (barWidth + barSpace) + 20);
            path.lineTo(totalAreaWidth / 2 + xAxisStartLocation + 15, (touchPosition + 1) * (barWidth + barSpace) + 20);
            canvas.drawPath(path, popupBackgroundPaint);
        }
        // 2.2 绘制弹窗内容
        popupValuePaint.setColor(getResources().getColor(R.color.color_orange));
        for (int i = 0; i < times.size(); i++) {
            // Status codes in totals arrive as strings and are parsed here; non-numeric text
            // throws NumberFormatException.
            Paint paintByType = getPaintByType(Integer.valueOf(times.get(i).getStatusType()));
            float top;
            float bottom;
            float right;
            float left;
            if (showOnTop) {
                left = (totalAreaWidth - popupWindowWidth) / 2 + xAxisStartLocation + POPUP_ITEM_TO_ITEM_OFFSET;
                right = (totalAreaWidth - popupWindowWidth) / 2 + xAxisStartLocation + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_BLOCK_SIZE;
                // Above the bar, rows stack upward from the popup's bottom edge, so item 0 is the
                // lowest row and the title sits above the last one.
                top = (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1);
                bottom = (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + POPUP_ITEM_BLOCK_SIZE;
            } else {
                left = (totalAreaWidth - popupWindowWidth) / 2 + xAxisStartLocation + POPUP_ITEM_TO_ITEM_OFFSET;
                right = (totalAreaWidth - popupWindowWidth) / 2 + xAxisStartLocation + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_BLOCK_SIZE;
                // Below the bar, i+2 skips the title row: for i=0 the block top is
                // barBottom+20+2*offset, one gap below the title line.
                top = (barWidth + barSpace) * (touchPosition + 1) + 20 + (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 2) - popupItemHeight;
                bottom = (barWidth + barSpace) * (touchPosition + 1) + 20 + (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 2) - popupItemHeight + POPUP_ITEM_BLOCK_SIZE;
            }
            // 绘制矩形
            canvas.drawRect(
                    left, top, right, bottom
                    , paintByType);
            // 绘制文字
            Rect rectItem = new Rect();
            // A code missing from timeTypes gives null here, and the length call that follows
            // would then throw.
            String content = timeTypes.get(Integer.valueOf(times.get(i).getStatusType()));
            popupItemPaint.getTextBounds(content, 0, content.length(), rectItem);
            // The label is vertically centred in the row height, beside the coloured block.
            canvas.drawText(content,
                    right + POPUP_ITEM_INNER_OFFSET,
                    top + (popupItemHeight - rectItem.height()) / 2 + rectItem.height(),
                    popupItemPaint);
            // 绘制百分比
            String value = toDecimal(Float.valueOf(times.get(i).getValue()) / totalValue * 100) + "%";
            popupValuePaint.getTextBounds(value, 0, value.length(), rectItem);
            // Columns follow the block: label, then percentage, then hours, each offset by the
            // widths that calculatePopupWidth2 reserved.
            canvas.drawText(value,
                    right + POPUP_ITEM_INNER_OFFSET * 2 + popupItemWidth,
                    top + rectItem.height(),
                    popupValuePaint);
            // 绘制时间
            String valueTime = toDecimal(Float.valueOf(times.get(i).getValue())) + "h";
            popupValuePaint.getTextBounds(valueTime, 0, valueTime.length(), rectItem);
            canvas.drawText(valueTime,
                    right + POPUP_ITEM_INNER_OFFSET * 3 + popupItemWidth + popupPercentWidth,
                    top + rectItem.height(),
                    popupValuePaint);
        }
    }

    /**
     * Unknown codes leave the paint's previous colour in place; the same shared paint is returned
     * every time.
     */
    private Paint getPaintByType(int type) {
        switch (type) {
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
            default:
                break;
        }
        return colorPaint;
    }

    @Deprecated
    private void calculatePopupWidth() {
        List<ProduceTotalTimeBean> times = data.get(touchPosition).getTimes();
        for (int i = 0; i < times.size(); i++) {
            Rect rect = new Rect();
            String statusType = timeTypes.get(Integer.valueOf(times.get(i).getStatusType()));
            String value = times.get(i).getValue();
            popupItemPaint.getTextBounds(statusType, 0, statusType.length(), rect);
            popupWindowWidth += rect.width();
            popupValuePaint.getTextBounds(value, 0, value.length(), rect);
            popupWindowWidth += rect.width();
            popupWindowHeight = rect.height() * 2;
        }
        popupWindowWidth += times.size() * (POPUP_ITEM_BLOCK_SIZE + POPUP_ITEM_INNER_OFFSET * 2 + POPUP_ITEM_TO_ITEM_OFFSET) + POPUP_ITEM_TO_ITEM_OFFSET;
    }

    private void calculatePopupWidth2() {
        List<ProduceTotalTimeBean> times = data.get(touchPosition).getTimes();
        Rect rect = new Rect();
        // times must hold at least one entry, because the text height of the first value sets the
        // row height for every line.
        String value = times.get(0).getValue();
        popupValuePaint.getTextBounds(value, 0, value.length(), rect);
        int valueHeight = rect.height();
        popupItemHeight = valueHeight;
        // n rows plus the title row need n+2 gaps; with n=3, a 30 px gap and 36 px text, the
        // height is 5*30+36*4=294.
        popupWindowHeight = (times.size() + 2) * POPUP_ITEM_TO_ITEM_OFFSET + valueHeight * (times.size() + 1);
        // Sample texts reserve room for the widest cases: the longest status label, a full 100.00%
        // and a two-digit hour value.
        String content = "报警停止";
        popupItemPaint.getTextBounds(content, 0, content.length(), rect);
        popupItemWidth = rect.width();
        String percent = "100.00%";
        popupValuePaint.getTextBounds(percent, 0, percent.length(), rect);
        popupPercentWidth = rect.width();
        String timeValue = "00.00h";
        popupValuePaint.getTextBounds(timeValue, 0, timeValue.length(), rect);
        int valueItemWidth = rect.width();
        // The width is two outer gaps, one colour block, the three column widths and three inner
        // gaps between block, label, percentage and hours.
        popupWindowWidth = 2 * POPUP_ITEM_TO_ITEM_OFFSET + popupItemWidth + popupPercentWidth + valueItemWidth + POPUP_ITEM_BLOCK_SIZE + 3 * POPUP_ITEM_INNER_OFFSET;
    }

    /**
     * 绘制y轴文字
     *
     * @param canvas
     */
    private void drawYLabels(Canvas canvas) {
        Rect rectTmp = new Rect();
        // The earliest time is drawn at the left edge of the plot area, with its baseline half a
        // text height above the view bottom.
        yAxisAndLabelPaint.getTextBounds(this.minTime, 0, minTime.length(), rectTmp);
        int height = rectTmp.height();
        canvas.drawText(this.minTime, xAxisLabelTextWidth + xLabel2BarOffset, getMeasuredHeight() - height / 2, this.yAxisAndLabelPaint);
        Rect rectTmp2 = new Rect();
        yAxisAndLabelPaint.getTextBounds(this.maxTime, 0, maxTime.length(), rectTmp2);
        int width = rectTmp2.width();
        int height2 = rectTmp2.height();
        // The latest time is right-aligned to the view edge on the same band.
        canvas.drawText(this.maxTime, getMeasuredWidth() - width, getMeasuredHeight() - height2 / 2, this.yAxisAndLabelPaint);
    }

    private void drawYAxis(Canvas canvas) {
        // The line runs across the plot area at the top of the reserved bottom band, just below
        // the last row.
        canvas.drawLine(xAxisLabelTextWidth + xLabel2BarOffset, getMeasuredHeight() - bottomTextHeight, getMeasuredWidth(), getMeasuredHeight() - bottomTextHeight, yAxisAndLabelPaint);
    }

    private void drawXLabels(Canvas canvas) {
        for (int i = 0; i < data.size(); i++) {
            Rect rectTmp = new Rect();
            String deviceCode = data.get(i).getDeviceCode();
            xLabelPaint.getTextBounds(deviceCode, 0, deviceCode.length(), rectTmp);
            int width = rectTmp.width();
            int height = rectTmp.height();
            // Codes are right-aligned to the widest code; the baseline sits (barWidth-height)/2
            // above the bar bottom, which centres the text on the bar.
            canvas.drawText(deviceCode, xAxisLabelTextWidth - width, (barSpace + barWidth) * (i + 1) - (barWidth - height) / 2f, xLabelPaint);
        }
    }

    private void drawBarByTimestamp(Canvas canvas) {
        float preLength = 0;
        // Each item is positioned independently from its own begin time, so gaps and overlaps in
        // the data show as they are.
        float barStartPosition = xAxisLabelTextWidth + xLabel2BarOffset;
        for (int i = 0; i < data.size(); i++) {
            List<ProduceItemBean> items = data.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                // 1.1 计算时间差占总长度的比比
                long timeRange = string2TimeStamp(items.get(j).getBeginDate());
                // For example, with a 3600 s span and a 900 px plot width, an item starting 900 s
                // after startPoint and lasting 1800 s starts at 225 px and is 450 px long.
                float rangeRatio = (string2TimeStamp(items.get(j).getEndDate()) - timeRange) * 1.0f / time2SecondLength;
                // 1.2 计算条柱的水平长度
                float length = rangeRatio * (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset);
                // 2.1 计算距离开始时的间隔占总长度之比
                float startPositionRatio = (timeRange - startPoint) * 1.0f / time2SecondLength;
                // 2.2 计算长条开始的水平位置
                preLength = startPositionRatio * (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset);
                // Item status codes are already ints here, unlike the string codes in the totals.
                Paint paintByType = getPaintByType(items.get(j).getStatusType());
                // 3.1 绘制条柱
                canvas.drawRect(barStartPosition + preLength, (barSpace * (i + 1) + i * barWidth), barStartPosition + preLength + length, (barWidth * (i + 1) + barSpace * (i + 1)), paintByType);
            }
        }
    }


    @Deprecated
    private void drawBar(Canvas canvas) {
        // Older layout that lays each row's items end to end from the left, using only their
        // durations and ignoring begin offsets.
        float preLength = 0f;
        float barStartPosition = xAxisLabelTextWidth + xLabel2BarOffset;
        for (int i = 0; i < data.size(); i++) {
            List<ProduceItemBean> items = data.get(i).getItems();
            float rangeRatio;
            float length;
            for (int j = 0; j < items.size(); j++) {
                rangeRatio = (string2TimeStamp(items.get(j).getEndDate()) - string2TimeStamp(items.get(j).getBeginDate())) * 1f / time2SecondLength;
                length = rangeRatio * (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset);
                Paint paintByType = getPaintByType(items.get(j).getStatusType());
                canvas.drawRect(barStartPosition + preLength, (barSpace * (i + 1) + i * barWidth), barStartPosition + preLength + length, (barWidth * (i + 1) + barSpace * (i + 1)), colorPaint);
                preLength = preLength + length;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only a released touch to the right of the label column selects a row; taps on the labels
        // leave the selection unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && x > (xAxisLabelTextWidth + xLabel2BarOffset)) {
            for (int i = 0; i < data.size(); i++) {
                // Hits are tested on bar bands only, so a tap in a gap between rows counts as a
                // miss.
                if (y >= ((i + 1) * (barWidth + barSpace) - barWidth) && y <= ((i + 1) * (barSpace + barWidth))) {
                    touchPosition = i;
                    break;
                }
                // Each miss clears the selection, so a tap that hits no row closes the popup.
                touchPosition = -1;
            }
            // Zeroing the sizes before invalidate makes the next draw size the popup for the newly
            // selected row.
            resetPopupWindow();
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    private void resetPopupWindow() {
        popupWindowWidth = 0;
        popupWindowHeight = 0;
    }

    private int dp2px(int dp) {
        // The cast truncates; for example, 8 dp at density 2.625 gives 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * 将字符串转为时间戳
     *
     * @param user_time
     * @return
     */
    private long string2TimeStamp(String user_time) {
        // Returns seconds since the epoch, or -1 when the text does not match the pattern.
        long l = -1;
        try {
            Date d;
            if (ToolUtils.ApiVersionIs23Above()) {
                d = formatAbove23.parse(user_time);
                l = d.getTime() / 1000;
            } else {
                d = formatBelow23.parse(user_time);
                l = d.getTime() / 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * 保留两位小数
     *
     * @param value
     * @return
     */
    private String toDecimal(float value) {
        // "#0.00" always gives two decimals and at least one integer digit, so 0.5 becomes "0.50"
        // and 33.333 becomes "33.33".
        return new DecimalFormat("#0.00").format(value);
    }
}
