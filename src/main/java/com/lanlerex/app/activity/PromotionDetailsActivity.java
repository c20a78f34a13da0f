package com.lanlerex.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.utils.MyScrollView;
import com.lanlerex.app.utils.RoundImageView2;
import com.lanlerex.app.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.FlowLayout;

// TODO skeleton: filled by its issue
public class PromotionDetailsActivity extends BaseActivity {

    LinearLayout headView;
    LinearLayout ss;
    TextView tvLeft;
    TextView to_left;
    LinearLayout ll_mm;
    TextView tvLeft4;
    TextView tvLeft5;
    TextView llRight;
    MZBannerView homeBanner;
    TextView titleTv;
    TextView storeNameTv;
    TextView afterCouponTv;
    TextView priceTv;
    SmartRefreshLayout refreshLayout;
    MyScrollView scrollView;
    TextView tvShare;
    TextView txt_coupon;
    View zz;
    LinearLayout llShare;
    ImageView lll_vip;
    TextView tv_num;
    RadioGroup tpGroup;
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbFour;
    RadioButton rbThree;
    FrameLayout share_fl;
    ImageView iv;
    RelativeLayout rootRl;
    TextView title_share_tv;
    TextView tv_for_share;
    TextView txtAddress;
    LinearLayout aboutComment;
    TextView after_coupon_share_tv;
    TextView price_share_tv;
    ImageView erweima_tv;
    WebView webDetail;
    View detail_box;
    TextView storeSoldNum;
    TextView txtGoodsCommentNum;
    ImageView imgSmoke;
    LinearLayout llSMoke;
    TextView smTxt;
    FlowLayout llFlow;
    CircleImageView commentImg;
    TextView commentName;
    TextView commentContent;
    RoundImageView2 imgShop;
    TextView txtShopTitle;
    TextView txtShopComment;
    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView hh2;
    ImageView gifView;
    RecyclerView aboutListView;
    TextView txtTime;
    LinearLayout commis;

    public void onViewClicked(View view) {
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
