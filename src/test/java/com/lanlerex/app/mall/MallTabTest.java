package com.lanlerex.app.mall;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.BusicessActivity;
import com.lanlerex.app.activity.PosterListActivity;
import com.lanlerex.app.activity.ShoppingCerterActivity;
import com.lanlerex.app.activitys.BusinessAllianceActivity;
import com.lanlerex.app.activitys.GoodsDetailsActivity;
import com.lanlerex.app.activitys.PhoneSechargeActivity;
import com.lanlerex.app.activitys.SearchSAndCActivity;
import com.lanlerex.app.activitys.ShoppingCarActivity;
import com.lanlerex.app.fragments.EmpuriumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MallTabTest {

    @Test
    public void mallTabShowsGoodsAndOpensItsEntries() {
        Mall.login("1");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.tab_mall).performClick();
        Mall.waitText(a, "纯棉圆领T恤");
        Mall.waitText(a, "休闲牛仔裤");
        View tab = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmpuriumFragment) {
                tab = f.getView();
            }
        }

        int[] ids = {R.id.mLlIntr, R.id.mIvBusinessAlliace, R.id.mIvShoppingCerter, R.id.mLlPoster, R.id.mLlPhone,
                R.id.tv_title_content2, R.id.mLlShopCar};
        Class<?>[] opens = {BusicessActivity.class, BusinessAllianceActivity.class, ShoppingCerterActivity.class,
                PosterListActivity.class, PhoneSechargeActivity.class, SearchSAndCActivity.class, ShoppingCarActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(opens[i].getName(), Mall.click(a, tab.findViewById(ids[i])).getComponent().getClassName());
        }
        assertEquals("com.google.zxing.client.android.SCAN", Mall.click(a, tab.findViewById(R.id.mLlScanCode)).getAction());
        View firstGoods = ((RecyclerView) tab.findViewById(R.id.commuitity_list)).getChildAt(1);
        assertEquals(GoodsDetailsActivity.class.getName(), Mall.click(a, firstGoods).getComponent().getClassName());
    }
}
