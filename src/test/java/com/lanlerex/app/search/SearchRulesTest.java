package com.lanlerex.app.search;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlerex.app.R;
import com.lanlerex.app.TestSupport;
import com.lanlerex.app.activity.JdDetailsActivity;
import com.lanlerex.app.activity.SearchResultActivity;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.common.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanlerex.app.search.SearchJobsTest.app;
import static com.lanlerex.app.search.SearchJobsTest.click;
import static com.lanlerex.app.search.SearchJobsTest.data;
import static com.lanlerex.app.search.SearchJobsTest.goods;
import static com.lanlerex.app.search.SearchJobsTest.search;
import static com.lanlerex.app.search.SearchJobsTest.start;
import static com.lanlerex.app.search.SearchJobsTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @Before
    public void clicksEnabled() throws Exception {
        new SearchJobsTest().clicksEnabled();
    }

    static String first(RecyclerView rv) {
        Object o = data(rv).get(0);
        return o instanceof GoodsRespBean ? ((GoodsRespBean) o).skuName : ((TaobaoGuestBean.TaobaoGuesChildtBean) o).getTitle();
    }

    @Test
    public void sortHeadersReorderTheResults() {
        TestSupport.backend();
        SearchResultActivity activity = start(SearchResultActivity.class, search("农夫山泉"));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> data(rv).size() == 2);
        // Taobao sales: a second tap turns descending into ascending; price: first tap ascending.
        activity.findViewById(R.id.tv_two).performClick();
        activity.findViewById(R.id.tv_two).performClick();
        TestSupport.waitFor(() -> first(rv).equals("农夫山泉 NFC橙汁 300ml×10"));
        click(activity, R.id.tv_one);
        TestSupport.waitFor(() -> first(rv).equals("农夫山泉饮用天然水550ml×24"));

        // JD price: ascending, then descending.
        ((android.widget.EditText) activity.findViewById(R.id.tv_title)).setText("水");
        click(activity, R.id.tv_jd);
        TestSupport.waitFor(() -> data(rv).size() == 3 && first(rv).equals("京东自营 农夫山泉饮用天然水 5L×4"));
        click(activity, R.id.tv_one);
        TestSupport.waitFor(() -> first(rv).equals("儿童保温水杯 带吸管"));
        click(activity, R.id.tv_one);
        TestSupport.waitFor(() -> first(rv).equals("蓝牙音箱 便携防水"));
    }

    @Test
    public void commissionFollowsSpRate() {
        TestSupport.backend();
        // PDD list: (2990 − 300) × 50/1000 × rate/100.
        SearchResultActivity activity = start(SearchResultActivity.class, search("农夫山泉"));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        click(activity, R.id.tv_pdd);
        TestSupport.waitFor(() -> data(rv).size() == 1 && data(rv).get(0) instanceof PDDBean);
        assertEquals("0.00", ((PDDBean) data(rv).get(0)).getCommission());
        SPUtils.saveIntData(app(), "rate", 50);
        click(activity, R.id.tv_pdd);
        TestSupport.waitFor(() -> "67.25".equals(((PDDBean) data(rv).get(0)).getCommission()));

        // JD details: (39.9 − 5) × 4% × rate/100.
        JdDetailsActivity jd = start(JdDetailsActivity.class, goods(new Gson().fromJson(SearchJobsTest.JD_WATER, GoodsRespBean.class)));
        assertEquals("预估收益¥0.70", text(jd, R.id.tv_num));
        SPUtils.saveIntData(app(), "rate", 100);
        jd = start(JdDetailsActivity.class, goods(new Gson().fromJson(SearchJobsTest.JD_WATER, GoodsRespBean.class)));
        assertEquals("分享赚¥1.40", text(jd, R.id.tv_share));
    }
}
