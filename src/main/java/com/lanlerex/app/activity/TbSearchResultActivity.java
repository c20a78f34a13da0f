/*
 * Runs a Haodanku super-search for the "content" keyword on top of PHBActivity's paged list. It
 * reuses the sort bar of the PDD layout and hides the tab bar and one sort button. The sort field
 * is rebuilt on each tap and read by getGoods when building the URL. A tap on a sort button
 * changes sort, highlights it through PddActivity.selectView and triggers a refresh that reloads
 * with the new order.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.DrawableCenterTextView;
import com.loopj.android.http.RequestParams;

import java.net.URLEncoder;

import butterknife.ButterKnife;

/**
 * Taobao search results for the keyword "content" (extra) with the sort bar: price, sales and
 * commission each toggle between two Haodanku super-search sort codes.
 */
public class TbSearchResultActivity extends PHBActivity {

    DrawableCenterTextView jiageSt;
    DrawableCenterTextView xiaoliangSt;
    DrawableCenterTextView yongjinSt;
    DrawableCenterTextView tuiguangSt;
    DrawableCenterTextView zonghe;

    private String content;
    /**
     * Sort code put in the request URL. "0" is the default order; price toggles between 4 and 5,
     * sales between 2 and 3, commission between 6 and 7.
     */
    private String sort = "0";
    private TextView[] textViews;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd);
        ButterKnife.bind(this);
        findViewById(R.id.tabBar).setVisibility(View.GONE);
        tuiguangSt.setVisibility(View.GONE);
        // The array order sets the indexes passed to selectView: 0 default, 1 price, 2 sales, 3
        // commission.
        textViews = new TextView[]{zonghe, jiageSt, xiaoliangSt, yongjinSt};
    }

    @Override
    protected void initData() {
        // Read before the parent's setup runs, so getTitleText and getGoods already see the
        // keyword if that setup calls them.
        content = getIntent().getStringExtra("content");
        super.initData();
    }

    @Override
    protected String getTitleText() {
        return content;
    }

    @Override
    protected void getGoods() {
        // The keyword is URL-encoded twice before it goes into the path. min_id is the parent's
        // paging cursor.
        HttpUtils.get("https://v2.api.haodanku.com/supersearch/apikey/YOUR_API_KEY/keyword/" + URLEncoder.encode(URLEncoder.encode(content))
                + "/back/10/min_id/" + min_id + "/tb_p/1/sort/" + sort, new RequestParams(), getHandler());
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zonghe:
                sort = "0";
                PddActivity.selectView(textViews, 0, true);
                break;
            case R.id.jiage_st:
                // The first tap chooses "4", the next "5", then "4" again. Leaving for another
                // button and coming back starts at "4".
                sort = "4".equals(sort) ? "5" : "4";
                PddActivity.selectView(textViews, 1, "4".equals(sort));
                break;
            case R.id.xiaoliang_st:
                sort = "2".equals(sort) ? "3" : "2";
                PddActivity.selectView(textViews, 2, "3".equals(sort));
                break;
            case R.id.yongjin_st:
                sort = "6".equals(sort) ? "7" : "6";
                PddActivity.selectView(textViews, 3, "7".equals(sort));
                break;
            default:
                super.onViewClicked(view);
                // Taps that are not sort buttons go to the parent and return early, so they do not
                // trigger the refresh below.
                return;
        }
        // Reloads from the first page with the new sort code.
        refreshLayout.autoRefresh();
    }
}
