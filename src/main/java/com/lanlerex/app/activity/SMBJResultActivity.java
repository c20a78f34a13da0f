/*
 * Shows the product found for a scanned code, then searches four shopping channels for items
 * matching its brand. initData reads the intent extras and posts the scan code to a lookup
 * endpoint. On success, the header is filled and the trademark becomes the search keyword in
 * content, which starts the first search through refesh. Tabs change pType and the adapter, and
 * sort headers change the shared sort code. Pull-to-refresh and load-more both go through
 * indexNum. Each channel has its own request method, backing list and adapter, and clears its list
 * only when a page-1 response arrives.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.lanlerex.app.bean.SMBJTitlebean;
import com.lanlerex.app.bean.SearchHistoryBean;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.GlideUtil;
import com.lanlerex.app.utils.MyRecyclerView;
import com.lanlerex.app.utils.StringUtils;
import com.lanlerex.app.utils.UIUtils;

import cz.msebera.android.httpclient.Header;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMBJResultActivity extends BaseActivity  implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.diy_empty)
    View diy_empty;
    @BindView(R.id.loading_view)
    View loading_img;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.tv_tb)
    TextView tv_tb;
    @BindView(R.id.tv_jd)
    TextView tv_jd;
    @BindView(R.id.tv_pdd)
    TextView tv_pdd;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_zero)
    TextView tv_zero;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;

    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;

    /**
     * Paging cursor returned by each successful "t" response and sent with the following "t" page
     * request.
     */
    private String min_id = "";
    /**
     * Second paging cursor for "t", saved and sent the same way as min_id.
     */
    private String tb_p = "";
    /**
     * Page number shared by all channels. It is set to 1 by refresh and by a tab switch, raised by
     * load-more before the request is built, and raised once more by the "t" first-page request
     * when it finishes.
     */
    private int indexNum = 1;
    /**
     * Set to 1 on a refresh and to 0 on a load-more.
     */
    private int status = 0;
    /**
     * Stays -1 unless the intent carries a "tmall" extra.
     */
    int tmall = -1;
    /**
     * Sort code shared by every channel. "0" is the default, "2"/"3" come from the second header,
     * "4"/"5" from the price header and "6"/"7" from the last header. Each request method maps
     * this code into its own parameters.
     */
    private String sort = "0";
    /**
     * Picks which request refesh, onRefresh and onLoadMore call, and so which list and adapter are
     * in use.
     */
    private String pType = "t";//t;p;j;v
    private LinearLayoutManager linearLayoutManager;

    /**
     * Rounds the per-item commission in "p" results to two decimals.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Each of these lists is handed to one adapter, so click handlers index the same list the
     * adapter draws from.
     */
    List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoGuesChildtBeans = new ArrayList<>();
    List<PDDBean> pddChildtBeans = new ArrayList<>();
    List<SearchHistoryBean> historyBeans = new ArrayList<>();
    List<GoodsRespBean> jdChildtBeans = new ArrayList<>();
    List<VIPBean> vipChildtBeans = new ArrayList<>();
    List<VIPBean> snChildtBeans = new ArrayList<>();

    /**
     * Read by load-more on the "j" channel to decide whether another page is requested.
     */
    private boolean hasdata = true;
    /**
     * Sort headers in the order selectView indexes them, 0 to 3.
     */
    private TextView[] textViews;
    /**
     * Channel tabs in the same order as the positions passed to selectTab: 0 "t", 1 "j", 2 "p", 3
     * "v".
     */
    private TextView[] tabViews;

    private ShopRecyclerAdapter shopRecyclerAdapter;
    private JDAdapterListOther jdRecyclerAdapter;
    private PddRecyclerAdapter pddRecyclerAdapter;
    private VipRecyclerAdapter vipRecyclerAdapter;
    private VipRecyclerAdapter snRecyclerAdapter;

    /**
     * Filled from the cache under "HISTORICAL_RECORDS" in initListener.
     */
    List<SearchHistoryBean> searchHistoryBeans = null;

    /**
     * On any message, hides the loading view if it is showing and redraws the "j" list.
     * jdRecyclerAdapter is created in initData, so a message must not arrive before that.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (loading_img.getVisibility()==View.VISIBLE){
                loading_img.setVisibility(View.GONE);
            }

            jdRecyclerAdapter.notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };

    /**
     * Converts each "p" result item, after its commission is added, into a PDDBean.
     */
    Gson gson = new Gson();
    private ACache aCache;

    /**
     * Scan code from the "SMBJ_CODE" extra, posted to the lookup endpoint by getScannedGoods.
     */
    private String code;
    Boolean isPricaeDes = true;
    Unbinder unbinder;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title_child)
    TextView title_child;
    @BindView(R.id.title_sort_one)
    TextView title_sort_one;
    @BindView(R.id.title_sort_two)
    TextView title_sort_two;
    @BindView(R.id.title_sort_three)
    TextView title_sort_three;
    /**
     * Search keyword for every channel. It may come from the "content" extra, but a successful
     * lookup replaces it with the product's trademark.
     */
    String content;
    String shareOne;
    String shareTwo;
    String enMoney;
    String stMoney;
    int type;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife binds, because binding looks up each annotated
        // view in the inflated layout.
        setContentView(R.layout.activity_smbj_result);
        unbinder = ButterKnife.bind(this);
        aCache = ACache.get(getComeActivity());
    }

    @Override
    protected void initData() {
        tv_left.setVisibility(View.VISIBLE);
        // The fourth sort header starts hidden.
        tv_three.setVisibility(View.GONE);

        // The header order fixes the indices that onClick passes to selectView.
        textViews = new TextView[]{tv_zero, tv_one, tv_two, tv_three};
        tabViews = new TextView[]{tv_tb, tv_jd, tv_pdd, tv_vip};
        Bundle bundle = getIntent().getExtras();

        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setEmptyView(diy_empty);
        // The first adapter shown is the "t" one, matching the initial pType.
        shopRecyclerAdapter = new ShopRecyclerAdapter(R.layout.today_highlights_child_item, taobaoGuesChildtBeans);
        recyclerView.setAdapter(shopRecyclerAdapter);
        // All adapters are built up front so a tab click can swap them in; each shares its list
        // with the matching field.
        pddRecyclerAdapter = new PddRecyclerAdapter(getComeActivity(), R.layout.today_highlights_child_item, pddChildtBeans);
        jdRecyclerAdapter = new JDAdapterListOther(this,R.layout.today_highlights_child_item, jdChildtBeans);
        vipRecyclerAdapter = new VipRecyclerAdapter(getComeActivity(), R.layout.vip_item, vipChildtBeans);
        snRecyclerAdapter = new VipRecyclerAdapter(getComeActivity(), R.layout.vip_item, snChildtBeans);

        // Shows the back-to-top icon once the estimated scroll reaches half the screen height. For
        // example, a 1920-pixel screen gives a threshold of 960.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int screenHeight = UIUtils.getScreenMeasuredHeight(SMBJResultActivity.this);
                if (getScollYDistance() >= screenHeight / 2) {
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
        // The empty view starts hidden; the tab handlers hide it again before each new search.
        diy_empty.setVisibility(View.GONE);

        // Each extra is read only when its key is present, so missing ones keep their defaults:
        // null strings, tmall -1 and type 0.
        if (bundle != null) {
            if (bundle.containsKey("SMBJ_CODE")) {
                code = bundle.getString("SMBJ_CODE");
            }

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

        tvTitle.setText("扫码比价");

        // No list request is made here; the first search starts from the lookup's success callback
        // once a non-empty trademark is known.
        getScannedGoods();
    }

    /**
     * Restarts the current channel at page 1. Only "j" is asked to show the loading dialog. A
     * pType outside the four codes sends nothing.
     */
    public void refesh() {

      status= 1;
        indexNum = 1;
        switch (pType) {
            case "t":
                getTabkListNew();
                break;

            case "j":
                getJdListRequst(true);
                break;

            case "p":
                taobaoGuesChildtBeans.clear();
                getPddListRequst();
                break;

            case "v":
                getVipListRequst();
                break;
        }
    }

    @Override
    protected void initListener() {

        // The single listener serves both gestures; the request methods read indexNum and sort
        // when they build their parameters.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                status=0;
                // The page is raised before dispatch, so the request asks for the next page.
                indexNum++;
                switch (pType) {
                    case "t":
                        // "t" continues only while the list holds at least 10 items. With 8 items,
                        // for example, a no-more toast shows and the footer closes after a 2000 ms
                        // delay.
                        if (taobaoGuesChildtBeans.size() >= 10) {
                            getTabkListNew();
                        } else {

                            showToast("没有更多数据了");
                            refreshLayout.finishLoadMore(2000);
                        }
                        break;

                    case "j":
                        // hasdata is set false when a "j" response has a null or empty list,
                        // and set back to true by the next first-page response.
                        if (hasdata) {
                            getJdListRequst(false);
                        } else {

                            showToast("没有更多数据了");
                            refreshLayout.finishLoadMore(1000);
                        }
                        break;

                    // "p" and "v" always request another page; their result size is not checked
                    // here.
                    case "p":
                        getPddListRequst();
                        break;

                    case "v":
                        getVipListRequst();
                        break;

                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                status=1;
                // A refresh always asks for page 1, so the next response replaces the list rather
                // than appending to it.
                indexNum=1;
                switch (pType) {
                    case "t":
                        getTabkListNew();
                        break;
                    case "j":
                        getJdListRequst(false);
                        break;
                    case "p":
                        taobaoGuesChildtBeans.clear();
                        getPddListRequst();
                        break;
                    case "v":
                        getVipListRequst();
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

        // The cast is unchecked. A null or empty cache leaves historyBeans unchanged.
        searchHistoryBeans = (List<SearchHistoryBean>) aCache.getAsObject("HISTORICAL_RECORDS");//获取历史记录
        if (searchHistoryBeans != null && searchHistoryBeans.size() > 0) {
            historyBeans.addAll(searchHistoryBeans);
        }

        //淘宝点击
        shopRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the same list the adapter draws, so the item clicked is the
                // bean read here.
                TaobaoGuestBean.TaobaoGuesChildtBean dataBean = taobaoGuesChildtBeans.get(position);
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", dataBean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, bundle);
                }

            }
        });


        //拼多多点击

        pddRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The bean is wrapped in a Bundle under "goods", and that Bundle is itself put as
                // the "goods" extra, so the detail screen must read a Bundle first and the bean
                // from it.
                PDDBean dataBean = pddChildtBeans.get(position);
                if (dataBean != null) {
                    Intent intent = new Intent(SMBJResultActivity.this, PddDetailsActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("goods", dataBean);
                    intent.putExtra("goods", mBundle);
                    startActivity(intent);
                }
            }
        });
        //京东点击

        jdRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Same two-level "goods" Bundle as the "p" click handler.
                GoodsRespBean dataBean = jdChildtBeans.get(position);
                if (dataBean != null) {
                    Intent intent = new Intent(SMBJResultActivity.this, JdDetailsActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("goods", dataBean);
                    intent.putExtra("goods", mBundle);
                    startActivity(intent);
                }
            }
        });

        vipRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Same two-level "goods" Bundle as the other channels.
                VIPBean dataBean = vipChildtBeans.get(position);
                if (dataBean != null) {
                    Intent intent = new Intent(SMBJResultActivity.this, VipDetailsActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("goods", dataBean);
                    intent.putExtra("goods", mBundle);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // Posting queues the scroll on the view's UI thread, so it runs after work already
                // queued there, such as a pending layout.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tb:
                // selectTab resets the page and sort before the adapter is swapped, so the refesh
                // that follows asks the new channel for page 1 with default order.
                selectTab(0, "t");
                recyclerView.setAdapter(shopRecyclerAdapter);
                diy_empty.setVisibility(View.GONE);
                loading_img.setVisibility(View.VISIBLE);
                refesh();
                break;

            case R.id.tv_jd:
                selectTab(1, "j");
                recyclerView.setAdapter(jdRecyclerAdapter);
                diy_empty.setVisibility(View.GONE);
                loading_img.setVisibility(View.VISIBLE);
                refesh();
                break;

            case R.id.tv_pdd:
                selectTab(2, "p");
                recyclerView.setAdapter(pddRecyclerAdapter);
                diy_empty.setVisibility(View.GONE);
                loading_img.setVisibility(View.VISIBLE);
                refesh();
                break;

            case R.id.tv_vip:
                selectTab(3, "v");
                recyclerView.setAdapter(vipRecyclerAdapter);
                diy_empty.setVisibility(View.GONE);
                loading_img.setVisibility(View.VISIBLE);
                refesh();
                break;

            case R.id.tv_zero:
                // autoRefresh makes the layout run onRefresh, which requests page 1 with the new
                // sort code.
                sort = "0";
                selectView(0, false);
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_one:
                // Each tap toggles between "4" and "5"; the first tap gives "4" with the up icon.
                // Through the channel mappings, "4" is an ascending price sort for "j", while "5"
                // is descending.
                if ("4".equals(sort)) {
                    sort = "5";
                    selectView(1, false);
                } else {
                    sort = "4";
                    selectView(1, true);
                }

                refreshLayout.autoRefresh();
                break;

            case R.id.tv_two:

                refreshLayout.autoRefresh();
                // Toggles between "2" and "3"; "3" gets the up icon. For "j" these map to
                // descending and ascending on inOrderCount30Days, and for "v" to DISCOUNT with
                // order 0 and 1.
                if ("2".equals(sort)) {
                    sort = "3";
                    selectView(2, true);
                } else {
                    sort = "2";
                    selectView(2, false);
                }

                refreshLayout.autoRefresh();

                break;

            case R.id.tv_three:
                // Toggles between "6" and "7" with the same icon either way. No request starts
                // here, so the new code applies on the next refresh or load-more.
                if ("6".equals(sort)) {
                    sort = "7";
                    selectView(3, false);
                } else {
                    sort = "6";
                    selectView(3, false);
                }
                break;
        }
    }

    /**
     * All headers are first set to grey, and every header except index 0 gets the neutral sort
     * icon. Then only the chosen one is highlighted.
     */
    private void selectView(int position, boolean isUp) {

        int i = 0;
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.col_999));
            if (i != 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.sort_null);
                // setCompoundDrawables draws a drawable only when its bounds are set, hence the
                // bounds from the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            }
            i++;
        }

        // Header 0 never carries an arrow, so only the other headers get sort_select (ascending)
        // or sort_normal.
        if (position != 0) {

            Drawable drawable = getResources().getDrawable(isUp ? R.mipmap.sort_select : R.mipmap.sort_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViews[position].setCompoundDrawables(null, null, drawable, null);
        }

        textViews[position].setTextColor(getResources().getColor(R.color.col_333));

    }

    /**
     * The label of the second header depends on the channel, because for "v" its codes 2 and 3
     * sort by DISCOUNT while the other channels use them for a count-based sort.
     */
    private void selectTab(int position, String pType) {
        indexNum = 1;
        sort = "0";
        this.pType = pType;
        if ("v".equals(pType)){
            tv_two.setText("折扣 ");
        }else {
            tv_two.setText("销量 ");
        }
    }



    /**
     * Runs once from initData. Only a success with ret_code "0" fills the header and can start a
     * search; any other result only shows a toast.
     */
    private void getScannedGoods() {

        RequestParams urlParams = new RequestParams();
        urlParams.put("code", code);

        HttpUtils.post("https://api.shop-backend.example/app.php?c=ScanCode&a=getScanCodeLists",urlParams,new onOKJsonHttpResponseHandler<SMBJTitlebean>(new TypeToken<Response<SMBJTitlebean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<SMBJTitlebean> response) {
                // After onDestroy unbinds, ButterKnife has nulled the views, so a response that
                // arrives late returns here without touching them.
                if (title_child == null) {
                    return;
                }

                if (response.isSuccess()) {
                    SMBJTitlebean data = response.getData();
                    if (data != null && data.ret_code.equals("0")) {

                        // Only the first image of the product is shown, with the launcher icon as
                        // the placeholder.
                        if (!CheckUtils.isEmpty(data.imgList)) {

                            GlideUtil.setGlideImage(SMBJResultActivity.this, data.imgList.get(0), image, R.drawable.ic_launcher);
                        }


                        // The string concatenation means a null name shows as the text "null".
                        title_child.setText(""+data.goodsName);
                        title_sort_one.setText("品牌："+data.trademark);
                        title_sort_two.setText("规格："+data.spec);
                        title_sort_three.setText("生产企业："+data.manuAddress);
                        // The trademark replaces any keyword from the extras. A null or empty
                        // trademark starts no search at all.
                        content = data.trademark;
                        if (content!=null&&!"".equals(content)){
                            // Searches the current pType, which is still "t" unless a tab was
                            // tapped before the lookup returned.
                            refesh();
                        }

                    }else if (data!=null){
                        showToast(data.remark);
                    }

                }  else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the raw response body returned with the failed request.
                showToast(responseString);
            }
        });

    }

    /**
     * 获取 淘宝,天猫列表
     */
    private void getTabkListFirstPage() {
        // Used only for page 1 of "t"; the request carries the keyword and sort but no cursor.
        RequestParams params = new RequestParams();

        // The keyword is URL-encoded twice. For example, a space becomes "+" and then "%2B", and
        // "%" becomes "%25" on the second pass.
        String url = "https://v2.api.haodanku.com/supersearch/apikey/YOUR_API_KEY/keyword/" + URLEncoder.encode(URLEncoder.encode(content)) + "/sort/" + sort;
        HttpUtils.get(url, params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loading_img != null && loading_img.getVisibility() == View.VISIBLE) {
                    loading_img.setVisibility(View.GONE);
                }
                // Raised once more after page 1, so indexNum is 2 afterwards. The next load-more
                // raises it to 3 and takes the cursor branch of getTabkListNew.
                indexNum++;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // A "code" of "1" marks success. Both cursors are saved so getTabkListNew can
                    // ask for the following page.
                    if ("1".equals(jsonObject.getString("code"))) {
                        min_id = jsonObject.getString("min_id");
                        tb_p = jsonObject.getString("tb_p");
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (indexNum == 1) {
                            taobaoGuesChildtBeans.clear();
                        }
                        for (int j = 0; j < jsonArray.length(); j++) {

                            TaobaoGuestBean.TaobaoGuesChildtBean dataBean = new TaobaoGuestBean.TaobaoGuesChildtBean();
                            try {
                                JSONObject object = jsonArray.getJSONObject(j);
                                // The rate string loses ".00", is scaled by 100 and cut to an int.
                                // For example, "20.00" becomes 20, which gives "2000", and "12.50"
                                // gives "1250".
                                dataBean.setCommission_rate("" + (int) (Double.valueOf(object.getString("tkrates").replace(".00", "")) * 100));
                                dataBean.setNum_iid(object.getString("itemid"));
                                dataBean.setNick(object.getString("shopname"));
                                // A fixed size suffix is appended to the item picture URL for both
                                // image fields.
                                dataBean.setPict_url(object.getString("itempic") + "_310x310.jpg");
                                dataBean.setPic_url(object.getString("itempic") + "_310x310.jpg");
                                dataBean.setTitle(object.getString("itemtitle"));
                                dataBean.setVolume(object.getString("itemsale"));
                                dataBean.setZk_final_price(object.getString("itemprice"));
                                dataBean.setCoupon_amount(object.getString("couponmoney"));
                                dataBean.setShop_name(object.getString("shopname"));
                                dataBean.setUser_type(object.getString("shoptype"));
                                // The add comes last, so an item whose JSON lacks a field throws
                                // before it is added and is skipped, while the loop goes on with
                                // the next item.
                                taobaoGuesChildtBeans.add(dataBean);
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the exception message from the failed request.
                showToast(throwable.getMessage());
            }
        });

    }

    /**
     * 获取 淘宝,天猫列表
     */
    private void getTabkListNew() {

        // Only the first page goes through getTabkListFirstPage, which sends no cursor. Later pages
        // reuse the min_id and tb_p cursor saved from the previous response, so load-more depends
        // on a successful earlier page.
        // With no keyword (the product lookup failed, is pending or gave no trademark) there is
        // nothing to search.
        if (content == null || "".equals(content)) {
            loading_img.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            return;
        }
        if(indexNum == 1){
            getTabkListFirstPage();
            return;
        }

        // Reached only for pages after the first, since page 1 returned above.
        Log.d("sdfwfr23rew", "dsfasdf");
        RequestParams params = new RequestParams();
        // indexNum is above 1 on this path, so both conditionals pick the saved cursors. The URL
        // ends in /back/50/min_id/<min_id>/tb_p/<tb_p>/sort/<sort>.
        String url = "https://v2.api.haodanku.com/supersearch/apikey/YOUR_API_KEY/keyword/" + URLEncoder.encode(URLEncoder.encode(content))
                + "/back/50/min_id/"+ ((indexNum > 1 ? min_id : indexNum)+"/tb_p/"+ (indexNum > 1 ? tb_p : indexNum)+"/sort/"+sort);

        HttpUtils.get(url, params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Log.d("0000ccc0000c", "getTabkListNew: " +responseString);
                // On this path the loading view is hidden on success; a failure hides it in
                // onFailure.
                if (loading_img != null && loading_img.getVisibility() == View.VISIBLE) {
                    loading_img.setVisibility(View.GONE);
                }

                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if ("1".equals(jsonObject.getString("code"))) {
                        min_id = jsonObject.getString("min_id");
                        tb_p = jsonObject.getString("tb_p");
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // indexNum is never 1 here, so new items are always appended to the list.
                        if (indexNum==1){
                            taobaoGuesChildtBeans.clear();
                        }
                        for (int j = 0; j < jsonArray.length(); j++) {

                            TaobaoGuestBean.TaobaoGuesChildtBean dataBean = new TaobaoGuestBean.TaobaoGuesChildtBean();
                            try {
                                JSONObject object = jsonArray.getJSONObject(j);
                                dataBean.setCommission_rate("" + (int) (Double.valueOf(object.getString("tkrates").replace(".00", "")) * 100));
                                dataBean.setNum_iid(object.getString("itemid"));
                                dataBean.setNick(object.getString("shopname"));
                                dataBean.setPict_url(object.getString("itempic") + "_310x310.jpg");
                                dataBean.setPic_url(object.getString("itempic") + "_310x310.jpg");
                                dataBean.setTitle(object.getString("itemtitle"));
                                dataBean.setVolume(object.getString("itemsale"));
                                dataBean.setZk_final_price(object.getString("itemprice"));
                                dataBean.setCoupon_amount(object.getString("couponmoney"));
                                dataBean.setShop_name(object.getString("shopname"));
                                taobaoGuesChildtBeans.add(dataBean);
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The loading view is hidden here as well, because onFinish of this request does
                // not touch it.
                showToast(throwable.getMessage());
                if (loading_img != null && loading_img.getVisibility() == View.VISIBLE) {
                    loading_img.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * 获取 拼多多列表
     */
    private void getPddListRequst() {

        RequestParams urlParams = new RequestParams();

        // Each line overwrites sortType only when its code matches. This maps "0"→"0", "2"→"6",
        // "3"→"5", "4"→"3", "5"→"4", "6"→"13" and "7"→"14"; any other code, such as "1", sends an
        // empty value.
        String sortType = "0".equals(sort) ? "0" : "";
        sortType = "2".equals(sort) ? "6" : sortType;
        sortType = "3".equals(sort) ? "5" : sortType;
        sortType = "4".equals(sort) ? "3" : sortType;
        sortType = "5".equals(sort) ? "4" : sortType;
        sortType = "6".equals(sort) ? "13" : sortType;
        sortType = "7".equals(sort) ? "14" : sortType;

        urlParams.put("page", indexNum + "");
        urlParams.put("sort_type", sortType);
        // Ten items per page; load-more on "p" does not check the count.
        urlParams.put("page_size", "10");
        urlParams.put("keyword", content);
        // The saved login token is sent, or an empty string if none is saved.
        urlParams.put("token", SPUtils.getStringData(CaiNiaoApplication.getAppContext(),"token",""));
        HttpUtils.post1("https://api.shop-backend.example//app.php?c=Pdd&a=getGoodsList", urlParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loading_img != null && loading_img.getVisibility() == View.VISIBLE) {
                    loading_img.setVisibility(View.GONE);
                }
                closeLoadingDialog();
                if (refreshLayout != null) {
                    // Only the footer or header that matches the page just requested is closed.
                    if (indexNum == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // "p" treats a "code" of "0" as success, whereas the "t" endpoints use "1".
                    if ("0".equals(jsonObject.getString("code"))) {

                        if (indexNum == 1) {
                            pddChildtBeans.clear();
                        }

                        // The items sit under data.list. A JSONException on any item ends the
                        // loop, and the adapter is then not notified.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // The commission is (min_group_price − coupon_discount) ×
                            // (promotion_rate / 1000, rounded to two decimals). For example, price
                            // 2990, coupon 500 and rate 200 give 2490 × 0.20 = 498.0.
                            Double commission = (Double.valueOf(object.getString("min_group_price")) - Double.valueOf(object.getString("coupon_discount"))) * (Double.valueOf(df.format(Double.valueOf(object.getString("promotion_rate")) / 1000)));
                            // Scales by the saved "rate" percent, which defaults to 0. For
                            // example, with rate 50, 498.0 × 50 / 100 formats as "249.00".
                            String userCommission = df.format(commission * SPUtils.getIntData(SMBJResultActivity.this,"rate",0) / 100);
                            // The value is added to the item JSON under "commission" before Gson
                            // converts it.
                            object.put("commission", userCommission);
                            pddChildtBeans.add(gson.fromJson(object.toString(), PDDBean.class));

                        }
                        pddRecyclerAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Bubble-sorts the list in place by effective price, final price minus coupon amount. It makes
     * count − 1 passes over every neighbouring pair. For example, effective prices 8, 5 and 6
     * sorted ascending become 5, 6, 8. A list of 0 or 1 items is left as it is.
     */
    private void sortPrice(List<TaobaoGuestBean.TaobaoGuesChildtBean> beans, boolean isDescending) {

        int count = beans.size();
        if (isDescending) {

            for (int i = 0; i < count - 1; i++) {
                for (int j = 0; j < count - 1; j++) {
                    TaobaoGuestBean.TaobaoGuesChildtBean bean = beans.get(j);//第一位
                    TaobaoGuestBean.TaobaoGuesChildtBean nextBean = beans.get(j + 1);//第二位

                    Double firstPrice = StringUtils.doStringToDouble(bean.getZk_final_price())
                            - StringUtils.doStringToDouble(bean.getCoupon_amount());
                    Double secondPrice = StringUtils.doStringToDouble(nextBean.getZk_final_price())
                            - StringUtils.doStringToDouble(nextBean.getCoupon_amount());
                    // Descending order swaps when the left price is lower.
                    if (firstPrice < secondPrice) {
                        beans.set(j, nextBean);
                        beans.set(j + 1, bean);
                    }

                }
            }
        } else {

            for (int i = 0; i < count - 1; i++) {
                for (int j = 0; j < count - 1; j++) {
                    TaobaoGuestBean.TaobaoGuesChildtBean bean = beans.get(j);
                    TaobaoGuestBean.TaobaoGuesChildtBean nextBean = beans.get(j + 1);

                    Double firstPrice = StringUtils.doStringToDouble(bean.getZk_final_price())
                            - StringUtils.doStringToDouble(bean.getCoupon_amount());
                    Double secondPrice = StringUtils.doStringToDouble(nextBean.getZk_final_price())
                            - StringUtils.doStringToDouble(nextBean.getCoupon_amount());
                    // Ascending order swaps when the left price is higher.
                    if (firstPrice > secondPrice) {
                        beans.set(j, nextBean);
                        beans.set(j + 1, bean);
                    }

                }
            }

        }

    }

    /**
     * 获取 京东列表
     */
    private void getJdListRequst(final boolean isShow) {

        // Codes "0" and "1" match no branch and leave both values null.
        String order = null;
        String sortName = null;
        if ("2".equals(sort)) {
            order = "desc";
            sortName = "inOrderCount30Days";
        }
        if ("3".equals(sort)) {
            order = "asc";
            sortName = "inOrderCount30Days";
        }
        if ("4".equals(sort)) {
            order = "asc";
            sortName = "price";
        }
        if ("5".equals(sort)) {
            order = "desc";
            sortName = "price";
        }
        if ("6".equals(sort)) {
            order = "desc";
            sortName = "commission";
        }
        if ("7".equals(sort)) {
            order = "asc";
            sortName = "commission";
        }
        RequestParams urlParams = new RequestParams();
        urlParams.put("pageIndex", indexNum);
        // Six items per page for "j".
        urlParams.put("pageSize", 6);
        urlParams.put("sort", order);
        urlParams.put("sortName", sortName);
        urlParams.put("keyword", content);
        HttpUtils.post("https://api.shop-backend.example/app.php/jd/getJdUnionItems",urlParams,new onOKJsonHttpResponseHandler<JDLBYListBean>(new TypeToken<Response<JDLBYListBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isShow)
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
            }

            @Override
            public void onSuccess(int statusCode, Response<JDLBYListBean> response) {
                if (response.isSuccess()) {
                    // response.getData() is read before any null check, here and below.
                    Log.d("<-------", "请求响应:------->" + response.getData().totalCount);
                    if (indexNum == 1) {
                        jdChildtBeans.clear();
                        // A new first page allows load-more again.
                        hasdata = true;
                    }
                    // A null list marks the end of the "j" results.
                    if (response.getData().list == null) {
                        hasdata = false;
                        jdRecyclerAdapter.notifyDataSetChanged();
                        return;
                    }
                    // An empty list also ends paging; addAll then adds nothing.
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


    /**
     * Sort codes "6" and "7" add no sort fields here, so they request the default order.
     */
    private void getVipListRequst() {
        RequestParams urlParams = new RequestParams();

        urlParams.put("keyword", content);
        // Fixed channel_type and a page size of 10 are sent with every "v" request.
        urlParams.put("channel_type", 3);
        urlParams.put("page_size", 10);


        // "0" sends both sort fields as empty strings.
        if ("0".equals(sort)) {
            urlParams.put("field_name", "");
            urlParams.put("order", "");
        }

        if ("2".equals(sort)) {
            urlParams.put("field_name", "DISCOUNT");
            urlParams.put("order", 0);
        }

        if ("3".equals(sort)) {
            urlParams.put("field_name", "DISCOUNT");
            urlParams.put("order", 1);
        }

        if ("4".equals(sort)) {
            urlParams.put("field_name", "PRICE");
            urlParams.put("order", 0);
        }
        if ("5".equals(sort)) {
            urlParams.put("field_name", "PRICE");//PRICE 价格  DISCOUNT折扣
            urlParams.put("order", 1);

        }

        urlParams.put("page", indexNum);
        HttpUtils.post("https://api.shop-backend.example//app.php?c=Vip&a=getKeywordGoods", urlParams, new onOKJsonHttpResponseHandler<VIPBean>(new TypeToken<Response<VIPBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Shows the raw response body returned with the failed request.
                showToast(responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loading_img != null && loading_img.getVisibility() == View.VISIBLE) {
                    loading_img.setVisibility(View.GONE);
                }
                closeLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<VIPBean> response) {
                if (response.isSuccess()) {
                    // The list is cleared only on page 1; later pages append.
                    if (indexNum == 1) {
                        vipChildtBeans.clear();
                    }

                    List<VIPBean> vipBeen = response.getData().getList();
                    vipChildtBeans.addAll(vipBeen);
                    vipRecyclerAdapter.notifyDataSetChanged();
                } else {
                    // On an unsuccessful response an empty list is appended, so the list keeps its
                    // current items and is only redrawn.
                    List<VIPBean> vipBeen = new ArrayList<>();
                    vipChildtBeans.addAll(vipBeen);
                    vipRecyclerAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * This assumes every row has the height of the first visible row. With position 3, height 300
     * and top -120 it returns 900 + 120 = 1020. With no laid-out row it returns 0.
     */
    public int getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return position * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which is why the network callbacks check views such as
        // title_child, loading_img and refreshLayout before using them.
        unbinder.unbind();

    }
}
