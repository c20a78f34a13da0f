/*
 * Shows product search results for one keyword from four sources, chosen by pType ("t", "j", "p",
 * "v"). Each source has its own list, adapter and request method that fills the list and notifies
 * the adapter. A search starts from the "content" extra, the search button or the keyboard action.
 * The refresh listener resets indexNum to 1 and dispatches on pType, and load-more increments
 * indexNum and asks for the next page. Sort headers change the shared sort field and trigger a
 * refresh, while source tabs reset sort, set pType, swap the RecyclerView adapter and reload. Each
 * request closes the loading dialog, stops the refresh indicators and calls addEmtiyView when it
 * finishes.
 */
package com.lanlerex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.JDAdapterListOther;
import com.lanlerex.app.adapter.PddRecyclerAdapter;
import com.lanlerex.app.adapter.ShopRecyclerAdapter;
import com.lanlerex.app.adapter.VipRecyclerAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.JDLBYListBean;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.SearchHistoryBean;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.MyRecyclerView;
import com.lanlerex.app.utils.StringUtils;
import com.lanlerex.app.utils.UIUtils;
import com.lanlerex.app.widget.AutoClearEditText;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the sort headers and source tabs registered in initData
 * all go through the single onClick switch below.
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_tb)
    TextView tv_tb;
    @BindView(R.id.tv_jd)
    TextView tv_jd;
    @BindView(R.id.tv_pdd)
    TextView tv_pdd;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_title)
    AutoClearEditText tvTitle;
    Unbinder unbinder;
    @BindView(R.id.tv_zero)
    TextView tv_zero;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    private ShopRecyclerAdapter shopRecyclerAdapter;
    private PddRecyclerAdapter pddRecyclerAdapter;
    private JDAdapterListOther jdRecyclerAdapter;
    private VipRecyclerAdapter vipRecyclerAdapter;
    private VipRecyclerAdapter snRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ACache aCache;

    /**
     * Cursor returned by the "t" first-page response and sent back on every later "t" page; both
     * getTabkList methods overwrite it on each successful response.
     */
    private String min_id = "";

    /**
     * Second cursor value stored and sent alongside min_id on later "t" pages, updated the same
     * way.
     */
    private String tb_p = "";

    /**
     * Page number for the current source. Each request method treats 1 as a fresh search and
     * clears its list on success; it is reset to 1 by refesh, onRefresh and selectTab.
     */
    private int indexNum = 1;
    private int status = 0;  //1代表刷新   0代表加载
    int tmall = -1;
    /**
     * The four sort headers in index order; selectView indexes into this array, so its order must
     * match the indexes passed from onClick (0 default, 1 price, 2 sales or discount, 3
     * commission).
     */
    private TextView[] textViews;
    /**
     * Shared sort code read by every request method: "0" default, "2"/"3" and "4"/"5" and "6"/"7"
     * are the pairs that getJdListRequst maps to order count, price and commission. Each other
     * source translates the same codes into its own parameters.
     */
    private String sort = "0";
    /**
     * Selects which request method refesh, onRefresh and onLoadMore call; only selectTab changes
     * it, and it starts as "t" so a search from the extras loads that source first.
     */
    private String pType = "t";
    /**
     * Formats to two decimals; used both to round the rate factor and to format the final
     * commission in getPddListRequst.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoGuesChildtBeans = new ArrayList<>();
    List<PDDBean> pddChildtBeans = new ArrayList<>();
    /**
     * In-memory search history, loaded from the cache in initListener and written back whole under
     * "HISTORICAL_RECORDS" whenever a new entry is added.
     */
    List<SearchHistoryBean> historyBeans = new ArrayList<>();
    List<GoodsRespBean> jdChildtBeans = new ArrayList<>();
    List<VIPBean> vipChildtBeans = new ArrayList<>();
    List<VIPBean> snChildtBeans = new ArrayList<>();

    /**
     * Only the "j" source uses this: onLoadMore asks for another page only while it is true, and
     * getJdListRequst sets it from the size of each response.
     */
    private boolean hasdata = true;

    List<SearchHistoryBean> searchHistoryBeans = null;

    /**
     * On any message this closes the loading dialog, redraws the "j" list and adds its empty view
     * when the list is empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeLoadingDialog();
            jdRecyclerAdapter.notifyDataSetChanged();
            addEmtiyView(jdRecyclerAdapter, jdChildtBeans);
        }
    };

    @Override
    protected void initUI() {
        // Binds the ButterKnife views that initData and initListener use; the Unbinder kept here
        // is released in onDestroy.
        setContentView(R.layout.activity_search_result);
        unbinder = ButterKnife.bind(this);
        aCache = ACache.get(getComeActivity());

    }

    @Override
    protected void initData() {
        tv_left.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.col_333));
        tv_three.setVisibility(View.GONE);
        // The sort headers and the source tabs are each kept in index order, so an index
        // identifies a header or tab without a switch.
        textViews = new TextView[]{tv_zero, tv_one, tv_two, tv_three};
        tabViews = new TextView[]{tv_tb, tv_jd, tv_pdd, tv_vip};
        Bundle bundle = getIntent().getExtras();
        tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_round_gray));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only the "t" adapter is attached at start, matching the default pType; the tab clicks in
        // onClick swap in the other adapters, each built here over its own list.
        shopRecyclerAdapter = new ShopRecyclerAdapter(R.layout.today_highlights_child_item, taobaoGuesChildtBeans);
        recyclerView.setAdapter(shopRecyclerAdapter);
        pddRecyclerAdapter = new PddRecyclerAdapter(getComeActivity(), R.layout.today_highlights_child_item, pddChildtBeans);
        jdRecyclerAdapter = new JDAdapterListOther(this, R.layout.today_highlights_child_item, jdChildtBeans);
        vipRecyclerAdapter = new VipRecyclerAdapter(getComeActivity(), R.layout.vip_item, vipChildtBeans);
        snRecyclerAdapter = new VipRecyclerAdapter(getComeActivity(), R.layout.vip_item, snChildtBeans);
        // Shows the back-to-top icon once the estimated scroll distance reaches half the screen,
        // e.g. a 1920-pixel screen shows it from 960 pixels on and hides it again below that.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int height = UIUtils.getScreenMeasuredHeight(SearchResultActivity.this);
                //判断如果当前屏幕移动的高度大于半屏的高度则显示返回顶部按钮
                if (getScollYDistance() >= height / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
                Log.d("TAG", "高度为:" + getScollYDistance());
            }
        });
        tv_zero.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_tb.setOnClickListener(this);
        tv_jd.setOnClickListener(this);
        tv_pdd.setOnClickListener(this);
        tv_vip.setOnClickListener(this);
        // Reads the optional extras; only content drives the initial search, and tmall and type
        // fall back to -1 and 0 when absent.
        if (bundle != null) {
            if (bundle.containsKey("content")) {
                content = bundle.getString("content");
            }
            if (bundle.containsKey("stMoney")) {
                stMoney = bundle.getString("stMoney");
            }
            if (bundle.containsKey("enMoney")) {
                enMoney = bundle.getString("enMoney");
            }
            if (bundle.containsKey("shareOne")) {
                shareOne = bundle.getString("shareOne");
            }
            if (bundle.containsKey("shareTwo")) {
                shareTwo = bundle.getString("shareTwo");
            }

            if (bundle.containsKey("tmall")) {
                tmall = bundle.getInt("tmall");
            }

            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
        }
        tvTitle.setText(content);
        // A null or empty keyword skips the first request, leaving an empty list until the user
        // searches.
        if (content != null && !"".equals(content)) {
            refesh(true);
        }


    }

    String content;
    String stMoney;
    String enMoney;
    String shareOne;
    String shareTwo;
    int type;

    /**
     * Starts page one of the current source with an optional loading dialog; status and indexNum
     * must be set before the dispatch because each request reads indexNum when it builds its
     * parameters and when it handles the response.
     */
    public void refesh(boolean isShowDialog) {
        status = 1;
        indexNum = 1;
        switch (pType) {
            case "t":
                getTabkListNew(isShowDialog);
                break;
            case "j":
                getJdListRequst(isShowDialog);
                break;
            case "p":
                taobaoGuesChildtBeans.clear();
                getPddListRequst(isShowDialog);
                break;
            case "v":
                getVipListRequst(isShowDialog);
                break;
        }
    }

    @Override
    protected void initListener() {
        // 初始化刷新/加载监听器
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // indexNum is incremented before the dispatch, so each request method sees the
                // page it should fetch.
                status = 0;
                indexNum++;
                switch (pType) {
                    case "t":
                        // A "t" list with fewer than 10 items is treated as complete: a toast is
                        // shown and the load-more indicator is closed after a 2000 ms delay
                        // instead of making a request.
                        if (taobaoGuesChildtBeans.size() >= 10) {
                            getTabkListNew(false);
                        } else {
                            showToast("没有更多数据了");
                            refreshlayout.finishLoadMore(2000);
                        }
                        break;
                    case "j":
                        if (hasdata) {
                            getJdListRequst(false);
                        } else {
                            showToast("没有更多数据了");
                            refreshlayout.finishLoadMore(1000);
                        }
                        break;
                    // The "p" and "v" sources always request the next page; an empty response
                    // leaves the list unchanged.
                    case "p":
                        getPddListRequst(false);
                        break;
                    case "v":
                        getVipListRequst(false);
                        break;
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reached by pulling down and by every autoRefresh call in this class. It reloads
                // page one with the current content and sort but without the dialog, because the
                // refresh header already shows progress.
                status = 1;
                indexNum = 1;

                switch (pType) {
                    case "t":
                        getTabkListNew(false);
                        break;
                    case "j":
                        getJdListRequst(false);
                        break;
                    case "p":
                        taobaoGuesChildtBeans.clear();
                        getPddListRequst(false);
                        break;
                    case "v":
                        getVipListRequst(false);
                        break;
                }
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button saves the keyword to history, copies it into content and
                // triggers autoRefresh, which runs onRefresh above; an empty field only shows a
                // toast.
                if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                    SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                    searchHistoryBean.setContent(StringUtils.doViewToString(tvTitle));
                    // Duplicates are skipped only as far as SearchHistoryBean's equals recognises
                    // them; the whole list is written to the cache so the history survives this
                    // activity.
                    if (!historyBeans.contains(searchHistoryBean)) {
                        historyBeans.add(searchHistoryBean);
                        aCache.put("HISTORICAL_RECORDS", (Serializable) historyBeans);
                    }
                    content = StringUtils.doViewToString(tvTitle);
                    refreshLayout.autoRefresh();
                } else {
                    showToast("你未输入搜索内容");
                }
            }
        });
        // Loads saved history so that new searches are appended to it rather than replacing it
        // when the list is saved.
        searchHistoryBeans = (List<SearchHistoryBean>) aCache.getAsObject("HISTORICAL_RECORDS");
        if (searchHistoryBeans != null && searchHistoryBeans.size() > 0) {
            historyBeans.addAll(searchHistoryBeans);
        }
        shopRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the list behind this adapter, so the list and the
                // adapter must stay in step; the detail screen receives only the item id.
                TaobaoGuestBean.TaobaoGuesChildtBean taobaoGuesChildtBean = taobaoGuesChildtBeans.get(position);
                if (taobaoGuesChildtBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", taobaoGuesChildtBean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, bundle);
                }
            }
        });
        pddRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PDDBean pddsBean = pddChildtBeans.get(position);
                if (pddsBean != null) {
                    Intent intent = new Intent(SearchResultActivity.this, PddDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean is nested in a Bundle that is itself put under the "goods" extra,
                    // so the detail screen must read the Bundle first and then the serializable.
                    bundle.putSerializable("goods", pddsBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }
        });
        jdRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRespBean jdGoodsBean = jdChildtBeans.get(position);
                if (jdGoodsBean != null) {
                    Intent intent = new Intent(SearchResultActivity.this, JdDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", jdGoodsBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }

            }
        });
        vipRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VIPBean vipBean = vipChildtBeans.get(position);
                if (vipBean != null) {
                    Intent intent = new Intent(SearchResultActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", vipBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }
        });
        // 监听EditText的完成事件
        tvTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Same flow as the search button, but the soft keyboard is hidden first; content
                // is taken from the trimmed field text.
                if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                    ((InputMethodManager) tvTitle.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getComeActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                    searchHistoryBean.setContent(StringUtils.doViewToString(tvTitle));
                    if (!historyBeans.contains(searchHistoryBean)) {
                        historyBeans.add(searchHistoryBean);
                        aCache.put("HISTORICAL_RECORDS", (Serializable) historyBeans);
                    }
                    content = tvTitle.getText().toString().trim();
                    refreshLayout.autoRefresh();
                } else {
                    showToast("你未输入搜索内容");
                }
                // Returning false lets the default handling of the editor action continue after
                // the search starts.
                return false;
            }
        });
        // 添加监听，确定监听的类型
        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps content in step with the field while typing, so a pull-to-refresh searches
                // the visible text; clearing the field leaves the last non-empty keyword in
                // content.
                if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                    content = tvTitle.getText().toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @OnClick(R.id.right_icon)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.right_icon:
                // Posting the scroll to the RecyclerView's queue lets it run after any pending
                // layout.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
        }
    }

    private TextView[] tabViews;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zero:
                // The default sort clears the arrows on the other headers and highlights the first
                // one.
                sort = "0";
                selectView(0, false);
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_one:
                // Toggles between ascending "4" and descending "5": the first press, or a press
                // after any other sort, gives "4" with the up arrow, and the next press gives "5".
                if ("4".equals(sort)) {
                    sort = "5";//降序
                    selectView(1, false);
                } else {
                    sort = "4";//升序
                    selectView(1, true);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_two:
                refreshLayout.autoRefresh();
                // Toggles between "2" and "3": the first press, or a press after another sort,
                // gives "2"; pressing again gives "3" with the up arrow.
                if ("2".equals(sort)) {
                    sort = "3"; //升序
                    selectView(2, true);
                } else {
                    sort = "2";//降序
                    selectView(2, false);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_three:
                if ("6".equals(sort)) {
                    sort = "7"; //升序
                    selectView(3, false);
                } else {
                    sort = "6";//降序
                    selectView(3, false);
                }
                break;
            case R.id.tv_tb:
                // selectTab must run before refesh because it sets the pType that refesh
                // dispatches on; it also resets sort to "0", and the adapter is swapped first so
                // the new source's list is shown while it loads.
                selectTab(0, "t");
                recyclerView.setAdapter(shopRecyclerAdapter);
                refesh(true);
                break;
            case R.id.tv_jd:
                selectTab(1, "j");
                recyclerView.setAdapter(jdRecyclerAdapter);
                refesh(true);
                break;
            case R.id.tv_pdd:
                selectTab(2, "p");
                recyclerView.setAdapter(pddRecyclerAdapter);
                refesh(true);
                break;
            case R.id.tv_vip:
                selectTab(3, "v");
                recyclerView.setAdapter(vipRecyclerAdapter);
                refesh(true);
                break;
            default:
                break;
        }

    }

    /**
     * Greys all headers and puts the neutral arrow on headers 1 to 3, then gives the chosen header
     * dark text and, unless it is header 0, the up arrow when isUp is true or the down arrow when
     * false, e.g. selectView(1, true) leaves only the price header dark with the up arrow.
     */
    private void selectView(int index, boolean isUp) {
        int count = 0;
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.col_999));
            if (count != 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.sort_null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            }
            count++;
        }
        if (index != 0) {
            Drawable drawable = getResources().getDrawable(isUp ? R.mipmap.sort_select : R.mipmap.sort_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViews[index].setCompoundDrawables(null, null, drawable, null);
        }
        textViews[index].setTextColor(getResources().getColor(R.color.col_333));
    }

    /**
     * Resets paging and sort for the new source; the index argument is not read in the shown code.
     */
    private void selectTab(int index, String type) {
        indexNum = 1;
        sort = "0";
        pType = type;
        // The "v" source sorts header 2 by discount (see getVipListRequst), so its label changes;
        // every other source uses it for sales.
        if ("v".equals(pType)) {
            tv_two.setText("折扣 ");
        } else {
            tv_two.setText("销量 ");
        }
    }

    /**
     * Inflates a fresh empty-state layout on each call where CheckUtils reports the list empty; it
     * is not removed here when data arrives later.
     */
    private void addEmtiyView(BaseQuickAdapter adapter, List list) {
        if (adapter != null && CheckUtils.isEmpty(list)) {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }

    private void getTabkListFirstPage(boolean flag) {
        RequestParams requestParams = new RequestParams();
        // The keyword is URL-encoded twice before it goes into the path; this request carries no
        // cursor, and its response supplies the min_id and tb_p used for later pages.
        HttpUtils.get("https://v2.api.haodanku.com/supersearch/apikey/YOUR_API_KEY/keyword/" + URLEncoder.encode(URLEncoder.encode(content)) + "/sort/" + sort, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                if (flag)
                    showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                addEmtiyView(shopRecyclerAdapter, taobaoGuesChildtBeans);
                // Advances indexNum after page one, success or failure, so the next "t" request
                // goes through getTabkListNew with the stored cursor.
                indexNum++;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);//数据的外层
                    // Only code "1" is handled; any other code leaves the list and cursors
                    // unchanged, and onFinish still closes the indicators.
                    if ("1".equals(jsonObject.getString("code"))) {
                        min_id = jsonObject.getString("min_id");
                        tb_p = jsonObject.getString("tb_p");
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The loopj handler runs onSuccess before onFinish, so indexNum is still 1
                        // here and the old results are cleared before the new ones are added.
                        if (indexNum == 1) {
                            taobaoGuesChildtBeans.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TaobaoGuestBean.TaobaoGuesChildtBean taobaoGuesChildtBean = new TaobaoGuestBean.TaobaoGuesChildtBean();
                            try {
                                // A JSONException in one item skips only that item; the rest of
                                // the page is still added.
                                JSONObject dataDetail = jsonArray.getJSONObject(i);

                                taobaoGuesChildtBean.setCommission_rate((int) (Double.valueOf(dataDetail.getString("tkrates").replace(".00", "")) * 100) + "");
                                taobaoGuesChildtBean.setNum_iid(dataDetail.getString("itemid"));
                                taobaoGuesChildtBean.setNick(dataDetail.getString("shopname"));
                                // The same picture URL with a size suffix is stored in both
                                // picture fields.
                                taobaoGuesChildtBean.setPict_url(dataDetail.getString("itempic") + "_310x310.jpg");
                                taobaoGuesChildtBean.setPic_url(dataDetail.getString("itempic") + "_310x310.jpg");
                                taobaoGuesChildtBean.setTitle(dataDetail.getString("itemtitle"));
                                taobaoGuesChildtBean.setVolume(dataDetail.getString("itemsale"));
                                taobaoGuesChildtBean.setZk_final_price(dataDetail.getString("itemprice"));
                                taobaoGuesChildtBean.setCoupon_amount(dataDetail.getString("couponmoney"));
                                taobaoGuesChildtBean.setShop_name(dataDetail.getString("shopname"));
                                taobaoGuesChildtBean.setUser_type(dataDetail.getString("shoptype"));
                                taobaoGuesChildtBeans.add(taobaoGuesChildtBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        shopRecyclerAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void getTabkListNew(boolean flag) {
        // Page one always goes through getTabkListFirstPage, which stores the min_id and tb_p cursor
        // this request needs. That method's onFinish also increments indexNum, so indexNum is
        // already 2 before onLoadMore adds one more.
        if (indexNum == 1) {
            getTabkListFirstPage(flag);
            return;
        }
        Log.d("sdfwfr23rew","dsfasdf");
        RequestParams requestParams = new RequestParams();
        // indexNum starts at 1 and only grows or is reset to 1, so past the early return both
        // conditions pick the stored min_id and tb_p; the path also fixes back at 50 and carries
        // the current sort.
        HttpUtils.get("https://v2.api.haodanku.com/supersearch/apikey/YOUR_API_KEY/keyword/" + URLEncoder.encode(URLEncoder.encode(content)) + "/back/50/min_id/" + (indexNum > 1 ? min_id : indexNum) + "/tb_p/" + (indexNum > 1 ? tb_p : indexNum) + "/sort/" + sort, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                if (flag)
                    showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                addEmtiyView(shopRecyclerAdapter, taobaoGuesChildtBeans);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                Log.d("0000ccc0000c", "getTabkListNew: "+responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);//数据的外层
                    // Each successful page replaces the cursor with the response's values, so
                    // pages must be fetched in order: the next request continues from the last
                    // response.
                    if ("1".equals(jsonObject.getString("code"))) {
                        min_id = jsonObject.getString("min_id");
                        tb_p = jsonObject.getString("tb_p");
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (indexNum == 1) {
                            taobaoGuesChildtBeans.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TaobaoGuestBean.TaobaoGuesChildtBean taobaoGuesChildtBean = new TaobaoGuestBean.TaobaoGuesChildtBean();
                            try {
                                JSONObject dataDetail = jsonArray.getJSONObject(i);

                                // Same conversion as in getTabkListFirstPage: "12.50" becomes "1250".
                                // This path does not set user_type.
                                taobaoGuesChildtBean.setCommission_rate((int) (Double.valueOf(dataDetail.getString("tkrates").replace(".00", "")) * 100) + "");
                                taobaoGuesChildtBean.setNum_iid(dataDetail.getString("itemid"));
                                taobaoGuesChildtBean.setNick(dataDetail.getString("shopname"));
                                taobaoGuesChildtBean.setPict_url(dataDetail.getString("itempic") + "_310x310.jpg");
                                taobaoGuesChildtBean.setPic_url(dataDetail.getString("itempic") + "_310x310.jpg");
                                taobaoGuesChildtBean.setTitle(dataDetail.getString("itemtitle"));
                                taobaoGuesChildtBean.setVolume(dataDetail.getString("itemsale"));
                                taobaoGuesChildtBean.setZk_final_price(dataDetail.getString("itemprice"));
                                taobaoGuesChildtBean.setCoupon_amount(dataDetail.getString("couponmoney"));
                                taobaoGuesChildtBean.setShop_name(dataDetail.getString("shopname"));
                                taobaoGuesChildtBeans.add(taobaoGuesChildtBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        shopRecyclerAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void getPddListRequst(boolean flag) {
        RequestParams requestParams = new RequestParams();
        // Translates the shared sort code into this source's sort_type: "0"→"0", "2"→"6", "3"→"5",
        // "4"→"3", "5"→"4", "6"→"13", "7"→"14". Any other code, such as "1", sends an empty
        // sort_type.
        String sort_type = "";
        if ("0".equals(sort)) {
            sort_type = "0";
        }
        if ("2".equals(sort)) {
            sort_type = "6";
        }
        if ("3".equals(sort)) {
            sort_type = "5";
        }

        if ("4".equals(sort)) {
            sort_type = "3";
        }

        if ("5".equals(sort)) {
            sort_type = "4";
        }
        if ("6".equals(sort)) {
            sort_type = "13";
        }
        if ("7".equals(sort)) {
            sort_type = "14";
        }
        // Pages of 10 keyed by indexNum; the stored login token is sent, or an empty string if
        // none is saved.
        requestParams.put("page", indexNum + "");
        requestParams.put("sort_type", sort_type);
        requestParams.put("page_size", "10");
        requestParams.put("keyword", content);
        requestParams.put("token", SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "token", ""));
        HttpUtils.post1("https://api.shop-server.example//app.php?c=Pdd&a=getGoodsList", requestParams, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                if (flag)
                    showLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                if (refreshLayout != null) {
                    // Stops only the indicator that matches the request: page one ends the
                    // refresh, later pages end the load-more.
                    if (indexNum == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                addEmtiyView(pddRecyclerAdapter, pddChildtBeans);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject dataJSONObject = new JSONObject(responseString);
                    // This endpoint reports success with code "0"; any other code returns before
                    // the list is touched.
                    if (!"0".equals(dataJSONObject.getString("code"))) {
                        return;
                    }
                    if (indexNum == 1) {
                        pddChildtBeans.clear();
                    }
                    JSONArray jsonArray = dataJSONObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject pddObject = jsonArray.getJSONObject(i);
                        // Worked example: min_group_price 1000 and coupon_discount 200 give
                        // coupon_price 800. promotion_rate 150 / 1000 is formatted to "0.15", so
                        // commission is 800 × 0.15 = 120.
                        Double coupon_price = Double.valueOf(pddObject.getString("min_group_price")) - Double.valueOf(pddObject.getString("coupon_discount"));
                        Double commission = coupon_price * Double.valueOf(df.format(Double.valueOf(pddObject.getString("promotion_rate")) / 1000));
                        // The commission from the worked example is scaled by the stored "rate"
                        // percentage, e.g. 120 × 50 / 100 gives "60.00". With no saved rate the
                        // default 0 gives "0.00". The value is added to the JSON so that Gson sets
                        // it on the PDDBean.
                        pddObject.put("commission", df.format(commission * SPUtils.getIntData(SearchResultActivity.this, "rate", 0) / 100));
                        pddChildtBeans.add(gson.fromJson(pddObject.toString(), PDDBean.class));
                    }
                    pddRecyclerAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    Gson gson = new Gson();

    /**
     * Bubble sort in place by price after coupon (zk_final_price minus coupon_amount), descending
     * or ascending; e.g. items at 30−5=25 and 20−0=20 end up ordered 25, 20 when descending. Lists
     * with fewer than two items are left as they are.
     */
    private void sortPrice(List<TaobaoGuestBean.TaobaoGuesChildtBean> datas, boolean isDescending) {
        int count = datas.size();

        if (isDescending) {
            for (int i = 0; i < count - 1; i++) {
                for (int j = 0; j < count - 1; j++) {
                    TaobaoGuestBean.TaobaoGuesChildtBean bean = datas.get(j);
                    TaobaoGuestBean.TaobaoGuesChildtBean nextBean = datas.get(j + 1);
                    // Both prices are recomputed on each comparison because the swaps reorder the
                    // list during a pass.
                    Double couponPrice = StringUtils.doStringToDouble(bean.getZk_final_price()) - StringUtils.doStringToDouble(bean.getCoupon_amount());
                    Double nextCouponPrice = StringUtils.doStringToDouble(nextBean.getZk_final_price()) - StringUtils.doStringToDouble(nextBean.getCoupon_amount());
                    if (couponPrice < nextCouponPrice) {
                        datas.set(j, nextBean);
                        datas.set(j + 1, bean);
                    }
                }
            }
        } else {
            for (int i = 0; i < count - 1; i++) {
                for (int j = 0; j < count - 1; j++) {
                    TaobaoGuestBean.TaobaoGuesChildtBean bean = datas.get(j);
                    TaobaoGuestBean.TaobaoGuesChildtBean nextBean = datas.get(j + 1);
                    Double couponPrice = StringUtils.doStringToDouble(bean.getZk_final_price()) - StringUtils.doStringToDouble(bean.getCoupon_amount());
                    Double nextCouponPrice = StringUtils.doStringToDouble(nextBean.getZk_final_price()) - StringUtils.doStringToDouble(nextBean.getCoupon_amount());
                    if (couponPrice > nextCouponPrice) {
                        datas.set(j, nextBean);
                        datas.set(j + 1, bean);
                    }
                }
            }
        }
    }

    Boolean isPricaeDes = true;

    private void getJdListRequst(boolean flag) {
        // Sort "0" and any unmapped code leave sortName and order null, so no sort field is set on
        // the request.
        String sortName = null, order = null;

        if ("2".equals(sort)) {
            sortName = "inOrderCount30Days";
            order = "desc";
        }
        if ("3".equals(sort)) {
            sortName = "inOrderCount30Days";
            order = "asc";
        }

        if ("4".equals(sort)) {
            sortName = "price";
            order = "asc";
        }

        if ("5".equals(sort)) {
            sortName = "price";
            order = "desc";
        }

        if ("6".equals(sort)) {
            sortName = "commission";
            order = "desc";
        }
        if ("7".equals(sort)) {
            sortName = "commission";
            order = "asc";
        }

        RequestParams requestParams = new RequestParams();
        // Pages of 6 keyed by indexNum.
        requestParams.put("pageIndex", indexNum);
        requestParams.put("pageSize", 6);
        requestParams.put("sort", order);
        requestParams.put("sortName", sortName);
        requestParams.put("keyword", content);
        // The TypeToken tells the shared handler to parse the body as Response<JDLBYListBean>
        // before onSuccess receives it.
        HttpUtils.post("https://api.shop-server.example/app.php/jd/getJdUnionItems", requestParams, new onOKJsonHttpResponseHandler<JDLBYListBean>(new TypeToken<Response<JDLBYListBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (flag)
                    showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                addEmtiyView(jdRecyclerAdapter, jdChildtBeans);

            }


            @Override
            public void onSuccess(int statusCode, Response<JDLBYListBean> response) {
                // A response that does not report success leaves the list and hasdata unchanged.
                if (response.isSuccess()) {
                    Log.d("<-------", "请求响应:------->" + response.getData().totalCount);

                    if (indexNum == 1) {
                        jdChildtBeans.clear();
                        hasdata = true;
                    }

                    // A null list sets hasdata false and returns after notifying the adapter of
                    // the cleared page one. An empty list also sets hasdata false; page one sets
                    // it back to true. hasdata is what onLoadMore checks before asking JD for
                    // another page.
                    if (response.getData().list == null) {
                        hasdata = false;
                        jdRecyclerAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (response.getData().list.size() <= 0) {
                        hasdata = false;
                    }

                    jdChildtBeans.addAll(response.getData().list);
                    jdRecyclerAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {


            }


        });
    }

    private void getVipListRequst(boolean flag) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("keyword", content);
        // channel_type is fixed at 3 and pages hold 10 items.
        requestParams.put("channel_type", 3);
        requestParams.put("page_size", 10);
        // Sort "0" sends empty field_name and order; "2"/"3" sort by DISCOUNT and "4"/"5" by PRICE
        // with order 0 or 1. Any other code sends neither field.
        if ("0".equals(sort)) {
            requestParams.put("field_name", "");
            requestParams.put("order", "");
        }
        if ("2".equals(sort)) {
            requestParams.put("field_name", "DISCOUNT");
            requestParams.put("order", 0);
        }
        if ("3".equals(sort)) {
            requestParams.put("field_name", "DISCOUNT");
            requestParams.put("order", 1);
        }

        if ("4".equals(sort)) {
            requestParams.put("field_name", "PRICE");
            requestParams.put("order", 0);
        }

        if ("5".equals(sort)) {
            requestParams.put("field_name", "PRICE");
            requestParams.put("order", 1);
        }
        requestParams.put("page", indexNum);
        HttpUtils.post("https://api.shop-server.example//app.php?c=Vip&a=getKeywordGoods", requestParams, new onOKJsonHttpResponseHandler<VIPBean>(new TypeToken<Response<VIPBean>>() {
        }) {


            @Override
            public void onStart() {
                super.onStart();
                if (flag)
                    showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                addEmtiyView(vipRecyclerAdapter, vipChildtBeans);
                closeLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<VIPBean> response) {
                // A successful page one replaces the list; later pages append, so the adapter
                // shows all pages loaded so far.
                if (response.isSuccess()) {
                    if (indexNum == 1)
                        vipChildtBeans.clear();
                    List<VIPBean> vipBeans = response.getData().getList();
                    vipChildtBeans.addAll(vipBeans);
                    vipRecyclerAdapter.notifyDataSetChanged();

                } else {
                    // On a non-success response an empty list is appended, so the list is
                    // unchanged and the adapter is only redrawn.
                    List<VIPBean> vipBeans = new ArrayList<>();
                    vipChildtBeans.addAll(vipBeans);
                    vipRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }


    /**
     * 计算RecyclerView纵向滑动的距离。
     *
     * @return 返回滑动的距离，方便进行判断。
     */
    public int getScollYDistance() {
        // Estimates the scroll offset from the first visible row alone, taking every row above it
        // to be the same height as that row.
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        // No row laid out (an empty list): nothing is scrolled.
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        // E.g. position 3, row height 200 and a top 50 pixels above the list edge (top −50) give 3
        // × 200 + 50 = 650 pixels.
        return position * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initUI.
        unbinder.unbind();

    }
}
