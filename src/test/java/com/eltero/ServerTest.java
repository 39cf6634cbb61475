package com.eltero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import contentserver.ContentServer;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the content server's stand-in on stubs/content.json (or the file that the system property
 * content.data names), with api.host pointing at it, and drives the screens as a person would.
 */
public abstract class ServerTest {
    protected ContentServer server;

    @Before
    public void startServer() throws IOException {
        server = ContentServer.start(Paths.get(System.getProperty("content.data", "stubs/content.json")));
        System.setProperty("api.host", server.address());
    }

    @After
    public void stopServer() {
        server.close();
        System.clearProperty("api.host");
    }

    /** Runs the main looper until the condition holds: the replies come from Http's threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pause(10);
        }
    }

    /** Lets real time pass for the other threads, then runs what came to the main looper. */
    protected static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The texts on screen under view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A finger put down on view, moved by dy pixels over a second and lifted. */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - dy / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** A tap in the middle of view. */
    protected static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Drags the list up until it stands at its end, where it asks for more. */
    protected static void loadMore(View list) {
        do {
            drag(list, -list.getHeight() / 2f);
        } while (list.canScrollVertically(1));
    }

    /** At the last page a load-more sends no request: one would fail with the server down and show the toast. */
    protected void assertNoRequestForMore(View list) throws IOException {
        int shown = ShadowToast.shownToastCount();
        server.close();
        loadMore(list);
        pause(300);
        assertEquals(shown, ShadowToast.shownToastCount());
        startServer();
    }

    /** With the server held, the person leaves the screen and it is collected before the replies come. */
    protected void leaveBeforeTheReplies(ActivityController<?> screen) {
        WeakReference<Activity> activity = new WeakReference<>(screen.get());
        screen.pause().stop().destroy();
        screen = null;
        for (int i = 0; activity.get() != null; i++) {
            assertTrue("the screen is still held", i < 50);
            System.gc();
        }
        server.release();
        pause(500);
    }

    /** Http's failure message reached the screen. */
    protected static void awaitErrorToast() {
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("数据请求异常", ShadowToast.getTextOfLatestToast());
    }

    /** Pulls the list down from its top. */
    protected static void refresh(RecyclerView list) {
        list.scrollToPosition(0);
        idle();
        drag(list, list.getHeight() / 2f);
    }

    /** The row of a list that shows text. */
    protected static View item(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown TextView under root with that text. */
    protected static TextView find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
