/*
 * Shows a paged, sortable product list in a RecyclerView backed by goodsList, fetched by POST with
 * a keyword taken from the fragment arguments. onCreateView binds the views before init builds the
 * adapter, and only then does addListener wire that adapter, so this order must hold.
 * Pull-to-refresh, load-more and the sort headers all lead into getTbkListRequst, which reads the
 * shared indexNum and sort fields and then replaces or extends goodsList. A header click sets a
 * sort code, restyles the headers through selectView and triggers a refresh. A floating icon
 * appears after half a screen of scrolling and scrolls the list back to the top.
 */
package com.lanlerex.app.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.VipDetailsActivity;
import com.lanlerex.app.adapter.VipRecyclerAdapter;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.DrawableCenterTextView;
import com.lanlerex.app.utils.UIUtils;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VphFragment extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to the adapter in init and changed in place by the success handler, with
     * notifyDataSetChanged after each change; item clicks index into it by position.
     */
    List<VIPBean> goodsList = new ArrayList<>();
    private VipRecyclerAdapter goodsAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    /**
     * 1-based page number sent as page: onRefresh resets it to 1, onLoadMore raises it before
     * requesting, and failures step it back down but never below 1.
     */
    private int indexNum = 1;

    private String pid;
    private String name;
    /**
     * Sort code from the arguments, later changed by header clicks: "1"/"2" select PRICE, "4"/"7"
     * SALES and "5"/"8" DISCOUNT, the first of each pair sending order 1 and the second order 0.
     * Any other value, such as the empty string set by zonghe, leaves field_name and order blank.
     */
    private String sort;
    /**
     * Gates onLoadMore; onRefresh sets it back to true.
     */
    private boolean hasdata = true;
    private String sort_gz = "0";
    private String tosort = ".";
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    Gson gson = new Gson();
    @BindView(R.id.zonghe)
    DrawableCenterTextView zonghe;
    DecimalFormat df   = new DecimalFormat("0.00");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdd, container, false);
        // Binding must come before init, which touches the bound views; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();
        addListener();
        return view;
    }

    private void init() {
        // Arguments are optional; without them pid, name and sort stay null, and a null sort
        // matches no ordering.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pid = bundle.getString("pid");
            name = bundle.getString("name");
            sort = bundle.getString("sort");
        }
        // Hides two headers and relabels yongjinSt, leaving zonghe, jiageSt and yongjinSt as the
        // visible sort controls.
        tuiguangSt.setVisibility(View.GONE);
        xiaoliangSt.setVisibility(View.GONE);
        zonghe.setVisibility(View.VISIBLE);
        yongjinSt.setText("折扣");
        // This order fixes the indices selectView uses: 0 zonghe, 1 jiageSt, 2 xiaoliangSt, 3
        // yongjinSt.
        textViews = new TextView[]{zonghe,jiageSt,xiaoliangSt,yongjinSt};
        goodsAdapter = new VipRecyclerAdapter(getActivity(), R.layout.vip_item, goodsList);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goodsAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int screenHeight = UIUtils.getScreenMeasuredHeight(getActivity());
                // Compares the estimated offset with half the screen height; on a 1920 px screen
                // the icon appears at 960 px and hides again below that.
                if (getScollYDistance() >= screenHeight / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasdata) {
                    // The page is raised before the request so the success handler appends rather
                    // than replaces; a failure lowers it again.
                    indexNum++;
                    getTbkListRequst(name);
                } else {
                    showToast("没有更多数据了");
                    // No request is sent here, so the spinner is ended directly after a 1000 ms
                    // delay.
                    refreshLayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success handler clear goodsList before adding the
                // new results.
                indexNum = 1;
                hasdata = true;
                getTbkListRequst(name);
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VIPBean goodsPageBean = goodsList.get(position);
                if (goodsPageBean == null) return;
                Intent intent = new Intent(context, VipDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The bean goes into a Bundle stored under the extra key goods, so the receiving
                // activity must read the bundle extra goods and then the serializable goods inside
                // it.
                bundle.putSerializable("goods", goodsPageBean);
                intent.putExtra("goods", bundle);
                startActivity(intent);
            }
        });
    }

    // Estimated scroll offset, assuming all items share the height of the first visible one
    public long getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        // An empty list gives no visible child, so the offset is 0 and the back-to-top icon stays
        // hidden.
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        // With the first visible item at position 4, 200 px tall and its top at -50, the offset is
        // 4 × 200 + 50 = 850.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and detaches their click listeners, which is why
        // later callbacks check refreshLayout for null.
        unbinder.unbind();
    }

    @Override
    protected void lazyload() {
        // Shows the dialog at once; the request's onStart shows it again and onFinish closes it.
        showLoadingDialog();
        getTbkListRequst(name);
    }

    private void getTbkListRequst(String cat) {
        // keyword and page come from the fields name and indexNum as they stand when the call is
        // made.
        RequestParams requestParams = new RequestParams();
        requestParams.put("keyword", name);
        requestParams.put("channel_type", 3);
        requestParams.put("page_size", 10);
        // Blank defaults that the sort checks below overwrite; at most one check matches, since
        // sort holds a single code.
        requestParams.put("field_name", "");
        requestParams.put("order", "");

        if ("1".equals(sort)) {
            requestParams.put("field_name", "PRICE");
            requestParams.put("order", 1);
        }
        if ("2".equals(sort)) {
            requestParams.put("field_name", "PRICE");
            requestParams.put("order", 0);
        }
        if ("4".equals(sort)) {
            requestParams.put("field_name", "SALES");
            requestParams.put("order", 1);
        }
        if ("7".equals(sort)) {
            requestParams.put("field_name", "SALES");
            requestParams.put("order", 0);
        }

        if ("5".equals(sort)) {
            requestParams.put("field_name", "DISCOUNT");
            requestParams.put("order", 1);
        }
        if ("8".equals(sort)) {
            requestParams.put("field_name", "DISCOUNT");
            requestParams.put("order", 0);
        }

        requestParams.put("page", indexNum);


        // The TypeToken carries the full generic type Response<VIPBean>, which is what onSuccess
        // receives.
        HttpUtils.post("https://api.shop.example//app.php?c=Vip&a=getKeywordGoods", requestParams, new onOKJsonHttpResponseHandler<VIPBean>(new TypeToken<Response<VIPBean>>() {
        }) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                // Shows the raw response body text. A failed load-more gives its page back.
                showToast(res);
                if (indexNum > 1) {
                    indexNum--;
                }
                // refreshLayout becomes null once onDestroyView unbinds, so this check keeps a
                // late failure from crashing.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Every request shows the loading dialog when it starts and closes it in onFinish,
                // whether it succeeded or failed.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<VIPBean> response) {
                if (response.isSuccess()) {
                    // Page 1 replaces the list and later pages append to it. Both finish calls run
                    // in the success branch and in the error-message branch, so whichever spinner
                    // is active stops; the error gives a load-more's page back. They are skipped
                    // once the view is gone.
                    if (indexNum == 1) {
                        goodsList.clear();
                    }
                    // Expects getData() and its list to be present whenever isSuccess() is true;
                    // an empty list leaves goodsList unchanged on later pages.
                    goodsList.addAll(response.getData().getList());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                    if (indexNum > 1) {
                        indexNum--;
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

        });
    }

    /**
     * Assigned in init, in the index order that selectView relies on.
     */
    private TextView[] textViews;
    @OnClick({R.id.jiage_st, R.id.right_icon, R.id.xiaoliang_st, R.id.yongjin_st, R.id.zonghe})
    public void onViewClicked(View view) {
        // Icons are reloaded and given bounds on each click, because setCompoundDrawables draws
        // nothing for a drawable whose bounds are unset.
        Drawable sort_selected_icon = getResources().getDrawable(R.mipmap.sort_select);
        sort_selected_icon.setBounds(0, 0, sort_selected_icon.getMinimumWidth(), sort_selected_icon.getMinimumHeight());
        Drawable sort_normal_icon = getResources().getDrawable(R.mipmap.sort_normal);
        sort_normal_icon.setBounds(0, 0, sort_normal_icon.getMinimumWidth(), sort_normal_icon.getMinimumHeight());
        switch (view.getId()) {
            // Toggles between "1" and "2", starting from "1" when any other code is set. For
            // example, sort "1" becomes "2" with selectView(1, true) showing sort_select, and a
            // second click returns it to "1" with sort_normal.
            case R.id.jiage_st:
                sort_gz = "3";
                if ("1".equals(sort)) {
                    sort = "2";
                    jiageSt.setCompoundDrawables(null,null,sort_normal_icon,null);
                    selectView(1,true);
                } else if ("2".equals(sort)) {
                    sort = "1";
                    selectView(1,false);
                } else {
                    sort = "1";
                    selectView(1,false);

                }
                // autoRefresh drives the listener's onRefresh, which resets to page 1 and fetches
                // again with the new sort code.
                refreshLayout.autoRefresh();
                break;
            case R.id.right_icon:
                // Posting queues the scroll on the view's message queue, so it runs after the
                // current click has been handled.
                recyclerView.post(new Runnable() {
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
            // Toggles "4" and "7", starting at "4"; "4" gets the sort_select arrow and "7" gets
            // sort_normal.
            case R.id.xiaoliang_st:
                xiaoliangSt.setCompoundDrawables(null,null,sort_normal_icon,null);
                if ("4".equals(sort)) {
                    sort = "7";
                    selectView(2,false);
                } else if ("7".equals(sort)) {
                    sort = "4";
                    selectView(2,true);
                } else {
                    sort = "4";
                    selectView(2,true);

                }
                refreshLayout.autoRefresh();
                break;
            // Toggles "5" and "8", starting at "5"; "5" gets sort_select and "8" gets sort_normal.
            case R.id.yongjin_st:
                sort_gz = "14";
                yongjinSt.setCompoundDrawables(null,null,sort_normal_icon,null);
                if ("5".equals(sort)) {
                    sort = "8";
                    selectView(3,false);
                } else if ("8".equals(sort)) {
                    sort = "5";
                    selectView(3,true);
                } else {
                    sort = "5";
                    selectView(3,true);
                }
                refreshLayout.autoRefresh();
                break;
            // An empty code matches no sort check, so field_name and order go out blank, and
            // selectView(0, …) leaves every arrow at sort_null.
            case R.id.zonghe:
                zonghe.setCompoundDrawables(null,null,null,null);
                sort = "";
                selectView(0,true);
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Sets every header to col_999 and gives all but zonghe the sort_null arrow. It then marks the
     * header at index with col_333 and, unless that is index 0, with sort_select when up is true
     * or sort_normal when it is false. For example, selectView(3, false) shows yongjinSt in
     * col_333 with sort_normal.
     */
    private void selectView(int index,boolean up){
        int i = 0;
        for (TextView item : textViews){
            item.setTextColor(getResources().getColor(R.color.col_999));
            if (i!=0){
                Drawable sort_null_icon = getResources().getDrawable(R.mipmap.sort_null);
                sort_null_icon.setBounds(0, 0, sort_null_icon.getMinimumWidth(), sort_null_icon.getMinimumHeight());
                item.setCompoundDrawables(null,null,sort_null_icon,null);
            }
            i++;
        }
        i = index;
        if (index!=0) {
            Drawable sort_drawable = up ? getResources().getDrawable(R.mipmap.sort_select) : getResources().getDrawable(R.mipmap.sort_normal);
            sort_drawable.setBounds(0, 0, sort_drawable.getMinimumWidth(), sort_drawable.getMinimumHeight());
            textViews[i].setCompoundDrawables(null, null, sort_drawable, null);
        }
        textViews[i].setTextColor(getResources().getColor(R.color.col_333));
    }
}
