/*
 * Takes a keyword and opens SearchResultActivity with it. Both clickable ids share one handler
 * that switches on the view id: the left button closes the screen, and the search button checks
 * the text and then starts the result page.
 */
package com.lanlerex.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 搜索框：输入关键字后打开搜索结果
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @OnClick({R.id.tv_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_search:
                // Empty text stops here with a toast, and no result page opens.
                if (TextUtils.isEmpty(getTextEditValue(etSearch))) {
                    showToast("你未输入搜索内容");
                    return;
                }
                // The result page gets the keyword under "content" and the number 0 under "type".
                // The text is read from the field a second time rather than reused from the check.
                Bundle bundle = new Bundle();
                bundle.putString("content", getTextEditValue(etSearch));
                bundle.putInt("type", 0);
                openActivity(SearchResultActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
