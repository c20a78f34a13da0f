/*
 * Shared base for goods-detail screens. A subclass fetches one goods, fills urls and link, then
 * calls show. show writes the same figures into the visible page and into the hidden share poster,
 * and builds the share text content. onViewClicked then uses urls, link and content to copy, to
 * share and to open or close the share panel. So link and urls must be set before show runs.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.InviteAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.utils.BannerImageLoader;
import com.lanlerex.app.utils.GlideUtil;
import com.lanlerex.app.utils.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * What the JD, PDD, VIP and Suning goods details share: the page and share-poster views (each screen's own
 * X_ViewBinding binds them), filling them from one goods (show), and the buy-link copy and share panel.
 */
abstract class GoodsDetailsBaseActivity extends BaseActivity {

    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.txt_left5)
    TextView txt_left5;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.lll_vip)
    ImageView lll_vip;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.tv_finish)
    View tvFinish;
    @BindView(R.id.copy_taobao_btn)
    TextView copyTaobaoBtn;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    @BindView(R.id.hh)
    TextView hh;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.hh2)
    TextView hh2;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.txt_coupon)
    TextView txt_coupon;

    /** The goods pictures, the buy link and the share text. */
    ArrayList<String> urls = new ArrayList<>();
    /**
     * Starts empty so the string building in show never joins in "null" before a subclass assigns
     * it.
     */
    String link = "";
    String content = "";
    /**
     * Always two decimals with HALF_EVEN rounding, so 12.5 gives "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void initListener() {
        // A details page does not page, so load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Fills the page and the share poster; commission is the user's figure (the platform's
     * commission × SP "rate" / 100).
     */
    void show(String title, String shop, double price, double coupon, String sales, String commission, String desc) {
        // Each figure is written twice, once to the page and once to the poster, so the two stay
        // the same.
        titleTv.setText(title);
        title_share_tv.setText(title);
        storeNameTv.setText(shop);
        priceTv.setText("原价¥" + df.format(price));
        price_share_tv.setText(priceTv.getText());
        // The after-coupon price is price minus coupon. For example, 39.9 and 10 give "¥29.90".
        afterCouponTv.setText("¥" + df.format(price - coupon));
        after_coupon_share_tv.setText("券后价" + afterCouponTv.getText());
        // Whole amounts drop ".00", so 10 gives "10元券" while 5.5 stays "5.50元券". A coupon of zero
        // or less shows the no-coupon text.
        txt_coupon.setText(coupon > 0 ? df.format(coupon).replace(".00", "") + "元券" : "暂无优惠券");
        storeSoldNum.setText("已售" + sales);
        tv_num.setText("预估收益¥" + commission);
        tvShare.setText("分享赚¥" + commission);
        // The banner takes urls at this moment, so pictures added later do not appear until show
        // runs again.
        homeBanner.setImageLoader(new BannerImageLoader());
        homeBanner.setImages(urls);
        homeBanner.start();
        // The poster uses the first picture. With no pictures, iv keeps whatever it showed before.
        if (!urls.isEmpty()) {
            GlideUtil.setGlideImage(this, urls.get(0), iv);
        }
        // The description HTML loads with no base URL, and a null description becomes an empty
        // page.
        webDetail.loadDataWithBaseURL(null, desc == null ? "" : desc, "text/html", "utf-8", null);
        // This text is reused by the copy and share buttons. It reads the price views filled
        // above, e.g. "T\n原价¥39.90\n券后价¥29.90\n-----------------------\n购买链接：" + link.
        content = title + "\n" + priceTv.getText() + "\n券后价" + afterCouponTv.getText() + "\n-----------------------\n购买链接：" + link;
        tv_for_share.setText(content);
        // The poster's QR code encodes link as it stands when show runs.
        erweima_tv.setImageBitmap(InviteAdapter.qrCode(link));
    }

    @OnClick({R.id.tv_left, R.id.txt_left, R.id.view_zz, R.id.lll_vip, R.id.tv_finish, R.id.copy_taobao_btn, R.id.copy_friends_cicle_btn, R.id.copy_friends_btn, R.id.txt_finish, R.id.ll_right, R.id.ll_home, R.id.txt_tobuy, R.id.commis, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
            case R.id.txt_left:
                finish();
                break;
            case R.id.ll_home:
                // CLEAR_TOP brings an existing MainActivity forward and removes the activities
                // above it. finish also closes this screen.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.ll_right:
            case R.id.txt_tobuy:
                // These two copy only the buy link, not the full text.
                NewShareActivity.copy(this, link, "购买链接已复制");
                break;
            case R.id.commis:
                // The picture URLs travel in a Bundle under extra "bitmap", and the share text
                // goes under "content".
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("urls", urls);
                startActivity(new Intent(this, ShareUtilsActivity.class).putExtra("bitmap", bundle).putExtra("content", content));
                break;
            case R.id.lll_vip:
                // The mask and the panel are shown together. Each close id below hides both again.
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                break;
            case R.id.copy_taobao_btn:
                NewShareActivity.copy(this, content, "文案已复制");
                break;
            case R.id.copy_friends_btn:
                // Each share button passes its own index, 0 to 3, with the same pictures and text.
                NewShareActivity.share(this, 0, urls, content);
                break;
            case R.id.copy_friends_cicle_btn:
                NewShareActivity.share(this, 1, urls, content);
                break;
            case R.id.copy_friends_qq:
                NewShareActivity.share(this, 2, urls, content);
                break;
            case R.id.copy_friends_cicle_zone:
                NewShareActivity.share(this, 3, urls, content);
                break;
            // Tapping the dim mask closes the panel just as the two finish controls do.
            case R.id.view_zz:
            case R.id.txt_finish:
            case R.id.tv_finish:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
        }
    }
}
