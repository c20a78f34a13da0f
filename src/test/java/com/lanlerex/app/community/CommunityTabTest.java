/*
 * Tests the main screen's community tab and the screens it leads to under Robolectric, with a
 * user's token and uid stored in SPUtils before MainActivity is built. The tab holds two child
 * pages inside the community fragment: page() finds them in its child fragment manager and list()
 * reads their RecyclerView. Tests open the tab with an EventBus event, wait for both lists to
 * fill, then tap rows and buttons and check clipboard text, toasts and the intents recorded by the
 * activity shadow. Some tests point backend.url at a 404 path so later requests fail, or use
 * ReflectionHelpers to drive and read private fields of the refresh layout and fragments.
 */
package com.lanlerex.app.community;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcm.cmgame.CmGameSdk;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.BindTaoBao;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.activity.ShareUtilsActivity;
import com.lanlerex.app.activity.TaskBigImgActivity;
import com.lanlerex.app.activity.WebViewActivity4;
import com.lanlerex.app.activitys.GameMainActivity;
import com.lanlerex.app.adapter.BkAdapter;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.fragmentL.SmallProcedureFragment;
import com.lanlerex.app.fragments.CommuitityFragment;
import com.lanlerex.app.fragments.DailyExplosionsFragment;
import com.lanlerex.app.fragments.EmpuriumFragment;
import com.lanlerex.app.fragments.HelpProvinceFrament;
import com.lanlerex.app.fragments.HomeFragment;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.backend();
        // HomeFragment.fragment is static and outlives a test, so it is cleared to keep an earlier
        // test's instance out of this activity.
        HomeFragment.fragment = null;
        // The token and uid are saved before the activity is built so it starts as that user.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "seed-token-2");
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "uid", "2");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Searches only the community fragment's child fragments, returning the first of the type; it
     * gives null until the tab and its pages exist, so callers check it before list().
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommuitityFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return type.cast(c);
                    }
                }
            }
        }
        return null;
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        // Throws NullPointerException if the page is missing or its view is gone.
        return page(type).getView().findViewById(R.id.commuitity_list);
    }

    /** The community tab with both its lists loaded. */
    private void openCommunity() {
        // The "shequ" event switches MainActivity to the community tab; the wait needs both pages
        // and their first loads, 6 picks and 3 college rows, and each page null check comes before
        // its list() call by the && order.
        EventBus.getDefault().post(new MessageEvent("shequ"));
        TestSupport.waitFor(() -> page(DailyExplosionsFragment.class) != null && list(DailyExplosionsFragment.class).getAdapter().getItemCount() == 6
                && page(HelpProvinceFrament.class) != null && list(HelpProvinceFrament.class).getAdapter().getItemCount() == 3);
    }

    /** Points the app at a path the back end answers 404 for, so every request from now on fails. */
    private static void failRequests() {
        // The trailing "?" turns any path the app appends into a query string, so each request
        // goes to /none; nothing in this class restores the property.
        System.setProperty("backend.url", TestSupport.backend().url() + "/none?");
    }

    private Intent next(View clicked) {
        clicked.performClick();
        // The click may start the activity only after a reply, so the wait peeks without taking
        // the intent; getNextStartedActivity then takes it off the queue.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void communityTabShowsBothPagesWithTheirActions() {
        openCommunity();
        assertTrue(activity.findViewById(R.id.tab_community).isSelected());

        SmartRefreshLayout refresh = page(DailyExplosionsFragment.class).getView().findViewById(R.id.refresh_layout);
        // The load-more listener is called straight from the layout's private field rather than by
        // a drag; the back end has no more picks, so a toast reports all loaded and the count
        // stays 6.
        ReflectionHelpers.<OnRefreshLoadMoreListener>getField(refresh, "loadMoreListener").onLoadMore(refresh);
        TestSupport.waitFor(() -> "已加载全部".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, list(DailyExplosionsFragment.class).getAdapter().getItemCount());

        View row = list(DailyExplosionsFragment.class).getChildAt(0);
        // lv_wa copies the row's text to the clipboard and confirms with a toast.
        row.findViewById(R.id.lv_wa).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("降噪耳机好价\n券后169", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文案已复制", ShadowToast.getTextOfLatestToast());

        GridView pictures = row.findViewById(R.id.item_grid);
        assertEquals(2, pictures.getAdapter().getCount());
        // Clicking the second picture opens the big-image screen with both paths and the tapped
        // index, 1.
        pictures.performItemClick(pictures.getAdapter().getView(1, null, pictures), 1, 1);
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskBigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(2, big.getStringArrayListExtra("paths").size());
        assertEquals(1, big.getIntExtra("position", -1));

        // The first share tap, before any Taobao binding, opens BindTaoBao instead of sharing.
        assertEquals(BindTaoBao.class.getName(), next(row.findViewById(R.id.txt_share_num)).getComponent().getClassName());
        WebView auth = Robolectric.buildActivity(WebViewActivity4.class).setup().get().findViewById(R.id.web_view);
        // Takes what follows redirect_uri= in the URL the authorisation web view loaded, then
        // hands its client a redirect to that address carrying a code.
        String redirect = shadowOf(auth).getLastLoadedUrl().split("redirect_uri=")[1];
        shadowOf(auth).getWebViewClient().shouldOverrideUrlLoading(auth, redirect + "?code=auth-code-2&state=1");
        // Pausing and resuming lets the main activity act on the result; the binding is done once
        // SPUtils' "coded" reads "0".
        controller.pause().resume();
        TestSupport.waitFor(() -> "0".equals(SPUtils.getStringData(activity, "coded", "")));
        // The wait runs until 1.5 s of wall-clock time has passed before the second share tap.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        // With the binding done, the same button opens the share screen with the row's two image
        // urls and its share text.
        Intent share = next(row.findViewById(R.id.txt_share_num));
        assertEquals(ShareUtilsActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(2, share.getBundleExtra("bitmap").getStringArrayList("urls").size());
        assertTrue(share.getStringExtra("content").contains("复制这条信息"));

        ViewPager pager = activity.findViewById(R.id.viewpager);
        activity.findViewById(R.id.tab_college).performClick();
        // tab_college moves the pager to page 1 at once, with no wait.
        assertEquals(1, pager.getCurrentItem());
        Intent news = next(list(HelpProvinceFrament.class).getChildAt(0));
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1", news.getStringExtra("id"));
        EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
        // The check right after the post shows the "shequ_select_one" event moves the pager back
        // to page 0 synchronously.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void gameScreenOpensWithTheSdkCallbacks() {
        ActivityController<GameMainActivity> game = Robolectric.buildActivity(GameMainActivity.class).setup();
        assertTrue(TestSupport.texts(game.get().findViewById(R.id.gameView)).contains("暂无游戏"));
        // The SDK's static game-list callback must hold this very activity, not a copy.
        assertSame(game.get(), ReflectionHelpers.getStaticField(CmGameSdk.class, "gameListReadyCallback"));
        game.destroy();
    }

    @Test
    public void miniProgramSaysItIsNotAvailable() {
        // Adding the fragment to the main activity is enough to raise its toast; the wait covers a
        // toast posted later.
        activity.getSupportFragmentManager().beginTransaction().add(new SmallProcedureFragment(), "mp").commitNow();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("小程序在此不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyTakesTheTappedPickWhenTheListScrollsBeforeTheReply() {
        openCommunity();
        RecyclerView picks = list(DailyExplosionsFragment.class);
        // The copy waits on a reply; scrolling far before it arrives checks that the clipboard
        // gets the tapped row 0's text, not that of whichever row is on screen.
        picks.getChildAt(0).findViewById(R.id.txt_copy).performClick();
        picks.scrollBy(0, 10000);
        TestSupport.waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().startsWith("降噪耳机好价\n券后169\n"));
    }

    @Test
    public void pickWithoutACommissionRateShowsNoReward() {
        openCommunity();
        RecyclerView picks = list(DailyExplosionsFragment.class);
        // a pick whose tkrates came back empty
        ((BkAdapter) picks.getAdapter()).getData().get(5).commission_rate = "";
        // The row is rebound with the empty rate, then the list is scrolled so row 5 has a holder,
        // whose reward must read ¥0.
        picks.getAdapter().notifyItemChanged(5);
        picks.scrollBy(0, 10000);
        View row = picks.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("最高奖:¥0", ((TextView) row.findViewById(R.id.txt_high_yj)).getText().toString());
    }

    @Test
    public void pagesTakeTheirViewsMadeAgain() {
        activity.findViewById(R.id.tab_mall).performClick();
        openCommunity();
        // The loop keeps the last EmpuriumFragment in the manager; tapping tab_mall first makes it
        // exist.
        Fragment mall = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmpuriumFragment) {
                mall = f;
            }
        }
        for (Fragment f : new Fragment[]{mall, page(DailyExplosionsFragment.class)}) {
            // the view goes and is made again while the fragment lives (back stack, pager)
            f.getFragmentManager().beginTransaction().detach(f).commitNow();
            // Detach then attach with commitNow destroys and rebuilds each view at once; each
            // fragment must be registered with EventBus after the rebuild.
            f.getFragmentManager().beginTransaction().attach(f).commitNow();
            assertTrue(EventBus.getDefault().isRegistered(f));
        }
    }

    @Test
    public void collegeLoadMoreThatFailsEndsAndIsAskedForAgain() {
        openCommunity();
        SmartRefreshLayout refresh = page(HelpProvinceFrament.class).getView().findViewById(R.id.refresh_layout);
        failRequests();
        TestSupport.pullUp(list(HelpProvinceFrament.class), refresh);
        // Waits until the layout's private state field reads 0; the college page counter must then
        // still be 1, so the failed page is asked for again next time.
        TestSupport.waitFor(() -> ReflectionHelpers.<Integer>getField(refresh, "state") == 0);
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(page(HelpProvinceFrament.class), "page"));
    }

    @Test
    public void listsThatAnswerAfterTheirPageIsGoneAreLeftAlone() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // the mall page goes while its goods load
        activity.findViewById(R.id.tab_mall).performClick();
        // executePendingTransactions makes the mall fragment exist before the loop looks for it.
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof EmpuriumFragment) {
                fm.beginTransaction().remove(f).commitNow();
                ThreadPoolExecutor requests = (ThreadPoolExecutor) ReflectionHelpers.<AsyncHttpClient>getStaticField(HttpUtils.class, "client").getThreadPool();
                // Passes once the removed fragment's images list has been filled and the HTTP
                // client's pool has no running request, so the late reply was applied without
                // throwing.
                TestSupport.waitFor(() -> !ReflectionHelpers.<List<?>>getField(f, "images").isEmpty() && requests.getActiveCount() == 0);
            }
        }

        // the college page's view goes while its first page loads
        HelpProvinceFrament college = new HelpProvinceFrament();
        fm.beginTransaction().add(college, "college").commitNow();
        // Detaching straight after adding drops the view while the first page loads; the loading
        // dialog must exist and no longer be showing.
        fm.beginTransaction().detach(college).commitNow();
        TestSupport.waitFor(() -> ReflectionHelpers.<Dialog>getField(college, "loadingDialog") != null
                && !ReflectionHelpers.<Dialog>getField(college, "loadingDialog").isShowing());

        // the daily picks are left before their (failing) first page answers
        failRequests();
        DailyExplosionsFragment picks = new DailyExplosionsFragment();
        fm.beginTransaction().add(picks, "picks").commitNow();
        fm.beginTransaction().remove(picks).commitNow();
        // The picks fragment is removed before its failing first page answers, yet the reply's
        // "Not Found" toast must still appear.
        TestSupport.waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
