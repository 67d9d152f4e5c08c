/*
 * Shows the gear search layout; onCreate only attaches an empty click listener to the search view,
 * so tapping it does nothing and the page performs no search itself.
 */
package cool.dingstock.running.ui.gear

import android.os.Bundle
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.databinding.FragmentGearSearchBinding

/**
 * 跑鞋搜索页
 */
class GearActivitySearch() : BaseActivity<FragmentGearSearchBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentGearSearchBinding.inflate(layoutInflater)
    }

    private fun setupView() {
        // 点击暂无操作
        binding.searchView.setOnClickListener {

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }

}
