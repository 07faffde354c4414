/*
 * Shows a workshop floor plan as a zoomable bitmap and opens a device detail screen when an
 * element on it is tapped. Each resume asks the canvas presenter for layout data. Its callback
 * stores the element list and canvas bean, then asks the status presenter for device states; that
 * callback draws the elements and their state markers into a bitmap, gives it to the zoom view and
 * computes a starting scale and centre. The zoom view's listener keeps scale and centre current,
 * and the touch listener uses them with the stored view size to map a tap onto canvas coordinates
 * and hit-test elements using the sizes in the shapes map.
 */
package com.veldevel.visualization.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.activity.CommonDetailShowActivity;
import com.veldevel.visualization.bean.CanvasDetailBean;
import com.veldevel.visualization.bean.CommonDetailShowBean;
import com.veldevel.visualization.bean.DeviceShapeBean;
import com.veldevel.visualization.bean.WorkshopCanvasBean;
import com.veldevel.visualization.bean.WorkshopVisualStatusBean;
import com.veldevel.visualization.interfaces.IWorkshopStatusView;
import com.veldevel.visualization.interfaces.IWorkspaceView;
import com.veldevel.visualization.presenter.WorkshopStatusPresenter;
import com.veldevel.visualization.presenter.WorkspaceCanvasPresenter;
import com.veldevel.visualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车间可视化界面
 */
public class WorkshopVisualizationFragment extends Fragment implements IWorkspaceView, IWorkshopStatusView {

    /**
     * Built in onCreateView and used from onResume, so every return to the screen reloads the
     * canvas layout.
     */
    private WorkspaceCanvasPresenter presenter;
    /**
     * Called only after a successful canvas load that has elements; its result triggers the
     * rendering.
     */
    private WorkshopStatusPresenter statusPresenter;
    /**
     * Read from the fragment arguments under "token" and passed to both presenters on every
     * request.
     */
    private String token;
    // 画布信息
    private WorkshopCanvasBean canvas;
    /**
     * Element list from the last successful canvas load that had elements; both the drawing code
     * and the tap handler walk it in order.
     */
    private List<CanvasDetailBean> metaData;
    /**
     * Latest status list; it may be null or empty, in which case elements are drawn with only
     * their default markers and taps show only base info.
     */
    private List<WorkshopVisualStatusBean> status;
    /**
     * Keyed by element class name; the icon drawing, the marker offset and the tap hit-box size
     * all come from this map.
     */
    private final Map<String, DeviceShapeBean> shapes = new HashMap<>();
    /**
     * Read from the "wsId" argument, defaulting to -1 when the key is absent.
     */
    private int workshopId;
    private SubsamplingScaleImageView imageView;
    private LinearLayout noDataText;
    private KProgressHUD progressHUD;
    /**
     * Holds the view size in pixels recorded after each render; the tap mapping uses half of it as
     * the view centre.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Bitmap size reported by the zoom view, used only by calculateOffset.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Current zoom and the canvas point shown at the view centre; calculateOffset seeds them and
     * the state listener updates them on pinch or pan.
     */
    private float scaleValue, centerX, centerY;
    /**
     * Touch-down position, compared with the lift position to tell a tap from a drag.
     */
    private float downX, downY;


    // 设备状态
    // 离线
    private static final int TYPE_OFFLINE = 0;
    // 就绪
    private static final int TYPE_READY = 10;
    // 运行
    private static final int TYPE_RUNNING = 20;
    // 停止
    private static final int TYPE_STOP = 30;
    // 报警停止
    private static final int TYPE_ALARM_STOP = 40;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout, shapes and listeners are set up before the arguments are read; the arguments
        // must be present, and token and workshopId are used first in onResume.
        View view = inflater.inflate(R.layout.fragment_main_page, container, false);
        initView(view);
        initShapes();
        initEvent();
        token = getArguments().getString("token");
        workshopId = getArguments().getInt("wsId", -1);
        progressHUD = ToolUtils.initProgressHUD(getActivity());
        presenter = new WorkspaceCanvasPresenter(getActivity(), this);
        statusPresenter = new WorkshopStatusPresenter(getActivity(), this);
        return view;
    }

    private void initEvent() {
        // Limits zoom to four times the bitmap's native size.
        imageView.setMaxScale(4);
        imageView.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                Log.e("scale", "new scale: " + newScale);
                // Keeps the live zoom so the tap handler can divide screen distances by it.
                scaleValue = newScale;
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
                Log.e("scale", "new center x: " + newCenter.x + ", y: " + newCenter.y);
                // The centre is in bitmap (canvas) coordinates, which lets a tap be converted back
                // into element positions.
                centerX = newCenter.x;
                centerY = newCenter.y;
            }
        });
        // The listener returns false on every path, so the zoom view still receives each event and
        // keeps its own pan and zoom handling.
        imageView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 抬起点
                    float newX = motionEvent.getX();
                    // A lift counts as a tap only if the finger moved at most 20 pixels from the
                    // touch-down point; longer moves are treated as drags and ignored.
                    float newY = motionEvent.getY();
                    // 移动距离超标
                    if (Math.sqrt((newX - downX) * (newX - downX) + (newY - downY) * (newY - downY)) > 20) {
                        return false;
                    }
                    // 触点换算到图片坐标
                    float x = centerX - (viewWidth / 2 - newX) / (scaleValue);
                    // Screen offset from the view centre divided by scale gives a canvas offset.
                    // Example: view 1080 by 1920, scale 0.5, centre (1000, 800), tap at (640, 960)
                    // gives x = 1000 - (540 - 640) / 0.5 = 1200 and y = 800 - (960 - 960) / 0.5 =
                    // 800.
                    float y = centerY - (viewHeight / 2 - newY) / (scaleValue);
                    // The loop does not stop at the first hit, so every element whose box contains
                    // the point starts its own detail screen.
                    for (int i = 0; i < metaData.size(); i++) {
                        CanvasDetailBean canvasDetailBean = metaData.get(i);
                        // An element whose class name has no entry in shapes has no known size
                        // and is skipped, so later elements can still match the tap.
                        if (shapes.get(canvasDetailBean.getElementClassName()) == null) {
                            continue;
                        }
                        // The hit box runs from the element position to position plus the shape
                        // size, with edges included. The drawing offset is not used here.
                        int width = shapes.get(canvasDetailBean.getElementClassName()).getWidth();
                        int height = shapes.get(canvasDetailBean.getElementClassName()).getHeight();
                        if (x >= canvasDetailBean.getPositionX() && x <= canvasDetailBean.getPositionX() + width
                                && y >= canvasDetailBean.getPositionY() && y <= canvasDetailBean.getPositionY() + height) {
                            Intent intent = new Intent();
                            ArrayList<CommonDetailShowBean> tempList = new ArrayList<>();
                            // Identity rows are added only when the element has a non-empty device
                            // code; otherwise the screen starts with the status rows, or is empty.
                            if (canvasDetailBean.getDeviceCode() != null && !canvasDetailBean.getDeviceCode().isEmpty()) {
                                // 基础信息
                                tempList.add(new CommonDetailShowBean("设备编号", canvasDetailBean.getDeviceCode()));
                                tempList.add(new CommonDetailShowBean("设备名称", canvasDetailBean.getDeviceName()));
                                tempList.add(new CommonDetailShowBean("设备型号", canvasDetailBean.getDeviceModel()));
                                tempList.add(new CommonDetailShowBean("设备厂商", canvasDetailBean.getVendor()));
                                tempList.add(new CommonDetailShowBean("系统类型", canvasDetailBean.getOsType()));
                            }
                            List<WorkshopVisualStatusBean> list = status;
                            if (list != null && list.size() > 0) {
                                // 运行信息
                                for (int j = 0; j < status.size(); j++) {
                                    // Status entries are linked to elements by comparing the
                                    // status cncid with the element's device id. Each matching
                                    // entry adds a full block of rows.
                                    if (status.get(j).getCncid().equals(canvasDetailBean.getDeviceId())) {
                                        Log.e("tag", "------cnc id equals deviceId: " + canvasDetailBean.getDeviceId());
                                        WorkshopVisualStatusBean statusBean = status.get(j);
                                        String op;
                                        // Maps the numeric state to its label. Any code outside
                                        // the five constants shows an empty label.
                                        switch (statusBean.getCncstatusinfoCncstatus()) {
                                            case TYPE_READY :
                                                op = "就绪";
                                                break;
                                            case TYPE_OFFLINE :
                                                op = "离线";
                                                break;
                                            case TYPE_ALARM_STOP:
                                                op = "报警停止";
                                                break;
                                            case TYPE_STOP:
                                                op = "停止";
                                                break;
                                            case TYPE_RUNNING :
                                                op = "运行";
                                                break;
                                            default:
                                                op = "";
                                                break;
                                        }
                                        // 运行状态
                                        tempList.add(new CommonDetailShowBean("运行状态", op));
                                        // 设备产能
                                        tempList.add(new CommonDetailShowBean("设备产能", statusBean.getProductionCount()));
                                        // 不合格数量
                                        tempList.add(new CommonDetailShowBean("不合格数量", statusBean.getUnqualifiedProcessCount()));
                                        // 设备节拍
                                        tempList.add(new CommonDetailShowBean("设备节拍", statusBean.getMeter()));
                                        // 运行时间 和 更新时间
                                        tempList.add(new CommonDetailShowBean("运行时间", statusBean.getIntradayRunTime()));
                                        // A zero time shows an empty cell instead of a formatted
                                        // time. The 1000L literal keeps the multiplication in long
                                        // arithmetic.
                                        if (statusBean.getTime() != 0) {
                                            tempList.add(new CommonDetailShowBean("更新时间", ToolUtils.getTime2Second(statusBean.getTime() * 1000L)));
                                        } else {
                                            tempList.add(new CommonDetailShowBean("更新时间", ""));
                                        }
                                        // IP
                                        tempList.add(new CommonDetailShowBean("IP", statusBean.getSysIp()));
                                        // 当前刀号
                                        tempList.add(new CommonDetailShowBean("当前刀号", null2EmptyOther2String(statusBean.getCncstatusinfoTno())));
                                        // 主轴设定转速
                                        tempList.add(new CommonDetailShowBean("主轴设定转速", null2EmptyOther2String(statusBean.getCncstatusinfoSpdlset())));
                                        // 主轴实际转速
                                        tempList.add(new CommonDetailShowBean("主轴实际转速", null2EmptyOther2String(statusBean.getCncstatusinfoSpdlact())));
                                        // 进给率: 设定进给率
                                        tempList.add(new CommonDetailShowBean("设定进给率", null2EmptyOther2String(statusBean.getCncstatusinfoFeedset())));
                                        // 实际进给率
                                        tempList.add(new CommonDetailShowBean("实际进给率", null2EmptyOther2String(statusBean.getCncstatusinfoFeedact())));
                                        // 主轴倍率
                                        tempList.add(new CommonDetailShowBean("主轴倍率", null2EmptyOther2String(statusBean.getCncstatusinfoSpdlovrd())));
                                        // 进给倍率
                                        tempList.add(new CommonDetailShowBean("进给倍率", null2EmptyOther2String(statusBean.getCncstatusinfoFeedovrd())));
                                        // 程序名
                                        tempList.add(new CommonDetailShowBean("程序名", statusBean.getProgramName()));
                                        // 零件数
                                        tempList.add(new CommonDetailShowBean("零件数", null2EmptyOther2String(statusBean.getCncstatusinfoPartact())));
                                        // 零件总数
                                        tempList.add(new CommonDetailShowBean("零件总数", null2EmptyOther2String(statusBean.getCncstatusinfoParttotal())));
                                    }
                                }
                            }
                            // The detail screen receives the row list under "data", the title, and
                            // a flag that right-aligns values.
                            intent.setClass(getActivity(), CommonDetailShowActivity.class);
                            intent.putParcelableArrayListExtra("data", tempList);
                            intent.putExtra("title", "设备详情");
                            intent.putExtra("valueAlignRight", true);
                            startActivity(intent);
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * Turns null into an empty string and any other value into its toString text, so numeric
     * status fields display without "null".
     */
    private String null2EmptyOther2String(Object o) {
        if (o == null) return "";
        return o.toString();
    }

    /**
     * Each resume starts a new load and shows the progress overlay. Both result callbacks dismiss
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The result arrives in resultCanvasDetail, which chains the status request.
        presenter.requestCanvasDetail(token, workshopId, 0);
        if (!progressHUD.isShowing()) {
            progressHUD.show();
        }
    }

    private void initView(View view) {
        // The zoom view and the no-data panel are looked up by these ids, and resultCanvasDetail
        // toggles their visibility.
        imageView = view.findViewById(com.lxj.xpopup.R.id.parentRelative);
        noDataText = view.findViewById(com.lxj.xpopup.R.id.parent_matrix);
    }


    /**
     * Each entry supplies the drawable id, the width and height read by the tap hit test, and the
     * offset added to the marker rows when drawing. All keys end in "_offline", so an element gets
     * a custom icon and a tap size only when its class name matches one of these keys exactly.
     */
    private void initShapes () {
        // 钻床
        shapes.put("drill_offline", new DeviceShapeBean(R.mipmap.icon_user_bg, 78, 74, 0));
        // 磨床
        shapes.put("grind_offline", new DeviceShapeBean(R.mipmap.icon_workshop_tab1_un, 120, 54, 0));
        // 车床
        shapes.put("lathe_offline", new DeviceShapeBean(R.mipmap.icon_workshop_tab1, 86, 72, 0));
        shapes.put("push_offline", new DeviceShapeBean(R.mipmap.icon_workshop_tab2, 94, 74, 1));
        shapes.put("spear_offline", new DeviceShapeBean(R.mipmap.icon_ws_default_device, 94, 74, 34));
        // 焊接设备
        shapes.put("weldMac_offline", new DeviceShapeBean(R.mipmap.icon_workshop_tab2_un, 60, 74, 12));
        // 冲压设备
        shapes.put("press_offline", new DeviceShapeBean(R.mipmap.icon_workshop_tab3_un, 125, 67, 30));
        // 下料设备
        shapes.put("cut_offline", new DeviceShapeBean(R.mipmap.icon_ws_jiagongzhongxin, 68, 78, 6));
        // 热处理设备
        shapes.put("heat_offline", new DeviceShapeBean(R.mipmap.icon_workshop_tab3, 44, 80, 4));
        shapes.put("centre_offline", new DeviceShapeBean(R.mipmap.icon_unpass, 74, 72, 9));
        shapes.put("normal_offline", new DeviceShapeBean(R.mipmap.icon_user_head, 114, 66, 5));
    }

    /**
     * Returns null when the fragment is detached, and resultWorkshopStatus then skips rendering.
     * The bitmap matches the canvas size, so element positions map one to one onto pixels.
     */
    private Bitmap saveAsBitmap(List<CanvasDetailBean> metaData,  WorkshopCanvasBean canvas) {
        if (getActivity() == null) {
            return null;
        }
        // 1.创建空位图
        Bitmap bitmap = Bitmap.createBitmap(canvas.getCanvasWidth(), canvas.getCanvasHeight(), Bitmap.Config.ARGB_8888);
        // 2.创建的空位图添加画布
        Canvas c = new Canvas(bitmap);
        // 3.有背景图时先加载背景图再绘制设备
        if (canvas.getBackgroundImage() != null && !canvas.getBackgroundImage().isEmpty()) {
            // With a background, Glide loads it asynchronously. The bitmap is returned still
            // blank, and the callback later draws the background at the origin, draws the elements
            // over it and invalidates the zoom view so the new pixels appear.
            Glide.with(getActivity())
                .asBitmap() //必须
                .load(canvas.getBackgroundImage()) //图片地址
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        c.drawBitmap(resource,0,0,null);
                        drawElementAndStatus(c, metaData);
                        imageView.invalidate();
                    }
                });
        } else {
            // 无背景图
            drawElementAndStatus(c, metaData);
        }
        // Without a background, the elements are already drawn when this returns.
        return bitmap;
    }

    /**
     * Draws in two passes. The first pass draws every element's icon at its position and three
     * default markers stacked above it. The second pass redraws those slots, for elements with a
     * matching status, with bitmaps chosen by state. The four marker bitmaps are recycled at the
     * end of both return paths.
     */
    private void drawElementAndStatus(Canvas canvas, List<CanvasDetailBean> metaData) {
        if (getActivity() == null || getActivity().getResources() == null) return;
        // The four marker bitmaps are decoded once per render and shared by all elements.
        Bitmap arrow = BitmapFactory.decodeResource( getActivity().getResources(), R.mipmap.icon_chart_8);
        Bitmap remove = BitmapFactory.decodeResource( getActivity().getResources(), R.mipmap.icon_delete_image);
        Bitmap normal = BitmapFactory.decodeResource( getActivity().getResources(), R.mipmap.icon_chart_9);
        Bitmap more = BitmapFactory.decodeResource( getActivity().getResources(), R.mipmap.icon_check_more);
        for (int i = 0; i < metaData.size(); i++) {
            CanvasDetailBean canvasDetailBean = metaData.get(i);
            // The offset moves the three marker rows down by a per-shape amount.
            int offset;
            int id;
            if (canvasDetailBean.getElementClassName() == null
                    || shapes.get(canvasDetailBean.getElementClassName()) == null
                    || shapes.get(canvasDetailBean.getElementClassName()).getMipmapId() == null) {
                // A missing class name, an unknown class name or a shape without a drawable falls
                // back to a default icon with zero offset.
                id = R.mipmap.icon_true;
                offset = 0;
            } else {
                id = shapes.get(canvasDetailBean.getElementClassName()).getMipmapId();
                offset = shapes.get(canvasDetailBean.getElementClassName()).getOffset();
            }
            Bitmap icon = BitmapFactory.decodeResource( getResources(), id );
            canvas.drawBitmap(icon, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY(), null);
            // Each icon is decoded, drawn and recycled right away, so only one element icon is
            // held at a time.
            icon.recycle();
            // Marker slots sit 9, 18 and 27 pixels above the element plus offset. Example: y = 200
            // and offset 9 put them at 200, 191 and 182.
            canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 9 + offset, null);
            canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 18 + offset, null);
            canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 27 + offset, null);
        }
        // Status markers are drawn only when a status list exists; otherwise the defaults from the
        // first pass remain.
        if (status != null && status.size() > 0) {
            for (int i = 0; i < metaData.size(); i++) {
                for (int j = 0; j < status.size(); j++) {
                    // Elements with no device id cannot match any status and are skipped.
                    if (metaData.get(i).getDeviceId() == null) {
                        continue;
                    }
                    if (metaData.get(i).getDeviceId().equals(status.get(j).getCncid())) {
                        CanvasDetailBean canvasDetailBean = metaData.get(i);
                        // Like the first pass, an unknown class name falls back to zero offset.
                        int offset = shapes.get(canvasDetailBean.getElementClassName()) == null
                                ? 0 : shapes.get(canvasDetailBean.getElementClassName()).getOffset();
                        // Ready swaps the middle slot, stop and alarm stop swap the top slot, and
                        // running swaps the bottom slot. Offline and unknown codes redraw the
                        // default markers.
                        switch (status.get(j).getCncstatusinfoCncstatus()) {
                            case TYPE_READY :
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(remove, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 27 + offset, null);
                                break;
                            case TYPE_OFFLINE :
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 27 + offset, null);
                                break;
                            case TYPE_ALARM_STOP:
                            case TYPE_STOP:
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(more, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 27 + offset, null);
                                break;
                            case TYPE_RUNNING :
                                canvas.drawBitmap(normal, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 27 + offset, null);
                                break;
                            default:
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(arrow, canvasDetailBean.getPositionX(), canvasDetailBean.getPositionY() - 27 + offset, null);
                                break;
                        }
                    }
                }
            }
            // This branch recycles the shared markers and returns early, so the recycle calls
            // below run only when there was no status.
            arrow.recycle();
            remove.recycle();
            normal.recycle();
            more.recycle();
            return;
        }
        arrow.recycle();
        remove.recycle();
        normal.recycle();
        more.recycle();
    }

    @Override
    public void resultWorkspaceCanvas(boolean b, List<WorkshopCanvasBean> list, String s) {

    }

    /**
     * The code argument is not read. On failure the previous element list and canvas remain, and
     * only a toast is shown.
     */
    @Override
    public void resultCanvasDetail(boolean success, List<CanvasDetailBean> list, WorkshopCanvasBean canvasBean, String message, int code) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        if (success) {
            // An empty element list or a missing canvas counts as no data, so the zoom view is
            // hidden and no status request is made.
            if (list != null && list.size() > 0 && canvasBean != null) {
                metaData = list;
                canvas = canvasBean;
                imageView.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
                // 获取状态
                statusPresenter.requestWorkshopStatus(token, workshopId);
            } else {
                imageView.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Renders even when the status request fails, using whatever list arrives, possibly null.
     * metaData and canvas must already hold values from resultCanvasDetail.
     */
    @Override
    public void resultWorkshopStatus(boolean success, String message, List<WorkshopVisualStatusBean> list) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        // 渲染画布图形
        status = list;
        Bitmap bitmap = saveAsBitmap(metaData, canvas);
        if (bitmap == null) return;
        // The view size is read right after the image is set, and the image size is read from the
        // zoom view's source dimensions.
        imageView.setImage(ImageSource.bitmap(bitmap));
        int imageHeight = imageView.getSHeight();
        int imageWidth = imageView.getSWidth();
        int viewHeight = imageView.getHeight();
        int viewWidth = imageView.getWidth();
        Log.e("scale", "loaded height and width: " + imageHeight + ", " + imageWidth + ", "
                + "init height and width: " + viewHeight + ", " + viewWidth);


        // The locals above hide the fields, so these copies are what the tap mapping and
        // calculateOffset later read.
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        calculateOffset();
    }

    /**
     * Picks the scale at which the whole bitmap fits the view and centres on the bitmap midpoint.
     * When view and image aspect ratios are exactly equal, it returns early and scale and centre
     * keep their earlier values.
     */
    private void calculateOffset() {
        float viewScale = viewWidth * 1.0f / viewHeight;
        float imageScale = imageWidth * 1.0f / imageHeight;
        if (viewScale == imageScale) return;
        // A wider image fits by width. Example: view 1080 by 1920 (ratio 0.5625) and image 2000 by
        // 1000 (ratio 2.0) give a scale of 1080 / 2000 = 0.54 and a centre of (1000, 500).
        if (viewScale < imageScale) {
            scaleValue = viewWidth * 1.0f / imageWidth;
        } else {
            scaleValue = viewHeight * 1.0f / imageHeight;
        }
        Log.e("scale", "initScale: " + scaleValue);
        // Integer halves are stored as floats, so odd sizes lose half a pixel.
        centerX = imageWidth / 2;
        centerY = imageHeight / 2;
    }
}
