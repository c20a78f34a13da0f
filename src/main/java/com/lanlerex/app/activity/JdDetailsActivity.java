/*
 * Reads a JD goods record from the launching intent and collects its gallery image URLs into urls.
 * It then picks the buy link and the coupon, and passes the name, shop, price, coupon, 30-day
 * order count and an estimated commission to the base class's show.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.app.R;
import com.lanlerex.app.common.SPUtils;

import com.lanlerex.app.bean.GoodsRespBean;

/**
 * JD goods details: shows the GoodsRespBean handed in Bundle "goods", copies its buy link and shares it.
 */
public class JdDetailsActivity extends GoodsDetailsBaseActivity {

    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.web_detail2)
    TextView webDetail2;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jd_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商品详情");
        GoodsRespBean bean = (GoodsRespBean) getIntent().getBundleExtra("goods").getSerializable("goods");
        if (bean.imageInfo != null && bean.imageInfo.imageList != null) {
            for (GoodsRespBean.ImageList image : bean.imageInfo.imageList) {
                urls.add(image.url);
            }
        }
        double coupon = 0;
        // The default link is the goods page. When a coupon list is present, the first coupon
        // alone supplies the discount, replaces this link and sets the threshold text.
        link = "https://" + bean.materialUrl;
        if (bean.couponInfo != null && bean.couponInfo.couponList != null && !bean.couponInfo.couponList.isEmpty()) {
            coupon = bean.couponInfo.couponList.get(0).discount;
            link = bean.couponInfo.couponList.get(0).link;
            txt_time.setText("满" + bean.couponInfo.couponList.get(0).quota + "元可用");
        }
        double price = bean.priceInfo.price;
        double share = bean.commissionInfo == null || bean.commissionInfo.commissionShare == null ? 0 : bean.commissionInfo.commissionShare;
        show(bean.skuName, bean.shopInfo == null ? "" : bean.shopInfo.shopName, price, coupon, bean.inOrderCount30Days + "",
                df.format((price - coupon) * share / 100 * SPUtils.getIntData(this, "rate", 0) / 100), null);
        webDetail2.setText(bean.brandName);
    }
}
