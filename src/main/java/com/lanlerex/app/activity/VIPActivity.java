package com.lanlerex.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanlerex.app.bean.SnKindBean;
import com.lanlerex.app.fragments.VphFragment;

/**
 * The VIP channel: one VphFragment per category of the back end, searching the category's name
 * (all goods under "0").
 */
public class VIPActivity extends BaoYouActivity {

    @Override
    protected String getTitleText() {
        return "唯品会";
    }

    @Override
    protected String getCatUrl() {
        return "https://api.shop.example//app.php?c=Vip&a=getCatList";
    }

    @Override
    protected Fragment getPage(SnKindBean cat) {
        VphFragment fragment = new VphFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid", cat.id);
        bundle.putString("name", "0".equals(cat.id) ? "" : cat.name);
        bundle.putString("sort", "");
        fragment.setArguments(bundle);
        return fragment;
    }
}
