/*
 * Fills the shared goods-details layout from the SnBean passed in by SnActivity. It collects the
 * picture URLs and builds the product-page link from the supplier and commodity codes. It then
 * passes the name, shop, prices, monthly sales and the user's commission share to the parent's
 * show. The selling point text appears both in the share area and in the description.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.app.R;
import com.lanlerex.app.common.SPUtils;

import com.lanlerex.app.bean.SnBean;

/**
 * Suning goods details: shows the SnBean handed in Bundle "goods", copies its buy link and shares it.
 */
public class SnDetailsActivity extends GoodsDetailsBaseActivity {

    @BindView(R.id.tv_for_share1)
    TextView tv_for_share1;
    @BindView(R.id.yhj_box)
    View yhj_box;
    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sn_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商品详情");
        // The coupon box is hidden for Suning goods.
        yhj_box.setVisibility(View.GONE);
        SnBean bean = (SnBean) getIntent().getBundleExtra("goods").getSerializable("goods");
        SnBean.CommodityInfo info = bean.commodityInfo;
        if (info.pictureUrl != null) {
            for (SnBean.PictureUrl picture : info.pictureUrl) {
                // urls is the parent's picture list. If pictureUrl is null, no pictures are added.
                urls.add(picture.picUrl);
            }
        }
        link = "https://product.suning.com/" + info.supplierCode + "/" + info.commodityCode + ".html";
        // snPrice is the list price and commodityPrice the price paid.
        double price = Double.valueOf(info.snPrice);
        // The fourth argument is list price minus paid price. For example, snPrice "99" and
        // commodityPrice "79" give 20. Double.valueOf throws NumberFormatException on non-numeric
        // text.
        show(info.commodityName, info.supplierName, price, price - Double.valueOf(info.commodityPrice), info.monthSales,
                df.format(Double.valueOf(bean.commission) * SPUtils.getIntData(this, "rate", 0) / 100), null);
        tv_for_share1.setText(info.sellingPoint);
        txtDesc.setText(info.sellingPoint);
    }
}
