/*
 * Full-screen picture viewer. initData reads the "paths", "title" and "position" extras, puts one
 * picture per page in a ViewPager, and opens at the given page. The page listener keeps the
 * "n/total" label in step as the user swipes, reading the paths field that initData stored.
 */
package com.lanlerex.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.ViewPagerAdapter;
import com.lanlerex.app.base.BaseActivity;

import java.util.List;

/**
 * Shows the pictures of "paths" large, one a page, starting at "position", under "title".
 */
public class TaskBigImgActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Stored in a field so the page listener can read the total when it updates the label.
     */
    private List<String> paths;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_task_big_img);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        paths = getIntent().getStringArrayListExtra("paths");
        tvTitle.setText(getIntent().getStringExtra("title"));
        viewpager.setAdapter(new ViewPagerAdapter(this, paths));
        // Defaults to the first picture when no "position" extra was sent.
        int position = getIntent().getIntExtra("position", 0);
        viewpager.setCurrentItem(position);
        // The label is 1-based: position 2 of 5 paths shows "3/5".
        tvIndex.setText((position + 1) + "/" + paths.size());
    }

    @Override
    protected void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Updated on every page change, including the first setCurrentItem jump only if
                // the listener is already attached.
                tvIndex.setText((position + 1) + "/" + paths.size());
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
