package com.lanlerex.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.app.base.BaseLazyFragment;
import net.lucode.hackware.magicindicator.MagicIndicator;

// TODO skeleton: filled by its issue
public class CommuitityFragment extends BaseLazyFragment {

    LinearLayout layout_pading;
    MagicIndicator magicIndicatorTab;
    TextView tv_left;

    public void setOnClick(View view) {
    }

    @Override
    protected void lazyload() {
    }
}
