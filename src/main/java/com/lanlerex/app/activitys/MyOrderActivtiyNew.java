/*
 * Shows five swipeable pages, one MyOrderFragment per page, kept in step with a row of radio
 * buttons. tabIds is the single table that links a radio button id to a page index, and both
 * directions of the sync look it up. The page count, the first selection and both listeners rely
 * on the views that initUI binds, so initUI must run before initData and initListener.
 */
package com.lanlerex.app.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.fragmentL.MyOrderFragment;

/**
 * 商城订单：全部、待付款、待发货、待收货、已完成 五个标签，每页一个 MyOrderFragment。
 */
public class MyOrderActivtiyNew extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.viewpager)
    protected ViewPager viewpager;

    /**
     * Order matters: index i is both the position handed to that page's fragment and the radio
     * button for that page, and the array's length sets the page count.
     */
    private final int[] tabIds = {R.id.rb_all, R.id.rb_dfk, R.id.rb_dfh, R.id.rb_dsh, R.id.rb_ywc};

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_order_activtiy_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的订单");
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment on each call, since the state-saving adapter may drop pages and
                // recreate them later; each page carries only its position.
                return new MyOrderFragment(position);
            }

            @Override
            public int getCount() {
                return tabIds.length;
            }
        });
        // Selects the first tab to match page 0, where the pager starts.
        rgOrder.check(tabIds[0]);
    }

    @Override
    protected void initListener() {
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A linear search over the five ids; an id that is not in the table leaves the
                // page unchanged.
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        viewpager.setCurrentItem(i);
                    }
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the group listener, which asks for the page already
                // shown, so the two listeners settle without looping.
                rgOrder.check(tabIds[position]);
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
