/*
 * Request payload that pairs a mobile number with optional captcha verification data.
 */
package cool.dingstock.running.auth.entity

data class SmsReqEntity(val mobile: String,
                        val captcha: TencentCaptchaInfoEntity?)
