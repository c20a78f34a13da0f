/*
 * Hosts one store search list under a search box, and passes the box's text to that list's request
 * method when search is tapped. The fragment is created and attached in initData, and the search
 * click relies on storeFragment having been set there.
 */
package com.lanlerex.app.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.fragmentL.StoreSearchFragment;

/**
 * 商家联盟里的店铺搜索。
 */
public class SearchActivityShopping extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    private StoreSearchFragment storeFragment;

    @OnClick({R.id.tv_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_search:
                // Each tap sends a new request with the box's current text.
                storeFragment.getTbkListRequst(getTextEditValue(etSearch));
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search_shopping);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        storeFragment = new StoreSearchFragment();
        // commitNow attaches the fragment synchronously, so a search tapped right after start
        // reaches a fragment that is already added.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_search, storeFragment).commitNow();
    }

    @Override
    protected void initListener() {
    }
}
