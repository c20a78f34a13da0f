/*
 * Switches one search box between a goods list and a store list that share one container. Both
 * fragments are added once, and tab taps only show one and hide the other, so each list keeps its
 * results while hidden. storeTab records which list is visible and decides which fragment a search
 * tap goes to; showTab is the only place that changes it, together with the tab highlight.
 */
package com.lanlerex.app.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.fragmentL.ShoppingSearchFragement;
import com.lanlerex.app.fragmentL.StoreSearchFragment;

/**
 * 商城搜索：“商品”和“店铺”两个标签，搜索词交给当前标签的列表。
 */
public class SearchSAndCActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tab_goods)
    TextView tvTabGoods;
    @BindView(R.id.tv_tab_store)
    TextView tvTabStore;

    private ShoppingSearchFragement goodsFragment;
    private StoreSearchFragment storeFragment;
    /**
     * false means the goods tab, matching the showTab(false) call at the end of initData.
     */
    private boolean storeTab = false;

    @OnClick({R.id.tv_left, R.id.tv_search, R.id.tv_tab_goods, R.id.tv_tab_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_search:
                // Only the visible list is searched, and the hidden one keeps its last results.
                if (storeTab) {
                    storeFragment.getTbkListRequst(getTextEditValue(etSearch));
                } else {
                    goodsFragment.getTbkListRequst(getTextEditValue(etSearch));
                }
                break;
            case R.id.tv_tab_goods:
                showTab(false);
                break;
            case R.id.tv_tab_store:
                showTab(true);
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search_s_and_c);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        goodsFragment = new ShoppingSearchFragement();
        storeFragment = new StoreSearchFragment();
        // Both fragments are added in one synchronous transaction with store already hidden, so
        // the store list does not appear over the goods list at start.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_search, goodsFragment)
                .add(R.id.fl_search, storeFragment)
                .hide(storeFragment)
                .commitNow();
        // Sets the flag and the tab highlight to match the visible goods list.
        showTab(false);
    }

    @Override
    protected void initListener() {
    }

    private void showTab(boolean store) {
        storeTab = store;
        // Exactly one of the two tabs is selected at a time.
        tvTabGoods.setSelected(!store);
        tvTabStore.setSelected(store);
        // Showing a visible fragment or hiding a hidden one changes nothing, so tapping the
        // current tab again only restates the state.
        getSupportFragmentManager().beginTransaction()
                .show(store ? storeFragment : goodsFragment)
                .hide(store ? goodsFragment : storeFragment)
                .commitNow();
    }
}
