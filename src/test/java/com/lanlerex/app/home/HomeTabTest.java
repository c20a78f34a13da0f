/*
 * Drives the Home tab of MainActivity under Robolectric against the seeded back end from
 * TestSupport, checking what the tab shows, where its taps lead and how its timed parts behave.
 * Each test stores a token and uid and builds the activity through start, then reaches into the
 * tab through small finders (goods, goodsRow, grid, banner, pager) that look views up by id on the
 * current activity. Taps go through click, which hands back the next started Intent so a test can
 * check its target class and extras. setUp runs before every test and clears the static
 * HomeFragment.fragment first.
 */
package com.lanlerex.app.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.BaoYouActivity;
import com.lanlerex.app.activity.JsWebViewActivity;
import com.lanlerex.app.activity.PHBActivity;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.QdActivity;
import com.lanlerex.app.activity.SMBJResultActivity;
import com.lanlerex.app.activity.TaoBaoActivity;
import com.lanlerex.app.adapter.TodayHighlightsAdapter;
import com.lanlerex.app.bean.BannerBean;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.fragments.HomeFragment;
import com.lanlerex.app.login.v2.WelActivity;
import com.lanlerex.app.widget.zxings.AnyOrientationCaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Kept by start so a test can destroy the running activity and then build a fresh one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Robolectric runs every test in one process, so static fields outlive a test; clearing
     * HomeFragment.fragment here keeps one test's fragment out of the next test's checks.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        HomeFragment.fragment = null;
    }

    /**
     * The token and uid are written to preferences before the activity is built, so they are
     * already stored when it starts. The condition handed to waitFor needs every part of the tab
     * to be filled: exactly one goods entry, both grids non-empty, and adapters on the banner
     * pager and the horizontal pager; reading any of them earlier could see an empty tab.
     */
    private void start(String token, String uid) {
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", token);
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "uid", uid);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Moves the main looper's clock on by one second so that posted and delayed work inside
        // that span runs before the wait begins.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestSupport.waitFor(() -> goods().getData().size() == 1 && grid(R.id.listView_hw).getCount() > 0
                && grid(R.id.listView1).getCount() > 0 && banner().getAdapter() != null && pager().getAdapter() != null);
    }

    private TodayHighlightsAdapter goods() {
        return (TodayHighlightsAdapter) ((RecyclerView) activity.findViewById(R.id.home_recyclerView)).getAdapter();
    }

    /**
     * A RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at a fixed 480 by 800 after scrolling to position 1; without that layout pass
     * findViewHolderForAdapterPosition(1) would return null and itemView would throw.
     */
    private View goodsRow() {
        RecyclerView list = activity.findViewById(R.id.home_recyclerView);
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    private GridView grid(int id) {
        return activity.findViewById(id);
    }

    /**
     * The banner widget holds its ViewPager as child 0, so the finder reaches the pager through
     * that index.
     */
    private ViewPager banner() {
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.main_banner)).getChildAt(0);
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.horizontalScrollView);
    }

    /**
     * peekNextStartedActivity leaves the queued intent in place, so the wait can poll it;
     * getNextStartedActivity then removes it, which leaves the queue empty for the next click.
     */
    private Intent click(View v) {
        v.performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setCurrentItem with smoothScroll false jumps without animation. Instead of trusting child
     * order, each child must be accepted by the adapter as its own object and sit at index i in
     * the banner's private imageViews list, read by reflection. When no child matches, for example
     * for an i past the list, an AssertionError is thrown.
     */
    private View bannerImage(int i) {
        banner().setCurrentItem(i, false);
        // The condition is already true, so the only effect sought is whatever waitFor does before
        // its first check.
        TestSupport.waitFor(() -> true);
        for (int c = 0; c < banner().getChildCount(); c++) {
            if (banner().getAdapter().isViewFromObject(banner().getChildAt(c), banner().getChildAt(c))
                    && ((ReflectionHelpers.<java.util.List<View>>getField(activity.findViewById(R.id.main_banner), "imageViews")).indexOf(banner().getChildAt(c)) == i)) {
                return banner().getChildAt(c);
            }
        }
        throw new AssertionError("no banner image " + i);
    }

    @Test
    public void homeTabShowsBackEndDataAndPages() {
        start("seed-token-1", "1");
        TextView ticker = activity.findViewById(R.id.txt_sm_txt);
        // The counts come from the seeded back end: three banners, five top icons, five pager
        // pages and thirteen grid items; the second grid is only bounded by four, not fixed.
        assertEquals(3, banner().getAdapter().getCount());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.tj_grid)).getAdapter().getItemCount());
        assertEquals(5, pager().getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_new_f).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.haowu).getVisibility());
        assertEquals(13, grid(R.id.listView_hw).getCount());
        assertTrue(grid(R.id.listView1).getCount() <= 4);
        // The single goods entry carries a list of five items, and the laid-out goods row must
        // show both seeded texts.
        assertEquals(5, goods().getData().get(0).getList().size());
        String texts = TestSupport.texts(goodsRow());
        assertTrue(texts, texts.contains("必推精选") && texts.contains("降噪耳机"));

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // The listener is read from SmartRefreshLayout's private loadMoreListener field and called
        // directly, so no drag gesture has to be simulated.
        OnRefreshLoadMoreListener listener = ReflectionHelpers.getField(refresh, "loadMoreListener");
        listener.onLoadMore(refresh);
        // After the first load more, hasdata turns false while the goods data is still one entry
        // of five items, so that page added nothing.
        TestSupport.waitFor(() -> !ReflectionHelpers.<Boolean>getField(HomeFragment.fragment, "hasdata"));
        assertEquals(1, goods().getData().size());
        assertEquals(5, goods().getData().get(0).getList().size());
        // With hasdata already false, a second load more only shows the toast, which is read right
        // away without a wait.
        listener.onLoadMore(refresh);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // A refresh brings the data back to one entry of five items, the same shape the tab
        // started with.
        listener.onRefresh(refresh);
        TestSupport.waitFor(() -> goods().getData().size() == 1);
        assertEquals(5, goods().getData().get(0).getList().size());
        // With the choreographer paused, the looper clock is moved 2.1 seconds so the ticker's
        // timed change runs; the ticker's animation is cleared before frames resume, and its text
        // is then read as that change left it.
        ShadowChoreographer.setPaused(true);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        ticker.clearAnimation();
        ShadowChoreographer.setPaused(false);
        assertTrue(ticker.getText().toString().startsWith("用户"));
    }

    /** A cached banner without a colour, or fewer than five top icons, still sets up the whole tab. */
    @Test
    public void cachedBannerWithoutColourSetsUpTheTab() {
        // A banner list with a single entry and no colour field is cached under the tab's banner
        // key before start, so the tab finds it at startup; a banner count of 1 instead of the
        // seeded 3 shows the cached list was used, while the pager still gets its five pages.
        ACache.get(RuntimeEnvironment.getApplication()).put(Constants.HOME_BANNER,
                new Gson().fromJson("{\"list\":[{\"id\":\"16\",\"img\":\"uploads/banner/16.jpg\",\"type\":\"1\"}]}", BannerBean.class), 3600);
        start("seed-token-1", "1");
        assertEquals(1, banner().getAdapter().getCount());
        assertEquals(5, pager().getAdapter().getCount());
    }

    @Test
    public void fewerThanFiveTopIconsFillTheIconRows() {
        // Reaches by reflection into the back end's api object and its diy JSON, then trims the
        // top array to its first three entries by removing index 3 until the size is 3. This runs
        // before start, so the tab's request receives the shorter list and the top grid shows 3
        // items.
        JsonObject diy = ReflectionHelpers.getField(ReflectionHelpers.getField(TestSupport.backend(), "api"), "diy");
        JsonArray top = diy.getAsJsonArray("top");
        while (top.size() > 3) {
            top.remove(3);
        }
        start("seed-token-1", "1");
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.tj_grid)).getAdapter().getItemCount());
    }

    /** The Home tab is one fragment: when its view is made again, the countdown runs again. */
    @Test
    public void countdownRunsAgainOnANewView() {
        start("seed-token-1", "1");
        // The first activity's ticker is kept so its animation can also be cleared once the second
        // activity is running.
        View oldTicker = activity.findViewById(R.id.txt_sm_txt);
        controller.destroy();
        start("seed-token-1", "1");
        ShadowChoreographer.setPaused(true);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        oldTicker.clearAnimation();
        activity.findViewById(R.id.txt_sm_txt).clearAnimation();
        ShadowChoreographer.setPaused(false);
        // The hour, minute and second texts are joined; all three showing zero would give
        // "000000", so any other value means the countdown on the new view has moved.
        String shown = "";
        for (int id : new int[]{R.id.txt_hour, R.id.txt_minutes, R.id.txt_sec}) {
            shown += ((TextView) activity.findViewById(id)).getText();
        }
        assertNotEquals("000000", shown);
    }

    @Test
    public void tapsOpenTheScreensTheirTypesName() {
        start("seed-token-1", "1");
        // Banner image 1 opens the web screen with the title and url the seeded banner carries.
        Intent web = click(bannerImage(1));
        assertEquals(JsWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("春季上新", web.getStringExtra("title"));
        assertEquals("http://api.shop.example/wap.php/Activity/spring", web.getStringExtra("url"));

        RecyclerView tj = activity.findViewById(R.id.tj_grid);
        // While logged in, the first top icon opens TaoBaoActivity, and child 1 of the first pager
        // page opens PHBActivity.
        assertEquals(TaoBaoActivity.class.getName(), click(tj.getChildAt(0)).getComponent().getClassName());
        RecyclerView hot = (RecyclerView) pager().getChildAt(0);
        assertEquals(PHBActivity.class.getName(), click(hot.getChildAt(1)).getComponent().getClassName());

        Intent lx = click(activity.findViewById(R.id.ll_new));
        assertEquals(JsWebViewActivity.class.getName(), lx.getComponent().getClassName());
        // The uid 1 stored by start ends up at the tail of the url.
        assertEquals("https://api.shop.example//wap.php/Rookie/index/uid/1", lx.getStringExtra("url"));
        Intent by = click(activity.findViewById(R.id.ll_home_one));
        assertEquals(BaoYouActivity.class.getName(), by.getComponent().getClassName());
        assertEquals("2", by.getStringExtra("type"));

        // The first child of ll_goods in the laid-out goods row is the first product, and its
        // num_iid travels as an extra.
        View firstGoods = ((ViewGroup) goodsRow().findViewById(R.id.ll_goods)).getChildAt(0);
        Intent details = click(firstGoods);
        assertEquals(PromotionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("600000000001", details.getStringExtra("num_iid"));

        // After the stored token is cleared, the same top icon opens WelActivity, so the login
        // check is made on each tap rather than once at startup.
        SPUtils.saveStringData(activity, "token", "");
        assertEquals(WelActivity.class.getName(), click(tj.getChildAt(0)).getComponent().getClassName());
    }

    @Test
    public void redPacketIsGivenOncePerUser() {
        start("seed-token-1", "1");
        // The first tap on banner 0 opens QdActivity with 1.88; a second tap in the same test gets
        // money "0" and a different message.
        Intent first = click(bannerImage(0));
        assertEquals(QdActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("1.88", first.getStringExtra("money"));
        assertEquals("新年红包已存至余额~", first.getStringExtra("mess"));
        Intent again = click(bannerImage(0));
        assertEquals("您已领取过新人红包", again.getStringExtra("mess"));
        assertEquals("0", again.getStringExtra("money"));

        // QdActivity built from the first intent shows the amount with a ¥ sign, and its btn_ok
        // closes it.
        Activity qd = Robolectric.buildActivity(QdActivity.class, first).setup().get();
        assertEquals("¥1.88", ((TextView) qd.findViewById(R.id.txt_money)).getText().toString());
        qd.findViewById(R.id.btn_ok).performClick();
        assertTrue(qd.isFinishing());
    }

    @Test
    public void floatingIconHidesWhileTouchedAndComesBack() {
        // This test runs as user 2, with that user's seeded token.
        start("seed-token-2", "2");
        View cart = activity.findViewById(R.id.iv_cart);
        // The choreographer stays paused so the fade animations stay attached to the icon and
        // their target alpha can be read.
        ShadowChoreographer.setPaused(true);
        long t = System.currentTimeMillis();
        // A press at y 400 followed 50 ms later by a move to y 300, 100 pixels up, fades the icon
        // towards alpha 0.5; after the release its target goes back above 0.99.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertEquals(0.5f, endAlpha(cart), 0.01f);
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        TestSupport.waitFor(() -> endAlpha(cart) > 0.99f);

        Intent icon = click(activity.findViewById(R.id.iv_cartIcon));
        assertEquals(QdActivity.class.getName(), icon.getComponent().getClassName());
    }

    @Test
    public void floatingIconTappedBeforeItLoadsOpensNothing() {
        // No start here: no token is stored and nothing waits for data, so the icon is tapped
        // before it has loaded and no activity is queued.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.iv_cartIcon).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Expects the view's animation to be an AnimationSet whose member at index 1 is the alpha
     * animation; its private mToAlpha field, read by reflection, gives the target alpha. Another
     * animation type would throw ClassCastException.
     */
    private static float endAlpha(View v) {
        Animation alpha = ((AnimationSet) v.getAnimation()).getAnimations().get(1);
        return ReflectionHelpers.getField(alpha, "mToAlpha");
    }

    @Test
    public void scanHandsTheCodeToTheComparisonScreen() {
        start("seed-token-1", "1");
        Intent scan = click(activity.findViewById(R.id.ly_smbj));
        assertEquals(AnyOrientationCaptureActivity.class.getName(), scan.getComponent().getClassName());
        ShadowActivity shadow = shadowOf(activity);
        // receiveResult delivers the reply to the activity's onActivityResult as if the capture
        // screen had returned it, and the scanned code is passed on under SMBJ_CODE.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
        Intent result = shadow.getNextStartedActivity();
        assertEquals(SMBJResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("6901234567892", result.getStringExtra("SMBJ_CODE"));
    }
}
