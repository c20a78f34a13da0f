/*
 * Drives one goods page through two requests. initData fetches the goods by num_iid, and show
 * fills the banner, prices, coupon, sales count, commission and HTML description, collecting
 * picture urls on the way. The purchase password tkl is fetched lazily by getTkl the first time
 * buying, sharing or the share panel needs it; it is then cached and used by content() for the
 * share text and for a QR image. onViewClicked dispatches every button, and the radio tabs only
 * scroll to sections.
 */
package com.lanlerex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.InviteAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.GlideUtil;
import com.lanlerex.app.utils.MyScrollView;
import com.lanlerex.app.utils.RoundImageView2;
import com.lanlerex.app.widget.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.view.flowlayout.FlowLayout;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Taobao goods details for "num_iid" (Tbk/getGoodsMsg): pictures, prices, coupon and the user's
 * commission (the goods' commission × SP "rate" / 100). Buying and sharing first get the Taobao
 * password (Tbk/getTkl): buy copies it, share hands pictures and text to ShareUtilsActivity.
 */
public class PromotionDetailsActivity extends BaseActivity {

    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.to_left)
    TextView to_left;
    @BindView(R.id.ll_mm)
    LinearLayout ll_mm;
    @BindView(R.id.txt_left4)
    TextView tvLeft4;
    @BindView(R.id.txt_left5)
    TextView tvLeft5;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.homeBanner)
    MZBannerView homeBanner;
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
    @BindView(R.id.txt_coupon)
    TextView txt_coupon;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.lll_vip)
    ImageView lll_vip;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rg_top)
    RadioGroup tpGroup;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_four)
    RadioButton rbFour;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.about_recommend)
    LinearLayout aboutRecommend;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.detail_box)
    View detail_box;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.txt_goods_comment_num)
    TextView txtGoodsCommentNum;
    @BindView(R.id.img_rr)
    ImageView imgSmoke;
    @BindView(R.id.ll_smoke)
    LinearLayout llSMoke;
    @BindView(R.id.txt_sm_txt)
    TextView smTxt;
    @BindView(R.id.ll_flow)
    FlowLayout llFlow;
    @BindView(R.id.comment_img)
    CircleImageView commentImg;
    @BindView(R.id.comment_name)
    TextView commentName;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.img_shop)
    RoundImageView2 imgShop;
    @BindView(R.id.txt_shop_title)
    TextView txtShopTitle;
    @BindView(R.id.txt_shop_comment)
    TextView txtShopComment;
    @BindView(R.id.txt_a)
    TextView txtA;
    @BindView(R.id.txt_b)
    TextView txtB;
    @BindView(R.id.txt_c)
    TextView txtC;
    @BindView(R.id.hh2)
    TextView hh2;
    @BindView(R.id.gif_view)
    ImageView gifView;
    @BindView(R.id.about_recommend_list)
    RecyclerView aboutListView;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.commis)
    LinearLayout commis;

    /**
     * Goods id from the intent extras; reused for the getTkl request.
     */
    String num_iid;
    /**
     * Filled by show from the goods title; used for both header text views and the share text.
     */
    String title = "";
    /**
     * Null until getTkl succeeds; getTkl treats null as not yet fetched.
     */
    String tkl;
    /**
     * Picture urls gathered in show; the banner and every share action read this list.
     */
    ArrayList<String> urls = new ArrayList<>();
    /**
     * Two-decimal pattern for the commission, e.g. 5.0 becomes "5.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_promotion_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        // Requires extras with "num_iid"; getExtras() is null for an intent without extras, and
        // this line then throws.
        num_iid = getIntent().getExtras().getString("num_iid");
        // Load more is turned off for this single-item page.
        refreshLayout.setEnableLoadMore(false);
        RequestParams params = new RequestParams();
        params.put("num_iid", num_iid);
        HttpUtils.post("https://api.shop.example//app.php?c=Tbk&a=getGoodsMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // optInt gives 0 when code is missing, so a response without code counts as
                    // success and goes on to show.
                    if (object.optInt("code") != 0) {
                        showToast(object.optString("msg"));
                        return;
                    }
                    show(object.getJSONObject("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void show(JSONObject goods) throws JSONException {
        title = goods.getString("title");
        // The picture list is nested: data.small_images.small_images.
        JSONArray images = goods.getJSONObject("small_images").getJSONArray("small_images");
        for (int i = 0; i < images.length(); i++) {
            urls.add(images.getString(i));
        }
        // Each banner holder makes one ImageView and reloads it with Glide on every bind, so
        // reused pages show the url of their current position.
        homeBanner.setPages(urls, new MZHolderCreator<MZViewHolder<String>>() {
            @Override
            public MZViewHolder<String> createViewHolder() {
                return new MZViewHolder<String>() {
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void onBind(Context context, int position, String data) {
                        GlideUtil.setGlideImage(context, data, imageView);
                    }
                };
            }
        });
        // pict_url goes to iv, apart from the banner pictures.
        GlideUtil.setGlideImage(this, goods.getString("pict_url"), iv);
        titleTv.setText(title);
        title_share_tv.setText(title);
        storeNameTv.setText(goods.optString("shop_title"));
        // user_type "1" picks the first price label, any other value the second.
        priceTv.setText(("1".equals(goods.optString("user_type")) ? "天猫价¥" : "淘宝价¥") + goods.getString("zk_final_price"));
        // The share copies take the already-built text of the page views, so both always read the
        // same.
        price_share_tv.setText(priceTv.getText());
        afterCouponTv.setText("¥" + goods.getString("coupon_price"));
        after_coupon_share_tv.setText("券后价" + afterCouponTv.getText());
        // A missing coupon_amount shows as 0.
        txt_coupon.setText(goods.optString("coupon_amount", "0") + "元券");
        storeSoldNum.setText("已售" + goods.optString("volume"));
        // Example: commission "12.5" and SP rate 40 give 12.5 × 40 / 100 = 5.0, shown as "5.00";
        // with no stored rate the default 0 gives "0.00". getString throws if commission is
        // absent.
        String commission = df.format(Double.valueOf(goods.getString("commission")) * SPUtils.getIntData(this, "rate", 0) / 100);
        tv_num.setText("预估收益¥" + commission);
        tvShare.setText("分享赚¥" + commission);
        // description is rendered from the HTML string itself, not loaded from a URL.
        webDetail.loadDataWithBaseURL(null, goods.optString("description"), "text/html", "utf-8", null);
    }

    /**
     * Needs tkl set: both widths of the yen sign are stripped from it before it goes into the
     * text. It is reached only after tkl exists, either inside getTkl or from the share panel,
     * which becomes visible only after getTkl.
     */
    private String content() {
        return title + "\n" + priceTv.getText() + "\n券后价" + afterCouponTv.getText()
                + "\n-----------------------\n复制这条信息(" + tkl.replace("¥", "").replace("￥", "") + ")\n打开【手机淘宝】即可查看";
    }

    /**
     * Gets the Taobao password once, then runs next.
     */
    private void getTkl(final Runnable next) {
        // A cached tkl runs next at once; otherwise next runs only from the success callback, so
        // on failure or a non-zero code nothing follows the tap.
        if (tkl != null) {
            next.run();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("num_iid", num_iid);
        HttpUtils.post("https://api.shop.example//app.php?c=Tbk&a=getTkl", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.optInt("code") != 0) {
                        showToast(object.optString("msg"));
                        return;
                    }
                    // tkl is stored before next runs, so both next and content() can read it.
                    tkl = object.getJSONObject("data").getString("tbk_pwd");
                    // The share text and QR image are built only on the first fetch, because later
                    // calls return early above.
                    tv_for_share.setText(content());
                    erweima_tv.setImageBitmap(InviteAdapter.qrCode(tkl));
                    next.run();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        tpGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab maps to one section view, and any unmatched id, rb_one included, goes
                // back to the banner; the scroll target is that view's top within its parent.
                View to = checkedId == R.id.rb_two ? llPj : checkedId == R.id.rb_three ? detail_box : checkedId == R.id.rb_four ? aboutRecommend : homeBanner;
                scrollView.smoothScrollTo(0, to.getTop());
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.to_left, R.id.txt_left4, R.id.ll_right, R.id.view_zz, R.id.lll_vip, R.id.commis, R.id.ll_home, R.id.txt_finish, R.id.txt_tobuy, R.id.copy_taobao_btn, R.id.copy_friends_cicle_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone, R.id.copy_friends_btn, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
            case R.id.to_left:
                finish();
                break;
            case R.id.txt_left4:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_home:
                // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and removes
                // the activities above it; finish() then closes this page as well.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.ll_right:
            case R.id.txt_tobuy:
                // Buying copies tkl to the clipboard; the first tap waits for the fetch.
                getTkl(new Runnable() {
                    @Override
                    public void run() {
                        NewShareActivity.copy(PromotionDetailsActivity.this, tkl, "淘口令已复制，打开手机淘宝即可购买");
                    }
                });
                break;
            case R.id.commis:
                // The share screen gets the picture urls in a Bundle under "bitmap" and the full
                // text under "content".
                getTkl(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("urls", urls);
                        startActivity(new Intent(PromotionDetailsActivity.this, ShareUtilsActivity.class).putExtra("bitmap", bundle).putExtra("content", content()));
                    }
                });
                break;
            case R.id.lll_vip:
                // The mask and share panel open only once tkl exists, which lets the panel's
                // buttons call content() directly.
                getTkl(new Runnable() {
                    @Override
                    public void run() {
                        zz.setVisibility(View.VISIBLE);
                        llShare.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.copy_taobao_btn:
                // Copies the whole share text, not just tkl.
                NewShareActivity.copy(this, content(), "文案已复制");
                break;
            case R.id.copy_friends_btn:
                // The number passed is the only difference between these four share buttons.
                NewShareActivity.share(this, 0, urls, content());
                break;
            case R.id.copy_friends_cicle_btn:
                NewShareActivity.share(this, 1, urls, content());
                break;
            case R.id.copy_friends_qq:
                NewShareActivity.share(this, 2, urls, content());
                break;
            case R.id.copy_friends_cicle_zone:
                NewShareActivity.share(this, 3, urls, content());
                break;
            case R.id.view_zz:
            case R.id.txt_finish:
            case R.id.tv_finish:
                // The mask and both close buttons hide the panel and its mask together.
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
        }
    }
}
