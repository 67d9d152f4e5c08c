/*
 * Screen whose creation adds the logo layout to the binding's flexLayout through addDragView,
 * using fixed numbers and flags.
 */
package cool.dingstock.running.ui.template

import android.os.Bundle
import app.resources.LayoutRes
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.databinding.ActivityLayoutTemplateCreateBinding

class TemplateCreateActivity : BaseActivity<ActivityLayoutTemplateCreateBinding>() {

    // 懒加载绑定，此处不调用 setContentView
    override val binding: ActivityLayoutTemplateCreateBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLayoutTemplateCreateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.flexLayout.addDragView(
            LayoutRes.layout_logo,
            100, 500, 200, 60, false,
            false
        )

    }

}
