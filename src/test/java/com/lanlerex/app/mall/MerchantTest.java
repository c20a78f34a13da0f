package com.lanlerex.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.BusicessActivity;
import com.lanlerex.app.activitys.BusinessAllianceActivity;
import com.lanlerex.app.activitys.SearchActivityShopping;
import com.lanlerex.app.activitys.SearchSAndCActivity;
import com.lanlerex.app.activitys.ShopDetailsActivity;
import com.lanlerex.app.activitys.ShopMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MerchantTest {

    @Test
    public void merchantsAreListedSearchedFollowedAndShown() {
        Mall.login("1");
        Activity alliance = Mall.start(BusinessAllianceActivity.class, null, null);
        Mall.waitText(alliance, "湘味小厨");
        Mall.waitText(alliance, "超市");
        Intent search = Mall.click(alliance, alliance.findViewById(R.id.mIvSearch));
        assertEquals(SearchActivityShopping.class.getName(), search.getComponent().getClassName());
        Activity stores = Robolectric.buildActivity(SearchActivityShopping.class, search).setup().get();
        ((EditText) stores.findViewById(R.id.et_search)).setText("便利");
        stores.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> !Mall.texts(stores).contains("湘味小厨"));
        Mall.clickRow(stores.findViewById(android.R.id.content), R.id.mRecyclerView, "邻家便利超市");
        assertEquals("3", org.robolectric.Shadows.shadowOf(stores).getNextStartedActivity().getStringExtra("mer_id"));

        Activity intro = Mall.start(BusicessActivity.class, null, null);
        Mall.waitText(intro, "乐乐自营旗舰店");

        Activity both = Mall.start(SearchSAndCActivity.class, null, null);
        ((EditText) both.findViewById(R.id.et_search)).setText("牛仔");
        both.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> Mall.texts(both).contains("休闲牛仔裤") && !Mall.texts(both).contains("纯棉圆领T恤"));
        both.findViewById(R.id.tv_tab_store).performClick();
        Mall.waitText(both, "月销量");

        Activity shop = Mall.start(ShopDetailsActivity.class, "mer_id", "1");
        Mall.waitText(shop, "乐乐自营旗舰店");
        Mall.waitText(shop, "纯棉圆领T恤");
        Mall.waitText(shop, "+关注");
        shop.findViewById(R.id.mTvGuanZhu).performClick();
        Mall.waitText(shop, "已关注");
        Intent info = Mall.click(shop, shop.findViewById(R.id.mRlShopMessage));
        Activity message = Robolectric.buildActivity(ShopMessageActivity.class, info).setup().get();
        assertEquals(true, Mall.texts(message).contains("深圳市南山区科技园路1号"));
    }
}
