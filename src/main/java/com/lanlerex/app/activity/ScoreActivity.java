/*
 * Shows the user's points history as a paged list that is grouped into sections. Pull-to-refresh
 * reloads page 1 and load-more fetches the next page, 10 records per request, from the
 * point-record endpoint. Rows from every page build up in plist, which the section adapter renders
 * as header rows and record rows. The page counter and the last header added are shared by the
 * refresh listener and the response handler, so they must stay in step across requests.
 */
package com.lanlerex.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.PointRecordList;
import com.lanlerex.app.bean.PointRecordList.PointRecordBean;
import com.lanlerex.app.bean.PointRecordList.PointRecordGroup;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.DateUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rlRecView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private PointRecordAdapter adapter;
    private View emptyView;

    /**
     * This is the page number of the request in flight or last loaded. Refresh sets it to 1, and
     * load-more raises it before sending the request.
     */
    private int page = 1;
    private boolean hasdata = true;
    /**
     * This holds the header of the last section row appended to plist. It lives across load-more
     * calls, so a date group that spans two pages gets only one header row. For example, if page 1
     * ends in group "A" and page 2 begins with a header bean for "A", no second "A" row is added.
     */
    private String preheader = "";

    private ACache mAcache;
    String token;

    private List<PointRecordGroup> plist = new ArrayList<>();
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);
        tvTitle.setText("积分明细");
        tvLeft.setVisibility(View.VISIBLE);

        // The empty view is inflated only once and then reused each time page 1 comes back empty.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null, false);
        }

    }

    @Override
    protected void initData() {
        mAcache = ACache.get(this);
        token = mAcache.getAsString("token");

        // The adapter is given plist itself, so the loop in onSuccess adds rows straight into the
        // adapter's data.
        adapter = new PointRecordAdapter(R.layout.item_balance_record, R.layout.item_balance_header, plist);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlRecView.setLayoutManager(linearLayoutManager);
        rlRecView.setAdapter(adapter);

        // Starting a refresh fires the onRefresh callback set in initListener, which sets page to
        // 1 and sends the first request.
        refreshLayout.autoRefresh();


    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request is sent, and onFailure lowers it again, so
                // a failed load-more can retry the same page.
                page++;

                getPointRecord();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getPointRecord();

            }
        });
    }

    private void getPointRecord(){
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("page", page);
        params.put("per", 10);


        HttpUtils.post("https://api.pointshop.example//app.php?c=UserPointRecord&a=getPointRecordAndroid", params, new onOKJsonHttpResponseHandler<PointRecordList>(new TypeToken<Response<PointRecordList>>() {
        }) {

            @Override
            public void onFailure(int statusCode, Header[] header, String respond, Throwable throwable) {
                showToast(respond);
                // The spinner that gets stopped depends on the page: page 1 means a refresh, any
                // higher page means a load-more.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<PointRecordList> response) {
                if (response.isSuccess()) {
                    // The server list is passed through groupList before use, and the loop below
                    // builds the section rows from its is_header and header fields.
                    List<PointRecordBean> list = PointRecordList.groupList(response.getData().getList());
                    if (page == 1) {

                        // A refresh replaces the data, so both the rows and the last-header marker
                        // are reset before the new rows are added.
                        plist.clear();
                        preheader = "";
                        if (list.size() <= 0) {// first page has no data: show the empty view
                            adapter.setEmptyView(emptyView);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            return;

                        }
                    }
                    for (PointRecordBean bean : list) {
                        // A header row is added only when the header differs from the previous
                        // one, and then every bean is also added as a record row.
                        if (bean.is_header && !preheader.equals(bean.header)) {
                            plist.add(new PointRecordGroup(bean.is_header, bean.header));
                            preheader = bean.header;
                        }
                        plist.add(new PointRecordGroup(bean));
                    }
                    // The same plist instance is passed back to the adapter, which makes the
                    // adapter refresh its display from the rows gathered so far.
                    adapter.setNewData(plist);
                    if (list.size() <= 0) {
                        hasdata = false;
                    }
                } else {
                    showToast(response.getMsg());

                    // This one server message ends the screen at once and returns before the
                    // refresh or load-more finish calls below.
                    if ("用户不存在".equals(response.getMsg())) {
                        finish();
                        return;
                    }
                }
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }





    @OnClick({R.id.tv_left})
    public void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }

    }


    /**
     * Renders PointRecordGroup rows with two layouts. convertHead fills header rows with the
     * section title, and convert fills record rows from the wrapped PointRecordBean in item.t.
     */
    public static class PointRecordAdapter extends BaseSectionQuickAdapter<PointRecordGroup, BaseViewHolder> {


        public PointRecordAdapter(int layoutResId, int sectionHeadResId, List<PointRecordGroup> data) {
            super(layoutResId, sectionHeadResId, data);

        }

        @Override
        protected void convertHead(BaseViewHolder helper, PointRecordGroup item) {
            helper.setText(R.id.tv_header, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointRecordGroup item) {
            PointRecordBean record = item.t;

            helper.setText(R.id.tv_one, record.getAction_zh());
            // The sign and the amount are joined into one string. For example, a symbol "+" and a
            // point value of 20 show as "+20".
            helper.setText(R.id.tv_two, record.getAction_symbol()+record.getPoint()+"");
            helper.setText(R.id.tv_three, DateUtils.format_yyyy_MMstr(record.getCreate_time()));
            // This shows the running points total after the record, prefixed with a "points:"
            // label.
            helper.setText(R.id.tv_four, "积分："+record.getAll_point()+"");

        }
    }
}
