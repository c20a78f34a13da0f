/*
 * Merchant-alliance screen that fetches the merchant categories over HTTP and shows one tab and
 * pager page per category, linked through SlidingTabLayout. Each page is a
 * BusinessAllianceFragment given its category plus the current longitude and latitude strings. The
 * coordinates start at fixed defaults and are replaced when LocationUtil reports a fix, and the
 * adapter is then told to rebuild its pages. The search icon opens the search screen, and the back
 * layout finishes the activity.
 */
package com.lanlerex.app.activitys;

import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.BusinessFenLeiBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.fragmentL.BusinessAllianceFragment;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.LocationUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class BusinessAllianceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Categories filled from the HTTP response. The adapter reads this list for the page count,
     * the tab titles and each fragment's category.
     */
    private List<BusinessFenLeiBean> mTabTitles = new ArrayList<>();
    @BindView(R.id.mIvSearch)
    ImageView mIvSearch;
    @BindView(R.id.mRlBreak)
    RelativeLayout mRlBreak;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.tl_atlas)
    SlidingTabLayout tlAtlas;
    @BindView(R.id.vp_atlas)
    ViewPager vpAtlas;
    private MyFragmentStatepagerAdapter mAdapter;
    /**
     * Default coordinate strings, used until a location fix replaces them. Every fragment receives
     * whichever values are current when it is created.
     */
    private String lng = "113.659734";
    private String lat = "34.746308";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_business_alliance);
        ButterKnife.bind(this);
        mIvSearch.setOnClickListener(this);


        // The location and category requests may finish in either order. If the fix arrives first,
        // mAdapter is still null and the later pages simply use the updated fields.
        LocationUtil.getCurrentLocation(this, new LocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(Location location) {
                Log.d("<-------","经度:------->" + location.getLongitude());
                Log.d("<-------","纬度:------->" + location.getLatitude());
                // Pages already built are rebuilt with the new coordinates.
                lng = String.valueOf(location.getLongitude());
                lat = String.valueOf(location.getLatitude());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String result) {

            }
        });

    }

    @Override
    protected void initData() {
        getTopTitle();

        mTvTitle.setText("商家联盟");
        mIvSearch.setVisibility(View.VISIBLE);
    }

    private void getTopTitle() {
        RequestParams params = new RequestParams();
        HttpUtils.post("https://api.shop.example//app.php?c=Merchant&a=MerchantCat", params, new onOKJsonHttpResponseHandler<List<BusinessFenLeiBean>>(new TypeToken<Response<List<BusinessFenLeiBean>>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<List<BusinessFenLeiBean>> data) {
                // The response is appended, not replaced. The adapter is created only after the
                // list holds data, and getTopTitle is called once, from initData.
                mTabTitles.addAll(data.getData());
                mAdapter = new MyFragmentStatepagerAdapter(getSupportFragmentManager());
                vpAtlas.setAdapter(mAdapter);
                // The tab strip is attached after the pager has its adapter, so the tabs can take
                // their titles from getPageTitle.
                tlAtlas.setViewPager(vpAtlas);
                vpAtlas.setCurrentItem(0);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

            }
        });
    }


    @Override
    protected void initListener() {
        mRlBreak.setOnClickListener(this);
    }

    class MyFragmentStatepagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatepagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment that captures the current lng and lat values.
            return new BusinessAllianceFragment(mTabTitles.get(position), lng, lat);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles.get(position).getCat_name();
        }

        @Override
        public int getCount() {
            return mTabTitles.size();
        }


        /**
         * Number of upcoming getItemPosition calls that should report POSITION_NONE so that live
         * pages are recreated.
         */
        private int mChildCount;
        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Example: with 4 tabs, notifyDataSetChanged sets the counter to 4. The next
            // getItemPosition calls then return POSITION_NONE and count down to 0, so those pages
            // are rebuilt through getItem with the new coordinates. After that the default result
            // applies.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mRlBreak:
                finish();
                break;
            // The search icon is made visible in initData and opens the shopping search screen.
            case R.id.mIvSearch:
                startActivity(new Intent(this, SearchActivityShopping.class));
                break;
        }
    }
}
