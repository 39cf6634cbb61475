package com.eltero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.eltero.activities.ActivityNative;
import com.eltero.my.VideoActivity;
import com.eltero.my.WebViewActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.youth.banner.Banner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {
    private View root;

    private LRecyclerView startHome() {
        root = Robolectric.buildActivity(ActivityNative.class).setup().get().getWindow().getDecorView();
        await(() -> texts(root).contains("五分钟通勤妆"));
        return root.findViewById(R.id.recycler);
    }

    @Test
    public void showsTheFeedAndPagesItsTopics() throws IOException {
        LRecyclerView list = startHome();
        assertEquals(3, ((ViewPager) ((Banner) root.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(texts(root).containsAll(List.of("五分钟通勤妆", "新手画眉", "换季护肤")));
        assertFalse(texts(root).contains("防晒怎么选"));
        list.scrollToPosition(2);
        idle();
        assertTrue(texts(root).containsAll(List.of("你的第一支口红", "正红色挑选")));
        assertFalse(texts(root).contains("裸色口红"));

        loadMore(list);
        await(() -> texts(root).contains("早晚护肤打卡"));
        assertTrue(texts(root).contains("裸色口红"));

        assertNoRequestForMore(list);
        refresh(list);
        await(() -> {
            list.scrollToPosition(2);
            return texts(root).contains("正红色挑选") && !texts(root).contains("裸色口红");
        });
    }

    @Test
    public void bannerAndCardsOpenTheirScreens() {
        startHome();
        Banner banner = root.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        String[][] expected = {
                {WebViewActivity.class.getName(), "url", "https://www.example.com/spring", "春季护肤指南"},
                {WebViewActivity.class.getName(), "id", "201", "你的第一支口红"},
                {VideoActivity.class.getName(), "id", "101", "五分钟通勤妆"}};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            idle();
            tap(banner);
            assertOpened(nextStarted(), expected[i]);
        }

        item(root, "新手画眉").performClick();
        assertOpened(nextStarted(), new String[]{VideoActivity.class.getName(), "id", "102", "新手画眉"});
        ((LRecyclerView) root.findViewById(R.id.recycler)).scrollToPosition(2);
        idle();
        item(root, "豆沙色适合谁").performClick();
        assertOpened(nextStarted(), new String[]{WebViewActivity.class.getName(), "id", "202", "豆沙色适合谁"});
    }

    private static void assertOpened(Intent intent, String[] expected) {
        assertEquals(expected[0], intent.getComponent().getClassName());
        assertEquals(expected[2], intent.getStringExtra(expected[1]));
        assertEquals(expected[3], intent.getStringExtra("title"));
    }

    @Test
    public void noConnectionShowsTheToast() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.host", "http://127.0.0.1:" + closed.getLocalPort());
        }
        Robolectric.buildActivity(ActivityNative.class).setup();
        awaitErrorToast();
    }

    @Test
    public void webViewLoadsTheUrlOrTheTopicPageAndBackFinishes() {
        Intent intent = new Intent().putExtra("url", "https://www.example.com/spring").putExtra("title", "春季护肤指南");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://www.example.com/spring", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("春季护肤指南"));

        intent = new Intent().putExtra("id", "201").putExtra("title", "你的第一支口红");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(server.address() + "/modern/s/bbs/topic.xsp?topicId=201",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
