/*
 * Shows a title bar above a tab indicator and a pager. initUI inflates the layout and binds the
 * views, then initData sets the title and passes the support fragment manager, the indicator and
 * the pager to MallFragment.setUpTabs to set up the tabs and pages. The left text button only
 * closes the screen.
 */
package com.lanlerex.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.fragments.MallFragment;
import com.lanlerex.app.widget.indicator.MagicIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 推荐：分类标签 + 商品列表页
 */
public class RecommentActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_recomment);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("推荐");
        // tabBar and viewpager must already be bound by initUI, and the pages are held by this
        // activity's support fragment manager.
        MallFragment.setUpTabs(getSupportFragmentManager(), tabBar, viewpager);
    }

    @Override
    protected void initListener() {
    }
}
