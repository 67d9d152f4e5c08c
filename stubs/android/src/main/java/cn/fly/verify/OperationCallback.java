// Stand-in for cn.fly.verify.OperationCallback (FlyVerify one-tap login SDK).
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(VerifyException e);
}
