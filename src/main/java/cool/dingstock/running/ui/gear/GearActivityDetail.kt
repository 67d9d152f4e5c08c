/*
 * Shows one running shoe in one of two modes, chosen in onCreate from the launching intent. A
 * "shoesInfo" parcelable means an unowned catalog shoe: its header is filled directly, the stats
 * show dashes, the menu is hidden and Save calls addGear with its id. Otherwise the "gearId" extra
 * is the user's own gear: loadDetail fills vm.result, which re-renders through
 * updateData(GearEntity), and Save sends updateGear. The nickname and mileage editors hold their
 * values in fields that Save, retire and the result observers read. Successful add, update, delete
 * and retire post EventBus notices so other screens refresh their gear lists.
 */
package cool.dingstock.running.ui.gear

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus
import cool.dingstock.running.R
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.event.GearEventAddSuccess
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.databinding.FragmentShoesGearDetailBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.lib.extension.gradientColor
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.gear.dialog.GearSettingDialog
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.keyboard.KeyboardX
import cool.dingstock.running.utils.span.SpanUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import com.lxj.xpopup.XPopup

class GearActivityDetail : BaseActivity<FragmentShoesGearDetailBinding>(), StateViewDelegate {

    /**
     * Inflated on first access; BaseActivity uses it through the overridden property.
     */
    override val binding: FragmentShoesGearDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentShoesGearDetailBinding.inflate(layoutInflater)
    }

    private val vm: GearDetailVM by viewModels()

    /**
     * Id of the user's own gear, taken from the "gearId" extra; empty in catalog mode. Being
     * non-empty selects the "我的跑鞋" title and the update path on Save.
     */
    var userGearId: String = ""
    /**
     * Set from loaded data and overwritten by the initial-distance watcher as the typed number
     * times 1000, so "12.5" becomes 12500.
     */
    var initMileage: Float = 0F
    /**
     * Same scaling as initMileage, set by the target-distance watcher; 0 when that field is empty.
     */
    var targetMileage: Float = 0F
    private var shoesDetailInfo: ShoesDetailInfo? = null
    /**
     * Catalog shoe id used by addGear; stays empty when the screen opens for the user's own gear.
     */
    private var gearId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the app bar by the system bar insets on all four sides, so its content sits clear
        // of the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        userGearId = intent.extras?.getString("gearId") ?: ""
        shoesDetailInfo = intent.extras?.getParcelable("shoesInfo")
        // Catalog mode: render from the parcel, with no network load and no settings menu, since
        // delete and retire only apply to owned gear.
        if (shoesDetailInfo != null) {
            gearId = shoesDetailInfo!!.id
            updateData(shoesDetailInfo!!)
            binding.layoutMore.isVisible = false
        } else {
            binding.layoutMore.isVisible = true
            // Owned mode: the detail arrives later through vm.result, which observeData turns into
            // updateData.
            vm.loadDetail(userGearId)
        }

        lifecycleScope.launch {
            // Height 0 means the keyboard closed, so the nickname field drops focus and loses its
            // cursor.
            KeyboardX().heightFlow().collect {
                Log.d("keyboard", it.toString())
                if (it == 0) {
                    binding.tvNickname.clearFocus()
                }
            }
        }
        observeData()
        setupView()
        setupSystemBar()
    }

    /**
     * The view model provides the loading and error state for StateViewDelegate.
     */
    override fun setupStateProvider(): ViewStateSource {
        return vm
    }

    override fun setupSystemBar() {
        super.setupSystemBar()
        binding.layoutButton.adaptNavBar()
    }

    private fun observeData() {
        vm.result.observe(this) {
            updateData(it)
        }

        // The add result drives the outcome: true shows a toast, posts the list-refresh string and
        // GearEventAddSuccess, then closes; false shows an error and keeps the screen open for
        // another try.
        vm.addResult.observe(this) {
            if (it) {
                showSuccess("添加成功")
                EventBus.getDefault().post("update_gear_list")
                EventBus.getDefault().post(GearEventAddSuccess())
                finish()
            } else {
                showErr("添加失败")
            }
        }

        // Delete success reported through LiveData; a false value only clears the loading dialog.
        vm.deleteEvent.observe(this) {
            dismissLoading()
            if (it) {
                EventBus.getDefault().post("update_gear_count")
                EventBus.getDefault().post("update_gear_list")
                ToastUtil.shortMsg("删除成功")
                finish()
            }
        }
    }

    /**
     * Renders an owned gear entity. Setting the distance editors below fires their watchers, which
     * recompute targetMileage and initMileage from the formatted text and replace the values
     * assigned here.
     */
    private fun updateData(data: GearEntity) {
        binding.ivBrand.load(data.gear?.brand?.imageUrl)
        binding.tvGearName.text = data.name
        binding.tvGearBrandName.text = data.gear?.series?.name
        binding.ivShoesCover.load(data.imageUrl)

        SpanUtils.with(binding.tvTotalDistance)
            .append(data.totalDistance)
            .append("km")
            .setFontSize(20.dpToPx(this), true)
            .setForegroundColor(getCompatColor(this, R.color.text_a90))
            .create()

        targetMileage = data.targetMileage
        initMileage = data.initialMileage
        binding.layoutCount.setupData("次数", data.countShow())
        binding.layoutPace.setupData("平均配速", RunDataFormatHelper.formatPace(data.getPace()))
        binding.layoutDuration.setupData("运动时长", data.totalDuration())

        binding.tvPercent.text = data.getPercent()
        binding.progressHorizontal.setProgress(data.getProgress())
        // Mileage above target turns the bar and percent red; equal or lower uses the theme color.
        if (data.mileage > data.targetMileage) {
            binding.progressHorizontal.setIndicatorColor(getCompatColor(this, R.color.color_FF382B))
            binding.tvPercent.setTextColor(getCompatColor(this, R.color.color_FF382B))
        } else {
            binding.progressHorizontal.setIndicatorColor(
                getCompatColor(
                    this,
                    R.color.color_theme_color
                )
            )
            binding.tvPercent.setTextColor(getCompatColor(this, R.color.color_theme_color))
        }
        binding.layoutDistanceInfo.isVisible = true
        binding.tvTargetDesc.text = data.niceRemainderMile()
        binding.tvNickname.setText(data.nickName ?: "")
        binding.edtTargetDistance.setText(RunDataFormatHelper.formatDistance(targetMileage).toString())
        // A zero initial mileage leaves the initial-distance editor as it was, so it is not filled
        // with a formatted zero.
        if (initMileage == 0F) {
            return
        }
        binding.edtInitDistance.setText(RunDataFormatHelper.formatDistance(initMileage).toString())
    }

    /**
     * Catalog rendering: distance fixed at 0 km, stats shown as "-", and the mileage editor block
     * hidden because unowned gear has no mileage to edit.
     */
    private fun updateData(data: ShoesDetailInfo) {
        binding.ivShoesCover.load(data.imageUrl)
        binding.tvGearBrandName.text = data.series?.name
        binding.ivBrand.load(data.brand?.imageUrl)
        SpanUtils.with(binding.tvTotalDistance)
            .append("0")
            .append("km")
            .setFontSize(20.dpToPx(this), true)
            .setForegroundColor(getCompatColor(this, R.color.text_a90))
            .create()
        binding.tvGearName.text = data.name
        binding.layoutCount.setupData("次数", "-")
        binding.layoutPace.setupData("平均配速", "-")
        binding.layoutDuration.setupData("运动时长", "-")

        binding.layoutDistanceInfo.isVisible = false
    }

    /**
     * Marks the gear retired. The initial mileage comes from the loaded result, or 0 if none has
     * loaded, not from the edited field; nickname and target are taken from the current inputs.
     */
    private fun retiredGear() {
        lifecycleScope.launch {
            vm.updateGear(
                userGearId,
                nickname = binding.tvNickname.text.toString(),
                initialMileage = vm.result.value?.initialMileage ?: 0f,
                targetMileage = targetMileage,
                retired = true
            ).onStart {
                showLoading("更新中")
            }.catch {
                showErr(it.message ?: "")
            }.collectLatest {
                showSuccess("退役成功")
                EventBus.getDefault().post("update_gear_list")
                finish()
            }
        }
    }

    /**
     * Deletes through a flow. On success it posts the count and list refresh strings and closes.
     * Errors show the message but do not hide the loading dialog shown before the launch.
     */
    private fun deleteGear() {
        showLoading()
        lifecycleScope.launch {
            vm.deleteUserGear(userGearId).onStart {
                showLoading()
            }.catch {
                showErr(it.message ?: "")
            }.collectLatest {
                dismissLoading()
                EventBus.getDefault().post("update_gear_count")
                EventBus.getDefault().post("update_gear_list")
                finish()
            }
        }
    }

    private fun setupView() {
        binding.tvTitle.text = if (userGearId.isNotEmpty()) "我的跑鞋" else "跑鞋详情"
        binding.layoutBack.setOnClickListener { finish() }
        binding.tvNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clear icon shows whenever the nickname has non-blank text, with or without
                // focus.
                binding.ivClear.isVisible = !s?.trim().isNullOrEmpty()
            }
        })
        binding.tvTotalDistance.gradientColor(
            intArrayOf(
                getCompatColor(this, R.color.color_theme_color),
                getCompatColor(this, R.color.color_BCFF00)
            )
        )
        binding.ivClear.setOnClickListener {
            binding.tvNickname.setText("")
        }
        // First of two watchers on this field. Watchers run in the order they were added, so the
        // later one's focus-based visibility is what stays on screen.
        binding.edtInitDistance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivClearInitDistance.isVisible = !s?.trim().isNullOrEmpty()
            }
        })
        binding.edtTargetDistance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Derives targetMileage on each edit: blank gives 0, otherwise the leading number
                // times 1000, so "42km" becomes 42000.
                val str = s?.toString()?.trim() ?: ""
                binding.ivClearTargetDistance.isVisible =
                    str.isNotEmpty() && binding.edtTargetDistance.hasFocus()
                if (str.isEmpty()) {
                    targetMileage = 0F
                    return
                }
                val out = extractNumericValue(str)
                targetMileage = out * 1000
            }

        })
        binding.ivInitTips.setOnClickListener {
            DLCommonDialog.Builder(this)
                .content("总里程=初始里程+绑定球鞋的里程")
                .confirmTxt("确认")
                .build()
                .show()
        }
        // Second watcher on the initial distance: parses like the target watcher and sets
        // initMileage, so "3.5" becomes 3500 and blank gives 0.
        binding.edtInitDistance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString()?.trim() ?: ""
                binding.ivClearInitDistance.isVisible =
                    str.isNotEmpty() && binding.edtInitDistance.hasFocus()
                if (str.isEmpty()) {
                    initMileage = 0F
                    return
                }
                val out = extractNumericValue(str)
                initMileage = out * 1000
            }

        })

        binding.ivClearInitDistance.setOnClickListener {
            binding.edtInitDistance.setText("")
        }
        binding.ivClearTargetDistance.setOnClickListener {
            binding.edtTargetDistance.setText("")
        }
        // Edit mode updates in place. After success it writes the same values into the view
        // model's result and re-renders from it, so the screen stays open instead of closing.
        binding.tvSave.setOnClickListener {
            // 编辑跑鞋信息
            if (userGearId.isNotEmpty()) {

                lifecycleScope.launch {
                    vm.updateGear(
                        userGearId,
                        binding.tvNickname.text.toString(),
                        initMileage,
                        targetMileage,
                        false
                    ).onStart {
                        showLoading("更新中")
                    }.catch {
                        showErr(it.message ?: "")
                    }.collectLatest {
                        EventBus.getDefault().post("update_gear_list")
                        dismissLoading()
                        vm.updateGearData(
                            binding.tvNickname.text.toString(),
                            initMileage,
                            targetMileage
                        )
                        vm.result.value?.let { it1 -> updateData(it1) }
                    }
                }
                return@setOnClickListener
            }

            // 添加新跑鞋到我的跑鞋
            showLoading("")
            vm.addGear(
                gearId,
                binding.tvNickname.text.toString(),
                initMileage,
                targetMileage
            )
        }
        // Settings popup: the current retired flag is passed in. The first callback deletes and
        // the second retires, and each dismisses the popup first.
        binding.layoutMore.setOnClickListener {
            XPopup.Builder(this)
                .navigationBarColor(getCompatColor(this, R.color.color_bg_app))
                .asCustom(
                    GearSettingDialog(
                        this,
                        vm.result.value?.retired ?: false,
                        {
                            it.dismiss()
                            deleteGear()
                        },
                        {
                            it.dismiss()
                            retiredGear()
                        })
                ).show()
        }

        // The three stat blocks share one style: value 24 and label 12, with the primary and muted
        // text colors.
        binding.layoutCount.setupViewColorAndSize(
            getColor(R.color.text_1),
            getColor(R.color.text_a40),
            24f,
            12f
        )
        binding.layoutPace.setupViewColorAndSize(
            getColor(R.color.text_1),
            getColor(R.color.text_a40),
            24f, 12f
        )
        binding.layoutDuration.setupViewColorAndSize(
            getColor(R.color.text_1),
            getColor(R.color.text_a40),
            24f, 12f
        )
    }

    /**
     * Returns the number at the start of the text, or 0 when none is found. The pattern needs a
     * trailing digit, so "-3.5km" gives -3.5, ".5" gives 0.5, "5." gives 5, and "km5" gives 0.
     */
    private fun extractNumericValue(input: String): Float {
        val regex = Regex("^[-+]?\\d*\\.?\\d+") // 匹配整数、负数、浮点数的正则
        val matchResult = regex.find(input)
        return matchResult?.value?.toFloatOrNull() ?: 0F
    }

    /**
     * No separate controller; state handling relies on the provider returned by
     * setupStateProvider.
     */
    override fun createStateController(): ViewStateController? {
        return null
    }
}
