/*
 * Shared steps for the My tab tests: logging a user in by writing token and uid to preferences,
 * building MainActivity and switching to its My tab, clicking a view and capturing the intent it
 * started, and building the named activity from that intent. Lists are read through their adapters
 * and laid-out rows, texts through TextView lookups, and call reads the back end directly so a
 * test can check what the app sent.
 */
package com.lanlerex.app.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.fragments.MyFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the My tab tests. */
class My {
    /**
     * Calls TestSupport.backend first, then stores token seed-token-<uid> and the uid; every test
     * here does this before building MainActivity.
     */
    static void login(String uid) {
        TestSupport.backend();
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "seed-token-" + uid);
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "uid", uid);
    }

    /** The My tab of a started MainActivity, after the user's figures arrived. */
    static View myTab(MainActivity main) {
        main.findViewById(R.id.tab_my).performClick();
        TestSupport.waitFor(() -> true);
        // The fragment is found by type; if no MyFragment is attached the test fails with an
        // AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the intent of the screen it started. */
    static Intent click(Activity a, View v) {
        // getNextStartedActivity removes the intent it returns, so each click sees only what it
        // started, and it returns null when nothing was started, which some tests assert.
        v.performClick();
        TestSupport.waitFor(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the app would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is loaded from the intent's component name; an intent without a component
        // throws, and a T that does not match fails at the caller's assignment.
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Row i of a list, laid out. */
    static View row(android.support.v7.widget.RecyclerView rv, int i) {
        // Measuring and laying out at a fixed 1080×1920 makes the list create its visible rows;
        // getChildAt(i) is the i-th laid-out child, which is adapter position i only while the
        // list is at its top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    static int count(android.support.v7.widget.RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** The view showing this text under root. */
    static View withText(View root, String text) {
        // Depth-first in child order: returns the first TextView whose whole text equals text, or
        // null if there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A raw call of the back end (test setup only). */
    static String call(String route, String query) throws Exception {
        // The route is controller/action, so User/getUserMsg becomes c=User&a=getUserMsg; a route
        // without a slash throws ArrayIndexOutOfBoundsException.
        String[] parts = route.split("/");
        URL url = new URL(TestSupport.backend().url() + "/app.php?c=" + parts[0] + "&a=" + parts[1] + "&" + query);
        try (InputStream in = ((HttpURLConnection) url.openConnection()).getInputStream()) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
