/*
 * Shows an achievement's extra content: the inflated view_achievement layout has its web view made
 * transparent, and setupData decides per item whether that web view is shown. Only items whose
 * assetType is "bib" get it, loading the packaged bib.html with the remainder of their assetUrl
 * appended.
 */
package cool.dingstock.running.ui.achievement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutRes
import coil3.Uri
import cool.dingstock.running.base.R
import cool.dingstock.running.data.model.achievement.AchievementItem
import cool.dingstock.running.databinding.ViewAchievementBinding
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.getCompatColor

class AchievementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val view = LayoutInflater.from(context).inflate(LayoutRes.view_achievement, this, true)
    val binding = ViewAchievementBinding.bind(view)
    init {
        // A transparent background lets the layout behind the web view show through wherever the
        // page draws nothing.
        binding.webContent.setBackgroundColor(context.getCompatColor(R.color.transparent))
    }


    /**
     * 获取浏览器连接的查询参数和片段
     * 如链接为：https://www.baidu.com/s?wd=query#frag
     * 则返回：wd=query#frag
     *  @return url的查询参数和片段
     */
    fun Uri.getQueryAndFragment(): String {
        val builder = StringBuilder()

        query?.let {
            builder.append(it)
            if (fragment != null) {
                builder.append('#')
            }
        }

        fragment?.let {
            // This skips a second '#' when the query branch already appended one. For example,
            // query null and fragment "f" gives "#f", while query "a" and fragment null gives "a".
            if (builder.isEmpty() || builder.last() != '#') {
                builder.append('#')
            }
            builder.append(it)
        }

        return builder.toString()
    }

    fun setupData(entity: AchievementItem? = null){
        // A null entity returns at once, so the web view keeps whatever visibility and page it
        // had.
        if (entity == null) return
        if (entity.assetType == "bib") {
            binding.webContent.visibility = View.VISIBLE
            val str = entity.assetUrl.let { if (it == null || it == "") "" else it.replace("bib://", "").trim() }
            var url = "file:///android_asset/bib.html"
            if (str.isNotEmpty()){
                url+=str
            }
            Log.d("AchievementView", "setupData: $url")
            binding.webContent.loadUrl(url)
        }else{
            binding.webContent.visibility = View.GONE
        }
    }
}
