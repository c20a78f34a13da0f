// Stand-in for ParallaxBackLayout's ParallaxHelper: there is no swipe-back effect here, so nothing to disable.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;

public class ParallaxHelper {

    public static void disableParallaxBack(Activity activity) {
    }
}
