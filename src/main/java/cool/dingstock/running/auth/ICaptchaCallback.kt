/*
 * Receives the parsed captcha ticket data after a successful verification.
 */
package cool.dingstock.running.auth

import cool.dingstock.running.auth.entity.TencentCaptchaInfoEntity

interface ICaptchaCallback {
    fun onVerifyCallback(captchaBean: TencentCaptchaInfoEntity?)
}
