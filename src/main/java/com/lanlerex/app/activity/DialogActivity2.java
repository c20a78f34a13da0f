/*
 * Shows a dialog-styled activity that displays the text passed in the "search" extra and sends it
 * to one of several search result screens, chosen by which view the user taps. Butter Knife binds
 * the two text views and routes the click ids to onViewClicked; each routing branch starts its
 * screen and then finishes this one.
 */
package com.lanlerex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.my.MyOrderActivity;

public class DialogActivity2 extends Activity {
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.txt_tip)
    TextView txtTip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dialog2);
        // Stretches the window to full width while the height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);
        // A missing "search" extra gives null, which TextView shows as empty text.
        ss.setText(getIntent().getStringExtra("search"));
        findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
        // txt_ok starts hidden, so its branch below runs only if the view is later made visible.
        findViewById(R.id.txt_ok).setVisibility(View.GONE);
    }

    @OnClick({R.id.close, R.id.img_d, R.id.txt_cancle, R.id.img_p, R.id.txt_ok, R.id.img_t, R.id.img_v})
    public void onViewClicked(View view) {
        // Built up front but only started by the img_t branch.
        Intent intent = new Intent(this, SearchResultActivity.class);
        switch (view.getId()) {
            case R.id.close:
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_ok:
                // isDigitsOnly is also true for an empty string; "12345" opens MyOrderActivity
                // with "se" set to "12345", while "ab12" leaves the dialog open.
                if (TextUtils.isDigitsOnly(ss.getText().toString())) {
                    startActivity(new Intent(this, MyOrderActivity.class).putExtra("se", ss.getText().toString()));
                    finish();
                }
                break;
            case R.id.img_p:
                Intent pddIntent = new Intent(this, PddSearchResultActivity.class);
                // Keywords for these targets are trimmed; the img_t branch passes the text
                // untrimmed under "content" with type 0.
                pddIntent.putExtra("keyword", ss.getText().toString().trim());
                startActivity(pddIntent);
                finish();
                break;
            case R.id.img_d:
                Intent jdIntent = new Intent(this, JdSearchRestultActivity.class);
                jdIntent.putExtra("key", ss.getText().toString().trim());
                startActivity(jdIntent);
                finish();
                break;
            case R.id.img_t:
                Bundle bundle = new Bundle();
                bundle.putString("content", ss.getText().toString());
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.img_v:
                Intent vipIntent = new Intent(this, VipSearchResultActivity.class);
                vipIntent.putExtra("keyword", ss.getText().toString().trim());
                startActivity(vipIntent);
                finish();
                break;
        }
    }
}
