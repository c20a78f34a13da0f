/*
 * Shows a horizontal carousel of invite posters loaded from the server, and lets the user pick one
 * to share or save, or copy the personal invite link. initData builds the link from stored
 * preferences and hands it, with the poster list, to InviteAdapter; getBanner fills that list
 * asynchronously and notifies the adapter. The scroll listener scales the visible cards and
 * records which poster index is current in active. The invite button turns that index into a
 * bitmap and opens a share panel, and each share button then reads that bitmap, hands it to a
 * target app, logs an analytics event and closes the panel.
 */
package com.lanlerex.app.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.InviteAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.BannerBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.common.T;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.ImgUtils;
import com.lanlerex.app.utils.WxUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的邀请好友
 */

public class MyShareUrlActivity extends BaseActivity implements IUiListener {
    /**
     * Layout manager actually attached to the recycler view; onScrolled queries it for the first
     * visible item.
     */
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * MIN_SCALE and MAX_SCALE bound each card's vertical scale, so cards range from 95% to full
     * height.
     */
    private static final float MAX_SCALE = 1f;
    private int mScreenWidth;
    private int mMinWidth;
    private static final float MIN_SCALE = 0.95f;
    /**
     * Poster data; this same list object is given to InviteAdapter and refilled in place by
     * getBanner.
     */
    private List<BannerBean> list = new ArrayList<>();
    private String url;
    private InviteAdapter adapter;
    /**
     * Poster chosen at the last invite tap; every share and save branch of onClick reads this
     * value.
     */
    private Bitmap bitmap;
    /**
     * Index of the poster treated as selected; it starts at 0, so inviting before any scroll uses
     * the first poster, and only onScrolled changes it.
     */
    private int active = 0;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_invite);
        ButterKnife.bind(this);
        tvTitle.setText("邀请好友");
        tv_left.setVisibility(View.VISIBLE);
        getBanner();
    }

    @Override
    protected void initData() {
        // Users flagged Y for sharing VIP get the prefix stored under share_url_vip, others the
        // one under share_url_register; both append the register path and the stored uid, and a
        // missing preference contributes an empty string.
        if ("Y".equals(CaiNiaoApplication.getUserInfoBean().user_msg.is_share_vip)) {
            url = SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "share_url_vip", "") + "/wap.php/UserAccount/register/referrer_id/" + SPUtils.getStringData(MyShareUrlActivity.this, "uid", "");
        } else {
            url = SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "share_url_register", "") + "/wap.php/UserAccount/register/referrer_id/" + SPUtils.getStringData(MyShareUrlActivity.this, "uid", "");
        }
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Screen width is read here because onScrolled measures each card's gap to the right
        // screen edge against it.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mMinWidth = (int) (mScreenWidth * 0.28f);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InviteAdapter(this, url, list);
        recyclerView.setAdapter(adapter);
        // Without this listener active never moves off 0 and every card keeps its default scale.
        recyclerView.setOnScrollListener(mOnScrollListener);
    }


    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int childCount = recyclerView.getChildCount();
            int postion = linearLayoutManager.findFirstVisibleItemPosition();
            // Every card is taken to have the same width as this first visible one.
            View view = linearLayoutManager.findViewByPosition(postion);
            int width = view.getWidth();
            int diff = view.getRight();
            // Estimates the scrolled distance from the first visible card's position and right
            // edge, plus 38, then picks the largest index whose start, less a third of a card,
            // that distance has reached. Example with width 300, position 2 and right edge 150:
            // all = 600 - 150 + 38 + 300 = 788, and 788 >= 300 * i - 100 holds up to i = 2, so
            // active becomes 2 if the list has at least three posters.
            int all = width * postion - diff + 38 + width;
            // The test gets easier as i falls, so the loop ends on the largest matching index; if
            // none matches, active keeps its old value.
            for (int i = 0; i < list.size(); i++) {
                if (all >= width * i - width / 3) {
                    active = i;
                }
            }
            for (int j = 0; j < childCount; j++) {
                //遍历RecyclerView的每一个孩子节点
                LinearLayout child = (LinearLayout) recyclerView.getChildAt(j);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft();
                int right = mScreenWidth - child.getRight();
                float scale;
                // Ratio of the smaller to the larger gap to the screen edges: 1 when centred,
                // falling toward 0 near an edge, and 0 once the card crosses either edge. Example:
                // left 100 and right 300 give 0.333, so ds = 0.95 + 0.333 * 0.05, about 0.967.
                if (left < 0 || right < 0) {
                    scale = 0;
                } else {
                    scale = Math.min(left, right) * 1.0f / Math.max(left, right);
                }
                //设置每个child.view的缩放效果
                float ds = MIN_SCALE + scale * (Math.abs(MAX_SCALE - MIN_SCALE));
                child.setLayoutParams(params);
                // Only the Y scale changes, so cards shrink in height but keep their width.
                child.setScaleY(ds);
            }

        }
    };

    private void getBanner() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 4);
        // Any exception while reading agent_id is swallowed, so the request is still sent, just
        // without that parameter.
        try {
            String agent = SPUtils.getStringData(this, "agent_id", "");
            params.put("agent_id", agent);
        } catch (Exception e) {
        }
        // The request is asynchronous; the callbacks below run later and use adapter, which
        // initData creates.
        HttpUtils.post("https://api.app.example//app.php?c=Banner&a=getBannerList",
                params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Shows the throwable's message; the list and adapter are left as they
                        // were.
                        showToast(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, Response<BannerBean> response) {
                        if (response.isSuccess()) {
                            // Clearing and refilling the adapter's list, then notifying, replaces
                            // every poster shown.
                            list.clear();
                            list.addAll(response.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the server reports failure its message is shown and the old
                            // posters stay.
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_left, R.id.btn_invite, R.id.btn_copy, R.id.view_zz, R.id.txt_finish, R.id
            .copy_friends_cicle_zone, R.id.copy_friends_btn, R.id.copy_friends_cicle_btn, R.id
            .copy_friends_cicle_download, R.id.copy_friends_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_invite:
                // Turns the current active index into a poster bitmap; a null result keeps the
                // share panel closed.
                bitmap = adapter.getBitmap(active);
                if (bitmap == null) {
                    showToast("请选择分享的海报");
                    return;
                }
                // The mask zz and the panel llShare are shown together here and hidden together by
                // every closing branch.
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                break;
            case R.id.copy_friends_qq:
                // A null launch intent means the target package is not installed, so nothing is
                // saved or shared.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(MyShareUrlActivity.this, "请安装QQ客户端");
                    return;
                }
                // An empty path from saveImageToGallery2 counts as failure; only after it succeeds
                // is the bitmap also inserted into MediaStore, whose returned content URI string
                // is what gets shared.
                String path = ImgUtils.saveImageToGallery2(this, bitmap);
                if ("".equals(path)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                String inserted = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap,
                        null, null);
                if (inserted == null) {
                    T.showShort(this, "分享失败");
                    return;
                }
                Uri imageUri = Uri.parse(inserted);
                share(2, imageUri);
                // Analytics and closing the panel happen right after share starts its thread,
                // without waiting for the target app.
                addTime();
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_cicle_zone:
                if (getPackageManager().getLaunchIntentForPackage("com.qzone") == null) {
                    T.showShort(MyShareUrlActivity.this, "请安装QQ空间客户端");
                    return;
                }
                String path2 = ImgUtils.saveImageToGallery2(this, bitmap);
                if ("".equals(path2)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                String inserted2 = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap,
                        null, null);
                if (inserted2 == null) {
                    T.showShort(this, "分享失败");
                    return;
                }
                Uri imageUri2 = Uri.parse(inserted2);
                share(3, imageUri2);
                addTime();
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(MyShareUrlActivity.this, "请安装微信客户端");
                    return;
                }
                // The two buttons for this package differ only in the int argument, 0 here and 1
                // below.
                WxUtil.sharePicByBitMap(bitmap, "pyq", 0, MyShareUrlActivity.this);
                addTime();
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_cicle_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(MyShareUrlActivity.this, "请安装微信客户端");
                    return;
                }
                WxUtil.sharePicByBitMap(bitmap, "pyq", 1, MyShareUrlActivity.this);
                addTime();
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_cicle_download:
                // Saving leaves the panel open and logs no event, so the user can still pick a
                // share target afterwards.
                boolean isSaveSuccess = ImgUtils.saveImageToGallery(this, bitmap);
                if (isSaveSuccess) {
                    T.showShort(MyShareUrlActivity.this, "保存成功");
                } else {
                    T.showShort(MyShareUrlActivity.this, "保存失败");
                }
                break;
            case R.id.btn_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the link built in initData, not the poster, so this branch needs no prior
                // invite tap.
                cmb.setPrimaryClip(ClipData.newPlainText("text", url));
                ToastUtils.showShortToast(MyShareUrlActivity.this, "复制成功");
                break;
            case R.id.txt_finish:
            // Tapping the mask or the finish text only closes the overlay; bitmap stays set for
            // the next share.
            case R.id.view_zz:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
        }
    }

    private void addTime() {
        // Logs one copy_invite count event; every share branch calls it, while saving and link
        // copying do not.
        JAnalyticsInterface.onEvent(MyShareUrlActivity.this, new CountEvent("copy_invite"));
    }

    private void share(final int type, final Uri imageUri) {

        // Builds and fires the send intent on a new thread; llShare is hidden at once on the
        // calling thread without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //按分享类型选择目标应用的组件
                Intent intent = new Intent();
                ComponentName comp = null;
                // Types 0 and 1 pick two activities in one package, 2 and 3 the packages checked
                // by the matching onClick branches; any other type leaves comp null and the intent
                // implicit.
                switch (type) {
                    case 0:
                    case 1:
                        comp = type == 0 ? new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools" +
                                ".ShareImgUI") : new ComponentName("com.tencent" +
                                ".mm", "com.tencent" +
                                ".mm.ui.tools.ShareToTimeLineUI");
                        break;
                    case 2:
                        comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity" +
                                ".JumpActivity");
                        break;
                    case 3:
                        comp = new ComponentName("com.qzone", "com.qzonex.module.operation.ui" +
                                ".QZonePublishMoodActivity");
                        break;
                }
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.putExtra("Kdescription", "");
                // share_zd is set to Y on every share launch; nothing in this class reads it.
                SPUtils.saveStringData(getApplicationContext(), "share_zd", "Y");
                startActivity(intent);
                // Each launch also logs a tb_share_goods event, on top of the copy_invite event
                // onClick records.
                JAnalyticsInterface.onEvent(MyShareUrlActivity.this, new CountEvent("tb_share_goods"));
            }
        }).start();
        llShare.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The IUiListener callbacks have empty bodies, so results delivered through them are ignored.
     */
    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

}
