/*
 * Tests the Mall tab, goods details, cart, checkout, addresses, merchants, top-ups and posters
 * against TestSupport's seeded back end. Static helpers log a user in by writing seed-token-uid
 * and the uid to preferences, open a screen with an optional extra, click rows or texts, and
 * gather the texts a screen shows. Many tests chain screens: a click returns the Intent the
 * activity queued, and the next screen is built from that Intent so its extras carry over.
 * failRequests switches the system property backend.url to an unknown path and back, so a test can
 * make requests fail and then recover.
 */
package com.lanlerex.app.mall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.ActivityPhoneSecharge;
import com.lanlerex.app.activity.AddressActivity;
import com.lanlerex.app.activity.BusicessActivity;
import com.lanlerex.app.activity.EditAddressActivity;
import com.lanlerex.app.activity.MyShopMallOrderActivity;
import com.lanlerex.app.activity.PayResultActivity;
import com.lanlerex.app.activity.PosterListActivity;
import com.lanlerex.app.activity.ShoppingCerterActivity;
import com.lanlerex.app.activitys.BusinessAllianceActivity;
import com.lanlerex.app.activitys.GoodsDetailsActivity;
import com.lanlerex.app.activitys.MyOrderActivtiyNew;
import com.lanlerex.app.activitys.OrderConfirmActivity;
import com.lanlerex.app.activitys.PhoneSechargeActivity;
import com.lanlerex.app.activitys.PosterDetilisActivity;
import com.lanlerex.app.activitys.SearchActivityShopping;
import com.lanlerex.app.activitys.SearchSAndCActivity;
import com.lanlerex.app.activitys.ShopDetailsActivity;
import com.lanlerex.app.activitys.ShopMessageActivity;
import com.lanlerex.app.activitys.ShoppingCarActivity;
import com.lanlerex.app.bean.AddressBean;
import com.lanlerex.app.bean.OrdreShoppingCarBean;
import com.lanlerex.app.bean.ShopCarBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.fragmentL.ShoppingSearchFragement;
import com.lanlerex.app.fragments.EmpuriumFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mall tab's jobs and the rules its totals rest on, on the seeded data (user 1's cart: 纯棉圆领T恤 白色 59.00 and
 * 休闲牛仔裤 129.00 + 8.00 postage, of one shop). Each test has its own back end, but static state (ButterKnife's click
 * debouncer) carries over from one test to the next, so each test enables clicks first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MallTest {
    /**
     * Calls TestSupport.backend() first, then stores the token "seed-token-" + uid and the uid;
     * login("1") stores seed-token-1. A later call with another uid overwrites both, which is how
     * the address test switches to user 2.
     */
    static void login(String uid) {
        TestSupport.backend();
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "seed-token-" + uid);
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "uid", uid);
    }

    /**
     * Gathers texts from the activity's own window only; a PopupWindow has its own window, so
     * popup texts are read from the popup view instead.
     */
    static String texts(Activity a) {
        return TestSupport.texts(a.getWindow().getDecorView());
    }

    static void waitText(Activity a, String text) {
        TestSupport.waitFor(() -> texts(a).contains(text));
    }

    /**
     * A null key adds no extra; value is always put as a String extra. setup() takes the activity
     * through create, start and resume before it is returned.
     */
    static Activity start(Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The content of the popup shown last. */
    static View popup() {
        // After the always-true wait, the latest popup window the application saw is returned;
        // with no popup shown this throws NullPointerException.
        TestSupport.waitFor(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the last row of the list that shows the text. */
    static void clickRow(View root, int listId, String text) {
        clickRow(root, listId, text, 0);
    }

    /** Clicks the view childId (0: the row itself) in the last row of the list that shows the text. */
    static View clickRow(View root, int listId, String text, int childId) {
        // Only the rows attached to the list are scanned, not the adapter's data, so a row outside
        // the laid-out range is missed; the tall screen set by @Config leaves room for more rows.
        // The loop keeps the last match, and with no match row stays null and the click throws
        // NullPointerException.
        RecyclerView list = root.findViewById(listId);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                row = list.getChildAt(i);
            }
        }
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        TestSupport.waitFor(() -> true);
        return row;
    }

    /** Clicks the first view that shows exactly the text; false when none does. */
    static boolean clickText(View v, String text) {
        // Searches depth first in child order and matches the whole text exactly, so a view whose
        // text merely contains the text is passed over.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            TestSupport.waitFor(() -> true);
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What the buy-now button of a goods (without skus) hands to checkout. */
    static Intent buyNow(String goodsId) {
        // The "¥" sign appearing is taken as the price having arrived; the Intent queued by the
        // buy button is returned, or null when nothing was queued.
        Activity goods = start(com.lanlerex.app.activitys.GoodsDetailsActivity.class, "goods_id", goodsId);
        TestSupport.waitFor(() -> texts(goods).contains("¥"));
        return click(goods, goods.findViewById(com.lanlerex.app.R.id.txt_buy));
    }

    /** Clicks the view and answers the screen it opened. */
    static Intent click(Activity a, View v) {
        // Returns null when the click queued no screen, which some tests check with assertNull.
        v.performClick();
        TestSupport.waitFor(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void mallTabShowsGoodsAndOpensItsEntries() {
        login("1");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the mall tab loads its goods; the tab's view is then taken from the last
        // EmpuriumFragment among the activity's fragments.
        a.findViewById(R.id.tab_mall).performClick();
        waitText(a, "纯棉圆领T恤");
        waitText(a, "休闲牛仔裤");
        View tab = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmpuriumFragment) {
                tab = f.getView();
            }
        }

        // ids and opens are parallel arrays: ids[i] must open opens[i], so an entry added to one
        // needs its partner in the other.
        int[] ids = {R.id.mLlIntr, R.id.mIvBusinessAlliace, R.id.mIvShoppingCerter, R.id.mLlPoster, R.id.mLlPhone,
                R.id.tv_title_content2, R.id.mLlShopCar};
        Class<?>[] opens = {BusicessActivity.class, BusinessAllianceActivity.class, ShoppingCerterActivity.class,
                PosterListActivity.class, PhoneSechargeActivity.class, SearchSAndCActivity.class, ShoppingCarActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(opens[i].getName(), click(a, tab.findViewById(ids[i])).getComponent().getClassName());
        }
        // The scan entry is checked by its intent action, since it names no class.
        assertEquals("com.google.zxing.client.android.SCAN", click(a, tab.findViewById(R.id.mLlScanCode)).getAction());
        RecyclerView list = tab.findViewById(R.id.commuitity_list);
        // The seeded second page holds one item, so a pull-up must raise the count by exactly one.
        int firstPage = list.getAdapter().getItemCount();
        TestSupport.pullUp(list, tab.findViewById(R.id.refresh_layout));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == firstPage + 1);
        View firstGoods = list.getChildAt(1);
        assertEquals(GoodsDetailsActivity.class.getName(), click(a, firstGoods).getComponent().getClassName());
    }

    @Test
    public void goodsDetailsAddsToCartBuysNowAndOpensTheShop() {
        login("2");
        Activity a = start(GoodsDetailsActivity.class, "goods_id", "1");
        waitText(a, "纯棉圆领T恤");
        // The details screen shows the price with "¥", while the sku popup below uses the
        // full-width "￥"; each assertion matches its own sign exactly.
        assertEquals("¥59.00", text(a.getWindow().getDecorView(), R.id.txt_price));
        assertTrue(texts(a).contains("示例自营旗舰店"));

        a.findViewById(R.id.tv_car).performClick();
        View pop = popup();
        // tv_car opens the sku popup, and tv_ok2 confirms the default choice, which adds the goods
        // to the cart.
        pop.findViewById(R.id.tv_ok2).performClick();
        TestSupport.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.txt_buy).performClick();
        Intent buy = click(a, popup().findViewById(R.id.tv_ok2));
        assertEquals(OrderConfirmActivity.class.getName(), buy.getComponent().getClassName());
        // The serializable extra is cast to a list of shops; its first shop's first line carries
        // price 59.00 and the first sku value, the default one.
        ShopCarBean line = ((List<OrdreShoppingCarBean>) buy.getSerializableExtra("buyCarBean")).get(0).getBuyCarBeansList().get(0);
        assertEquals("59.00", line.getPrice());
        assertEquals("白色", line.getSku_arr().get(0).value);

        Intent shop = click(a, a.findViewById(R.id.mTvGoShopp));
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("mer_id"));
    }

    @Test
    public void skuPriceAndStock() {
        login("2");
        Activity a = start(GoodsDetailsActivity.class, "goods_id", "1");
        waitText(a, "纯棉圆领T恤");
        a.findViewById(R.id.sel_sku).performClick();
        View pop = popup();
        // White is the default at 59.00; choosing black moves the price to 65.00.
        assertEquals("￥59.00", text(pop, R.id.sku_price));
        clickRow(pop, R.id.rv_sku, "黑色");
        assertEquals("￥65.00", text(pop, R.id.sku_price));
        // Three presses from 1 stop at 2, so the count is capped for black; switching back to
        // white keeps the 2, and one press then reaches 3.
        for (int i = 0; i < 3; i++) {
            pop.findViewById(R.id.mIvJia).performClick();
        }
        assertEquals("2", text(pop, R.id.mTvNumber));
        clickRow(pop, R.id.rv_sku, "白色");
        assertEquals("￥59.00", text(pop, R.id.sku_price));
        pop.findViewById(R.id.mIvJia).performClick();
        assertEquals("3", text(pop, R.id.mTvNumber));
    }

    private static Activity cart() {
        login("1");
        Activity a = start(ShoppingCarActivity.class, null, null);
        waitText(a, "纯棉圆领T恤");
        return a;
    }

    /**
     * Joins the total and the button text, giving strings such as "129.0 结算(1)": the amount with
     * one decimal and the number of ticked lines.
     */
    private static String total(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.jifengoodcart_alljifen) + " " + text(a.getWindow().getDecorView(), R.id.jifengoodcart_button);
    }

    /**
     * The +5 skips the five characters of the balance label; the number ends where "元)" begins. A
     * missing label would make substring throw, hence the waits before each call.
     */
    private static double balance(Activity a) {
        String t = texts(a);
        return Double.parseDouble(t.substring(t.indexOf("剩余余额:") + 5, t.indexOf("元)")));
    }

    @Test
    public void selectionTotalFollowsTheTicks() {
        Activity a = cart();
        // Nothing is ticked at start. Ticking the jeans gives 129.0, adding the shirt gives 129 +
        // 59 = 188.0; the 8.00 postage is not part of the cart total. With both ticked the
        // select-all box is checked, and pressing it clears both.
        assertEquals("0.0 结算(0)", total(a));
        clickRow(a.findViewById(R.id.mRecyclerView), R.id.order_recy, "休闲牛仔裤", R.id.itemshopcart_check);
        assertEquals("129.0 结算(1)", total(a));
        clickRow(a.findViewById(R.id.mRecyclerView), R.id.order_recy, "纯棉圆领T恤", R.id.itemshopcart_check);
        assertEquals("188.0 结算(2)", total(a));
        assertEquals(true, ((CheckBox) a.findViewById(R.id.jifengoodcart_allischeck)).isChecked());
        a.findViewById(R.id.LlAllSelect).performClick();
        assertEquals("0.0 结算(0)", total(a));
    }

    @Test
    public void checkoutPaysTheCartSelectionByBalance() {
        Activity a = cart();
        View rows = a.findViewById(R.id.mRecyclerView);
        // The jeans go 1 → 2 → 3 with two presses, and the shirt drops to 1; only the jeans are
        // ticked, so the total is 3 × 129 = 387.0.
        clickRow(rows, R.id.order_recy, "休闲牛仔裤", R.id.itemshopcart_check);
        clickRow(rows, R.id.order_recy, "休闲牛仔裤", R.id.itemshopcart_jia);
        assertEquals("3", text(clickRow(rows, R.id.order_recy, "休闲牛仔裤", R.id.itemshopcart_jia), R.id.itemshopcart_num));
        assertEquals("1", text(clickRow(rows, R.id.order_recy, "纯棉圆领T恤", R.id.itemshopcart_jian), R.id.itemshopcart_num));
        assertEquals("387.0 结算(1)", total(a));
        // Ticking the shirt too makes 387 + 59 = 446 of goods; checkout then shows 454.00, which
        // is 446 + 8 postage, and using the 300 points takes off 3.00 for 451.00.
        clickRow(rows, R.id.order_recy, "纯棉圆领T恤", R.id.itemshopcart_check);
        Intent settle = click(a, a.findViewById(R.id.jifengoodcart_button));

        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, settle).setup().get();
        waitText(confirm, "张三");
        waitText(confirm, "剩余余额:");
        waitText(confirm, "可用300积分抵用3.00元");
        double before = balance(confirm);
        assertEquals("454.00", money(confirm));
        confirm.findViewById(R.id.rb_is_jf).performClick();
        assertEquals("451.00", money(confirm));
        // The address row opens the address list with type "2".
        Intent pick = click(confirm, confirm.findViewById(R.id.txt_address));
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("2", pick.getStringExtra("type"));

        ((CheckBox) confirm.findViewById(R.id.rb_pay_ye)).setChecked(true);
        confirm.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(() -> confirm.isFinishing());
        Intent result = org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(texts(Robolectric.buildActivity(PayResultActivity.class, result).setup().get()).contains("支付金额：￥451.00"));
        // A second confirm screen built from the same intent is used only to read the new balance,
        // which must be 451 lower.
        Activity again = Robolectric.buildActivity(OrderConfirmActivity.class, settle).setup().get();
        waitText(again, "剩余余额:");
        assertEquals(before - 451, balance(again), 0.001);
        Activity left = start(ShoppingCarActivity.class, null, null);
        // Paid lines leave the cart, so a fresh cart screen totals 0.0 and no longer lists the
        // jeans.
        TestSupport.waitFor(() -> total(left).equals("0.0 结算(0)"));
        assertFalse(texts(left).contains("休闲牛仔裤"));
        Activity orders = start(MyOrderActivtiyNew.class, null, null);
        // The order list shows 443.00, which is 446.00 less the 3.00 of points, beside the 451.00
        // paid.
        waitText(orders, "总价443.00");
        assertTrue(texts(orders).contains("451.00"));
    }

    @Test
    public void cartSettlesTheChosenItemsAndDeletes() {
        login("1");
        // Goods 2 and 3 are added for user 1; the toast is reset after each, so the second wait
        // cannot pass on the first toast.
        for (String goodsId : new String[]{"2", "3"}) {
            Activity goods = start(com.lanlerex.app.activitys.GoodsDetailsActivity.class, "goods_id", goodsId);
            waitText(goods, "¥");
            goods.findViewById(R.id.tv_car).performClick();
            TestSupport.waitFor(() -> "加入购物车成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            org.robolectric.shadows.ShadowToast.reset();
        }
        Activity a = start(ShoppingCarActivity.class, null, null);
        waitText(a, "运动速干袜(5双装)");
        // Only the socks are ticked, so settling hands over one shop with one line.
        clickRow(a.findViewById(R.id.mRecyclerView), R.id.order_recy, "运动速干袜(5双装)", R.id.itemshopcart_check);
        Intent settle = click(a, a.findViewById(R.id.jifengoodcart_button));
        List<OrdreShoppingCarBean> chosen = (List<OrdreShoppingCarBean>) settle.getSerializableExtra("buyCarBean");
        assertEquals("运动速干袜(5双装)", chosen.get(0).getBuyCarBeansList().get(0).getGoods_name());
        assertEquals(1, chosen.get(0).getBuyCarBeansList().size());

        // tv_right turns the bottom button into delete, and pressing it removes the ticked socks
        // while the jeans stay.
        a.findViewById(R.id.tv_right).performClick();
        a.findViewById(R.id.jifengoodcart_button).performClick();
        TestSupport.waitFor(() -> !texts(a).contains("运动速干袜"));
        assertEquals(true, texts(a).contains("休闲牛仔裤"));
    }

    @Test
    public void aCartOrderWhosePaymentFailedIsPaidNotOrderedAgain() {
        Activity a = cart();
        View rows = a.findViewById(R.id.mRecyclerView);
        // Three presses raise the jeans from 1 to 4: 4 × 129 = 516 of goods.
        clickRow(rows, R.id.order_recy, "休闲牛仔裤", R.id.itemshopcart_check);
        for (int i = 0; i < 3; i++) {
            clickRow(rows, R.id.order_recy, "休闲牛仔裤", R.id.itemshopcart_jia);
        }
        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, click(a, a.findViewById(R.id.jifengoodcart_button))).setup().get();
        waitText(confirm, "张三");
        // 4 x 129.00 + 8.00 is more than the 500.00 of balance
        ((CheckBox) confirm.findViewById(R.id.rb_pay_ye)).setChecked(true);
        confirm.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(() -> "余额不足，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) confirm.findViewById(R.id.rb_pay_zfb)).setChecked(true);
        confirm.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(confirm::isFinishing);
        assertEquals(MyShopMallOrderActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        waitText(start(MyOrderActivtiyNew.class, null, null), "总价516.00");
    }

    @Test
    public void aRecycledCartRowShowsItsShopTitle() {
        Activity a = cart();
        // The adapter runs over a list the test owns, and one holder of view type 0 is bound
        // twice; each shop is appended before its bind, so shops.size() - 1 is the new one. An
        // empty name hides mLlTiele and a named shop shows it again, so the rebind has to set the
        // visibility both ways.
        List<OrdreShoppingCarBean> shops = new java.util.ArrayList<>();
        com.lanlerex.app.adapterL.ShoppingCartemAdapterList adapter = new com.lanlerex.app.adapterL.ShoppingCartemAdapterList(a, R.layout.shopping_car_item, shops);
        com.zhy.adapter.recyclerview.base.ViewHolder holder = adapter.createViewHolder(a.findViewById(R.id.mRecyclerView), 0);
        for (String name : new String[]{"", "示例自营旗舰店"}) {
            OrdreShoppingCarBean shop = new OrdreShoppingCarBean();
            shop.setMer_name(name);
            shop.setBuyCarBeansList(new java.util.ArrayList<>());
            shops.add(shop);
            adapter.bindViewHolder(holder, shops.size() - 1);
            assertEquals(name.isEmpty() ? View.GONE : View.VISIBLE, holder.itemView.findViewById(R.id.mLlTiele).getVisibility());
        }
    }

    /**
     * Logs in, takes the Intent from buy now on the goods, and builds the confirm screen from it;
     * the points text appearing is taken as the order data having arrived.
     */
    private static Activity confirm(String uid, String goodsId) {
        login(uid);
        Activity a = Robolectric.buildActivity(OrderConfirmActivity.class, buyNow(goodsId)).setup().get();
        waitText(a, "积分抵用");
        return a;
    }

    private static String money(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.txt_react_money);
    }

    @Test
    public void unpaidOrdersGoToTheOrderListAndLeavingAsks() {
        // For user 1 on goods 3, paying with the zfb option leaves the order unpaid and opens the
        // order list with type "0".
        Activity alipay = confirm("1", "3");
        waitText(alipay, "张三");
        ((CheckBox) alipay.findViewById(R.id.rb_pay_zfb)).setChecked(true);
        alipay.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(alipay::isFinishing);
        Intent list = shadowOf(alipay).getNextStartedActivity();
        assertEquals(MyShopMallOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("0", list.getStringExtra("type"));

        Activity wx = confirm("1", "3");
        waitText(wx, "张三");
        ((CheckBox) wx.findViewById(R.id.rb_pay_wx)).setChecked(true);
        wx.findViewById(R.id.btn_pay).performClick();
        // The pause is measured in wall-clock time, not looper time; only after 1.5 seconds does
        // the back press bring up the dialog, and pressing its exact-text button closes the
        // screen.
        long start = System.currentTimeMillis();
        TestSupport.waitFor(() -> System.currentTimeMillis() - start > 1500);
        wx.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains("是否放弃本次付款？"));
        clickText(ask.getWindow().getDecorView(), "放弃");
        assertTrue(wx.isFinishing());
    }

    @Test
    public void pointsDeductionIsCappedByTheGoodsAndTheUsersPoints() {
        // User 1 can use 100 points worth 1.00 on goods 2, the same 100-to-1.00 rate as the 300 to
        // 3.00 above; ticking takes 137.00 to 136.00 and ticking again restores 137.00. User 2 has
        // 0 points, so ticking leaves 137.00.
        Activity rich = confirm("1", "2");
        assertEquals("可用100积分抵用1.00元", text(rich.getWindow().getDecorView(), R.id.rb_is_jf));
        assertEquals("137.00", money(rich));
        rich.findViewById(R.id.rb_is_jf).performClick();
        assertEquals("136.00", money(rich));
        rich.findViewById(R.id.rb_is_jf).performClick();
        assertEquals("137.00", money(rich));

        Activity poor = confirm("2", "2");
        assertEquals("可用0积分抵用0.00元", text(poor.getWindow().getDecorView(), R.id.rb_is_jf));
        poor.findViewById(R.id.rb_is_jf).performClick();
        assertEquals("137.00", money(poor));
    }

    /**
     * Opens the address list with type "2" and waits for the given name to show.
     */
    private static Activity list(String name) {
        Activity a = start(AddressActivity.class, "type", "2");
        waitText(a, name);
        return a;
    }

    /**
     * The region is typed with spaces between its parts and the street separately, then the editor
     * saves and closes.
     */
    private static void save(Intent open, String name, String region) {
        Activity edit = Robolectric.buildActivity(EditAddressActivity.class, open).setup().get();
        ((EditText) edit.findViewById(R.id.txt_name)).setText(name);
        ((EditText) edit.findViewById(R.id.txt_phone)).setText("13600136000");
        ((EditText) edit.findViewById(R.id.txt_address_one)).setText(region);
        ((EditText) edit.findViewById(R.id.txt_address_two)).setText("人民路5号");
        edit.findViewById(R.id.btn_save).performClick();
        TestSupport.waitFor(edit::isFinishing);
    }

    @Test
    public void addressesArePickedAddedEditedAndDeleted() {
        login("1");
        Activity pick = list("李四");
        // Tapping a row in this list sets RESULT_OK and returns the chosen address as a
        // serializable extra, here id "2".
        clickRow(pick.findViewById(android.R.id.content), R.id.recyclerView_address, "李四");
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("2", ((AddressBean) shadowOf(pick).getResultIntent().getSerializableExtra("address")).id);

        Activity a = list("李四");
        // The add button's intent opens the editor; the saved address is listed with the region's
        // spaces removed and the street appended.
        save(click(a, a.findViewById(R.id.btn_add_address)), "王五", "浙江省 杭州市 西湖区");
        a = list("王五");
        assertEquals(true, texts(a).contains("浙江省杭州市西湖区人民路5号"));

        // txt_edit in a row opens the editor for that address, and saving renames it in place.
        clickRow(a.findViewById(android.R.id.content), R.id.recyclerView_address, "王五", R.id.txt_edit);
        save(shadowOf(a).getNextStartedActivity(), "王六", "浙江省 杭州市 上城区");
        a = list("王六");

        clickRow(a.findViewById(android.R.id.content), R.id.recyclerView_address, "王六", R.id.txt_edit);
        Activity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Deleting from the editor closes it, and the list no longer shows the name.
        edit.findViewById(R.id.btn_delete).performClick();
        TestSupport.waitFor(edit::isFinishing);
        a = list("李四");
        assertFalse(texts(a).contains("王六"));

        // After switching to user 2, an editor opened with no extras saves a new address, and the
        // list shows it with the "[默认] " prefix.
        login("2");
        save(new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class), "赵七", "湖南省 长沙市 岳麓区");
        assertTrue(texts(list("赵七")).contains("[默认] "));
    }

    @Test
    public void merchantsAreListedSearchedFollowedAndShown() {
        login("1");
        Activity alliance = start(BusinessAllianceActivity.class, null, null);
        waitText(alliance, "湘味小厨");
        waitText(alliance, "超市");
        Intent search = click(alliance, alliance.findViewById(R.id.mIvSearch));
        assertEquals(SearchActivityShopping.class.getName(), search.getComponent().getClassName());
        Activity stores = Robolectric.buildActivity(SearchActivityShopping.class, search).setup().get();
        ((EditText) stores.findViewById(R.id.et_search)).setText("便利");
        stores.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> !texts(stores).contains("湘味小厨"));
        clickRow(stores.findViewById(android.R.id.content), R.id.mRecyclerView, "邻家便利超市");
        assertEquals("3", org.robolectric.Shadows.shadowOf(stores).getNextStartedActivity().getStringExtra("mer_id"));

        Activity intro = start(BusicessActivity.class, null, null);
        waitText(intro, "示例自营旗舰店");

        Activity both = start(SearchSAndCActivity.class, null, null);
        ((EditText) both.findViewById(R.id.et_search)).setText("牛仔");
        both.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> texts(both).contains("休闲牛仔裤") && !texts(both).contains("纯棉圆领T恤"));
        both.findViewById(R.id.tv_tab_store).performClick();
        waitText(both, "月销量");

        Activity shop = start(ShopDetailsActivity.class, "mer_id", "1");
        waitText(shop, "示例自营旗舰店");
        waitText(shop, "纯棉圆领T恤");
        waitText(shop, "+关注");
        // Tapping the follow button changes its label from "+关注" to "已关注"; the shop info screen
        // built from the queued intent shows the seeded shop address.
        shop.findViewById(R.id.mTvGuanZhu).performClick();
        waitText(shop, "已关注");
        Intent info = click(shop, shop.findViewById(R.id.mRlShopMessage));
        Activity message = Robolectric.buildActivity(ShopMessageActivity.class, info).setup().get();
        assertEquals(true, texts(message).contains("深圳市南山区科技园路1号"));
    }

    @Test
    public void allianceListsMerchantsNearALocationThatComesLate() {
        login("1");
        // The location permission is granted before the screen starts, and the fix is sent only
        // after the list has shown; the list then shows a distance of 0.0km.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity alliance = start(BusinessAllianceActivity.class, null, null);
        waitText(alliance, "湘味小厨");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(113.93);
        fix.setLatitude(22.52);
        shadowOf((LocationManager) alliance.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitText(alliance, "0.0km");
    }

    @Test
    public void merchantLoadMoreThatFailsEndsAndIsAskedForAgain() {
        login("1");
        Activity intro = start(BusicessActivity.class, null, null);
        waitText(intro, "示例自营旗舰店");
        View refresh = intro.findViewById(R.id.refresh_layout);
        // a path the back end answers 404 for: every request from now on fails
        System.setProperty("backend.url", TestSupport.backend().url() + "/none?");
        TestSupport.pullUp(intro.findViewById(R.id.mRvBusicess), refresh);
        // The refresh layout's private state going back to 0 means the load has ended, and
        // indexNum still being 1 shows the failed page did not move the page counter on.
        TestSupport.waitFor(() -> ReflectionHelpers.<Integer>getField(refresh, "state") == 0);
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(intro, "indexNum"));
    }

    /** Opens the pay popup of a top-up screen and answers it once the balance shows. */
    private static View pay(Activity a) {
        // mBtGo opens the pay popup, which is returned only once its balance text has shown.
        a.findViewById(R.id.mBtGo).performClick();
        View pop = popup();
        TestSupport.waitFor(() -> TestSupport.texts(pop).contains("剩余余额"));
        return pop;
    }

    private static String balance(View pop) {
        String t = TestSupport.texts(pop);
        return t.substring(t.indexOf("剩余余额:") + 5, t.indexOf("元)"));
    }

    @Test
    public void topUpPaysByBalanceOrLeavesAnUnpaidOrder() {
        login("1");
        // The stored phone comes first; the screen then opens with its default amount on the
        // button, ￥29.10.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "phone", "13800138000");
        Activity a = start(PhoneSechargeActivity.class, null, null);
        assertEquals("￥29.10元充值", text(a.getWindow().getDecorView(), R.id.mBtGo));
        ((EditText) a.findViewById(R.id.mEtPhone)).setText("13711112222");
        // The 50 tile costs 48.50, that is 0.97 × 50; the 100 tile below costs 97.00, the same
        // ratio.
        clickRow(a.getWindow().getDecorView(), R.id.recycle_list, "50元", R.id.ly_main);
        View pop = pay(a);
        double before = Double.parseDouble(balance(pop));
        assertEquals("￥48.50", text(pop, R.id.tv_czje));
        ((CheckBox) pop.findViewById(R.id.rb_pay_ye)).setChecked(true);
        pop.findViewById(R.id.mBtGo).performClick();
        TestSupport.waitFor(a::isFinishing);
        Intent paid = shadowOf(a).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), paid.getComponent().getClassName());
        assertTrue(texts(Robolectric.buildActivity(PayResultActivity.class, paid).setup().get()).contains("支付金额：￥48.50"));

        Activity tile = start(ActivityPhoneSecharge.class, null, null);
        ((EditText) tile.findViewById(R.id.mEtPhone)).setText("13733334444");
        tile.findViewById(R.id.mBt100).performClick();
        View pop2 = pay(tile);
        // The second top-up sees the balance 48.5 lower than before.
        assertEquals(before - 48.5, Double.parseDouble(balance(pop2)), 0.001);
        assertEquals("￥97.00", text(pop2, R.id.tv_czje));
        ((CheckBox) pop2.findViewById(R.id.rb_pay_ye)).setChecked(true);
        pop2.findViewById(R.id.mBtGo).performClick();
        TestSupport.waitFor(tile::isFinishing);
        paid = shadowOf(tile).getNextStartedActivity();
        assertTrue(texts(Robolectric.buildActivity(PayResultActivity.class, paid).setup().get()).contains("支付金额：￥97.00"));

        Activity same = start(ActivityPhoneSecharge.class, null, null);
        ((EditText) same.findViewById(R.id.mEtPhone)).setText("13722223333");
        View pop3 = pay(same);
        // The third screen keeps its default amount, and the balance now reads 48.5 + 97 = 145.5
        // lower; paying with the zfb option leaves an unpaid order and opens the order list with
        // type "0".
        assertEquals(before - 48.5 - 97, Double.parseDouble(balance(pop3)), 0.001);
        ((CheckBox) pop3.findViewById(R.id.rb_pay_zfb)).setChecked(true);
        pop3.findViewById(R.id.mBtGo).performClick();
        TestSupport.waitFor(same::isFinishing);
        Intent list = shadowOf(same).getNextStartedActivity();
        assertEquals(MyShopMallOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("0", list.getStringExtra("type"));
        Activity orders = Robolectric.buildActivity(MyShopMallOrderActivity.class, list).setup().get();
        // The order list opened from that intent shows top-up entries for both phone numbers.
        waitText(orders, "话费充值-13711112222");
        waitText(orders, "话费充值-13722223333");
    }

    @Test
    public void postersOpenTheirDetailsAndTheCentreListsGoods() {
        login("1");
        Activity posters = start(PosterListActivity.class, null, null);
        waitText(posters, "会员日海报");
        // Tapping a poster row queues its article_id and pubtime; the detail screen built from
        // that intent shows the poster's text.
        clickRow(posters.getWindow().getDecorView(), R.id.mRecyclerView, "春季上新海报");
        Intent open = shadowOf(posters).getNextStartedActivity();
        assertEquals("201", open.getStringExtra("article_id"));
        assertEquals("2024-03-02", open.getStringExtra("pubtime"));
        Activity detail = Robolectric.buildActivity(PosterDetilisActivity.class, open).setup().get();
        waitText(detail, "春装五折起");

        Activity centre = start(ShoppingCerterActivity.class, null, null);
        waitText(centre, "剁椒鱼头套餐");
        // A row in the centre's list queues the goods_id of the dish it shows, here "4".
        clickRow(centre.getWindow().getDecorView(), R.id.mRecyclerView, "剁椒鱼头套餐");
        assertEquals("4", shadowOf(centre).getNextStartedActivity().getStringExtra("goods_id"));
    }

    /** Sends every request to a path the back end does not know (404), or back to the back end. */
    static void failRequests(boolean fail) {
        // With fail true the base url gets a path the back end does not know; with false it goes
        // back to the plain url.
        System.setProperty("backend.url", TestSupport.backend().url() + (fail ? "/app.php/none/none" : ""));
    }

    /** ButterKnife's click debouncer is static and re-enabled by a posted runnable (maybe of an earlier test). */
    @Before
    public void clicksEnabled() throws Exception {
        // getDeclaredField with setAccessible lets the private static flag be written, and the
        // null receiver is used because the field is static.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void goodsDetailsBeforeAndWithoutTheirDetails() throws Exception {
        login("1");
        failRequests(true);
        Activity a = start(GoodsDetailsActivity.class, "goods_id", "1");
        // String.valueOf turns a missing toast into "null", so contains does not throw while
        // nothing has been shown.
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在"));
        failRequests(false);
        // Buy now without the details; a pull-down asks for them again.
        assertNull(click(a, a.findViewById(R.id.txt_buy)));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoRefresh();
        waitText(a, "纯棉圆领T恤");
        // The description's Chinese and "%" reach the page as UTF-8 text.
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) a.findViewById(R.id.txt_detail)).getLastLoadDataWithBaseURL();
        // The description reaches the WebView through loadDataWithBaseURL with encoding "utf-8",
        // its Chinese and "%" unchanged.
        assertTrue(page.data.startsWith("<p>100%纯棉，舒适透气。</p>"));
        assertEquals("utf-8", page.encoding);

        // An unknown goods id ends in the not-found toast.
        start(GoodsDetailsActivity.class, "goods_id", "999");
        TestSupport.waitFor(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shopGoodsPagesFollowTheSortAndTheSearch() {
        login("1");
        ShopDetailsActivity a = (ShopDetailsActivity) start(ShopDetailsActivity.class, "mer_id", "3");
        RecyclerView list = a.recyclerView;
        View layout = a.findViewById(R.id.refresh_layout);
        // Shop 3's first page has six goods and its second page one more, so a pull-up takes the
        // list from 6 to 7.
        TestSupport.waitFor(() -> count(list) == 6);
        TestSupport.pullUp(list, layout);
        TestSupport.waitFor(() -> count(list) == 7);
        // A sort after page 2 starts again at page 1.
        a.findViewById(R.id.mLlXiaoLiang).performClick();
        TestSupport.waitFor(() -> count(list) != 7);
        assertEquals(6, count(list));
        TestSupport.pullUp(list, layout);
        TestSupport.waitFor(() -> count(list) == 7);
        // So does a search.
        ((EditText) a.findViewById(R.id.mEtShop)).setText("橙");
        // Typing in mEtShop starts the search without a button press, and only one goods matches.
        TestSupport.waitFor(() -> count(list) == 1);
        // A refresh keeps the search.
        refresh(list, layout);
        assertEquals(1, count(list));
        assertTrue(texts(a).contains("赣南脐橙 3斤"));
    }

    @Test
    public void shopAndSearchListsRecoverFromAFailedPage() throws Exception {
        login("1");
        failRequests(true);
        // Requests fail from the start, so the shop opens without its details and tapping its info
        // queues nothing; autoRefresh fetches again once requests work.
        ShopDetailsActivity shop = (ShopDetailsActivity) start(ShopDetailsActivity.class, "mer_id", "3");
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在"));
        failRequests(false);
        // The shop's info without its details.
        assertNull(click(shop, shop.findViewById(R.id.mRlShopMessage)));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) shop.findViewById(R.id.refresh_layout)).autoRefresh();
        TestSupport.waitFor(() -> count(shop.recyclerView) == 6);
        ShadowToast.reset();
        failRequests(true);
        // A pull-up that fails shows the 404 toast; after recovery the next pull-up still reaches
        // 7, so the failed page was asked for again.
        TestSupport.pullUp(shop.recyclerView, shop.findViewById(R.id.refresh_layout));
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在"));
        failRequests(false);
        TestSupport.pullUp(shop.recyclerView, shop.findViewById(R.id.refresh_layout));
        TestSupport.waitFor(() -> count(shop.recyclerView) == 7);

        // The goods search lists six, and after a failed pull-up the next one reaches 11, so its
        // second page adds five.
        View goods = goodsTab((SearchSAndCActivity) start(SearchSAndCActivity.class, null, null));
        RecyclerView goodsList = goods.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> count(goodsList) == 6);
        ShadowToast.reset();
        failRequests(true);
        TestSupport.pullUp(goodsList, goods.findViewById(R.id.refresh_layout));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        failRequests(false);
        TestSupport.pullUp(goodsList, goods.findViewById(R.id.refresh_layout));
        TestSupport.waitFor(() -> count(goodsList) == 11);

        Activity stores = start(SearchActivityShopping.class, null, null);
        RecyclerView storeList = stores.findViewById(R.id.mRecyclerView);
        // The store search lists three before its pull-up fails.
        TestSupport.waitFor(() -> count(storeList) == 3);
        ShadowToast.reset();
        failRequests(true);
        TestSupport.pullUp(storeList, stores.findViewById(R.id.refresh_layout));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        failRequests(false);
        // A load still running ignores autoRefresh.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) stores.findViewById(R.id.refresh_layout)).autoRefresh());
    }

    static View goodsTab(SearchSAndCActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingSearchFragement) {
                return f.getView();
            }
        }
        return null;
    }

    /** Waits for a refresh of the list to replace its first item. */
    static void refresh(RecyclerView list, View layout) {
        // The first item is compared by identity, so a reload with equal content still counts once
        // a new object is in place; an empty list would make get(0) throw.
        Object first = ((CommonAdapter<?>) list.getAdapter()).getDatas().get(0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) layout).autoRefresh();
        TestSupport.waitFor(() -> ((CommonAdapter<?>) list.getAdapter()).getDatas().get(0) != first);
    }

    @Test
    public void searchListsKeepTheirSearch() throws Exception {
        login("1");
        SearchSAndCActivity both = (SearchSAndCActivity) start(SearchSAndCActivity.class, null, null);
        View goods = goodsTab(both);
        RecyclerView list = goods.findViewById(R.id.mRecyclerView);
        // Page one holds six goods and page two five more, for 11.
        TestSupport.waitFor(() -> count(list) == 6);
        TestSupport.pullUp(list, goods.findViewById(R.id.refresh_layout));
        TestSupport.waitFor(() -> count(list) == 11);
        // A search after page 2 starts at page 1, and a refresh keeps it.
        ((EditText) both.findViewById(R.id.et_search)).setText("牛仔");
        both.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> count(list) == 1);
        refresh(list, goods.findViewById(R.id.refresh_layout));
        assertEquals(1, count(list));

        Activity stores = start(SearchActivityShopping.class, null, null);
        RecyclerView storeList = stores.findViewById(R.id.mRecyclerView);
        // The store list starts at three, a search for "便利" leaves one, and a refresh keeps that
        // one.
        TestSupport.waitFor(() -> count(storeList) == 3);
        ((EditText) stores.findViewById(R.id.et_search)).setText("便利");
        stores.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> count(storeList) == 1);
        refresh(storeList, stores.findViewById(R.id.refresh_layout));
        assertEquals(1, count(storeList));
    }
}
