/*
 * Turns a HomeGridBean's type code into an action: starting an in-app screen, copying a link and
 * launching an installed shopping app, posting EventBus messages, or claiming a red packet over
 * HTTP. Every route needs a saved login token. Without one, the user is sent to login when the
 * context is a BaseActivity, and nothing happens otherwise. The red-packet route signs its request
 * with PddClient.getSign1 and, once the server answers, opens QdActivity to show the result.
 */
package com.lanlerex.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanlerex.app.activity.BaoYouActivity;
import com.lanlerex.app.activity.JdActivity;
import com.lanlerex.app.activity.JsWebViewActivity;
import com.lanlerex.app.activity.NewClassActivity;
import com.lanlerex.app.activity.PHBActivity;
import com.lanlerex.app.activity.PddActivity;
import com.lanlerex.app.activity.QdActivity;
import com.lanlerex.app.activity.TqgNewActivity;
import com.lanlerex.app.activity.WebViewActivity2;
import com.lanlerex.app.activity.ZeroBuyActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.HomeGridBean;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.PddClient;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.common.T;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * Opens what a banner or tile names by its type (page inside the app / other app / web page),
 * the same way as HomeFragment.routerChange, for screens other than the home tab.
 */
public class RouterUtils {

    /**
     * context is expected to be an Activity, because the intents here are started without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void routerChange(Context context, HomeGridBean bean) {
        // The login check comes before the null check, so even a null bean prompts a logged-out
        // user to log in.
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).gotoLogin();
            }
            return;
        }
        if (bean == null || bean.type == null) {
            return;
        }
        // Type codes are strings compared by equals; any code not listed falls to default and does
        // nothing.
        switch (bean.type) {
            case "1"://页面内跳转
                // Type 1 opens bean.href in the JavaScript web screen, headed by bean.title.
                Intent intent = new Intent(context, JsWebViewActivity.class);
                intent.putExtra("title", bean.title);
                intent.putExtra("url", bean.href);
                context.startActivity(intent);
                break;
            case "2"://淘宝
                // Types 2 to 4 put bean.href on the clipboard and launch the matching app by
                // package name.
                openApp(context, "com.taobao.taobao", bean.href, "未安装淘宝客户端");
                break;
            case "3"://京东
                openApp(context, "com.jingdong.app.mall", bean.href, "未安装京东客户端");
                break;
            case "4"://拼多多
                openApp(context, "com.xunmeng.pinduoduo", bean.href, "未安装拼多多客户端");
                break;
            case "5"://唯品会
                // This route copies type_value rather than href.
                openApp(context, "com.achievo.vipshop", bean.type_value, "未安装唯品会客户端");
                break;
            case "6"://年货节
                Intent intent6 = new Intent(context, WebViewActivity2.class);
                intent6.putExtra("title", "年货节");
                intent6.putExtra("url", "");
                context.startActivity(intent6);
                break;
            case "7"://红包
            // Types 7, 8 and 16 all claim the same red packet.
            case "8":
            case "16"://年货节红包
                hongbao(context);
                break;
            case "9"://天降
            case "17":
                // BaoYouActivity gets a type string: 22 for types 9 and 17, 1 for type 19, 2 for
                // type 20.
                openBaoYou(context, "22");
                break;
            case "10"://拉新活动
                Intent intentLx = new Intent(context, JsWebViewActivity.class);
                intentLx.putExtra("title", "拉新活动");
                // The saved uid is appended to the path; with no saved uid the path ends in /uid/.
                intentLx.putExtra("url", "https://api.shop.example//wap.php/Rookie/index/uid/"
                        + SPUtils.getStringData(context, "uid", ""));
                context.startActivity(intentLx);
                break;
            case "11"://0元购
                context.startActivity(new Intent(context, ZeroBuyActivity.class));
                break;
            case "13"://新品
                context.startActivity(new Intent(context, NewClassActivity.class));
                break;
            case "14"://团购
                // Type 14 starts no screen itself. It posts shequ_select_one and then shequ on the
                // default EventBus, and any visible change comes from their subscribers.
                EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
                EventBus.getDefault().post(new MessageEvent("shequ"));
                break;
            case "15"://排行榜
            case "23":
            case "50":
            case "51":
                context.startActivity(new Intent(context, PHBActivity.class));
                break;
            case "18"://达人说
                Intent intent18 = new Intent(context, JsWebViewActivity.class);
                intent18.putExtra("title", "达人说");
                intent18.putExtra("url", "https://api.shop.example//Public/h5app/#/daren");
                context.startActivity(intent18);
                break;
            case "19":
                openBaoYou(context, "1");
                break;
            case "20":
                openBaoYou(context, "2");
                break;
            case "21"://限时抢购
                context.startActivity(new Intent(context, TqgNewActivity.class));
                break;
            case "22":
                context.startActivity(new Intent(context, PddActivity.class));
                break;
            case "24":
                context.startActivity(new Intent(context, JdActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Copies the text to the clipboard and opens the shopping app, which picks the link up.
     */
    private void openApp(Context context, String pkg, String text, String notInstalled) {
        // A null launch intent means the package is not installed or has no launcher activity;
        // then only a short toast appears and the clipboard is left unchanged.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard is written before the app starts, so the link is already there when
            // the app comes to the front.
            cm.setPrimaryClip(ClipData.newPlainText("Label", text));
            context.startActivity(intent);
        } else {
            T.showShort(context, notInstalled);
        }
    }

    private void openBaoYou(Context context, String type) {
        Intent intent = new Intent(context, BaoYouActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Claims the red packet and shows the money and message the server gives.
     */
    private void hongbao(final Context context) {
        // The timestamp is in whole seconds. The same five fields and values go into rp and into
        // the signed map, so any field added for signing must be added to both.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String token = SPUtils.getStringData(context, "token", "");
        RequestParams rp = new RequestParams();
        rp.put("data_type", PddClient.data_type);
        rp.put("version", PddClient.version);
        rp.put("timestamp", time);
        rp.put("token", token);
        rp.put("type", "hkx.UserBalanceRecord.receiveBonus");

        Map<String, String> map = new HashMap<>();
        map.put("data_type", PddClient.data_type);
        map.put("version", PddClient.version);
        map.put("timestamp", time);
        map.put("token", token);
        map.put("type", "hkx.UserBalanceRecord.receiveBonus");
        // The sign is computed from the map and is not itself part of it.
        rp.put("sign", PddClient.getSign1(map));
        String url = "https://api.shop.example//app.php?c=UserBalanceRecord&a=receiveBonus";
        HttpUtils.post(url, rp, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown and closed only for BaseActivity contexts. onFinish
                // follows success and failure alike, so the dialog opened here is closed either
                // way.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).closeLoadingDialog();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // A missing money field throws JSONException, which is caught below and shows
                    // nothing; a missing code reads as 0.
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    Intent intent = new Intent(context, QdActivity.class);
                    intent.putExtra("money", jsonObject.getString("money"));
                    // The hongbao flag is saved as 1 whenever the response parses, whatever code
                    // it carries. Code 0 shows the fixed balance message; any other code shows the
                    // server's msg.
                    SPUtils.saveIntData(context, "hongbao", 1);
                    if (code == 0) {
                        intent.putExtra("mess", "新年红包已存至余额~");
                    } else {
                        intent.putExtra("mess", msg);
                    }
                    context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network or HTTP error shows nothing beyond the loading dialog closing.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
