/*
 * Shows one shop's header (name, follower count, follow state, monthly sales, logo) above a paged
 * two-column grid of its goods, both fetched by POST for the shop id taken from the "mer_id"
 * intent extra. initUI inflates the layout and binds views, so initData and initListener, which
 * use those views, must run after it. getTbkListRequst is the single path for list requests:
 * search edits, sort tabs, pull-to-refresh and load-more first set the shared fields indexNum,
 * status, isAll and the sort strings, then call it. Its callback and failed() read the same fields
 * to decide whether to replace or append rows, which spinner to close and whether to roll the page
 * back.
 */
package com.lanlerex.app.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.KfActivity;
import com.lanlerex.app.adapter.ShoppingCerterAdapterList;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.ShopDetailsBean;
import com.lanlerex.app.bean.ShoppingCarterListBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/*
 * 商铺详情
 */

public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shop id sent with the detail, list and follow requests; null if the extra is absent.
     */
    private String mer_id;
    /**
     * Backing list handed to the adapter itself, so clear and addAll here show up once the adapter
     * is notified.
     */
    private List<ShoppingCarterListBean.ListBean> dataList = new ArrayList<>();
    private ShoppingCerterAdapterList adapterList;
    /**
     * Last shop detail from getData; stays null until that request succeeds.
     */
    private ShopDetailsBean bean;
    /**
     * One-based page number sent as "p". Refresh, the sort tabs and search reset it to 1,
     * load-more raises it, and failed() takes a failed load-more back.
     */
    private int indexNum = 1;
    /**
     * 1 while a pull-to-refresh is in flight, 0 otherwise; picks whether finishRefresh or
     * finishLoadMore closes the spinner.
     */
    private int status = 0;
    /**
     * Load-more only asks for a further page while this is true; refresh sets it back to true.
     */
    private boolean hasdata = true;
    @BindView(R.id.mIvKeFu)
    ImageView mIvKeFu;//客服
    @BindView(R.id.mIvShopIcon)
    ImageView mIvShopIcon;//店铺图标
    @BindView(R.id.mTvShopName)
    TextView mTvShopName;//店铺名
    @BindView(R.id.mTvFenSi)
    TextView mTvFenSi;//粉丝数
    @BindView(R.id.mTvGuanZhu)
    TextView mTvGuanZhu;//关注
    @BindView(R.id.mTvGoodsXiaoLiang)
    TextView mTvGoodsXiaoLiang;//月销量
    @BindView(R.id.mLlQuanBu)
    LinearLayout mLlQuanBu;//全部-排序
    @BindView(R.id.mLlXiaoLiang)
    LinearLayout mLlXiaoLiang;
    @BindView(R.id.mLlShangXin)
    LinearLayout mLlShangXin;
    @BindView(R.id.mLlJiaGe)
    LinearLayout mLlJiaGe;
    @BindView(R.id.mIvPaiXu)
    ImageView mIvPaiXu;
    @BindView(R.id.RlBreak)
    RelativeLayout RlBreak;
    @BindView(R.id.mRlShopMessage)
    RelativeLayout mRlShopMessage;//跳转店铺信息
    @BindView(R.id.mEtShop)
    EditText mEtShop;//搜索店铺商品
    @BindView(R.id.viewQuanBu)
    View viewQuanBu;
    @BindView(R.id.viewXiaoLiang)
    View viewXiaoLiang;
    @BindView(R.id.viewShangXin)
    View viewShangXin;
    @BindView(R.id.viewJiaGe)
    View viewJiaGe;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView recyclerView;
    /**
     * Sort flags sent as "0"/"1" strings, and only while isAll is false; each sort tab sets
     * exactly one of the three to "1".
     */
    private String sales_volume = "0";//销量
    private String createtime = "0";//新品
    private String price = "0";//价格

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_details);
        // Must follow setContentView, because the binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        // From API 21, content is drawn under a transparent status bar. The light-status-bar flag,
        // which gives dark icons, only takes effect from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        mer_id = getIntent().getStringExtra("mer_id");
        // Both requests start before the adapter exists; their results reach the grid through
        // dataList and adapterList inside the callbacks.
        getData(mer_id);
        getTbkListRequst("");
        recyclerView.setHasFixedSize(true);
        // Two-column vertical staggered grid; the override keeps vertical scrolling enabled
        // unconditionally.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Makes the grid reassign items to columns whenever scrolling changes state, which
                // closes gaps a staggered layout can leave as items shift.
                layoutManager.invalidateSpanAssignments();
            }
        });
        adapterList = new ShoppingCerterAdapterList(this, R.layout.shopping_certer_list_item, dataList);
        recyclerView.setAdapter(adapterList);

    }

    @Override
    protected void initListener() {
        // Every clickable view shares the single onClick switch below.
        RlBreak.setOnClickListener(this);
        mRlShopMessage.setOnClickListener(this);
        mTvGuanZhu.setOnClickListener(this);
        mLlQuanBu.setOnClickListener(this);
        mLlXiaoLiang.setOnClickListener(this);
        mLlShangXin.setOnClickListener(this);
        mLlJiaGe.setOnClickListener(this);
        mIvKeFu.setOnClickListener(this);
        mEtShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit drops the active sort and queries page 1 by the typed name on every
                // keystroke. An empty field sends an empty name.
                isAll = true;
                indexNum = 1;
                getTbkListRequst(s.toString());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the request as load-more, so the callback finishes the load-more spinner
                // and failed() may roll the page back.
                status = 0;

                if (hasdata == true) {
                    indexNum++;
                    // Passes the search text again so the next page keeps the same filter.
                    getTbkListRequst(mEtShop.getText().toString());
                } else {
                    // With no further pages, this only closes the spinner, after a 2000 ms delay.
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; onSuccess then clears the list before adding.
                status = 1;
                hasdata = true;
                indexNum = 1;
                getTbkListRequst(mEtShop.getText().toString());

            }
        });
    }

    /**
     * When true, the sort parameters are left out of the request entirely. The "all" tab and any
     * search edit set it true; the other three tabs set it false.
     */
    private boolean isAll = true;

    /**
     * Posts the goods request for page indexNum of this shop. key goes out as goods_name.
     * Load-more, refresh and the sort tabs pass the search box's text, so they keep its filter.
     */
    private void getTbkListRequst(String key) {
        RequestParams params = new RequestParams();
        params.put("mer_id", mer_id);
        params.put("goods_name", key);
        // Example: after the first price tap, the request carries sales_volume=0, createtime=0,
        // price=1, desc=desc.
        if (!isAll) {
            params.put("sales_volume", sales_volume);
            params.put("createtime", createtime);
            params.put("price", price);
            params.put("desc", desc);
        }

        params.put("p", indexNum);
        // Page size of 6 rows, sent as a string.
        params.put("per", "6");
        // The reply is parsed into Response<ShoppingCarterListBean> using the type token.
        HttpUtils.post("https://api.shop.example//app.php?c=Goods&a=getGoodsMerList", params, new onOKJsonHttpResponseHandler<ShoppingCarterListBean>(new TypeToken<Response<ShoppingCarterListBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the raw response text, then rolls back through failed().
                ToastUtils.showShortToast(ShopDetailsActivity.this, responseString);
                failed();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<ShoppingCarterListBean> response) {
                if (response.isSuccess()) {
                    // Page 1 replaces the grid and later pages append. Example: a refresh after
                    // three loaded pages clears every row and shows only page 1's rows.
                    if (indexNum == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(response.getData().getList());
                    // The null check covers the field being cleared, as unbind in the binding
                    // class does.
                    if (refreshLayout != null) {
                        if (status == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    // Redraws the whole grid from dataList once the new rows are in.
                    adapterList.notifyDataSetChanged();
                } else {
                    // A reply the server marks as unsuccessful shows its message and takes the
                    // same rollback as a transport failure.
                    ToastUtils.showShortToast(ShopDetailsActivity.this, response.getMsg());
                    failed();
                }
            }
        });
    }

    /**
     * A list request that failed closes its spinner, and a failed load-more gives its page back.
     */
    private void failed() {
        // Only load-more past page 1 is undone. Example: load-more moves indexNum from 2 to 3 and
        // fails, so it returns to 2 and the next load-more asks for page 3 again. Tab and search
        // requests are at page 1, so they are left alone.
        if (status == 0 && indexNum > 1) {
            indexNum--;
        }
        if (refreshLayout != null) {
            if (status == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvKeFu:
                openActivity(KfActivity.class);
                break;
            case R.id.RlBreak:
                finish();
                break;
            // Price tab: only the price underline is shown, and price is the active sort.
            case R.id.mLlJiaGe:
                viewQuanBu.setVisibility(View.GONE);
                viewXiaoLiang.setVisibility(View.GONE);
                viewShangXin.setVisibility(View.GONE);
                viewJiaGe.setVisibility(View.VISIBLE);
                isAll = false;
                sales_volume = "0";
                createtime = "0";
                price = "1";
                // isPrice flips on every tap. The first tap sends "desc" with the sort_normal
                // icon, the second "asc" with sort_select, the third "desc" again.
                if (isPrice) {
                    desc = "desc";
                    mIvPaiXu.setBackgroundResource(R.mipmap.sort_normal);
                } else {
                    desc = "asc";
                    mIvPaiXu.setBackgroundResource(R.mipmap.sort_select);
                }
                isPrice = !isPrice;
                // Each tab restarts at page 1 and keeps the current search text as a filter.
                indexNum = 1;
                getTbkListRequst(mEtShop.getText().toString());
                break;
            // "All" tab: isAll becomes true so no sort fields are sent. The fields are still reset
            // to their defaults, but isPrice keeps its value for the next price tap.
            case R.id.mLlQuanBu:
                viewQuanBu.setVisibility(View.VISIBLE);
                viewXiaoLiang.setVisibility(View.GONE);
                viewShangXin.setVisibility(View.GONE);
                viewJiaGe.setVisibility(View.GONE);
                mIvPaiXu.setBackgroundResource(R.mipmap.sort_null);
                isAll = true;
                sales_volume = "0";
                createtime = "0";
                price = "0";
                desc = "desc";
                indexNum = 1;
                getTbkListRequst(mEtShop.getText().toString());
                break;
            // Newest tab: createtime=1, descending.
            case R.id.mLlShangXin:
                viewQuanBu.setVisibility(View.GONE);
                viewXiaoLiang.setVisibility(View.GONE);
                viewShangXin.setVisibility(View.VISIBLE);
                viewJiaGe.setVisibility(View.GONE);
                mIvPaiXu.setBackgroundResource(R.mipmap.sort_null);
                isAll = false;
                sales_volume = "0";
                createtime = "1";
                price = "0";
                desc = "desc";
                indexNum = 1;
                getTbkListRequst(mEtShop.getText().toString());

                break;
            // Sales tab: sales_volume=1, descending.
            case R.id.mLlXiaoLiang:
                viewQuanBu.setVisibility(View.GONE);
                viewXiaoLiang.setVisibility(View.VISIBLE);
                viewShangXin.setVisibility(View.GONE);
                viewJiaGe.setVisibility(View.GONE);
                mIvPaiXu.setBackgroundResource(R.mipmap.sort_null);
                isAll = false;
                sales_volume = "1";
                createtime = "0";
                price = "0";
                desc = "desc";
                indexNum = 1;
                getTbkListRequst(mEtShop.getText().toString());
                break;
            // Reads fields from bean, which setData fills when the shop detail request succeeds;
            // until then the tap does nothing.
            case R.id.mRlShopMessage:
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent(this, ShopMessageActivity.class);
                intent.putExtra("mer_text", bean.getMer_text());
                intent.putExtra("mer_address", bean.getMer_address());
                intent.putExtra("service_phone", bean.getService_phone());
                intent.putExtra("mer_name", bean.getMer_name());
                intent.putExtra("mer_logo", bean.getMer_logo());

                startActivity(intent);
                break;
            // The label is updated from the server's reply inside followMer, not here.
            case R.id.mTvGuanZhu:
                followMer();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared list after the base teardown.
        dataList.clear();
    }

    /**
     * Loads the shop header. On a failed or unsuccessful reply nothing changes, so bean stays null
     * and the shop-info tap does nothing.
     */
    private void getData(String id) {
        RequestParams params = new RequestParams();
        params.put("mer_id", id);

        HttpUtils.post("https://api.shop.example//app.php?c=Merchant&a=merchantDetail", params, new onOKJsonHttpResponseHandler<ShopDetailsBean>(new TypeToken<Response<ShopDetailsBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<ShopDetailsBean> response) {
                if (response.isSuccess()) {
                    setData(response.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Sends the follow request and sets the label from the reply message. Only the exact text
     * "关注成功" shows "已关注"; any other successful message shows "+关注".
     */
    private void followMer() {
        RequestParams params = new RequestParams();
        params.put("mer_id", mer_id);

        HttpUtils.post("https://api.shop.example//app.php?c=Merchant&a=userFollowMer", params, new onOKJsonHttpResponseHandler(new TypeToken<Response>() {
        }) {

            @Override
            public void onSuccess(int statusCode, Response response) {
                if (response.isSuccess()) {
                    if (response.getMsg().equals("关注成功")) {
                        mTvGuanZhu.setText("已关注");
                    } else {
                        mTvGuanZhu.setText("+关注");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void setData(ShopDetailsBean bean) {
        // Kept for the shop-info tap in onClick.
        this.bean = bean;
        int tenThousands;
        mTvShopName.setText(bean.getMer_name());
        // The follower count arrives as a string and must parse as an int. From 10000 it is shown
        // in whole units of 万, truncated: 25800 / 10000 = 2 gives "2万粉丝", while 9999 shows
        // "9999粉丝".
        if (Integer.parseInt(bean.getFollowCount()) >= 10000) {
            tenThousands = Integer.parseInt(bean.getFollowCount()) / 10000;
            mTvFenSi.setText(tenThousands + "万粉丝");
        } else {
            mTvFenSi.setText(bean.getFollowCount() + "粉丝");
        }
        // An is_follow of 1 means already followed; any other value shows the follow button.
        if (bean.getIs_follow() == 1) {
            mTvGuanZhu.setText("已关注");
        } else {
            mTvGuanZhu.setText("+关注");
        }
        mTvGoodsXiaoLiang.setText("月销量" + bean.getSales());
        // The logo field is a path appended to the host base URL.
        Glide.with(this).load("https://api.shop.example/" + bean.getMer_logo()).into(mIvShopIcon);
    }

    /**
     * Direction flag for the next price tap; see onClick.
     */
    private boolean isPrice = true;
    /**
     * Sort direction, sent only together with the sort flags.
     */
    private String desc = "desc";
}
