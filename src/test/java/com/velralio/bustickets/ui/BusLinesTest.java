/*
 * Covers the bus lines flow against the local server. form starts the app and feeds city results
 * straight into the search form. search clicks the form's search button and builds the activity
 * that was started. row, text and arrow read what the lines screen renders. Each test takes one
 * path: listing, refusal, failure toasts, many lines, station filtering, dialing and back.
 */
package com.velralio.bustickets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velralio.bustickets.AppTestSupport;
import com.velralio.bustickets.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Searching bus lines on the stand-in server, the station filter, dialing, back. */
public class BusLinesTest extends AppTestSupport {

    /**
     * Codes 101 and 102 are the start and end fields' request codes, and a null name leaves that
     * field empty.
     */
    private MainSearchActivity form(String from, int fromId, String to, int toId) {
        MainSearchActivity main = startApp();
        if (from != null) {
            CityTest.choose(main, 101, from, fromId);
        }
        if (to != null) {
            CityTest.choose(main, 102, to, toId);
        }
        return main;
    }

    private BusLinesActivity search(String from, int fromId, String to, int toId) {
        MainSearchActivity main = form(from, fromId, to, toId);
        main.findViewById(R.id.main_btn_search).performClick();
        // This assumes the form started an activity. A refused search yields null, which the
        // builder cannot use.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(BusLinesActivity.class, intent).setup().get();
    }

    private static View row(BusLinesActivity lines, int position) {
        // getView is called on the lines adapter itself, so positions are line indexes and the
        // list's footer is never reached.
        return lines.adapter.getView(position, null, lines.linesList);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int arrow(BusLinesActivity lines) {
        // The arrow's resource id shows whether the dialog is drawn as open, with the up arrow, or
        // closed, with the down arrow.
        return shadowOf(lines.dropDownArrow.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchListsTheLinesBetweenTwoCities() {
        BusLinesActivity lines = search("北京", 1, "石家庄", 4);

        assertEquals("北京-石家庄", text(lines.getWindow().getDecorView(), R.id.bl_tv_title));
        assertEquals(View.VISIBLE, lines.linesPage.getVisibility());
        assertEquals(View.GONE, lines.loadingLayout.getVisibility());
        assertEquals(5, lines.adapter.getCount());
        assertEquals(1, lines.linesList.getFooterViewsCount());
        // The list's own adapter counts one more than the lines adapter: 5 lines plus 1 footer.
        assertEquals(6, lines.linesList.getAdapter().getCount());

        View first = row(lines, 0);
        assertEquals("07:30", text(first, R.id.bli_tv_start_time));
        assertEquals("六里桥长途汽车站", text(first, R.id.bli_tv_start_location));
        assertEquals("石家庄", text(first, R.id.bli_tv_end_location));
        assertEquals("¥85", text(first, R.id.bli_tv_price));
        assertEquals("010-83831716", text(first, R.id.bli_tv_phone));
        // Row 3 has no price and no phone, so both show 暂无, and the price still carries its ¥
        // prefix.
        View noPriceNoPhone = row(lines, 3);
        assertEquals("木樨园长途汽车站", text(noPriceNoPhone, R.id.bli_tv_start_location));
        assertEquals("¥暂无", text(noPriceNoPhone, R.id.bli_tv_price));
        assertEquals("暂无", text(noPriceNoPhone, R.id.bli_tv_phone));
    }

    @Test
    public void searchIsRefusedWithoutInputOrNetwork() {
        // Null names skip both fields, so the search has no city at all.
        MainSearchActivity empty = form(null, -1, null, -1);
        empty.findViewById(R.id.main_btn_search).performClick();
        assertEquals("请选择出发城市或到达城市", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        MainSearchActivity offline = form("北京", 1, "石家庄", 4);
        // A null active network info means ConnectivityManager reports no connection.
        shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        offline.findViewById(R.id.main_btn_search).performClick();
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void failedSearchesToastAndClose() {
        // The served data has no Beijing to Guangzhou lines, so the screen shows the no-lines
        // toast and finishes.
        BusLinesActivity noLines = search("北京", 1, "广州", 12);
        assertEquals("没有找到车次", ShadowToast.getTextOfLatestToast());
        assertTrue(noLines.isFinishing());

        // An empty end field is not refused by the form, because the start city is set. The lines
        // screen opens and then closes with the query-error toast.
        BusLinesActivity oneFieldEmpty = search("北京", 1, null, -1);
        assertEquals("车次查询出错，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(oneFieldEmpty.isFinishing());

        // With the server stopped, the proxy port refuses connections, so loading fails with a
        // third, different toast.
        server.stop(0);
        BusLinesActivity noServer = search("北京", 1, "石家庄", 4);
        assertEquals("车次加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(noServer.isFinishing());
    }

    @Test
    public void linesArriveOverSeveralPages() throws Exception {
        // One station line, then 250 lines whose times run from 00:00 to 04:09 and prices from 1
        // to 250. For i = 249, the time is 249 / 60 = 4 and 249 % 60 = 9, which gives 04:09, and
        // the price is 250.
        StringBuilder data = new StringBuilder("station 101 1 六里桥长途汽车站 010-83831716\n");
        for (int i = 0; i < 250; i++) {
            data.append(String.format("line 1 4 101 %02d:%02d %d\n", i / 60, i % 60, i + 1));
        }
        File file = temp.newFile("lines.txt");
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // The default server is replaced by one serving this file.
        startServer(file);

        BusLinesActivity lines = search("北京", 1, "石家庄", 4);
        // A count of 250 shows that every line reached the adapter, not only a first batch.
        assertEquals(250, lines.adapter.getCount());
        assertEquals("¥1", text(row(lines, 0), R.id.bli_tv_price));
        assertEquals("¥250", text(row(lines, 249), R.id.bli_tv_price));
    }

    @Test
    public void stationDropDownFiltersTheLines() {
        BusLinesActivity lines = search("北京", 1, "石家庄", 4);
        View dropDown = lines.findViewById(R.id.bl_rl_drop_down);

        dropDown.performClick();
        assertTrue(lines.stationDialog.isShowing());
        assertEquals(R.drawable.ic_up_arrow, arrow(lines));
        View content = lines.stationDialog.findViewById(R.id.drop_down_dlg_rl_content);
        assertNotNull(content.getAnimation());
        ListView stations = (ListView) lines.stationDialog.findViewById(R.id.drop_down_dlg_lv_data);
        // The first entry, 全部车站, stands for all stations, and the three entries after it are
        // single stations.
        assertEquals(4, stations.getAdapter().getCount());
        assertEquals("全部车站", stations.getAdapter().getItem(0));

        // a tap outside plays the exit animation, then closes
        lines.stationDialog.findViewById(R.id.drop_down_dlg_v_outer_mask).performClick();
        // The dialog is still showing right after the tap because it waits for the exit animation.
        // One second of looper time lets it finish.
        assertTrue(lines.stationDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(lines.stationDialog.isShowing());
        // The exit leaves the content GONE, and the enter listener makes it visible again on the
        // next opening.
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(R.drawable.ic_down_arrow, arrow(lines));

        dropDown.performClick();
        // 100 ms of looper time is enough for the enter animation to start and show the content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, content.getVisibility());
        // Picking position 2, 赵公口长途汽车站, leaves only that station's two lines in the adapter.
        stations.performItemClick(null, 2, 2);
        assertEquals("赵公口长途汽车站", lines.currentStation.getText().toString());
        assertEquals(2, lines.adapter.getCount());
        assertEquals("08:10", text(row(lines, 0), R.id.bli_tv_start_time));
        assertEquals("14:20", text(row(lines, 1), R.id.bli_tv_start_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(lines.stationDialog.isShowing());

        dropDown.performClick();
        // Position 0, all stations, brings all five lines back.
        stations.performItemClick(null, 0, 0);
        assertEquals(5, lines.adapter.getCount());
    }

    @Test
    public void tappingAPhoneOpensTheDialer() {
        BusLinesActivity lines = search("北京", 1, "石家庄", 4);

        row(lines, 0).findViewById(R.id.bli_tv_phone).performClick();
        Intent dial = shadowOf(lines).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the row's phone number as a tel: URI.
        assertEquals("tel:010-83831716", dial.getDataString());

        row(lines, 3).findViewById(R.id.bli_tv_phone).performClick();
        // A row whose phone shows 暂无 starts nothing when tapped.
        assertNull(shadowOf(lines).getNextStartedActivity());
    }

    @Test
    public void backClosesTheLines() {
        BusLinesActivity lines = search("北京", 1, "石家庄", 4);
        lines.findViewById(R.id.bl_iv_back).performClick();
        assertTrue(lines.isFinishing());
    }
}
