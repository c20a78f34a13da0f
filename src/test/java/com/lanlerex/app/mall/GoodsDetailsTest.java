package com.lanlerex.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlerex.app.R;
import com.lanlerex.app.activitys.GoodsDetailsActivity;
import com.lanlerex.app.activitys.OrderConfirmActivity;
import com.lanlerex.app.activitys.ShopDetailsActivity;
import com.lanlerex.app.bean.OrdreShoppingCarBean;
import com.lanlerex.app.bean.ShopCarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GoodsDetailsTest {

    @Test
    public void goodsDetailsAddsToCartBuysNowAndOpensTheShop() {
        Mall.login("2");
        Activity a = Mall.start(GoodsDetailsActivity.class, "goods_id", "1");
        Mall.waitText(a, "纯棉圆领T恤");
        assertEquals("¥59.00", Mall.text(a.getWindow().getDecorView(), R.id.txt_price));
        assertTrue(Mall.texts(a).contains("乐乐自营旗舰店"));

        a.findViewById(R.id.tv_car).performClick();
        View pop = Mall.popup();
        pop.findViewById(R.id.tv_ok2).performClick();
        com.lanlerex.app.TestSupport.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.txt_buy).performClick();
        Intent buy = Mall.click(a, Mall.popup().findViewById(R.id.tv_ok2));
        assertEquals(OrderConfirmActivity.class.getName(), buy.getComponent().getClassName());
        ShopCarBean line = ((List<OrdreShoppingCarBean>) buy.getSerializableExtra("buyCarBean")).get(0).getBuyCarBeansList().get(0);
        assertEquals("59.00", line.getPrice());
        assertEquals("白色", line.getSku_arr().get(0).value);

        Intent shop = Mall.click(a, a.findViewById(R.id.mTvGoShopp));
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("mer_id"));
    }

    @Test
    public void skuChooserFollowsPriceAndStock() {
        Mall.login("2");
        Activity a = Mall.start(GoodsDetailsActivity.class, "goods_id", "1");
        Mall.waitText(a, "纯棉圆领T恤");
        a.findViewById(R.id.sel_sku).performClick();
        View pop = Mall.popup();
        assertEquals("￥59.00", Mall.text(pop, R.id.sku_price));
        Mall.clickRow(pop, R.id.rv_sku, "黑色");
        assertEquals("￥65.00", Mall.text(pop, R.id.sku_price));
        for (int i = 0; i < 3; i++) {
            pop.findViewById(R.id.mIvJia).performClick();
        }
        assertEquals("2", Mall.text(pop, R.id.mTvNumber));
        Mall.clickRow(pop, R.id.rv_sku, "白色");
        assertEquals("￥59.00", Mall.text(pop, R.id.sku_price));
        pop.findViewById(R.id.mIvJia).performClick();
        assertEquals("3", Mall.text(pop, R.id.mTvNumber));
    }
}
