package com.lanlerex.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.ActivityPhoneSecharge;
import com.lanlerex.app.activity.MyShopMallOrderActivity;
import com.lanlerex.app.activity.PayResultActivity;
import com.lanlerex.app.activitys.PhoneSechargeActivity;
import com.lanlerex.app.common.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PhoneTopUpTest {

    /** Opens the pay popup of a top-up screen and answers it once the balance shows. */
    private static View pay(Activity a) {
        a.findViewById(R.id.mBtGo).performClick();
        View pop = Mall.popup();
        TestSupport.waitFor(() -> TestSupport.texts(pop).contains("剩余余额"));
        return pop;
    }

    private static String balance(View pop) {
        String t = TestSupport.texts(pop);
        return t.substring(t.indexOf("剩余余额:") + 5, t.indexOf("元)"));
    }

    @Test
    public void topUpPaysByBalanceOrLeavesAnUnpaidOrder() {
        Mall.login("1");
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "phone", "13800138000");
        Activity a = Mall.start(PhoneSechargeActivity.class, null, null);
        assertEquals("￥29.10元充值", Mall.text(a.getWindow().getDecorView(), R.id.mBtGo));
        Mall.clickRow(a.getWindow().getDecorView(), R.id.recycle_list, "50元", R.id.ly_main);
        View pop = pay(a);
        double before = Double.parseDouble(balance(pop));
        assertEquals("￥48.50", Mall.text(pop, R.id.tv_czje));
        ((CheckBox) pop.findViewById(R.id.rb_pay_ye)).setChecked(true);
        pop.findViewById(R.id.mBtGo).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals(PayResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Activity same = Mall.start(ActivityPhoneSecharge.class, null, null);
        View pop2 = pay(same);
        assertEquals(before - 50, Double.parseDouble(balance(pop2)), 0.001);
        ((CheckBox) pop2.findViewById(R.id.rb_pay_zfb)).setChecked(true);
        pop2.findViewById(R.id.mBtGo).performClick();
        TestSupport.waitFor(same::isFinishing);
        Intent list = shadowOf(same).getNextStartedActivity();
        assertEquals(MyShopMallOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("0", list.getStringExtra("type"));
    }
}
