// Stand-in for flexbox-layout's FlexWrap constants.
package com.google.android.flexbox;

public class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;
}
