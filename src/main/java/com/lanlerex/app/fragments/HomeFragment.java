/*
 * Builds and runs the home screen: a header view with a banner carousel, shortcut tiles, a paged
 * icon strip, a five-page category pager, a flash-sale countdown with its goods grid, a goods grid
 * and a rotating earnings ticker, above a vertically scrolling, pageable goods feed. onCreateView
 * binds views, reads cached banners, wires listeners and builds the tab bar. About 200 ms later a
 * batch of HTTP requests fills the shared lists behind each adapter. The refresh layout and the
 * `min_id` cursor drive feed paging. Every tile, banner, grid icon and button ends in
 * `routerChange` or `gridClick`, which check for a stored token and then start an activity,
 * another app, a web page or a reward request, chosen by a type string.
 */
package com.lanlerex.app.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.kd.charge.entrance.KdCharge;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.ZoomOutTranformer;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.BaoYouActivity;
import com.lanlerex.app.activity.CommissionPhbActivity;
import com.lanlerex.app.activity.DailyBonusActivity;
import com.lanlerex.app.activity.DouquanActivity;
import com.lanlerex.app.activity.HaoWuActivity;
import com.lanlerex.app.activity.JdActivity;
import com.lanlerex.app.activity.JsWebViewActivity;
import com.lanlerex.app.activity.KfActivity;
import com.lanlerex.app.activity.MessageActivity;
import com.lanlerex.app.activity.NewClassActivity;
import com.lanlerex.app.activity.PHBActivity;
import com.lanlerex.app.activity.PddActivity;
import com.lanlerex.app.activity.PinPaiActivity;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.QdActivity;
import com.lanlerex.app.activity.SearchActivity;
import com.lanlerex.app.activity.ShopActivity;
import com.lanlerex.app.activity.ShopMallActivity;
import com.lanlerex.app.activity.SnActivity;
import com.lanlerex.app.activity.TaoBaoActivity;
import com.lanlerex.app.activity.TqgNewActivity;
import com.lanlerex.app.activity.TuanYouActivity;
import com.lanlerex.app.activity.VIPActivity;
import com.lanlerex.app.activity.WebViewActivity;
import com.lanlerex.app.activity.WebViewActivity2;
import com.lanlerex.app.activity.WebViewActivity3;
import com.lanlerex.app.activity.ZeroBuyActivity;
import com.lanlerex.app.adapter.HomeIconAdapter;
import com.lanlerex.app.adapter.TodayHighlightsAdapter;
import com.lanlerex.app.adapter.TodayHighlightsChildAdapter;
import com.lanlerex.app.adapterL.HomeFastBuyOtherAdapter;
import com.lanlerex.app.adapterL.HorizontalScrollAdapter;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.BannerBean;
import com.lanlerex.app.bean.GoodsMoney;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.bean.HomeGridBean;
import com.lanlerex.app.bean.MessageCenterBean;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.PddClient;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.ResponseCom.ResponseSet;
import com.lanlerex.app.bean.SetBean;
import com.lanlerex.app.bean.ShopTabsBean;
import com.lanlerex.app.bean.ShopTabsChildBean;
import com.lanlerex.app.bean.TodayHighlightsBean2;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.CommonUtils;
import com.lanlerex.app.common.LogUtils;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.https.onOKJsonHttpResponseHandlerCom;
import com.lanlerex.app.login.v2.WelActivity;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.DrawableUtils;
import com.lanlerex.app.utils.GlideUtil;
import com.lanlerex.app.utils.UIHandler;
import com.lanlerex.app.utils.UIUtils;
import com.lanlerex.app.widget.indicator.MagicIndicator;
import com.lanlerex.app.widget.indicator.ViewPagerHelper;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.lanlerex.app.widget.zxings.AnyOrientationCaptureActivity;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HorizontalScrollAdapter.HorizontalScrollPageView so that icons in the category pager
 * report taps back through callBackOncklick. It is also the shared View.OnClickListener for the
 * header buttons registered with `this`.
 */
public class HomeFragment extends BaseLazyFragment implements View.OnClickListener, HorizontalScrollAdapter.HorizontalScrollPageView {


    Unbinder unbinder;
    @BindView(R.id.img_head2)
    ImageView imgHead2;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.bg_head2)
    LinearLayout bgHead2;
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Static holder for the single instance handed out by getInstance. It outlives the fragment's
     * views, so every field below stays with that one object across view re-creation.
     */
    public static HomeFragment fragment;
    private View view, homeBannerBg;
    private Banner banner;
    MagicIndicator tabBar;
    private ViewPager horizontalScrollView;
    private HorizontalScrollAdapter horizontalScrollAdapter;

    private RecyclerView tjGrid;
    private HomeIconAdapter tjhomeIconAdapter;
    private RadioGroup page_rg;
    private View page_rg_one;
    private View ly_smbj, ly_chcz, ly_jysq, ly_hgyp;
    /**
     * Titles for the category tab bar. The navigator adapters read this list by index, so its size
     * and order must match the pages they switch to.
     */
    private List<ShopTabsChildBean> tabTitles = new ArrayList<>();
    /**
     * Paging cursor for the main feed. The value "1" means first page: the feed request clears the
     * accumulated goods when it sees it, and replaces it with the `min_id` the server returns for
     * the next load.
     */
    private String min_id = "1";

    /**
     * Creates the fragment on the first call and returns that same object on every later call, so
     * all callers share one fragment and its state.
     */
    public static HomeFragment getInstance() {
        if (fragment == null) {
            fragment = new HomeFragment();
        }
        return fragment;
    }

    /**
     * Backing list of TodayHighlightsAdapter. It holds at most one section, which wraps every
     * goods item loaded so far.
     */
    private List<TodayHighlightsBean2> todayHighlightsBeans = new ArrayList<>();
    /**
     * Backing list of the flash-sale grid adapter, refilled with at most four items per response.
     */
    private List<HaoDanBean> todayHighlightsBeans2 = new ArrayList<>();
    /**
     * Backing list of the second goods grid. getHotGoodsList appends to it.
     */
    private List<HaoDanBean> todayHighlightsBeans_hw = new ArrayList<>();
    /**
     * Chooses which feed request the initial load, refresh and load-more run. 0 sends a fixed
     * section title and 1 sends an empty title. Nothing in this class assigns it, so it stays 0.
     */
    private int Home_Search = 0;
    private LinearLayoutManager linearLayoutManager;
    private GridView gridView, gridView_hw;
    private HomeFastBuyOtherAdapter highlightsAdapter2;
    private TodayHighlightsAdapter highlightsAdapter;
    private TodayHighlightsChildAdapter haowuAdapter;

    private int indexNum = 1;
    private int refreshStatus = 0;///0加载 1刷新
    /**
     * Tiles fed by getBkList. `xinren` backs three images (indices 0–2), `sixGrid` backs two
     * (indices 0–1), and `fiveGrid` is read by index 0–4 in the tile listeners.
     */
    List<HomeGridBean> xinren = new ArrayList<>();
    List<HomeGridBean> sixGrid = new ArrayList<>();
    List<HomeGridBean> fiveGrid = new ArrayList<>();
    /**
     * Goods accumulated across feed pages. It is cleared only when a response arrives while
     * `min_id` is still "1".
     */
    List<HaoDanBean> taobaoGuesChildtBeans = new ArrayList<>();
    private List<BannerBean> adBanners = new ArrayList<>();
    private List<BannerBean> images = new ArrayList<>();
    /**
     * Floating-icon data from getTjIcon. Only entry 0 is used, both for the image and for the tap
     * target.
     */
    private List<BannerBean> tjIconList = new ArrayList<>();
    private List<MessageCenterBean.MessageCenterChildBean> notices = new ArrayList<>();
    /**
     * Shortcut icons. `tjItems` backs the paged icon strip and holds at most five top-level
     * entries.
     */
    private List<SetBean> homeItems = new ArrayList<>();
    private List<SetBean> tjItems = new ArrayList<>();
    private View ll_new_f;
    ImageView ll_new, img_zero, img_new, ll_zero, ll_qg, ll_pdd, ll_phb, ll_home_one, ll_home_two, ll_home_three, ll_home_four, ll_home_five, ll_home_six, ll_jd;
    private TextView txtHour, txtMinutes, txtSec;
    private View haowu, time, tv_time1, tv_time2, tv_time3;
    private TextView tv_time_j, tv_time_j_t, tv_time_q, tv_time_q_t, tv_time_s, tv_time_s_t;
    /**
     * End of the current flash-sale window, set in init from the hour of day. The countdown
     * handler subtracts the current time from it once a second.
     */
    Date endTime;
    /**
     * 触摸起始位置
     */
    private float startY;
    //时间段：6 十点前 7 中午前 8 下午三点前 9 晚上八点前 10 晚上
    int hour_type = 1, hour_temp = 1;

    /**
     * Static, so it is shared by every instance of the class. It gates whether the countdown
     * message keeps re-posting itself.
     */
    private static boolean timerRunning = true;

    /**
     * Starts the countdown loop by posting message 999 one second ahead. The handler then re-posts
     * itself every second while `timerRunning` stays true.
     */
    private void setTimer() {
        timerRunning = true;
        Message msg = mHandler.obtainMessage(999);
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Stops the countdown. The handler sees the flag on its next message and does not re-post, so
     * at most one more tick is already queued.
     */
    private void stopTimer() {
        timerRunning = false;
    }

    /**
     * Main-thread handler that drives the flash-sale countdown through message 999 and updates the
     * three time labels. It is created on the thread that constructs the fragment and uses that
     * thread's Looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            /**
             * 计时器
             */
            if (msg.what == 999) {

                if (timerRunning) {
                    // Splits the remaining milliseconds into hours, minutes and seconds after
                    // dropping whole days. With `endTime` at 12:00:00 and the clock at 10:58:30,
                    // time = 3,690,000 ms. days = 3,690,000 (the remainder after whole days),
                    // hours = 1, minutes = (3,690,000 − 3,600,000) / 60,000 = 1, sec = (3,690,000
                    // − 3,600,000 − 60,000) / 1000 = 30.
                    long time = endTime.getTime() - new Date().getTime();
                    long days = time - time / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
                    long hours = days / (1000 * 60 * 60);
                    long minutes = days - hours * (1000 * 60 * 60);
                    minutes = minutes / (1000 * 60);
                    long sec = (days - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                    // Hours always get a single leading "0", while minutes and seconds are
                    // zero-padded only below 10. The example above shows 01:01:30.
                    txtHour.setText("0" + hours);
                    txtMinutes.setText(minutes < 10 ? "0" + minutes : minutes + "");
                    txtSec.setText((sec < 10) ? "0" + sec : sec + "");
                    // Re-posts the tick only inside the `timerRunning` branch. Clearing the flag
                    // therefore ends the loop without removing queued messages.
                    Message msgs = mHandler.obtainMessage(999);
                    mHandler.sendMessageDelayed(msgs, 1000);
                }
            }
        }
    };
    /**
     * Animation loaded from R.anim.rr in onCreateView and replayed on the ticker text each time a
     * new earnings line is shown.
     */
    Animation translateAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. mCache must exist before init, because init reads the cached banners.
        // init creates gridView, banner and the header views that addListener wires. `isVisible`
        // is set before lazyload, which returns early while it is false.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Passes the top bar to the inherited setPassingTop before any content is built.
        setPassingTop(bgHead2);

        mCache = ACache.get(getActivity());
        init();
        addListener();
        isVisible = true;
        lazyload();
        translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rr);

        // Hides the floating icon while the user drags and slides it back once the finger has been
        // up for one second. It acts only while the icon container is VISIBLE, so after the close
        // button hides it, touches are ignored.
        MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {

                if (mIvCart.getVisibility() == View.VISIBLE) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A new touch within 1000 ms of the last lift cancels the pending show
                            // task. `upTime` starts at 0, so the very first touch never reaches
                            // `timer.cancel()` before a Timer has been created. For example, lift
                            // at t=5000 and touch again at t=5600: 600 < 1000, so the icon stays
                            // hidden.
                            if (System.currentTimeMillis() - upTime < 1000) {
                                timer.cancel();
                            }

                            startY = event.getY();
                            break;

                        case MotionEvent.ACTION_UP:
                            // Schedules the show task only when the icon is currently hidden. Each
                            // lift creates a fresh Timer, because a cancelled java.util.Timer
                            // cannot schedule again.
                            if (!isShowFloatImage) {
                                upTime = System.currentTimeMillis();
                                timer = new Timer();
                                timer.schedule(new FloatTask(), 1000);
                            }
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // Drags shorter than 10 px between two MOVE events are treated as
                            // jitter. The icon hides only if it is showing, so repeated moves do
                            // not restart the hide animation.
                            if (Math.abs(startY - event.getY()) > 10 && isShowFloatImage) {
                                hideFloatImage(moveDistance);
                            }

                            startY = event.getY();
                            break;

                        default:
                            break;
                    }
                }
            }
        };
        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);

        return view;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("====onHiddenChanged====" + hidden);
    }

    /**
     * Builds the whole header. It creates the adapters, inflates the header layout and binds its
     * views, picks the flash-sale window from the clock, shows cached banners, sets up the icon
     * strip and tiles, and attaches the header to the feed adapter. Finally it posts the network
     * loads. The local `view` below is the header, while `this.view` is the fragment root; the two
     * must not be mixed up.
     */
    private void init() {


        // Each adapter receives the list object itself. Later code must clear and add in place,
        // never reassign these fields, or the adapters would keep showing the old lists.
        haowuAdapter = new TodayHighlightsChildAdapter(context, R.layout.haowu_child_item, todayHighlightsBeans_hw);

        highlightsAdapter2 = new HomeFastBuyOtherAdapter(context, R.layout.item_fast_child, todayHighlightsBeans2);
        highlightsAdapter = new TodayHighlightsAdapter(R.layout.today_highlights_item, todayHighlightsBeans);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerView.setLayoutManager(linearLayoutManager);

        // Container of the floating icon (image plus close button). Its visibility gates the touch
        // listener and the move-distance math.
        mIvCart = view.findViewById(R.id.iv_cart);
        iv_cartIcon = view.findViewById(R.id.iv_cartIcon);
        // Converts the first floating-icon entry into a HomeGridBean so it goes through the same
        // routing as banners and tiles. It does nothing until getTjIcon has filled the list.
        iv_cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtils.isEmpty(tjIconList)) {
                    return;
                }
                HomeGridBean bannerBean = new HomeGridBean();
                bannerBean.id = tjIconList.get(0).getId();
                bannerBean.cat_id = tjIconList.get(0).getCat_id();
                bannerBean.title = tjIconList.get(0).getTitle();
                bannerBean.img = tjIconList.get(0).getImg();
                bannerBean.href = tjIconList.get(0).getHref();
                bannerBean.type = tjIconList.get(0).getType();
                bannerBean.type_value = tjIconList.get(0).getType_value();
                routerChange(bannerBean);
            }
        });
        //布局完成后计算悬浮图标的移动距离
        mIvCart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Distance to slide the icon right so that half of it passes the screen edge. With
                // a 1080 px screen, right edge at 1040 and width 120: 1080 − 1040 + 60 = 100 px.
                moveDistance = CommonUtils.getScreenWidth() - mIvCart.getRight() + mIvCart.getWidth() / 2;

                // Removes itself after the first layout, so the distance is measured once, with
                // the icon's initial position.
                mIvCart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Posts the scroll so it runs after any pending layout pass. smoothScrollToPosition(0)
        // returns the feed, header included, to the top.
        view.findViewById(R.id.right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        homeRecyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        });
        // Hides the floating icon container for the rest of this view's life. Because the touch
        // listener checks VISIBLE, dragging no longer animates it.
        view.findViewById(R.id.iv_cartclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvCart.setVisibility(View.GONE);
            }
        });

        // Header layout for the feed. It is inflated without a parent, so it has no RecyclerView
        // layout params until they are set further down.
        View view = getLayoutInflater().inflate(R.layout.home_tab_layout, null);

        // Binds ButterKnife to the fragment root again, not to the header; the header views are
        // looked up with findViewById instead.
        ButterKnife.bind(this, this.view);
        tabBar = view.findViewById(R.id.tabBar);
        banner = view.findViewById(R.id.main_banner);
        // Banner images go through Glide with rounded corners and a fallback drawable. The
        // destroyed-activity check skips loads that Glide would reject for a finished activity.
        // The cast assumes the banner's context is an Activity.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (context != null && !((Activity) context).isDestroyed()) {
                    GlideUtil.setGlideImageRoundedCornersErrorMake(context, path.toString(), imageView, R.drawable.no_banner);
                }
            }
        });
        homeBannerBg = view.findViewById(R.id.main_banner_box);

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // The parentless header has no layout params, so full width and wrap-content height are
        // set here so the RecyclerView header is laid out edge to edge.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));


        tv_time_j = view.findViewById(R.id.tv_time_j);
        tv_time_q = view.findViewById(R.id.tv_time_q);
        tv_time_s = view.findViewById(R.id.tv_time_s);
        tv_time_j_t = view.findViewById(R.id.tv_time_j_t);
        tv_time_q_t = view.findViewById(R.id.tv_time_q_t);
        tv_time_s_t = view.findViewById(R.id.tv_time_s_t);
        time = view.findViewById(R.id.time);
        gridView = view.findViewById(R.id.listView1);
        // Flash-sale grid in four columns, which matches the four items getTbkListRequst1 keeps.
        gridView.setNumColumns(4);
        gridView_hw = view.findViewById(R.id.listView_hw);
        TextView haowu_more = view.findViewById(R.id.haowu_more);
        haowu = view.findViewById(R.id.haowu);


        tv_time1 = view.findViewById(R.id.tv_time1);
        tv_time2 = view.findViewById(R.id.tv_time2);
        tv_time3 = view.findViewById(R.id.tv_time3);
        smTxt = view.findViewById(R.id.txt_sm_txt);
        llSMoke = view.findViewById(R.id.page_bb);

        page_rg_one = view.findViewById(R.id.page_rg_one);
        ly_smbj = view.findViewById(R.id.ly_smbj);
        ly_chcz = view.findViewById(R.id.ly_chcz);
        ly_jysq = view.findViewById(R.id.ly_jysq);
        ly_hgyp = view.findViewById(R.id.ly_hgyp);
        ly_smbj.setOnClickListener(this);
        ly_chcz.setOnClickListener(this);
        ly_jysq.setOnClickListener(this);
        ly_hgyp.setOnClickListener(this);
        // A View holds one OnClickListener, so the anonymous listener set next replaces `this`.
        // The "more" link opens HaoWuActivity directly, without the token check in onClick.
        haowu_more.setOnClickListener(this);
        haowu_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(HaoWuActivity.class);
            }
        });
        // The listener set next replaces `this`, as it does for the other two time tabs. Each tab
        // sets hour_type relative to the current window `hour_temp`, reloads the flash-sale grid,
        // then highlights its own labels and greys out the other two.
        tv_time1.setOnClickListener(this);
        tv_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous window. At 13:00, `hour_temp` is 8, so this tab requests 7, the middle
                // tab 8 and the right tab 9.
                hour_type = hour_temp - 1;
                getTbkListRequst1();
                tv_time_j_t.setBackgroundResource(R.drawable.bg_btn_black8);
                tv_time_q_t.setBackgroundResource(0);
                tv_time_s_t.setBackgroundResource(0);

                tv_time_j_t.setTextColor(Color.parseColor("#ffffff"));
                tv_time_q_t.setTextColor(Color.parseColor("#999999"));
                tv_time_s_t.setTextColor(Color.parseColor("#999999"));

                tv_time_j.setTextColor(Color.parseColor("#333333"));
                tv_time_q.setTextColor(Color.parseColor("#999999"));
                tv_time_s.setTextColor(Color.parseColor("#999999"));

            }
        });
        tv_time2.setOnClickListener(this);
        tv_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hour_type = hour_temp;
                getTbkListRequst1();
                tv_time_j_t.setBackgroundResource(0);
                tv_time_q_t.setBackgroundResource(R.drawable.bg_btn_black8);
                tv_time_s_t.setBackgroundResource(0);

                tv_time_j_t.setTextColor(Color.parseColor("#999999"));
                tv_time_q_t.setTextColor(Color.parseColor("#ffffff"));
                tv_time_s_t.setTextColor(Color.parseColor("#999999"));

                tv_time_j.setTextColor(Color.parseColor("#999999"));
                tv_time_q.setTextColor(Color.parseColor("#333333"));
                tv_time_s.setTextColor(Color.parseColor("#999999"));

            }
        });
        tv_time3.setOnClickListener(this);
        tv_time3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hour_type = hour_temp + 1;
                getTbkListRequst1();
                tv_time_j_t.setBackgroundResource(0);
                tv_time_q_t.setBackgroundResource(0);
                tv_time_s_t.setBackgroundResource(R.drawable.bg_btn_black8);

                tv_time_j_t.setTextColor(Color.parseColor("#999999"));
                tv_time_q_t.setTextColor(Color.parseColor("#999999"));
                tv_time_s_t.setTextColor(Color.parseColor("#ffffff"));

                tv_time_j.setTextColor(Color.parseColor("#999999"));
                tv_time_q.setTextColor(Color.parseColor("#999999"));
                tv_time_s.setTextColor(Color.parseColor("#333333"));

            }
        });

        gridView.setAdapter(highlightsAdapter2);
        gridView_hw.setAdapter(haowuAdapter);

        txtHour = view.findViewById(R.id.txt_hour);
        txtMinutes = view.findViewById(R.id.txt_minutes);
        txtSec = view.findViewById(R.id.txt_sec);

        // Maps the current hour to a window code and an end time, and labels the three tabs as
        // previous, current and next boundary. For example, at 14:xx hour < 15 gives code 8, the
        // labels 10:00 / 12:00 / 15:00, and an end time of today 15:00:00.
        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Log.d("dfasdf", "" + year + month + day);
        if (hour < 10) {
            hour_type = 6;
            tv_time_j.setText("24:00");
            tv_time_q.setText("00:00");
            tv_time_s.setText("10:00");
            try {
                // The date string is built without zero padding (for example "2-5"), which
                // SimpleDateFormat still parses for the "MM" and "dd" fields. A ParseException is
                // only logged and leaves `endTime` unchanged.
                endTime = df_date.parse("" + year + "-" + month + "-" + day + " 10:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (hour < 12) {
            hour_type = 7;
            tv_time_j.setText("24:00");
            tv_time_q.setText("10:00");
            tv_time_s.setText("12:00");
            try {
                endTime = df_date.parse("" + year + "-" + month + "-" + day + " 12:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (hour < 15) {
            hour_type = 8;
            tv_time_j.setText("10:00");
            tv_time_q.setText("12:00");
            tv_time_s.setText("15:00");
            try {
                endTime = df_date.parse("" + year + "-" + month + "-" + day + " 15:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (hour < 20) {
            hour_type = 9;
            tv_time_j.setText("12:00");
            tv_time_q.setText("15:00");
            tv_time_s.setText("20:00");
            try {
                endTime = df_date.parse("" + year + "-" + month + "-" + day + " 20:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (hour < 24) {
            hour_type = 10;
            tv_time_j.setText("15:00");
            tv_time_q.setText("20:00");
            tv_time_s.setText("24:00");
            try {
                // SimpleDateFormat is lenient by default, so hour 24 rolls over to 00:00:00 of the
                // next day, which gives the last window a midnight end.
                endTime = df_date.parse("" + year + "-" + month + "-" + day + " 24:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // Remembers the window for the current time, so the time tabs can select relative to it no
        // matter which tab was tapped last.
        hour_temp = hour_type;

        // Uses banners cached by getBanner when any exist, and requests them only when the cache
        // is missing or empty. A cached hit therefore skips the network for this view.
        BannerBean homeBanList = (BannerBean) (mCache.getAsObject(Constants.HOME_BANNER));
        if (homeBanList != null && homeBanList.getList().size() > 0) {

            images.clear();
            images.addAll(homeBanList.getList());
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // Relative image paths are joined to the API host to form each banner URL. The
                // order of `urls` matches `images`, which the click and page listeners rely on
                // when they index `images` by banner position.
                String img = "https://api.shop.example/" + images.get(i).getImg();
                LogUtils.d("homgefragment->banner:" + img);
                urls.add(img);
                if ("15".equals(images.get(i).getId())) {
                    SPUtils.getIntData(context, "hongbao", 0);
                }
            }
            banner.isAutoPlay(true);
            banner.setDelayTime(5000);
            banner.update(urls);

            // The header background, the refresh colours and the top bar take the first banner's
            // colour string. Color.parseColor throws IllegalArgumentException for a string it
            // cannot read. The colour is also saved in preferences under "color".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && images.get(0).getColor() != null) {
                LogUtils.e("TAG", "getColor()--" + images.get(0).getColor());
                page_rg_one.setBackground(DrawableUtils.getGradientDrawable(Color.parseColor(images.get(0).getColor())));
                SPUtils.saveStringData(context, "color", images.get(0).getColor());
                refreshLayout.setPrimaryColors(Color.parseColor(images.get(0).getColor()), Color.WHITE);
                bgHead2.setBackgroundColor(Color.parseColor(images.get(0).getColor()));
            }
        } else {
            getBanner();
        }
        ll_home_one = view.findViewById(R.id.ll_home_one);
        ll_home_two = view.findViewById(R.id.ll_home_two);
        ll_home_three = view.findViewById(R.id.ll_home_three);
        ll_home_four = view.findViewById(R.id.ll_home_four);
        ll_home_five = view.findViewById(R.id.ll_home_five);
        ll_home_six = view.findViewById(R.id.ll_home_six);
        ll_new_f = view.findViewById(R.id.ll_new_f);
        view.findViewById(R.id.ll_home_one).setOnClickListener(this);
        view.findViewById(R.id.ll_home_two).setOnClickListener(this);
        view.findViewById(R.id.ll_home_three).setOnClickListener(this);
        view.findViewById(R.id.ll_home_four).setOnClickListener(this);
        view.findViewById(R.id.ll_home_five).setOnClickListener(this);
        view.findViewById(R.id.ll_home_six).setOnClickListener(this);
        horizontalScrollView = view.findViewById(R.id.horizontalScrollView);

        tjGrid = view.findViewById(R.id.tj_grid);


        ll_new = view.findViewById(R.id.ll_new);
        img_zero = view.findViewById(R.id.img_zero);
        img_new = view.findViewById(R.id.img_new);
        ll_zero = view.findViewById(R.id.ll_zero);
        ll_qg = view.findViewById(R.id.ll_qg);
        ll_pdd = view.findViewById(R.id.ll_pdd);
        ll_phb = view.findViewById(R.id.ll_phb);
        ll_jd = view.findViewById(R.id.ll_jd);
        // The three new-user images route xinren entries 0, 1 and 2. Only the empty case is
        // guarded, so they depend on getBkList(1) having delivered at least three entries.
        view.findViewById(R.id.ll_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtils.isEmpty(xinren)) {
                    return;
                }
                routerChange(xinren.get(0));
            }
        });

        view.findViewById(R.id.img_zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtils.isEmpty(xinren)) {
                    return;
                }
                routerChange(xinren.get(1));
            }
        });
        view.findViewById(R.id.img_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtils.isEmpty(xinren)) {
                    return;
                }
                routerChange(xinren.get(2));
            }
        });
        // The flash-sale header opens TqgNewActivity directly, without the token check.
        view.findViewById(R.id.ly_xsms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TqgNewActivity.class);
            }
        });
        // The five tiles route fiveGrid entries by fixed index: zero at 0, qg at 1, pdd at 2, phb
        // at 3 and jd at 4.
        view.findViewById(R.id.ll_zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routerChange(fiveGrid.get(0));
            }
        });
        view.findViewById(R.id.ll_jd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routerChange(fiveGrid.get(4));
            }
        });
        view.findViewById(R.id.ll_qg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routerChange(fiveGrid.get(1));
            }
        });
        view.findViewById(R.id.ll_pdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routerChange(fiveGrid.get(2));
            }
        });
        view.findViewById(R.id.ll_phb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routerChange(fiveGrid.get(3));
            }
        });

        // Keeps the tab indicator in step with the category ViewPager. The adapter is attached
        // later, when getIndexIconTj succeeds.
        ViewPagerHelper.bind(tabBar, horizontalScrollView);
        page_rg = view.findViewById(R.id.page_rg);

        // One row of five columns, paged horizontally. The snap helper below keeps the strip on
        // whole pages of five icons, and getIndexIconTj supplies at most five, so the strip fits
        // on one page.
        PagerGridLayoutManager pgb = new PagerGridLayoutManager(
                1, 5, PagerGridLayoutManager.HORIZONTAL);
        pgb.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
            }
        });
        tjGrid.setLayoutManager(pgb);
        PagerGridSnapHelper pgsh = new PagerGridSnapHelper();
        pgsh.attachToRecyclerView(tjGrid);
        tjhomeIconAdapter = new HomeIconAdapter(context, R.layout.service_home_grid_item2, tjItems);
        tjGrid.setAdapter(tjhomeIconAdapter);


        // Icon taps pass the SetBean at the tapped position to gridClick. Returning false from a
        // long press leaves it unhandled.
        tjhomeIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                gridClick(tjItems.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The cached icon list is only checked and logged. The icons are always requested from the
        // network on the next line.
        List<SetBean> homeIconList = (List<SetBean>) (mCache.getAsObject(Constants.HOME_ICON));
        if (homeIconList == null || homeIconList.size() <= 0) {
            Log.e("HomeFrg", "no cached");
        }
        getIndexIconTj();
        // The header goes into the feed adapter, so it scrolls with the goods. The adapter is
        // attached to the RecyclerView after the header is in place.
        highlightsAdapter.addHeaderView(view);
        homeRecyclerView.setAdapter(highlightsAdapter);

        // Delays the first data load by 200 ms on the main thread. It resets paging the same way
        // onRefresh does (cursor "1", hasdata true, refresh mode), then starts the countdown and
        // fires every section request. The responses arrive in any order, and each one updates
        // only its own list.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                indexNum = 1;
                min_id = "1";
                hasdata = true;
                switch (Home_Search) {
                    case 0:
                        refreshStatus = 1;
                        getTbkListRequst("必推精选");
                        break;
                    case 1:
                        refreshStatus = 1;
                        getTbkListRequst("");
                        break;
                }
                setTimer();
                getBkList(1);
                getBkList(2);
                getTbkListRequst1();
                getHotGoodsList();
                getMoney();
                getTjIcon();

            }
        }, 200);

        // Sets the preference flag that lets the banner page listener recolour the header. Until
        // this is stored, onPageSelected returns early.
        SPUtils.saveBoolean(context, "nowActive", true);
    }

    @Override
    public void callBackOncklick(SetBean setBean) {
        gridClick(setBean);
    }

    /**
     * Estimates the feed's scroll offset by assuming every item above the first visible one is as
     * tall as that item. With position 2, height 500 and top −120, the result is 2·500 + 120 =
     * 1120 px.
     */
    public long getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void addListener() {
        // Each tap on a grid item opens PromotionDetailsActivity with the item id under "num_iid"
        // and the whole HaoDanBean as a Serializable under "bean". There is no login check here.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HaoDanBean dataChild = todayHighlightsBeans2.get(position);
                if (dataChild != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", dataChild.itemid);
                    bundle.putSerializable("bean", dataChild);
                    Intent intent = new Intent(context, PromotionDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        gridView_hw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HaoDanBean dataChild = todayHighlightsBeans_hw.get(position);
                if (dataChild != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", dataChild.itemid);
                    bundle.putSerializable("bean", dataChild);
                    Intent intent = new Intent(context, PromotionDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        // Banner positions index `images` directly, so `images` must stay in the same order as the
        // URL list handed to the banner. Each entry is copied into a HomeGridBean and routed.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeGridBean bannerBean = new HomeGridBean();
                bannerBean.id = images.get(position).getId();
                bannerBean.cat_id = images.get(position).getCat_id();
                bannerBean.title = images.get(position).getTitle();
                bannerBean.img = images.get(position).getImg();
                bannerBean.href = images.get(position).getHref();
                bannerBean.type = images.get(position).getType();
                bannerBean.type_value = images.get(position).getType_value();
                routerChange(bannerBean);
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each selected banner recolours the header, the refresh layout and the top bar with
            // that banner's colour string. It skips banners with no colour, and it also skips when
            // the "nowActive" preference is not set.
            @Override
            public void onPageSelected(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (images.get(position).getColor() == null) {
                        return;
                    }
                    boolean isActive = SPUtils.getBoolean(context, "nowActive", false);
                    if (!isActive) {
                        return;
                    }
                    page_rg_one.setBackground(DrawableUtils.getGradientDrawable(Color.parseColor(images.get(position).getColor())));
                    SPUtils.saveStringData(context, "color", images.get(position).getColor());
                    refreshLayout.setPrimaryColors(Color.parseColor(images.get(position).getColor()), Color.WHITE);
                    bgHead2.setBackgroundColor(Color.parseColor(images.get(position).getColor()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Load-more asks for the next page with the current `min_id` and is refused with a toast
        // once a page came back empty. Refresh resets `min_id` to "1" so the response clears the
        // accumulated goods. In both cases getTbkListRequst's onFinish closes the refresh or
        // load-more spinner.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                switch (Home_Search) {
                    case 0:
                        // `hasdata` is cleared by getTbkListRequst when a page returns no items.
                        // The else branch must finish load-more itself, because no request is made
                        // that could finish it.
                        if (hasdata) {
                            refreshStatus = 0;
                            // `indexNum` is advanced here, but the request itself pages by
                            // `min_id`.
                            indexNum = indexNum + 1;
                            getTbkListRequst("必推精选");
                        } else {
                            showToast("没有更多数据了");
                            refreshlayout.finishLoadMore();
                        }
                        break;
                    case 1:
                        if (hasdata) {
                            refreshStatus = 0;
                            indexNum = indexNum + 1;
                            getTbkListRequst("");
                        } else {
                            showToast("没有更多数据了");
                            refreshlayout.finishLoadMore();
                        }
                        break;
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                indexNum = 1;
                min_id = "1";
                hasdata = true;
                switch (Home_Search) {
                    case 0:
                        refreshStatus = 1;
                        getTbkListRequst("必推精选");
                        break;
                    case 1:
                        refreshStatus = 1;
                        getTbkListRequst("");
                        break;
                }

            }
        });
        // Adjusts the top bar and the back-to-top icon from the estimated scroll offset on each
        // scroll event.
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // All three branches set the top bar VISIBLE. At offset 0 the method returns
                // before the back-to-top check.
                if (getScollYDistance() > bgHead2.getMeasuredHeight()) {

                    bgHead2.setVisibility(View.VISIBLE);

                } else if (getScollYDistance() == 0) {

                    bgHead2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    bgHead2.setVisibility(View.VISIBLE);

                }

                // The back-to-top icon is set GONE whether or not the offset passes half the
                // screen height.
                int screenMeasuredHeight = UIUtils.getScreenMeasuredHeight(getActivity());
                if (getScollYDistance() > screenMeasuredHeight / 2) {
                    rightIcon.setVisibility(View.GONE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 年货节红包
     */
    private void hongbao() {
        // Requests a reward and shows the result in QdActivity. The request carries a timestamp in
        // seconds, the stored token and a method name, and is signed with PddClient.getSign1 over
        // the same five fields.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams rp = new RequestParams();
        rp.put("data_type", PddClient.data_type);
        rp.put("version", PddClient.version);
        rp.put("timestamp", time);
        rp.put("token", SPUtils.getStringData(context, "token", ""));
        rp.put("type", "hkx.UserBalanceRecord.receiveBonus");

        // Mirrors the request parameters into a map so the signature is computed over exactly the
        // values that are sent. Any field added to `rp` must be added here as well, before the
        // signature is taken.
        Map<String, String> map = new HashMap<>();
        map.put("data_type", PddClient.data_type);
        map.put("version", PddClient.version);
        map.put("timestamp", time);
        map.put("token", SPUtils.getStringData(context, "token", ""));
        map.put("type", "hkx.UserBalanceRecord.receiveBonus");

        String sign = PddClient.getSign1(map);
        rp.put("sign", sign);
        String url = "https://api.shop.example//app.php?c=UserBalanceRecord&a=receiveBonus";
        HttpUtils.post(url, rp, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // A loading dialog covers the request. onFinish closes it whether the request
                // succeeded or failed.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The "money" field is read with getString, so a response without it throws
                    // JSONException, which is caught and logged, and no activity opens. The
                    // "hongbao" flag is saved as 1 before `code` is checked. A code of 0 gets a
                    // fixed success message and any other code passes the server's `msg` through.
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");

                    Intent intent = new Intent(context, QdActivity.class);
                    intent.putExtra("money", jsonObject.getString("money"));
                    SPUtils.saveIntData(context, "hongbao", 1);
                    if (code == 0) {
                        intent.putExtra("mess", "新年红包已存至余额~");
                    } else {
                        intent.putExtra("mess", msg);
                    }
                    startActivity(intent);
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
     * Whether the feed may load another page. It is reset to true by the initial load and by
     * refresh, and cleared by an empty page.
     */
    private boolean hasdata = true;

    @Override
    protected void lazyload() {
        Log.e("home init", "home init");
        if (!isVisible)
            return;
        List<ShopTabsChildBean> shopTabsCheckData = new ArrayList<>();
        tabTitles.clear();
        shopTabsCheckData.add(new ShopTabsChildBean("0", "热门", "", "0"));
        shopTabsCheckData.add(new ShopTabsChildBean("0", "购物", "", "0"));
        shopTabsCheckData.add(new ShopTabsChildBean("0", "生活", "", "0"));
        shopTabsCheckData.add(new ShopTabsChildBean("0", "美食", "", "0"));
        shopTabsCheckData.add(new ShopTabsChildBean("0", "充值", "", "0"));
        tabTitles.addAll(shopTabsCheckData);
        // Each page change checks the radio button whose id equals the page position.
        // getIndexIconTj gives the five dots ids 0–4, so the page and the dot line up.
        CommonNavigator navigator = new CommonNavigator(getActivity()) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                page_rg.check(position);
            }
        };
        // Adjust mode spreads the five titles over the bar's width instead of letting them scroll.
        navigator.setAdjustMode(true);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(tabTitles.get(index).getName());
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.cor_home_top_text_break));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.cor_home_top_text_red));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the category ViewPager, and the bound indicator
                        // and onPageSelected follow.
                        horizontalScrollView.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.cor_home_top_text_red));
                return indicator;
            }
        });

        tabBar.setNavigator(navigator);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the countdown loop when the views go away, because the handler writes to labels
        // that belong to the destroyed view.
        stopTimer();

    }

    @Override
    public void onClick(View v) {
        // Every button handled here needs a stored token. Without one, the login screen opens and
        // the tapped action is dropped.
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {
            openActivity(WelActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.ly_smbj:///扫码
                scan_qrcode();
                break;
            case R.id.ly_chcz:///充话费
                try {
                    // Starts a mini-program by its app id through DCUniMPSDK. Any exception is
                    // logged, so a failed start leaves the user on this screen.
                    DCUniMPSDK.getInstance().startApp(context, "__UNI__PLACEHOLDER_A");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_jysq:///交易授权
                try {
                    DCUniMPSDK.getInstance().startApp(context, "__UNI__PLACEHOLDER_B");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_hgyp:///惠购影票
                // Opens a fixed tracking page in JsWebViewActivity with the title set for this
                // button.
                Intent intent = new Intent(context, JsWebViewActivity.class);
                intent.putExtra("title", "惠购影票");
                intent.putExtra("url", "https://c.mktdatatech.com/track.php?site_id=YOUR_SITE_ID&aid=6680&euid=&t=https%3A%2F%2Fm.qianzhu8.com%2Fcinema%2F&dm_fid=16079");
                startActivity(intent);
                break;
            case R.id.ll_home_one:
                // These two tiles route sixGrid entries 0 and 1. An empty list returns before the
                // switch; one entry alone is not checked for.
                if (CheckUtils.isEmpty(sixGrid)) {
                    return;
                }
                routerChange(sixGrid.get(0));
                break;
            case R.id.ll_home_two:
                if (CheckUtils.isEmpty(sixGrid)) {
                    return;
                }
                routerChange(sixGrid.get(1));
                break;
            case R.id.tv_title_content:
                openActivity(SearchActivity.class);
                break;

            case R.id.tv_right:/**消息**/
                openActivity(MessageActivity.class);
                break;

            default:
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void ReceiverBroadCastMessage(String action, String tag, Serializable bean, Intent intent) {
        super.ReceiverBroadCastMessage(action, tag, bean, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    TextView smTxt;
    LinearLayout llSMoke;
    private List<GoodsMoney.Item> smokeItems = new ArrayList<>();

    /**
     * Loads the flash-sale goods for the window in `hour_type` (codes 6–10, or one step outside
     * them from the side tabs) and always asks for the first page. The grid shows the newest
     * response, since the list is cleared on success.
     */
    private synchronized void getTbkListRequst1() {
        RequestParams rp = new RequestParams();
        String url = "https://v2.api.haodanku.com/fastbuy/apikey/YOUR_API_KEY/hour_type/" + hour_type + "/min_id/1";
        HttpUtils.get(url, rp, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int code, Header[] headers, String responseString) {
                try {
                    Log.d("Sdasdccasd", "onSuccess: " + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    String msg = jsonObject.getString("code");
                    if ("1".equals(msg)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        todayHighlightsBeans2.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Only entries 0 to 3 are parsed, so the four-column grid shows at
                            // most one row. A response with 10 items still yields 4.
                            if (i <= 3) {
                                todayHighlightsBeans2.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), HaoDanBean.class));
                            } else {
                                break;
                            }
                        }
                        highlightsAdapter2.notifyDataSetChanged();
                    } else {
                        // A code other than "1" shows the server's `msg`. A network failure is
                        // silent, and the grid keeps its previous items.
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

    }

    /**
     * Loads the earnings ticker lines and starts the ticker two seconds after a successful
     * response with at least one item.
     */
    private void getMoney() {
        String path = "https://api.shop.example//app.php?c=User&a=bobao";
        RequestParams rp = new RequestParams();
        HttpUtils.post(path, rp, new onOKJsonHttpResponseHandler<GoodsMoney>(new TypeToken<Response<GoodsMoney>>() {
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
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("taokeyunfail5", "" + s);
                showToast(s);
            }

            @Override
            public void onSuccess(int i, Response<GoodsMoney> result) {
                if (result.isSuccess()) {
                    // Appends without clearing, so each successful call adds its items to those
                    // already in the ticker's rotation.
                    smokeItems.addAll(result.getData().list);
                    try {
                        if (smokeItems.size() > 0) {
                            smokeHandle.sendEmptyMessageDelayed(0, 2000);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Index of the next ticker line. It wraps to 0 when it reaches the list size.
     */
    private int smoke = 0;

    /**
     * Shows one earnings line every three seconds and replays the slide animation on each one, as
     * long as `tickerRunning` is true. Any exception ends the loop silently, because the next
     * message is only posted after a line has been shown.
     */
    private Handler smokeHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Wrap-around: with 3 items the sequence is 0, 1, 2, then `smoke` equals 3, resets
                // to 0 and starts again. An empty list throws on get(0), which the catch absorbs,
                // and the loop stops.
                if (smoke == smokeItems.size()) {
                    smoke = 0;
                }
                if (tickerRunning) {
                    smTxt.setText("用户" + smokeItems.get(smoke).account + "赚取了：¥" + smokeItems.get(smoke).money);
                    smoke++;
                    smTxt.startAnimation(translateAnimation);
                    smokeHandle.sendEmptyMessageDelayed(0, 3000);
                }
            } catch (Exception e) {

            }

        }
    };

    /**
     * Loads up to 20 hot goods and maps each item's fields onto HaoDanBean for the second grid.
     * The section is shown only when at least one item arrives. Items are appended, so calling
     * this again would add to the grid.
     */
    private void getHotGoodsList() {
        RequestParams rp = new RequestParams();
        rp.put("per", 20);
        HttpUtils.post1("https://api.shop.example//app.php?c=Tbk&a=getHotGoodsList", rp, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int code, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int msg = jsonObject.getInt("code");
                    if (0 == msg) {
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        JSONArray jsonArray = data.getJSONArray("list");
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        if (jsonArray.length() > 0) {
                            haowu.setVisibility(View.VISIBLE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                HaoDanBean hb = new HaoDanBean();
                                JSONObject jo = jsonArray.getJSONObject(i);
                                hb.itemid = jo.getString("goods_id");
                                hb.itempic = jo.getString("pict_url");
                                hb.itemtitle = jo.getString("goods_name");
                                // The final price is the list price minus the coupon, formatted to
                                // two decimals, and the commission is that final price times the
                                // rate as a percentage. For example, 39.90 − 10 = 29.90, and 29.90
                                // × 20 / 100 = 5.98.
                                hb.itemendprice = decimalFormat.format(Double.parseDouble(jo.getString("zk_final_price")) - Double.parseDouble(jo.getString("coupon_amount"))
                                );
                                hb.itemprice = jo.getString("zk_final_price");
                                hb.tkmoney = decimalFormat.format(Double.parseDouble(hb.itemendprice) * Double.parseDouble(jo.getString("commission_rate")) / 100);
                                hb.couponmoney = jo.getString("coupon_amount");
                                // An empty description falls back to the goods name for the short
                                // title.
                                if ("".equals(jo.getString("description"))) {
                                    hb.itemshorttitle = jo.getString("goods_name");
                                } else {
                                    hb.itemshorttitle = jo.getString("description");
                                }
                                // `user_type` is optional. A missing field leaves `shoptype` unset
                                // instead of dropping the item.
                                try {
                                    hb.shoptype = jo.getString("user_type");
                                } catch (Exception e) {

                                }
                                todayHighlightsBeans_hw.add(hb);
                            }
                            haowuAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Any parse or number-format failure stops the loop. Items added before the
                    // failure stay in the list, but the adapter is not notified.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Requests one page of feed goods, sending the `min_id` cursor and a page-size field. On
     * success it advances the cursor and rebuilds the single feed section around all goods loaded
     * so far. `title` names that section.
     */
    private synchronized void getTbkListRequst(String title) {
        RequestParams rp = new RequestParams();
        rp.put("type", "1");
        rp.put("cid", "0");
        rp.put("min_id", min_id);
        rp.put("back", 50);
        String url = "https://api.shop.example//app.php?c=Haodanku&a=getGoodsList";
        HttpUtils.post(url, rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // Failures only show the exception message. onFinish still closes the spinners.
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes both the refresh and the load-more indicators after every request,
                // success or failure. The null check covers responses that arrive when no refresh
                // layout is bound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("请求参数", responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String msg = jsonObject.getString("code");
                    if ("1".equals(msg)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The clear depends on the cursor still being "1", which holds only for
                        // the first request after a reset. It must run before `min_id` is
                        // overwritten on the next line.
                        if (min_id.equals("1")) {
                            taobaoGuesChildtBeans.clear();
                        }
                        // The server's cursor for the next page replaces "1". Later load-more
                        // calls send it, so the accumulated list keeps growing.
                        min_id = jsonObject.getString("min_id");
                        if (jsonArray.length() > 0) {
                            // The section list is emptied and given one new section that points at
                            // the full accumulated list. The feed therefore always has exactly one
                            // section, whose goods grow page by page.
                            todayHighlightsBeans.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                taobaoGuesChildtBeans.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), HaoDanBean.class));
                            }

                            TodayHighlightsBean2 todayHighlightsBean2 = new TodayHighlightsBean2();
                            todayHighlightsBean2.setTitle(title);
                            todayHighlightsBean2.setList(taobaoGuesChildtBeans);
                            todayHighlightsBeans.add(todayHighlightsBean2);

                            highlightsAdapter.notifyDataSetChanged();
                        }
                        // An empty page stops further load-more. A refresh sets the flag back to
                        // true.
                        if (jsonArray.length() <= 0) {
                            hasdata = false;
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private ACache mCache;

    /**
     * Builds a tab bar from the server's top categories, with a fixed first entry prepended.
     * Tapping any other title opens ShopActivity with the tapped position minus one, which is the
     * category's index in the server list.
     */
    private void getTopCatListRequst() {
        String url = "https://api.shop.example//app.php?c=TaobaoCat&a=getTopCatList";
        RequestParams rp = new RequestParams();
        HttpUtils.post(url, rp, new onOKJsonHttpResponseHandler<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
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
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                showToast(s);
            }

            @Override
            public void onSuccess(int i, Response<ShopTabsBean> result) {
                if (result.isSuccess()) {
                    List<ShopTabsChildBean> shopTabsCheckData = result.getData().getList();
                    tabTitles.clear();
                    // Prepending shifts every server category one position to the right. That is
                    // why the click handler subtracts one from the index.
                    shopTabsCheckData.add(0, new ShopTabsChildBean("0", "精选", "", "0"));
                    tabTitles.addAll(shopTabsCheckData);
                    CommonNavigator navigator = new CommonNavigator(getActivity());
                    navigator.setSkimOver(true);

                    navigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return tabTitles.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            clipPagerTitleView.setText(tabTitles.get(index).getName());
                            clipPagerTitleView.setTextColor(getResources().getColor(R.color.white));
                            clipPagerTitleView.setClipColor(getResources().getColor(R.color.gold));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Index 0 is the prepended entry, and tapping it does nothing.
                                    if (index > 0) {
                                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                                        intent.putExtra("title", "商品");
                                        intent.putExtra("index", index - 1);
                                        intent.putExtra("name", "");
                                        startActivity(intent);
                                    }
                                }
                            });
                            return clipPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            indicator.setColors(getResources().getColor(R.color.gold));
                            return indicator;
                        }
                    });
                    tabBar.setNavigator(navigator);
                    // The first entry is removed after the navigator is attached. Titles built
                    // later then read `tabTitles` without it.
                    tabTitles.remove(0);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 获取首页广告图
     */
    private void getHomeADimg() {
        // Fetches the banner list for category 3 into `adBanners` and caches the list under
        // HOME_IMG, passing 60 * 60 as the lifetime. The URL list it builds is not handed to any
        // view here.
        String path = "https://api.shop.example//app.php?c=Banner&a=getBannerList";
        RequestParams rp = new RequestParams();
        rp.put("cat_id", 3);
        HttpUtils.post(path, rp, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onSuccess(int i, Response<BannerBean> result) {
                if (result.isSuccess()) {
                    adBanners.clear();
                    adBanners.addAll(result.getData().getList());
                    List<String> urls = new ArrayList<>();
                    for (int i2 = 0; i2 < adBanners.size(); i2++) {
                        String img = "https://api.shop.example/" + adBanners.get(i2).getImg();
                        LogUtils.d("homgefragment->ad-banner:" + img);
                        urls.add(img);
                    }
                    if (adBanners.size() > 0) {

                    }
                    /**
                     * 保存缓存
                     */
                    mCache.put(Constants.HOME_IMG, (Serializable) result.getData().getList(), 60 * 60);
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 获取公告
     */
    private void getAD() {
        // Fetches the announcement list. An empty list returns without touching `notices`, so
        // earlier announcements are kept.
        String url = "https://api.shop.example//app.php?c=Article&a=getArticleList";
        RequestParams rp = new RequestParams();
        rp.put("cat_id", Constants.official_announcement);
        HttpUtils.post(url, rp, new onOKJsonHttpResponseHandler<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {


            @Override
            public void onSuccess(int i, Response<MessageCenterBean> result) {
                if (result.isSuccess()) {
                    if (result.getData().getList().size() <= 0) {
                        return;
                    }
                    notices.clear();
                    notices.addAll(result.getData().getList());
                    List<String> titles = new ArrayList<>();
                    for (int i2 = 0; i2 < notices.size(); i2++) {
                        titles.add(notices.get(i2).getTitle());
                    }
                    // The first title is appended again after the last one, so a list of titles A,
                    // B, C becomes A, B, C, A.
                    if (notices.size() > 0) {
                        titles.add(notices.get(0).getTitle());
                    }
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 年货节红包弹框
     */
    private void tankuang() {

        // Shows a full-screen image dialog with one fixed image. Tapping the image requests the
        // reward through hongbao and then closes the dialog, while the close button's listener
        // does nothing extra.
        final AdInfo adInfo = new AdInfo();
        final List<AdInfo> adInfoList = new ArrayList<>();
        final AdManager adManager = new AdManager(getActivity(), adInfoList);
        adInfo.setActivityImg("https://api.shop.example//Public/static/images/chunjie.png");
        adInfo.setUrl("");
        adInfo.setTitle("");
        adInfoList.add(adInfo);
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() { //点击图片监听
            @Override
            public void onImageClick(View view, AdInfo advInfo) {
                hongbao();
                adManager.dismissAdDialog();
            }
        }).setOnCloseClickListener(new View.OnClickListener() {//关闭广告点击监听
            @Override
            public void onClick(View v) {
            }
        });
        adManager.setOverScreen(true) //true代表广告弹框会覆盖屏幕
                .setPageTransformer(new ZoomOutTranformer())//动画效果
                .showAdDialog(-11);
    }

    /**
     * 首页自定义图标
     */
    private void getIndexIconTj() {
        // Loads the custom icon layout in one response. The `top` icons feed the icon strip, and
        // five category lists feed the pager. Five page dots are added, checked on the first.
        String url = "https://api.shop.example//app.php/Diy/set";
        RequestParams rp = new RequestParams();
        HttpUtils.post(url, rp, new onOKJsonHttpResponseHandlerCom<ResponseSet<List<SetBean>>>(new TypeToken<ResponseSet<List<SetBean>>>() {
        }) {
            @Override
            public void onSuccess(int i, ResponseSet<List<SetBean>> result) {
                if (result.isSuccess()) {
                    tjItems.clear();
                    if (result.getTop().size() > 0) {
                        page_rg_one.setVisibility(View.VISIBLE);
                        // Takes at most the first five top icons, as many as one page of the 1×5
                        // strip. With 8 icons it keeps entries 0–4, and with 3 it keeps all 3.
                        List<SetBean> setBeans2 = result.getTop().subList(0, Math.min(5, result.getTop().size()));
                        tjItems.addAll(setBeans2);
                    }
                    tjhomeIconAdapter.notifyDataSetChanged();

                    // The order here (hot, shop, life, food, recharge) must match the order of the
                    // five titles built in lazyload, because pager page N is shown under title N.
                    List<List<SetBean>> cardItemBeans = new ArrayList<>();
                    cardItemBeans.add(result.getHot());
                    cardItemBeans.add(result.getShop());
                    cardItemBeans.add(result.getLife());
                    cardItemBeans.add(result.getFood());
                    cardItemBeans.add(result.getRecharge());
                    horizontalScrollAdapter = new HorizontalScrollAdapter(context, cardItemBeans);
                    horizontalScrollAdapter.setHorizontalScrollPageView(HomeFragment.this);
                    horizontalScrollView.setAdapter(horizontalScrollAdapter);


                    // Dot ids 0–4 equal the pager positions, so the navigator's
                    // page_rg.check(position) selects the matching dot. Each successful call adds
                    // five more buttons to the group.
                    for (int p = 0; p < 5; p++) {
                        RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_page_group, null);
                        radioButton.setId(p);
                        if (p == 0) {
                            radioButton.setChecked(true);
                        }
                        page_rg.addView(radioButton);
                    }
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 获取首页banner
     */
    private void getBanner() {
        // Fetches the main banners (category 1), shows them with a 5-second autoplay, and caches
        // the whole response under HOME_BANNER with a 60 * 60 lifetime. init reads that cache on
        // the next view creation. Unlike the cached path in init, this path does not recolour the
        // header.
        String url = "https://api.shop.example//app.php?c=Banner&a=getBannerList";
        RequestParams rp = new RequestParams();
        rp.put("cat_id", 1);
        HttpUtils.post(url, rp, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {


            @Override
            public void onSuccess(int i, Response<BannerBean> result) {
                if (result.isSuccess()) {
                    images.clear();
                    images.addAll(result.getData().getList());
                    List<String> urls = new ArrayList<>();
                    for (int i2 = 0; i2 < images.size(); i2++) {
                        String img = "https://api.shop.example/" + images.get(i2).getImg();
                        LogUtils.d("homgefragment->banner:" + img);
                        urls.add(img);
                        if ("15".equals(images.get(i2).getId())) {
                            SPUtils.getIntData(context, "hongbao", 0);
                        }
                    }
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.update(urls);
                    /**
                     * 保存缓存
                     */
                    mCache.put(Constants.HOME_BANNER, result.getData(), 60 * 60);
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 首页悬浮图标
     */
    private void getTjIcon() {
        // Fetches the floating icon (category 11), sending the stored `agent_id`. Only entry 0
        // counts: "Y" in is_show loads its image, and any other value hides the whole container.
        String url = "https://api.shop.example//app.php?c=Banner&a=getBannerList";
        RequestParams rp = new RequestParams();
        rp.put("cat_id", 11);
        try {
            rp.put("agent_id", SPUtils.getStringData(context, "agent_id", ""));
        } catch (Exception e) {

        }
        HttpUtils.post(url, rp, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {


            @Override
            public void onSuccess(int i, Response<BannerBean> result) {
                if (result.isSuccess()) {
                    tjIconList.clear();
                    tjIconList.addAll(result.getData().getList());
                    try {
                        // Glide loads the image with a resource disk cache and skips the memory
                        // cache, so the icon is read from disk or the network each time it is
                        // loaded.
                        if ("Y".equals(tjIconList.get(0).getIs_show())) {
                            Glide.with(getActivity()).load("https://api.shop.example/" + tjIconList.get(0).getImg()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .centerCrop().skipMemoryCache(true).into(iv_cartIcon);
                        } else {
                            mIvCart.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        iv_cartIcon.setVisibility(View.GONE);
                    }

                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 获取 新人、最高返、直播、9.9专区
     *
     * @param type 1 2
     */
    private void getBkList(final int type) {
        // Loads a tile group. Type 1 fills `xinren` and the three new-user images, and type 2
        // fills `sixGrid` and the two tiles. The tile area is made visible on any successful
        // response.
        String url = "https://api.shop.example/app.php/bk/getBkList";
        RequestParams rp = new RequestParams();
        rp.put("cat_id", type);
        HttpUtils.post(url, rp, new onOKJsonHttpResponseHandler<HomeGridBean>(new TypeToken<Response<HomeGridBean>>() {
        }) {

            @Override
            public void onSuccess(int i, Response<HomeGridBean> result) {
                if (result.isSuccess()) {
                    ll_new_f.setVisibility(View.VISIBLE);
                    try {
                        // The images are loaded by fixed index. A list shorter than the layout's
                        // tile count throws, and the catch leaves the remaining images unloaded
                        // while the list itself is already filled.
                        if (type == 1) {//新人
                            xinren.clear();
                            xinren.addAll(result.getData().list);
                            GlideUtil.setGlideImageRoundedCornersMake(context, "https://api.shop.example/" + result.getData().list.get(0).img, ll_new);
                            GlideUtil.setGlideImageRoundedCornersMake(context, "https://api.shop.example/" + result.getData().list.get(1).img, img_zero);
                            GlideUtil.setGlideImageRoundedCornersMake(context, "https://api.shop.example/" + result.getData().list.get(2).img, img_new);
                        }
                        if (type == 2) {//最高返、直播、9.9
                            sixGrid.clear();
                            sixGrid.addAll(result.getData().list);
                            GlideUtil.setGlideImageRoundedCornersMake(context, "https://api.shop.example/" + result.getData().list.get(0).img, ll_home_one, R.mipmap.bg_sec_left);
                            GlideUtil.setGlideImageRoundedCornersMake(context, "https://api.shop.example/" + result.getData().list.get(1).img, ll_home_two, R.mipmap.bg_sec_left);
                        }
                    } catch (Exception e) {

                    }

                } else {
                    showToast(result.getMsg());
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 首页跳转 （页面跳转/APP跳转/外部跳转）
     */
    public void routerChange(HomeGridBean bannerBean) {
        // Without a stored token, the login flow in MainActivity opens and the tap is dropped.
        // This check protects every routed type, including the reward request.
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", "")))
        {
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        Log.d("<-------", "响应 type:------->" + bannerBean.type);
        // The `type` string decides the target. Types 2 to 5 copy a value to the clipboard and
        // launch an installed app by package name, or show a not-installed toast. Other types open
        // activities or web pages, post events or request the reward. Unknown types do nothing.
        switch (bannerBean.type) {
            case "1"://页面内跳转
                Intent intent = new Intent(context, JsWebViewActivity.class);
                intent.putExtra("title", bannerBean.title);
                intent.putExtra("url", bannerBean.href);
                startActivity(intent);
                break;
            case "2"://淘宝
                // getLaunchIntentForPackage returns null when no app with that package is
                // installed. The clipboard is written only when the app is present, just before it
                // is launched.
                Intent intent2 = context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                if (intent2 != null) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", bannerBean.href);
                    cm.setPrimaryClip(mClipData);
                    Uri content_url = Uri.parse(bannerBean.href);
                    startActivity(intent2);
                } else {
                    com.lanlerex.app.common.T.showShort(context, "未安装淘宝客户端");
                }
                break;
            case "3"://京东
                Intent intent3 = context.getPackageManager().getLaunchIntentForPackage("com.jingdong.app.mall");
                if (intent3 != null) {
                    ClipboardManager cm3 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData3 = ClipData.newPlainText("Label", bannerBean.href);
                    cm3.setPrimaryClip(mClipData3);
                    startActivity(intent3);
                } else {
                    com.lanlerex.app.common.T.showShort(context, "未安装京东客户端");
                }
                break;
            case "4"://拼多多
                Intent intent4 = context.getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo");
                if (intent4 != null) {
                    ClipboardManager cm4 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData4 = ClipData.newPlainText("Label", bannerBean.href);
                    cm4.setPrimaryClip(mClipData4);
                    startActivity(intent4);
                } else {
                    com.lanlerex.app.common.T.showShort(context, "未安装拼多多客户端");
                }

                break;
            case "5"://唯品会
                Intent intent5 = context.getPackageManager().getLaunchIntentForPackage("com.achievo.vipshop");
                if (intent5 != null) {
                    ClipboardManager cm5 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // This case copies `type_value` instead of `href`, so its data must carry the
                    // value to paste in that field.
                    ClipData mClipData5 = ClipData.newPlainText("Label", bannerBean.type_value);
                    cm5.setPrimaryClip(mClipData5);
                    startActivity(intent5);
                } else {
                    com.lanlerex.app.common.T.showShort(context, "未安装唯品会客户端");
                }
                break;
            case "6"://年货节
                Intent intent6 = new Intent(context, WebViewActivity2.class);
                intent6.putExtra("title", "年货节");
                intent6.putExtra("url", "");
                startActivity(intent6);
                break;

            case "7"://红包
                hongbao();
                break;

            case "8":
                hongbao();
                break;

            case "9"://天降
                Intent intent9 = new Intent(getActivity(), BaoYouActivity.class);
                intent9.putExtra("type", "22");
                startActivity(intent9);
                break;
            case "10"://拉新活动
                Intent intentLx = new Intent(context, JsWebViewActivity.class);
                intentLx.putExtra("title", "拉新活动");
                // The signup page URL ends with the stored uid. An empty uid still opens the page,
                // with nothing after the final slash.
                intentLx.putExtra("url", "https://api.shop.example//wap.php/Rookie/index/uid/"
                        + SPUtils.getStringData(context, "uid", ""));
                startActivity(intentLx);
                break;
            case "11"://0元购
                openActivity(ZeroBuyActivity.class);
                break;
            case "13"://新品
                openActivity(NewClassActivity.class);
                break;
            case "14"://团购
                // Posts two EventBus events in this order, and no screen is opened from here.
                EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
                EventBus.getDefault().post(new MessageEvent("shequ"));
                break;
            case "15"://排行榜
                openActivity(PHBActivity.class);
                break;

            case "16":///年货节红包
                hongbao();
                break;
            case "17":
                Intent intent16 = new Intent(context, BaoYouActivity.class);
                intent16.putExtra("type", "22");
                startActivity(intent16);
                break;
            case "18":///达人说
                Intent intent17 = new Intent(context, JsWebViewActivity.class);
                intent17.putExtra("title", "达人说");
                intent17.putExtra("url", "https://api.shop.example//Public/h5app/#/daren");
                startActivity(intent17);
                break;
            case "19":
                Intent intent18 = new Intent(context, BaoYouActivity.class);
                intent18.putExtra("type", "1");
                startActivity(intent18);
                break;
            case "20":
                Intent intent19 = new Intent(context, BaoYouActivity.class);
                intent19.putExtra("type", "2");
                startActivity(intent19);
                break;

            case "21":///限时抢购
                openActivity(TqgNewActivity.class);
                break;
            case "22":
                openActivity(PddActivity.class);
                break;
            case "23":
                openActivity(PHBActivity.class);
                break;
            case "24":
                openActivity(JdActivity.class);
                break;
            case "51":
                openActivity(PHBActivity.class);
                break;
            case "50":
                openActivity(PHBActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Routes a SetBean icon by its `type` string after the same token check as routerChange. This
     * numbering is separate from routerChange's, so the same value can lead to different screens;
     * for example "1" opens the web view there and TaobaoActivity here.
     */
    public void gridClick(SetBean bannerBean) {
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        Log.d("<-------", "响应 type:------->" + bannerBean.type);
        switch (bannerBean.type) {
            case "0"://页面内跳转
                // Type "0" opens `type_value` as the page URL, with the icon's name as the title.
                Intent intent0 = new Intent(context, JsWebViewActivity.class);
                intent0.putExtra("title", bannerBean.name);
                intent0.putExtra("url", bannerBean.type_value);
                startActivity(intent0);
                break;
            case "1":///淘宝
                startActivity(new Intent(getActivity(), TaoBaoActivity.class));
                break;
            case "2":
                Intent intent = new Intent(getActivity(), BaoYouActivity.class);
                intent.putExtra("type", "9");
                startActivity(intent);

                break;
            case "3":
                Intent intent2 = new Intent(getActivity(), BaoYouActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case "4":
                Intent intent3 = new Intent(getActivity(), BaoYouActivity.class);
                intent3.putExtra("type", "5");
                startActivity(intent3);
                break;
            case "5":
                Intent intent4 = new Intent(getActivity(), BaoYouActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case "6"://天猫超市
                Intent intent5 = new Intent(context, WebViewActivity3.class);
                intent5.putExtra("title", "天猫超市");
                intent5.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                startActivity(intent5);
                break;
            case "7":
                Intent intent6 = new Intent(getActivity(), BaoYouActivity.class);
                intent6.putExtra("type", "1");
                startActivity(intent6);
                break;

            case "8"://排行
                openActivity(PHBActivity.class);
                break;
            case "9"://天降
                Intent intent9 = new Intent(getActivity(), BaoYouActivity.class);
                intent9.putExtra("type", "22");
                startActivity(intent9);
                break;
            case "10"://拼多多
                openActivity(PddActivity.class);
                break;
            case "11"://京东
                openActivity(JdActivity.class);
                break;
            case "12"://天猫
                openActivity(ShopMallActivity.class);
                break;
            case "13"://新品
                openActivity(NewClassActivity.class);
                break;
            case "14"://拉新活动
                Intent intentLx = new Intent(context, WebViewActivity.class);
                intentLx.putExtra("title", "拉新活动");
                intentLx.putExtra("url", "https://api.shop.example//wap.php/Rookie/index/uid/"
                        + SPUtils.getStringData(context, "uid", ""));
                startActivity(intentLx);
                break;
            case "15"://0元购
                openActivity(ZeroBuyActivity.class);
                break;
            case "16"://年货节红包
                hongbao();
                break;
            case "17"://红包中心
                openActivity(DailyBonusActivity.class);
                break;
            case "18":
                showToast("敬请期待");
                break;
            case "19":
                Intent intent19 = new Intent(getActivity(), BaoYouActivity.class);
                intent19.putExtra("type", "23");
                startActivity(intent19);

                break;
            case "20"://天猫国际
                Intent intent20 = new Intent(context, WebViewActivity3.class);
                intent20.putExtra("title", "天猫国际");
                intent20.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                startActivity(intent20);
                break;
            case "21"://品牌
                openActivity(PinPaiActivity.class);
                break;
            case "22"://生活券
                Intent intent22 = new Intent(context, WebViewActivity3.class);
                intent22.putExtra("title", "生活券");
                intent22.putExtra("url", "https://www.quanmamaon.com/t/couponExport/jxList.aspx?qmmChannel=qmm");
                startActivity(intent22);
                break;
            case "23":
                Intent intent23 = new Intent(context, DailyBonusActivity.class);
                startActivity(intent23);
                break;
            case "24"://最高返
                startActivity(new Intent(context, CommissionPhbActivity.class));
                break;
            case "25"://天猫美妆
                Intent intent25 = new Intent(context, WebViewActivity3.class);
                intent25.putExtra("title", "天猫美妆");
                intent25.putExtra("url", "https://meizhuang.tmall.com");
                startActivity(intent25);
                break;
            case "26"://飞猪旅行
                Intent intent26 = new Intent(context, WebViewActivity3.class);
                intent26.putExtra("title", "飞猪旅行");
                intent26.putExtra("url", "https://h5.m.taobao.com/trip/wx-random-door/index/index.html");
                startActivity(intent26);
                break;
            case "27"://抖券

                // Opens DouquanActivity with the id "0" in its bundle.
                Bundle bundle = new Bundle();
                bundle.putString("id", "0");
                openActivity(DouquanActivity.class, bundle);
                break;
            case "28"://会员
                openActivity(VIPActivity.class);
                break;
            case "31"://团优
                startActivity(new Intent(context, TuanYouActivity.class));
                break;
            case "32"://快电充电
                // Starts the charging service with the configured platform key and the stored
                // phone number as the platform code. An empty phone string is passed as is.
                HashMap<String, String> paramsHashMap = new HashMap<>(16);
                paramsHashMap.put("platformType", Constants.kuaidian_key);//申请的时候分配的平台类型

                paramsHashMap.put("platformCode", SPUtils.getStringData(getContext(), "phone", ""));
                KdCharge.getInstance().startService(paramsHashMap);
                break;
            case "4536":
                openActivity(SnActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Float-icon state shared by the touch listener, FloatTask and the two animations.
     * moveDistance is set once after layout; isShowFloatImage tracks which animation ran last;
     * upTime and timer support cancelling a pending show.
     */
    private int moveDistance;
    private boolean isShowFloatImage = true;
    private long upTime;
    private Timer timer;
    View mIvCart = null;
    ImageView iv_cartIcon;

    /**
     * Runs on the java.util.Timer background thread and hands the show animation to the UI thread
     * through UIHandler, because view animations must start on the main thread.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            UIHandler.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }

    /**
     * Slides the icon right by `distance` and fades it to half opacity over 300 ms. setFillAfter
     * keeps it in that state after the animation ends. A view animation does not move the view's
     * layout bounds, so taps still hit its original position.
     */
    private void hideFloatImage(int distance) {
        isShowFloatImage = false;

        TranslateAnimation translateAnimation = new TranslateAnimation(0, distance, 0, 0);
        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        mIvCart.startAnimation(animationSet);
    }

    /**
     * Runs the exact reverse of hideFloatImage, from `distance` back to 0 and from 0.5 to full
     * opacity. It must use the same distance so the icon returns to where it started.
     */
    private void showFloatImage(int distance) {
        isShowFloatImage = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(distance, 0, 0, 0);
        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        mIvCart.startAnimation(animationSet);
    }

    /**
     * Page holder for an MZBanner carousel. createView inflates one image page, and onBind loads
     * the page's URL with Glide.
     */
    class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.img_t, null);
            mImageView = view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            Glide.with(context).load(url).into(mImageView);
        }
    }

    /**
     * Clicks bound through ButterKnife on the top bar. They share the token check used by the
     * other entry points, then open support, messages or search.
     */
    @OnClick({R.id.img_head2, R.id.tv_right2, R.id.tv_title_content2})
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.img_head2://客服
                openActivity(KfActivity.class);
                break;
            case R.id.tv_right2:
                openActivity(MessageActivity.class);
                break;
            case R.id.tv_title_content2:
                openActivity(SearchActivity.class);
                break;
        }
    }


    /**
     * Starts a ZXing scan restricted to 1D barcode formats, in any orientation and with the beep
     * off. IntentIntegrator is built on the activity, so the result comes back to that activity's
     * onActivityResult, not to this fragment.
     */
    private void scan_qrcode() {
        IntentIntegrator integrator = new IntentIntegrator((Activity) context);
        integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setPrompt("扫码识别");
        integrator.setOrientationLocked(false);  //方向是否锁定
        integrator.setBeepEnabled(false); //声音开关
        integrator.initiateScan();
    }

    /**
     * Parses the window end times built in init. The default lenient mode is what turns "24:00:00"
     * into the next midnight.
     */
    DateFormat df_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Gates the earnings ticker loop. It starts true and is not cleared anywhere in this class.
     */
    private boolean tickerRunning = true;
}
