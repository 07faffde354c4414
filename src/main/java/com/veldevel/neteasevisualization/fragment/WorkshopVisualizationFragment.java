/*
 * Shows a workshop floor plan as a zoomable image with a stack of status lamps above each device,
 * and opens a detail screen when a device is tapped. Each resume asks the canvas presenter for the
 * layout. Its callback stores the element list and canvas, then asks the status presenter for live
 * machine states, and that callback renders everything into one bitmap. Drawing and hit testing
 * share the shapes table, the element list and the status list. The image view's state listener
 * keeps the current scale and center, which the tap handler needs to turn screen coordinates into
 * canvas coordinates.
 */
package com.veldevel.neteasevisualization.fragment;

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
import com.veldevel.neteasevisualization.activity.CommonDetailShowActivity;
import com.veldevel.neteasevisualization.bean.CanvasDetailBean;
import com.veldevel.neteasevisualization.bean.CommonDetailShowBean;
import com.veldevel.neteasevisualization.bean.DeviceShapeBean;
import com.veldevel.neteasevisualization.bean.WorkshopCanvasBean;
import com.veldevel.neteasevisualization.bean.WorkshopVisualStatusBean;
import com.veldevel.neteasevisualization.interfaces.IWorkshopStatusView;
import com.veldevel.neteasevisualization.interfaces.IWorkspaceView;
import com.veldevel.neteasevisualization.presenter.WorkshopStatusPresenter;
import com.veldevel.neteasevisualization.presenter.WorkspaceCanvasPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkshopVisualizationFragment extends Fragment implements IWorkspaceView, IWorkshopStatusView {

    /**
     * Loads the canvas layout; its answer arrives in resultCanvasDetail.
     */
    private WorkspaceCanvasPresenter presenter;

    /**
     * Shown instead of the image when the canvas callback succeeds but has no elements or no
     * canvas.
     */
    private LinearLayout noDataText;
    private KProgressHUD progressHUD;
    private SubsamplingScaleImageView imageView;
    /**
     * Supplies the bitmap size and background; set together with metaData, and only on a non-empty
     * successful load.
     */
    private WorkshopCanvasBean canvas;
    /**
     * Elements placed on the canvas, in canvas pixel coordinates; null until the first non-empty
     * successful load.
     */
    private List<CanvasDetailBean> metaData;
    /**
     * Read from the fragment arguments and sent with every request; workshopId falls back to -1
     * when "wsId" is absent.
     */
    private String token;
    private int workshopId;

    /**
     * centerX, centerY and scaleValue give the canvas point at the middle of the view and the
     * current zoom. The state listener keeps them current, calculateOffset seeds them, and the tap
     * handler needs all three to map a touch back onto the canvas.
     */
    private float centerX = 0f;
    private float centerY = 0f;
    private float scaleValue;
    /**
     * Where the current gesture began, in view pixels, so ACTION_UP can tell a tap from a drag.
     */
    private float downX = 0f;
    private float downY = 0f;
    /**
     * View and source sizes captured after the bitmap is set; the view sizes enter the tap
     * mapping, and all four decide the starting scale.
     */
    private int viewHeight;
    private int viewWidth;
    private int imageHeight;
    private int imageWidth;
    /**
     * Latest live states, matched to elements by comparing each entry's cncid with an element's
     * deviceId; null until the first status callback.
     */
    private List<WorkshopVisualStatusBean> status;
    private WorkshopStatusPresenter statusPresenter;

    /**
     * Machine status codes that pick the lamp colour and the label on the detail screen; any other
     * code gets all-gray lamps and an empty label.
     */
    private static final int TYPE_OFFLINE = 0;
    private static final int TYPE_READY = 10;
    private static final int TYPE_RUNNING = 20;
    private static final int TYPE_STOP = 30;
    private static final int TYPE_ALARM_STOP = 40;
    /**
     * Keyed by element class name; each entry gives the icon, the hit-box width and height in
     * canvas pixels, and the lamp offset. Filled once in onCreateView.
     */
    private final Map<String, DeviceShapeBean> shapes = new HashMap<>();

    public WorkshopVisualizationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_process_view, container, false);

        // initView must run before initEvent, which attaches listeners to the image view that
        // initView finds.
        initView(view);

        initShapes();

        initEvent();

        // getArguments() is dereferenced directly, so the fragment has to be created with a bundle
        // holding "token" and, optionally, "wsId".
        this.token = getArguments().getString("token");
        this.workshopId = getArguments().getInt("wsId", -1);

        // Shown in onResume and dismissed by whichever result callback arrives.
        progressHUD = ToolUtils.initProgressHUD(getActivity());
        // Both presenters report back through this fragment's IWorkspaceView and
        // IWorkshopStatusView callbacks.
        presenter = new WorkspaceCanvasPresenter(getActivity(), this);
        statusPresenter = new WorkshopStatusPresenter(getActivity(), this);

        return view;
    }

    private void initEvent() {
        imageView.setMaxScale(4f); //最大缩放倍数

        imageView.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                //放大倍数
                Log.e("scale", "new scale: " + newScale);
                // Saved for the tap handler: one canvas pixel covers scaleValue view pixels.
                scaleValue=newScale;
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
                Log.e("scale", "new center x: " + newCenter.x + ", y: " + newCenter.y);
                // newCenter is in source coordinates, that is, the canvas point shown at the
                // middle of the view.
                centerX = newCenter.x;
                centerY = newCenter.y;
            }
        });

        // Every exit returns false, so the image view still gets the events and panning and
        // zooming keep working alongside tap detection.
        imageView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX=event.getX();
                    downY=event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    //抬起时的触摸坐标
                    float nowImageX = event.getX();
                    float nowImageY =  event.getY();

                    // Straight-line distance between press and release in view pixels. A press at
                    // (100,100) and a release at (112,116) gives exactly 20, which still counts as
                    // a tap. One more pixel of movement makes it a drag that opens nothing.
                    double distance = Math.sqrt((nowImageX - downX) * (nowImageX - downX) + (nowImageY - downY) * (nowImageY - downY));
                    if (distance > 20) {
                        return false;
                    }

                    //触摸点对应的原图位置。
                    float originXOfNowCenter = centerX - (viewWidth / 2 - nowImageX) / scaleValue;
                    float originYOfNowCenter = centerY - (viewHeight / 2 - nowImageY) / scaleValue;
                    // Every element whose box holds the point opens a detail screen, so
                    // overlapping elements start several activities for one tap. metaData is only
                    // set after a successful canvas load, so a tap before that is ignored.
                    for (int i = 0; metaData != null && i < metaData.size(); i++) {
                        CanvasDetailBean canvasDetailBean = metaData.get(i);
                        // Any element whose class name has no entry in shapes has no known size and
                        // is skipped by the hit test; drawing, by contrast, falls back to a default
                        // icon for such elements.
                        if (shapes.get(canvasDetailBean.getElementClassName()) == null) {
                            continue;
                        }
                        int width = shapes.get(canvasDetailBean.getElementClassName()).getWidth();
                        int height = shapes.get(canvasDetailBean.getElementClassName()).getHeight();

                        // The box starts at the element's position and spans the shape's width and
                        // height; points on either edge count as inside.
                        if (originXOfNowCenter >= canvasDetailBean.getPositionX() &&
                                originXOfNowCenter <= canvasDetailBean.getPositionX() + width
                                && originYOfNowCenter >= canvasDetailBean.getPositionY() &&
                                originYOfNowCenter <= canvasDetailBean.getPositionY() + height) {//点击了当前元素
                            //跳转到当前设备的详情页
                            Intent intent = new Intent();
                            // Label and value rows for the detail screen, shown in the order
                            // added: device rows first, then live rows.
                            ArrayList<CommonDetailShowBean> detailShowBeans = new ArrayList<>();

                            // 按照设备状态拼接
                            if (canvasDetailBean.getDeviceCode() != null && !canvasDetailBean.getDeviceCode().isEmpty()) {// 设备绑定状态
                                // Identity rows are added only when the element has a non-empty
                                // device code; without one the screen gets only live rows, or none
                                // at all.
                                detailShowBeans.add(new CommonDetailShowBean("设备编号", canvasDetailBean.getDeviceCode()));
                                detailShowBeans.add(new CommonDetailShowBean("设备名称", canvasDetailBean.getDeviceName()));
                                detailShowBeans.add(new CommonDetailShowBean("设备型号", canvasDetailBean.getDeviceModel()));
                                detailShowBeans.add(new CommonDetailShowBean("设备厂商", canvasDetailBean.getVendor()));
                                detailShowBeans.add(new CommonDetailShowBean("系统类型", canvasDetailBean.getOsType()));
                            }

                            if (status != null && status.size() > 0) {// 实时状态数据
                                for (int j = 0; j < status.size(); j++) {
                                    // Each status entry whose id matches adds its own full block
                                    // of rows, so repeated ids repeat the block.
                                    if (status.get(j).getCncid().equals(canvasDetailBean.getDeviceId())) {
                                        Log.e("tag", "------cnc id equals deviceId: " + canvasDetailBean.getDeviceId());
                                        int type = status.get(j).getCncstatusinfoCncstatus();
                                        String val = "";
                                        // An unknown code leaves val empty, so the status row
                                        // still appears, with a blank value.
                                        switch (type) {
                                            case TYPE_OFFLINE:
                                                val = "离线";
                                                break;
                                            case TYPE_READY:
                                                val = "就绪";
                                                break;
                                            case TYPE_RUNNING:
                                                val = "运行";
                                                break;
                                            case TYPE_STOP:
                                                val = "停止";
                                                break;
                                            case TYPE_ALARM_STOP:
                                                val = "报警停止";
                                                break;
                                            default:
                                                break;
                                        }
                                        // 拼接实时数据到集合中
                                        detailShowBeans.add(new CommonDetailShowBean("运行状态", val));
                                        detailShowBeans.add(new CommonDetailShowBean("设备产能", status.get(j).getProductionCount()));
                                        detailShowBeans.add(new CommonDetailShowBean("不合格数量", status.get(j).getUnqualifiedProcessCount()));
                                        detailShowBeans.add(new CommonDetailShowBean("设备节拍", status.get(j).getMeter()));
                                        detailShowBeans.add(new CommonDetailShowBean("运行时间", status.get(j).getIntradayRunTime()));
                                        val = "";
                                        // A time of zero leaves the update row blank. Any other
                                        // value is taken as seconds and multiplied by 1000 to get
                                        // milliseconds before formatting.
                                        if (status.get(j).getTime() != 0L) {
                                            val = ToolUtils.getTime2Second(status.get(j).getTime() * 1000L);
                                        }
                                        detailShowBeans.add(new CommonDetailShowBean("更新时间", val));
                                        detailShowBeans.add(new CommonDetailShowBean("IP", status.get(j).getSysIp()));
                                        // These readings go through null2EmptyOther2String, so a
                                        // missing value becomes an empty string rather than being
                                        // passed on as null.
                                        detailShowBeans.add(new CommonDetailShowBean("当前刀号", null2EmptyOther2String(status.get(j).getCncstatusinfoTno())));
                                        detailShowBeans.add(new CommonDetailShowBean("主轴设定转速", null2EmptyOther2String(status.get(j).getCncstatusinfoSpdlset())));
                                        detailShowBeans.add(new CommonDetailShowBean("主轴实际转速", null2EmptyOther2String(status.get(j).getCncstatusinfoSpdlact())));
                                        detailShowBeans.add(new CommonDetailShowBean("设定进给率", null2EmptyOther2String(status.get(j).getCncstatusinfoFeedset())));
                                        detailShowBeans.add(new CommonDetailShowBean("实际进给率", null2EmptyOther2String(status.get(j).getCncstatusinfoFeedact())));
                                        detailShowBeans.add(new CommonDetailShowBean("主轴倍率", null2EmptyOther2String(status.get(j).getCncstatusinfoSpdlovrd())));
                                        detailShowBeans.add(new CommonDetailShowBean("进给倍率", null2EmptyOther2String(status.get(j).getCncstatusinfoFeedovrd())));
                                        detailShowBeans.add(new CommonDetailShowBean("程序名", status.get(j).getProgramName()));
                                        detailShowBeans.add(new CommonDetailShowBean("零件数", null2EmptyOther2String(status.get(j).getCncstatusinfoPartact())));
                                        detailShowBeans.add(new CommonDetailShowBean("零件总数", null2EmptyOther2String(status.get(j).getCncstatusinfoParttotal())));
                                    }
                                }
                            }
                            // 页面跳转参数传递
                            intent.setClass(getActivity(), CommonDetailShowActivity.class);
                            // putParcelableArrayListExtra needs an ArrayList of Parcelable items,
                            // so CommonDetailShowBean must stay Parcelable for this to compile.
                            intent.putParcelableArrayListExtra("data", detailShowBeans);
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
     * Turns a possibly null value into text: null gives an empty string, and anything else gives
     * its toString, so a boxed 1200 becomes "1200".
     */
    private String null2EmptyOther2String(Object o) {
        if (o == null) {
            return "";
        }
        return o.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Coming back from the detail screen therefore reloads the layout
        // and, through the chained callbacks, the statuses and the picture.
        presenter.requestCanvasDetail(token, workshopId ,0);
        // The isShowing check keeps a second show off a HUD that is already visible.
        if (!progressHUD.isShowing()) {
            progressHUD.show();
        }
    }

    @Override
    public void resultWorkspaceCanvas(boolean success, List<WorkshopCanvasBean> list, String result) {
    }

    @Override
    public void resultCanvasDetail(boolean success, List<CanvasDetailBean> dataList, WorkshopCanvasBean canvasBean, String msg, int status) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        if (success) {
            // A successful but empty answer hides the image and shows the empty layout. Earlier
            // metaData and canvas values are kept, and no status request goes out.
            if (dataList == null || dataList.size() <= 0 || canvasBean == null) {
                imageView.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                return;
            }
            metaData = dataList;
            canvas = canvasBean;
            imageView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            // Chained here, so the status request goes out only after metaData and canvas are both
            // set; resultWorkshopStatus draws from them.
            statusPresenter.requestWorkshopStatus(token, workshopId);
        } else {
            // On failure any earlier picture stays on screen, and only the message is shown.
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.process_view_image);
        noDataText = view.findViewById(R.id.process_view_no_data);
    }

    /**
     * Keys must match an element's class name exactly, because drawing and hit testing both look
     * them up with a plain map get; any other spelling finds no entry.
     */
    private void initShapes() {
        /*
         * 设备类型对应图片、长、宽；及状态灯在其基础上的偏移
         * offset 状态灯偏移，往上是负的，下是正的
         */
        shapes.put("drill_offline", new DeviceShapeBean(R.mipmap.icon_ws_juchuang, 78, 74, 0));
        shapes.put("grind_offline", new DeviceShapeBean(R.mipmap.icon_ws_shukongmochuang, 120, 54, 0));
        shapes.put("lathe_offline", new DeviceShapeBean(R.mipmap.icon_ws_shukongchechuang, 86, 72, 0));
        shapes.put("push_offline", new DeviceShapeBean(R.mipmap.icon_ws_shukongtangxichuang, 94, 74, 1));
        shapes.put("spear_offline", new DeviceShapeBean(R.mipmap.icon_ws_xichuang, 94, 74, 34));
        shapes.put("weldMac_offline", new DeviceShapeBean(R.mipmap.icon_ws_shukongzuanchuang, 60, 74, 12));
        shapes.put("press_offline", new DeviceShapeBean(R.mipmap.icon_ws_waiyuanmochuang, 125, 67, 30));
        shapes.put("cut_offline", new DeviceShapeBean(R.mipmap.icon_ws_yaobizuan, 68, 78, 6));
        shapes.put("heat_offline", new DeviceShapeBean(R.mipmap.icon_ws_taizuan, 44, 80, 4));
        shapes.put("centre_offline", new DeviceShapeBean(R.mipmap.icon_ws_jiagongzhongxin, 74, 72, 9));
        shapes.put("normal_offline", new DeviceShapeBean(R.mipmap.icon_ws_putongchechuang, 114, 66, 5));
    }

    /**
     * Builds a bitmap the size of the canvas and paints the layout onto it. Without a background
     * image the painting is done before returning. With one, Glide loads it asynchronously, and
     * the returned bitmap stays blank until onResourceReady paints the background, then the
     * elements and lamps, and invalidates the view. Returns null when the fragment has no
     * activity.
     */
    private Bitmap saveAsBitmap(List<CanvasDetailBean> metaData, WorkshopCanvasBean canvas) {
        if (getActivity() == null) {
            return null;

        }
        // createBitmap rejects a width or height of zero or less; this size also becomes the
        // source size the image view reports.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getCanvasWidth(), canvas.getCanvasHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas_ = new Canvas(bitmap);

        if (canvas.getBackgroundImage() != null && !canvas.getBackgroundImage().isEmpty()) {
            Glide.with(getActivity()).asBitmap().load(canvas.getBackgroundImage()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The background goes first so the devices and lamps land on top of it.
                    canvas_.drawBitmap(resource, 0, 0, null);
                    drawElementAndStatus(canvas_, metaData);
                    imageView.invalidate();
                }
            });
        } else {
            //非底图直接绘制元素和状态
            drawElementAndStatus(canvas_, metaData);
        }
        return bitmap;
    }

    /**
     * Paints each element's icon at its canvas position with three gray lamps above it, then
     * repaints the lamps of elements that have a live status over the gray ones. The four lamp
     * bitmaps are decoded once and recycled at the end.
     */
    private void drawElementAndStatus(Canvas canvas, List<CanvasDetailBean> data) {
        if (getActivity() == null || getActivity().getResources() == null) {
            return;
        }
        // 从 res 获得位图
        int offset = 0;
        Bitmap lamp_gray = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_lamp_gray);
        Bitmap lamp_yellow = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_lamp_yellow);
        Bitmap lamp_green = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_lamp_green);
        Bitmap lamp_red = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_lamp_red);

        // For each element the icon defaults to the generic device image with offset 0. It takes
        // the shapes entry's icon and offset only when the class name is known and that entry has
        // an icon id.
        for (int i = 0; i < data.size(); i++) {
            int mipmapId = R.mipmap.icon_ws_default_device;
            offset = 0;
            CanvasDetailBean bean = data.get(i);
            if (bean.getElementClassName() != null) {
                if (shapes.get(bean.getElementClassName()) != null) {
                    if (shapes.get(bean.getElementClassName()).getMipmapId() != null) {
                        mipmapId = shapes.get(bean.getElementClassName()).getMipmapId();
                        offset = shapes.get(bean.getElementClassName()).getOffset();
                    }
                }
            }
            // Decoded per element and recycled right after drawing, since the pixels are already
            // painted into the target bitmap.
            Bitmap deviceBitmap = BitmapFactory.decodeResource(getResources(), mipmapId);
            canvas.drawBitmap(deviceBitmap, bean.getPositionX(), bean.getPositionY(), null);
            deviceBitmap.recycle();
            // Draw灯泡
            canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 9 + offset, null);
            // The three lamp slots sit 9, 18 and 27 pixels above the element's top, moved by
            // offset. For a "spear_offline" element at y 200 with offset 34, the slots land at
            // 225, 216 and 207.
            canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 18 + offset, null);
            canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 27 + offset, null);
        }

        // Live states only recolour lamps; an element with no matching status keeps the gray stack
        // drawn above.
        if (status != null && status.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < status.size(); j++) {
                    String deviceId = data.get(i).getDeviceId();
                    if (deviceId == null) {
                        continue;
                    }
                    if (deviceId.equals(status.get(j).getCncid())) {
                        CanvasDetailBean bean = data.get(i);
                        // 未知设备类型按默认图无偏移处理
                        DeviceShapeBean shape = shapes.get(bean.getElementClassName());
                        // offset is looked up again because the value left from the first loop
                        // belongs to the last element drawn.
                        offset = shape != null ? shape.getOffset() : 0;
                        int type = status.get(j).getCncstatusinfoCncstatus();

                        // At most one slot lights per state: yellow in the middle slot for ready,
                        // green in the lowest for running, and red in the top for either stop
                        // code. Offline and unknown codes repaint all three gray.
                        switch (type) {
                            case TYPE_OFFLINE:
                                // Draw灯泡
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 27 + offset, null);
                                break;
                            case TYPE_READY:
                                // Draw灯泡
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(lamp_yellow, bean.getPositionX(), bean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 27 + offset, null);
                                break;
                            case TYPE_RUNNING:
                                // Draw灯泡
                                canvas.drawBitmap(lamp_green, bean.getPositionX(), bean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 27 + offset, null);
                                break;
                            case TYPE_STOP:
                            case TYPE_ALARM_STOP:
                                // Draw灯泡
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(lamp_red, bean.getPositionX(), bean.getPositionY() - 27 + offset, null);
                                break;
                            default:
                                // Draw灯泡
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 9 + offset, null);
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 18 + offset, null);
                                canvas.drawBitmap(lamp_gray, bean.getPositionX(), bean.getPositionY() - 27 + offset, null);
                        }
                    }
                }
            }
            // Both branches recycle the four lamps, so they are freed whether or not any statuses
            // were drawn.
            lamp_gray.recycle();
            lamp_yellow.recycle();
            lamp_green.recycle();
            lamp_red.recycle();
        } else {
            lamp_gray.recycle();
            lamp_yellow.recycle();
            lamp_green.recycle();
            lamp_red.recycle();
        }
    }

    /**
     * The list passed in replaces the stored statuses whatever success says, and the picture is
     * rebuilt from the stored metaData and canvas.
     */
    @Override
    public void resultWorkshopStatus(boolean success, String msg, List<WorkshopVisualStatusBean> status) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }

        this.status = status;
        // Null only when the fragment has no activity, in which case the view is left as it was.
        Bitmap bitmap = saveAsBitmap(metaData, canvas);
        if (bitmap == null) {
            return;
        }

        imageView.setImage(ImageSource.bitmap(bitmap));

        //原图宽高、控件宽高
        int h = imageView.getSHeight();
        // Source size of the bitmap just set, and the view's current pixel size; both feed the tap
        // mapping and calculateOffset.
        int w = imageView.getSWidth();

        int hh = imageView.getHeight();
        int ww = imageView.getWidth();
        Log.e("scale", "loaded height and width: " + h + ", " + w + ", init height and width: " + hh + ", " + ww);

        this.viewHeight = hh;
        this.viewWidth = ww;
        this.imageHeight = h;
        this.imageWidth = w;

        // Seeds scaleValue and the center, so the tap mapping has values even before any state
        // change is reported.
        calculateOffset();
    }

    /**
     * Computes the scale at which the whole source fits inside the view, and takes the middle of
     * the source as the center.
     */
    private void calculateOffset() {
        float viewRatio = (viewWidth * 1.0f) / viewHeight;
        float imageRatio = (imageWidth * 1.0f) / imageHeight;
        // With equal aspect ratios it returns early, leaving scale and center to whatever the
        // state listener has reported.
        if (viewRatio == imageRatio) {
            return;
        }
        float initScale;
        //比较长的边
        if (viewRatio < imageRatio) {
            // The side that is relatively longer limits the fit. A 1080x1920 view (ratio 0.5625)
            // and a 2000x1000 image (ratio 2) give 1080 / 2000 = 0.54, with the center at (1000,
            // 500).
            initScale = (viewWidth * 1.0f) / (imageWidth);
        } else {
            initScale = (viewHeight * 1.0f) / (imageHeight);
        }
        scaleValue = initScale;
        Log.e("scale", "initScale: " + scaleValue);
        // The halving is integer division before widening to float, so an odd width such as 2001
        // gives 1000, not 1000.5.
        centerX = imageWidth / 2;
        centerY = imageHeight / 2;
    }
}
