/*
 * Runs a pending spot inspection through start, part choice, item pass and submission for review.
 * Confirming a part on the parts screen posts it with the item result at once. Submitting after
 * the people screen sends checkResult 1, and the task then shows on list tab 2 beside DJ-002.
 */
package com.veldevel.neteasevisualization.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.ui.activity.DianJianTaskActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** A pending spot inspection started, its item given a part and passed, and submitted for review. */
public class SpotInspectionTest extends EquipmentTestBase {
    @Before
    public void login() {
        signIn("admin");
    }

    @Test
    public void pendingInspectionIsExecutedAndSubmitted() {
        Activity list = launch(DianJianTaskActivity.class);
        waitShown(list, "DJ-001");
        assertFalse(shown(list).contains("DJ-002"));
        tapRow(list, 0);
        Activity detail = next();
        waitShown(detail, "开始执行");
        detail.findViewById(R.id.bottom_item1_tv).performClick();
        assertEquals("1", received("check-order/app/execute").param("id"));
        waitShown(detail, "点击选择零件");

        tapInRow(detail, 0, R.id.change_part_tv);
        Activity parts = next();
        waitShown(parts, "皮带");
        tapRow(parts, 1);
        // The parts screen asks for confirmation in a dialog whose button carries the platform OK
        // text.
        choose(parts.getString(android.R.string.ok));
        returnTo(detail, parts);
        assertEquals("皮带", received("check-order/app/result").param("spareParts"));
        waitShown(detail, "皮带");
        tapInRow(detail, 0, R.id.btn1_tv);
        waitShown(detail, "点检通过");

        detail.findViewById(R.id.bottom_item2_tv).performClick();
        Activity people = next();
        waitShown(people, "张三");
        people.findViewById(R.id.confirm_tv).performClick();
        returnTo(detail, people);
        // The finish body is JSON, so the result is matched as a raw key and value fragment.
        assertTrue(received("check-order/app/finish").body().contains("\"checkResult\":1"));
        waitFor(detail::isFinishing);
        tab(list, 2);
        waitShown(list, "DJ-001");
        assertTrue(shown(list).containsAll(List.of("DJ-002", "实际执行人：张三")));
    }
}
