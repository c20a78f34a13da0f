/*
 * Shows the user's team members, filtered by one of four type codes, t1 to t4. initData reads the
 * code from the intent (t1 if absent), checks the matching radio button and loads the list. Each
 * later radio change maps the checked id back to a code and reloads. getList posts the code,
 * replaces list with the objects in the reply's data.list, updates the member count and refreshes
 * the adapter.
 */
package com.lanlerex.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的市场：团队成员，"type" t1 全部、t2 直属、t3 间接、t4 高级会员
 */
public class MyMarketActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_num)
    TextView txtNum;

    /**
     * The current filter code, sent as "type"; initData and the radio listener keep it in step
     * with the checked button.
     */
    private String type;
    private List<JSONObject> list = new ArrayList<>();
    private CommonAdapter<JSONObject> adapter;

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_market);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的市场");
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "t1";
        }
        adapter = new CommonAdapter<JSONObject>(this, R.layout.item_my_market, list) {
            @Override
            protected void convert(ViewHolder holder, JSONObject item, int position) {
                holder.setText(R.id.tv_name, item.optString("nickname") + "  " + item.optString("phone"));
                // A level of "1" is labelled 直属; any other value, including a missing one, is
                // labelled 间接.
                holder.setText(R.id.tv_info, item.optString("group_name") + " · " + ("1".equals(item.optString("level")) ? "直属" : "间接"));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        int[] ids = {R.id.rb_t1, R.id.rb_t2, R.id.rb_t3, R.id.rb_t4};
        // Maps the code's last character to a button index clamped to 0..3. "t3" gives '3' − '1' =
        // 2, so rb_t3; "t9" gives 8, clamped to 3, so rb_t4; "t0" gives −1, clamped to 0, so
        // rb_t1.
        rgType.check(ids[Math.max(0, Math.min(3, type.charAt(type.length() - 1) - '1'))]);
        getList();
    }

    @Override
    protected void initListener() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_t1) {
                    type = "t1";
                } else if (checkedId == R.id.rb_t2) {
                    type = "t2";
                } else if (checkedId == R.id.rb_t3) {
                    type = "t3";
                } else {
                    type = "t4";
                }
                getList();
            }
        });
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("type", type);
        HttpUtils.post("https://api.shopapp.example//app.php?c=User&a=getTeamList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // A non-zero code shows the server's msg, and the current rows stay as they
                    // are.
                    if (json.optInt("code") != 0) {
                        showToast(json.optString("msg"));
                        return;
                    }
                    JSONArray array = json.getJSONObject("data").getJSONArray("list");
                    list.clear();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getJSONObject(i));
                    }
                    // The count is the number of rows in this reply, not a separate total field.
                    txtNum.setText("共" + list.size() + "人");
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
