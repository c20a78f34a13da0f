package com.lanlerex.app.activity;

import android.graphics.drawable.Drawable;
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
    private String sort = "0";
    private TextView[] textViews;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd);
        ButterKnife.bind(this);
        findViewById(R.id.tabBar).setVisibility(View.GONE);
        tuiguangSt.setVisibility(View.GONE);
        textViews = new TextView[]{zonghe, jiageSt, xiaoliangSt, yongjinSt};
    }

    @Override
    protected void initData() {
        content = getIntent().getStringExtra("content");
        super.initData();
    }

    @Override
    protected String getTitleText() {
        return content;
    }

    @Override
    protected void getGoods() {
        HttpUtils.get("http://v2.api.haodanku.com/supersearch/apikey/YOUR_API_KEY/keyword/" + URLEncoder.encode(URLEncoder.encode(content))
                + "/back/10/min_id/" + min_id + "/tb_p/1/sort/" + sort, new RequestParams(), getHandler());
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zonghe:
                sort = "0";
                selectView(0, true);
                break;
            case R.id.jiage_st:
                sort = "4".equals(sort) ? "5" : "4";
                selectView(1, "4".equals(sort));
                break;
            case R.id.xiaoliang_st:
                sort = "2".equals(sort) ? "3" : "2";
                selectView(2, "3".equals(sort));
                break;
            case R.id.yongjin_st:
                sort = "6".equals(sort) ? "7" : "6";
                selectView(3, "7".equals(sort));
                break;
            default:
                super.onViewClicked(view);
                return;
        }
        refreshLayout.autoRefresh();
    }

    /** Greys every tab, then darkens the chosen one and gives it the up (asc) or down arrow. */
    private void selectView(int index, boolean up) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(getResources().getColor(R.color.col_999));
            if (i != 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.sort_null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textViews[i].setCompoundDrawables(null, null, drawable, null);
            }
        }
        if (index != 0) {
            Drawable drawable = getResources().getDrawable(up ? R.mipmap.sort_select : R.mipmap.sort_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViews[index].setCompoundDrawables(null, null, drawable, null);
        }
        textViews[index].setTextColor(getResources().getColor(R.color.col_333));
    }
}
