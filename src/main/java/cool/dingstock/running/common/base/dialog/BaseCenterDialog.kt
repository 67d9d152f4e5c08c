/*
 * Base for centered dialogs. The constructor inflates a shared root layout and adds either the
 * subclass's layout or the view from providerContentView inside it. Taps on the root outside the
 * content dismiss the dialog when mCancelable allows. onCreate sizes the window to full width and
 * content height and draws it edge to edge with transparent bars, while onStart and onStop drive
 * lifeCycleOwner.
 */
package cool.dingstock.running.common.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.Keep

import app.resources.LayoutRes
import app.resources.StyleRes

@Keep
abstract class BaseCenterDialog : Dialog {
    val rootView:View = LayoutInflater.from(context).inflate(LayoutRes.dc_base_dialog_layout,null,false)
    var mCancelable:Boolean = true
    val lifeCycleOwner: DialogLifecycleOwner by lazy {
        DialogLifecycleOwner()
    }
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context) : this(context, StyleRes.CommonDialog)


    //contentView
    val contentView:View
    /**
     * getLayoutId and providerContentView run from this constructor, before any subclass property
     * is initialized, so overrides must not read subclass state.
     */
    init {
        setContentView(rootView)
        contentView = if (getLayoutId()!=0){
            LayoutInflater.from(context).inflate(getLayoutId(), rootView as ViewGroup,false)
        }else{
            // With a layout id of 0, the subclass must return a view here, or the !! throws during
            // construction.
            providerContentView(rootView)!!
        }
        (rootView as?ViewGroup)?.addView(contentView)
        rootView.setOnClickListener {
            //外边点击
            if (mCancelable){
                dismiss()
            }
        }
        // An empty listener makes the content consume its own taps, so they never reach the root's
        // dismiss handler.
        contentView.setOnClickListener {  }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(StyleRes.DcScaleDialogAni)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window?.attributes?.apply {
            gravity = Gravity.CENTER
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = window?.attributes
        // Keeps a light status bar if the decor already has one, and lays the content out behind
        // the status bar either way.
        val flag = if (window?.decorView?.systemUiVisibility?.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR){
            //白色
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }else{
            //黑色
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window?.decorView?.systemUiVisibility = flag
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT

    }


    abstract fun getLayoutId():Int

    open fun providerContentView(
        parent: View
    ): View? {
        return null
    }


    override fun onStart() {
        super.onStart()
        lifeCycleOwner.start()
    }

    override fun onStop() {
        super.onStop()
        lifeCycleOwner.stop()
    }

    /**
     * setCancelable and setCanceledOnTouchOutside both write mCancelable, so the last call wins:
     * setCancelable(false) followed by setCanceledOnTouchOutside(true) lets outside taps dismiss
     * again.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        mCancelable = flag
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        //在这里阻拦这么写
        mCancelable = cancel
    }

}
