// Stand-in for cn.fly.verify.OAuthPageEventCallback (FlyVerify one-tap login SDK).
package cn.fly.verify;

public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback eventCallback);

    interface OAuthPageEventResultCallback {
    }
}
