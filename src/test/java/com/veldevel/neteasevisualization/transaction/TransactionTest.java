package com.veldevel.neteasevisualization.transaction;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.veldevel.neteasevisualization.GTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.TransactionCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class TransactionTest extends GTestBase {

    /** G5: a new transaction is filled in and submitted to a responsible person; the centre lists it. */
    @Test
    public void transactionIsCreatedAndListed() {
        login("admin");
        Activity centre = launch(TransactionCenterActivity.class);
        waitForText(centre, "SW-0001");
        click(centre, R.id.common_right_image_func);
        Activity create = next();
        tap(create, "提交");
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.task_new_title)).setText("叉车年检");
        click(create, R.id.task_new_type);
        pick(5);
        assertEquals("5", received("userResponsibleMissionType/listResponsibleUser").param("missionType"));
        click(create, R.id.task_new_duty_person);
        pick(1);
        click(create, R.id.task_new_time);
        confirmPicker();
        ((EditText) create.findViewById(R.id.task_new_content)).setText("联系检测站");
        tap(create, "提交");
        StubServer.Request add = received("mission/addMission");
        assertEquals("叉车年检", add.param("missionTitle"));
        assertEquals("3", add.param("responsibleUserId"));
        waitForToast("提交成功");
        server.clearLog();
        answer(centre, create);
        received("mission/listMissionMgt");
        tap(centre, "我的申请");
        waitForText(centre, "SW-0003");
    }

    /** The executor of a running transaction finishes it; its progress page lists each step. */
    @Test
    public void runningTransactionIsFinished() {
        login("admin");
        Activity centre = launch(TransactionCenterActivity.class);
        tap(centre, "SW-0002");
        Activity detail = next();
        tap(detail, "查看进度");
        waitForText(next(), "派遣:赵六派遣了该事务");
        tap(detail, "完成");
        assertEquals("2", received("mission/finishMission").param("id"));
        waitForToast("操作成功");
        assertEquals(4, ((Number) server.records("missions").get(1).get("missionState")).intValue());
    }
}
