/*
 * Runs the membership-center screen: it shows the stored phone number and cached avatar, pages
 * through membership levels in a ViewPager, and restyles a six-cell benefit grid to match the
 * level on screen. initUI sets the layout and binds views, initData builds the pager adapter over
 * the shared levels list and reads the cached group id, and initListener registers handlers and
 * then fires two POST requests. When the level list arrives it is copied into levels, each of the
 * first four entries is given its images and colours by position, and selelData moves the pager to
 * the entry whose id equals the cached group id. The experience response goes to the same adapter
 * on its own, in whatever order the two replies return.
 */
package com.lanlerex.app.activitys;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.uuch.adlibrary.utils.DisplayUtil;
import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.HYZXViewPagerAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.HYZXDataBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.DisplayUtils;
import com.lanlerex.app.widget.CircleImageView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description:会员中心
 * 我的会员界面
 */
public class MyVipCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Round avatar, filled in initData from the cached "avatar" URL.
     */
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.mIvBreak)
    ImageView mIvBreak;
    /**
     * Level badge, loaded in selelData from the matched level's level_icon path.
     */
    @BindView(R.id.img_hyb)
    ImageView img_hyb;
    //手机号
    @BindView(R.id.tv_username)
    TextView tv_username;
    //会员卡
    @BindView(R.id.txt_code)
    TextView txt_code;

    @BindView(R.id.mTvGoPer)
    TextView mTvGoPer;
    @BindView(R.id.mTvYaoqing)
    TextView mTvYaoQing;
    @BindView(R.id.mTvGoTuiJian)
    TextView mTvGoTuiJian;
    /**
     * One page per entry in levels; each page change restyles the grid below through
     * setSelectedLevel.
     */
    @BindView(R.id.viewPager_gd)
    ViewPager viewPager_gd;
    /**
     * Its background is replaced with the selected level's backImageMain.
     */
    @BindView(R.id.mRlInif)
    View mRlInif;

    /**
     * Six icons in a fixed order; applyLevelTheme sets icon i from backImagesssss[i], so each
     * level's array must hold at least six entries in this same order.
     */
    @BindViews({R.id.img_zmfy, R.id.img_fxfy, R.id.img_zjhycd, R.id.img_jjhycd, R.id.img_zstdfh, R.id.img_jjtdfh})
    List<ImageView> imageViewLists;

    /**
     * Captions above each cell; applyLevelTheme chooses the rate text by position in this list.
     */
    @BindViews({R.id.tv_zmfy_top, R.id.tv_fxfy_top, R.id.tv_zjhycd_top, R.id.tv_jjhycd_top, R.id.tv_zstdfh_top,R.id.tv_jjtdfh_top})
    List<TextView> textViewTopLists;

    /**
     * Labels under each cell; only their colour changes per level, from backTextColor[i].
     */
    @BindViews({R.id.tv_zmfy, R.id.tv_fxfy, R.id.tv_zjhycd, R.id.tv_jjhycd, R.id.tv_zstdfh, R.id.tv_jjtdfh})
    List<TextView> textViewLists;

    /**
     * The same list object is handed to the adapter in initData; requestShopData refills it with
     * clear/addAll and never reassigns the field.
     */
    private List<HYZXDataBean.HYZXList> levels = new ArrayList<>();
    private HYZXViewPagerAdapter hyzxViewPagerAdapter;
    private int currentLevelIndex = 0;
    private String headUrl;
    /**
     * Level id from the cache; selelData compares it with each level's id, and null means no level
     * gets selected.
     */
    private String group_id;
    private ACache mAcache;

    @Override
    protected void initUI() {
        // The layout has to be set before ButterKnife.bind, since binding looks up the bound ids
        // in the window's views.
        setContentView(R.layout.my_vip_center);
        ButterKnife.bind(this);
        // From API 21, the content is laid out under a transparent status bar and the
        // light-status-bar flag is requested for dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        // Falls back to "" when no phone is stored, so the name line shows empty.
        String phone = SPUtils.getStringData(this, "phone", "");
        tv_username.setText(phone);
        // The adapter starts with an empty list, and its pages appear only after requestShopData
        // fills levels.
        hyzxViewPagerAdapter = new HYZXViewPagerAdapter(this, levels);
        // A 10 dp gap between pages, converted to pixels for this display.
        viewPager_gd.setPageMargin(DisplayUtil.dip2px(this, 10));
        viewPager_gd.setAdapter(hyzxViewPagerAdapter);
        mAcache = ACache.get(this);
        group_id = mAcache.getAsString("group_id");
        headUrl = mAcache.getAsString("avatar");
        // A failed or empty avatar load shows the launcher icon in the circle.
        Glide.with(this).load(headUrl).error(R.drawable.ic_launcher).into(civ_head);
    }

    @Override
    protected void initListener() {
        mIvBreak.setOnClickListener(this);
        mTvGoPer.setOnClickListener(this);
        // Only onPageSelected does any work, so swiping to a page retints the grid for that level.
        viewPager_gd.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelectedLevel(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /** 获取用户经验值接口 */
        getExpMsg();
        // Both requests start here and run at the same time; neither waits for the other.
        requestShopData();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has an action, and it closes the screen.
        switch (v.getId()) {
            case R.id.mIvBreak:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 会员等级选择
     */
    private void selelData() {
        Log.d("------>", "group_id = " + group_id + "<--------");
        // Returns early until the level list has arrived, or when no group id was cached.
        if (CheckUtils.isEmpty(levels))
            return;
        if (group_id == null)
            return;
        // Linear search for the first level whose id equals group_id. Example: group_id "3" with
        // ids "1","2","3" stops at i = 2; with no match the title, badge and page stay as they
        // were.
        for (int i = 0; i < levels.size(); i++) {
            if (group_id.equals(levels.get(i).id)) {
                HYZXDataBean.HYZXList level = levels.get(i);
                txt_code.setText(level.title);
                // level_icon is a relative path joined onto the service host.
                Glide.with(this).load("https://api.service.example/" + level.level_icon).into(img_hyb);
                // When i is already the current page the pager fires no selection callback, so the
                // explicit setSelectedLevel below still restyles the grid.
                viewPager_gd.setCurrentItem(i);
                setSelectedLevel(i);
                break;
            }
        }
    }

    /**
     * @param position
     * 设置按钮选中等级的资源
     */
    private void setSelectedLevel(int position) {
        // position is a page index, and the pages come from levels, so it indexes the same list.
        if (CheckUtils.isEmpty(levels))
            return;
        // position comes from the pager or from selelData, and both index the same levels list.
        applyLevelTheme(levels.get(position));
    }

    /**
     * Copies one level's resources onto the grid: the background, six icons, six caption colours
     * and texts, and six label colours. Each array it reads is one that initLevelResources
     * assigns, so it must run after that method.
     */
    private void applyLevelTheme(HYZXDataBean.HYZXList levelData) {
        mRlInif.setBackgroundResource(levelData.backImageMain);
        int j = 0;
        for (int i = 0; i < imageViewLists.size(); i++) {
            // Reads backImagesssss by view index; an array shorter than six would throw here.
            imageViewLists.get(i).setImageResource(levelData.backImagesssss[i]);
        }

        for (int i = 0; i < textViewTopLists.size(); i++) {
            textViewTopLists.get(i).setTextColor(levelData.backTextTopColor[i]);
            // Cells 0 and 1 both show fee_user, cells 2 and 3 show the two referrer rates, and
            // cells 4 and 5 show the two gift rates. For example, fee_user "20" gives "收益提升20%".
            switch (i) {
                case 0:
                case 1:
                    textViewTopLists.get(i).setText("收益提升"+levelData.fee_user+"%");
                    break;
                case 2:
                    textViewTopLists.get(i).setText("奖励提升"+levelData.referrer_rate+"%");
                    break;
                case 3:
                    textViewTopLists.get(i).setText("奖励提升"+levelData.referrer_rate2+"%");
                    break;
                case 4:
                    textViewTopLists.get(i).setText("分红权益"+levelData.gift_referrer_tate+"%");
                    break;
                case 5:
                    textViewTopLists.get(i).setText("分红权益"+levelData.gift_referrer_tate2+"%");
                    break;
                default:
                    break;
            }
        }

        // Label text is left unchanged; only its colour follows the level.
        for (j = 0; j < textViewLists.size(); j++) {
            textViewLists.get(j).setTextColor(levelData.backTextColor[j]);
        }
    }


    /**
     * 请求经验值跟升级经验值的接口
     */
    private void getExpMsg() {
        RequestParams params = new RequestParams();
        // POST with no parameters; the raw text reply is parsed by hand below.
        HttpUtils.post("https://api.service.example//app.php?c=User&a=expMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    //网络请求成功，将数据显示到屏幕上
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 0) {
                        // getJSONObject and getString throw when "data" or a key is missing, and
                        // the catch below drops the reply without touching the adapter.
                        String user_exp = jsonObject.getJSONObject("data").getString("user_exp");
                        String upgrade_exp = jsonObject.getJSONObject("data").getString("upgrade_exp");
                        // Only the current experience reaches the adapter; notifyDataSetChanged
                        // then redraws the pages with it.
                        hyzxViewPagerAdapter.setDqjyzl(user_exp);
                        hyzxViewPagerAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * 请求用户等级的接口
     */
    private void requestShopData() {
        RequestParams params = new RequestParams();
        // The TypeToken lets the handler turn the JSON into a Response wrapping HYZXDataBean.
        HttpUtils.post("https://api.service.example/app.php/UserGroup/getGroupList", params, new onOKJsonHttpResponseHandler<HYZXDataBean>(new TypeToken<Response<HYZXDataBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog stays up for the level request only; onFinish closes it after
                // either success or failure.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<HYZXDataBean> response) {
                // Needs the success flag, a non-null data object and a non-empty list; otherwise
                // levels and the pager keep what they held before.
                if (response.isSuccess()) {
                    HYZXDataBean data = response.getData();
                    if (data != null) {
                        if (!CheckUtils.isEmpty(data.list)) {
                            // clear and addAll keep the list object that the adapter was given.
                            levels.clear();
                            levels.addAll(data.list);
                            // Must run before selelData, because applyLevelTheme reads the arrays
                            // assigned here.
                            initLevelResources();
                            selelData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 为每个等级设置对应的图片、颜色等资源
     */
    private void initLevelResources() {
        // Themes are picked by position in the server list, not by level id: entry 0 gets the
        // first set and entry 3 the fourth, and later entries match no case.
        for (int i = 0; i < levels.size(); i++) {
            HYZXDataBean.HYZXList level = levels.get(i);
            switch (i) {
                case 0:
                    // Each asset is looked up through DisplayUtils from a numeric string key
                    // rather than an R constant.
                    level.backImageMain = DisplayUtils.getTypeIdMipmap(this, "2131558420");
                    level.backImage = DisplayUtils.getTypeIdMipmap(this, "2131558477");
                    level.backDrawable = DisplayUtils.getTypeIdDarwable(this, "2131231615");
                    // Label text used for this level's upgrade line.
                    level.tv_up_hy = "黄金会员";
                    level.textColorTitle = getResources().getColor(R.color.cor_323C4A);
                    level.pragrassDrawable = getResources().getDrawable(R.drawable.by_pre_layer_list_progressbar_bg);
                    level.textColorBottom = getResources().getColor(R.color.cor_546175);
                    // Six label colours, one per grid cell; for this level the sixth differs from
                    // the first five.
                    level.backTextColor = new int[]{
                            getResources().getColor(R.color.cor_788EA5),
                            getResources().getColor(R.color.cor_788EA5),
                            getResources().getColor(R.color.cor_788EA5),
                            getResources().getColor(R.color.cor_788EA5),
                            getResources().getColor(R.color.cor_788EA5),
                            getResources().getColor(R.color.abroad_dialog_view_bg)};
                    // Six caption colours; the last cell again takes a different colour from the
                    // rest.
                    level.backTextTopColor = new int[]{
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.abroad_dialog_view_bg)};
                    // Six cell icons in the same order as imageViewLists.
                    level.backImagesssss = new int[]{
                            DisplayUtils.getTypeIdMipmap(this, "2131558568"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558564"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558567"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558461"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558463"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558462")};
                    break;
                case 1:
                    // Same layout as case 0, with this level's own images, progress drawable and
                    // colours.
                    level.backImageMain = DisplayUtils.getTypeIdMipmap(this, "2131558496");
                    level.backImage = DisplayUtils.getTypeIdMipmap(this, "2131558497");
                    level.backDrawable = DisplayUtils.getTypeIdDarwable(this, "2131231617");
                    level.tv_up_hy = "铂金会员";
                    level.textColorTitle = getResources().getColor(R.color.cor_6C3508);
                    level.pragrassDrawable = getResources().getDrawable(R.drawable.hj_pre_layer_list_progressbar_bg);
                    level.textColorBottom = getResources().getColor(R.color.cor_894B18);
                    level.backTextTopColor = new int[]{
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.abroad_dialog_view_bg)};
                    level.backTextColor = new int[]{
                            getResources().getColor(R.color.cor_C89A51),
                            getResources().getColor(R.color.cor_C89A51),
                            getResources().getColor(R.color.cor_C89A51),
                            getResources().getColor(R.color.cor_C89A51),
                            getResources().getColor(R.color.cor_C89A51),
                            getResources().getColor(R.color.abroad_dialog_view_bg)};
                    level.backImagesssss = new int[]{
                            DisplayUtils.getTypeIdMipmap(this, "2131558500"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558498"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558501"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558499"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558502"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558462")};
                    break;
                case 2:
                    // From this level on, all six caption and label colours are the same.
                    level.backImageMain = DisplayUtils.getTypeIdMipmap(this, "2131558467");
                    level.backImage = DisplayUtils.getTypeIdMipmap(this, "2131558468");
                    level.backDrawable = DisplayUtils.getTypeIdDarwable(this, "2131231616");
                    level.tv_up_hy = "至尊会员";
                    level.textColorTitle = getResources().getColor(R.color.cor_855249);
                    level.pragrassDrawable = getResources().getDrawable(R.drawable.bj_pre_layer_list_progressbar_bg);
                    level.textColorBottom = getResources().getColor(R.color.cor_8A5F57);
                    level.backTextTopColor = new int[]{
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break)};
                    level.backTextColor = new int[]{
                            getResources().getColor(R.color.cor_A77068),
                            getResources().getColor(R.color.cor_A77068),
                            getResources().getColor(R.color.cor_A77068),
                            getResources().getColor(R.color.cor_A77068),
                            getResources().getColor(R.color.cor_A77068),
                            getResources().getColor(R.color.cor_A77068)};
                    level.backImagesssss = new int[]{
                            DisplayUtils.getTypeIdMipmap(this, "2131558473"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558469"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558472"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558470"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558474"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558471")};
                    break;
                case 3:
                    // Fourth theme; it shares its upgrade label with case 2 but has its own
                    // assets.
                    level.backImageMain = DisplayUtils.getTypeIdMipmap(this, "2131558601");
                    level.backImage = DisplayUtils.getTypeIdMipmap(this, "2131558602");
                    level.backDrawable = DisplayUtils.getTypeIdDarwable(this, "2131231619");
                    level.tv_up_hy = "至尊会员";
                    level.textColorTitle = getResources().getColor(R.color.cor_D5BBAA);
                    level.pragrassDrawable = getResources().getDrawable(R.drawable.zz_pre_layer_list_progressbar_bg);
                    level.textColorBottom = getResources().getColor(R.color.cor_CCAF9C);
                    level.backTextTopColor = new int[]{
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break),
                            getResources().getColor(R.color.cor_home_top_text_break)};
                    level.backTextColor = new int[]{
                            getResources().getColor(R.color.cor_524340),
                            getResources().getColor(R.color.cor_524340),
                            getResources().getColor(R.color.cor_524340),
                            getResources().getColor(R.color.cor_524340),
                            getResources().getColor(R.color.cor_524340),
                            getResources().getColor(R.color.cor_524340)};
                    level.backImagesssss = new int[]{
                            DisplayUtils.getTypeIdMipmap(this, "2131558613"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558609"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558612"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558610"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558614"),
                            DisplayUtils.getTypeIdMipmap(this, "2131558611")};
                    break;
                default:
                    break;
            }
        }
        // A single refresh after every level is themed, so the pages rebuild with the new images
        // and colours before selelData picks the page.
        hyzxViewPagerAdapter.notifyDataSetChanged();
    }
}
