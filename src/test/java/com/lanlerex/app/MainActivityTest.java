/*
 * Checks that tapping the "my" tab selects it and deselects home. It also checks that tabs switch
 * by hiding the home fragment and showing the "my" fragment, with both kept in the fragment
 * manager.
 */
package com.lanlerex.app;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lanlerex.app.fragments.HomeFragment;
import com.lanlerex.app.fragments.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabBarSwitchesTabs() {
        // Started before the activity, so its start-up requests go to the local back end.
        TestSupport.backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.tab_home);
        View my = activity.findViewById(R.id.tab_my);
        assertTrue(home.isSelected());

        my.performClick();
        // The condition holds at once, so this only idles the main looper to run the posted work.
        TestSupport.waitFor(() -> true);

        assertTrue(my.isSelected());
        assertFalse(home.isSelected());
        Fragment homeTab = null;
        Fragment myTab = null;
        // Both tabs are found by type among all the fragments the manager holds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                homeTab = f;
            } else if (f instanceof MyFragment) {
                myTab = f;
            }
        }
        assertTrue(homeTab.isHidden());
        assertFalse(myTab.isHidden());
    }
}
