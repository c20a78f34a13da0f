/*
 * Builds the shop home screen: a header view holding a banner and shortcut tiles sits on top of a
 * paged goods list, and both are filled from server requests. init wires the header, creates the
 * list adapter, applies the first layout and starts the banner and goods requests. The goods
 * requests use the inherited page counter and the isUpOrDown flag to choose between replacing the
 * list on refresh and appending to it on load-more. The perRow field holds both the number of
 * columns and the item type stamped on every goods item, so the layout toggle and setType must
 * agree on it. Taps on the tiles open other screens, the QR scanner or a mini-app, and scan
 * results come back through onActivityResult.
 */
package com.lanlerex.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.BusicessActivity;
import com.lanlerex.app.activity.PosterListActivity;
import com.lanlerex.app.activity.ShoppingCerterActivity;
import com.lanlerex.app.activitys.BusinessAllianceActivity;
import com.lanlerex.app.activitys.GoodsDetailsActivity;
import com.lanlerex.app.activitys.PhoneSechargeActivity;
import com.lanlerex.app.activitys.SearchSAndCActivity;
import com.lanlerex.app.activitys.ShoppingCarActivity;
import com.lanlerex.app.adapterL.MultipleItemSCOrAdapter;
import com.lanlerex.app.base.BaseComRecycleFragment;
import com.lanlerex.app.bean.BannerBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.ShopMallGoodsBean;
import com.lanlerex.app.common.LogUtils;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.login.v2.WelActivity;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.GlideUtil;

import cz.msebera.android.httpclient.Header;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//商城
public class EmpuriumFragment extends BaseComRecycleFragment implements View.OnClickListener {
    /**
     * Header view inflated in init and added to the goods adapter, so the banner and tiles scroll
     * with the list.
     */
    View mainView;
    LinearLayout mLlIntr;
    public Banner banner;
    LinearLayout mLlPhone;
    LinearLayout mLlPoster;
    LinearLayout mIvShoppingCerter;
    LinearLayout mIvBusinessAlliace;
    @BindView(R.id.mLlShopCar)
    LinearLayout mLlShopCar;
    @BindView(R.id.mLlScanCode)
    LinearLayout mLlScanCode;
    LinearLayout mLlLieBiao;
    LinearLayout mIvAddOil;
    ImageView mIvLieBiao;
    @BindView(R.id.tv_title_content2)
    TextView tv_title_content2;
    @BindView(R.id.mLlSeach)
    LinearLayout mLlSeach;
    private MultipleItemSCOrAdapter homeShopListItemAdapter;
    /**
     * Banner entries from the last successful banner response; they are cleared and refilled on
     * each success.
     */
    private List<BannerBean> images = new ArrayList<>();
    /**
     * Number of goods shown per row, either 1 or 2. It is also the item type written onto each
     * goods item. It starts at 1 only so that the first setLayoutUp call flips it to 2.
     */
    int perRow = 1;

    @Override
    protected void lazyload() {

    }

    @Override
    public void addListener() {
        super.addListener();
    }


    @Override
    public void init() {
        // Inflated without a parent view so that it can be handed to the adapter as a header.
        mainView = getLayoutInflater().inflate(R.layout.item_head_empurium, null);
        banner = mainView.findViewById(R.id.main_banner);
        mLlIntr = mainView.findViewById(R.id.mLlIntr);
        mLlPhone = mainView.findViewById(R.id.mLlPhone);
        mLlPoster = mainView.findViewById(R.id.mLlPoster);
        mIvShoppingCerter = mainView.findViewById(R.id.mIvShoppingCerter);
        mIvBusinessAlliace = mainView.findViewById(R.id.mIvBusinessAlliace);
        mLlLieBiao = mainView.findViewById(R.id.mLlLieBiao);
        mIvLieBiao = mainView.findViewById(R.id.mIvLieBiao);
        mIvAddOil = mainView.findViewById(R.id.mIvAddOil);
        //set 顶部状态栏适配
        setPassingTop(mLlSeach, (int) context.getResources().getDimension(R.dimen.margin_size10), (int) context.getResources().getDimension(R.dimen.margin_size10), (int) context.getResources().getDimension(R.dimen.margin_size15), (int) context.getResources().getDimension(R.dimen.margin_size5));
        mLlIntr.setOnClickListener(this);
        mLlPhone.setOnClickListener(this);
        mLlPoster.setOnClickListener(this);
        mIvShoppingCerter.setOnClickListener(this);
        mIvBusinessAlliace.setOnClickListener(this);
        tv_title_content2.setOnClickListener(this);
        mLlShopCar.setOnClickListener(this);
        mLlScanCode.setOnClickListener(this);
        mLlLieBiao.setOnClickListener(this);
        mIvLieBiao.setOnClickListener(this);
        mIvAddOil.setOnClickListener(this);
        // If init runs again, the old adapter drops its header before a new adapter replaces it.
        if (homeShopListItemAdapter != null) {
            homeShopListItemAdapter.removeAllHeaderView();
        }
        homeShopListItemAdapter = new MultipleItemSCOrAdapter(null, context);
        homeShopListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only goods items react to a tap. Their goods_id is passed to the detail screen.
                Object o = adapter.getItem(position);
                if (o instanceof ShopMallGoodsBean) {
                    ShopMallGoodsBean dataBean = (ShopMallGoodsBean) o;
                    if (dataBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", dataBean.goods_id);
                        Intent intent = new Intent(context, GoodsDetailsActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // With perRow at 1, this first call shows two items per row and sets the adapter on the
        // list.
        setLayoutUp(perRow);
        // Added after setLayoutUp, which has already set this adapter on the list.
        homeShopListItemAdapter.addHeaderView(mainView);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The context is cast to Activity, so the banner has to live in an Activity
                // context. Images are not loaded once that activity is destroyed.
                if (context != null && !((Activity) context).isDestroyed()) {
                    GlideUtil.setGlideImageRoundedCornersMake(context, path.toString(), imageView);
                }
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // The two requests run independently. Either one can finish first.
        getBanner();
        getTbkListRequst();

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
    protected void ReceiverBroadCastMessage(String action, String messageType, Serializable info, Intent intent) {
        super.ReceiverBroadCastMessage(action, messageType, info, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /*
     * 获取轮播图
     * */
    private void getBanner() {
        RequestParams params = new RequestParams();
        // Category 1 selects the banner list on the server.
        params.put("cat_id", 1);
        HttpUtils.post("https://api.shop.example//app.php?c=Banner&a=getBannerList", params, new onOKJsonHttpResponseHandler<BannerBean>(
                new TypeToken<Response<BannerBean>>() {
                }) {

            @Override
            public void onSuccess(int statusCode, Response<BannerBean> response) {
                // Each image path gets the API host put in front of it. For example, img "a.png"
                // becomes the host followed by "a.png". The banner then plays the resulting URLs.
                if (response.isSuccess()) {
                    images.clear();
                    images.addAll(response.getData().getList());
                    List imageList = new ArrayList();
                    for (int i = 0; i < images.size(); i++) {
                        String url = "https://api.shop.example/" + images.get(i).getImg();
                        LogUtils.d("homgefragment->banner:" + url);
                        imageList.add(url);
                    }

                    // Auto-play advances the slides every 5000 ms.
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.update(imageList);

                } else {
                    showToast(response.getMsg());
                }
            }

            // A failed banner request is ignored, so the banner keeps the images it already shows.
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {


            }
        });
    }

    @Override
    public void Refresh() {
        // The page counter is reset so the list request asks for the first page again. The banner
        // is reloaded as well.
        page = 1;
        getTbkListRequst();
        getBanner();
    }

    @Override
    public void loadMore() {
        // The current page is used as is, because each non-empty response has already moved it to
        // the next page.
        getTbkListRequst();
    }

    /*
     * 获取推广列表
     * */
    private void getTbkListRequst() {
        RequestParams params = new RequestParams();
        params.put("p", page);
        // Ten goods per page.
        params.put("per", 10);
        HttpUtils.post("https://api.shop.example//app.php?c=Goods&a=getGoodsList", params, new onOKJsonHttpResponseHandler<ShopMallGoodsBean>(
                new TypeToken<Response<ShopMallGoodsBean>>() {
                }) {
            @Override
            public void onSuccess(int statusCode, Response<ShopMallGoodsBean> response) {
                // A reply that comes after the page's views are gone is left alone.
                if (getrefreshLayout() == null) {
                    return;
                }
                if (response.isSuccess()) {
                    List<ShopMallGoodsBean> list = response.getData().list;
                    // Load-more appends and refresh replaces. The page counter moves only when a
                    // page has items, so it always points at the next page to fetch. For example,
                    // a refresh that returns 10 items for p=1 sets page to 2, and the next
                    // load-more asks for p=2. An empty load-more leaves page unchanged.
                    if (isUpOrDown) {
                        getrefreshLayout().finishLoadMore();
                        if (!CheckUtils.isEmpty(list)) {
                            page++;
                            // The new items are tagged with the current perRow before they are
                            // added, so they match the layout on screen.
                            setType(list);
                            homeShopListItemAdapter.addData(list);
                        }
                    } else {
                        getrefreshLayout().finishRefresh();
                        if (!CheckUtils.isEmpty(list)) {
                            page++;
                            setType(list);
                            homeShopListItemAdapter.replaceData(list);
                        } else {
                            // An empty refresh clears the list instead of keeping the old goods.
                            homeShopListItemAdapter.replaceData(new ArrayList<>());
                        }
                    }
                } else {
                    // The server's message is shown, and the adapter data stays as it was.
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                // A failure shows the error text and stops whichever indicator is running. The
                // page counter is not touched.
                if (getrefreshLayout() == null) {
                    return;
                }
                showToast(errorResponse);
                if (isUpOrDown) {
                    getrefreshLayout().finishLoadMore();
                } else {
                    getrefreshLayout().finishRefresh();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tile opens its own screen. The layout tile toggles the list, and the fuel tile
        // needs a login.
        switch (v.getId()) {
            case R.id.mLlIntr://简介/常见问题
                startActivity(new Intent(context, BusicessActivity.class));
                break;
            case R.id.mLlPhone://话费充值
                startActivity(new Intent(context, PhoneSechargeActivity.class));
                break;
            case R.id.mLlPoster://海报推广
                startActivity(new Intent(context, PosterListActivity.class));

                break;
            case R.id.mIvShoppingCerter://购物中心
                startActivity(new Intent(context, ShoppingCerterActivity.class));
                break;
            case R.id.mIvBusinessAlliace://商家联盟
                startActivity(new Intent(context, BusinessAllianceActivity.class));
                break;

            case R.id.mIvLieBiao://列表切换
                // The current perRow is passed in, and setLayoutUp switches to the other mode.
                setLayoutUp(perRow);

                break;
            case R.id.tv_title_content2:
                startActivity(new Intent(context, SearchSAndCActivity.class));
                break;

            case R.id.mLlShopCar:
                openActivity(ShoppingCarActivity.class);
                break;
            case R.id.mLlScanCode://扫码
                scan_qrcode();
                break;
            case R.id.mIvAddOil://加油
                // With no stored token, the login screen opens instead of the mini-app.
                if (CheckUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {
                    openActivity(WelActivity.class);
                    return;
                }
                try {
                    // Any failure while starting the mini-app is only printed. The tap then does
                    // nothing visible.
                    DCUniMPSDK.getInstance().startApp(context, "__UNI__3AB9FFB");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;

        }
    }

    private void scan_qrcode() {
        // The scan is started from the host activity. The result is read in onActivityResult.
        new IntentIntegrator(getActivity()).initiateScan();
    }

    /*
     * 列表切换 1 一行1个 2 一行2个
     * */
    private void setLayoutUp(int perRow) {

        // The argument is the mode currently shown, and the other mode is applied. A value of 1
        // switches to a two-column grid and sets perRow to 2. A value of 2 switches to a vertical
        // list and sets perRow to 1. Any other value keeps the current layout manager.
        switch (perRow) {
            case 1:
                this.perRow = 2;
                mIvLieBiao.setSelected(true);
                getRvList().setLayoutManager(new GridLayoutManager(context, 2));
                break;
            case 2:
                this.perRow = 1;
                mIvLieBiao.setSelected(false);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                getRvList().setLayoutManager(manager);
                break;
            default:
                break;
        }
        // Existing items are retagged with the new perRow, and the adapter is set again so every
        // row is rebound with the matching view type.
        setType(homeShopListItemAdapter.getData());
        getRvList().setAdapter(homeShopListItemAdapter);

    }

    //一行几个的标识
    private void setType(List<ShopMallGoodsBean> list) {
        // Items are changed in place. The flag equals perRow, so call this only after perRow
        // holds the current mode.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setItemType(perRow);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The parse returns null for requests that did not come from the scanner, and those go on
        // to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // handle scan result
            if (scanResult.getContents() == null) {
                Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Scanned: " + scanResult.getContents(), Toast.LENGTH_LONG).show();

            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public int getCentView() {
        // Layout for the fragment body. The header items come from the separately inflated header
        // layout.
        return R.layout.fragment_empurium;
    }
}
