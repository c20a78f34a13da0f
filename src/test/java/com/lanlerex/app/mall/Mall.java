package com.lanlerex.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlerex.app.TestSupport;
import com.lanlerex.app.common.SPUtils;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Logs a seeded user in and reads what a screen shows. */
class Mall {
    static void login(String uid) {
        TestSupport.backend();
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "seed-token-" + uid);
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "uid", uid);
    }

    static String texts(Activity a) {
        return TestSupport.texts(a.getWindow().getDecorView());
    }

    static void waitText(Activity a, String text) {
        TestSupport.waitFor(() -> texts(a).contains(text));
    }

    /** Clicks the view and answers the class name of the screen it opened. */
    static Intent click(Activity a, View v) {
        v.performClick();
        TestSupport.waitFor(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }
}
