package com.lanlerex.app.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.QuickAdapter;
import com.lanlerex.app.base.BaseComRecycleActivity;
import com.lanlerex.app.utils.CheckUtils;

import java.util.List;

/**
 * Frequently-asked-questions list, built on the title bar and recycler list provided by
 * BaseComRecycleActivity.
 */
public class CJWTActivity extends BaseComRecycleActivity {
    private QuickAdapter quickAdapter;


    @Override
    protected void initUI() {
        super.initUI();
        getTvTitle().setText("常见问题");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The adapter is created during listener setup, and convert adds nothing beyond the
        // superclass.
        quickAdapter = new QuickAdapter(R.layout.item_smbj_list) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                super.convert(helper, item);

            }

        };
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        getRvList().setLayoutManager(new LinearLayoutManager(this));
        getRvList().setAdapter(quickAdapter);
        // Runs right after the adapter is created, while its data is still empty, so the
        // placeholder stays visible until items arrive.
        addEmtiyView(quickAdapter, quickAdapter.getData());
    }

    @Override
    public void Refresh() {
        super.Refresh();
    }

    @Override
    public void loadMore() {
        super.loadMore();
    }

    private void addEmtiyView(BaseQuickAdapter quickAdapterB, List data) {
        // Sets the placeholder only for a non-null adapter whose data CheckUtils reports as empty.
        if (quickAdapterB != null && CheckUtils.isEmpty(data)) {
            quickAdapterB.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }
}
