/*
 * Two Robolectric tests of Haodanku-based screens, a category channel and the flash sale, plus the
 * static helpers that ChannelRulesTest imports. Lists fill asynchronously, so the tests poll with
 * TestSupport.waitFor, then read the adapter's data, compare item ids and check the intent a row
 * tap starts through the activity shadow. page() finds the visible pager page, data() reads the
 * list under a view, ids() turns it into a string to compare, and pullUp() asks for the next page.
 */
package com.lanlerex.app.channel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.BaoYouActivity;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.TqgNewActivity;
import com.lanlerex.app.bean.HaoDanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /** A Home icon's channel (BaoYouActivity "type" 4, all goods) lists a category's goods, sorts, pages, opens a row. */
    @Test
    public void channelListsSortsPagesAndOpensDetails() {
        TestSupport.backend();
        Intent intent = new Intent().putExtra("type", "4");
        BaoYouActivity activity = Robolectric.buildActivity(BaoYouActivity.class, intent).setup().get();
        // The pager and its first page appear after setup, so page() must be non-null before
        // data() is called; this channel opens with 10 rows in 5 tabs.
        TestSupport.waitFor(() -> page(activity) != null && data(page(activity)).size() == 10);
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        View page = page(activity);
        assertEquals("600000000001", ((HaoDanBean) data(page).get(0)).itemid);

        // Tapping jiage_st reloads the tab sorted by price; the wait ends when the cheapest, 9.90,
        // comes first, and the loops below then check that each neighbouring pair is ascending.
        page.findViewById(R.id.jiage_st).performClick();
        TestSupport.waitFor(() -> "9.90".equals(((HaoDanBean) data(page).get(0)).itemendprice));
        List<Double> prices = new ArrayList<>();
        for (Object o : data(page)) {
            // itemendprice is a decimal string, parsed so the order is checked numerically;
            // compared as text, "10.00" would come before "9.90".
            prices.add(Double.valueOf(((HaoDanBean) o).itemendprice));
        }
        for (int i = 1; i < prices.size(); i++) {
            assertTrue(prices.get(i - 1) <= prices.get(i));
        }

        RecyclerView list = page.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        // The bean is read before the click so both extras the details screen receives, num_iid
        // and bean, can be compared with the tapped row's data.
        HaoDanBean bean = (HaoDanBean) data(page).get(list.getChildAdapterPosition(row));
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromotionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(bean.itemid, opened.getStringExtra("num_iid"));
        assertEquals(bean.itemid, ((HaoDanBean) opened.getSerializableExtra("bean")).itemid);

        // One pull adds 3 rows to this tab's 10, giving 13.
        pullUp(page);
        TestSupport.waitFor(() -> data(page).size() == 13);
    }

    /** The flash sale shows today's slots and the goods of the slot tapped. */
    @Test
    public void flashSaleShowsSlotsAndTheChosenSlotsGoods() {
        TestSupport.backend();
        TqgNewActivity activity = Robolectric.buildActivity(TqgNewActivity.class).setup().get();
        RecyclerView times = activity.findViewById(R.id.times_list);
        View goods = activity.findViewById(android.R.id.content);
        // The slot list fills asynchronously; five slots are expected, and the first slot's text
        // starts with 00:00.
        TestSupport.waitFor(() -> times.getChildCount() == 5);
        assertTrue(TestSupport.texts(times).startsWith("00:00\n"));

        // Tapping the fifth slot shows one item, then tapping the first replaces it with two, so
        // the goods follow the latest tap.
        times.getChildAt(4).performClick();
        TestSupport.waitFor(() -> ids(goods).equals("[600000000006]"));
        times.getChildAt(0).performClick();
        TestSupport.waitFor(() -> ids(goods).equals("[600000000002, 600000000009]"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Child 1 is the second row of the first slot's list, 600000000009.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromotionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("600000000009", opened.getStringExtra("num_iid"));
    }

    // ---------------------------------------------------------------- helpers

    /** The view of the pager's current page. */
    static View page(FragmentActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Returns null until the pager has an adapter, which lets callers poll for the page.
        if (pager == null || pager.getAdapter() == null) {
            return null;
        }
        // The first fragment with a user-visible hint and a view is taken as the current page.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The items the list under view shows. */
    static List<?> data(View view) {
        RecyclerView list = view.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The screens use two adapter libraries; any other adapter type makes the cast below throw
        // ClassCastException, and a view with no R.id.recyclerView under it gives a
        // NullPointerException.
        if (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData();
        }
        return ((com.zhy.adapter.recyclerview.MultiItemTypeAdapter<?>) adapter).getDatas();
    }

    /**
     * Lists each row's itemid in display order in List.toString form, for example
     * "[600000000006]"; every row must be a HaoDanBean or the cast throws.
     */
    static String ids(View view) {
        List<String> ids = new ArrayList<>();
        for (Object o : data(view)) {
            ids.add(((HaoDanBean) o).itemid);
        }
        return ids.toString();
    }

    /** Scrolls the list under view to its end and drags the refresh layout up past its trigger. */
    static void pullUp(View view) {
        TestSupport.pullUp(view.findViewById(R.id.recyclerView), view.findViewById(R.id.refresh_layout));
    }
}
