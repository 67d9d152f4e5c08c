/*
 * Builds a centered confirm/cancel dialog from a Builder. The constructor applies the title, body
 * text, button labels and colors once. Click listeners and confirm text are read from the builder
 * when they are used, so later changes to the builder still reach them. An optional countdown runs
 * in a main-thread coroutine scope and clicks confirm when it reaches zero. Dismissing the dialog
 * cancels that scope.
 */
package cool.dingstock.running.common.base.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import cool.dingstock.running.databinding.DialogCenterDialogBinding

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DLCommonDialog private constructor(context: Context, builder: Builder) :
    BaseCenterBindingDialog<DialogCenterDialogBinding>(context) {

    /**
     * Main-thread scope that owns the countdown. It is cancelled in dismiss, so a dismissed
     * instance cannot run a new countdown.
     */
    val scope = MainScope()

    init {
        if (!builder.title.isNullOrEmpty()) {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.tvTitle.text = builder.title
        } else {
            viewBinding.tvTitle.visibility = View.GONE
        }
        // Span content takes priority over plain content. LinkMovementMethod makes its clickable
        // spans respond to taps, and a zero highlight color suppresses the tap highlight.
        if (builder.specialTextContent != null) {
            viewBinding.tvContent.let {
                it.visibility = View.VISIBLE
                it.text = builder.specialTextContent
                it.highlightColor = 0
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // Gravity START is applied only to plain content, and only when startLeft is exactly
            // true; null keeps the layout gravity.
            val visibility = if (builder.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvContent.visibility = visibility
            viewBinding.tvContent.text = builder.content
            if (builder.startLeft == true) {
                viewBinding.tvContent.gravity = Gravity.START
            }
        }


        // An empty or unparseable color string keeps the layout's text color, because the parse
        // exception is caught and ignored.
        builder.confirmTxtColor?.apply {
            if (isEmpty()) return@apply
            try {
                viewBinding.tvConfirm.setTextColor(Color.parseColor(this))
            } catch (e: java.lang.Exception) {
            }
        }

        builder.cancelTxtColor?.apply {
            if (isEmpty()) return@apply
            try {
                viewBinding.tvCancel.setTextColor(Color.parseColor(this))
            } catch (e: java.lang.Exception) {
            }
        }

        // Null or empty cancel text hides both the cancel button and the divider, leaving only the
        // confirm button.
        builder.cancelTxt?.apply {
            if (isEmpty()) {
                viewBinding.tvCancel.visibility = View.GONE
                viewBinding.viewDivider.visibility = View.GONE
            } else {
                viewBinding.tvCancel.visibility = View.VISIBLE
                viewBinding.tvCancel.text = this
            }
        } ?: run {
            viewBinding.tvCancel.visibility = View.GONE
            viewBinding.viewDivider.visibility = View.GONE
        }

        // The divider is shown when both labels are non-empty; otherwise this line leaves its
        // visibility as is.
        if (!builder.cancelTxt.isNullOrEmpty() && builder.confirmTxt.isNotEmpty()) {
            viewBinding.viewDivider.visibility = View.VISIBLE
        }

        viewBinding.tvConfirm.text = builder.confirmTxt
        // Confirm dismisses before it calls its listener, while cancel calls its listener first.
        // Each listener is looked up on the builder at click time.
        viewBinding.tvConfirm.setOnClickListener { v ->
            dismiss()
            builder.onConfirmClickListener?.onClick(viewBinding.tvConfirm)
        }
        viewBinding.tvCancel.setOnClickListener {
            builder.onCancelClickListener?.onClick(viewBinding.tvCancel)
            dismiss()
        }

        // The label shows the starting count at once, e.g. the confirm text followed by (5),
        // before the first tick.
        if (builder.countDownTime != null)
            builder.run{
                viewBinding.tvConfirm.text = "${confirmTxt}(${countDownTime})"
                startCountDown(builder)
            }

    }

    // Counts down once per second while started and confirms automatically at zero.
    private fun startCountDown(builder: Builder) {
        scope.launch {
            flow<Int> {
                // With countDownTime 3 this emits 3, 2, 1, 0, each followed by a one-second wait.
                // A value of 0 emits once, and a negative value emits nothing and never
                // auto-confirms.
                for (i in builder.countDownTime!! downTo 0) {
                    emit(i)
                    delay(1000)
                }
            }.flowWithLifecycle(lifeCycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    viewBinding.tvConfirm.text = "${builder.confirmTxt}(${it})"
                    if (it <= 0) {
                        // At zero the click goes through the confirm path, which dismisses the
                        // dialog and so cancels this coroutine.
                        viewBinding.tvConfirm.performClick()
                    }
                }.onCompletion {

                }.collect {}
        }
    }

    /**
     * Cancelling after super.dismiss stops any running countdown.
     */
    override fun dismiss() {
        super.dismiss()
        scope.cancel()
    }

    override fun onStart() = super.onStart()

    /**
     * Holds the dialog settings. build passes it to the private constructor, which applies most
     * values to the views once.
     */
    class Builder(
        internal val context: Context,
        internal var title: String? = null,
        internal var content: String? = null,
        internal var confirmTxt: String = "好的",
        internal var cancelTxt: String? = null,
        internal var confirmTxtColor: String? = null,
        internal var cancelTxtColor: String? = null,
        internal var countDownTime: Int? = null,


        var startLeft: Boolean? = null,
        var onConfirmClickListener: View.OnClickListener? = null,
        var onCancelClickListener: View.OnClickListener? = null,
        var specialTextContent: SpannableStringBuilder? = null,
    ) {
        constructor(context: Context) : this(context, null, null, "好的", null, null, null, null)

        fun titleTxt(titleTxt: String?): Builder {
            this.title = titleTxt
            return this
        }

        fun content(content: String?): Builder {
            this.content = content
            return this
        }

        fun confirmTxt(confirmTxt: String): Builder {
            this.confirmTxt = confirmTxt
            return this
        }

        fun cancelTxt(cancelTxt: String?): Builder {
            this.cancelTxt = cancelTxt
            return this
        }

        fun countDownTime(i: Int): Builder {
            this.countDownTime = i
            return this
        }

        fun setStartLeft(isLeft:Boolean?): Builder {
            this.startLeft = isLeft
            return this
        }

        fun onConfirmClick(onConfirmClickListener: View.OnClickListener?): Builder {
            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        fun onCancelClick(onCancelClickListener: View.OnClickListener?): Builder {
            this.onCancelClickListener = onCancelClickListener
            return this
        }

        fun specialContent(specialTextContent: SpannableStringBuilder?): Builder {
            this.specialTextContent = specialTextContent
            return this
        }

        fun setCancelTxtColor(color: String?): Builder {
            this.cancelTxtColor = color
            return this
        }

        fun setConfirmTxtColor(color: String?): Builder {
            this.confirmTxtColor = color
            return this
        }


        // Each call makes a new dialog that still reads listeners and confirm text from this same
        // builder.
        fun build(): DLCommonDialog {
            return DLCommonDialog(context, this)
        }
    }
}
