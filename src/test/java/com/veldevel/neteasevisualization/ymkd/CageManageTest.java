/*
 * Tests of cage management. A shared helper walks the room selector's cascading popups down to
 * room R101 and waits for the cage screen's totals. One test binds scanned card C09 to cage 左下01,
 * one scans a card the server does not know, and one reads the exception log.
 */
package com.veldevel.neteasevisualization.ymkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldevel.neteasevisualization.activity.ymkd.CageManageActivity;
import com.veldevel.neteasevisualization.activity.ymkd.ExceptionLogActivity;
import com.veldevel.neteasevisualization.activity.ymkd.SelectRoomActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CageManageTest extends LabAnimalTestBase {

    /**
     * Picks city, park and floor in that order, each from the newest dialog that popup() waits
     * for, then the room. It returns the cage screen only once the total of two cages has loaded.
     */
    private Activity openRoom() {
        Activity select = launch(SelectRoomActivity.class);
        tap(popup(), "苏州");
        tap(popup(), "一园区");
        tap(popup(), "1F");
        tap(screen(select), "R101");
        Activity cages = next();
        assertTrue(cages instanceof CageManageActivity);
        waitForText(cages, "当前总笼位数：2");
        return cages;
    }

    /** A room picked city by city; a scanned card is bound to its free cage. */
    @Test
    public void aScannedCardIsBoundToAFreeCage() {
        signIn("admin");
        Activity cages = openRoom();
        assertTrue(texts(screen(cages)).contains("C01"));
        tap(screen(cages), "左下01");
        // The scan answers the scanner screen that the cage tap started; the bind names the cage
        // as 1-左下01.
        scan(cages, "C09");
        assertEquals("1-左下01", received("device/cageNoBind/bindCageNo").param("cageNoId"));
        waitForText(cages, "已绑定笼位数：2");
        assertTrue(texts(screen(cages)).contains("C09"));
    }

    @Test
    public void anUnknownCardIsRefused() {
        signIn("admin");
        Activity cages = openRoom();
        tap(screen(cages), "左下01");
        // Only C99, the part after cageCard:, is sent in the lookup, so the screen takes the card
        // from that field of the scanned text.
        scan(cages, "X:1;cageCard:C99");
        assertEquals("C99", received("device/cageNoBind/selectCageCardIsBindCageNo").param("cageCard"));
        waitFor(() -> "笼牌不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The exception log lists what happened, with who and when. */
    @Test
    public void theExceptionLogIsListed() {
        signIn("admin");
        Activity log = launch(ExceptionLogActivity.class);
        waitForText(log, "笼牌C02电量低");
        assertTrue(texts(screen(log)).contains("操作人：张三"));
        // Checks that the log search was sent; its returned request is not used.
        received("device/exceptionLog/pda/searchByOperatorId");
    }
}
