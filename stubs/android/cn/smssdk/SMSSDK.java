// Stand-in for the Mob SMSSDK: no SMS service here, so asking for a code always answers a failure.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;

    // The SDK's event id for a code request and its failure result.
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int RESULT_ERROR = 0;

    // Only the last registered handler is kept (the app registers one per screen and unregisters
    // it when the screen is destroyed), so a finished screen is not answered or kept alive.
    private static EventHandler handler;

    public static void registerEventHandler(EventHandler eventHandler) {
        handler = eventHandler;
    }

    public static void unregisterEventHandler(EventHandler eventHandler) {
        if (handler == eventHandler) {
            handler = null;
        }
    }

    public static void getVerificationCode(String country, String phone) {
        answerFailure();
    }

    public static void getVerificationCode(String templateId, String country, String phone) {
        answerFailure();
    }

    /** The data is a Throwable whose message is JSON with "status" and "detail", as the SDK sends. */
    private static void answerFailure() {
        final EventHandler eventHandler = handler;
        if (eventHandler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                eventHandler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                        new Throwable("{\"status\":500,\"detail\":\"短信验证码服务在此不可用\"}"));
            }
        });
    }
}
