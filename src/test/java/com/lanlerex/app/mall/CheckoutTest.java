package com.lanlerex.app.mall;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.MyShopMallOrderActivity;
import com.lanlerex.app.activitys.OrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CheckoutTest {

    private static Activity confirm(String uid, String goodsId) {
        Mall.login(uid);
        Activity a = Robolectric.buildActivity(OrderConfirmActivity.class, Mall.buyNow(goodsId)).setup().get();
        Mall.waitText(a, "积分抵用");
        return a;
    }

    private static String money(Activity a) {
        return Mall.text(a.getWindow().getDecorView(), R.id.txt_react_money);
    }

    @Test
    public void unpaidOrdersGoToTheOrderListAndLeavingAsks() {
        Activity alipay = confirm("1", "3");
        Mall.waitText(alipay, "张三");
        ((CheckBox) alipay.findViewById(R.id.rb_pay_zfb)).setChecked(true);
        alipay.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(alipay::isFinishing);
        Intent list = shadowOf(alipay).getNextStartedActivity();
        assertEquals(MyShopMallOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("0", list.getStringExtra("type"));

        Activity wx = confirm("1", "3");
        Mall.waitText(wx, "张三");
        ((CheckBox) wx.findViewById(R.id.rb_pay_wx)).setChecked(true);
        wx.findViewById(R.id.btn_pay).performClick();
        long start = System.currentTimeMillis();
        TestSupport.waitFor(() -> System.currentTimeMillis() - start > 1500);
        wx.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains("是否放弃本次付款？"));
        Mall.clickText(ask.getWindow().getDecorView(), "放弃");
        assertTrue(wx.isFinishing());
    }

    @Test
    public void pointsDeductionIsCappedByTheGoodsAndTheUsersPoints() {
        Activity rich = confirm("1", "2");
        assertEquals("可用100积分抵用1.00元", Mall.text(rich.getWindow().getDecorView(), R.id.rb_is_jf));
        assertEquals("137.00", money(rich));
        rich.findViewById(R.id.rb_is_jf).performClick();
        assertEquals("136.00", money(rich));
        rich.findViewById(R.id.rb_is_jf).performClick();
        assertEquals("137.00", money(rich));

        Activity poor = confirm("2", "2");
        assertEquals("可用0积分抵用0.00元", Mall.text(poor.getWindow().getDecorView(), R.id.rb_is_jf));
        poor.findViewById(R.id.rb_is_jf).performClick();
        assertEquals("137.00", money(poor));
    }
}
