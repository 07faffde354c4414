package com.veldevel.neteasevisualization.scratch;

import android.app.Activity;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.veldevel.neteasevisualization.GTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.*;
import com.veldevel.neteasevisualization.bean.UploadImageBean;
import java.util.ArrayList;
import org.junit.Test;

public class SmokeTest extends GTestBase {
    private Intent i(Class<?> c) { return new Intent(ApplicationProvider.getApplicationContext(), c); }
    private void show(String name, Activity a) {
        try { waitFor(() -> false); } catch (AssertionError e) { }
        System.out.println("SMOKE " + name + " " + texts(a.getWindow().getDecorView()));
    }
    @Test public void tools() {
        login("admin");
        Activity d = launch(ToolDetailActivity.class, i(ToolDetailActivity.class).putExtra("toolId", 1L));
        show("detail", d);
        click(d, R.id.tool_use_count);
        show("use", next());
        show("bindtool", launch(DeviceBindToolActivity.class, i(DeviceBindToolActivity.class).putExtra("deviceId", 2L)));
        show("pause", launch(ToolRepairPauseActivity.class, i(ToolRepairPauseActivity.class).putExtra("orderId", 2L)));
        show("delivery", launch(MouldDeliveryActivity.class));
        show("toolrepair22", launch(ToolRepairOrderDetailActivity.class, i(ToolRepairOrderDetailActivity.class).putExtra("orderId", 2L).putExtra("orderPurpose", 22)));
        show("toolrepair17", launch(ToolRepairOrderDetailActivity.class, i(ToolRepairOrderDetailActivity.class).putExtra("orderPurpose", 17)));
    }
    @Test public void repair() {
        login("admin");
        Activity r = launch(RepairOrderDetailActivity.class, i(RepairOrderDetailActivity.class).putExtra("orderId", 3L).putExtra("orderPurpose", 22).putExtra("canExecute", true));
        show("read", r);
        Activity r17 = launch(RepairOrderDetailActivity.class, i(RepairOrderDetailActivity.class).putExtra("orderPurpose", 17));
        show("create17", r17);
        click(r17, R.id.repair_order_detail_assign_unit_person);
        click(r17, R.id.repair_order_detail_person);
        show("firstworker", next());
        click(r17, R.id.repair_order_detail_support);
        show("support", next());
        ArrayList<UploadImageBean> imgs = new ArrayList<>();
        imgs.add(new UploadImageBean());
        show("images", launch(ShowImageActivity.class, i(ShowImageActivity.class).putExtra("images", imgs)));
    }
}
