package com.lanlerex.app;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import backend.LocalBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the local back end, anew with its seed data for each test (each test has its own
 * application), and points the app at it; runs the main looper until a reply has been handled.
 */
public class TestSupport {
    private static LocalBackend backend;
    private static Object application;

    public static synchronized LocalBackend backend() {
        if (application != RuntimeEnvironment.getApplication()) {
            // The previous test's back end keeps running, so the replies to its requests still in
            // flight arrive as answers and not as refused connections under this test.
            backend = LocalBackend.start(0);
            application = RuntimeEnvironment.getApplication();
            System.setProperty("backend.url", backend.url());
        }
        return backend;
    }

    /**
     * Runs the main looper until the condition holds (replies of the back end arrive on other threads).
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Scrolls the list to its end and drags the refresh layout up past its trigger (load more).
     */
    public static void pullUp(RecyclerView list, View layout) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 5;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /**
     * The texts the view tree shows, one per line.
     */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
