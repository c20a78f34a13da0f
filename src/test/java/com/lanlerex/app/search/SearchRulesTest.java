/*
 * Robolectric tests that run the search result screen against the TestSupport backend and check
 * two rules. The sort headers reorder the Taobao and JD lists. Commissions on PDD rows and on the
 * JD details screen scale with the share rate saved for the signed-in user's level. Static helpers
 * from SearchJobsTest open screens, tap views and read the adapter's data. Steps that depend on
 * asynchronous loading go through TestSupport.waitFor, which polls a condition.
 */
package com.lanlerex.app.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.JdDetailsActivity;
import com.lanlerex.app.activity.SearchResultActivity;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.login.v2.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanlerex.app.search.SearchJobsTest.app;
import static com.lanlerex.app.search.SearchJobsTest.click;
import static com.lanlerex.app.search.SearchJobsTest.data;
import static com.lanlerex.app.search.SearchJobsTest.goods;
import static com.lanlerex.app.search.SearchJobsTest.search;
import static com.lanlerex.app.search.SearchJobsTest.start;
import static com.lanlerex.app.search.SearchJobsTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @Before
    public void clicksEnabled() throws Exception {
        // Runs SearchJobsTest's clicksEnabled on a new instance, so these tests get its setup step
        // without extending that class.
        new SearchJobsTest().clicksEnabled();
    }

    /**
     * Title of the first row. JD rows are GoodsRespBean and give skuName; any other row is cast to
     * the Taobao child bean and gives getTitle. So call it only on a non-empty JD or Taobao list.
     */
    static String first(RecyclerView rv) {
        Object o = data(rv).get(0);
        return o instanceof GoodsRespBean ? ((GoodsRespBean) o).skuName : ((TaobaoGuestBean.TaobaoGuesChildtBean) o).getTitle();
    }

    @Test
    public void sortHeadersReorderTheResults() {
        TestSupport.backend();
        SearchResultActivity activity = start(SearchResultActivity.class, search("农夫山泉"));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // The Taobao search for this keyword loads two items; waiting here keeps the sort taps
        // from racing the first load.
        TestSupport.waitFor(() -> data(rv).size() == 2);
        // Taobao sales: a second tap turns descending into ascending; price: first tap ascending.
        activity.findViewById(R.id.tv_two).performClick();
        activity.findViewById(R.id.tv_two).performClick();
        TestSupport.waitFor(() -> first(rv).equals("农夫山泉 NFC橙汁 300ml×10"));
        click(activity, R.id.tv_one);
        TestSupport.waitFor(() -> first(rv).equals("农夫山泉饮用天然水550ml×24"));

        // JD price: ascending, then descending.
        ((android.widget.EditText) activity.findViewById(R.id.tv_title)).setText("水");
        // The keyword is changed before switching to JD, so JD loads the three items matching 水.
        // Checking the size together with the first title proves the new list replaced the Taobao
        // one.
        click(activity, R.id.tv_jd);
        TestSupport.waitFor(() -> data(rv).size() == 3 && first(rv).equals("京东自营 农夫山泉饮用天然水 5L×4"));
        click(activity, R.id.tv_one);
        TestSupport.waitFor(() -> first(rv).equals("儿童保温水杯 带吸管"));
        click(activity, R.id.tv_one);
        TestSupport.waitFor(() -> first(rv).equals("蓝牙音箱 便携防水"));
    }

    @Test
    public void commissionFollowsTheUsersLevel() {
        TestSupport.backend();
        // PDD list: (2990 − 300) × 50/1000 × rate/100; the rate is the level's commission share, saved at login (level 2: 50).
        SearchResultActivity activity = start(SearchResultActivity.class, search("农夫山泉"));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Switching to PDD reloads the list; the instanceof check waits for PDD rows rather than
        // the Taobao rows still shown.
        click(activity, R.id.tv_pdd);
        TestSupport.waitFor(() -> data(rv).size() == 1 && data(rv).get(0) instanceof PDDBean);
        // Nobody is signed in yet, so the rate is 0 and the formula gives 0.00.
        assertEquals("0.00", ((PDDBean) data(rv).get(0)).getCommission());
        // Ticks the privacy agreement box, enters the account and password, and takes the screen
        // finishing as the sign that login completed.
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.tongyi_yinsicheck)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_account)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_psd)).setText("123456");
        click(login, R.id.btn_login);
        TestSupport.waitFor(login::isFinishing);
        // Tapping PDD again reloads with the rate saved at login: 2990 − 300 = 2690, × 50/1000 =
        // 134.5, × 50/100 = 67.25 cents, which the row shows as ¥0.67. The wait also needs the
        // row's view holder, because its text is read next.
        click(activity, R.id.tv_pdd);
        TestSupport.waitFor(() -> "67.25".equals(((PDDBean) data(rv).get(0)).getCommission()) && rv.findViewHolderForAdapterPosition(0) != null);
        // The commission is in cents, as the prices; the row shows yuan.
        assertEquals("奖¥0.67", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tx4)).getText().toString());

        // JD details: (39.9 − 5) × 4% × rate/100; the My tab's refresh saves user 2's level 1 share, 40.
        JdDetailsActivity jd = start(JdDetailsActivity.class, goods(new Gson().fromJson(SearchJobsTest.JD_WATER, GoodsRespBean.class)));
        // Still level 2's rate of 50 from the login: 39.9 − 5 = 34.9, × 4% = 1.396, × 50/100 =
        // 0.698, shown as 0.70.
        assertEquals("预估收益¥0.70", text(jd, R.id.tv_num));
        // Replacing the saved token makes the My tab's refresh load user 2's level instead of the
        // level of the account signed in above.
        SPUtils.saveStringData(app(), "token", "seed-token-2");
        // MainActivity is built and its My tab tapped only to trigger that refresh; the wait below
        // polls the saved rate until it turns 40.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tab_my).performClick();
        TestSupport.waitFor(() -> SPUtils.getIntData(app(), "rate", 0) == 40);
        // A new details screen reads the new rate: 1.396 × 40/100 = 0.5584, shown as 0.56 on the
        // share label.
        jd = start(JdDetailsActivity.class, goods(new Gson().fromJson(SearchJobsTest.JD_WATER, GoodsRespBean.class)));
        assertEquals("分享赚¥0.56", text(jd, R.id.tv_share));
    }
}
