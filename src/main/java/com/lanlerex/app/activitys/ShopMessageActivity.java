/*
 * Shows a shop's description, name, contact number, address and logo, all taken from the five
 * string extras ShopDetailsActivity puts in the intent. Nothing is fetched except the logo, which
 * Glide loads. initUI binds the views, initData fills them, and the back area finishes the page.
 */
package com.lanlerex.app.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;

//店铺信息
public class ShopMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mRlBreak)
    RelativeLayout mRlBreak;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvSearch)
    ImageView mIvSearch;
    @BindView(R.id.mTvJianJie)
    TextView mTvJianJie;
    @BindView(R.id.mIvshopPic)
    ImageView mIvshopPic;//店铺大图
    @BindView(R.id.mTvShopName)
    TextView mTvShopName;//店铺名
    @BindView(R.id.mTvShopPhone)
    TextView mTvShopPhone;//联系方式
    @BindView(R.id.mTvShopAddress)
    TextView mTvShopAddress;//公司地址
    /**
     * Copies of the intent extras; each is null when its extra is missing.
     */
    private String mer_text;
    private String mer_address;
    private String service_phone;
    private String mer_name;
    private String mer_logo;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("店铺信息");
        // The search icon is hidden on this page.
        mIvSearch.setVisibility(View.GONE);
        Intent intent = getIntent();
        mer_text = intent.getStringExtra("mer_text");
        mer_address = intent.getStringExtra("mer_address");
        service_phone = intent.getStringExtra("service_phone");
        mer_name = intent.getStringExtra("mer_name");
        mer_logo = intent.getStringExtra("mer_logo");

        mTvShopName.setText(mer_name);
        mTvJianJie.setText(mer_text);
        // A missing extra is joined into the label as the text "null" by string concatenation.
        mTvShopAddress.setText("公司地址：" + mer_address);
        mTvShopPhone.setText("联系方式：" + service_phone);
        // Same host base URL plus logo path as the shop header uses.
        Glide.with(this).load("https://api.shop.example/" + mer_logo).into(mIvshopPic);
    }

    @Override
    protected void initListener() {
        mRlBreak.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRlBreak:
                finish();
                break;
        }
    }
}
