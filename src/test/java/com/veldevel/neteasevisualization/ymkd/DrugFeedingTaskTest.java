/*
 * Drives the lab-animal drug-feeding screens, from the task list through the outline and detail
 * pages to the spare-animal list and the replace form. The shared replaceWithSpareAnimal walk
 * picks spare T202 from the public BU and submits it with a reason, and each test then checks what
 * was sent. Both tests expect the stub to set "used" on spare record 1; the second first removes
 * that record's dataFromRMS field.
 */
package com.veldevel.neteasevisualization.ymkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskActivity;
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskDetailActivity;
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskOutlineActivity;
import com.veldevel.neteasevisualization.activity.ymkd.SpareAnimalListActivity;
import com.veldevel.neteasevisualization.activity.ymkd.SpareAnimalReplaceActivity;

import org.junit.Test;

import stubserver.StubServer;

public class DrugFeedingTaskTest extends LabAnimalTestBase {

    /** From a feeding task's detail a spare animal is picked and takes the animal's place. */
    @Test
    public void aSpareAnimalReplacesTheTasksAnimal() {
        replaceWithSpareAnimal();
        // The request names the new tattoo number T202, the replaced animal B002 and the typed
        // reason.
        StubServer.Request sent = received("device/hardware/updateProCodeAnimal");
        assertEquals("T202", sent.param("afterTattooNo"));
        assertEquals("B002", sent.param("preAnimalId"));
        assertEquals("原动物体重不符", sent.param("replaceReason"));
        // Long.valueOf(1).equals only matches when the stub stores "used" as a Long 1; an Integer
        // 1 would keep the wait going.
        waitFor(() -> Long.valueOf(1).equals(server.records("labSpareAnimals").get(1).get("used")));
    }

    /** A spare animal that has no RMS data still takes the animal's place. */
    @Test
    public void aSpareAnimalWithoutRmsDataReplacesTheTasksAnimal() {
        // Removing dataFromRMS before launch means the list serves T202 without that field.
        server.records("labSpareAnimals").get(1).remove("dataFromRMS");
        replaceWithSpareAnimal();
        assertEquals("T202", received("device/hardware/updateProCodeAnimal").param("afterTattooNo"));
        waitFor(() -> Long.valueOf(1).equals(server.records("labSpareAnimals").get(1).get("used")));
    }

    /** Goes from the task list to the spare animals, picks the public one, T202, and submits it with a reason. */
    private void replaceWithSpareAnimal() {
        signIn("admin");
        Activity list = launch(DrugFeedingTaskActivity.class);
        // Each step taps by visible text, and the instanceof checks make sure that each tap opened
        // the expected screen.
        tap(screen(list), "开展日期：1");
        Activity outline = next();
        assertTrue(outline instanceof DrugFeedingTaskOutlineActivity);
        tap(screen(outline), "预动物编号：0");
        Activity detail = next();
        assertTrue(detail instanceof DrugFeedingTaskDetailActivity);
        // Waits until the detail has loaded its content before tapping the add-spare button.
        waitForText(detail, "执行内容：");
        tap(screen(detail), "添加备用动物");
        Activity spares = next();
        assertTrue(spares instanceof SpareAnimalListActivity);
        tap(screen(spares), "公共BU动物");
        tap(screen(spares), "纹身号：T202");
        Activity replace = next();
        assertTrue(replace instanceof SpareAnimalReplaceActivity);
        waitForText(replace, "T202");
        type(replace, R.id.reason_edit, "原动物体重不符");
        tap(screen(replace), "提交");
    }
}
