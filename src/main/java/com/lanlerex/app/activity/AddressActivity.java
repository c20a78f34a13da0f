/*
 * Shows the user's delivery addresses and reloads them from the server each time the screen
 * resumes, which also picks up changes made in EditAddressActivity. The list field is the
 * adapter's own backing list, so getList refills it in place and then notifies the adapter.
 * Tapping a row either returns the address to the caller or opens it for editing, depending on the
 * type extra. The edit label opens the editor in both modes.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.AddressBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.MyRecyclerView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表。type "2" 为选择模式：点一行把该地址作为 "address" 返回给调用者。
 */
public class AddressActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_address)
    MyRecyclerView recyclerViewAddress;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.diy_empty)
    View diy_empty;

    /**
     * The caller's mode, read once in initData; only "2" makes a row tap return a result, and null
     * or any other value means edit.
     */
    private String type;
    private List<AddressBean> list = new ArrayList<>();
    private CommonAdapter<AddressBean> adapter;

    @OnClick({R.id.tv_left, R.id.btn_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_add_address:
                openActivity(EditAddressActivity.class);
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("收货地址");
        type = getIntent().getStringExtra("type");
        // getList fetches the whole list without paging, so only pull to refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<AddressBean>(this, R.layout.item_address, list) {
            @Override
            protected void convert(ViewHolder holder, final AddressBean bean, int position) {
                holder.setText(R.id.txt_consignee, bean.consignee);
                holder.setText(R.id.txt_contact_number, bean.contact_number);
                holder.setText(R.id.txt_detail, ("Y".equals(bean.is_default) ? "[默认] " : "")
                        + bean.province + bean.city + bean.county + bean.detail_address);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("2".equals(type)) {
                            Intent intent = new Intent();
                            intent.putExtra("address", bean);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            edit(bean);
                        }
                    }
                });
                holder.getView(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edit(bean);
                    }
                });
            }
        };
        recyclerViewAddress.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 新增、编辑、删除后回到这里时重新加载
        getList();
    }

    /**
     * Passes the bean as a Serializable under "address"; the editor is opened without a request
     * code, so its changes are picked up by the reload in onResume.
     */
    private void edit(AddressBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", bean);
        openActivity(EditAddressActivity.class, bundle);
    }

    private void getList() {
        HttpUtils.post("https://api.shop.example//app.php?c=ConsigneeAddress&a=getAddressList", new RequestParams(), new onOKJsonHttpResponseHandler<AddressList>(new TypeToken<Response<AddressList>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<AddressList> response) {
                // Stops the refresh indicator on both success and failure, whether the load came
                // from a pull or from onResume.
                refreshLayout.finishRefresh();
                if (response.isSuccess()) {
                    // Clearing first makes a reload replace the rows instead of appending; a null
                    // list from the server leaves the list empty and shows the empty view.
                    list.clear();
                    if (response.getData().list != null) {
                        list.addAll(response.getData().list);
                    }
                    adapter.notifyDataSetChanged();
                    diy_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // An unsuccessful response leaves the old rows on screen and only shows the
                    // server's message.
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                refreshLayout.finishRefresh();
                showToast(responseString);
            }
        });
    }

    /**
     * The shape of the response data: an object whose list field Gson fills.
     */
    static class AddressList {
        List<AddressBean> list;
    }
}
