package com.lanlerex.app.activity;

import android.content.Context;
import android.net.Uri;

import com.lanlerex.app.base.BaseActivity;

import java.io.File;

// TODO skeleton: filled by its issue
public class NewShareActivity extends BaseActivity {

    public static Uri getImageContentUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
