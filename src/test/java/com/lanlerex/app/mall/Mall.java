package com.lanlerex.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlerex.app.TestSupport;
import com.lanlerex.app.common.SPUtils;

import org.robolectric.Robolectric;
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

    static Activity start(Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The content of the popup shown last. */
    static View popup() {
        TestSupport.waitFor(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the last row of the list that shows the text. */
    static void clickRow(View root, int listId, String text) {
        clickRow(root, listId, text, 0);
    }

    /** Clicks the view childId (0: the row itself) in the last row of the list that shows the text. */
    static void clickRow(View root, int listId, String text, int childId) {
        RecyclerView list = root.findViewById(listId);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                row = list.getChildAt(i);
            }
        }
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        TestSupport.waitFor(() -> true);
    }

    /** Clicks the first view that shows exactly the text; false when none does. */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            TestSupport.waitFor(() -> true);
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What the buy-now button of a goods (without skus) hands to checkout. */
    static Intent buyNow(String goodsId) {
        Activity goods = start(com.lanlerex.app.activitys.GoodsDetailsActivity.class, "goods_id", goodsId);
        TestSupport.waitFor(() -> texts(goods).contains("¥"));
        return click(goods, goods.findViewById(com.lanlerex.app.R.id.txt_buy));
    }

    /** Clicks the view and answers the screen it opened. */
    static Intent click(Activity a, View v) {
        v.performClick();
        TestSupport.waitFor(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }
}
