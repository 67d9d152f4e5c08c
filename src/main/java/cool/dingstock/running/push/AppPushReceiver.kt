/*
 * Receives callbacks from the Tencent push SDK; most result callbacks are empty. When a
 * notification is shown, its custom content is parsed as JSON into DrcPushCustomEntity. A true
 * persist flag, together with at least one live activity, starts the app at the entity's route
 * through AppRoute. Text messages are parsed into PushMessage and passed to updatePenetrateMessage
 * for logging. JSON failures are swallowed in both paths, leaving the parsed value null so nothing
 * further happens.
 */
package cool.dingstock.running.push

import android.content.Context
import android.text.TextUtils

import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.push.data.DrcPushCustomEntity
import cool.dingstock.running.push.data.PushMessage
import cool.dingstock.running.utils.JsonUtil
import cool.dingstock.running.utils.Log

class AppPushReceiver : XGPushBaseReceiver() {
    override fun onRegisterResult(
        context: Context,
        code: Int,
        xgPushRegisterResult: XGPushRegisterResult,
    ) {
    }

    override fun onSetTagResult(context: Context, i: Int, s: String) {
    }

    override fun onDeleteTagResult(context: Context, i: Int, s: String) {
    }

    override fun onSetAccountResult(context: Context, i: Int, s: String) {
    }

    override fun onUnregisterResult(context: Context, i: Int) {
    }

    override fun onQueryTagsResult(context: Context, i: Int, s: String, s1: String) {
    }

    override fun onNotificationShowedResult(
        context: Context,
        xgPushShowedResult: XGPushShowedResult,
    ) {
        Log.d("AppPushReceiver", "onNotificationShowedResult $xgPushShowedResult")
        var entity: DrcPushCustomEntity? = null
        // A malformed or absent payload throws here and leaves entity null, so the let block below
        // is skipped.
        try {
            entity =
                JsonUtil.fromJson(xgPushShowedResult.customContent, DrcPushCustomEntity::class.java)
        } catch (e: Exception) {
        }

        entity?.let {
            // A null persist counts as false, so only an explicit true can trigger navigation. A
            // non-empty activity list and a non-null route are also required.
            val persist = it.persist ?: false
            if (persist && !ActivityManager.instance.isActivityListEmpty) {
                it.route?.let { router ->
                    AppRoute.startApp(router)
                }
            }
        }
    }

    override fun onDeleteAttributeResult(context: Context, i: Int, s: String) {
    }

    override fun onNotificationClickedResult(
        context: Context,
        xgPushClickedResult: XGPushClickedResult,
    ) {
    }

    override fun onSetAttributeResult(context: Context, i: Int, s: String) {
    }

    override fun onTextMessage(context: Context, xgPushTextMessage: XGPushTextMessage) {
        Log.d(
            TAG, ("onMessage ===" + ", title: " + xgPushTextMessage.title + ""
                    + ", content:" + xgPushTextMessage.content) +
                    " thread Id =" +
                    Thread.currentThread().id
        )

        val title = xgPushTextMessage.title
        val content = xgPushTextMessage.content

        // The message content is expected to be PushMessage JSON; the title is only logged.
        var pushMessage: PushMessage? = null
        try {
            pushMessage = JsonUtil.fromJson(content, PushMessage::class.java)
        } catch (e: Exception) {
        }

        pushMessage?.let {
            // The event is passed as the title argument, so the check in updatePenetrateMessage
            // reduces to event being non-empty.
            this@AppPushReceiver.updatePenetrateMessage(it.event, it, content)

            val event = it.event
            if (!TextUtils.isEmpty(event)) {
                if (event!!.contains("popNewTitle")) {
                }

            }
        }
    }

    /**
     * Logs the raw content only when both title and message.event are non-null and non-empty.
     */
    private fun updatePenetrateMessage(title: String?, message: PushMessage, content: String?) {
        if (!title.isNullOrEmpty() && !message.event.isNullOrEmpty()) {
            Log.d("AppPushReceiver", "非透传消息 " + content)
        }
    }

    companion object {
        const val TAG = "AppPushReceiver"
    }
}
