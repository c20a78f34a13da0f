/*
 * Drives the personal account tab: it shows the signed-in user's profile, balance, income figures,
 * experience progress and a promotional banner, and routes taps on its entries to other screens.
 * Data arrives through independent asynchronous HTTP requests. Their success callbacks write
 * straight into the bound views and into shared preferences, the ACache store and the
 * application-wide user beans. onCreateView binds the views first, because init and addListener
 * configure the banner, scroll view and refresh layout that later callbacks touch. onResume
 * re-reads the stored token and, when one exists, fans out the profile, level, Taobao-binding,
 * invite-code and WeChat-binding checks. A WeChat authorization code read from preferences walks
 * getOpenId, checkIsBind, getAvatarInfo and bindWx in that order, while a Tencent result from
 * onActivityResult enters at getAvatarInfo.
 */
package com.lanlerex.app.fragments;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.BindActivity;
import com.lanlerex.app.activity.BindTaoBao;
import com.lanlerex.app.activity.ComMsgActivity;
import com.lanlerex.app.activity.CustomDialog;
import com.lanlerex.app.activity.EditInvitationDialogActivity;
import com.lanlerex.app.activity.FeedBackActivity;
import com.lanlerex.app.activity.FeedBackSJSQActivity;
import com.lanlerex.app.activity.InComeActivity;
import com.lanlerex.app.activity.KfActivity;
import com.lanlerex.app.activity.MessageActivity;
import com.lanlerex.app.activity.MyMarketActivity;
import com.lanlerex.app.activity.NewClassActivity;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.activity.QdActivity;
import com.lanlerex.app.activity.ScoreActivity;
import com.lanlerex.app.activity.SetActivity;
import com.lanlerex.app.activity.TeamInComeActivity;
import com.lanlerex.app.activity.UnBindTaoBao;
import com.lanlerex.app.activity.YQHYActivity;
import com.lanlerex.app.activitys.CJWTActivity;
import com.lanlerex.app.activitys.MyOrderActivtiyNew;
import com.lanlerex.app.activitys.MyVipCenterActivity;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.BannerBean;
import com.lanlerex.app.bean.GroupListBean;
import com.lanlerex.app.bean.HomeGridBean;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.PddClient;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.UserBalanceRecordBean;
import com.lanlerex.app.bean.UserBean;
import com.lanlerex.app.bean.UserInfoBean;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.CommonUtils;
import com.lanlerex.app.common.LogUtils;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.login.v2.WelActivity;
import com.lanlerex.app.my.CollectionActivity;
import com.lanlerex.app.my.FootPrintActivity;
import com.lanlerex.app.my.MyInformationActivity;
import com.lanlerex.app.my.MyOrderActivity;
import com.lanlerex.app.my.PutForwardActivity;
import com.lanlerex.app.utils.BroadcastContants;
import com.lanlerex.app.utils.BroadcastManager;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.FixedHeadScrollView;
import com.lanlerex.app.utils.RouterUtils;
import com.lanlerex.app.widget.CircleImageView;
import com.lanlerex.app.widget.TimeAxisProgressBarView;
import com.lanlerex.app.widget.indicator.buildins.UIUtil;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc :我的
 *
 */
public class MyFragment extends BaseLazyFragment implements FixedHeadScrollView.FixedHeadScrollViewListener, IUiListener {
    public static final String TAG = "MyFragment";

    @BindView(R.id.my_banner)
    Banner banner;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.jyz_txt)
    TextView jyz_txt;
    @BindView(R.id.jf_txt)
    TextView jf_txt;
    @BindView(R.id.tv_userlever)
    ImageView tv_userlever;// 用户等级
    @BindView(R.id.tv_username)
    TextView tv_username;// 用户名称
    /**
     * Created in init and used only by the banner click listener to route a tapped banner to its
     * target screen.
     */
    RouterUtils ru;
    @BindView(R.id.txt_code)
    TextView txtCode;// 邀请码
    @BindView(R.id.civ_head)
    CircleImageView civ_head;// 头像
    @BindView(R.id.ll_wt)
    TextView ll_wt;// 常见问题
    @BindView(R.id.ll_about)
    TextView ll_about;// 关于我们
    @BindView(R.id.tv_yqhy)
    TextView tv_yqhy;// 邀请好友
    @BindView(R.id.ll_top)
    View ll_top;// 顶部布局
    @BindView(R.id.txt_market_income)
    TextView txtMarketIncome;
    /**
     * Compact header that onScrollChange shows once the page has scrolled past 50 dp and fades in
     * from transparent to opaque white.
     */
    @BindView(R.id.ll_top2)
    View ll_top2;
    @BindView(R.id.scrallView)
    NestedScrollView scrallView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown whenever a token is stored; ll_info2 is its logged-out counterpart, and every place
     * that sets one sets the other to the opposite state.
     */
    @BindView(R.id.ll_info)
    View ll_info;
    @BindView(R.id.ll_info2)
    View ll_info2;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.ll_vip)
    TextView ll_vip;
    @BindView(R.id.txt_now_month)
    TextView txtNowMonth;
    @BindView(R.id.txt_last_month)
    TextView txtLastMonth;
    @BindView(R.id.tp_pro)
    TimeAxisProgressBarView tp_pro;
    @BindView(R.id.txt_today)
    TextView txtToday;
    /**
     * Holds the balance with a leading ¥ written by getVipData; the withdraw click strips that
     * sign before passing the amount to the next screen.
     */
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_sr)
    TextView txt_sr;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    /**
     * Bound to ll_tbsq; whetherBindingTaobao(true) rewrites its label from the server's binding
     * state, and a tap routes through toBindingTaobao.
     */
    @BindView(R.id.ll_tbsq)
    TextView tvTb;

    /**
     * Cached copy of the stored login token, re-read in onResume and on every click.
     * bindingTaobao, toBindingTaobao and the UserBean built in getUserMsg use this field rather
     * than the preference, so it must be current before they run.
     */
    String token = "";

    private View view;
    private boolean isPrepared;
    /**
     * Assigned only in getUserMsg's success path; checkIsBind writes the new token through it, so
     * that path relies on a profile load having succeeded earlier.
     */
    private ACache mAcache;
    /**
     * Last parsed profile. It survives between calls, so a success response with an empty data
     * string re-applies the previous profile to the views.
     */
    private UserInfoBean userBean;
    private UserBalanceRecordBean recordBean;
    private AlibcLogin alibcLogin;
    /**
     * Cleared when the invitation prompt is opened, so onResume keeps calling whetherBindingCode
     * only until that prompt has been shown once for this fragment instance.
     */
    private boolean isFirst = true;
    /**
     * Cleared as soon as the WeChat bind dialog is shown, so onResume stops calling
     * whetherBindingWx for this fragment instance even if the user declines.
     */
    private boolean isFirstWx = true;

    @Override
    protected void lazyload() {

    }

    /**
     * ButterKnife.bind must run before init and addListener, which dereference the bound banner,
     * scroll and refresh views. The first profile and statistics requests start here, before any
     * resume.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        setPassingTop(ll_top2, 0,0,(int) context.getResources().getDimension(R.dimen.margin_size15));
        init();
        addListener();
        getUserMsg();
        getVipData();
        // The WeChat authorization request is built once and kept in req for the bind dialog. Its
        // state appends the current millisecond time to a fixed prefix, so each fragment instance
        // carries a different value.
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "hkx" + System.currentTimeMillis();
        req.transaction = "login";
        return view;
    }


    private void init() {
        // Kept for whetherBindingTaobao, which shows the Alibc login when the account is not yet
        // bound.
        alibcLogin = AlibcLogin.getInstance();
        getLayoutInflater().inflate(R.layout.fragment_my, null);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide must not be started for a destroyed activity, so the loader skips the
                // image once the host has gone; the cast assumes the banner passes an Activity as
                // its context.
                if (context != null && !((Activity) context).isDestroyed()) {
                    Glide.with(context)
                            .asBitmap()
                            .load(path)
                            .into(imageView);
                }
            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // The banner request is posted 200 ms later on a Handler bound to the current thread's
        // looper, so it starts only after onCreateView has returned the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBanner();
            }
        }, 200);
        // The income label text comes from Constants.shouru rather than from the layout.
        txt_sr.setText(Constants.shouru);
        ru = new RouterUtils();
        // Registered here and unregistered in onDestroy; the isRegistered check there keeps that
        // symmetric.
        EventBus.getDefault().register(this);
        // A fixed name shows until getUserMsg supplies the nickname or the phone number.
        tv_username.setText("惠享汇");
    }

    /**
     * Only runs when the hidden state changes, so the entries keep their layout visibility on
     * first display. When the tab becomes visible, a Constants.version_android value of "1" hides
     * the FAQ, about, invite and class entries; any other value shows all four.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("asd12asd1", "onHiddenChanged: "+hidden);
        if (!hidden){
            if ("1".equals(Constants.version_android)) {
                ll_wt.setVisibility(View.GONE);
                ll_about.setVisibility(View.GONE);
                tv_yqhy.setVisibility(View.GONE);
                ll_vip.setVisibility(View.GONE);
            } else {
                ll_wt.setVisibility(View.VISIBLE);
                ll_about.setVisibility(View.VISIBLE);
                tv_yqhy.setVisibility(View.VISIBLE);
                ll_vip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addListener() {
        // Load-more is disabled, so only pull-to-refresh fires. A pull re-runs getUserMsg and
        // getVipData, and getVipData's onFinish ends the refresh animation.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserMsg();
                getVipData();
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tapped position indexes images, which getBanner fills in the same order as
                // the URL list it hands to the banner, so position n maps to the nth BannerBean.
                HomeGridBean bean = new HomeGridBean();
                bean.id = images.get(position).getId();
                bean.cat_id = images.get(position).getCat_id();
                bean.title = images.get(position).getTitle();
                bean.img = images.get(position).getImg();
                bean.href = images.get(position).getHref();
                bean.type = images.get(position).getType();
                bean.type_value = images.get(position).getType_value();
                ru.routerChange(context, bean);
            }
        });
        // Autoplay stays off until getBanner has data; it then turns autoplay on with a 5000 ms
        // delay.
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });

        scrallView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The compact header appears only once the scroll offset exceeds 50 dp converted
                // to pixels. Below 200 px its white background alpha is scrollY times 2.55
                // truncated to an int, and from 200 px on it is fully opaque. Scrolling back under
                // the threshold hides it again.
                if (scrollY > UIUtil.dip2px(getActivity(),  50)) {
                    ll_top2.setVisibility(View.VISIBLE);
                    if (scrollY<200){
                        ll_top2.setBackgroundColor(Color.argb((int) (scrollY * 2.55), 255,
                                255, 255));
                    }else{
                        //上部变成不透明
                        ll_top2.setBackgroundColor(Color.argb(0xFF, 255,
                                255, 255));

                    }
                } else {
                    ll_top2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Claims a bonus through a signed request. The same five fields go into params and into map.
     * PddClient.getSign1 computes the signature over map, and the result is added to params only
     * afterwards, so sign itself is never part of the signed set. The two collections must stay
     * identical, including the single timestamp value.
     */
    private void hongbao() {
        // Seconds since the epoch, taken once: for example, 12345678 ms becomes "12345", and this
        // one string feeds both collections.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);//时间戳
        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token", SPUtils.getStringData(context, "token", ""));
        params.put("type", "hkx.UserBalanceRecord.receiveBonus");


        Map<String, String> map = new HashMap<>();
        map.put("data_type", PddClient.data_type);
        map.put("version", PddClient.version);
        map.put("timestamp", timestamp);
        map.put("token", SPUtils.getStringData(context, "token", ""));
        map.put("type", "hkx.UserBalanceRecord.receiveBonus");

        String sign = PddClient.getSign1(map);
        params.put("sign", sign);
        String url = "https://api.shopapp.example//app.php?c=UserBalanceRecord&a=receiveBonus";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // A blocking loading dialog covers the request; onFinish closes it on success and
                // on failure alike.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    Intent intent = new Intent(context, QdActivity.class);
                    // getString throws when money is absent. The catch then skips both the saved
                    // flag and the screen. Otherwise the hongbao preference is set to 1 before the
                    // code is checked, whatever that code is.
                    intent.putExtra("money", json.getString("money"));
                    SPUtils.saveIntData(context, "hongbao", 1);
                    // Code 0 shows a fixed confirmation message; any other code forwards the
                    // server's msg to QdActivity.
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
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
    }

    /**
     * Shared by getBanner, which replaces its contents, and the banner click listener, which reads
     * it by position.
     */
    private List<BannerBean> images = new ArrayList<>();

    /**
     * cat_id is fixed at 7 for this screen. Reading agent_id is wrapped in a try, so a failure
     * there still sends the request with cat_id alone.
     */
    private void getBanner() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 7);
        try {
            params.put("agent_id", SPUtils.getStringData(context, "agent_id", ""));
        } catch (Exception e) {
        }
        String url = "https://api.shopapp.example//app.php?c=Banner&a=getBannerList";
        HttpUtils.post(url, params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<BannerBean> response) {
                // On success the list is replaced rather than appended, and every image path is
                // prefixed with the API host before going to the banner. A failed response toasts
                // the server message and leaves the previous banner in place.
                if (response.isSuccess()) {
                    images.clear();
                    images.addAll(response.getData().getList());
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < images.size(); i++) {
                        String url1 = "https://api.shopapp.example/" + images.get(i).getImg();
                        LogUtils.d("homgefragment->banner:" + url1);
                        list.add(url1);
                        if ("15".equals(images.get(i).getId())) {
                            SPUtils.getIntData(context, "hongbao", 0);
                        }
                    }
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.update(list);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }
        });
    }


    /**
     * Reloads the profile when the sendUserMessage broadcast arrives; onDestroy tears down the
     * receiver for that same action.
     */
    @Override
    protected void ReceiverBroadCastMessage(String action, String tag, Serializable serializable, Intent intent) {
        super.ReceiverBroadCastMessage(action, tag, serializable, intent);
        if (BroadcastContants.sendUserMessage.equals(action)) {
            getUserMsg();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the broadcast action this fragment listens to before dropping the EventBus
        // registration made in init.
        BroadcastManager.getInstance(getActivity()).destroy(BroadcastContants.sendUserMessage);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Every listed view requires a stored token. Without one, the host is asked to show login and
     * nothing else happens; the cast means the host activity must be MainActivity. The token is
     * re-read into the field here because later branches such as toBindingTaobao send the field.
     */
    @OnClick({R.id.ll_info2, R.id.txt_set,  R.id.txt_msg, R.id.ll_info, R.id.ll_collect, R.id.ll_fk, R.id.ll_kf, R.id.ll_xy, R.id.ll_wt, R.id.jf_view, R.id.ll_hz, R.id.ll_about, R.id.tv_yqhy, R.id.btn_copy, R.id.ll_myvip, R.id.ll_fp, R.id.txt_sy, R.id.yu_one, R.id.yu_two, R.id.yu_three, R.id.btn_tx, R.id.txt_dd, R.id.txt_tj, R.id.txt_market, R.id.txt_market_income, R.id.txt_msg2, R.id.ll_mes, R.id.txt_set2, R.id.ll_vip, R.id.ll_tbsq})
    public void onViewClicked(View view) {
        token = SPUtils.getStringData(context, "token", "");
        if (TextUtils.isEmpty(token)) {
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.jf_view:
                openActivity(ScoreActivity.class);
                break;
            // The three balance tiles and the income link all open the same income screen.
            case R.id.yu_one:
            case R.id.yu_two:
            case R.id.yu_three:
            case R.id.txt_sy://查看收益
                openActivity(InComeActivity.class);
                break;
            case R.id.txt_tj://会员订单
                openActivity(MyOrderActivtiyNew.class);
                break;
            case R.id.ll_xy://协议
                NewsActivity.actionStart(context, Constants.agreement, "用户协议");
                break;
            // Checks the binding first: whetherBindingTaobao(false) either starts the Alibc login
            // or opens the order list directly.
            case R.id.txt_dd://淘宝授权
                whetherBindingTaobao(false);
                break;
            case R.id.ll_fk://反馈
                // The feedback screen receives type 1 as an int extra.
                Intent intent = new Intent(context, FeedBackActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_kf://客服
                openActivity(KfActivity.class);
                break;
            case R.id.ll_wt://常见问题
                openActivity(CJWTActivity.class);
                break;
            case R.id.ll_collect://收藏
                openActivity(CollectionActivity.class);
                break;
            case R.id.ll_about:
                NewsActivity.actionStart(context, Constants.about_us, "关于我们");
                break;
            case R.id.tv_yqhy:
                openActivity(YQHYActivity.class);
                break;
            case R.id.ll_info2:
                openActivity(WelActivity.class);
                break;
            case R.id.ll_info:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.ll_fp:
                openActivity(FootPrintActivity.class);
                break;
            case R.id.ll_hz://申请商家
                // An empty SJSQ_ preference opens the merchant application screen; any stored
                // value means an application was already submitted, and only a toast is shown.
                if (CheckUtils.isEmpty(SPUtils.getStringData(context, "SJSQ_", ""))) {
                    startActivity(new Intent(context, FeedBackSJSQActivity.class));
                } else {
                    com.lanlerex.app.common.T.showShort(context, "已申请商家");
                }
                break;
            case R.id.btn_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed invitation code, trimmed of surrounding whitespace, which
                // getUserMsg fills from auth_code.
                cm.setText(txtCode.getText().toString().trim());
                com.lanlerex.app.common.T.showShort(context, "复制成功，快去邀请好友吧");
                break;
            case R.id.ll_myvip:// 我的vip
                openActivity(MyVipCenterActivity.class);
                break;
            case R.id.btn_tx:// 我要提现 跳转
                // Relies on getUserMsg having stored the profile app-wide. A null alipay_account
                // sends the user to bind one first. Otherwise the displayed balance without its ¥
                // sign is passed on, so "¥12.50" becomes "12.50".
                if (CaiNiaoApplication.getUserInfoBean().user_msg.alipay_account == null) {
                    openActivity(BindActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("balance", txtYe.getText().toString().replace("¥", ""));
                    openActivity(PutForwardActivity.class, bundle);
                }
                break;
            case R.id.txt_market:
                Intent intent1 = new Intent(context, MyMarketActivity.class);
                // MyMarketActivity receives the string extra "t1" under type.
                intent1.putExtra("type", "t1");
                startActivity(intent1);
                break;
            case R.id.txt_set://设置
            case R.id.txt_set2:
                openActivity(SetActivity.class);
                break;
            case R.id.txt_msg://消息
            case R.id.txt_msg2:
                openActivity(MessageActivity.class);
                break;
            case R.id.txt_market_income:
                openActivity(TeamInComeActivity.class);
                break;
            case R.id.ll_mes:
                openActivity(ComMsgActivity.class);
                break;
            case R.id.ll_vip:

                openActivity(NewClassActivity.class);
                break;
            case R.id.ll_tbsq:
                toBindingTaobao();
                break;
            default:
                break;
        }
    }

    /**
     * isSet true is the silent refresh from onResume and only relabels tvTb. isSet false is the
     * user path from txt_dd and acts on the result. The dialog opened here is closed in onFinish
     * whether the request succeeds or fails.
     */
    private void whetherBindingTaobao(boolean isSet) {
        showLoadingDialog("检测绑定淘宝");
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(context, "token", ""));
        String url = "https://api.shopapp.example//app.php?c=User&a=whetherBindingTaobao";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                LogUtils.e("MyFragment", "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    String code = json.getString("code");
                    // A code of "105" stops before the data object is read, so neither the label
                    // nor the navigation changes.
                    if ("105".equals(code)) {
                        return;
                    }
                    // getJSONObject throws when data is missing; the catch then ends the callback
                    // with no visible effect.
                    JSONObject data = json.getJSONObject("data");
                    String isBinding = data.optString("is_binding");
                    if (isSet) {
                        // The label update is posted to the host activity's UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ("N".equals(isBinding)) {
                                    tvTb.setText("淘宝授权");
                                } else {
                                    tvTb.setText("解除授权");
                                }
                            }
                        });

                        return;
                    }
                    // When the account is not bound, the Alibc login runs, and on success the last
                    // six characters of the session userid are reordered into tbUid for
                    // bindingTaobao. An account that is already bound goes straight to the order
                    // list.
                    if ("N".equals(isBinding)) {
                        alibcLogin.showLogin(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int i, String s, String s1) {
                                String userId = AlibcLogin.getInstance().getSession().userid;
                                int length = userId.length();
                                // Only a userid longer than six characters proceeds. If the split
                                // yields one character per element, an ending of "abcdef" picks
                                // indices 0, 1, 4, 5, 2 and 3 to give "abefcd". A userid of six or
                                // fewer characters produces no binding call and no message.
                                if (length > 6) {
                                    // 打乱userId末6位的顺序得到tbUid
                                    String substring = userId.substring(length - 6, length);
                                    String[] split = substring.split("");
                                    String tbUid = split[0] + split[1] + split[4] + split[5] + split[2] + split[3];
                                    bindingTaobao(tbUid);
                                }
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Log.i("FanliActivity", "淘宝授权登录失败信息=" + s);
                                // A failed or cancelled login posts a long toast asking the user
                                // to authorize first, and does nothing else.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "请您进行淘宝授权后再进行操作", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });
                    } else {
                        openActivity(MyOrderActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called only from onResume, and only when Constants.check_wechat is "1" and isFirstWx is
     * still set. A reply without an is_binding of "N" changes nothing.
     */
    private void whetherBindingWx() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(context, "token", ""));
        String url = "https://api.shopapp.example//app.php?c=User&a=whetherBindingWx";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                LogUtils.e("MyFragment", "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    String code = json.getString("code");
                    JSONObject data = json.getJSONObject("data");
                    String isBinding = data.optString("is_binding");

                    if ("N".equals(isBinding)) {


                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared before the dialog is built, so later resumes skip this
                                // check whichever button is pressed.
                                isFirstWx = false;
                                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                builder.setMessage("您还未绑定微信？");

                                builder.setTitle("");
                                builder.setPositiveButton("去绑定",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                // Sends the request prepared in onCreateView through
                                                // the application-wide api object; onResume
                                                // separately consumes a wx_code preference.
                                                CaiNiaoApplication.api.sendReq(req);

                                            }
                                        });

                                builder.setNegativeButton("我再想想",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }

                                        });
                                builder.create().show();
                            }
                        });


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The invitation prompt opens only when all three conditions hold: the server reports no
     * binding, Constants.invite_code is "2", and the has_parent preference is false. If any
     * condition fails, isFirst stays true and the check repeats on the next resume.
     */
    private void whetherBindingCode() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(context, "token", ""));
        String url = "https://api.shopapp.example//app.php?c=User&a=whetherBindingAuthCode";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                LogUtils.e("MyFragment", "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    String code = json.getString("code");
                    JSONObject data = json.getJSONObject("data");
                    String isBinding = data.optString("is_binding");
                    //查看当前是否绑定邀请码
                    if ("N".equals(isBinding) && "2".equals(Constants.invite_code) && !SPUtils.getBoolean(getContext(), "has_parent", false)) {
                        isFirst = false;
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        // The dialog activity receives type 1 in its bundle.
                        openActivity(EditInvitationDialogActivity.class, bundle);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the field token, set by the click that started this chain, together with the derived
     * tbUid. The code is read with getString, which also returns "0" when the server sends the
     * number 0.
     */
    private void bindingTaobao(String tbUid) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("tb_uid", tbUid);
        String url = "https://api.shopapp.example//app.php?c=User&a=bindingTaobao";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                LogUtils.e("MyFragment", "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {

                    JSONObject json = new JSONObject(responseString);
                    String code = json.getString("code");
                    // Code "0" opens the order list and shows a success toast from the UI thread;
                    // any other code shows a failure toast.
                    if ("0".equals(code)) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openActivity(MyOrderActivity.class);
                                Toast.makeText(getActivity(), "开通绑定成功！", Toast.LENGTH_LONG).show();

                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "开通绑定失败！", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserMsg() {
        // No request is made without a network connection; the network error string is toasted
        // instead.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        String url = "https://api.shopapp.example//app.php?c=User&a=getUserMsg";
        HttpUtils.post(url, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                LogUtils.e("MyFragment", "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    String data = json.optString("data");

                    // Code 0 parses data into UserInfoBean and publishes it app-wide. An empty
                    // data string keeps the previous userBean, and the views below are redrawn
                    // from it.
                    if (code == 0) {
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            userBean = gson.fromJson(data.trim(), UserInfoBean.class);
                            CaiNiaoApplication.setUserInfoBean(userBean);
                        }

                        if (userBean != null) {
                            // The UserBean published app-wide takes the token field, not a fresh
                            // read of the preference.
                            UserBean userBean1 = new UserBean(userBean.user_detail.user_id, userBean.user_msg.group_id,
                                    token, userBean.user_detail.avatar, userBean.user_detail.nickname, userBean.user_msg.is_forever);
                            CaiNiaoApplication.setUserBean(userBean1);

                            // Phone and commission rate are persisted for other screens before any
                            // view is touched.
                            SPUtils.saveStringData(context, "phone", userBean.user_msg.phone);
                            SPUtils.saveIntData(context, "rate", userBean.user_msg.commission);
                            if (userBean.user_detail != null) {
                                // Falls back to the phone number when the nickname is empty.
                                if (!TextUtils.isEmpty(userBean.user_detail.nickname)) {
                                    tv_username.setText(userBean.user_detail.nickname);
                                } else {
                                    tv_username.setText(userBean.user_msg.phone);
                                }
                                // The invitation code is read back from the app-wide bean that was
                                // just set from the same response.
                                txtCode.setText(CaiNiaoApplication.getUserInfoBean().user_msg.auth_code);
                                // A failed avatar load shows the launcher icon instead.
                                Glide.with(context).load(userBean.user_detail.avatar).error(R.drawable.ic_launcher).into(civ_head);

                                // This is the only place mAcache is assigned.
                                mAcache = ACache.get(getActivity());
                                if (null != userBean) {
                                    if (userBean.user_detail != null) {
                                        if (userBean.user_detail.avatar != null) {
                                            mAcache.put("avatar", userBean.user_detail.avatar);
                                        }
                                    }
                                    if (userBean.user_msg != null) {
                                        if (userBean.user_msg.group_id != null) {
                                            mAcache.put("group_id", userBean.user_msg.group_id);
                                            // Group ids "3" and "4" show the team income entry;
                                            // "2" and every other id hide it.
                                            if ("3".equals(userBean.user_msg.group_id)) {
                                                txtMarketIncome.setVisibility(View.VISIBLE);
                                            } else if ("4".equals(userBean.user_msg.group_id)) {
                                                txtMarketIncome.setVisibility(View.VISIBLE);
                                            } else if ("2".equals(userBean.user_msg.group_id)) {
                                                txtMarketIncome.setVisibility(View.GONE);
                                            } else {
                                                txtMarketIncome.setVisibility(View.GONE);
                                            }
                                        }
                                        // The level icon path is relative and gets the API host
                                        // prefixed before Glide loads it into the level image.
                                        if (userBean.user_msg.group_icon != null) {
                                            Glide.with(getActivity())
                                                    .load("https://api.shopapp.example/" + userBean.user_msg.group_icon)
                                                    .into(tv_userlever);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Any non-zero code wipes the stored token. The panels then follow the
                        // token field, which still holds the value read earlier. An empty field
                        // shows the logged-out panel; otherwise the info panel stays and the
                        // server message is toasted.
                        SPUtils.saveStringData(getContext(), "token", "");
                        if (TextUtils.isEmpty(token)) {
                            ll_info2.setVisibility(View.VISIBLE);
                            ll_info.setVisibility(View.GONE);
                        } else {
                            ll_info2.setVisibility(View.GONE);
                            ll_info.setVisibility(View.VISIBLE);
                            showToast(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the balance, the last-month, this-month and today amounts, points and experience from
     * data. onFinish ends the pull-to-refresh animation on success and failure alike. Every field
     * uses getString, so a missing key throws JSONException and the views after it keep their old
     * text.
     */
    private void getVipData() {
        String url = "https://api.shopapp.example//app.php?c=UserBalanceRecord&a=statistics2";
        HttpUtils.post(url, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    if (code == 0) {
                        String exp = json.getJSONObject("data").getString("exp");
                        txtYe.setText("¥" + json.getJSONObject("data").getString("balance"));
                        txtGrade.setText(json.getJSONObject("data").getString("exp"));
                        // Experience drives two progress views. Each parse is guarded separately,
                        // so a non-integer such as "12.5" leaves that bar unchanged without
                        // stopping the rest.
                        try {
                            pbProgressbar.setProgress(Integer.valueOf(json.getJSONObject("data").getString("exp")));
                        } catch (NumberFormatException e) {
                        }
                        txtLastMonth.setText("¥" + json.getJSONObject("data").getString("amount_last"));
                        txtNowMonth.setText("¥" + json.getJSONObject("data").getString("amount_current"));
                        txtToday.setText("¥" + json.getJSONObject("data").getString("amount_today"));
                        jf_txt.setText(json.getJSONObject("data").getString("point"));
                        // Four amounts are also persisted under my_money_one to my_money_four;
                        // my_money_one takes amount, a value this screen does not display.
                        SPUtils.saveStringData(context, "my_money_one", json.getJSONObject("data").getString("amount"));
                        SPUtils.saveStringData(context, "my_money_two", json.getJSONObject("data").getString("amount_last"));
                        SPUtils.saveStringData(context, "my_money_three", json.getJSONObject("data").getString("amount_current"));
                        SPUtils.saveStringData(context, "my_money_four", json.getJSONObject("data").getString("balance"));
                        txtGrade.setText(exp);

                        try {
                            tp_pro.setProgress(Integer.parseInt(exp));
                        } catch (Exception e) {
                        }

                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets pbProgressbar's maximum to upgrade_exp, then shows the current experience, or MAX when
     * user_exp is greater. For example, 120 against 100 shows MAX, while 100 against 100 shows
     * 100. Every exception is swallowed, so a non-integer upgrade_exp such as "99.5" stops before
     * the label changes.
     */
    private void getExpMsg() {
        String url = "https://api.shopapp.example//app.php?c=User&a=expMsg";
        HttpUtils.post(url, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    if (code == 0) {
                        String userExp = json.getJSONObject("data").getString("user_exp");//用户当前经验值
                        String upExp = json.getJSONObject("data").getString("upgrade_exp");
                        pbProgressbar.setMax(Integer.valueOf(upExp));
                        if (Double.parseDouble(userExp) > Double.parseDouble(upExp)) {
                            jyz_txt.setText("经验值：MAX");
                        } else {
                            jyz_txt.setText("经验值：" + userExp);
                        }

                    }
                } catch (Exception e) {

                }
            }
        });

    }

    //获取等级
    private void getGroupList() {
        // Writes the first four group titles into txtOne to txtFour by index. Extra entries are
        // ignored, and missing ones leave the earlier text. On success it then calls getVipData,
        // so each resume with a token also reloads the statistics.
        String url = "https://api.shopapp.example//app.php?c=UserGroup&a=getGroupList";
        HttpUtils.post(url, new RequestParams(), new onOKJsonHttpResponseHandler<GroupListBean>(new TypeToken<Response<GroupListBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<GroupListBean> response) {
                if (response.isSuccess()) {
                    List<GroupListBean.Item> list = response.getData().list;

                    for (int i = 0; i < list.size(); i++) {
                        switch (i) {
                            case 0:
                                txtOne.setText(list.get(i).title);
                                break;
                            case 1:
                                txtTwo.setText(list.get(i).title);
                                break;
                            case 2:
                                txtThree.setText(list.get(i).title);
                                break;
                            case 3:
                                txtFour.setText(list.get(i).title);
                                break;
                        }
                    }
                    getVipData();
                } else {
                    showToast(response.getMsg());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is re-read on every resume, so a login or logout made on another screen
        // decides which panel shows. With a token, the group list, experience, profile and Taobao
        // label requests all start together and complete in no fixed order.
        token = SPUtils.getStringData(context, "token", "");
        if (TextUtils.isEmpty(token)) {
            ll_info2.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
        } else {
            ll_info2.setVisibility(View.GONE);
            ll_info.setVisibility(View.VISIBLE);
            getGroupList();
            getExpMsg();
            getUserMsg();
            whetherBindingTaobao(true);
            // The invite-code and WeChat checks are each gated by their once-per-instance flags;
            // the WeChat one also needs Constants.check_wechat to be "1".
            if (isFirst) {
                whetherBindingCode();
            }
            if ("1".equals(Constants.check_wechat) && isFirstWx){
                whetherBindingWx();
            }
            // The "is" preference defaults to "1", so the first resume with a token triggers
            // autoRefresh and then stores "0". checkIsBind stores "1" again after a WeChat
            // sign-in, which forces one more refresh on the next resume.
            if ("1".equals(SPUtils.getStringData(context, "is", "1"))) {
                refreshLayout.autoRefresh();
                SPUtils.saveStringData(context, "is", "0");
            }
            // wx_code is consumed once. "cancle" shows a cancel toast, any other non-empty value
            // is exchanged through getOpenId, and the key is emptied afterwards in every case.
            if ("cancle".equals(SPUtils.getStringData(context,"wx_code",""))){
                com.lanlerex.app.common.T.showShort(context,"取消微信登录");
            }else if(!"".equals(SPUtils.getStringData(context,"wx_code",""))){
                getOpenId(SPUtils.getStringData(context,"wx_code",""));
            }
            SPUtils.saveStringData(context,"wx_code","");
        }
    }

    /**
     * Exchanges the authorization code for an access token and openid with a GET to the WeChat
     * OAuth endpoint. The code is appended to the query string as given.
     */
    private void getOpenId(String code) {
        RequestParams params = new RequestParams();
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        HttpUtils.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Any body containing errcode counts as a failure before JSON parsing. A missing
                // access_token or openid also toasts failure through the catch.
                if (responseString.contains("errcode")) {
                    com.lanlerex.app.common.T.showShort(context, "授权失败");
                } else {
                    try {
                        JSONObject json = new JSONObject(responseString);
                        String access_token = json.getString("access_token");
                        String openid = json.getString("openid");
                        checkIsBind("wx", openid, access_token);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        com.lanlerex.app.common.T.showShort(context, "授权失败");
                    }
                }

            }
        });

    }

    /**
     * Asks the server whether this openid is already registered. A loading dialog covers the
     * request and closes in onFinish.
     */
    private void checkIsBind(String type, final String openid, final String access_token) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("openid", openid);
        String url = "https://api.shopapp.example//app.php?c=UserAccount&a=checkRegisterOauth";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                LogUtils.e("MyFragment", "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    // Code 0 returns uid and token, which go into ACache and preferences, and "is"
                    // is set so the next onResume refreshes. The local token shadows the field, so
                    // the field keeps its old value until onResume re-reads it. Any other code
                    // fetches the WeChat profile and binds it through getAvatarInfo and bindWx.
                    if (code == 0) {
                        //绑定微信
                        JSONObject data = json.getJSONObject("data");
                        String uid = data.optString("uid");
                        String token = data.optString("token");
                        mAcache.put("token", token);
                        SPUtils.saveStringData(context, "token",token);
                        SPUtils.saveStringData(context, "uid", uid);
                        SPUtils.saveStringData(context, "is", "1");
                    } else {
                        getAvatarInfo(openid, access_token);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * isHeard true makes the status bar transparent, grows ll_top by the status-bar height and
     * pads its top by the same amount, so the content starts below the bar. With 215 dp at 430 px
     * and a 24 px bar, the height becomes 454 px. false restores the app colour, the plain 215 dp
     * height and zero padding.
     */
    public void changeView(Boolean isHeard) {
        if (isHeard) {
            //透明状态栏
            setStatusBar(0);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams(); //取顶部布局当前的布局参数
            linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            linearParams.height = UIUtil.dip2px(getActivity(), 215) + getStatusBarHeight(getActivity());
            ll_top.setLayoutParams(linearParams);
            ll_top.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
        } else {
            setStatusBar(getResources().getColor(R.color.app_main_color));
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams(); //取顶部布局当前的布局参数
            linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            linearParams.height = UIUtil.dip2px(getActivity(), 215);
            ll_top.setLayoutParams(linearParams);
            ll_top.setPadding(0, 0, 0, 0);
        }


    }

    /**
     * Looks up the platform's status_bar_height dimension by name. If the identifier is not found,
     * getIdentifier returns 0, and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public void sendDistanceY(int y) {
    }

    /**
     * Fetches the nickname and head image URL with the given token and openid. Both the WeChat
     * path through checkIsBind and the Tencent path through onComplete arrive here.
     */
    private void getAvatarInfo(String openid, String access_token) {
        RequestParams params = new RequestParams();
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        HttpUtils.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // errcode in the body, or a missing nickname or headimgurl, toasts failure; only a
                // complete profile reaches bindWx.
                if (responseString.contains("errcode")) {
                    com.lanlerex.app.common.T.showShort(context, "授权失败");
                } else {
                    try {
                        JSONObject json = new JSONObject(responseString);

                        String nickname = json.getString("nickname");
                        String headimgUrl = json.getString("headimgurl");
                        bindWx(openid, nickname, headimgUrl);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        com.lanlerex.app.common.T.showShort(context, "授权失败");
                    }
                }

            }
        });
    }

    /**
     * Sends the openid with the nickname and avatar and reports the outcome only by toast: code 0
     * shows success, anything else shows the server msg.
     */
    private void bindWx(String openid, String nickname, String head) {
        RequestParams params = new RequestParams();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("avatar", head);
        String url = "https://api.shopapp.example//app.php?c=User&a=bindingWx";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Also ends any pull-to-refresh still running, whether the bind succeeded or
                // failed.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    if (code == 0) {
                        com.lanlerex.app.common.T.showShort(context, "绑定成功");
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Unlike whetherBindingTaobao, it sends the field token and opens no dialog of its own. An
     * is_binding of "Y" opens the unbind screen; any other value, including a missing one, opens
     * the bind screen.
     */
    private void toBindingTaobao() {
        RequestParams params = new RequestParams();
        params.put("token", token);
        String url = "https://api.shopapp.example//app.php?c=User&a=whetherBindingTaobao";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                LogUtils.e("MyFragment", "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    String code = json.getString("code");
                    JSONObject data = json.getJSONObject("data");
                    String isBinding = data.optString("is_binding");
                    if ("Y".equals(isBinding)) {
                        openActivity(UnBindTaoBao.class);
                    } else {
                        openActivity(BindTaoBao.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to the Tencent SDK with this fragment as the listener, so
        // onComplete, onError or onCancel below receive the outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {
        // Only a result whose text contains openid is parsed. Its openid and access_token go
        // straight to getAvatarInfo, skipping checkIsBind; any other result is ignored without a
        // message.
        if (o.toString().contains("openid")){
            try {
                JSONObject json = new JSONObject(o.toString());
                getAvatarInfo(json.getString("openid"), json.getString("access_token"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(UiError uiError) {
        // Errors and cancellations from the Tencent flow end in a short toast and nothing else.
        com.lanlerex.app.common.T.showShort(context, "登录异常");

    }

    @Override
    public void onCancel() {
        com.lanlerex.app.common.T.showShort(context, "取消操作");

    }

    @Subscribe
    public void onGetStickyEvent(MessageEvent messageEvent) {
        "change_status".equals(messageEvent.getMessage());
    }
    /**
     * Built once in onCreateView and sent when the user confirms the WeChat bind dialog in
     * whetherBindingWx.
     */
    private   SendAuth.Req req;
}
