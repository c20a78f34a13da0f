/*
 * Drives the collections screen and then the footprints screen of the My tab for user 1. The
 * collections part opens a row's details before anything else, so the footprints list that follows
 * has that item first, and its title is compared with the title read from the details screen.
 * Removals are checked only through the adapter's item count, with a wait after each click for the
 * count to change.
 */
package com.lanlerex.app.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.TaoBaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /** Collections and footprints list, remove one, remove all; rows open details (a footprint), "go see" the channel. */
    @Test
    public void collectionsAndFootprints() throws Exception {
        My.login("1");
        MainActivity main = My.main();
        View my = My.myTab(main);

        CollectionActivity collect = My.open(My.click(main, my.findViewById(R.id.ll_collect)));
        RecyclerView tb = collect.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> My.count(tb) > 0);
        int before = My.count(tb);
        Intent details = My.click(collect, My.row(tb, 0));
        assertEquals(PromotionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getExtras().getString("num_iid"));
        PromotionDetailsActivity seen = My.open(details);
        TestSupport.waitFor(() -> My.text(seen, R.id.title_tv).length() > 0);
        // Row 0 is the first laid-out child; removing it must drop the count by exactly one from
        // the figure taken before the details were opened.
        My.row(tb, 0).findViewById(R.id.iv_delect).performClick();
        TestSupport.waitFor(() -> My.count(tb) == before - 1);
        assertEquals(TaoBaoActivity.class.getName(), My.click(collect, collect.findViewById(R.id.go_see)).getComponent().getClassName());

        FootPrintActivity foot = My.open(My.click(main, my.findViewById(R.id.ll_fp)));
        RecyclerView ftb = foot.findViewById(R.id.recyclerView);
        // More than one footprint is awaited, so the single removal below still leaves rows for
        // the clear-all to empty.
        TestSupport.waitFor(() -> My.count(ftb) > 1);
        assertEquals(My.text(seen, R.id.title_tv), My.text(My.row(ftb, 0), R.id.title_child).trim());
        int had = My.count(ftb);
        My.row(ftb, 0).findViewById(R.id.iv_delect).performClick();
        TestSupport.waitFor(() -> My.count(ftb) == had - 1);
        // tv_right clears all footprints only after the confirmation dialog, found as the latest
        // dialog shown, has its 确定 button clicked.
        foot.findViewById(R.id.tv_right).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        My.withText(dialog, "确定").performClick();
        TestSupport.waitFor(() -> My.count(ftb) == 0);
    }
}
