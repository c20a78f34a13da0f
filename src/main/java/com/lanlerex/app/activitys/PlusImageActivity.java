/*
 * Pages through a list of image paths, lets the user delete the current image, and hands the
 * edited list back to the caller. imgList is shared by the adapter and the title counter, so a
 * delete changes both through the same list. The back arrow, system back and deleting the last
 * image all leave through back(), which attaches the list as the result.
 */
package com.lanlerex.app.activitys;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.ViewPagerAdapter;
import com.lanlerex.app.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图并可删除："img_list" 图片，"position" 起始页；返回时以 resultCode 11 带回修改后的 "img_list"。
 */
public class PlusImageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<String> imgList;
    private ViewPagerAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plus_image);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Copies the extra into a new list, so deletes do not change the intent's own list; the
        // extra is required, because the copy constructor throws on null.
        imgList = new ArrayList<>(getIntent().getStringArrayListExtra("img_list"));
        adapter = new ViewPagerAdapter(this, imgList);
        viewPager.setAdapter(adapter);
        // The title is computed after this call from the pager's current item: with 3 images and
        // position 1 it reads 2/3.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setPosition();
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPosition();
            }
        });
    }

    private void setPosition() {
        // One-based counter over the live list size, so it shrinks after each delete.
        tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + imgList.size());
    }

    @OnClick({R.id.tv_left, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                back();
                break;
            case R.id.tv_delete:
                // remove(int) drops the shown image by its index, not by value.
                imgList.remove(viewPager.getCurrentItem());
                // Deleting the only image leaves nothing to show, so the empty list is returned at
                // once.
                if (imgList.isEmpty()) {
                    back();
                } else {
                    adapter.notifyDataSetChanged();
                    setPosition();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish so that system back also returns the edited list.
        back();
    }

    private void back() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("img_list", imgList);
        // The result code is 11 rather than RESULT_OK, so the caller must test for 11 to read the
        // list.
        setResult(11, intent);
        finish();
    }
}
