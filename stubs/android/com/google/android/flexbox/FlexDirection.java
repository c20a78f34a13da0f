// Stand-in for flexbox-layout's FlexDirection constants.
package com.google.android.flexbox;

public class FlexDirection {
    public static final int ROW = 0;
}
