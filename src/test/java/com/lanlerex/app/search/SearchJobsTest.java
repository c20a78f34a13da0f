/*
 * Robolectric tests that drive the app's search, clipboard prompt, barcode scan, product detail
 * and share screens against the test back end from TestSupport. They wait on the main looper until
 * network replies fill lists, views, toasts or the clipboard. The helpers build the intents each
 * screen reads: a "content"/"type" bundle, a "goods" bundle wrapping a Serializable bean, or an
 * "SMBJ_CODE" extra. They also click views and drain the looper, and read adapter data, view text
 * and the clipboard. Every test first calls TestSupport.backend(), and the @Before method resets
 * static state shared across tests. failRequests changes a system property that outlives a test,
 * so the one test that turns failures on turns them off again before its last check.
 */
package com.lanlerex.app.search;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.DialogActivity2;
import com.lanlerex.app.activity.DialogActivity3;
import com.lanlerex.app.activity.JdDetailsActivity;
import com.lanlerex.app.activity.PddDetailsActivity;
import com.lanlerex.app.activity.PddSearchResultActivity;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.SMBJResultActivity;
import com.lanlerex.app.activity.SearchResultActivity;
import com.lanlerex.app.activity.ShareUtilsActivity;
import com.lanlerex.app.activity.TaskBigImgActivity;
import com.lanlerex.app.activity.VipDetailsActivity;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.fragments.HomeFragment;
import com.lanlerex.app.my.MyOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * One JD product as JSON, turned into a GoodsRespBean by Gson. It has a price of 39.9 and one
     * coupon with a discount of 5.0; the JD details test expects ¥34.90, which is 39.9 less 5.0.
     */
    static final String JD_WATER = "{\"skuId\":\"100001\",\"skuName\":\"京东自营 农夫山泉饮用天然水 5L×4\",\"imageInfo\":{\"imageList\":[{\"url\":\"https://img.example/jd/1.jpg\"}]},"
            + "\"priceInfo\":{\"price\":39.9},\"couponInfo\":{\"couponList\":[{\"discount\":5.0,\"link\":\"https://coupon.example/jd/1\",\"quota\":\"39\"}]},"
            + "\"commissionInfo\":{\"commission\":\"1.5\",\"commissionShare\":4.0},\"shopInfo\":{\"shopName\":\"京东超市\"},\"inOrderCount30Days\":52000,\"materialUrl\":\"item.jd.com/100001.html\"}";

    @Before
    public void clicksEnabled() throws Exception {
        // ButterKnife's click debouncer is static and re-enabled by a posted runnable.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        // getDeclaredField can return a non-public field, and setAccessible lets the set below
        // write it.
        enabled.setAccessible(true);
        // The field is static, so the target object is null; true lets the first click of this
        // test through.
        enabled.set(null, true);
        // Cleared so no static HomeFragment left by an earlier test's MainActivity is seen by this
        // one.
        HomeFragment.fragment = null;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted, such as started activities, toasts and the
        // debouncer's re-enable, before the caller checks anything; without it the next click
        // would be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass points the intent at cls in the test application, and setup() takes the
        // activity through create, start and resume so its views exist.
        return Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup().get();
    }

    static Intent search(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        // The screen reads both keys from the extras bundle; 0 is passed as given.
        bundle.putInt("type", 0);
        return new Intent().putExtras(bundle);
    }

    static Intent goods(java.io.Serializable bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", bean);
        // The bean goes into a bundle that is itself stored as the "goods" extra, so the bean sits
        // two levels deep.
        return new Intent().putExtra("goods", bundle);
    }

    static Intent scan(String code) {
        return new Intent().putExtra("SMBJ_CODE", code);
    }

    /** Sends every request to a path the back end does not know (404), or back to the back end. */
    static void failRequests(boolean fail) {
        // With fail false the property goes back to the bare back end URL.
        System.setProperty("backend.url", TestSupport.backend().url() + (fail ? "/app.php/none/none" : ""));
    }

    /** Lets the main looper run for the time given (replies that come after the one waited for). */
    static void pause(long millis) {
        // The deadline is wall-clock time, not looper time, so real network replies can still
        // arrive and be handled while waitFor polls.
        long end = System.currentTimeMillis() + millis;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    static List<?> data(RecyclerView rv) {
        // The cast assumes a BaseQuickAdapter. getData holds only the items, not the empty view,
        // so it can be empty while getItemCount is 1.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static Intent clickRow(Activity activity, RecyclerView rv) {
        // Under Robolectric the list has no size until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the row click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String clip() {
        // Reads the first item of the primary clip; it throws if nothing has been copied yet.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void searchListsEachPlatformAndOpensDetails() {
        TestSupport.backend();
        SearchResultActivity activity = start(SearchResultActivity.class, search("农夫山泉"));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Taobao first: page 1 finds the keyword only when "/sort/0" stays out of it.
        TestSupport.waitFor(() -> data(rv).size() == 2);
        // The first Taobao row must open the promotion details screen with that item's id.
        Intent details = clickRow(activity, rv);
        assertEquals(PromotionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("600000000005", details.getStringExtra("num_iid"));

        // The PDD tab reloads the same keyword from another platform, which returns one item.
        click(activity, R.id.tv_pdd);
        TestSupport.waitFor(() -> data(rv).size() == 1);
        details = clickRow(activity, rv);
        assertEquals(PddDetailsActivity.class.getName(), details.getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.tv_title)).setText("无此商品");
        click(activity, R.id.tv_search);
        TestSupport.waitFor(() -> data(rv).isEmpty() && rv.getAdapter().getItemCount() == 1);
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, rv.getAdapter().getItemViewType(0));

        ((EditText) activity.findViewById(R.id.tv_title)).setText("");
        click(activity, R.id.tv_search);
        // An empty keyword is refused with a toast and starts no new search.
        assertEquals("你未输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clipboardPromptSearchesOrFindsTheOrder() {
        TestSupport.backend();
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", " 农夫山泉 "));
        // Gaining window focus is what makes MainActivity read the clipboard and offer the prompt.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        Intent offered = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DialogActivity2.class.getName(), offered.getComponent().getClassName());
        main.windowFocusChanged(false).windowFocusChanged(true);
        // Losing and regaining focus with the same clip offers nothing a second time.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        DialogActivity2 prompt = start(DialogActivity2.class, offered);
        click(prompt, R.id.img_p);
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertEquals("农夫山泉", next.getStringExtra("keyword"));
        PddSearchResultActivity pdd = start(PddSearchResultActivity.class, next);
        TestSupport.waitFor(() -> data(pdd.findViewById(R.id.recyclerView)).size() == 1);
        // The prompt closes itself once it has started the PDD search.
        assertTrue(prompt.isFinishing());

        // Passed as the "search" extra, a run of digits makes the prompt lead to the order list,
        // with the number passed on as "se".
        DialogActivity2 order = start(DialogActivity2.class, new Intent().putExtra("search", "1234567890"));
        click(order, R.id.txt_ok);
        next = shadowOf(order).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234567890", next.getStringExtra("se"));

        DialogActivity3 wx = start(DialogActivity3.class, new Intent());
        click(wx, R.id.txt_ok);
        // No WeChat client is installed under Robolectric, so this toast is the expected outcome.
        assertEquals("抱歉，你还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanResultComparesTheGoods() {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Feeds a scan result back the way the zxing integration delivers it: request code
        // IntentIntegrator.REQUEST_CODE and the code in "SCAN_RESULT".
        shadowOf(main).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6921168509256"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SMBJResultActivity.class.getName(), next.getComponent().getClassName());
        SMBJResultActivity scan = start(SMBJResultActivity.class, next);
        RecyclerView rv = scan.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> data(rv).size() == 2);
        assertEquals("农夫山泉饮用天然水550ml", text(scan, R.id.title_child));
        click(scan, R.id.tv_jd);
        // The type check tells the new JD rows from the two earlier rows; a size check alone could
        // pass on stale data.
        TestSupport.waitFor(() -> data(rv).size() == 1 && data(rv).get(0) instanceof GoodsRespBean);
    }

    @Test
    public void taobaoDetailsBuyCopiesPasswordAndShares() {
        TestSupport.backend();
        // Written before the screen starts; the expected earnings string below is checked with the
        // rate at 50.
        SPUtils.saveIntData(app(), "rate", 50);
        Bundle bundle = new Bundle();
        bundle.putString("num_iid", "600000000012");
        PromotionDetailsActivity activity = start(PromotionDetailsActivity.class, new Intent().putExtras(bundle));
        // The title comes from the back end, so its being filled marks the end of the load.
        TestSupport.waitFor(() -> text(activity, R.id.title_tv).length() > 0);
        assertEquals("农夫山泉 NFC橙汁 300ml×10", text(activity, R.id.title_tv));
        assertEquals("¥69.00", text(activity, R.id.after_coupon_tv));
        assertEquals("10元券", text(activity, R.id.txt_coupon));
        assertEquals("预估收益¥2.07", text(activity, R.id.tv_num));

        click(activity, R.id.ll_right);
        // The buy button fetches a password over the network, so the test waits for its toast.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("淘口令已复制"));
        String tkl = clip();
        assertNotNull(((ImageView) activity.findViewById(R.id.erweima_tv)).getDrawable());
        assertTrue(tkl.startsWith("￥"));
        click(activity, R.id.commis);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareUtilsActivity.class.getName(), share.getComponent().getClassName());
        // The share text carries the password without the full-width ¥ sign.
        assertTrue(share.getStringExtra("content").contains(tkl.replace("￥", "")));
        // Both image URLs of the item travel in the "bitmap" bundle under "urls".
        assertEquals(Arrays.asList("https://img.example/tb/12.jpg", "https://img.example/tb/12.jpg?2"),
                share.getBundleExtra("bitmap").getStringArrayList("urls"));
    }

    @Test
    public void otherPlatformDetailsCopyTheLinkAndShare() {
        TestSupport.backend();
        JdDetailsActivity jd = start(JdDetailsActivity.class, goods(new Gson().fromJson(JD_WATER, GoodsRespBean.class)));
        assertEquals("¥34.90", text(jd, R.id.after_coupon_tv));
        click(jd, R.id.ll_right);
        assertEquals("https://coupon.example/jd/1", clip());
        // Opens the share panel, which includes a QR code image.
        click(jd, R.id.lll_vip);
        assertEquals(View.VISIBLE, jd.findViewById(R.id.ll_share).getVisibility());
        assertNotNull(((ImageView) jd.findViewById(R.id.erweima_tv)).getDrawable());
        click(jd, R.id.copy_friends_btn);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The bean carries only the id; the title and buy link come from the back end.
        VipDetailsActivity vip = start(VipDetailsActivity.class, goods(new Gson().fromJson("{\"goodsId\":\"300001\"}", VIPBean.class)));
        TestSupport.waitFor(() -> text(vip, R.id.title_tv).length() > 0);
        assertEquals("羊毛大衣 女 中长款", text(vip, R.id.title_tv));
        click(vip, R.id.txt_tobuy);
        assertEquals("https://vip.example/300001", clip());
    }

    @Test
    public void shareSheetAndBigPictures() {
        TestSupport.backend();
        Bundle urls = new Bundle();
        urls.putStringArrayList("urls", new ArrayList<>(Arrays.asList("https://img.example/tb/1.jpg")));
        // Built directly with the class already set on the intent, so start() is not needed.
        ShareUtilsActivity share = Robolectric.buildActivity(ShareUtilsActivity.class, new Intent(app(), ShareUtilsActivity.class)
                .putExtra("bitmap", urls).putExtra("content", "好物推荐")).setup().get();
        click(share, R.id.copy_friends_btn);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(share, R.id.share_box);
        // Tapping the share box closes the sheet.
        assertTrue(share.isFinishing());

        TaskBigImgActivity big = start(TaskBigImgActivity.class, new Intent().putExtra("title", "图片").putExtra("position", 1)
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg"))));
        ViewPager pager = big.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // Position 1 is shown 1-based against the three paths, as 2/3.
        assertEquals("2/3", text(big, R.id.tv_index));
        pager.setCurrentItem(2);
        // The index label follows the pager as soon as the page changes.
        assertEquals("3/3", text(big, R.id.tv_index));
        assertEquals("图片", text(big, R.id.tv_title));
    }

    @Test
    public void scanOfAnUnknownCodeLeavesThePlatformTabsUsable() {
        TestSupport.backend();
        SMBJResultActivity scan = start(SMBJResultActivity.class, scan("0000000000000"));
        TestSupport.waitFor(() -> "未查询到该条码对应的商品".equals(ShadowToast.getTextOfLatestToast()));
        // No trademark, no keyword: the Taobao tab searches nothing.
        click(scan, R.id.tv_tb);
        // The loading view stays hidden because no request is made.
        assertEquals(View.GONE, scan.findViewById(R.id.loading_view).getVisibility());
        assertTrue(data(scan.findViewById(R.id.recyclerView)).isEmpty());
    }

    @Test
    public void leavingTheScanScreenBeforeItsListArrives() {
        TestSupport.backend();
        // The controller is kept so the test can destroy the activity itself.
        ActivityController<SMBJResultActivity> scan = Robolectric.buildActivity(SMBJResultActivity.class,
                scan("6921168509256").setClass(app(), SMBJResultActivity.class)).setup();
        RecyclerView rv = scan.get().findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> data(rv).size() == 2);
        // The PDD list is asked for; the screen goes before it comes.
        scan.get().findViewById(R.id.tv_pdd).performClick();
        scan.destroy();
        // The reply still reaches the adapter after destroy.
        TestSupport.waitFor(() -> data(rv).size() == 1);
        // Lets any later replies run too; the test passes if none of them throws on the destroyed
        // screen.
        pause(500);
    }

    @Test
    public void scanVipFailureEndsTheRefresh() {
        TestSupport.backend();
        SMBJResultActivity scan = start(SMBJResultActivity.class, scan("6921168509256"));
        TestSupport.waitFor(() -> data(scan.findViewById(R.id.recyclerView)).size() == 2);
        click(scan, R.id.tv_vip);
        // The VIP load has finished once the loading view is hidden again.
        TestSupport.waitFor(() -> scan.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        failRequests(true);
        click(scan, R.id.tv_zero);
        // The failing request is rejected by the back end, and its message is shown as a toast.
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在"));
        // Gives the remaining failed replies time to be handled before requests go back to normal.
        pause(300);
        // autoRefresh returning true below shows the failed load ended its refresh.
        failRequests(false);
        // A refresh still running ignores autoRefresh.
        assertTrue(((SmartRefreshLayout) scan.findViewById(R.id.refresh_layout)).autoRefresh());
    }

    @Test
    public void scanJdLoadsMoreAgainAfterANewSort() {
        TestSupport.backend();
        SMBJResultActivity scan = start(SMBJResultActivity.class, scan("6921168509256"));
        RecyclerView rv = scan.findViewById(R.id.recyclerView);
        View layout = scan.findViewById(R.id.refresh_layout);
        TestSupport.waitFor(() -> data(rv).size() == 2);
        click(scan, R.id.tv_jd);
        TestSupport.waitFor(() -> data(rv).size() == 1 && data(rv).get(0) instanceof GoodsRespBean);
        // Lets replies that follow the first JD page land before paging starts.
        pause(300);
        // Page 2 is empty: the end of the JD results.
        TestSupport.waitFor(() -> {
            // Pulled up on each poll because a load may still be running when the toast is
            // checked.
            TestSupport.pullUp(rv, layout);
            return "没有更多数据了".equals(ShadowToast.getTextOfLatestToast());
        });
        // Advances the looper clock so delayed work from the finished load-more runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Kept to tell the re-sorted list from the old one, since both hold one item.
        Object first = data(rv).get(0);
        click(scan, R.id.tv_one);
        TestSupport.waitFor(() -> data(rv).size() == 1 && data(rv).get(0) != first);
        pause(300);
        ShadowToast.reset();
        // The new sort's results load more again.
        TestSupport.pullUp(rv, layout);
        // No toast after the pull-up shows the new sort cleared the no-more-data state.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
