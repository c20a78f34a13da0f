/*
 * Launches a mini program through DCUniMPSDK as soon as the fragment is created, passing the host
 * activity and a fixed identifier string. Any exception from the launch is only printed, so
 * creation carries on.
 */
package com.lanlerex.app.fragmentL;

import android.os.Bundle;

import com.lanlerex.app.base.BaseLazyFragment;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * 小程序
 */

public class SmallProcedureFragment extends BaseLazyFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            DCUniMPSDK.getInstance().startApp(getActivity(), "__UNI__BBE8EC4");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void lazyload() {

    }

}
