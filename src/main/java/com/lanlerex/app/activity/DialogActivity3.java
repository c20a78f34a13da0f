/*
 * Reuses DialogActivity2's dialog layout as a confirmation prompt: it writes a fixed message,
 * button label and tip, hides ll_root, and on confirm tries to launch an external app by package
 * name. Butter Knife binds the three text views and sends taps on six ids to onViewClicked, where
 * cancel just finishes and every other branch starts another activity or reports failure before
 * finishing.
 */
package com.lanlerex.app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.common.T;

public class DialogActivity3 extends Activity {
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.txt_ok)
    TextView txt_ok;
    @BindView(R.id.txt_tip)
    TextView txtTip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dialog2);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);
        ss.setText("恭喜你！复制成功~~  是否打开微信？");
        txt_ok.setText("打开");
        txtTip.setText("温馨提示");
        // Unlike DialogActivity2, which shows ll_root, this prompt hides it.
        findViewById(R.id.ll_root).setVisibility(View.GONE);
    }

    @OnClick({R.id.txt_cancle, R.id.img_d, R.id.img_p, R.id.txt_ok, R.id.img_t, R.id.img_v})
    public void onViewClicked(View view) {
        // Only the img_t branch uses this intent.
        Intent intent = new Intent(this, SearchResultActivity.class);
        switch (view.getId()) {
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_ok:
                PackageManager pm = getPackageManager();
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry; that null is the only check made before launching.
                Intent resolveIntent = pm.getLaunchIntentForPackage("com.tencent.mm");

                if (resolveIntent == null) {
                    T.showShort(this, "抱歉，你还未安装微信客户端！");
                    finish();
                } else {
                    // Launches an explicit MAIN/LAUNCHER intent for a named component instead of
                    // the resolved one; NEW_TASK puts it in its own task rather than this
                    // dialog's.
                    Intent launchIntent = new Intent();
                    ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    launchIntent.setAction(Intent.ACTION_MAIN);
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    launchIntent.setComponent(componentName);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                    finish();
                }
                break;
            case R.id.img_p:
                Intent pddIntent = new Intent(this, PddSearchResultActivity.class);
                // ss holds the fixed prompt set in onCreate, so these search branches pass that
                // prompt as their keyword.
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
