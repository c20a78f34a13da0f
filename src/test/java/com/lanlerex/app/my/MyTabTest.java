/*
 * Checks the My tab logged out and then as seeded users. Logged out, the info block is visible and
 * an entry such as collections starts the welcome screen instead of its own. Logged in as user 1,
 * the tab must show name, invite code, balance, today's income, points and level, and the balance
 * is also kept in preferences. The level test runs two users in one method, logging each in and
 * building a fresh MainActivity.
 */
package com.lanlerex.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activitys.MyVipCenterActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.login.v2.WelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** The My tab shows the user, figures and level; logged out its entries open the welcome gate. */
    @Test
    public void myTabShowsTheUserAndGatesWhenLoggedOut() {
        // Only the back end is started and no token is stored first, so the tab is built for a
        // logged-out user.
        TestSupport.backend();
        MainActivity out = My.main();
        View tab = My.myTab(out);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_info2).getVisibility());
        Intent gate = My.click(out, tab.findViewById(R.id.ll_collect));
        assertEquals(WelActivity.class.getName(), gate.getComponent().getClassName());

        My.login("1");
        MainActivity main = My.main();
        View my = My.myTab(main);
        // The four fields are awaited together; the experience text must be longer than four
        // characters before the figures are read.
        TestSupport.waitFor(() -> "小乐".equals(My.text(my, R.id.tv_username)) && My.text(my, R.id.txt_ye).startsWith("¥")
                && My.text(my, R.id.jyz_txt).length() > 4 && My.text(my, R.id.txt_two).length() > 0);
        assertEquals("LL0001", My.text(my, R.id.txt_code));
        assertEquals("¥500.00", My.text(my, R.id.txt_ye));
        assertEquals("¥12.50", My.text(my, R.id.txt_today));
        assertEquals("300", My.text(my, R.id.jf_txt));
        assertEquals("黄金会员", My.text(my, R.id.txt_two));
        // The balance without the ¥ is also saved under my_money_four.
        assertEquals("500.00", SPUtils.getStringData(RuntimeEnvironment.getApplication(), "my_money_four", ""));
    }

    /** The level follows experience (150 → 黄金会员, next at 1000; 0 → 普通会员, next at 100). */
    @Test
    public void levelFollowsExperience() throws Exception {
        // Each case: uid, experience text, progress-bar max and the level name the VIP centre must
        // show.
        String[][] cases = {{"1", "经验值：150", "1000", "黄金会员"}, {"2", "经验值：0", "100", "普通会员"}};
        for (String[] c : cases) {
            My.login(c[0]);
            MainActivity main = My.main();
            View my = My.myTab(main);
            TestSupport.waitFor(() -> c[1].equals(My.text(my, R.id.jyz_txt))
                    && ((ProgressBar) my.findViewById(R.id.pb_progressbar)).getMax() == Integer.parseInt(c[2])
                    // the user refresh (another request) caches the group the VIP centre reads
                    && CaiNiaoApplication.getUserInfoBean() != null && c[0].equals(CaiNiaoApplication.getUserInfoBean().user_detail.user_id));
            Intent vip = My.click(main, my.findViewById(R.id.ll_myvip));
            MyVipCenterActivity center = My.open(vip);
            TestSupport.waitFor(() -> c[3].equals(((TextView) center.findViewById(R.id.txt_code)).getText().toString()));
        }
    }
}
