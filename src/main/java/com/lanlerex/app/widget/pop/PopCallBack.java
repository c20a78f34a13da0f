package com.lanlerex.app.widget.pop;

/**
 * Function: 接口回调
 */
public interface PopCallBack {
  // 空的接口
}
