package com.lanlerex.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.AddressActivity;
import com.lanlerex.app.activity.PayResultActivity;
import com.lanlerex.app.activitys.OrderConfirmActivity;
import com.lanlerex.app.activitys.ShoppingCarActivity;
import com.lanlerex.app.bean.OrdreShoppingCarBean;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** User 1's seeded cart: 纯棉圆领T恤 (白色, 59.00) and 休闲牛仔裤 (129.00 + 8.00 postage), both of one shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CartTest {

    private static Activity cart() {
        Mall.login("1");
        Activity a = Mall.start(ShoppingCarActivity.class, null, null);
        Mall.waitText(a, "纯棉圆领T恤");
        return a;
    }

    private static String total(Activity a) {
        return Mall.text(a.getWindow().getDecorView(), R.id.jifengoodcart_alljifen) + " " + Mall.text(a.getWindow().getDecorView(), R.id.jifengoodcart_button);
    }

    private static double balance(Activity a) {
        String t = Mall.texts(a);
        return Double.parseDouble(t.substring(t.indexOf("剩余余额:") + 5, t.indexOf("元)")));
    }

    @Test
    public void a_totalFollowsTheSelection() {
        Activity a = cart();
        assertEquals("0.0 结算(0)", total(a));
        Mall.clickRow(a.findViewById(R.id.mRecyclerView), R.id.order_recy, "休闲牛仔裤", R.id.itemshopcart_check);
        assertEquals("129.0 结算(1)", total(a));
        Mall.clickRow(a.findViewById(R.id.mRecyclerView), R.id.order_recy, "纯棉圆领T恤", R.id.itemshopcart_check);
        assertEquals("188.0 结算(2)", total(a));
        assertEquals(true, ((CheckBox) a.findViewById(R.id.jifengoodcart_allischeck)).isChecked());
        a.findViewById(R.id.LlAllSelect).performClick();
        assertEquals("0.0 结算(0)", total(a));
    }

    @Test
    public void b_checkoutPaysTheSelectionByBalance() {
        Activity a = cart();
        a.findViewById(R.id.LlAllSelect).performClick();
        Intent settle = Mall.click(a, a.findViewById(R.id.jifengoodcart_button));
        assertEquals(2, ((List<OrdreShoppingCarBean>) settle.getSerializableExtra("buyCarBean")).get(0).getBuyCarBeansList().size());

        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, settle).setup().get();
        Mall.waitText(confirm, "张三");
        Mall.waitText(confirm, "剩余余额:");
        double before = balance(confirm);
        assertEquals("196.00", Mall.text(confirm.getWindow().getDecorView(), R.id.txt_react_money));
        Intent pick = Mall.click(confirm, confirm.findViewById(R.id.txt_address));
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("2", pick.getStringExtra("type"));

        ((CheckBox) confirm.findViewById(R.id.rb_pay_ye)).setChecked(true);
        confirm.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(() -> confirm.isFinishing());
        Intent result = org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        Activity again = Robolectric.buildActivity(OrderConfirmActivity.class, settle).setup().get();
        Mall.waitText(again, "剩余余额:");
        assertEquals(before - 196, balance(again), 0.001);
    }

    @Test
    public void c_cartSettlesTheChosenItemsAndDeletes() {
        Mall.login("1");
        for (String goodsId : new String[]{"2", "3"}) {
            Activity goods = Mall.start(com.lanlerex.app.activitys.GoodsDetailsActivity.class, "goods_id", goodsId);
            Mall.waitText(goods, "¥");
            goods.findViewById(R.id.tv_car).performClick();
            TestSupport.waitFor(() -> "加入购物车成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            org.robolectric.shadows.ShadowToast.reset();
        }
        Activity a = Mall.start(ShoppingCarActivity.class, null, null);
        Mall.waitText(a, "运动速干袜(5双装)");
        Mall.clickRow(a.findViewById(R.id.mRecyclerView), R.id.order_recy, "运动速干袜(5双装)", R.id.itemshopcart_check);
        Intent settle = Mall.click(a, a.findViewById(R.id.jifengoodcart_button));
        List<OrdreShoppingCarBean> chosen = (List<OrdreShoppingCarBean>) settle.getSerializableExtra("buyCarBean");
        assertEquals("运动速干袜(5双装)", chosen.get(0).getBuyCarBeansList().get(0).getGoods_name());
        assertEquals(1, chosen.get(0).getBuyCarBeansList().size());

        a.findViewById(R.id.tv_right).performClick();
        a.findViewById(R.id.jifengoodcart_button).performClick();
        TestSupport.waitFor(() -> !Mall.texts(a).contains("运动速干袜"));
        assertEquals(true, Mall.texts(a).contains("休闲牛仔裤"));
    }
}
