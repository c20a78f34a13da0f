/*
 * lazyload fetches the first page with a loading dialog. Pull-to-refresh, load-more and the sort
 * tabs fetch again without a dialog. getNine posts type-specific parameters to one of two
 * endpoints. onSuccess replaces the list when min_id is "1", otherwise appends to it, and stores
 * the cursor the server returns. min_id, sort and hasdata are shared by the tab clicks, the
 * refresh listener and the callbacks. onFinish closes both indicators and attaches the empty view
 * while the list has no items. A back-to-top icon appears once the estimated scroll passes half
 * the screen height.
 */
package com.lanlerex.app.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.adapter.NineAdapterListNew;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.DrawableCenterTextView;
import com.lanlerex.app.utils.UIUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A two-column grid of goods from the Haodanku endpoints. The "type" argument and "pid"
 * choose the request, results are paged by the server's min_id cursor, and the header tabs set the
 * sort code.
 */
public class BaoYouFragment extends BaseLazyFragment {
    /**
     * Released in onDestroyView, which nulls the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_icon)
    ImageView rightIcon;


    @BindView(R.id.zonghe)
    DrawableCenterTextView zonghe;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;

    private String pid;
    private String type;
    /**
     * Set to false when a page comes back with no items, and set back to true by refresh and by
     * lazyload. While it is false, load-more only shows a toast and closes the indicator after
     * 2000 ms.
     */
    private boolean hasdata = true;
    private int indexNum = 1;
    private int status = 0;
    private NineAdapterListNew nineAdapter;
    List<HaoDanBean> nineList = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private ACache mAcache;
    private String group_id;
    /**
     * Sort code sent with every request; only the header tabs change it. The first tab sets 0,
     * price toggles 1 and 2, sales 4 and 7, commission 5 and 8, and the last tab sets 13.
     */
    private String sort = "0";
    private TextView currentSearchView;
    /**
     * Header tabs in the order selectView indexes them. Indices 0 and 4 carry no sort arrow.
     */
    private TextView[] textViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jd, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        addListener();
        return view;
    }

    private void init() {
        yongjinSt.setText("佣金比例");
        zonghe.setVisibility(View.VISIBLE);
        textViews = new TextView[]{zonghe, jiageSt, xiaoliangSt, yongjinSt, tuiguangSt};
        mAcache = ACache.get(getContext());
        group_id = mAcache.getAsString("group_id");
        Bundle bundle = getArguments();
        if (bundle != null) {
            pid = bundle.getString("pid");
            type = bundle.getString("type");
        }
        nineAdapter = new NineAdapterListNew(R.layout.item_phb, nineList);
        // A two-column grid; getScollYDistance reads its positions.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(nineAdapter);
        // Shows the icon once the estimated offset reaches half the measured screen height and
        // hides it below that. For example, on a 1800-pixel screen it appears at 900.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int heightPixels = UIUtils.getScreenMeasuredHeight(getActivity());
                if (getScollYDistance() >= heightPixels / 2) {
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
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                status = 0;
                if (hasdata) {
                    // The page comes from the min_id the last response stored, not from indexNum.
                    indexNum++;
                    getNine(false);
                } else {
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarting at cursor "1" makes onSuccess clear the list before adding the new
                // page.
                min_id = "1";
                hasdata = true;
                getNine(false);
            }
        });

        nineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HaoDanBean mainGoodsBean = nineList.get(position);
                if (mainGoodsBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", mainGoodsBean.itemid);
                    bundle.putSerializable("bean", mainGoodsBean);
                    // videoid is parsed as a number. A positive value is also passed under url,
                    // with tye set to "1".
                    if (Double.valueOf(mainGoodsBean.videoid) > 0) {
                        bundle.putString("tye", "1");
                        bundle.putString("url", mainGoodsBean.videoid);
                    }
                    openActivity(PromotionDetailsActivity.class, bundle);
                }
            }
        });
    }

    public long getScollYDistance() {
        // This is an estimate: the first visible item's row (its position over the grid's two
        // columns) times its height, minus its top offset, which is negative once that item is
        // partly scrolled off. For example, position 4, height 300 and top -120 give 720.
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = gridLayoutManager.findViewByPosition(position);
        // No visible item yet (e.g. empty list): nothing scrolled
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position / gridLayoutManager.getSpanCount()) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this point check refreshLayout for null before touching it.
        unbinder.unbind();
    }

    @Override
    protected void lazyload() {
        // Only this first fetch shows the loading dialog; refresh, load-more and the tabs pass
        // false.
        indexNum = 1;
        hasdata = true;
        getNine(true);
    }


    /**
     * Paging cursor. "1" means start over, and each successful response replaces it with that
     * response's min_id.
     */
    private String min_id = "1";

    private void getNine(final boolean isShowDialog) {
        RequestParams params = new RequestParams();
        // type must be non-null here, because the else branch below calls type.equals. "20" asks
        // for back 50 and is sent as type "13".
        if ("20".equals(type)) {
            params.put("back", 50);
        } else {
            params.put("back", 10);
        }
        params.put("sort", sort);
        params.put("min_id", min_id);
        // Types 22 and 23 go to getItemList with nav 3 or 4 and coupon_min 50 or 10. Every other
        // type goes to getGoodsList with type and cid.
        if ("22".equals(type)) {
            params.put("nav", "3");
            params.put("cid", pid);
            params.put("coupon_min", "50");
        } else if ("23".equals(type)) {
            params.put("nav", "4");
            params.put("cid", pid);
            params.put("coupon_min", "10");
        } else {
            params.put("type", type.equals("20") ? "13" : type);
            params.put("cid", pid);
        }
        // The endpoint is chosen by the same 22 and 23 test as the parameters above.
        HttpUtils.post(
                "22".equals(type) || "23".equals(type)
                        ? "https://api.mall-backend.example//app.php?c=Haodanku&a=getItemList"
                        : "https://api.mall-backend.example//app.php?c=Haodanku&a=getGoodsList",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        // The toast shows the throwable's message. The dialog is closed here and
                        // again in onFinish, which the HTTP library runs after success or failure.
                        showToast(throwable.getMessage());
                        closeLoadingDialog();
                        addEmtiyView();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isShowDialog) {
                            showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                        // Both indicators are closed whichever gesture started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        addEmtiyView();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        try {
                            JSONObject jsonObject = new JSONObject(
                                    responseString);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // A cursor of "1" marks a fresh list: the first load, a refresh or
                                // a tab change.
                                if (min_id.equals("1")) {
                                    nineList.clear();
                                }
                                // Stored before the empty check, so even an empty page records the
                                // server's cursor.
                                min_id = jsonObject.getString("min_id");
                                // Only a completely empty page ends paging. A cleared first page is
                                // still shown, and onFinish updates the empty view.
                                if (jsonArray.length() <= 0) {
                                    hasdata = false;
                                    nineAdapter.notifyDataSetChanged();
                                    return;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // For type "9", items with shoptype "C" are dropped. For "20",
                                    // items with "B" are dropped. A page can therefore add fewer
                                    // items than it returned, or none.
                                    if ("9".equals(type) && "C".equals(jsonArray.getJSONObject(i).getString("shoptype"))) {
                                        continue;
                                    }
                                    if ("20".equals(type) && "B".equals(jsonArray.getJSONObject(i).getString("shoptype"))) {
                                        continue;
                                    }
                                    HaoDanBean haoDanBean = new Gson().fromJson(
                                            jsonArray.getJSONObject(i).toString(),
                                            HaoDanBean.class);
                                    nineList.add(haoDanBean);
                                }
                                nineAdapter.notifyDataSetChanged();
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Called here as well as in onFinish. It only acts when the list is empty.
                        addEmtiyView();
                    }

                });
    }

    private void addEmtiyView() {
        // Inflates the no-data layout afresh, with a null parent, each time the list is found
        // empty.
        if (nineAdapter != null && CheckUtils.isEmpty(nineList)) {
            nineAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }

    @OnClick({R.id.zonghe, R.id.jiage_st, R.id.xiaoliang_st, R.id.yongjin_st, R.id.tuiguang_st, R.id.right_icon})
    public void onViewClicked(View view) {
        // Each sort tab sets sort, restyles the header and calls autoRefresh. Its onRefresh resets
        // min_id to "1" and fetches the first page with the new sort, including for the first tab,
        // which does not reset min_id itself.
        switch (view.getId()) {
            case R.id.zonghe:
                sort = "0";
                selectView(0, true);
                refreshLayout.autoRefresh();
                break;
            case R.id.jiage_st:
                // Price alternates between 1, shown with sort_select, and 2, shown with
                // sort_normal. Starting from any other sort, the first click gives 1, the second 2
                // and the third 1 again.
                if ("1".equals(sort)) {
                    sort = "2";
                    jiageSt.setText("价格");
                    selectView(1, false);
                } else if ("2".equals(sort)) {
                    sort = "1";
                    jiageSt.setText("价格");
                    selectView(1, true);
                } else {
                    sort = "1";
                    jiageSt.setText("价格");
                    selectView(1, true);
                }
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.xiaoliang_st:
                // Sales starts at 4 with sort_normal. A second click gives 7 with sort_select, and
                // a third goes back to 4.
                if ("4".equals(sort)) {
                    sort = "7";
                    xiaoliangSt.setText("销量");
                    selectView(2, true);
                } else if ("7".equals(sort)) {
                    sort = "4";
                    xiaoliangSt.setText("销量");
                    selectView(2, false);
                } else {
                    sort = "4";
                    xiaoliangSt.setText("销量");
                    selectView(2, false);
                }
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.yongjin_st:
                // Commission starts at 5 with sort_normal. A second click gives 8 with
                // sort_select, and a third goes back to 5.
                if ("5".equals(sort)) {
                    yongjinSt.setText("佣金比例");
                    sort = "8";
                    selectView(3, true);
                } else if ("8".equals(sort)) {
                    sort = "5";
                    yongjinSt.setText("佣金比例");
                    selectView(3, false);
                } else {
                    sort = "5";
                    yongjinSt.setText("佣金比例");
                    selectView(3, false);
                }
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.tuiguang_st:
                sort = "13";
                tuiguangSt.setText("推广量");
                selectView(4, false);
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.right_icon:
                // Posted to the view's queue, so the scroll starts after the current click
                // handling has finished.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
        }
    }

    private void selectView(int index, boolean isRight) {
        // i tracks each tab's position in textViews. Every tab turns col_999, and tabs other than
        // 0 and 4 get the neutral sort_null arrow.
        int i = 0;
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.col_999));
            if (i != 0 && i != 4) {
                Drawable sortNull = getResources().getDrawable(R.mipmap.sort_null);
                sortNull.setBounds(0, 0, sortNull.getMinimumWidth(), sortNull.getMinimumHeight());
                textView.setCompoundDrawables(null, null, sortNull, null);
            }
            i++;
        }
        // Only the arrow tabs get sort_select or sort_normal, depending on isRight. The chosen
        // tab's text then turns col_333.
        if (index != 0 && index != 4) {
            Drawable right = getResources().getDrawable(isRight ? R.mipmap.sort_select : R.mipmap.sort_normal);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            textViews[index].setCompoundDrawables(null, null, right, null);
        }
        textViews[index].setTextColor(getResources().getColor(R.color.col_333));
    }

}
