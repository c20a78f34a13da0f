/*
 * Drives one logged-in user through account bindings under Robolectric: it hands the app a
 * hand-built WeChat auth reply, fills in an invitation code, runs the Taobao bind and unbind
 * screens, and saves a payout account. After each step it checks state on the server side through
 * My.call. The main activity and its My tab are fetched once and reused, so each step relies on
 * the screens left open by the step before it.
 */
package com.lanlerex.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.BindActivity;
import com.lanlerex.app.activity.BindTaoBao;
import com.lanlerex.app.activity.EditInvitationDialogActivity;
import com.lanlerex.app.activity.SetActivity;
import com.lanlerex.app.activity.UnBindTaoBao;
import com.lanlerex.app.config.Constants;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Resets the static flags set by the test so later tests in the same JVM don't inherit them.
     */
    @org.junit.After
    public void configBack() {
        Constants.check_wechat = "";
        Constants.invite_code = "";
    }

    /** Taobao bind (stand-in refuses) and unbind, WeChat, invite code, Alipay account. */
    @Test
    public void taobaoWechatInviteCodeAndAlipay() throws Exception {
        My.login("1");
        // Set before the auth reply is sent and before any screen opens.
        Constants.check_wechat = "1";
        Constants.invite_code = "2";
        // Builds the SDK auth response by hand, as the WeChat client would return it; the target
        // package and token key let MMessageActV2.send deliver it to this app, whose started
        // activity My.open then drives.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "i13";
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        reply.bundle = new Bundle();
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), reply);
        My.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MainActivity main = My.main();
        View my = My.myTab(main);
        // Waits for the toast, then confirms the server now reports the WeChat binding as "Y".
        TestSupport.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(My.call("User/whetherBindingWx", "token=seed-token-1").contains("\"Y\""));

        Intent invite;
        // Skips earlier started intents until the invitation dialog's intent is reached.
        while (!(invite = shadowOf(main).getNextStartedActivity()).getComponent().getClassName().equals(EditInvitationDialogActivity.class.getName())) {
        }
        EditInvitationDialogActivity code = My.open(invite);
        ((EditText) code.findViewById(R.id.et_four)).setText("LL0003");
        code.findViewById(R.id.arg_ok).performClick();
        // Waiting for the dialog to finish keeps the next clicks from racing it.
        TestSupport.waitFor(code::isFinishing);

        my.findViewById(R.id.ll_tbsq).performClick();
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        BindTaoBao bind = My.open(shadowOf(main).getNextStartedActivity());
        bind.findViewById(R.id.arg_ok).performClick();
        // Confirming here ends with the cancel toast instead of a binding.
        TestSupport.waitFor(bind::isFinishing);
        assertEquals("取消绑定", ShadowToast.getTextOfLatestToast());

        // The binding is therefore created directly, with a fixed uid, so the settings screen
        // shows the unbind label and the click routes to UnBindTaoBao.
        My.call("User/bindingTaobao", "token=seed-token-1&tb_uid=123456");
        SetActivity set = My.open(My.click(main, my.findViewById(R.id.txt_set)));
        TestSupport.waitFor(() -> "解除淘宝授权".equals(My.text(set, R.id.tv_tb)));
        Intent unbind = My.click(set, set.findViewById(R.id.tv_tb));
        assertEquals(UnBindTaoBao.class.getName(), unbind.getComponent().getClassName());
        UnBindTaoBao un = My.open(unbind);
        un.findViewById(R.id.arg_ok).performClick();
        TestSupport.waitFor(un::isFinishing);
        // Once unbound, the server reports "N".
        assertTrue(My.call("User/whetherBindingTaobao", "token=seed-token-1").contains("\"N\""));

        BindActivity alipay = My.open(My.click(set, set.findViewById(R.id.tv_zfb)));
        ((EditText) alipay.findViewById(R.id.et_account)).setText("xiaole@example.com");
        ((EditText) alipay.findViewById(R.id.et_name)).setText("小乐");
        alipay.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(alipay::isFinishing);
        // The entered account must now appear in the user's profile data.
        assertTrue(My.call("User/getUserMsg", "token=seed-token-1").contains("xiaole@example.com"));
    }
}
