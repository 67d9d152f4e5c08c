// Stand-in for cn.fly.verify.PreVerifyCallback (FlyVerify one-tap login SDK).
package cn.fly.verify;

public abstract class PreVerifyCallback extends OperationCallback<Void> {
}
