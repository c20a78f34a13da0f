/*
 * Fills in BaoYouActivity's hooks for JD: the title, the category-list endpoint, and a fragment
 * factory that passes each category's id as "pid", with "us_id" fixed to "0".
 */
package com.lanlerex.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanlerex.app.bean.SnKindBean;
import com.lanlerex.app.fragments.JdFragment;

/**
 * The JD channel: one JdFragment per JD first-level category of the back end.
 */
public class JdActivity extends BaoYouActivity {

    @Override
    protected String getTitleText() {
        return "京东";
    }

    @Override
    protected String getCatUrl() {
        return "https://api.shop.example//app.php?c=jd&a=getCatList";
    }

    @Override
    protected Fragment getPage(SnKindBean cat) {
        JdFragment fragment = new JdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid", cat.id);
        bundle.putString("us_id", "0");
        fragment.setArguments(bundle);
        return fragment;
    }
}
