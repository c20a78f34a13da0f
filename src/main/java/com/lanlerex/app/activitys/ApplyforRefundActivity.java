/*
 * Refund-request screen where the user can attach up to five pictures in a grid. The attached
 * paths are kept in mPicList, which feeds both the grid adapter and the full-screen viewer.
 * Results return through onActivityResult. Picker results with request code 188 append their
 * compressed paths. Viewer results with request code 10 and result code 11 replace the whole list.
 */
package com.lanlerex.app.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.GridViewAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.utils.PictureSelectorConfig;

import java.util.ArrayList;
import java.util.List;

public class ApplyforRefundActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mRlBreak)
    RelativeLayout mRlBreak;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    /**
     * Paths of the attached pictures. The grid click handler caps the count at five, and the same
     * list is handed to the adapter and to the viewer Intent.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private GridViewAdapter mGridViewAddImgAdapter;
    @BindView(R.id.gridView)
    GridView gridView;


    @Override
    protected void initUI() {
        // Binding has to come after setContentView because ButterKnife looks the views up in the
        // inflated layout, and initData relies on the bound fields.
        setContentView(R.layout.activity_applyfor_tuikuan);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        mTvTitle.setText("申请退款");
        initGridView();
    }

    @Override
    protected void initListener() {
        mRlBreak.setOnClickListener(this);
    }



    private void initGridView() {
        // The adapter is built over mPicList. Later changes are made to that list in place and
        // then announced with notifyDataSetChanged.
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell opens the picker while fewer than five pictures are attached. Once
                // five are attached, it previews like any other cell.
                if (position == parent.getCount() - 1) {
                    if (mPicList.size() == 5) {
                        viewPluImg(position);
                    } else {
                        // The picker is limited to the free slots. For example, with 2 pictures
                        // attached it allows 5 - 2 = 3 more.
                        selectPic(5- mPicList.size());
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });
    }

    /**
     * 查看大些图
     *
     * @param position
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Request code 10 is matched in onActivityResult together with result code 11 to accept
        // the list the viewer sends back.
        startActivityForResult(intent, 10);
    }

    /**
     * Request code that onActivityResult compares against to recognise picker results.
     */
    private static final int REQUEST_CODE_MAIN = 188;

    /**
     * 添加图片
     *
     * @param maxNum
     */
    private void selectPic(int maxNum) {
        // The picker opens with maxNum as its limit. Its selections come back in onActivityResult.
        PictureSelectorConfig.initMultiConfig(this, maxNum);
    }

    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            // Only compressed entries are added, so an uncompressed selection is skipped. The grid
            // is refreshed after each added path.
            if (localMedia.isCompressed()) {    //是否是压缩以后
                String path = localMedia.getCompressPath();
                mPicList.add(path);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_MAIN) {
            // 图片选择结果回调
            List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(picList);
        }
        if (requestCode == 10 && resultCode == 11){
            // The viewer's list overwrites the current one. Clearing first keeps earlier paths
            // from being duplicated.
            ArrayList<String> list = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(list);
            mGridViewAddImgAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mRlBreak:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picture list is emptied when the screen is destroyed.
        mPicList.clear();
    }
}
