/*
 * Drives the JD, VIP, PDD, Suning and Haodanku-based list screens under Robolectric, against the
 * back end set up by TestSupport.backend(). It checks the item counts, ids and order each screen
 * shows after tab switches, sort taps, pull-ups and row taps. Replies arrive asynchronously, so
 * each step polls with TestSupport.waitFor and reads the lists through ChannelTest's static page,
 * data, ids and pullUp helpers. Row taps are checked through the next intent recorded by the
 * activity shadow, which goods() takes off the queue. One helper makes a single load-more fail by
 * swapping the backend.url system property and then restoring it.
 */
package com.lanlerex.app.channel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.BaoYouActivity;
import com.lanlerex.app.activity.CommissionPhbActivity;
import com.lanlerex.app.activity.HaoWuActivity;
import com.lanlerex.app.activity.JHSActivity;
import com.lanlerex.app.activity.JdActivity;
import com.lanlerex.app.activity.JdDetailsActivity;
import com.lanlerex.app.activity.NewClassActivity;
import com.lanlerex.app.activity.PHBActivity;
import com.lanlerex.app.activity.PinPaiActivity;
import com.lanlerex.app.activity.PddActivity;
import com.lanlerex.app.activity.PddDetailsActivity;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.SnActivity;
import com.lanlerex.app.activity.SnDetailsActivity;
import com.lanlerex.app.activity.TbSearchResultActivity;
import com.lanlerex.app.activity.VIPActivity;
import com.lanlerex.app.activity.VipDetailsActivity;
import com.lanlerex.app.activity.ZeroBuyActivity;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.bean.JhsListbean;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.bean.SnBean;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;

import static com.lanlerex.app.channel.ChannelTest.data;
import static com.lanlerex.app.channel.ChannelTest.ids;
import static com.lanlerex.app.channel.ChannelTest.page;
import static com.lanlerex.app.channel.ChannelTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelRulesTest {

    /** JD and VIP: back-end category tabs, a sort, a second page, a row opens details with the nested "goods" bundle. */
    @Test
    public void jdAndVipTabsSortPageAndDetails() {
        TestSupport.backend();
        JdActivity jd = Robolectric.buildActivity(JdActivity.class).setup().get();
        // The pager builds its pages after setup returns, so page(jd) is null at first; the null
        // check must come before data() or the poll would throw. Six rows is the first page of the
        // first tab.
        TestSupport.waitFor(() -> page(jd) != null && data(page(jd)).size() == 6);
        // The pager holds six tabs, one per category returned by the back end.
        assertEquals(6, pager(jd).getAdapter().getCount());
        View page = page(jd);
        // Tapping jiage_st reloads the current tab sorted, so the next line waits for the reply
        // instead of checking at once.
        page.findViewById(R.id.jiage_st).performClick();
        TestSupport.waitFor(() -> "100007".equals(((GoodsRespBean) data(page).get(0)).skuId));
        // Pulling up asks for the next page in the same sort, taking the list from 6 to 9 rows;
        // the last appended row, at index 8, is 100004.
        pullUp(page);
        TestSupport.waitFor(() -> data(page).size() == 9);
        assertEquals("100004", ((GoodsRespBean) data(page).get(8)).skuId);
        // goods() taps the first row, which after the sort and the append is still 100007, so the
        // details screen must get that same bean.
        assertEquals("100007", ((GoodsRespBean) goods(jd, page, JdDetailsActivity.class)).skuId);
        pager(jd).setCurrentItem(2);
        // Comparing against the saved view keeps the wait from ending on the old tab's page, which
        // also holds data; only the third tab's own view with 3 rows ends it.
        TestSupport.waitFor(() -> page(jd) != page && data(page(jd)).size() == 3);

        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        // VIP's first tab opens with 10 rows, and one pull adds 2, giving 12.
        TestSupport.waitFor(() -> page(vip) != null && data(page(vip)).size() == 10);
        pullUp(page(vip));
        TestSupport.waitFor(() -> data(page(vip)).size() == 12);
        pager(vip).setCurrentItem(1);
        TestSupport.waitFor(() -> data(page(vip)).size() == 4);
        // The second tab's view is kept so the sort tap and row tap below act on it, with 4 rows
        // before the sort.
        View women = page(vip);
        women.findViewById(R.id.jiage_st).performClick();
        TestSupport.waitFor(() -> "300010".equals(((VIPBean) data(women).get(0)).getGoodsId()));
        assertEquals("300010", ((VIPBean) goods(vip, women, VipDetailsActivity.class)).getGoodsId());
    }

    /** JD and VIP: a load-more that fails gives its page back, so the next pull shows that page. */
    @Test
    public void jdAndVipFailedLoadMoreKeepsThePage() {
        TestSupport.backend();
        JdActivity jd = Robolectric.buildActivity(JdActivity.class).setup().get();
        TestSupport.waitFor(() -> page(jd) != null && data(page(jd)).size() == 6);
        // JD's first page is 6 rows and a good pull makes 9, as in the test above, so reaching 9
        // after a failed pull shows the failed page was asked for again rather than skipped.
        failedLoadMoreThenPage(page(jd), 9);

        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        TestSupport.waitFor(() -> page(vip) != null && data(page(vip)).size() == 10);
        // The same check for VIP, whose good pull takes 10 rows to 12.
        failedLoadMoreThenPage(page(vip), 12);
    }

    /** VIP: a page that arrives after the screen is closed is taken in without a crash. */
    @Test
    public void vipPageArrivingAfterCloseIsTakenIn() {
        TestSupport.backend();
        ActivityController<VIPActivity> vip = Robolectric.buildActivity(VIPActivity.class).setup();
        TestSupport.waitFor(() -> page(vip.get()) != null && data(page(vip.get())).size() == 10);
        // The view is taken before destroy, because afterwards page(vip.get()) may no longer find
        // a visible fragment; the list inside it stays readable.
        View page = page(vip.get());
        pullUp(page);
        // The load-more is still in flight when the screen is destroyed; the wait passes only if
        // the late reply is still appended, taking 10 rows to 12, without an exception.
        vip.destroy();
        TestSupport.waitFor(() -> data(page).size() == 12);
    }

    /** PDD and Suning: tabs filter by category, PDD's sort bar orders by price, pages, rows open details. */
    @Test
    public void pddAndSuningTabsSortPageAndDetails() {
        TestSupport.backend();
        PddActivity pdd = Robolectric.buildActivity(PddActivity.class).setup().get();
        // PDD has no pager, so the content root stands in for the page and data() finds the single
        // list below it.
        View root = pdd.findViewById(android.R.id.content);
        TestSupport.waitFor(() -> data(root).size() == 10);
        root.findViewById(R.id.jiage_st).performClick();
        // The price sort puts 200002 first; a pull then grows the list from 10 to 12 while that
        // row stays at the top.
        TestSupport.waitFor(() -> "200002".equals(((PDDBean) data(root).get(0)).getGoods_id()));
        pullUp(root);
        TestSupport.waitFor(() -> data(root).size() == 12);
        assertEquals("200002", ((PDDBean) goods(pdd, root, PddDetailsActivity.class)).getGoods_id());
        // tab() finds the title view by its text; the category reply replaces the 12 rows with
        // that category's 3.
        tab(root, "女装").performClick();
        TestSupport.waitFor(() -> data(root).size() == 3);

        SnActivity sn = Robolectric.buildActivity(SnActivity.class).setup().get();
        View snRoot = sn.findViewById(android.R.id.content);
        TestSupport.waitFor(() -> data(snRoot).size() == 6);
        // Suning hides its sort bar, so there is no sort step; one pull adds 2 rows to its 6.
        assertEquals(View.GONE, snRoot.findViewById(R.id.sort_bar).getVisibility());
        pullUp(snRoot);
        TestSupport.waitFor(() -> data(snRoot).size() == 8);
        assertEquals("400001", ((SnBean) goods(sn, snRoot, SnDetailsActivity.class)).commodityInfo.commodityCode);
        tab(snRoot, "数码").performClick();
        TestSupport.waitFor(() -> data(snRoot).size() == 3);
    }

    /** The Haodanku types (9 Tmall, 2 9块9, 1 new) and the list screens' implied sorts, paging and search. */
    @Test
    public void typesAndListScreens() {
        TestSupport.backend();
        BaoYouActivity tmall = Robolectric.buildActivity(BaoYouActivity.class, new Intent().putExtra("type", "9")).setup().get();
        TestSupport.waitFor(() -> page(tmall) != null && data(page(tmall)).size() > 0);
        // Every row of the type "9" page must carry shoptype "B"; the wait only needs a non-empty
        // page, so no count is fixed.
        for (Object o : data(page(tmall))) {
            assertEquals("B", ((HaoDanBean) o).shoptype);
        }
        BaoYouActivity coupons = Robolectric.buildActivity(BaoYouActivity.class, new Intent().putExtra("type", "22")).setup().get();
        // ids() gives List.toString output, so the expected value is the exact ids in display
        // order joined by ", ".
        TestSupport.waitFor(() -> page(coupons) != null && ids(page(coupons)).equals("[600000000006, 600000000007]"));
        BaoYouActivity nine = Robolectric.buildActivity(BaoYouActivity.class, new Intent().putExtra("type", "2")).setup().get();
        TestSupport.waitFor(() -> page(nine) != null && ids(page(nine)).equals("[600000000013]"));
        // The brand and new-goods screens have no pager, so their lists are read under the content
        // root.
        View brands = root(Robolectric.buildActivity(PinPaiActivity.class).setup().get());
        TestSupport.waitFor(() -> ids(brands).equals("[600000000001, 600000000003, 600000000004, 600000000005, 600000000007, 600000000009, 600000000010, 600000000012]"));
        View fresh = root(Robolectric.buildActivity(NewClassActivity.class).setup().get());
        TestSupport.waitFor(() -> ids(fresh).equals("[600000000001, 600000000002, 600000000008, 600000000011, 600000000013]"));

        // first() builds each ranking screen, waits for a 10-row first page and returns the top
        // itemid, so each line checks that screen's implied order.
        assertEquals("600000000005", first(PHBActivity.class));
        assertEquals("600000000007", first(CommissionPhbActivity.class));
        assertEquals("600000000013", first(ZeroBuyActivity.class));

        View haowu = root(Robolectric.buildActivity(HaoWuActivity.class).setup().get());
        TestSupport.waitFor(() -> data(haowu).size() == 6);
        // HaoWu and JHS both page by 6: one pull-up takes each from 6 rows to 12.
        pullUp(haowu);
        TestSupport.waitFor(() -> data(haowu).size() == 12);

        JHSActivity jhs = Robolectric.buildActivity(JHSActivity.class).setup().get();
        TestSupport.waitFor(() -> data(root(jhs)).size() == 6);
        pullUp(root(jhs));
        TestSupport.waitFor(() -> data(root(jhs)).size() == 12);
        RecyclerView list = jhs.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        // getChildAdapterPosition maps the first visible child back to its index in the data, so
        // the id compared is the one bound to the row that is clicked.
        String id = ((JhsListbean) data(root(jhs)).get(list.getChildAdapterPosition(row))).getItem_id();
        row.performClick();
        Intent opened = shadowOf(jhs).getNextStartedActivity();
        assertEquals(PromotionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("num_iid"));

        TbSearchResultActivity search = Robolectric.buildActivity(TbSearchResultActivity.class,
                new Intent().putExtra("content", "旗舰店")).setup().get();
        TestSupport.waitFor(() -> data(root(search)).size() == 6);
        // Tapping xiaoliang_st re-sorts the 6 results; only the first two ids of the new order are
        // checked.
        search.findViewById(R.id.xiaoliang_st).performClick();
        TestSupport.waitFor(() -> ids(root(search)).startsWith("[600000000005, 600000000010,"));
    }

    /** Pulls up once while the back end answers 404 (the load-more fails), then pulls until the list has size items. */
    private static void failedLoadMoreThenPage(View page, int size) {
        // The real address is saved so it can be put back straight after the failing pull.
        String url = System.getProperty("backend.url");
        System.setProperty("backend.url", url + "/app.php/No/such");
        // This pull's request goes to the bad path; restoring the property at once sends every
        // later pull to the real back end.
        pullUp(page);
        System.setProperty("backend.url", url);
        // Each poll pulls again, so waitFor keeps asking until the list holds exactly size items;
        // the sizes passed in are those a single good pull gives.
        TestSupport.waitFor(() -> {
            pullUp(page);
            return data(page).size() == size;
        });
    }

    private static ViewPager pager(Activity activity) {
        // Returns null when the screen has no view with R.id.viewpager.
        return activity.findViewById(R.id.viewpager);
    }

    private static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Builds a fresh screen and assumes its first page has exactly 10 rows; a screen with any
     * other count never ends the wait.
     */
    private static String first(Class<? extends Activity> screen) {
        View root = root(Robolectric.buildActivity(screen).setup().get());
        TestSupport.waitFor(() -> data(root).size() == 10);
        return ((HaoDanBean) data(root).get(0)).itemid;
    }

    /** Clicks the first row shown, checks the details screen it starts and returns its "goods" → "goods". */
    private static Serializable goods(Activity activity, View view, Class<?> details) {
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // The RecyclerView lays out the scrolled rows on a later pass, so the holder for position
        // 0 can be null until the wait below sees it.
        list.scrollToPosition(0);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call only
        // sees activities started after this one.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(details.getName(), opened.getComponent().getClassName());
        // The caller casts the result to the details screen's own bean type.
        return opened.getBundleExtra("goods").getSerializable("goods");
    }

    /**
     * Depth-first search of the view tree, visiting children in order; the first
     * ClipPagerTitleView whose text equals name wins, and null comes back when none matches, so a
     * wrong title makes the caller's performClick throw.
     */
    private static View tab(View view, String name) {
        if (view instanceof ClipPagerTitleView && name.equals(((ClipPagerTitleView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tab(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
