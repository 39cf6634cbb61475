/*
 * Drives the circle tab and ListIActivity against the test server. It checks the banner, the hot
 * circles and entrances, the topic feed, and where each tap leads, through the extras of the
 * intent started. Further tests cover paging with a failed load-more, replies that arrive after
 * the list is gone, and a 200 reply whose body is not JSON.
 */
package com.eltero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.eltero.activities.ActivityNative;
import com.eltero.my.ListIActivity;
import com.eltero.my.WebViewActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleTabTest extends ServerTest {

    @Test
    public void showsBannerEntrancesAndTopicsThatOpenTheirScreens() {
        ActivityNative activity = Robolectric.buildActivity(ActivityNative.class).setup().get();
        activity.findViewById(R.id.rdBtn3).performClick();
        idle();
        View tab = activity.getSupportFragmentManager().findFragmentByTag("main3").getView();
        // Circle names appear only once the reply has been parsed and bound, so every later check
        // waits for this.
        await(() -> texts(tab).contains("口红控"));
        // The banner's slides are counted through the adapter of its first child, a ViewPager.
        assertEquals(3, ((ViewPager) ((Banner) tab.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // linner2 must hold the hot circle names and linner3 the entrance titles, each in reply
        // order.
        assertEquals(List.of("口红控", "发型分享"), texts(tab.findViewById(R.id.linner2)));
        assertEquals(List.of("护肤打卡"), texts(tab.findViewById(R.id.linner3)));

        find(tab, "护肤打卡").performClick();
        // The entrance tap must start ListIActivity with the entrance's id, as a String, and its
        // title.
        Intent intent = nextStarted();
        assertEquals(ListIActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("id"));
        assertEquals("护肤打卡", intent.getStringExtra("title"));

        ((LRecyclerView) tab.findViewById(R.id.recycler)).scrollToPosition(1);
        idle();
        assertTrue(texts(tab).containsAll(List.of("热门话题", "你的第一支口红", "正红色挑选")));
        item(tab, "正红色挑选").performClick();
        intent = nextStarted();
        // A topic card opens WebViewActivity with the topic id and title, as ListIAcitivtyAdapter1
        // puts them.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("210", intent.getStringExtra("id"));
        assertEquals("正红色挑选", intent.getStringExtra("title"));
    }

    @Test
    public void listShowsTheCirclesTopicsInTwoColumnsPageByPage() throws IOException {
        Intent intent = new Intent().putExtra("id", "11").putExtra("title", "口红控");
        ListIActivity activity = Robolectric.buildActivity(ListIActivity.class, intent).setup().get();
        LRecyclerView list = activity.findViewById(R.id.recycler);
        // The first page must hold 10 topics before anything else is checked.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("口红控", texts(activity.findViewById(R.id.title)).get(0));
        // The topics sit in a staggered grid of two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(texts(list).containsAll(List.of("你的第一支口红", "豆沙色适合谁")));

        // A failed load-more is asked again.
        server.close();
        loadMore(list);
        awaitErrorToast();
        startServer();
        // With the server back, load-more is asked again and adds the last item, so 10 + 1 = 11,
        // after which no further page may be requested.
        loadMore(list);
        await(() -> list.getAdapter().getItemCount() == 11);
        assertNoRequestForMore(list);
        // A refresh replaces the list with the first page, so the count falls back to 10.
        refresh(list);
        await(() -> list.getAdapter().getItemCount() == 10);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repliesThatComeAfterTheListIsGoneAreDropped() {
        server.hold();
        // The same check as the tab test, for ListIActivity alone.
        leaveBeforeTheReplies(Robolectric.buildActivity(ListIActivity.class, new Intent().putExtra("id", "11")).setup());
    }

    @Test
    public void aBodyThatDoesNotParseShowsTheToast() throws IOException {
        // Port 0 lets the system pick a free port, read back below for api.host.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes("UTF-8");
            // Status 200 passes the check in Http.get, so the toast can only come from the body
            // failing to parse.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbage.start();
        try {
            // Points Http.url at this server, so ListIActivity's request gets the HTML body.
            System.setProperty("api.host", "http://127.0.0.1:" + garbage.getAddress().getPort());
            Intent intent = new Intent().putExtra("id", "11").putExtra("title", "口红控");
            Robolectric.buildActivity(ListIActivity.class, intent).setup();
            awaitErrorToast();
        } finally {
            // Stopped with no delay, whether or not the toast came.
            garbage.stop(0);
        }
    }
}
