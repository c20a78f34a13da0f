/*
 * Covers user 1's mall orders: the status tabs and their paging, order details, paying later,
 * refunds and returns, the Taobao commission orders, and the buttons each status shows. Orders are
 * created and paid through call, which posts straight to the back end with the app's HttpUtils and
 * waits for the reply, so each test starts from known orders. Screens are built from the intents
 * the previous screen started, and tab reaches a list by clicking its radio button and waiting for
 * the visible fragment's rows. settle runs main-looper tasks, and pullUp pages a list with a
 * synthetic drag.
 */
package com.lanlerex.app.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.ApplyDrawBackActivity;
import com.lanlerex.app.activity.DialogActivity2;
import com.lanlerex.app.activity.MyShopMallOrderActivity;
import com.lanlerex.app.activity.OrderNumberActivity;
import com.lanlerex.app.activity.PayOrderMoneyActivity;
import com.lanlerex.app.activity.PayResultActivity;
import com.lanlerex.app.activity.ShopMallOrderDetailActivity;
import com.lanlerex.app.activitys.MyOrderActivtiyNew;
import com.lanlerex.app.activitys.OrderDetalisNewActivity;
import com.lanlerex.app.activitys.PlusImageActivity;
import com.lanlerex.app.adapterL.MyOrderLsitAdapter;
import com.lanlerex.app.bean.OrderDetailBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.fragmentL.MyOrderFragment;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.my.MyOrderActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Runs before each test; My is package-private in another package, so its login is repeated
     * here for user 1.
     */
    @Before
    public void login() {
        TestSupport.backend();
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "seed-token-1");
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "uid", "1");
    }

    /** MyFragment's 会员订单 opens the tabs; each tab lists its status; the all tab pages by 6. */
    @Test
    public void orderTabsListByStatusWithPaging() {
        // Six new unpaid orders, the one paid below and the seed's two make more than one page of
        // 6 in the all tab.
        for (int i = 0; i < 6; i++) {
            newOrder();
        }
        // Paying a new order with balance takes it out of status 1, so tab 2 has an order of its
        // own.
        call("Order&a=getPayForm", "order_id", newOrder(), "pay_method", "balance");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        settle();
        main.findViewById(R.id.txt_tj).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivtiyNew.class.getName(), intent.getComponent().getClassName());
        MyOrderActivtiyNew tabs = Robolectric.buildActivity(MyOrderActivtiyNew.class, intent).setup().get();

        // The all tab's first page holds exactly 6 rows; one pull up must add more.
        MyOrderLsitAdapter all = adapter(tab(tabs, 0));
        assertEquals(6, all.getData().size());
        pullUp(tab(tabs, 0));
        TestSupport.waitFor(() -> all.getData().size() > 6);
        // Allowed statuses per tab index; tab 0 is skipped by the loop starting at 1, and tab 4
        // accepts both 4 and 5. The status is the assertion message, so a failure names it.
        String[][] want = {{}, {"1"}, {"2"}, {"3"}, {"4", "5"}};
        for (int t = 1; t < 5; t++) {
            for (OrderDetailBean o : adapter(tab(tabs, t)).getData()) {
                assertTrue(o.status, java.util.Arrays.asList(want[t]).contains(o.status));
            }
        }
    }

    /** A tab whose first reply comes before its view is made shows those orders. */
    @Test
    public void tabAnsweredBeforeItsViewShowsTheOrders() throws Exception {
        String id = newOrder();
        // The fragment is made outside any activity, and the test waits through reflection until
        // orderBeanList holds orders, so the reply is in before the fragment has a view; attaching
        // it then must still list the new order.
        MyOrderFragment early = new MyOrderFragment(1);
        java.lang.reflect.Field list = MyOrderFragment.class.getDeclaredField("orderBeanList");
        list.setAccessible(true);
        TestSupport.waitFor(() -> !((java.util.List<?>) list.get(early)).isEmpty());
        MyOrderActivtiyNew host = Robolectric.buildActivity(MyOrderActivtiyNew.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, early).commitNow();
        assertTrue(ids(early).contains(id));
    }

    /** A load-more that fails loads the same page on the next pull. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        for (int i = 0; i < 6; i++) {
            newOrder();
        }
        MyOrderActivtiyNew tabs = Robolectric.buildActivity(MyOrderActivtiyNew.class).setup().get();
        MyOrderFragment all = tab(tabs, 0);
        // With a token the back end refuses, the load-more fails with the expired-login toast; the
        // page must not advance, so the pull after restoring the token fetches page 2.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "seed-token-x");
        pullUp(all);
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "seed-token-1");
        pullUp(all);
        // 6 new orders and the seed's 2: the second page holds the seed's
        TestSupport.waitFor(() -> ids(all).size() == 8);
    }

    /** A list row opens the details of its order; pay opens the pay screen, cancel cancels. */
    @Test
    public void orderDetailsPayAndCancel() {
        String id = newOrder();
        MyOrderActivtiyNew tabs = Robolectric.buildActivity(MyOrderActivtiyNew.class).setup().get();
        MyOrderFragment toPay = tab(tabs, 1);
        View row = row(toPay, id);
        row.findViewById(R.id.mRl).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        OrderDetalisNewActivity detail = Robolectric.buildActivity(OrderDetalisNewActivity.class, intent).setup().get();
        assertTrue(TestSupport.texts(detail.getWindow().getDecorView()).contains("待付款"));
        // Goods 129.00, and the total 137.00 with the 8.00 postage added.
        assertEquals("129.00", text(detail, R.id.mTvGoodsZhongJia));
        assertEquals("137.00", text(detail, R.id.mTvGoodsShiJi));

        detail.findViewById(R.id.mBtLiJiPay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayOrderMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("order_num"));
        assertEquals("137.00", pay.getStringExtra("money"));
        // The mall detail screen is built from the same intent and must pass the same 137.00 to
        // payment.
        ShopMallOrderDetailActivity mall = Robolectric.buildActivity(ShopMallOrderDetailActivity.class, intent).setup().get();
        mall.findViewById(R.id.txt_pay).performClick();
        assertEquals("137.00", shadowOf(mall).getNextStartedActivity().getStringExtra("money"));

        detail.findViewById(R.id.mBtQuXiaoOrder).performClick();
        TestSupport.waitFor(detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, call("Order&a=cancel", "order_id", id).optInt("code"));
    }

    /** Pay later from the list's 立即支付: Alipay unpaid opens the mall order list, balance pays what is shown. */
    @Test
    public void payLaterThroughPayWindow() {
        String id = newOrder();
        MyOrderActivtiyNew tabs = Robolectric.buildActivity(MyOrderActivtiyNew.class).setup().get();
        View listed = row(tab(tabs, 1), id);
        assertEquals("137.00", ((TextView) listed.findViewById(R.id.mTvShiFu)).getText().toString());
        listed.findViewById(R.id.mBtZhiFu).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        PayOrderMoneyActivity pay = Robolectric.buildActivity(PayOrderMoneyActivity.class, intent).setup().get();
        assertEquals("￥137.00", ((TextView) pay.findViewById(R.id.txt_money)).getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        // settle lets the pay window appear before it is fetched as the application's latest
        // popup.
        settle();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With Alipay the order stays unpaid: the pay screen finishes and opens the mall order
        // list, whose tab 0 must still list the order.
        window.findViewById(R.id.rb_pay_zfb).performClick();
        window.findViewById(R.id.mBtGo).performClick();
        TestSupport.waitFor(pay::isFinishing);
        Intent list = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyShopMallOrderActivity.class.getName(), list.getComponent().getClassName());
        MyShopMallOrderActivity orders = Robolectric.buildActivity(MyShopMallOrderActivity.class, list).setup().get();
        row(tab(orders, 0), id);

        // A second pay screen from the same intent pays with balance: 500.00 − 137.00 leaves
        // 363.00.
        pay = Robolectric.buildActivity(PayOrderMoneyActivity.class, intent).setup().get();
        pay.findViewById(R.id.btn_pay).performClick();
        settle();
        window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        window.findViewById(R.id.rb_pay_ye).performClick();
        window.findViewById(R.id.mBtGo).performClick();
        TestSupport.waitFor(pay::isFinishing);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(TestSupport.texts(Robolectric.buildActivity(PayResultActivity.class, result).setup().get()
                .getWindow().getDecorView()).contains("支付金额：￥137.00"));
        assertEquals("363.00", call("User&a=balanceMsg").optJSONObject("data").optString("balance"));
        // the seed's order: 129.00 of goods, 8.00 postage
        assertEquals("137.00", ((TextView) row(tab(tabs, 3), "1").findViewById(R.id.mTvShiFu)).getText().toString());
        // After the balance payment the back end refuses to pay the same order again.
        assertEquals("该订单不是待付款状态", call("Order&a=getPayForm", "order_id", id, "pay_method", "balance").optString("msg"));
    }

    /** Refund a paid order with pictures (one removed in the preview); fill in a return's tracking number. */
    @Test
    public void refundWithPicturesAndTrackingNumber() throws Exception {
        String id = newOrder();
        // Paying with balance first puts the order in tab 2, whose rows offer the refund button.
        call("Order&a=getPayForm", "order_id", id, "pay_method", "balance");
        MyOrderActivtiyNew tabs = Robolectric.buildActivity(MyOrderActivtiyNew.class).setup().get();
        row(tab(tabs, 2), id).findViewById(R.id.mBtShengQingTk).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        ApplyDrawBackActivity refund = Robolectric.buildActivity(ApplyDrawBackActivity.class, intent).setup().get();
        GridView grid = refund.findViewById(R.id.gridView);
        for (int i = 0; i < 2; i++) {
            // The last grid cell is the add-picture cell; each click starts a picker answered with
            // a temp file's Uri, so two rounds give two pictures plus the add cell, 3 in all.
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            Intent picker = shadowOf(refund).getNextStartedActivity();
            File img = File.createTempFile("pic", ".jpg");
            new FileOutputStream(img).write(new byte[]{1, 2, 3});
            shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        }
        assertEquals(3, grid.getAdapter().getCount());
        // Cell 0 opens the preview; deleting there and going back sets result code 11, and that
        // result is fed to the refund screen by hand, leaving one picture and the add cell.
        grid.performItemClick(null, 0, 0);
        Intent preview = shadowOf(refund).getNextStartedActivity();
        PlusImageActivity plus = Robolectric.buildActivity(PlusImageActivity.class, preview).setup().get();
        plus.findViewById(R.id.tv_delete).performClick();
        settle();
        plus.findViewById(R.id.tv_left).performClick();
        assertEquals(11, shadowOf(plus).getResultCode());
        shadowOf(refund).receiveResult(preview, 11, shadowOf(plus).getResultIntent());
        settle();
        assertEquals(2, grid.getAdapter().getCount());
        ((EditText) refund.findViewById(R.id.et_reason)).setText("不想要了");
        refund.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(refund::isFinishing);
        assertEquals("申请成功，等待卖家处理", ShadowToast.getTextOfLatestToast());

        MyOrderFragment all = tab(tabs, 0);
        // The seed's order 2 is paged in one pull at a time; each pass needs the list to grow, and
        // the loop ends once order 2 is listed.
        while (!ids(all).contains("2")) {
            int size = ids(all).size();
            pullUp(all);
            TestSupport.waitFor(() -> ids(all).size() > size);
        }
        row(all, "2").findViewById(R.id.mBtTianXieOrder).performClick();
        OrderNumberActivity number = Robolectric.buildActivity(OrderNumberActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        ((EditText) number.findViewById(R.id.et_express_company)).setText("顺丰速运");
        ((EditText) number.findViewById(R.id.et_express_num)).setText("SF2000000002");
        number.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(number::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** The clipboard dialog opens the Taobao orders searching its number; status and team filters. */
    @Test
    public void taobaoCommissionOrders() {
        DialogActivity2 dialog = Robolectric.buildActivity(DialogActivity2.class,
                new Intent().putExtra("search", "1002")).setup().get();
        // Confirming the dialog starts MyOrderActivity with the 1002 search, so only TB1002 may
        // show.
        dialog.findViewById(R.id.txt_ok).performClick();
        MyOrderActivity tb = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
        RecyclerView list = tb.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> texts(list).contains("TB1002"));
        assertEquals("订单号：TB1002\n", lines(list, "订单号"));
        ((EditText) tb.findViewById(R.id.et_title)).setText("");
        tb.findViewById(R.id.rb_two).performClick();
        TestSupport.waitFor(() -> lines(list, "订单号").equals("订单号：TB1001\n"));
        assertTrue(texts(list).contains("已付款"));
        tb.findViewById(R.id.rb_team).performClick();
        TestSupport.waitFor(() -> lines(list, "订单号").equals("订单号：TB2001\n"));
    }

    /** The status decides the buttons, in the list rows and both detail screens. */
    @Test
    public void statusDecidesButtons() {
        // Parallel arrays: for each status, the visible button names in the list row and in both
        // detail screens, as shown builds them in NAMES order. Status 3 differs, the list showing
        // only confirm while the details also show refund, and status 5 shows none.
        String[] statuses = {"1", "2", "3", "5", "6", "7"};
        String[] list = {"cancel pay", "refund", "confirm", "", "wait", "track"};
        String[] detail = {"cancel pay", "refund", "refund confirm", "", "wait", "track"};
        MyOrderActivtiyNew host = Robolectric.buildActivity(MyOrderActivtiyNew.class).setup().get();
        ArrayList<OrderDetailBean> beans = new ArrayList<>();
        MyOrderLsitAdapter adapter = new MyOrderLsitAdapter(host, R.layout.my_order_list_item, beans);
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(host));
        // One holder is bound to every status in turn, so each bind must also hide the buttons the
        // previous status showed.
        BaseViewHolder holder = adapter.createViewHolder(parent, 0);
        for (int i = 0; i < statuses.length; i++) {
            OrderDetailBean bean = bean(statuses[i]);
            beans.add(bean);
            adapter.bindViewHolder(holder, i);
            assertEquals(list[i], shown(holder.itemView, R.id.mBtQuXiaoOrder, R.id.mBtLiJiPay, R.id.mBtShenQingTK,
                    R.id.mBtQueRenShouH, R.id.mBtDengDaiOk, R.id.mBtTianXieOrderNumber));
            // Both detail screens get the bean under the OrderDetailBean key and must show the
            // same buttons.
            Intent intent = new Intent().putExtras(bundle(bean));
            Activity a = Robolectric.buildActivity(OrderDetalisNewActivity.class, intent).setup().get();
            assertEquals(detail[i], shown(a.getWindow().getDecorView(), R.id.mRLlQuXiaoOrder, R.id.mRLlLiJiZhiFu,
                    R.id.mRLlShenQingTk, R.id.mRLlQuRenShouH, R.id.mRLlDengDaiOk, R.id.mRLlTianXieOrderNumber));
            a = Robolectric.buildActivity(ShopMallOrderDetailActivity.class, intent).setup().get();
            assertEquals(detail[i], shown(a.getWindow().getDecorView(), R.id.txt_cancle, R.id.txt_pay,
                    R.id.txt_apply_cancle, R.id.txt_ok_shouhuo, R.id.txt_mj_ok, R.id.txt_danhao));
        }
    }

    /** A recycled row shows its own order's status: 已退货 for 8, none for a status it does not know. */
    @Test
    public void recycledRowShowsItsOwnStatus() {
        // Status 0 follows 1 on the same holder, so an unknown status must clear the 待付款 label
        // instead of keeping it.
        String[] statuses = {"1", "8", "1", "0"};
        String[] labels = {"待付款", "已退货", "待付款", ""};
        MyOrderActivtiyNew host = Robolectric.buildActivity(MyOrderActivtiyNew.class).setup().get();
        ArrayList<OrderDetailBean> beans = new ArrayList<>();
        MyOrderLsitAdapter adapter = new MyOrderLsitAdapter(host, R.layout.my_order_list_item, beans);
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(host));
        BaseViewHolder holder = adapter.createViewHolder(parent, 0);
        for (int i = 0; i < statuses.length; i++) {
            beans.add(bean(statuses[i]));
            adapter.bindViewHolder(holder, i);
            assertEquals(labels[i], ((TextView) holder.itemView.findViewById(R.id.mTvStayPay)).getText().toString());
        }
    }

    /** A cancelled order leaves the list; a confirmed one leaves 待收货 and shows under 已完成. */
    @Test
    public void cancelledOrConfirmedOrderMovesInList() {
        String id = newOrder();
        MyOrderActivtiyNew tabs = Robolectric.buildActivity(MyOrderActivtiyNew.class).setup().get();
        MyOrderFragment toPay = tab(tabs, 1);
        // The cancel needs the dialog's 立即取消 before the order leaves tab 1.
        row(toPay, id).findViewById(R.id.mQuXiao).performClick();
        clickDialog("立即取消");
        TestSupport.waitFor(() -> !ids(toPay).contains(id));
        MyOrderFragment toReceive = tab(tabs, 3);
        // Order 1 is the seed's order in tab 3; once confirmed it leaves that tab and, after tab 4
        // is refreshed, shows there as 已完成.
        row(toReceive, "1").findViewById(R.id.mBtQueRen).performClick();
        clickDialog("确认收货");
        TestSupport.waitFor(() -> !ids(toReceive).contains("1"));
        MyOrderFragment done = tab(tabs, 4);
        pullDown(done);
        TestSupport.waitFor(() -> ids(done).contains("1"));
        assertTrue(TestSupport.texts(row(done, "1")).contains("已完成"));
        MyOrderFragment all = tab(tabs, 0);
        // Refreshing the all tab must drop the cancelled order.
        pullDown(all);
        TestSupport.waitFor(() -> !ids(all).contains(id));
    }

    // ---------------------------------------------------------------- helpers

    private static void settle() {
        // Advances the main looper's clock by 100 ms, running the tasks due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * kv holds names and values in turn, so an odd count throws; action is the c value followed by
     * &a=..., for example Order&a=order.
     */
    private static JSONObject call(String action, String... kv) {
        RequestParams params = new RequestParams();
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        final String[] reply = new String[1];
        // Success and failure both keep the body, so an error reply is still parsed; a failure
        // with no body leaves reply null and the wait goes on.
        HttpUtils.post("http://api.shop.example//app.php?c=" + action, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                reply[0] = responseString;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                reply[0] = responseString;
            }
        });
        TestSupport.waitFor(() -> reply[0] != null);
        try {
            return new JSONObject(reply[0]);
        } catch (Exception e) {
            // A reply that is not JSON fails the test with the reply as its message.
            throw new AssertionError(reply[0]);
        }
    }

    /** An unpaid order of one pair of jeans (129.00 + 8.00 postage), as checkout makes it. */
    private static String newOrder() {
        // Orders goods 2, quantity 1, to address 1, and returns the new id from data.order_id.
        return call("Order&a=order", "goods_id", "2", "num", "1", "address_id", "1").optJSONObject("data").optString("order_id");
    }

    private static MyOrderFragment tab(MyOrderActivtiyNew host, int index) {
        // Index 0 to 4 picks these radio buttons; any other index throws.
        int[] ids = {R.id.rb_all, R.id.rb_dfk, R.id.rb_dfh, R.id.rb_dsh, R.id.rb_ywc};
        host.findViewById(ids[index]).performClick();
        settle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // The shown tab is the fragment with a visible hint and a view; a fragment of another
            // type fails the cast.
            if (f.getUserVisibleHint() && f.getView() != null) {
                MyOrderFragment tab = (MyOrderFragment) f;
                // rows, or the empty view once an empty reply is in
                TestSupport.waitFor(() -> adapter(tab).getItemCount() > 0);
                return tab;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static MyOrderLsitAdapter adapter(MyOrderFragment tab) {
        return (MyOrderLsitAdapter) tab.recyclerView.getAdapter();
    }

    private static ArrayList<String> ids(MyOrderFragment tab) {
        ArrayList<String> ids = new ArrayList<>();
        for (OrderDetailBean o : adapter(tab).getData()) {
            ids.add(o.id);
        }
        return ids;
    }

    /** The row of an order, scrolled into view. */
    private static View row(MyOrderFragment tab, String id) {
        // An order outside the loaded pages fails with a message; scrolling and settling lay the
        // row out so its holder can be found.
        int index = ids(tab).indexOf(id);
        assertTrue("order " + id + " not listed", index >= 0);
        tab.recyclerView.scrollToPosition(index);
        settle();
        return tab.recyclerView.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Drags the list up at its end: the refresh layout loads the next page. */
    private static void pullUp(MyOrderFragment tab) {
        // Scrolls to the last row first, so the drag starts at the list's end.
        tab.recyclerView.scrollToPosition(adapter(tab).getItemCount() - 1);
        settle();
        View layout = tab.getView().findViewById(R.id.refresh_layout);
        // The drag starts 10 px above the bottom at mid-width, moves up 60 px per step for 10
        // steps, one millisecond apart, and lifts 600 px higher.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i, android.view.MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 11, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** Pulls the list down: the tab loads page 1 again. */
    private static void pullDown(MyOrderFragment tab) {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
    }

    private static void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button is matched by its exact text; if none matches, find returns null and this
        // line throws NullPointerException.
        find(dialog.getWindow().getDecorView(), text).performClick();
        settle();
    }

    private static View find(View view, String text) {
        // contentEquals compares with any CharSequence, so styled texts match too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(RecyclerView list) {
        // Settles first so the list's latest binding is what gets read.
        settle();
        return TestSupport.texts(list);
    }

    private static String lines(RecyclerView list, String prefix) {
        StringBuilder out = new StringBuilder();
        // Keeps the lines starting with prefix, each ended by a newline, for example 订单号：TB1002
        // followed by \n.
        for (String line : texts(list).split("\n")) {
            if (line.startsWith(prefix)) {
                out.append(line).append('\n');
            }
        }
        return out.toString();
    }

    /**
     * Names for the ids passed to shown, by position: the first id is cancel, the sixth track.
     */
    private static final String[] NAMES = {"cancel", "pay", "refund", "confirm", "wait", "track"};

    private static String shown(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (root.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                // Visible names are joined with single spaces, so cancel and pay visible give
                // cancel pay, and none visible gives an empty string.
                out.append(out.length() > 0 ? " " : "").append(NAMES[i]);
            }
        }
        return out.toString();
    }

    private static OrderDetailBean bean(String status) {
        OrderDetailBean b = new OrderDetailBean();
        // The id is 9 followed by the status, for example 91 for status 1.
        b.id = "9" + status;
        b.status = status;
        b.title = "订单" + status;
        b.allprice = "10.00";
        b.postage = "0.00";
        b.give_point = "0";
        b.is_gift_goods = "N";
        b.detail = new ArrayList<>();
        return b;
    }

    private static Bundle bundle(OrderDetailBean bean) {
        Bundle b = new Bundle();
        // The key under which both detail screens are given the bean here.
        b.putSerializable("OrderDetailBean", bean);
        return b;
    }
}
