/*
 * Draws a horizontal, stacked status timeline with one row per device, where each row is a run of
 * colored segments sized by how long each status lasted within the overall time range. setData
 * stores the list and finds the earliest begin time and latest end time. Each onDraw then
 * recomputes the row geometry from the measured size and paints the segments, device labels,
 * bottom baseline, range labels and, for a tapped row, a popup. onTouchEvent only records the
 * tapped row in touchPosition and redraws. The geometry fields written by initCalculate are shared
 * with the draw methods and the hit test, so layout must run before anything reads them.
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

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description:
 * <p>多种类型混合展示的区块状横柱图
 */

public class MultiBlockBarView extends View {

    /**
     * Maps each status code constant below to its display name; used for popup labels, with the
     * raw status string shown for any code not in the map.
     */
    private final Map<Integer, String> timeTypes = new HashMap<>();
    /**
     * 大图表的画笔
     */
    private final Paint grayPaint;
    private final Paint yellowPaint;
    private final Paint greenPaint;
    private final Paint orangePaint;
    private final Paint redPaint;
    private final Paint xLabelPaint;
    private final Paint yAxisAndLabelPaint;
    private final Paint popupBackgroundPaint;
    private final Paint popupItemPaint;
    private final Paint popupValuePaint;
    /**
     * x轴和y轴标签所在处的高度
     */
    private int bottomTextHeight;
    /**
     * x轴的标签名区域的宽度
     */
    private int xAxisLabelTextWidth;
    /**
     * x轴标签和柱状图之间的空隙
     */
    private final int xLabel2BarOffset = dp2px(8);
    /**
     * 数据
     */
    private List<ProduceBean> data;
    /**
     * 标识，用于x轴坐标系上的x轴标签文本长度计算，防止每次onDraw时都重复计算造成不必要的性能消耗
     */
    private boolean hasCalculatedTheXLabels;
    /**
     * 柱状图的宽，要在x轴文本宽的高发生变化后重新计算
     */
    private float barWidth;
    /**
     * 柱状图条目之间的空隙
     */
    private float barSpace;
    /**
     * 用于计算每一个柱状图条目在x轴上所占的比例
     */
    private long time2SecondLength;
    /**
     * 标识系统的弹出窗口
     **/
    /**
     * 弹出窗口小标题空隙
     */
    private final int POPUP_ITEM_TO_ITEM_OFFSET = dp2px(10);
    /**
     * 弹出窗口的小标题和其后方的内容之间的空隙
     */
    private final int POPUP_ITEM_INNER_OFFSET = dp2px(6);
    /**
     * 弹出窗口的小方块大小
     */
    private final int POPUP_ITEM_BLOCK_SIZE = dp2px(10);
    /**
     * 弹窗的高宽由其包含的内容计算所得
     */
    private float popupWindowHeight;
    private float popupWindowWidth;
    /**
     * 弹窗的高宽计算过程中，各个部分的高宽
     */
    private int popupItemHeight;
    private int popupItemWidth;
    private int popupPercentWidth;
    /**
     * 标识触摸到的柱状图条目的位置，未触摸到时为-1
     */
    private int touchPosition = -1;
    /**
     * 系统所有值中最大和最小值的标签写在x轴下方
     */
    private String minTime = "";
    private String maxTime = "";
    /**
     * 日期转换，用于将日期转换为时间戳
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * 柱状图和空隙之间的比例
     */
    private float bar2SpaceRatio = 0.25f;
    /**
     * 柱状图和空隙之间默认的比例
     */
    private static final float DEFAULT_BAR_SPACE_RATIO = 0.25f;
    /**
     * 表示系统离线的类型
     */
    public static final int TYPE_OFFLINE_GRAY = 0;
    /**
     * 表示系统就绪的类型
     */
    public static final int TYPE_READY_YELLOW = 10;
    /**
     * 表示系统运行中的类型
     */
    public static final int TYPE_RUNNING_GREEN = 20;
    /**
     * 表示系统停止的类型
     */
    public static final int TYPE_STOP_RED = 30;
    /**
     * 表示系统报警停止的类型
     */
    public static final int TYPE_ALARM_STOP_ORANGE = 40;

    public MultiBlockBarView(Context context) {
        this(context, null);
    }

    public MultiBlockBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Size and position are never stored here; every layout value is recomputed from
     * getMeasuredWidth/getMeasuredHeight during drawing.
     */
    public MultiBlockBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiBlockBarView);
        // Index 0 of the styleable array holds the bar share of each row slot; 0.25 gives bars one
        // quarter and gaps three quarters of the slot height.
        bar2SpaceRatio = a.getFloat(0, DEFAULT_BAR_SPACE_RATIO);
        a.recycle();
        // Keys must match the status codes used in drawBar's and drawPopupWindow's switches, or
        // entries fall back to raw codes and default colors.
        timeTypes.put(TYPE_OFFLINE_GRAY, "离线");
        timeTypes.put(TYPE_READY_YELLOW, "就绪");
        timeTypes.put(TYPE_RUNNING_GREEN, "运行");
        timeTypes.put(TYPE_STOP_RED, "停止");
        timeTypes.put(TYPE_ALARM_STOP_ORANGE, "报警停止");

        grayPaint = new Paint();
        grayPaint.setColor(getResources().getColor(R.color.color_gray));
        grayPaint.setAntiAlias(true);
        grayPaint.setDither(true);
        grayPaint.setStyle(Paint.Style.FILL);

        yellowPaint = new Paint();
        yellowPaint.setColor(getResources().getColor(R.color.color_yellow));
        yellowPaint.setAntiAlias(true);
        yellowPaint.setDither(true);
        yellowPaint.setStyle(Paint.Style.FILL);

        greenPaint = new Paint();
        greenPaint.setColor(getResources().getColor(R.color.color_green));
        greenPaint.setAntiAlias(true);
        greenPaint.setDither(true);
        greenPaint.setStyle(Paint.Style.FILL);

        orangePaint = new Paint();
        orangePaint.setColor(getResources().getColor(R.color.color_orange));
        orangePaint.setAntiAlias(true);
        orangePaint.setDither(true);
        orangePaint.setStyle(Paint.Style.FILL);

        redPaint = new Paint();
        redPaint.setColor(getResources().getColor(R.color.color_red));
        redPaint.setAntiAlias(true);
        redPaint.setDither(true);
        redPaint.setStyle(Paint.Style.FILL);

        // Label paints share one text size, so the truncated label widths cached in initCalculate
        // match what drawXLabels later measures.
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
        popupBackgroundPaint.setStyle(Paint.Style.FILL);
        popupBackgroundPaint.setAntiAlias(true);
        popupBackgroundPaint.setDither(true);
        popupBackgroundPaint.setColor(getResources().getColor(R.color.color_black));
        // Alpha 0x7d leaves the popup background semi-transparent over the bars.
        popupBackgroundPaint.setAlpha(0x7d);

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
        super.onDraw(canvas);

        // Until setData supplies a list, only a centered loading message is drawn.
        if (data != null) {

            // Layout must be computed before any draw call, because the draw methods read
            // barWidth, barSpace and the cached label width.
            initCalculate();

            drawBar(canvas);

            drawXLabels(canvas);

            drawYAxis(canvas);

            drawYLabels(canvas);

            // -1 means no row is selected; onTouchEvent sets a row index on a hit.
            if (touchPosition >= 0) {
                drawPopupWindow(canvas);
            }
        } else {
            // grayPaint has no explicit text size, so this message uses the Paint default size.
            String loading = "数据加载中...";
            Rect bounds = new Rect();
            grayPaint.getTextBounds(loading, 0, loading.length(), bounds);
            canvas.drawText(loading, (getMeasuredWidth() - bounds.width()) / 2, (getMeasuredHeight() - bounds.height()) / 2, grayPaint);
        }
    }

    /**
     * 在已界面上方用于显示各个状态及其所占百分比的弹出窗口，窗口上的每条显示配一个方块 以辨别不同状态
     *
     * @param canvas
     */
    private void drawPopupWindow(Canvas canvas) {
        // Recomputes popup sizes for the selected row before anything uses popupWindowWidth or
        // popupWindowHeight.
        calculatePopupWidth2();
        // The box is centered horizontally over the chart area (view width minus label column and
        // offset), and its bottom sits 20 px above the top edge of the selected row.
        canvas.drawRect((getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset - popupWindowWidth) / 2 + xAxisLabelTextWidth + xLabel2BarOffset, (barWidth + barSpace) * (touchPosition + 1) - barWidth - popupWindowHeight - 20, (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset - popupWindowWidth) / 2 + xAxisLabelTextWidth + xLabel2BarOffset + popupWindowWidth, (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20, popupBackgroundPaint);

        // The 30 px wide triangle hangs from the box bottom, with its tip on the selected row's
        // top edge at the chart's horizontal center.
        Path path = new Path();
        path.moveTo((getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset) / 2 + xAxisLabelTextWidth + xLabel2BarOffset - 15, (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20);
        path.lineTo((getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset) / 2 + xAxisLabelTextWidth + xLabel2BarOffset + 15, (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20);
        path.lineTo((getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset) / 2 + xAxisLabelTextWidth + xLabel2BarOffset, (barWidth + barSpace) * (touchPosition + 1) - barWidth);
        canvas.drawPath(path, popupBackgroundPaint);

        // The popup reads getTimes (per-status totals), not getItems used by the bars;
        // calculatePopupWidth2 requires this list to be non-empty.
        List<ProduceTotalTimeBean> values = data.get(touchPosition).getTimes();
        Paint pointPaint = grayPaint;
        float totalValue = 0;
        // Values are numeric strings; their sum is the denominator for each percentage.
        for (int i = 0; i < values.size(); i++) {
            totalValue += Float.valueOf(values.get(i).getValue());
        }
        // Entries stack upward from the box bottom, with entry i occupying the band ending
        // (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight)*(i+1) above it, so the first entry is
        // lowest.
        for (int i = 0; i < values.size(); i++) {
            // There is no default case, so an unrecognised type reuses the previous entry's color,
            // which is gray for the first entry.
            switch (Integer.valueOf(values.get(i).getStatusType())) {
                case TYPE_OFFLINE_GRAY:
                    pointPaint = grayPaint;
                    break;
                case TYPE_READY_YELLOW:
                    pointPaint = yellowPaint;
                    break;
                case TYPE_RUNNING_GREEN:
                    pointPaint = greenPaint;
                    break;
                case TYPE_STOP_RED:
                    pointPaint = redPaint;
                    break;
                case TYPE_ALARM_STOP_ORANGE:
                    pointPaint = orangePaint;
                    break;
            }
            // Colored square at the entry's left, indented by one item gap from the box edge.
            canvas.drawRect((getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset - popupWindowWidth) / 2 + xAxisLabelTextWidth + xLabel2BarOffset + POPUP_ITEM_TO_ITEM_OFFSET, (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1), (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset - popupWindowWidth) / 2 + xAxisLabelTextWidth + xLabel2BarOffset + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_BLOCK_SIZE, (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + POPUP_ITEM_BLOCK_SIZE, pointPaint);

            Rect bounds = new Rect();
            // Known codes get their name from timeTypes; anything else is shown as the raw status
            // string.
            String text = timeTypes.get(Integer.valueOf(values.get(i).getStatusType()));
            if (text == null) {
                text = values.get(i).getStatusType();
            }
            popupItemPaint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawText(text, (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset - popupWindowWidth) / 2 + xAxisLabelTextWidth + xLabel2BarOffset + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_BLOCK_SIZE + POPUP_ITEM_INNER_OFFSET, (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + (popupItemHeight - bounds.height()) / 2 + bounds.height(), popupItemPaint);

            // Share of the row total with two decimals, e.g. values 3 and 1 give a total of 4,
            // shown as 75.00% and 25.00%.
            String percentText = toDecimal(Float.valueOf(values.get(i).getValue()) / totalValue * 100) + "%";
            popupValuePaint.getTextBounds(percentText, 0, percentText.length(), bounds);
            canvas.drawText(percentText, (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset - popupWindowWidth) / 2 + xAxisLabelTextWidth + xLabel2BarOffset + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_BLOCK_SIZE + POPUP_ITEM_INNER_OFFSET * 2 + popupItemWidth, (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + bounds.height(), popupValuePaint);

            // The raw value follows in a third column, placed after the label column width and
            // percent column width computed in calculatePopupWidth2.
            String valueText = toDecimal(Float.valueOf(values.get(i).getValue()));
            popupValuePaint.getTextBounds(valueText, 0, valueText.length(), bounds);
            canvas.drawText(valueText, (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset - popupWindowWidth) / 2 + xAxisLabelTextWidth + xLabel2BarOffset + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_BLOCK_SIZE + POPUP_ITEM_INNER_OFFSET * 3 + popupItemWidth + popupPercentWidth, (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20 - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + bounds.height(), popupValuePaint);
        }
    }

    /**
     * 计算弹出窗口的宽高
     */
    private void calculatePopupWidth() {
        List<ProduceTotalTimeBean> values = data.get(touchPosition).getTimes();
        for (int i = 0; i < values.size(); i++) {
            Rect bounds = new Rect();
            String text = timeTypes.get(Integer.valueOf(values.get(i).getStatusType()));
            String percent = values.get(i).getValue();
            popupItemPaint.getTextBounds(text, 0, text.length(), bounds);
            popupWindowWidth += bounds.width();
            popupValuePaint.getTextBounds(percent, 0, percent.length(), bounds);
            popupWindowWidth += bounds.width();
            popupWindowHeight = 2 * bounds.height();
        }
        popupWindowWidth = popupWindowWidth + values.size() * (POPUP_ITEM_BLOCK_SIZE + 2 * POPUP_ITEM_INNER_OFFSET + POPUP_ITEM_TO_ITEM_OFFSET) + POPUP_ITEM_TO_ITEM_OFFSET;
    }

    /**
     * Sizes the popup from fixed sample strings rather than the actual entries, so its width is
     * the same for every row. Only the item height comes from real data, taken from the first
     * value's text bounds.
     */
    private void calculatePopupWidth2() {
        List<ProduceTotalTimeBean> values = data.get(touchPosition).getTimes();
        Rect bounds = new Rect();
        String percent = values.get(0).getValue();
        popupValuePaint.getTextBounds(percent, 0, percent.length(), bounds);
        popupItemHeight = bounds.height();
        // One gap above each entry plus one at the top; e.g. three entries with a 30 px gap and 30
        // px item height give 30*4 + 30*3 = 210.
        popupWindowHeight = (POPUP_ITEM_TO_ITEM_OFFSET) * (values.size() + 1) + popupItemHeight * values.size();
        // Four characters, the longest of the names in timeTypes, so it fixes the label column
        // width.
        String text = "报警停止";
        popupItemPaint.getTextBounds(text, 0, text.length(), bounds);
        popupItemWidth = bounds.width();

        // Samples for the widest percentage and a typical value; longer actual values can run past
        // the box's right edge.
        percent = "100.00%";
        popupValuePaint.getTextBounds(percent, 0, percent.length(), bounds);
        popupPercentWidth = bounds.width();

        percent = "12.34";
        popupValuePaint.getTextBounds(percent, 0, percent.length(), bounds);
        int popupValueWidth = bounds.width();
        // Two outer gaps, the square, three inner gaps, and the label, percent and value columns.
        popupWindowWidth = POPUP_ITEM_TO_ITEM_OFFSET * 2 + popupItemWidth + popupPercentWidth + popupValueWidth + POPUP_ITEM_BLOCK_SIZE + 3 * POPUP_ITEM_INNER_OFFSET;
    }

    /**
     * 将自定义y轴的时间标签写到坐标上，最大值和最小值要写在自定义坐标系y轴的开始和结束的下方
     *
     * @param canvas
     */
    private void drawYLabels(Canvas canvas) {
        Rect bounds = new Rect();
        // The earliest begin time is drawn left-aligned at the chart's left edge, with its
        // baseline half a text height above the view bottom.
        yAxisAndLabelPaint.getTextBounds(minTime, 0, minTime.length(), bounds);
        int height = bounds.height();
        canvas.drawText(minTime, xAxisLabelTextWidth + xLabel2BarOffset, getMeasuredHeight() - height / 2, yAxisAndLabelPaint);

        Rect bounds1 = new Rect();
        yAxisAndLabelPaint.getTextBounds(maxTime, 0, maxTime.length(), bounds1);
        int width = bounds1.width();
        int height1 = bounds1.height();
        // The latest end time is right-aligned against the view's right edge on the same baseline.
        canvas.drawText(maxTime, getMeasuredWidth() - width, getMeasuredHeight() - height1 / 2, yAxisAndLabelPaint);
    }

    /**
     * 绘制x轴所在的坐标
     *
     * @param canvas
     */
    private void drawYAxis(Canvas canvas) {
        // A horizontal line across the chart width, bottomTextHeight above the view bottom,
        // separates the bars from the time labels.
        canvas.drawLine(xAxisLabelTextWidth + xLabel2BarOffset, getMeasuredHeight() - bottomTextHeight, getMeasuredWidth(), getMeasuredHeight() - bottomTextHeight, yAxisAndLabelPaint);
    }

    /**
     * 将每个项目的设备号写到x轴标签上
     *
     * @param canvas
     */
    private void drawXLabels(Canvas canvas) {
        // Truncation must match initCalculate, which sized the label column from these same
        // strings.
        for (int i = 0; i < data.size(); i++) {
            Rect bounds = new Rect();
            String xLabel = data.get(i).getDeviceName();
            // Names longer than four characters become their first four characters plus "...".
            if (xLabel.length() > 4) {
                xLabel = xLabel.substring(0, 4) + "...";
            }
            xLabelPaint.getTextBounds(xLabel, 0, xLabel.length(), bounds);

            int width = bounds.width();
            int height = bounds.height();
            // Right-aligned to the label column edge. The baseline sits (barWidth - height)/2
            // above the row's bottom, which centers the text vertically in the row.
            canvas.drawText(xLabel, xAxisLabelTextWidth - width, barSpace * (i + 1) + barWidth * (i + 1) - (barWidth - height) / 2, xLabelPaint);
        }
    }

    /**
     * 根据数据将柱状图绘制出来
     *
     * @param canvas
     */
    private void drawBar(Canvas canvas) {
        // Row i spans y from barSpace*(i+1) + barWidth*i down barWidth pixels; barWidth is the row
        // thickness along y.
        for (int i = 0; i < data.size(); i++) {
            List<ProduceItemBean> times = data.get(i).getItems();
            // Segments are laid end to end from the chart's left edge, so their positions come
            // only from durations, not from their actual begin times.
            float startPoint = xAxisLabelTextWidth + xLabel2BarOffset;
            for (int j = 0; j < times.size(); j++) {
                float endPoint;
                // Segment fraction of the total range in seconds; e.g. a 2-hour segment in a
                // 10-hour range gives 0.2 of the chart width.
                float percent = (string2TimeStamp(times.get(j).getEndDate()) - string2TimeStamp(times.get(j).getBeginDate())) * 1.0f / time2SecondLength;
                // With a chart width of 500 px, that 0.2 fraction spans 100 px.
                endPoint = percent * (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset) + startPoint;
                Paint tempPaint = grayPaint;
                switch (times.get(j).getStatusType()) {
                    case TYPE_OFFLINE_GRAY:
                        tempPaint = grayPaint;
                        canvas.drawRect(startPoint, barSpace * (i + 1) + barWidth * (i), endPoint, barSpace * (i + 1) + barWidth * (i + 1), tempPaint);
                        break;
                    case TYPE_READY_YELLOW:
                        tempPaint = yellowPaint;
                        canvas.drawRect(startPoint, barSpace * (i + 1) + barWidth * (i), endPoint, barSpace * (i + 1) + barWidth * (i + 1), tempPaint);
                        break;
                    case TYPE_RUNNING_GREEN:
                        tempPaint = greenPaint;
                        canvas.drawRect(startPoint, barSpace * (i + 1) + barWidth * (i), endPoint, barSpace * (i + 1) + barWidth * (i + 1), tempPaint);
                        break;
                    case TYPE_STOP_RED:
                        tempPaint = redPaint;
                        canvas.drawRect(startPoint, barSpace * (i + 1) + barWidth * (i), endPoint, barSpace * (i + 1) + barWidth * (i + 1), tempPaint);
                        break;
                    case TYPE_ALARM_STOP_ORANGE:
                        tempPaint = orangePaint;
                        canvas.drawRect(startPoint, barSpace * (i + 1) + barWidth * (i), endPoint, barSpace * (i + 1) + barWidth * (i + 1), tempPaint);
                        break;
                    // Unknown status codes draw nothing but still advance startPoint, leaving a
                    // blank gap of their duration.
                    default:
                        break;
                }
                // The next segment begins where this one ended.
                startPoint = endPoint;
            }
        }
    }

    /**
     * 一些变量的计算
     */
    private void initCalculate() {

        int projectCount = data.size();

        // The label column width and bottom strip height are computed once for the view's
        // lifetime. setData does not clear this flag, so later lists reuse them.
        if (!hasCalculatedTheXLabels) {
            Rect bounds = new Rect();
            for (int i = 0; i < data.size(); i++) {
                String xLabel = data.get(i).getDeviceName();
                if (xLabel.length() > 4) {
                    xLabel = xLabel.substring(0, 4) + "...";
                }
                xLabelPaint.getTextBounds(xLabel, 0, xLabel.length(), bounds);
                int width = bounds.width();
                // Keeps the widest truncated label; the value only ever grows.
                xAxisLabelTextWidth = xAxisLabelTextWidth >= width ? xAxisLabelTextWidth : width;
            }
            //自定义坐标系y轴下方标签的高度
            yAxisAndLabelPaint.getTextBounds(minTime, 0, minTime.length(), bounds);
            // The bottom strip reserves three times the time label's text height for the baseline
            // and range labels.
            bottomTextHeight = bounds.height() * 3;

            hasCalculatedTheXLabels = true;
        }

        //柱状图的高度
        int barHeight = getMeasuredHeight() - bottomTextHeight;

        //计算条目高度的
        barSpace = barHeight / (projectCount * (1 + bar2SpaceRatio / (1 - bar2SpaceRatio)) + 1);
        // The row layout exactly fills barHeight, with n*(barWidth + barSpace) + barSpace =
        // barHeight, and each bar takes bar2SpaceRatio of its slot. E.g. barHeight 740, three rows
        // and ratio 0.25 give barSpace = 740/5 = 148 and barWidth = (740-148)/3 - 148 ≈ 49.3, and
        // 49.3/197.3 = 0.25.
        barWidth = (barHeight - barSpace) / projectCount - barSpace;

        Log.e("TAG", "bars height = " + barHeight + ", barWidth = " + barWidth + ", barSpace = " + barSpace);
    }

    /**
     * Scans every item of every device for the smallest begin and largest end timestamps, keeping
     * their original strings for the bottom labels. time2SecondLength is their difference in
     * seconds and is drawBar's denominator. The scan needs a non-empty list whose first device has
     * at least one item.
     */
    private void calculateBeginAndEnd() {
        minTime = data.get(0).getItems().get(0).getBeginDate();
        long min = string2TimeStamp(minTime);
        long max = 0;
        for (int i = 0; i < data.size(); i++) {
            List<ProduceItemBean> times = data.get(i).getItems();
            for (int j = 0; j < times.size(); j++) {
                long beget = string2TimeStamp(times.get(j).getBeginDate());
                if (beget < min) {
                    minTime = times.get(j).getBeginDate();
                    min = beget;
                }
                long end = string2TimeStamp(times.get(j).getEndDate());
                if (end > max) {
                    maxTime = times.get(j).getEndDate();
                    max = end;
                }
            }
        }
        Log.e("Time tag", "max" + maxTime + " min" + minTime);
        //用于做每一项的横坐标单位计算
        time2SecondLength = string2TimeStamp(maxTime) - string2TimeStamp(minTime);
    }

    /**
     * 点击事件的响应函数
     * 获取点击的位置，在图表内则响应，弹出窗口的显示
     *
     * @param event 触摸事件类
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are in view space, matching the values used by the draw methods.
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // Selection changes only when a touch is released.
            case MotionEvent.ACTION_UP:
                // Taps over the label column are ignored and leave the previous selection as is.
                if (data != null && x > xAxisLabelTextWidth + xLabel2BarOffset) {
                    for (int i = 0; i < data.size(); i++) {
                        // Row i spans [(barWidth+barSpace)*(i+1) - barWidth,
                        // (barWidth+barSpace)*(i+1)], the same band drawBar fills, so a tap in a
                        // gap matches no row.
                        if (y >= (barWidth + barSpace) * (i + 1) - barWidth && y <= (barWidth + barSpace) * (i + 1)) {
                            touchPosition = i;
                            break;
                        } else {
                            // Set on each miss and overwritten on a hit, so after the loop it
                            // holds the hit row or -1.
                            touchPosition = -1;
                        }
                    }
                    // Clears the old popup size before redrawing.
                    resetPopupWindow();
                    invalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Zeroes the popup size; calculatePopupWidth2 sets both values again on the next draw that has
     * a selection.
     */
    private void resetPopupWindow() {
        popupWindowWidth = 0;
        popupWindowHeight = 0;
    }

    /**
     * Converts using the display density and truncates to whole pixels.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the default time zone and returns whole seconds since the
     * epoch, always a multiple of 60. Returns -1 when parsing fails.
     */
    private long string2TimeStamp(String time) {
        long timeStamp = -1;
        try {
            timeStamp = format.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Always at least one integer digit and exactly two decimals, e.g. 0.5 becomes "0.50" and 75
     * becomes "75.00".
     */
    private String toDecimal(float number) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(number);
    }

    /**
     * Clears any selection, since the old row index may not exist in the new list.
     */
    public void setData(List<ProduceBean> data) {
        this.data = data;
        touchPosition = -1;
        invalidate();
        // invalidate only requests a later redraw, so the time range computed here is ready before
        // the next onDraw reads it.
        calculateBeginAndEnd();
    }
}
