// Stand-in for cn.fly.verify.PageCallback (FlyVerify one-tap login SDK): events of the
// authorization page, as a code and a message.
package cn.fly.verify;

public interface PageCallback {
    void pageCallback(int code, String message);
}
