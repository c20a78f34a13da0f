/*
 * Checks the income-related screens reached from the My tab, and the points grouping they rely on.
 * Most tests log in user 1 or 2 through My.login, build MainActivity, take the My tab's view and
 * click its entries, then build the started screen from the captured intent and wait for the
 * fetched figures to show. Expected values come from the back end's seeded data for those users.
 * One test works out its month totals from today's date, and another points the backend.url
 * property at a failing path and then restores it.
 */
package com.lanlerex.app.my;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.BindActivity;
import com.lanlerex.app.activity.DailyBonusActivity;
import com.lanlerex.app.activity.InComeActivity;
import com.lanlerex.app.activity.ScoreActivity;
import com.lanlerex.app.activity.TeamInComeActivity;
import com.lanlerex.app.activitys.MyVipCenterActivity;
import com.lanlerex.app.bean.PointRecordList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /** Points by month, income and its withdraw, team income, VIP centre levels, the daily sign-in. */
    @Test
    public void pointsIncomeTeamVipAndSignIn() throws Exception {
        My.login("1");
        MainActivity main = My.main();
        View my = My.myTab(main);
        // The balance starts with ¥ only once the user's figures are in, so the entries below are
        // clicked on a loaded tab.
        TestSupport.waitFor(() -> My.text(my, R.id.txt_ye).startsWith("¥"));

        ScoreActivity score = My.open(My.click(main, my.findViewById(R.id.jf_view)));
        RecyclerView points = score.findViewById(R.id.rv_list);
        // At least four rows are awaited; row 0 must be a month header, whose text ends in 月.
        TestSupport.waitFor(() -> My.count(points) >= 4);
        assertTrue(My.text(My.row(points, 0), R.id.tv_header).endsWith("月"));

        InComeActivity income = My.open(My.click(main, my.findViewById(R.id.txt_sy)));
        assertEquals("500.00", My.text(income, R.id.txt_ye));
        Intent withdraw = My.click(income, income.findViewById(R.id.tv_put_forward));
        // The withdraw button must lead to binding when the cached user has no Alipay account and
        // to the withdraw screen otherwise, so the expected screen is read from the same cached
        // bean.
        Class<?> expected = CaiNiaoApplication.getUserInfoBean().user_msg.alipay_account == null ? BindActivity.class : PutForwardActivity.class;
        assertEquals(expected.getName(), withdraw.getComponent().getClassName());

        TeamInComeActivity team = My.open(My.click(main, my.findViewById(R.id.txt_market_income)));
        TestSupport.waitFor(() -> "2".equals(My.text(team, R.id.txt_one)));
        assertEquals("5.60", My.text(team, R.id.txt_seven));

        MyVipCenterActivity vip = My.open(My.click(main, my.findViewById(R.id.ll_myvip)));
        TestSupport.waitFor(() -> ((ViewPager) vip.findViewById(R.id.viewPager_gd)).getAdapter().getCount() == 4);
        assertEquals(1, ((ViewPager) vip.findViewById(R.id.viewPager_gd)).getCurrentItem());

        // Built directly, with no intent, while user 1 is still logged in.
        DailyBonusActivity bonus = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        TestSupport.waitFor(() -> My.text(bonus, R.id.qd_txt).length() > 0);
        assertEquals("+10", My.text(bonus, R.id.txt_one));
    }

    /** A failed refresh and a failed load-more of the points stop their spinners; the load-more keeps its page for the next try. */
    @Test
    public void failedPointsRequestsCanBeTriedAgain() throws Exception {
        My.login("1");
        MainActivity main = My.main();
        View my = My.myTab(main);
        ScoreActivity score = My.open(My.click(main, my.findViewById(R.id.jf_view)));
        RecyclerView points = score.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = score.findViewById(R.id.refresh);
        TestSupport.waitFor(() -> My.count(points) >= 4);
        String url = System.getProperty("backend.url");
        // Appending a path to backend.url makes the following requests fail, as the two toast
        // waits expect; each failure shows one toast, counted from the reset.
        System.setProperty("backend.url", url + "/app.php/No/such");
        ShadowToast.reset();
        assertTrue(refresh.autoRefresh());
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1);
        // The load-more must fail too and leave page at 1, so the next load-more asks for the same
        // page again.
        TestSupport.pullUp(points, refresh);
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(1, (int) ReflectionHelpers.getField(score, "page"));
        // Restored before the last refresh so that request goes to the working back end.
        System.setProperty("backend.url", url);
        assertTrue(refresh.autoRefresh());
    }

    /** A month's header goes on its newest record, whatever order the records come in. */
    @Test
    public void pointsMonthHeaderIsOnTheNewestRecord() {
        PointRecordList.PointRecordBean morning = new PointRecordList.PointRecordBean();
        morning.setCreate_time("2026-07-01 09:00:00");
        PointRecordList.PointRecordBean noon = new PointRecordList.PointRecordBean();
        noon.setCreate_time("2026-07-01 12:30:00");
        // groupList gets the older record first and must return the newer one first; 07月 comes
        // from the month of create_time.
        assertEquals(Arrays.asList(noon, morning), PointRecordList.groupList(new ArrayList<>(Arrays.asList(morning, noon))));
        assertTrue(noon.is_header);
        assertEquals("07月", noon.header);
        assertFalse(morning.is_header);
    }

    /** The income figures switch with the period (today, yesterday, this month, last month). */
    @Test
    public void incomePeriodSwitch() {
        My.login("1");
        InComeActivity income = Robolectric.buildActivity(InComeActivity.class).setup().get();
        // user 1's seeded income: 12.50 today, 8.30 three days ago, 20.00 35 days ago
        double[] month = new double[2];
        int[] n = new int[2];
        String now = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        String last = new SimpleDateFormat("yyyy-MM", Locale.US).format(c.getTime());
        // Days are subtracted from the current time as fixed 86,400,000 ms steps.
        long day = 86400000L;
        double[][] seeded = {{12.50, 0}, {8.30, 3}, {20.00, 35}};
        for (double[] s : seeded) {
            String m = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(System.currentTimeMillis() - (long) s[1] * day));
            int k = m.equals(now) ? 0 : m.equals(last) ? 1 : -1;
            if (k >= 0) {
                month[k] += s[0];
                n[k]++;
            }
        }
        // Expected count and amount per tab: today 1 and 12.50, yesterday 0 and 0.00 since nothing
        // is seeded one day back, then the two computed months, formatted to two decimals with
        // Locale.US so the decimal point matches.
        String[][] cases = {{"1", "12.50"}, {"0", "0.00"}, {String.valueOf(n[0]), String.format(Locale.US, "%.2f", month[0])},
                {String.valueOf(n[1]), String.format(Locale.US, "%.2f", month[1])}};
        int[] tabs = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four};
        for (int i = 0; i < 4; i++) {
            income.findViewById(tabs[i]).performClick();
            String[] want = cases[i];
            TestSupport.waitFor(() -> want[0].equals(My.text(income, R.id.txt_order_num)) && want[1].equals(My.text(income, R.id.txt_pay_money)));
            // Only the clicked tab may be selected; the next tab, wrapping from the fourth back to
            // the first, must not be.
            assertTrue(income.findViewById(tabs[i]).isSelected());
            assertFalse(income.findViewById(tabs[(i + 1) % 4]).isSelected());
        }
    }

    /** The sign-in counts once a day; a second try is refused and adds no points. */
    @Test
    public void signInOnceADay() {
        My.login("2");
        DailyBonusActivity bonus = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        // User 2 starts not signed in today: the button must read 签到 and the points must be shown
        // before the count is taken.
        TestSupport.waitFor(() -> "签到".equals(My.text(bonus, R.id.txt_qd)) && My.text(bonus, R.id.txt_num).length() > 0);
        int before = Integer.parseInt(My.text(bonus, R.id.txt_num));
        bonus.findViewById(R.id.txt_qd).performClick();
        TestSupport.waitFor(() -> "今日已签到".equals(My.text(bonus, R.id.txt_qd)));
        // One sign-in adds 10 points, starts a one-day streak, marks the first day and disables
        // the button.
        assertEquals(String.valueOf(before + 10), My.text(bonus, R.id.txt_num));
        assertEquals("已连续签到1天", My.text(bonus, R.id.qd_txt));
        assertTrue(bonus.findViewById(R.id.iv_one).isSelected());
        assertFalse(bonus.findViewById(R.id.txt_qd).isEnabled());

        // The second try goes through txt_qdone; after the refusal toast, waitFor runs once more
        // with an always-true condition before the points are checked to still be before + 10.
        bonus.findViewById(R.id.txt_qdone).performClick();
        TestSupport.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitFor(() -> true);
        assertEquals(String.valueOf(before + 10), My.text(bonus, R.id.txt_num));
    }
}
