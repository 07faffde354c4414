/*
 * Draws one horizontal timeline bar per device, stacked top to bottom, with each bar split into
 * colored segments sized by each status interval's share of one common time span. That span runs
 * from the earliest begin time to the latest end time across all devices. setData stores the list,
 * computes that span and its two end times, and schedules a redraw. onDraw derives the bar pitch
 * from the view height, then paints the bars, the truncated device names on the left, a baseline,
 * and the two end times beneath it. Lifting a finger on a bar stores its row in touchPosition, and
 * the next draw overlays a translucent box above that bar listing each status with its percentage
 * share and raw value.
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

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiBlockBarView extends View {
    private List<ProduceBean> data;
    private int bottomTextHeight;
    /**
     * Status codes shared by bar segments and popup rows; each code selects one fill paint and,
     * through timeTypes, one popup label.
     */
    public static final int TYPE_OFFLINE_GRAY = 0;
    public static final int TYPE_READY_YELLOW = 10;
    public static final int TYPE_RUNNING_GREEN = 20;
    public static final int TYPE_STOP_RED = 30;
    public static final int TYPE_ALARM_STOP_ORANGE = 40;

    /**
     * Labels shown in the popup beside each color block, keyed by the status codes above.
     */
    private final Map<Integer, String> timeTypes = new HashMap<>();

    /**
     * Gap between the name column and the bar area; these dp sizes are converted once per
     * instance, truncated to whole pixels by dp2px.
     */
    private final int xLabel2BarOffset = dp2px(8);
    private final int POPUP_ITEM_TO_ITEM_OFFSET = dp2px(10);
    private final int POPUP_ITEM_INNER_OFFSET = dp2px(6);
    private final int POPUP_ITEM_BLOCK_SIZE = dp2px(10);

    /**
     * Index into data of the bar last tapped, or -1 when no popup should be drawn; setData resets
     * it, and so does a tap right of the names that hits no bar.
     */
    private int touchPosition = -1;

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

    private static final float DEFAULT_BAR_SPACE_RATIO = 0.25f;
    private float bar2SpaceRatio;   // 条形，空白条形比例
    private float barSpace;
    private float barWidth;

    /**
     * Guards the one-time measurement in initCalculate; it is set once and not cleared here, so
     * the label width and bottom strip come from the first data drawn.
     */
    private boolean hasCalculatedTheXLabels;

    /**
     * Pixel width of the widest truncated device name; bars, baseline and popup all start this far
     * plus xLabel2BarOffset from the left edge.
     */
    private int xAxisLabelTextWidth;
    /**
     * Seconds from the earliest begin to the latest end over all items; it is the denominator that
     * turns an interval's duration into a fraction of the bar area width.
     */
    private long time2SecondLength;

    private String minTime = "";
    private String maxTime = "";

    private final SimpleDateFormat format;

    private float popupWindowWidth;
    private float popupWindowHeight;

    private int popupPercentWidth;
    private int popupItemWidth;
    private int popupItemHeight;

    public MultiBlockBarView(Context context) {
        this(context, null);
    }

    public MultiBlockBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiBlockBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Index 0 of the styleable array is read as the fraction of each row's pitch that the bar
        // fills, defaulting to 0.25; initCalculate shows how it splits the height.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiBlockBarView, defStyleAttr, 0);
        bar2SpaceRatio = typedArray.getFloat(0, DEFAULT_BAR_SPACE_RATIO);
        typedArray.recycle();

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
        popupBackgroundPaint.setStyle(Paint.Style.FILL);
        popupBackgroundPaint.setAntiAlias(true);
        popupBackgroundPaint.setDither(true);
        popupBackgroundPaint.setColor(getResources().getColor(R.color.colorBlack666));
        // Alpha 125 of 255 leaves the popup roughly half transparent, so the bars show through it.
        popupBackgroundPaint.setAlpha(125);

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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setData supplies a list, only a loading message is drawn, centered using its
        // measured bounds.
        if (data != null) {
            initCalculate();
            drawBar(canvas);
            drawXLabels(canvas);
            drawYAxis(canvas);
            drawYLabels(canvas);

            // The popup is drawn last so it is painted over the bars and labels.
            if (touchPosition >= 0) {
                drawPopupWindow(canvas);
            }
        } else {
            Rect rect = new Rect();
            grayPaint.getTextBounds("数据加载中...", 0, "数据加载中...".length(), rect);
            canvas.drawText("数据加载中...", (getMeasuredWidth() - rect.width()) / 2,
                    (getMeasuredHeight() - rect.height()) / 2, grayPaint);
        }
    }

    /**
     * Bar geometry is recomputed on every draw because it depends on the measured height, while
     * the label width and bottom strip are measured only once.
     */
    private void initCalculate() {
        int length = data.size();
        if (!hasCalculatedTheXLabels) {
            Rect rect = new Rect();
            for (int i = 0; i < data.size(); i++) {
                String text = data.get(i).getDeviceName();
                // Names longer than four characters are cut to four plus an ellipsis, the same
                // rule drawXLabels applies, so the measured width matches the drawn text.
                if (text.length() > 4) text = text.substring(0, 4) + "...";
                xLabelPaint.getTextBounds(text, 0, text.length(), rect);
                int textLength = rect.width();
                xAxisLabelTextWidth = xAxisLabelTextWidth < textLength ? textLength : xAxisLabelTextWidth;
            }

            yAxisAndLabelPaint.getTextBounds(minTime, 0, minTime.length(), rect);
            // Three times the end-time text height reserves a strip below the bars for the
            // baseline and the time labels.
            bottomTextHeight = rect.height() * 3;   // 给上下各加点空间

            hasCalculatedTheXLabels = true;
        }

        int barsHeight = getMeasuredHeight() - bottomTextHeight;
        // With n bars, height H and ratio r, the term 1 + r/(1-r) equals 1/(1-r), so the gap is
        // H/(n/(1-r)+1) and each bar fills fraction r of its pitch barWidth+barSpace. For example,
        // H=500, r=0.25 and n=3 give barSpace 500/5 = 100 and barWidth 400/3 - 100 ≈ 33.3. Three
        // pitches of 133.3 plus one final gap then fill exactly 500.
        barSpace = barsHeight / ((1f + bar2SpaceRatio / (1 - bar2SpaceRatio)) * length + 1);
        barWidth = (barsHeight - barSpace) / length - barSpace;

        Log.e("TAG", "bars height = " + barsHeight + ", barWidth = " + barWidth + ", barSpace = " + barSpace);
    }

    /**
     * The popup's bottom sits 20px above the tapped bar's top, (touchPosition+1)*pitch - barWidth,
     * and the popup is centered over the bar area. A 30px-wide triangle fills that 20px gap and
     * points down at the bar.
     */
    private void drawPopupWindow(Canvas canvas) {
        calculatePopupWidth2();
        int bars_width = getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset;
        int xAxis_start_x = xAxisLabelTextWidth + xLabel2BarOffset;
        canvas.drawRect(xAxis_start_x + (bars_width - popupWindowWidth) / 2,
                (touchPosition + 1) * (barWidth + barSpace) - barWidth - popupWindowHeight - 20f,
                xAxis_start_x + (bars_width - popupWindowWidth) / 2 + popupWindowWidth,
                (touchPosition + 1) * (barWidth + barSpace) - barWidth - 20f, popupBackgroundPaint);

        Path path = new Path();
        path.moveTo(xAxis_start_x + bars_width / 2 - 15, (touchPosition + 1) * (barWidth + barSpace) - barWidth - 20f);
        path.lineTo(xAxis_start_x + bars_width / 2 + 15, (touchPosition + 1) * (barWidth + barSpace) - barWidth - 20f);
        path.lineTo(xAxis_start_x + bars_width / 2, (touchPosition + 1) * (barWidth + barSpace) - barWidth);
        canvas.drawPath(path, popupBackgroundPaint);

        List<ProduceTotalTimeBean> timeLimits = data.get(touchPosition).getTimes();

        Paint itemValuePaint = grayPaint;
        float totalValue = 0f;
        // Percentages are shares of this sum over all entries of the tapped row; each value string
        // must parse as a float, or Float.valueOf throws.
        for (int i = 0; i < timeLimits.size(); i++) {
            totalValue += Float.valueOf(timeLimits.get(i).getValue());
        }
        for (int i = 0; i < timeLimits.size(); i++) {
            switch (Integer.valueOf(timeLimits.get(i).getStatusType())) {
                case TYPE_OFFLINE_GRAY:
                    itemValuePaint = grayPaint;
                    break;
                case TYPE_READY_YELLOW:
                    itemValuePaint = yellowPaint;
                    break;
                case TYPE_RUNNING_GREEN:
                    itemValuePaint = greenPaint;
                    break;
                case TYPE_STOP_RED:
                    itemValuePaint = redPaint;
                    break;
                case TYPE_ALARM_STOP_ORANGE:
                    itemValuePaint = orangePaint;
                    break;
            }

            // Row i's top lies (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight)*(i+1) above the popup
            // bottom, so the first entry is drawn lowest and later entries stack upward. Each row
            // starts with a square color block inset by the left padding.
            canvas.drawRect(xAxis_start_x + (bars_width - popupWindowWidth) / 2 + POPUP_ITEM_TO_ITEM_OFFSET,
                    (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20f - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1),
                    xAxis_start_x + (bars_width - popupWindowWidth) / 2 + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_BLOCK_SIZE,
                    (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20f - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + POPUP_ITEM_BLOCK_SIZE,
                    itemValuePaint);

            Rect rect = new Rect();
            String itemLabel = timeTypes.get(Integer.valueOf(timeLimits.get(i).getStatusType()));
            popupItemPaint.getTextBounds(itemLabel, 0, itemLabel.length(), rect);

            // Adding (popupItemHeight - textHeight)/2 + textHeight to the row top puts the label's
            // baseline so the text is centered in the row height.
            canvas.drawText(itemLabel, xAxis_start_x + (bars_width - popupWindowWidth) / 2 + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_INNER_OFFSET + POPUP_ITEM_BLOCK_SIZE,
                    (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20f - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + (popupItemHeight - rect.height()) / 2 + rect.height(),
                    popupItemPaint);

            // For example, values 30, 10 and 20 sum to 60, so the first row shows 50.00%.
            String valuePercent = toDecimal(Float.valueOf(timeLimits.get(i).getValue()) / totalValue * 100) + "%";
            popupValuePaint.getTextBounds(valuePercent, 0, valuePercent.length(), rect);
            // Columns run left to right as block, label, percent and value, each separated by
            // POPUP_ITEM_INNER_OFFSET. Their offsets use the fixed widths from
            // calculatePopupWidth2, so the columns line up across rows whatever the text.
            canvas.drawText(valuePercent, xAxis_start_x + (bars_width - popupWindowWidth) / 2 + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_INNER_OFFSET * 2 + POPUP_ITEM_BLOCK_SIZE + popupItemWidth,
                    (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20f - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + rect.height(),
                    popupValuePaint);

            String value = toDecimal(Float.valueOf(timeLimits.get(i).getValue()));
            popupValuePaint.getTextBounds(value, 0, value.length(), rect);
            canvas.drawText(value, xAxis_start_x + (bars_width - popupWindowWidth) / 2 + POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_INNER_OFFSET * 3 + POPUP_ITEM_BLOCK_SIZE + popupItemWidth + popupPercentWidth,
                    (barWidth + barSpace) * (touchPosition + 1) - barWidth - 20f - (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * (i + 1) + rect.height(),
                    popupValuePaint);
        }
    }

    /**
     * Adds the measured widths of each row's label and raw value text, plus fixed paddings per
     * row, onto popupWindowWidth, so it depends on resetPopupWindow having zeroed it first. The
     * height is set to twice the last measured value text height.
     */
    private void calculatePopupWidth() {
        List<ProduceTotalTimeBean> timeLimits = data.get(touchPosition).getTimes();

        for (int i = 0; i < timeLimits.size(); i++) {
            Rect rect = new Rect();
            String typeText = timeTypes.get(Integer.valueOf(timeLimits.get(i).getStatusType()));
            String textValue = timeLimits.get(i).getValue();

            popupItemPaint.getTextBounds(typeText, 0, typeText.length(), rect);
            popupWindowWidth += rect.width();
            popupValuePaint.getTextBounds(textValue, 0, textValue.length(), rect);
            popupWindowWidth += rect.width();

            popupWindowHeight = rect.height() * 2;
        }
        popupWindowWidth += (POPUP_ITEM_TO_ITEM_OFFSET + POPUP_ITEM_INNER_OFFSET * 2 + POPUP_ITEM_BLOCK_SIZE) * timeLimits.size() + POPUP_ITEM_TO_ITEM_OFFSET;
    }

    /**
     * Sizes the popup from fixed sample strings (the four-character label, a full percentage and a
     * two-decimal value), so its width does not depend on the tapped row's numbers. It reads entry
     * 0, so the row needs at least one time entry.
     */
    private void calculatePopupWidth2() {
        List<ProduceTotalTimeBean> timeLimits = data.get(touchPosition).getTimes();
        Rect rect = new Rect();

        String textValue = timeLimits.get(0).getValue();
        popupValuePaint.getTextBounds(textValue, 0, textValue.length(), rect);
        popupItemHeight = rect.height();
        // The height holds one row height plus one gap per entry, plus one extra gap at the top,
        // matching how drawPopupWindow steps rows upward. For example, 3 entries with a 10px gap
        // and 12px text give 3*22 + 10 = 76px.
        popupWindowHeight = (POPUP_ITEM_TO_ITEM_OFFSET + popupItemHeight) * timeLimits.size() + POPUP_ITEM_TO_ITEM_OFFSET;

        popupItemPaint.getTextBounds("报警停止", 0, 4, rect);
        popupItemWidth = rect.width();

        popupValuePaint.getTextBounds("100.00%", 0, 7, rect);
        popupPercentWidth = rect.width();

        popupValuePaint.getTextBounds("12.34", 0, 5, rect);

        // The width is left and right padding, the block, three inner gaps, and the label, percent
        // and value columns: the same terms drawPopupWindow adds to place each column.
        popupWindowWidth = POPUP_ITEM_TO_ITEM_OFFSET * 2 + popupItemWidth + popupPercentWidth + rect.width() + POPUP_ITEM_BLOCK_SIZE + POPUP_ITEM_INNER_OFFSET * 3;
    }

    private void drawYLabels(Canvas canvas) {
        Rect rect = new Rect();
        yAxisAndLabelPaint.getTextBounds(minTime, 0, minTime.length(), rect);
        int minHeight = rect.height();
        // The earliest time starts at the bar area's left edge, and the latest is right-aligned to
        // the view edge. Both baselines sit half a text height above the bottom, inside the strip
        // reserved by bottomTextHeight.
        canvas.drawText(minTime, xAxisLabelTextWidth + xLabel2BarOffset, getMeasuredHeight() - minHeight / 2, yAxisAndLabelPaint);

        Rect rect1 = new Rect();
        yAxisAndLabelPaint.getTextBounds(maxTime, 0, maxTime.length(), rect1);
        int maxWidth = rect1.width();
        int maxHeight = rect1.height();
        canvas.drawText(maxTime, getMeasuredWidth() - maxWidth, getMeasuredHeight() - maxHeight / 2, yAxisAndLabelPaint);
    }

    private void drawYAxis(Canvas canvas) {
        // Draws a horizontal baseline along the top of the bottom strip, from the bar area's left
        // edge to the right edge of the view.
        canvas.drawLine(xAxisLabelTextWidth + xLabel2BarOffset, getMeasuredHeight() - bottomTextHeight, getMeasuredWidth(), getMeasuredHeight() - bottomTextHeight, yAxisAndLabelPaint);
    }

    private void drawXLabels(Canvas canvas) {
        for (int i = 0; i < data.size(); i++) {
            Rect labelTextRect = new Rect();
            String labelText = data.get(i).getDeviceName();
            if (labelText.length() > 4) labelText = labelText.substring(0, 4) + "...";
            xLabelPaint.getTextBounds(labelText, 0, labelText.length(), labelTextRect);
            int labelTextWidth = labelTextRect.width();
            int labelTextHeight = labelTextRect.height();
            // Names are right-aligned against xAxisLabelTextWidth. The baseline is bar i's bottom,
            // (i+1)*pitch, raised by (barWidth - textHeight)/2, which centers the text vertically
            // on the bar.
            canvas.drawText(labelText, xAxisLabelTextWidth - labelTextWidth, (barSpace + barWidth) * (i + 1) - (barWidth - labelTextHeight) / 2, xLabelPaint);
        }
    }

    private void drawBar(Canvas canvas) {
        for (int i = 0; i < data.size(); i++) {
            List<ProduceItemBean> timeInTerval = data.get(i).getItems();

            // A row's segments are laid end to end from the bar area's left edge in list order, so
            // each one's x is the sum of the durations before it, not its own begin time measured
            // from minTime.
            float left = xAxisLabelTextWidth + xLabel2BarOffset;
            float right;
            for (int j = 0; j < timeInTerval.size(); j++) {
                float itemLength = string2TimeStamp(timeInTerval.get(j).getEndDate()) - string2TimeStamp(timeInTerval.get(j).getBeginDate());
                float occupyRatio = 1f * itemLength / time2SecondLength;
                // For example, a 900-second interval in a 3600-second span over a 600px bar area
                // gives a ratio of 0.25 and a 150px segment.
                float barLength = occupyRatio * (getMeasuredWidth() - xAxisLabelTextWidth - xLabel2BarOffset);
                right = left + barLength;

                // Row i spans y from i*barWidth + (i+1)*barSpace, downward by barWidth. A status
                // code outside the five constants draws nothing, yet still advances left for the
                // next segment.
                switch (timeInTerval.get(j).getStatusType()) {
                    case TYPE_OFFLINE_GRAY:
                        canvas.drawRect(left, i * barWidth + barSpace * (i + 1), right, i * barWidth + barSpace * (i + 1) + barWidth, grayPaint);
                        break;
                    case TYPE_READY_YELLOW:
                        canvas.drawRect(left, i * barWidth + barSpace * (i + 1), right, i * barWidth + barSpace * (i + 1) + barWidth, yellowPaint);
                        break;
                    case TYPE_RUNNING_GREEN:
                        canvas.drawRect(left, i * barWidth + barSpace * (i + 1), right, i * barWidth + barSpace * (i + 1) + barWidth, greenPaint);
                        break;
                    case TYPE_STOP_RED:
                        canvas.drawRect(left, i * barWidth + barSpace * (i + 1), right, i * barWidth + barSpace * (i + 1) + barWidth, redPaint);
                        break;
                    case TYPE_ALARM_STOP_ORANGE:
                        canvas.drawRect(left, i * barWidth + barSpace * (i + 1), right, i * barWidth + barSpace * (i + 1) + barWidth, orangePaint);
                        break;
                }

                left = left + barLength;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // Only ACTION_UP is acted on, and only right of the name column; taps on the names leave
        // the popup state unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (data != null && touchX > xAxisLabelTextWidth + xLabel2BarOffset) {
                for (int i = 0; i < data.size(); i++) {
                    // The band checked is exactly bar i's vertical extent, so the gaps between
                    // bars select nothing. The loop stops at the first hit, and missing every row
                    // leaves -1.
                    if (touchY >= (i + 1) * (barWidth + barSpace) - barWidth && touchY <= (i + 1) * (barWidth + barSpace)) {
                        touchPosition = i;
                        break;
                    } else {
                        touchPosition = -1;
                    }
                }
                // The popup sizes are cleared so they are recomputed for the new row at the next
                // draw.
                resetPopupWindow();
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    private void resetPopupWindow() {
        popupWindowWidth = 0f;
        popupWindowHeight = 0f;
    }

    /**
     * The result is truncated to whole pixels; for example, 10dp at density 2.625 gives 26.25,
     * stored as 26.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Any open popup is closed. invalidate only schedules a later draw, so when this is called on
     * the UI thread, calculateBeginAndEnd still finishes before the next onDraw.
     */
    public void setData(List<ProduceBean> data) {
        this.data = data;
        touchPosition = -1;

        invalidate();

        calculateBeginAndEnd();
    }

    private void calculateBeginAndEnd() {
        // The earliest begin is seeded from the first item of the first device, and the latest end
        // from 0, so the list and that device's items must be non-empty. Dates are compared as
        // parsed seconds, not as strings.
        minTime = data.get(0).getItems().get(0).getBeginDate();

        long minTimeStamp = string2TimeStamp(minTime);
        long maxTimeStamp = 0;
        for (int i = 0; i < data.size(); i++) {
            List<ProduceItemBean> subItems = data.get(i).getItems();
            for (int j = 0; j < subItems.size(); j++) {
                long beginSecond = string2TimeStamp(subItems.get(j).getBeginDate());
                if (beginSecond < minTimeStamp) {
                    minTime = subItems.get(j).getBeginDate();
                    minTimeStamp = beginSecond;
                }
                long endSecond = string2TimeStamp(subItems.get(j).getEndDate());
                if (endSecond > maxTimeStamp) {
                    maxTime = subItems.get(j).getEndDate();
                    maxTimeStamp = endSecond;
                }
            }
        }

        Log.e("Time tag", "max" + maxTime + " min" + minTime);
        time2SecondLength = string2TimeStamp(maxTime) - string2TimeStamp(minTime);
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm" pattern in the default time zone and returns whole seconds
     * since the epoch, so the resolution is one minute. On a ParseException it prints the stack
     * trace and returns -1.
     */
    private long string2TimeStamp(String formatString) {
        long timeStamp = -1;
        try {
            timeStamp = format.parse(formatString).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Always gives two decimals with at least one integer digit; for example, 5 becomes "5.00" and
     * 33.333 becomes "33.33".
     */
    private String toDecimal(float value) {
        DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(value);
    }
}
