/*
 * Shows a bottom sheet that lists the caller's items and lets the user pick a device or open the
 * device-management route. The popup framework calls onCreate, which binds the inflated layout and
 * then runs setupView. setupView registers one binder per item type, wires the title and close
 * button, and hands the list to the adapter. Tapping a device row passes its entity to
 * onSelectedCallback and closes the sheet. The add row only starts navigation and leaves the sheet
 * open.
 */
package cool.dingstock.running.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.BottomPopupView
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.schdule.VendorTrainableEntity
import cool.dingstock.running.databinding.LayoutDialogScheduleDeviceBinding
import cool.dingstock.running.databinding.LayoutItemScheduleDeviceAddBinding
import cool.dingstock.running.databinding.LayoutItemScheduleDeviceBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration

/**
 * Only VendorTrainableEntity and String elements of items have a binder registered, so the list
 * should hold only those two types. A String element only selects the add row, and its text is
 * never shown.
 */
class DeviceDialog(
    context: Context,
    val items: List<Any>,
    val onSelectedCallback: (VendorTrainableEntity) -> Unit
) : BottomPopupView(context) {

    private val listAdapter = MultiTypeAdapter()

    private fun setupView() {
        // Binders must be registered before the items are assigned, because the adapter picks each
        // row's binder by the item's class.
        listAdapter.register(VendorTrainableEntity::class.java, DeviceItemBinder())
        listAdapter.register(String::class.java, AddDeviceItemBinder())
        binding.appBar.tvTitle.text = "选择设备"
        binding.appBar.iconClose.setOnClickListener {
            dismiss()
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            // The 16 dp value is converted to pixels for this context before it reaches the
            // decoration.
            addItemDecoration(LinearItemDecoration(0, 0, 16.dpToPx(context), true))
        }
        // The list is assigned once, with no later diffing, so a full notifyDataSetChanged
        // refreshes every row.
        listAdapter.items = items
        listAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.layout_dialog_schedule_device
    }

    /**
     * This binder is an inner class so that a click can reach the dialog's onSelectedCallback and
     * dismiss.
     */
    inner class DeviceItemBinder :
        ItemViewBinder<VendorTrainableEntity, DeviceItemBinder.VH>() {

        override fun onBindViewHolder(
            holder: VH,
            item: VendorTrainableEntity
        ) {
            holder.binding.tvDeviceName.text = item.name
            holder.binding.root.setOnClickListener {
                // The callback runs before dismiss, so the receiver gets the item while the sheet
                // is still showing.
                this@DeviceDialog.onSelectedCallback.invoke(item)
                dismiss()
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
            VH(LayoutItemScheduleDeviceBinding.inflate(inflater, parent, false))

        inner class VH(val binding: LayoutItemScheduleDeviceBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * This binder is nested, not inner, so it holds no dialog reference and cannot dismiss the
     * sheet; it only starts the route.
     */
    class AddDeviceItemBinder :
        ItemViewBinder<String, AddDeviceItemBinder.VH>() {

        override fun onBindViewHolder(holder: VH, item: String) {
            holder.binding.root.setOnClickListener {
                AppRoute.startApp("data/manage".toRoute())
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
            VH(LayoutItemScheduleDeviceAddBinding.inflate(inflater, parent, false))

        inner class VH(val binding: LayoutItemScheduleDeviceAddBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Caps the sheet 60 dp below the full screen height, for example 2000 px on a 2060 px screen
     * at 1 px per dp.
     */
    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight(context) - 60.dpToPx(context)
    }

    override fun getMinimumHeight(): Int {
        return 340.dpToPx(context)
    }

    override fun onCreate() {
        super.onCreate()
        // This binding must be assigned before setupView runs, because setupView reads the
        // lateinit property.
        binding = LayoutDialogScheduleDeviceBinding.bind(popupImplView)
        binding.rvList.adaptNavBar()
        setupView()
    }

    /**
     * Touching this before onCreate throws, because it is only assigned there.
     */
    lateinit var binding: LayoutDialogScheduleDeviceBinding
}
