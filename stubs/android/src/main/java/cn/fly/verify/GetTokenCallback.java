// Stand-in for cn.fly.verify.GetTokenCallback (FlyVerify one-tap login SDK).
package cn.fly.verify;

import cn.fly.verify.datatype.VerifyResult;

public abstract class GetTokenCallback extends OperationCallback<VerifyResult> {
    public void onOtherLogin() {
    }

    public void onUserCanceled() {
    }
}
