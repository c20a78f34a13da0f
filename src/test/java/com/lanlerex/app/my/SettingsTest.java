/*
 * Walks user 2 through the My tab's forms and links in one test, where later steps depend on
 * earlier ones. Each form is filled with fill, submitted, and counted done when its activity
 * finishes; the profile and withdraw results are then checked by reading User/getUserMsg straight
 * from the back end with My.call. The merchant form is accepted once, after which its entry starts
 * nothing and shows a toast. The test ends with log-off, which must store an empty token and
 * finish the settings screen.
 */
package com.lanlerex.app.my;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.AddressActivity;
import com.lanlerex.app.activity.ComMsgActivity;
import com.lanlerex.app.activity.FeedBackActivity;
import com.lanlerex.app.activity.FeedBackSJSQActivity;
import com.lanlerex.app.activity.MyMarketActivity;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.activity.SetActivity;
import com.lanlerex.app.activity.YQHYActivity;
import com.lanlerex.app.activitys.CJWTActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.login.v2.WelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Sets the text of an EditText by id; a view of another type makes the cast throw.
     */
    private static void fill(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Settings and log out, profile, withdraw, feedback, merchant once, messages, FAQ, market, invite. */
    @Test
    public void settingsProfileFormsMessagesMarketInvite() throws Exception {
        My.login("2");
        MainActivity main = My.main();
        View my = My.myTab(main);
        // User 2's seeded balance 20.00 and name 阿明 must show before any entry is clicked.
        TestSupport.waitFor(() -> "¥20.00".equals(My.text(my, R.id.txt_ye)) && "阿明".equals(My.text(my, R.id.tv_username)));

        MyInformationActivity info = My.open(My.click(main, my.findViewById(R.id.ll_info)));
        fill(info, R.id.edt_nickname, "阿明明");
        info.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(info::isFinishing);
        // The nickname change is checked on the back end itself, not on the screen.
        assertTrue(My.call("User/getUserMsg", "token=seed-token-2").contains("阿明明"));

        Intent tx = My.click(main, my.findViewById(R.id.btn_tx));
        // The withdraw button passes the shown balance as an extra; withdrawing 10 of 20.00 leaves
        // 10.00, which the back end must report.
        assertEquals("20.00", tx.getStringExtra("balance"));
        PutForwardActivity put = My.open(tx);
        fill(put, R.id.edt_money, "10");
        put.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(put::isFinishing);
        assertTrue(My.call("User/getUserMsg", "token=seed-token-2").contains("\"balance\":\"10.00\""));

        Intent fk = My.click(main, my.findViewById(R.id.ll_fk));
        assertEquals(1, fk.getIntExtra("type", 0));
        FeedBackActivity feedback = My.open(fk);
        fill(feedback, R.id.edt_content, "希望多些优惠券");
        feedback.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(feedback::isFinishing);

        FeedBackSJSQActivity shop = My.open(My.click(main, my.findViewById(R.id.ll_hz)));
        fill(shop, R.id.edt_name, "明记小店");
        fill(shop, R.id.edt_phone, "13900139000");
        shop.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(shop::isFinishing);
        // After one application the same entry starts no activity (a null intent) and toasts 已申请商家
        // instead.
        assertNull(My.click(main, my.findViewById(R.id.ll_hz)));
        assertEquals("已申请商家", ShadowToast.getTextOfLatestToast());

        ComMsgActivity msg = My.open(My.click(main, my.findViewById(R.id.ll_mes)));
        RecyclerView msgs = msg.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> My.count(msgs) > 0);
        assertEquals(NewsActivity.class.getName(), My.click(msg, My.row(msgs, 0)).getComponent().getClassName());
        CJWTActivity faq = My.open(My.click(main, my.findViewById(R.id.ll_wt)));
        RecyclerView faqs = faq.findViewById(R.id.commuitity_list);
        TestSupport.waitFor(() -> My.count(faqs) == 3);
        assertEquals("如何查看订单", My.text(My.row(faqs, 0), R.id.tv_title));
        assertEquals("6", My.click(faq, My.row(faqs, 0)).getStringExtra("id"));

        Intent market = My.click(main, my.findViewById(R.id.txt_market));
        // The market entry opens on type t1; switching to rb_t2 must show a count of one member.
        assertEquals("t1", market.getStringExtra("type"));
        MyMarketActivity team = My.open(market);
        TestSupport.waitFor(() -> My.text(team, R.id.txt_num).length() > 0);
        team.findViewById(R.id.rb_t2).performClick();
        TestSupport.waitFor(() -> "共1人".equals(My.text(team, R.id.txt_num)));

        YQHYActivity yqhy = My.open(My.click(main, my.findViewById(R.id.tv_yqhy)));
        assertEquals("LL0002", My.text(yqhy, R.id.txt_code));
        MyShareUrlActivity share = My.open(My.click(yqhy, yqhy.findViewById(R.id.btn_poster)));
        RecyclerView posters = share.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> My.count(posters) == 2);
        My.click(share, share.findViewById(R.id.btn_invite));
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_share).getVisibility());
        // QQ is installed, but the media store takes no poster (there is none here): the share says it failed
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for the QQ package makes the package manager report it
        // present.
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(qq, launcher);
        assertNull(My.click(share, share.findViewById(R.id.copy_friends_qq)));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        SetActivity set = My.open(My.click(main, my.findViewById(R.id.txt_set)));
        assertEquals(AddressActivity.class.getName(), My.click(set, set.findViewById(R.id.tv_address)).getComponent().getClassName());
        Intent out = My.click(set, set.findViewById(R.id.tv_log_off));
        assertEquals(WelActivity.class.getName(), out.getComponent().getClassName());
        // The default x makes this pass only if log-off stored an empty token, not if it removed
        // the key.
        assertEquals("", SPUtils.getStringData(RuntimeEnvironment.getApplication(), "token", "x"));
        assertTrue(set.isFinishing());
    }
}
