/*
 * Checks ActivityNative's bottom radio buttons. Each button must show only its own tab fragment,
 * found by tag. The first tab's fragment must be kept rather than rebuilt, and after recreation
 * the first tab must show again. A second test leaves the activity while the replies to its first
 * three tabs are held back.
 */
package com.eltero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;

import com.eltero.activities.ActivityNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityNativeTest extends ServerTest {
    /**
     * Index i of BUTTONS pairs with index i of TAGS, so both arrays must keep the same order.
     */
    private static final int[] BUTTONS = {R.id.rdBtn1, R.id.rdBtn2, R.id.rdBtn3, R.id.rdBtn4};
    private static final String[] TAGS = {"main1", "main2", "main3", "main4"};

    @Test
    public void eachButtonShowsItsOwnTabAndHidesTheOthers() {
        ActivityController<ActivityNative> controller = Robolectric.buildActivity(ActivityNative.class).setup();
        ActivityNative activity = controller.get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Right after setup, the first button is checked and the first tab is shown.
        assertTrue(((RadioButton) activity.findViewById(R.id.rdBtn1)).isChecked());
        Fragment home = fragments.findFragmentByTag("main1");
        assertTrue(home.isVisible());

        // Walks from the fourth button down to the first, so the first pass opens a tab never
        // shown before and the last pass returns to the first tab.
        for (int shown = 3; shown >= 0; shown--) {
            activity.findViewById(BUTTONS[shown]).performClick();
            idle();
            assertTrue(((RadioButton) activity.findViewById(BUTTONS[shown])).isChecked());
            for (int tab = 0; tab < 4; tab++) {
                Fragment fragment = fragments.findFragmentByTag(TAGS[tab]);
                // The null check lets a tab whose fragment has not been made yet count as hidden.
                assertEquals(TAGS[tab], tab == shown, fragment != null && fragment.isVisible());
            }
        }
        // The same instance as before: going back to the first tab must not rebuild its fragment.
        assertSame(home, fragments.findFragmentByTag("main1"));
        activity.findViewById(R.id.rdBtn4).performClick();
        idle();
        // The fourth tab's view must show fragment_main4's text.
        assertTrue(texts(fragments.findFragmentByTag("main4").getView()).contains("我的"));
        assertFalse(home.isVisible());

        // Recreated with the fourth tab showing, the first tab comes back alone, with its button.
        controller.recreate();
        idle();
        assertTrue(((RadioButton) controller.get().findViewById(R.id.rdBtn1)).isChecked());
        for (int tab = 0; tab < 4; tab++) {
            // There is no null check here: all four fragments must exist after recreation, and
            // only main1 may be visible.
            assertEquals(TAGS[tab], tab == 0, controller.get().getSupportFragmentManager().findFragmentByTag(TAGS[tab]).isVisible());
        }
    }

    @Test
    public void repliesThatComeAfterTheTabsAreGoneAreDropped() {
        // Replies are held, so the requests of the three opened tabs are still open when the
        // activity is left.
        server.hold();
        leaveBeforeTheReplies(openFirstThreeTabs());
    }

    private static ActivityController<ActivityNative> openFirstThreeTabs() {
        ActivityController<ActivityNative> controller = Robolectric.buildActivity(ActivityNative.class).setup();
        // Both tabs are clicked before a single idle.
        controller.get().findViewById(R.id.rdBtn2).performClick();
        controller.get().findViewById(R.id.rdBtn3).performClick();
        idle();
        return controller;
    }
}
