/*
 * Tests of the animal-location query. A room is picked from the room list and handed back with
 * returnTo, and a tattoo number is typed or read from an RFID tag. The search then opens the
 * result list, where tapping a cage and confirming lights and checks its card. An empty query is
 * refused.
 */
package com.veldevel.neteasevisualization.ymkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import com.speedata.libuhf.UHFManager;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ymkd.AnimalLocationInfoListActivity;
import com.veldevel.neteasevisualization.activity.ymkd.QueryAnimalLocationInfoActivity;
import com.veldevel.neteasevisualization.activity.ymkd.RoomListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class QueryAnimalTest extends LabAnimalTestBase {

    /** Hands a picker screen's result back to the screen that started it. */
    static void returnTo(Activity caller, Activity picker) {
        // Hands back the picker's own starting intent, which Robolectric matches to the caller's
        // start to recover the request code, together with the result code and data the picker
        // set. The picker must have set its result first and been started for a result by the
        // caller; it is not finished here.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> true);
    }

    /** An animal found by room and tattoo number; its cage card is lit and checked. */
    @Test
    public void anAnimalIsFoundAndItsCageLit() {
        signIn("admin");
        Activity query = launch(QueryAnimalLocationInfoActivity.class);
        tap(screen(query), "请选择房间");
        Activity rooms = next();
        assertTrue(rooms instanceof RoomListActivity);
        tap(screen(rooms), "R101");
        returnTo(query, rooms);
        // The tattoo is typed before the search, which reads it from the field.
        type(query, R.id.tattoo_number_text_query, "T001");
        click(query, R.id.btnDetermine);
        Activity list = next();
        assertTrue(list instanceof AnimalLocationInfoListActivity);
        StubServer.Request search = received("device/animalPosition/pda/searchByCondition");
        assertEquals("R101", search.param("roomName"));
        assertEquals("T001", search.param("animalTattooNumber"));
        tap(screen(list), "左上01");
        // The positive button of the confirmation dialog sends the light request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three requests follow in this order: the cage lights for C01, a single check of T001,
        // then the green continuation.
        assertEquals("C01", received("device/animalPosition/pda/cageLights").param("cageCard"));
        assertEquals("T001", received("device/cageDevice/singleCheck").param("animalTattooNumber"));
        received("device/animalPosition/pda/cageLightsGreenContinue");
    }

    @Test
    public void aQueryNeedsACondition() {
        signIn("admin");
        Activity query = launch(QueryAnimalLocationInfoActivity.class);
        click(query, R.id.btnDetermine);
        // Nothing was picked or typed; the toast is read right after the click.
        assertEquals("请输入至少一个查询条件", ShadowToast.getTextOfLatestToast());
    }

    /** The RFID reader: a tag read on the reader's device fills the tattoo condition. */
    @Test
    public void anRfidTagIsTheTattooCondition() {
        // The device model is set before sign-in and launch, so the activity sees it when it
        // starts.
        ShadowBuild.setModel("SD55");
        signIn("admin");
        Activity query = launch(QueryAnimalLocationInfoActivity.class);
        tap(screen(query), "点击刷卡");
        // The delivery is retried through waitFor until it succeeds after the 点击刷卡 tap.
        waitFor(() -> UHFManager.deliver("54303032"));
        waitForText(query, "T002");
        click(query, R.id.btnDetermine);
        // Opens the result list, whose return value is unused, before the search request it caused
        // is checked.
        next();
        assertEquals("T002", received("device/animalPosition/pda/searchByCondition").param("animalTattooNumber"));
    }
}
