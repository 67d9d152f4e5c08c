// Stand-in for cn.fly.verify.FlyVerify (FlyVerify one-tap login SDK). One-tap login needs the
// carrier's network check, which this device does not have: pre-verify fails and verify reports
// through the page callback that the authorization page can't open, so the app goes on to its own
// SMS login page. The authorization page never opens.
package cn.fly.verify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.ui.component.LoginAdapter;

public class FlyVerify {
    /** One-tap login is not available on this device (no carrier network check). */
    public static final int CODE_UNAVAILABLE = 6119002;
    private static final String MSG_UNAVAILABLE = "one-tap login is not available on this device";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void preVerify(PreVerifyCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailure(new VerifyException(CODE_UNAVAILABLE, MSG_UNAVAILABLE)));
        }
    }

    public static void verify(PageCallback pageCallback, GetTokenCallback tokenCallback) {
        if (pageCallback != null) {
            MAIN.post(() -> pageCallback.pageCallback(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
        }
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
    }

    public static void otherLoginAutoFinishOAuthPage(boolean autoFinish) {
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
    }

    /** The authorization page never opens here. */
    public static Activity getAuthPageActivity() {
        return null;
    }
}
