/*
 * Exercises the login, registration, password recovery, agreement and article screens against
 * TestSupport's seeded back end. Before every test MainActivity is launched and the test waits
 * until Constants.sms_type reads "2". Screens are either built directly with Robolectric or taken
 * from the Intent an earlier screen queued, through open, which also checks the target class.
 * Session values are read back from preferences with sp, and assertPasswordNotKept checks that a
 * typed password is in neither preferences nor cache.
 */
package com.lanlerex.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.AgreementActivity;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.login.v2.FastRegisterActivity;
import com.lanlerex.app.login.v2.LoginActivity;
import com.lanlerex.app.login.v2.Register2Activity;
import com.lanlerex.app.login.v2.RegisterActivity;
import com.lanlerex.app.login.v2.RetrievePasswordActivity;
import com.lanlerex.app.login.v2.WelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private MainActivity main;

    @Before
    public void startApp() {
        TestSupport.backend();
        // The static is reset to "" before the launch; otherwise a "2" left by an earlier test
        // would pass the wait before this launch's own work had run.
        Constants.sms_type = "";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> "2".equals(Constants.sms_type));
    }

    /**
     * Reads with "" as default, so a missing key and an empty value look the same; tests compare
     * with "" to mean no session.
     */
    private static String sp(String key) {
        return SPUtils.getStringData(RuntimeEnvironment.getApplication(), key, "");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * After the click the always-true wait gives queued work its turn, as the Home tests' banner
     * helper does.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
    }

    /** The password is kept neither in the preferences nor in the cache. */
    private static void assertPasswordNotKept(Activity a, String password) {
        // containsValue looks at every value stored in the private "lanlerex" preferences, under
        // any key; the cache is checked only under the key "password".
        assertFalse(a.getSharedPreferences("lanlerex", Context.MODE_PRIVATE).getAll().containsValue(password));
        assertNull(ACache.get(a).getAsString("password"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call takes one queued screen,
     * and it throws NullPointerException when nothing was queued. The new activity is built with
     * that Intent, so its extras reach it.
     */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void firstStartAsksForTheAgreementUntilAccepted() {
        // gotoLogin queues WelActivity, which queues AgreementActivity because the agreement flag
        // has not been stored yet.
        main.gotoLogin();
        WelActivity wel = open(main, WelActivity.class);
        AgreementActivity agreement = open(wel, AgreementActivity.class);

        click(agreement, R.id.txt_agreement);
        Intent article = shadowOf(agreement).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(Constants.agreement, article.getStringExtra("id"));

        // Accepting closes the screen and stores true under the key "AgreementActivity"; a
        // WelActivity built afterwards queues nothing.
        click(agreement, R.id.arg_ok);
        assertTrue(agreement.isFinishing());
        assertTrue(SPUtils.getBoolean(agreement, "AgreementActivity", false));
        WelActivity again = Robolectric.buildActivity(WelActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void registerByPhoneChecksTheSmsCodeThenLogsIn() {
        String phone = "13700137001";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, phone);
        ((CheckBox) register.findViewById(R.id.tongyi_yinsicheck)).setChecked(true);
        // The consent box is ticked first; the first press of btn_action asks for a code and shows
        // the ll_code row.
        click(register, R.id.btn_action);
        TestSupport.waitFor(() -> register.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        // smsCode reads the code the back end issued for this phone.
        String code = TestSupport.backend().smsCode(phone);

        // The wrong code is picked so it can never equal the real one: "111111" when the real code
        // is "000000", "000000" otherwise.
        type(register, R.id.et_yzm, "000000".equals(code) ? "111111" : "000000");
        click(register, R.id.btn_action);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("验证码"));
        // A rejected code shows a toast and queues no screen.
        assertNull(shadowOf(register).getNextStartedActivity());

        type(register, R.id.et_yzm, code);
        click(register, R.id.btn_action);
        TestSupport.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        Register2Activity step2 = open(register, Register2Activity.class);
        type(step2, R.id.et_psw, "abc123");
        type(step2, R.id.et_pswtwo, "abc123");
        ((CheckBox) step2.findViewById(R.id.tongyi_yinsicheck)).setChecked(true);
        // Step two needs both passwords to match and its own consent box ticked before btn_reg.
        click(step2, R.id.btn_reg);
        TestSupport.waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);

        // Success opens MainActivity, stores a token and the phone, and keeps no copy of the
        // password.
        assertEquals(MainActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sp("token").isEmpty());
        assertEquals(phone, sp("phone"));
        assertPasswordNotKept(step2, "abc123");
    }

    @Test
    public void loginSavesTheSessionAndClosesTheLoginScreens() {
        main.gotoLogin();
        WelActivity wel = open(main, WelActivity.class);
        // LoginActivity is built directly while the welcome screen is still open, so the final
        // check that wel is finishing shows a login closes it too.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.tongyi_yinsicheck)).setChecked(true);

        type(login, R.id.et_account, "13800138000");
        // A wrong password gives a toast about the password and leaves the token "".
        type(login, R.id.et_psd, "wrong1");
        click(login, R.id.btn_login);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码"));
        assertEquals("", sp("token"));

        type(login, R.id.et_psd, "123456");
        click(login, R.id.btn_login);
        TestSupport.waitFor(() -> !sp("token").isEmpty());

        assertFalse(sp("token").isEmpty());
        assertEquals("1", sp("uid"));
        // group_id comes back in ACache rather than in preferences, and the seeded account
        // 13800138000 is uid 1.
        assertEquals("2", ACache.get(login).getAsString("group_id"));
        assertTrue(login.isFinishing());
        assertTrue(wel.isFinishing());
        assertPasswordNotKept(login, "123456");
    }

    @Test
    public void quickLoginSetsThePasswordOfANewPhone() {
        // The phone arrives only as an intent extra; the test types just the two passwords, and
        // the phone is stored after success.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastRegisterActivity.class).putExtra("phone", "13600136001");
        FastRegisterActivity fast = Robolectric.buildActivity(FastRegisterActivity.class, intent).setup().get();
        type(fast, R.id.et_psw, "pass66");
        type(fast, R.id.et_pswtwo, "pass66");
        click(fast, R.id.btn_login);
        TestSupport.waitFor(() -> !sp("token").isEmpty());

        assertEquals("13600136001", sp("phone"));
        assertTrue(fast.isFinishing());
    }

    @Test
    public void retrievedPasswordLogsIn() {
        String phone = "13900139000";
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(retrieve, R.id.et_phone, phone);
        ((CheckBox) retrieve.findViewById(R.id.tongyi_yinsicheck)).setChecked(true);
        // The same btn_action is pressed twice on this screen: first to ask for a code, then to
        // submit code and new password.
        click(retrieve, R.id.btn_action);
        TestSupport.waitFor(() -> retrieve.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        type(retrieve, R.id.et_yzm, TestSupport.backend().smsCode(phone));
        type(retrieve, R.id.et_psw, "newpw9");
        type(retrieve, R.id.et_pswtwo, "newpw9");
        click(retrieve, R.id.btn_action);
        TestSupport.waitFor(retrieve::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.tongyi_yinsicheck)).setChecked(true);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_psd, "newpw9");
        click(login, R.id.btn_login);
        // The phone belongs to uid 2 in the seeded data, so uid "2" in preferences means the new
        // password was accepted.
        TestSupport.waitFor(() -> "2".equals(sp("uid")));
    }

    @Test
    public void articlePageShowsTheNamedArticle() {
        // The page text arrives through loadDataWithBaseURL, which is awaited before the title and
        // the text are checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("id", Constants.privacy).putExtra("title", "隐私政策");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        WebView web = news.findViewById(R.id.web_view);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        assertEquals("隐私政策", ((android.widget.TextView) news.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私"));
    }

    @Test
    public void theLoginScreensOwnChecksSendNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.tongyi_yinsicheck)).setChecked(true);
        // A ten-digit account fails the screen's own phone check, so the toast appears right away
        // with no wait.
        type(login, R.id.et_account, "1380013800");
        type(login, R.id.et_psd, "123456");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // nextAction is called directly: an empty phone is refused first, and a phone with no code
        // is refused next.
        register.nextAction();
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "13700137002");
        register.nextAction();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        Bundle extras = new Bundle();
        extras.putString("phone", "13700137002");
        // Register2Activity receives the phone as a Bundle extra, the way the first step passes it
        // on.
        Register2Activity step2 = Robolectric.buildActivity(Register2Activity.class, new Intent().putExtras(extras)).setup().get();
        type(step2, R.id.et_psw, "abc123");
        type(step2, R.id.et_pswtwo, "abc124");
        step2.actReg();
        assertEquals("抱歉两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // After the checks, the stored token is still "", so none of them logged in.
        TestSupport.waitFor(() -> true);
        assertEquals("", sp("token"));
    }
}
