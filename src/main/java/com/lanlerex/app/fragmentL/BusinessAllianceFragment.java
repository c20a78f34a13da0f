package com.lanlerex.app.fragmentL;

import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.BusinessFenLeiBean;

// TODO skeleton: filled by its issue
public class BusinessAllianceFragment extends BaseLazyFragment {

    public BusinessAllianceFragment() {
    }

    public BusinessAllianceFragment(BusinessFenLeiBean bean, String lng, String lat) {
    }

    @Override
    protected void lazyload() {
    }
}
