/*
 * Drives the course tab and VideoActivity against the test server. It covers one tab per tag,
 * paging and refresh in a tag's list, switching tags, opening a course, and loading a related
 * course in place. Other tests leave screens while replies are held, and ask for a course id that
 * ends in failure.
 */
package com.eltero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.eltero.activities.ActivityNative;
import com.eltero.my.VideoActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CourseTabTest extends ServerTest {

    @Test
    public void makesATabPerTagListingItsCourses() {
        ActivityNative activity = Robolectric.buildActivity(ActivityNative.class).setup().get();
        activity.findViewById(R.id.rdBtn2).performClick();
        idle();
        View tab = activity.getSupportFragmentManager().findFragmentByTag("main2").getView();
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        // Waits until the first tag's courses are bound; the tab count is checked only after that.
        await(() -> texts(tab).contains("五分钟通勤妆"));
        assertEquals(3, tabs.getTabCount());
        assertEquals(List.of("彩妆", "护肤", "发型"), List.of(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText()));
        // The course row's parent is the LRecyclerView of the selected tag's page.
        LRecyclerView list = (LRecyclerView) item(tab, "五分钟通勤妆").getParent();
        // Courses of another tag must not appear in the first tag's list.
        assertFalse(texts(list).contains("换季护肤"));

        loadMore(list);
        // Load-more appends one course, so 10 + 1 = 11.
        await(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling to index 10 brings the appended course into view.
        list.scrollToPosition(10);
        idle();
        assertTrue(texts(list).contains("约会淡妆"));
        refresh(list);
        // A refresh replaces the list with the first page, back to 10.
        await(() -> list.getAdapter().getItemCount() == 10);

        // Selecting the second tag must load that tag's own courses.
        tabs.getTabAt(1).select();
        await(() -> texts(tab).containsAll(List.of("换季护肤", "防晒怎么选")));
        item(tab, "防晒怎么选").performClick();
        Intent intent = nextStarted();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping a row sends courseId as a String, here "122", together with its title, to
        // VideoActivity.
        assertEquals("122", intent.getStringExtra("id"));
        assertEquals("防晒怎么选", intent.getStringExtra("title"));
    }

    @Test
    public void videoShowsTheCourseAndReloadsWithARelatedOne() {
        Intent intent = new Intent().putExtra("id", "121").putExtra("title", "换季护肤");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The description appears only once the course reply is bound.
        await(() -> texts(root).contains("换季护肤，讲清楚每一步。"));
        // The player gets the course's video address, and the titles view gets the course title.
        assertEquals("http://media.example.com/course/121.mp4", ((JCVideoPlayerStandard) activity.findViewById(R.id.player_list_video)).url);
        assertEquals("换季护肤", ((TextView) activity.findViewById(R.id.titles)).getText().toString());
        assertTrue(texts(root).contains("阿敏|护肤顾问"));

        // Tapping a related course reloads this same activity: its description, title view and
        // video address are replaced by the new course's.
        item(root, "防晒怎么选").performClick();
        await(() -> texts(root).contains("防晒怎么选，讲清楚每一步。"));
        assertEquals("防晒怎么选", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("http://media.example.com/course/122.mp4", ((JCVideoPlayerStandard) activity.findViewById(R.id.player_list_video)).url);
        // The course just left must be listed among the new course's related courses.
        assertTrue(item(root, "换季护肤").isShown());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repliesThatComeAfterTheScreenIsGoneAreDropped() {
        // The video screen is left while its reply is held back.
        server.hold();
        leaveBeforeTheReplies(Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("id", "121")).setup());
        // courseListRefreshing runs only after the first leaveBeforeTheReplies returns, and it
        // needs its first page answered before it holds the server.
        leaveBeforeTheReplies(courseListRefreshing());
    }

    private ActivityController<ActivityNative> courseListRefreshing() {
        ActivityController<ActivityNative> controller = Robolectric.buildActivity(ActivityNative.class).setup();
        controller.get().findViewById(R.id.rdBtn2).performClick();
        idle();
        View tab = controller.get().getSupportFragmentManager().findFragmentByTag("main2").getView();
        await(() -> texts(tab).contains("五分钟通勤妆"));
        // The server is held only after the first page has shown, so only the refresh's reply is
        // kept back.
        server.hold();
        refresh((LRecyclerView) item(tab, "五分钟通勤妆").getParent());
        return controller;
    }

    @Test
    public void unknownCourseShowsTheToast() {
        Intent intent = new Intent().putExtra("id", "999").putExtra("title", "?");
        Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // An id with no course behind it must end in the error toast.
        awaitErrorToast();
    }
}
