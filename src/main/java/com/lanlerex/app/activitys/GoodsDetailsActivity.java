/*
 * Shows one product's detail page, whose data is loaded from the server by a pull-to-refresh that
 * starts automatically, and only while a login token is stored. A successful load fills
 * `goodsDetailBean`, the image banner, the price, the shop panel with up to three of the shop's
 * goods, and an HTML description. The cart and buy buttons either act at once or, for goods whose
 * `is_sku` is "Y", open a spec popup whose callbacks lead back into `addToCar` or `setLJGM` once
 * the popup reports stock. Adding to the cart posts to the server, while buying builds a one-item
 * order and opens the order confirmation screen. Scrolling fades a header bar in over the banner.
 */
package com.lanlerex.app.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.type.TypeReference;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.KfActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.GoodsDetailBean;
import com.lanlerex.app.bean.OrdreShoppingCarBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.ShopCarBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.BannerImageLoader;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.JsonXLHUtils;
import com.lanlerex.app.utils.MyScrollView;
import com.lanlerex.app.widget.pop.PopFactory;
import com.lanlerex.app.widget.pop.PopGGXZSelWindow;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener, PopGGXZSelWindow.PopTimingSelCallBack {


    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Read from the launching intent's "goods_id" extra in `initData` and sent as the product id
     * by both the detail request and the add-to-cart request.
     */
    String goods_id;
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.txt_merchant_name)
    TextView txtMerchantName;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_detail)
    WebView txtDetail;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.sel_sku)
    RoundLinearLayout sel_sku;
    @BindView(R.id.dk_jf)
    TextView dk_jf;//抵扣积分
    @BindView(R.id.fx_jf)
    TextView fx_jf;//积分返现
    @BindView(R.id.rb_detail)
    TextView rbDetail;
    @BindView(R.id.mTvGoShopp)
    TextView mTvGoShopp;
    @BindView(R.id.mRlShopContent)
    View mRlShopContent;
    @BindView(R.id.mIvShopIoc)
    ImageView mIvShopIoc;
    @BindView(R.id.mTvShopName)
    TextView mTvShopName;
    @BindView(R.id.mTvXiaoLiang)
    TextView mTvXiaoLiang;
    @BindView(R.id.mLLShop)
    LinearLayout mLLShop;
    @BindView(R.id.mIvGoods1)
    ImageView mIvGoods1;
    @BindView(R.id.mTvGoodsName1)
    TextView mTvGoodsName1;
    @BindView(R.id.mTvGoodsPrice1)
    TextView mTvGoodsPrice1;
    @BindView(R.id.mIvGoods2)
    ImageView mIvGoods2;
    @BindView(R.id.mTvGoodsName2)
    TextView mTvGoodsName2;
    @BindView(R.id.mTvGoodsPrice2)
    TextView mTvGoodsPrice2;
    @BindView(R.id.mIvGoods3)
    ImageView mIvGoods3;
    @BindView(R.id.mTvGoodsName3)
    TextView mTvGoodsName3;
    @BindView(R.id.mTvGoodsPrice3)
    TextView mTvGoodsPrice3;
    /**
     * Ids of the shop's goods shown in the three slots, filled by a successful load; a null or
     * empty id makes a click on that slot do nothing.
     */
    String shopGoodsIdOne,shopGoodsIdTwo,shopGoodsIdThree;
    String nowPrice;
    String nowPoint;

    /**
     * Background of the back button, recolored by `onScroll`; the cast means the layout must give
     * `tvLeft` a shape background.
     */
    private GradientDrawable gradientDrawable;

    /**
     * Created lazily by the first click that needs the spec popup and reused afterwards; null
     * until then, which `addToCar` reads as quantity 1 with no spec.
     */
    private PopGGXZSelWindow popGGXZSelWindow;
    private List<GoodsDetailBean.SkuArr> sku = new ArrayList<>();
    private List<GoodsDetailBean.SkuArr> sku_arr = new ArrayList<>();//规格类型  规格名称和规格值
    private List<GoodsDetailBean.SkuList> sku_list = new ArrayList<>();//规格列表 包含规格数量 已经正规商品的价钱
    /**
     * Null until the first successful detail response, so every handler that reads it checks for
     * null first and ignores clicks made before loading ends.
     */
    private GoodsDetailBean goodsDetailBean;

    @OnClick({R.id.tv_car, R.id.img_shop_car, R.id.img_shop_tell, R.id.tv_left, R.id.txt_buy, R.id.sel_sku,
            R.id.mTvGoShopp, R.id.mLLShopGoods1, R.id.mLLShopGoods2, R.id.mLLShopGoods3})
    public void onViewClicked(View view) {
        // Each shop-goods slot opens this same screen for the chosen id and finishes the current
        // one, so Back skips the product that was left.
        switch (view.getId()) {
            case R.id.mLLShopGoods1:
                if(!CheckUtils.isEmpty(shopGoodsIdOne)){
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",shopGoodsIdOne);
                    Intent intent=new Intent(this,GoodsDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.mLLShopGoods2:
                if(!CheckUtils.isEmpty(shopGoodsIdTwo)){
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",shopGoodsIdTwo);
                    Intent intent=new Intent(this,GoodsDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.mLLShopGoods3:
                if(!CheckUtils.isEmpty(shopGoodsIdThree)){
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",shopGoodsIdThree);
                    Intent intent=new Intent(this,GoodsDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.mTvGoShopp:
                // Ignored before details have loaded, because the shop's `mer_id` comes from the
                // response.
                if (goodsDetailBean == null) {
                    break;
                }
                Intent intent = new Intent(this, ShopDetailsActivity.class);
                intent.putExtra("mer_id", goodsDetailBean.goodsMsg.mer_id);
                startActivity(intent);
                break;
            case R.id.sel_sku:
                if (goodsDetailBean == null) {
                    break;
                }
                // The popup is rebuilt from the current details on every open, so a refresh is
                // reflected the next time it is shown.
                if (CheckUtils.isEmpty(popGGXZSelWindow)) {
                    popGGXZSelWindow = PopFactory.getPopTimingSelWindow(this);
                    popGGXZSelWindow.setPopTimingSelCallBack(GoodsDetailsActivity.this);
                }
                popGGXZSelWindow.setSectionAdapterData(goodsDetailBean);//设置规格数据  规格弹框
                popGGXZSelWindow.setViewWhatShow(2);
                popGGXZSelWindow.show(headView);
                break;
            case R.id.tv_car:
                if (goodsDetailBean == null) {
                    break;
                }
                // Goods with specs must pick a spec first; confirming with type 2 comes back
                // through `callBackQD` to `addToCar`, while goods without specs are added at once
                // with quantity 1.
                if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
                    if (CheckUtils.isEmpty(popGGXZSelWindow)) {
                        popGGXZSelWindow = PopFactory.getPopTimingSelWindow(this);
                        popGGXZSelWindow.setPopTimingSelCallBack(GoodsDetailsActivity.this);
                    }
                    popGGXZSelWindow.setSectionAdapterData(goodsDetailBean);//设置规格数据  规格弹框
                    popGGXZSelWindow.setQdType(2);//加入购物车
                    popGGXZSelWindow.setViewWhatShow(1);
                    popGGXZSelWindow.show(headView);
                } else {
                    addToCar();
                }
                break;
            case R.id.img_shop_car:
                openActivity(ShoppingCarActivity.class);
                break;
            case R.id.img_shop_tell:
                openActivity(KfActivity.class);
                break;
            case R.id.tv_left:
                finish();
                break;


            case R.id.txt_buy:
                if (goodsDetailBean == null) {
                    break;
                }
                // Same flow as the cart button, but with type 1, so confirming leads to `setLJGM`;
                // goods without specs go straight to the order screen.
                if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
                    if (CheckUtils.isEmpty(popGGXZSelWindow)) {
                        popGGXZSelWindow = PopFactory.getPopTimingSelWindow(this);
                        popGGXZSelWindow.setPopTimingSelCallBack(GoodsDetailsActivity.this);
                    }
                    popGGXZSelWindow.setSectionAdapterData(goodsDetailBean);//设置规格数据  规格弹框
                    popGGXZSelWindow.setQdType(1);//立即购买
                    popGGXZSelWindow.setViewWhatShow(1);
                    popGGXZSelWindow.show(headView);
                } else {
                    setLJGM();
                }
                break;
        }
    }


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        // From API 21, the content is laid out behind a transparent status bar, which is why the
        // header starts fully transparent and fades in on scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    @Override
    protected void initData() {
        // The white back icon matches the transparent header at scroll 0; `onScroll` swaps it for
        // the dark icon once the header becomes visible.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);

        tvLeft.setVisibility(View.VISIBLE);
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();

        tvTitle.setText("商品详情");


        homeBanner.setImageLoader(new BannerImageLoader());

        homeBanner.setDelayTime(3000);//设置轮播时间

        // The launching intent must carry extras; without any, `getExtras` returns null and the
        // next line throws.
        Bundle bundle = getIntent().getExtras();
        goods_id = bundle.getString("goods_id");

        refreshLayout.setEnableLoadMore(false);//禁止上拉加载更多
        // The automatic refresh is what triggers the first detail load, through the listener
        // registered in `initListener`.
        refreshLayout.autoRefresh();//开始刷新


    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                /**token为空跳转登录*/
                if (TextUtils.isEmpty(SPUtils.getStringData(getComeActivity(), "token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                } else {
                    getGoodsMsgRequest();
                }

            }
        });
        // `mutate` gives the header its own copy of the drawable, so setting the alpha does not
        // change other views that share the same resource.
        headView.getBackground().mutate().setAlpha(0);
        tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
        scrollView.setScrolListener(this);
    }

    @Override
    public void onScroll(int scrollY) {
        // Three scroll bands. Below 100 the header and title are invisible over the banner and the
        // back button keeps a dark translucent circle with a white icon. From 100 to 354 they fade
        // in. From 355 the title turns solid black and the circle becomes clear.
        if (scrollY < 100) {
            headView.getBackground().mutate().setAlpha(0);
            tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
            gradientDrawable.setColor(Color.parseColor("#88000000"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
        } else if (scrollY >= 100 && scrollY < 355) {
            // The header and title alpha rise by one per pixel, for example scrollY 150 gives 50
            // and scrollY 354 gives 254. The circle's alpha is set to 88 minus that value only
            // while it is at most 88, so at 150 the circle gets alpha 38.
            int alpha = scrollY - 100;
            if (alpha <= 88) {
                gradientDrawable.setColor(Color.argb(88 - scrollY + 100, 0, 0, 0));
            }
            headView.getBackground().mutate().setAlpha(alpha);
            tvTitle.setTextColor(Color.argb(alpha, 255, 255, 255));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
            gradientDrawable.setColor(Color.parseColor("#00000000"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void callBackQD(int qdType) {
        // Type 2 comes from the cart button and type 1 from the buy button; other values are
        // ignored. Neither action runs unless the popup reports the chosen spec as in stock.
        switch (qdType) {
            case 2:
                if (!CheckUtils.isEmpty(popGGXZSelWindow) && popGGXZSelWindow.isInStock()) {
                    addToCar();
                }
                break;
            case 1:
                if (!CheckUtils.isEmpty(popGGXZSelWindow) && popGGXZSelWindow.isInStock()) {
                    setLJGM();
                }
                break;
        }
    }

    @Override
    public void callBackGWC() {
        if (!CheckUtils.isEmpty(popGGXZSelWindow) && popGGXZSelWindow.isInStock()) {
            addToCar();
        }
    }

    @Override
    public void callBackLJGM() {
        if (!CheckUtils.isEmpty(popGGXZSelWindow) && popGGXZSelWindow.isInStock()) {
            setLJGM();
        }
    }

    /**
     * Builds the order that the confirmation screen expects: a list holding one
     * `OrdreShoppingCarBean`, which holds a list with one `ShopCarBean`. Callers have already
     * checked that `goodsDetailBean` is loaded.
     */
    private void setLJGM() {
        Bundle bundle = new Bundle();
        OrdreShoppingCarBean ordreShoppingCarBean = new OrdreShoppingCarBean();
        ShopCarBean shopCarBean = new ShopCarBean();
        if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
            // For goods with specs, the id, price and deduction come from the spec row chosen in
            // the popup and the quantity from its counter. If no row is chosen, the item is sent
            // with none of its fields set.
            GoodsDetailBean.SkuList cmsj = popGGXZSelWindow.getCMSJ();
            if (!CheckUtils.isEmpty(cmsj)) {
                shopCarBean.setGoods_id(cmsj.goods_id);
                shopCarBean.setGoods_name(goodsDetailBean.goodsMsg.goods_name);
                shopCarBean.setImg(goodsDetailBean.goodsMsg.img);
                shopCarBean.setMer_id(goodsDetailBean.goodsMsg.mer_id);
                shopCarBean.setGoods_num("" + popGGXZSelWindow.getNum());
                shopCarBean.setOld_price(goodsDetailBean.goodsMsg.old_price);
                shopCarBean.setPostage(goodsDetailBean.goodsMsg.postage);
                // The chosen row keeps its spec as a JSON string, which is parsed here into the
                // list of name and value pairs that the cart bean stores.
                shopCarBean.setSku_arr(JsonXLHUtils.jsonToBeanT(cmsj.sku, new TypeReference<List<GoodsDetailBean.SkuArr>>() {
                }));
                shopCarBean.setPrice(cmsj.price);
                shopCarBean.setDeduction_point(cmsj.deduction_point);
            }
        } else {
            shopCarBean.setGoods_id(goodsDetailBean.goodsMsg.goods_id);
            shopCarBean.setGoods_name(goodsDetailBean.goodsMsg.goods_name);
            shopCarBean.setImg(goodsDetailBean.goodsMsg.img);
            shopCarBean.setMer_id(goodsDetailBean.goodsMsg.mer_id);
            // Goods without specs are always bought one at a time, at the main price from
            // `goodsMsg`.
            shopCarBean.setGoods_num("1");
            shopCarBean.setOld_price(goodsDetailBean.goodsMsg.old_price);
            shopCarBean.setPostage(goodsDetailBean.goodsMsg.postage);
            shopCarBean.setPrice(goodsDetailBean.goodsMsg.price);
            shopCarBean.setDeduction_point(goodsDetailBean.goodsMsg.deduction_point);
        }
        List<ShopCarBean> buyCarBeansList = new ArrayList<>();
        buyCarBeansList.add(shopCarBean);
        ordreShoppingCarBean.setBuyCarBeansList(buyCarBeansList);
        List<OrdreShoppingCarBean> list = new ArrayList<>();
        list.add(ordreShoppingCarBean);
        // The cast relies on `ArrayList` being `Serializable`; the element beans must be
        // serializable too for the bundle to carry them.
        bundle.putSerializable("buyCarBean", (Serializable) list);
        openActivity(OrderConfirmActivity.class, bundle);
    }

    /**
     * 获取商品详情
     */
    private void getGoodsMsgRequest() {

        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);

        // The body is parsed by the shared handler into `Response<GoodsDetailBean>` using the type
        // token, so `onSuccess` receives the wrapper rather than raw text.
        HttpUtils.post("https://api.mall.example//app.php?c=Goods&a=getGoodsMsg", params, new onOKJsonHttpResponseHandler<GoodsDetailBean>(new TypeToken<Response<GoodsDetailBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Every exit path finishes the refresh, otherwise the pull-to-refresh spinner
                // would keep spinning.
                refreshLayout.finishRefresh();
                showToast(responseString);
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
            public void onSuccess(int statusCode, Response<GoodsDetailBean> response) {
                // A refusal (such as goods taken off sale) carries no details.
                if (!response.isSuccess()) {
                    refreshLayout.finishRefresh();
                    showToast(response.getMsg());
                    return;
                }
                goodsDetailBean = response.getData();
                refreshLayout.finishRefresh();
                List<String> pictures = new ArrayList<>();
                String price = goodsDetailBean.goodsMsg.price;
                // Image paths arrive relative and get the server prefix. `update` runs once per
                // image, so the banner ends up with the full list. When there is no gallery, the
                // main image alone is shown.
                if (goodsDetailBean.imglist != null) {
                    for (int i = 0; i < goodsDetailBean.imglist.size(); i++) {
                        pictures.add("https://api.mall.example/" + goodsDetailBean.imglist.get(i).img);
                        homeBanner.update(pictures);
                    }
                } else {
                    pictures.add("https://api.mall.example/" + goodsDetailBean.goodsMsg.img);
                    homeBanner.update(pictures);
                }
                homeBanner.start();
                titleTv.setText(goodsDetailBean.goodsMsg.goods_name);
                txtMerchantName.setText("已售" + goodsDetailBean.goodsMsg.sales_volume + "件");
                txtPrice.setText("¥" + goodsDetailBean.goodsMsg.price);
                // The shop panel shows only when shop data is present. The goods row shows when
                // the shop's goods list is not empty, and the slots are filled by its size.
                if(!CheckUtils.isEmpty(goodsDetailBean.merData)){
                    mRlShopContent.setVisibility(View.VISIBLE);
                    Glide.with(GoodsDetailsActivity.this).load("https://api.mall.example/"+goodsDetailBean.merData.getMer_logo()).error(R.drawable.ic_launcher).into(mIvShopIoc);
                    mTvShopName.setText(goodsDetailBean.merData.getMer_name());
                    mTvXiaoLiang.setText("月销"+goodsDetailBean.merData.getSales());
                    if(!CheckUtils.isEmpty(goodsDetailBean.merData.getGoods())){
                        if(!CheckUtils.isEmpty(goodsDetailBean.merData.getGoods())){
                            mLLShop.setVisibility(View.VISIBLE);
                        }
                        // Only sizes 1 to 3 fill slots, in list order. A longer list leaves all
                        // three slots unfilled and their ids unchanged, even though the row is
                        // visible.
                        switch (goodsDetailBean.merData.getGoods().size()){
                            //只有一件商品
                            case 1:


                                Glide.with(GoodsDetailsActivity.this).load("https://api.mall.example/"+goodsDetailBean.merData.getGoods().get(0).getImg()).into(mIvGoods1);
                                mTvGoodsName1.setText(goodsDetailBean.merData.getGoods().get(0).getGoods_name());
                                mTvGoodsPrice1.setText("￥"+goodsDetailBean.merData.getGoods().get(0).getPrice());
                                shopGoodsIdOne=goodsDetailBean.merData.getGoods().get(0).getGoods_id();
                                break;
                            case 2:


                                Glide.with(GoodsDetailsActivity.this).load("https://api.mall.example/"+goodsDetailBean.merData.getGoods().get(0).getImg()).into(mIvGoods1);
                                mTvGoodsName1.setText(goodsDetailBean.merData.getGoods().get(0).getGoods_name());
                                mTvGoodsPrice1.setText("￥"+goodsDetailBean.merData.getGoods().get(0).getPrice());

                                Glide.with(GoodsDetailsActivity.this).load("https://api.mall.example/"+goodsDetailBean.merData.getGoods().get(1).getImg()).into(mIvGoods2);
                                mTvGoodsName2.setText(goodsDetailBean.merData.getGoods().get(1).getGoods_name());
                                mTvGoodsPrice2.setText("￥"+goodsDetailBean.merData.getGoods().get(1).getPrice());

                                shopGoodsIdOne=goodsDetailBean.merData.getGoods().get(0).getGoods_id();
                                shopGoodsIdTwo=goodsDetailBean.merData.getGoods().get(1).getGoods_id();

                                break;

                            case 3:

                                Glide.with(GoodsDetailsActivity.this).load("https://api.mall.example/"+goodsDetailBean.merData.getGoods().get(0).getImg()).into(mIvGoods1);
                                mTvGoodsName1.setText(goodsDetailBean.merData.getGoods().get(0).getGoods_name());
                                mTvGoodsPrice1.setText("￥"+goodsDetailBean.merData.getGoods().get(0).getPrice());

                                Glide.with(GoodsDetailsActivity.this).load("https://api.mall.example/"+goodsDetailBean.merData.getGoods().get(1).getImg()).into(mIvGoods2);
                                mTvGoodsName2.setText(goodsDetailBean.merData.getGoods().get(1).getGoods_name());
                                mTvGoodsPrice2.setText("￥"+goodsDetailBean.merData.getGoods().get(1).getPrice());

                                Glide.with(GoodsDetailsActivity.this).load("https://api.mall.example/"+goodsDetailBean.merData.getGoods().get(2).getImg()).into(mIvGoods3);
                                mTvGoodsName3.setText(goodsDetailBean.merData.getGoods().get(2).getGoods_name());
                                mTvGoodsPrice3.setText("￥"+goodsDetailBean.merData.getGoods().get(2).getPrice());

                                shopGoodsIdOne=goodsDetailBean.merData.getGoods().get(0).getGoods_id();
                                shopGoodsIdTwo=goodsDetailBean.merData.getGoods().get(1).getGoods_id();
                                shopGoodsIdThree=goodsDetailBean.merData.getGoods().get(2).getGoods_id();
                                break;
                            default:
                                break;
                        }
                    }
                }else{
                    mLLShop.setVisibility(View.GONE);
                    mRlShopContent.setVisibility(View.GONE);
                }
                // The spec selector row appears only for goods with specs; for others, the buttons
                // act directly.
                if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
                    sel_sku.setVisibility(View.VISIBLE);
                } else {
                    sel_sku.setVisibility(View.GONE);

                }
                // Both point texts keep their layout default when the server omits the value.
                if (goodsDetailBean.goodsMsg.deduction_money != null) {
                    dk_jf.setText("积分可抵扣" + goodsDetailBean.goodsMsg.deduction_money + "元");
                }
                if (goodsDetailBean.goodsMsg.give_point != null) {
                    fx_jf.setText("购买可返" + goodsDetailBean.goodsMsg.give_point + "分");
                }
                // Every `<img` tag gets an inline style so that images fit the WebView width; a
                // missing description loads an empty page.
                String content = goodsDetailBean.goodsMsg.content == null ? "" : goodsDetailBean.goodsMsg.content.replaceAll("<img", "<img style='width:100%;height:auto'");
                txtDetail.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }
        });
    }


    /**
     * Posts the add-to-cart request. It always sends the page's `goods_id`, and sends the quantity
     * and spec string from the popup when one exists; otherwise the quantity is 1 with no spec.
     */
    private void addToCar() {

        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        if (!CheckUtils.isEmpty(popGGXZSelWindow)) {
            params.put("goods_num", popGGXZSelWindow.getNum());
            GoodsDetailBean.SkuList cmsj = popGGXZSelWindow.getCMSJ();
            if (!CheckUtils.isEmpty(cmsj)) {
                // The spec is sent as the chosen row's raw JSON string, the same value that
                // `setLJGM` parses.
                params.put("goods_sku", cmsj.sku);
            }
        } else {
            params.put("goods_num", "1");

        }

        Log.d("dsfasd", params.toString());
        HttpUtils.post("https://api.mall.example//app.php?c=Shopcart&a=add", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
                // A loading dialog covers the request from start to finish, so repeated taps are
                // blocked while it runs.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("<-------", "post请求响应:------->" + responseString);
                try {
                    // The reply is read by hand: code "0" closes the spec popup, and the message
                    // is shown whatever the code is. A body that is not JSON is only logged, with
                    // no toast.
                    JSONObject jsonObject = new JSONObject(responseString);
                    String successMsg = jsonObject.optString("msg");
                    String code = jsonObject.optString("code");
                    if (code.equals("0") && popGGXZSelWindow != null) {
                        popGGXZSelWindow.dismiss();
                    }
                    showToast(successMsg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getPOPZDXZD() {
        popGGXZSelWindow = PopFactory.getPopTimingSelWindow(this);
        popGGXZSelWindow.setSectionAdapterData(goodsDetailBean);//设置规格数据  规格弹框
    }




}
