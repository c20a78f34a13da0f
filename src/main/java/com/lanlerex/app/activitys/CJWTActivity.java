/*
 * Common-questions screen built on BaseComRecycleActivity, which supplies the refresh layout, the
 * list, the page number and the isUpOrDown flag. Refresh and loadMore both call getList, which
 * posts the common-problem category with 10 items per page. A load-more result is appended to the
 * list and a refresh result replaces it. Tapping an item opens NewsActivity with that article's id
 * and title.
 */
package com.lanlerex.app.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.adapterL.QuickAdapter;
import com.lanlerex.app.base.BaseComRecycleActivity;
import com.lanlerex.app.bean.MessageCenterBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.CheckUtils;
import com.loopj.android.http.RequestParams;

import java.util.List;

import cz.msebera.android.httpclient.Header;

public class CJWTActivity extends BaseComRecycleActivity {
    private QuickAdapter quickAdapter;


    @Override
    protected void initUI() {
        super.initUI();
        getTvTitle().setText("常见问题");
    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh ends in getList, whose callback uses quickAdapter, so the adapter has to be
        // assigned before the first response arrives.
        getrefreshLayout().autoRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The adapter is created during listener setup.
        quickAdapter = new QuickAdapter(R.layout.item_smbj_list) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                super.convert(helper, item);
                // Items are cast to MessageCenterChildBean, the type held by the list that getList
                // passes to the adapter.
                helper.setText(R.id.tv_title, ((MessageCenterBean.MessageCenterChildBean) item).getTitle());
            }

        };
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageCenterBean.MessageCenterChildBean item = (MessageCenterBean.MessageCenterChildBean) adapter.getItem(position);
                NewsActivity.actionStart(CJWTActivity.this, item.getArticle_id(), item.getTitle());
            }
        });
        getRvList().setLayoutManager(new LinearLayoutManager(this));
        getRvList().setAdapter(quickAdapter);
        // The empty view is attached only if the adapter's data is empty at this moment; later
        // loads do not re-check it.
        addEmtiyView(quickAdapter, quickAdapter.getData());
    }

    @Override
    public void Refresh() {
        super.Refresh();
        getList();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        getList();
    }

    private void getList() {
        RequestParams params = new RequestParams();
        // page comes from the base class and selects which block of 10 articles the server
        // returns.
        params.put("cat_id", Constants.common_problem);
        params.put("p", page);
        params.put("per", 10);
        HttpUtils.post("https://api.shop.example//app.php?c=Article&a=getArticleList", params, new onOKJsonHttpResponseHandler<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                // When the server reports failure, its message is shown and the list is left
                // unchanged.
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                } else if (isUpOrDown) {
                    quickAdapter.addData(response.getData().getList());
                } else {
                    quickAdapter.setNewData(response.getData().getList());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a transport failure the raw response text is shown as the toast.
                showToast(responseString);
            }
        });
    }

    private void addEmtiyView(BaseQuickAdapter adapter, List data) {
        // The empty view is set only when an adapter exists and CheckUtils reports the data as
        // empty.
        if (adapter != null && CheckUtils.isEmpty(data)) {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }
}
