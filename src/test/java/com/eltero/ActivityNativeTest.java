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

@RunWith(RobolectricTestRunner.class)
public class ActivityNativeTest extends ServerTest {
    private static final int[] BUTTONS = {R.id.rdBtn1, R.id.rdBtn2, R.id.rdBtn3, R.id.rdBtn4};
    private static final String[] TAGS = {"main1", "main2", "main3", "main4"};

    @Test
    public void eachButtonShowsItsOwnTabAndHidesTheOthers() {
        ActivityNative activity = Robolectric.buildActivity(ActivityNative.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(((RadioButton) activity.findViewById(R.id.rdBtn1)).isChecked());
        Fragment home = fragments.findFragmentByTag("main1");
        assertTrue(home.isVisible());

        for (int shown = 3; shown >= 0; shown--) {
            activity.findViewById(BUTTONS[shown]).performClick();
            idle();
            assertTrue(((RadioButton) activity.findViewById(BUTTONS[shown])).isChecked());
            for (int tab = 0; tab < 4; tab++) {
                Fragment fragment = fragments.findFragmentByTag(TAGS[tab]);
                assertEquals(TAGS[tab], tab == shown, fragment != null && fragment.isVisible());
            }
        }
        assertSame(home, fragments.findFragmentByTag("main1"));
        activity.findViewById(R.id.rdBtn4).performClick();
        idle();
        assertTrue(texts(fragments.findFragmentByTag("main4").getView()).contains("我的"));
        assertFalse(home.isVisible());
    }
}
