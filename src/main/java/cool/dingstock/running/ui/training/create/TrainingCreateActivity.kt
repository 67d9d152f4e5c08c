/*
 * Builds or edits a training plan as a vertical list of single action items, repeatable groups of
 * items and an add row, with an optional warm-up pinned first and an optional relax item pinned
 * last. When the launching intent carries an existing plan, its warm-up, blocks and cooldown are
 * unpacked into that list; otherwise the list starts with only the add row. Adding or editing any
 * item opens EditActionActivity through an activity-result launcher. While the editor is open,
 * tempEditInfo remembers where the result belongs; when it returns, the list is patched and the
 * totals are recomputed. The save button hands the adapter's rows to the view model, and the
 * create or update result closes the screen.
 */
package cool.dingstock.running.ui.training.create

import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.gyf.immersionbar.ImmersionBar
import cool.dingstock.running.base.R
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.event.EventUpdateTrain
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.databinding.ActivityTrainingLayoutCreateBinding
import cool.dingstock.running.databinding.TrainingCreateListGroupItemBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.training.create.data.AddNewAction
import cool.dingstock.running.ui.training.create.data.CreateGroupEntity
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.training.create.data.TrainTargetType
import cool.dingstock.running.ui.training.create.data.TrainType
import cool.dingstock.running.ui.training.create.dialog.DialogTrainingAdd
import cool.dingstock.running.ui.training.create.item.AddActionItemBinder
import cool.dingstock.running.ui.training.create.item.CreateGroupItemBinder
import cool.dingstock.running.ui.training.create.item.CreateSingleItemBinder
import cool.dingstock.running.ui.training.edit.EditActionActivity
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration

class TrainingCreateActivity : BaseActivity<ActivityTrainingLayoutCreateBinding>(),
    StateViewDelegate {
    override val binding: ActivityTrainingLayoutCreateBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityTrainingLayoutCreateBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Plan passed in by the launching intent under "trainingData". Null means a new plan is being
     * created; non-null switches setupData into edit mode and supplies the id sent on save.
     */
    private var trainingDetailData: TrainDetailEntity? = null
    /**
     * Tracks whether a warm-up or relax item is currently in the plan. It holds only these two
     * keys, and the available-type lists read it so that at most one of each is offered.
     */
    private val trainingTypeStatus = mutableMapOf(
        TrainType.WarmUp to false,
        TrainType.Relax to false
    )

    /**
     * An absent key reads as null, so any type other than warm-up or relax always reports false.
     */
    private fun hasTrainingType(trainType: TrainType): Boolean {
        return trainingTypeStatus[trainType] == true
    }

    private fun updateTrainingTypeStatus(trainType: TrainType, isAdded: Boolean) {
        // Other types are ignored, so the map never grows beyond its two keys.
        if (trainType in listOf(TrainType.WarmUp, TrainType.Relax)) {
            trainingTypeStatus[trainType] = isAdded
        }
    }

    /**
     * Backing rows for the outer list. setupData hands this list to adapter.setNewInstance, and
     * the add dialog inserts new groups into it directly before notifying the adapter.
     */
    private val resultList = arrayListOf<Any>()
    private val viewModel: TrainingCreateViewModel by viewModels()
    private var itemTouchHelper: ItemTouchHelper? = null

    private val adapter = BaseBinderAdapter()

    private val groupItemBinder by lazy { CreateGroupItemBinder(createGroupEditListener()) }
    private val singleItemBinder by lazy { CreateSingleItemBinder(createItemEditListener()) }

    /**
     * Context of the editor launch in progress: the target group (null for top-level rows), its
     * adapter position, the item being edited (null when adding) and the item's index inside the
     * group.
     */
    private var tempEditInfo: TempCacheData? = null

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleResultLaunch(result)
        }

    private fun handleResultLaunch(result: ActivityResult) {
        // A cancelled editor or a result without "data_return" leaves the list unchanged, and
        // tempEditInfo stays until the next launch overwrites it.
        if (result.resultCode != RESULT_OK) return

        val returnData = result.data?.getParcelableExtra<CreateTrainingItemEntity>(
            "data_return"
        ) ?: return

        tempEditInfo?.let { info ->
            when {
                // A non-null edit item means the editor was opened on an existing row, so the
                // result replaces it; otherwise the result is a new row.
                info.editItem != null -> {
                    handleEditItem(
                        returnData,
                        info.editItem!!,
                        info.data,
                        info.adapterPosition,
                        info.itemPosition
                    )
                }

                else -> {
                    handleAddItem(returnData, info.data, info.adapterPosition)
                }
            }

            // Totals are recomputed after every add or edit so the header follows the list.
            // tempEditInfo is then cleared, so any later result with no pending launch is skipped
            // by the let above.
            calculateTotalStats()
            tempEditInfo = null
        }
    }

    /**
     * Sums distance targets and time targets over the whole outer list. A group counts each of its
     * items repeatCount times, so a group repeated 3 times with items of distance 1 and 2 adds 9
     * to the distance total. Add rows are neither items nor groups and add nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun calculateTotalStats() {
        var totalDistance = 0.0f
        var totalDuration = 0L

        fun addItemStats(item: CreateTrainingItemEntity) {
            when (item.target.targetType) {
                TrainTargetType.Distance -> totalDistance += item.target.targetValue
                TrainTargetType.Time -> totalDuration += item.target.targetValue
            }
        }

        adapter.data.forEach { item ->
            when (item) {
                is CreateTrainingItemEntity -> addItemStats(item)
                is CreateGroupEntity -> repeat(item.repeatCount) {
                    item.list.forEach { addItemStats(it) }
                }
            }
        }

        // The distance is formatted by RunDataFormatHelper and given a fixed km suffix here, while
        // the duration formatter supplies its own text.
        binding.tvTotalDistance.text =
            RunDataFormatHelper.formatDistance(totalDistance) + "km"
        binding.tvTotalDuration.text = RunDataFormatHelper.formatDuration1(totalDuration)
    }

    private fun handleAddItem(
        newItem: CreateTrainingItemEntity,
        groupData: CreateGroupEntity?,
        adapterPosition: Int
    ) {
        // Marks warm-up or relax as present before insertion, so later editor launches stop
        // offering a second one.
        updateTrainingTypeStatus(newItem.trainType, true)
        when {
            groupData != null -> {
                // Group items are appended to the group's own list first and then mirrored into
                // the group row's nested adapter.
                groupData.list.add(newItem)
                notifyGroupItemAdded(adapterPosition, groupData.list.size - 1)
            }

            else -> addTrainingItemWithPosition(newItem)
        }
    }

    private fun handleEditItem(
        newItem: CreateTrainingItemEntity,
        originalItem: CreateTrainingItemEntity,
        groupData: CreateGroupEntity?,
        adapterPosition: Int,
        itemPosition: Int
    ) {
        // When the type changes, the old type's slot is released and the new one claimed. Editing
        // a warm-up into an ordinary item therefore makes warm-up addable again.
        if (originalItem.trainType != newItem.trainType) {
            updateTrainingTypeStatus(originalItem.trainType, false)
            updateTrainingTypeStatus(newItem.trainType, true)
        }

        when {
            groupData != null -> {
                // An out-of-range index skips the replacement entirely.
                if (itemPosition in groupData.list.indices) {
                    groupData.list[itemPosition] = newItem
                    notifyGroupItemChanged(adapterPosition, itemPosition)
                }
            }

            else -> if (originalItem.trainType != newItem.trainType &&
                listOf(originalItem.trainType, newItem.trainType).any { it == TrainType.WarmUp || it == TrainType.Relax }
            ) {
                // A top-level item whose type moves into or out of warm-up or relax is removed and
                // re-inserted. It then lands first, last or before the add row, as its new type
                // requires. Any other edit replaces the row in place.
                adapter.removeAt(adapterPosition)
                addTrainingItemWithPosition(newItem)
            } else {
                adapter.setData(adapterPosition, newItem)
            }
        }
    }

    private fun addTrainingItemWithPosition(newTrainingItem: CreateTrainingItemEntity) {
        // Warm-up goes to index 0 and relax to the current end of the list. Anything else goes
        // before the last add row: for rows [warm-up, A, add, relax], a new item lands at index 2,
        // pushing the add row to 3 and leaving relax last.
        val insertIndex = when (newTrainingItem.trainType) {
            TrainType.WarmUp -> 0
            TrainType.Relax -> adapter.itemCount
            else -> findInsertPosition()
        }
        adapter.addData(insertIndex, newTrainingItem)
    }

    /**
     * Scans from the end for the last add row and returns its index, so inserting there places the
     * new row just before it. With no add row, the end of the list is returned.
     */
    private fun findInsertPosition(): Int {
        val dataList = adapter.data
        // return last add new action position
        for (i in dataList.indices.reversed()) {
            if (dataList[i] is AddNewAction) {
                return i
            }
        }
        return dataList.size
    }

    /**
     * With no arguments, this adds a new top-level item; with a group, it adds to that group. With
     * editItem, it edits an existing row, where itemPosition is the item's index in the group, or
     * -1 for a top-level row.
     */
    private fun addOrEditItem(
        data: CreateGroupEntity? = null,
        adapterPosition: Int = 0,
        editItem: CreateTrainingItemEntity? = null,
        itemPosition: Int = -1
    ) {
        // Saved before launching, because the result arrives in a separate callback that needs to
        // know where to apply it.
        tempEditInfo = TempCacheData(data, adapterPosition, editItem, itemPosition)

        val availableTypes = getAvailableTypesForItem(editItem, data)
        val intent = Intent().apply {
            setClass(this@TrainingCreateActivity, EditActionActivity::class.java)
        }

        val bundle = Bundle().apply {
            // The cast holds because Kotlin's filter builds an ArrayList. The editor receives the
            // allowed types under "availableTypes" and, when editing, the current item under
            // "hasEditData".
            putParcelableArrayList("availableTypes", availableTypes as ArrayList<TrainType>)
            editItem?.let {
                putParcelable("hasEditData", it)
            }
        }

        intent.putExtras(bundle)
        resultLauncher.launch(intent)
    }

    private fun getAvailableTypesForItem(
        editItem: CreateTrainingItemEntity?,
        groupData: CreateGroupEntity?
    ): List<TrainType> {
        // The group check comes first, so items inside a group, whether new or edited, are never
        // offered warm-up or relax.
        return when {
            groupData != null -> {
                TrainType.entries.filter { it != TrainType.WarmUp && it != TrainType.Relax }
            }

            editItem != null -> {
                when (editItem.trainType) {
                    // When editing the warm-up itself, warm-up stays on offer, while relax is
                    // dropped only if the plan already has one. The relax branch below is the
                    // mirror image.
                    TrainType.WarmUp -> TrainType.entries.filter {
                        it != TrainType.Relax || !hasTrainingType(
                            it
                        )
                    }

                    TrainType.Relax -> TrainType.entries.filter {
                        it != TrainType.WarmUp || !hasTrainingType(
                            it
                        )
                    }

                    else -> getAvailableTrainTypes()
                }
            }

            else -> getAvailableTrainTypes()
        }
    }

    /**
     * Warm-up and relax are offered only while the plan lacks them; every other type is always
     * offered.
     */
    private fun getAvailableTrainTypes(): List<TrainType> {
        return TrainType.entries.filter { type ->
            when (type) {
                TrainType.WarmUp, TrainType.Relax -> !hasTrainingType(type)
                else -> true
            }
        }
    }

    /**
     * Callbacks from group rows. Group positions are positions in the outer adapter; item
     * positions are indices inside the group's list.
     */
    private fun createGroupEditListener(): CreateGroupItemBinder.OnGroupEditListener {
        return object : CreateGroupItemBinder.OnGroupEditListener {
            override fun addItem(data: CreateGroupEntity, adapterPosition: Int) {
                addOrEditItem(data, adapterPosition)
            }

            override fun addTrainingItem(
                groupData: CreateGroupEntity,
                groupPosition: Int,
                newItem: CreateTrainingItemEntity
            ) {
                // Adds the item straight into the group without opening the editor, so
                // tempEditInfo and the totals are left untouched.
                groupData.list.add(newItem)
                notifyGroupItemAdded(groupPosition, groupData.list.size - 1)
            }

            override fun deleteGroup(data: CreateGroupEntity, adapterPosition: Int) {
                // Removing the whole group drops all its repeated contributions from the totals.
                adapter.removeAt(adapterPosition)
                calculateTotalStats()
            }

            override fun deleteTrainingItem(
                groupData: CreateGroupEntity,
                groupPosition: Int,
                itemPosition: Int
            ) {
                // Positions at or past the group's size are ignored. A removed warm-up or relax
                // item frees its slot in trainingTypeStatus.
                if (itemPosition < groupData.list.size) {
                    val removedItem = groupData.list.removeAt(itemPosition)
                    updateTrainingTypeStatus(removedItem.trainType, false)
                    notifyGroupItemRemoved(groupPosition, itemPosition)
                    calculateTotalStats()
                }
            }

            override fun editTrainingItem(
                groupData: CreateGroupEntity,
                groupPosition: Int,
                itemPosition: Int,
                item: CreateTrainingItemEntity
            ) {
                addOrEditItem(groupData, groupPosition, item, itemPosition)
            }
        }
    }

    /**
     * Returns null when the holder is absent or its binding is not a group row binding.
     */
    private fun getGroupBinding(holder: QuickViewBindingItemBinder.BinderVBHolder<*>?): TrainingCreateListGroupItemBinding? {
        return holder?.viewBinding as? TrainingCreateListGroupItemBinding
    }

    /**
     * The nested adapter of a group row is kept in the tag of that row's root view; anything else
     * in the tag gives null.
     */
    private fun getGroupAdapter(groupBinding: TrainingCreateListGroupItemBinding?): BaseBinderAdapter? {
        return groupBinding?.root?.getTag() as? BaseBinderAdapter
    }

    private fun getGroupViewHolder(groupPosition: Int): QuickViewBindingItemBinder.BinderVBHolder<*>? {
        // RecyclerView only finds holders for rows that are currently laid out. For a group off
        // screen this returns null, and the notify helpers below change nothing beyond the group's
        // list itself.
        return binding.rvList.findViewHolderForAdapterPosition(groupPosition) as? QuickViewBindingItemBinder.BinderVBHolder<*>
    }

    private fun notifyGroupItemAdded(groupPosition: Int, itemPosition: Int) {
        val groupAdapter =
            getGroupAdapter(getGroupBinding(getGroupViewHolder(groupPosition))) ?: return
        // Reads the appended item back from the outer data, so the nested adapter receives the
        // same object that is stored in the group.
        val groupData = adapter.getItem(groupPosition) as? CreateGroupEntity ?: return

        if (itemPosition < groupData.list.size) {
            groupAdapter.addData(groupData.list[itemPosition])
            getGroupBinding(getGroupViewHolder(groupPosition))?.rvGroup?.let {
                // Scrolls the group's inner list to its last row so the new item is visible.
                it.smoothScrollToPosition(groupAdapter.itemCount - 1)
            }
        }
    }

    private fun notifyGroupItemChanged(groupPosition: Int, itemPosition: Int) {
        val groupAdapter =
            getGroupAdapter(getGroupBinding(getGroupViewHolder(groupPosition))) ?: return
        val groupData = adapter.getItem(groupPosition) as? CreateGroupEntity ?: return

        // The index must exist both in the group's list and in the nested adapter before the row
        // is replaced.
        if (itemPosition < groupData.list.size && itemPosition < groupAdapter.itemCount) {
            groupAdapter.setData(itemPosition, groupData.list[itemPosition])
        }
    }

    private fun notifyGroupItemRemoved(groupPosition: Int, itemPosition: Int) {
        val groupAdapter =
            getGroupAdapter(getGroupBinding(getGroupViewHolder(groupPosition))) ?: return
        // Only the nested adapter is touched here; the caller has already removed the item from
        // the group's list.
        if (itemPosition < groupAdapter.itemCount) {
            groupAdapter.removeAt(itemPosition)
        }
    }

    private fun createItemEditListener() = object : CreateSingleItemBinder.OnItemEditListener {
        override fun onEditItem(item: CreateTrainingItemEntity, position: Int) {
            // Top-level rows pass no group and -1 as the item index, so the result goes to the
            // top-level branch of handleEditItem.
            addOrEditItem(null, position, item, -1)
        }

        override fun onDeleteItem(item: CreateTrainingItemEntity, position: Int) {
            // The type is read from the adapter entry at position so its warm-up or relax slot can
            // be released before removal.
            val removedItem = adapter.getItem(position) as CreateTrainingItemEntity
            updateTrainingTypeStatus(removedItem.trainType, false)
            adapter.removeAt(position)
            calculateTotalStats()
        }
    }

    private fun showAddDialog() {
        XPopup.Builder(this)
            .enableDrag(false)
            .navigationBarColor(getCompatColor(this, R.color.color_app_bg))
            .asCustom(DialogTrainingAdd(this).apply {
                // A callback value of 1 opens the editor for a new top-level item. A value of 2
                // inserts an empty group before the last add row without opening the editor.
                onAddCallback = {
                    when (it) {
                        1 -> {
                            addOrEditItem()
                        }

                        2 -> {
                            val position = findInsertPosition()
                            // Inserting into resultList is enough because it is the list the
                            // adapter was given in setupData, so only notifyItemInserted is
                            // needed.
                            resultList.add(position, CreateGroupEntity())
                            adapter.notifyItemInserted(position)
                        }
                    }
                }
            })
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().init()
        // Order matters here. The intent's plan must be read before setupData uses it, and the
        // item binders are registered in setupView before setupData fills the adapter.
        initBundleData()
        setupView()
        observerDataChange()
        setupData()
    }

    /**
     * Only forwards to the base implementation; layout and data are set up in the single-argument
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    private fun initBundleData() {
        // API 33 and above use the typed getParcelableExtra overload; older versions fall back to
        // the untyped one.
        trainingDetailData = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("trainingData", TrainDetailEntity::class.java)
        } else {
            intent.getParcelableExtra("trainingData")
        }
    }

    private fun setupView() {
        adaptNavBar(binding.scrollRoot)
        setupClickListeners()
        setupRecyclerView()
        setupItemTouchHelper()
    }

    private fun observerDataChange() {
        viewModel.apply {
            // A newly created plan opens its detail screen using the returned id, then this screen
            // closes.
            createResult.observe(this@TrainingCreateActivity) {
                val args = Bundle().apply {
                    putString("id", it.id)
                }
                AppRoute.startApp(
                    "train/detail".toRoute(),
                    bundle = args
                )
                finish()
            }

            updateResult.observe(this@TrainingCreateActivity) {
                // An updated plan is announced through EventBus with its id, or an empty id when
                // the result has none, before the screen closes.
                org.greenrobot.eventbus.EventBus.getDefault().post(EventUpdateTrain(it.id ?: ""))
                finish()
            }
        }
    }

    private fun setupData() {
        // With no plan passed in, the list starts with just the add row and the edit-mode setup is
        // skipped.
        val editableData: TrainDetailEntity = trainingDetailData ?: run {
            resultList.add(AddNewAction())
            adapter.setNewInstance(resultList)
            return
        }

        resultList.clear()

        binding.apply {
            edtName.setText(editableData.name)
            // Edit mode shows the plan's own total strings rather than recomputing them;
            // calculateTotalStats replaces them after the first change.
            tvTotalDistance.text = editableData.totalDistance
            tvTotalDuration.text = editableData.totalDuration
        }

        editableData.warmUp?.let {
            // Warm-up and cooldown claim their slots in trainingTypeStatus as they are loaded, so
            // the editor will not offer a second one.
            resultList.add(it.transformToCreateTrainingItemEntity().also { item -> updateTrainingTypeStatus(item.trainType, true) })
        }

        editableData.blocks?.forEach { data ->
            if (data.actions.size == 1 && data.repeat == 1) {
                resultList.add(data.actions[0].transformToCreateTrainingItemEntity())
            } else {
                val repeat = data.repeat ?: 1
                val createList =
                    data.actions.map {
                        it.transformToCreateTrainingItemEntity()
                    }.toMutableList()
                val groupEntity = CreateGroupEntity(repeat, createList)
                resultList.add(groupEntity)
            }
        }

        // The add row sits after the blocks and before the cooldown. This keeps the cooldown last
        // and gives findInsertPosition its anchor.
        resultList.add(AddNewAction())

        editableData.cooldown?.let {
            resultList.add(it.transformToCreateTrainingItemEntity().also { item -> updateTrainingTypeStatus(item.trainType, true) })
        }

        adapter.setNewInstance(resultList)
    }

    private fun setupItemTouchHelper() {
        // Dragging starts on long press; the reordering rules live in
        // TrainingItemTouchHelperCallback.
        val callback = TrainingItemTouchHelperCallback()
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding.rvList)
    }

    private fun setupClickListeners() {
        binding.appBar.binding.tvRight.setOnClickListener {
            // Saves all outer rows, add rows included, using a fixed default name when the field
            // is blank. The existing plan's id is passed in edit mode and null otherwise.
            viewModel.saveTraining(adapter.data, binding.edtName.text.toString().ifBlank { "自定义训练" }, id = trainingDetailData?.id)
        }
    }

    private fun setupRecyclerView() {
        binding.rvList.apply {
            adapter = this@TrainingCreateActivity.adapter
            layoutManager = LinearLayoutManager(this@TrainingCreateActivity)

            addItemDecoration(
                LinearItemDecoration(
                    dividerHigh = 12.dpToPx()
                )
            )

            // Each row class maps to one binder: groups, single items and the add row.
            this@TrainingCreateActivity.adapter.addItemBinder(CreateGroupEntity::class.java, groupItemBinder)
            this@TrainingCreateActivity.adapter.addItemBinder(CreateTrainingItemEntity::class.java, singleItemBinder)
            this@TrainingCreateActivity.adapter.addItemBinder(
                AddNewAction::class.java,
                AddActionItemBinder(object : AddActionItemBinder.OnAddActionClickListener {
                    override fun onClickAdd() {
                        showAddDialog()
                    }
                })
            )
        }
    }

    /**
     * No state controller is created; the view model serves as the state source.
     */
    override fun createStateController(): ViewStateController? = null

    override fun setupStateProvider(): ViewStateSource = viewModel

    /**
     * Allows vertical dragging only. The swipe flags are 0, so rows cannot be swiped away.
     */
    inner class TrainingItemTouchHelperCallback : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Both positions come from the outer adapter as the dragged row passes over the target
            // row.
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition

            if (!canMoveItem(fromPosition, toPosition)) {
                return false
            }

            val dataList = adapter.data
            // The outer data list is edited directly and the adapter is only told about the move,
            // which keeps data and display in step. Returning true lets the drag continue.
            if (fromPosition < dataList.size && toPosition < dataList.size) {
                val item = dataList.removeAt(fromPosition)
                dataList.add(toPosition, item)
                adapter.notifyItemMoved(fromPosition, toPosition)
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled(): Boolean = true

        /**
         * Warm-up may only sit at index 0 and relax only at the last index, and other single items
         * may not swap with a warm-up or relax row. Groups and add rows are not checked. For rows
         * [warm-up, A, B, relax], dragging A onto index 0 is refused because that row is the
         * warm-up.
         */
        private fun canMoveItem(fromPosition: Int, toPosition: Int): Boolean {
            val fromItem = adapter.getItem(fromPosition)
            val toItem = adapter.getItem(toPosition)

            return when {
                fromItem is CreateTrainingItemEntity -> {
                    when (fromItem.trainType) {
                        TrainType.WarmUp -> toPosition == 0
                        TrainType.Relax -> toPosition == adapter.itemCount - 1
                        else -> {
                            toItem !is CreateTrainingItemEntity ||
                                    toItem.trainType !in listOf(TrainType.WarmUp, TrainType.Relax)
                        }
                    }
                }

                else -> true
            }
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // A dragged row is faded and slightly enlarged; clearView below resets these values
            // when the drag ends.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder?.itemView?.apply {
                    alpha = 0.8f
                    scaleX = 1.05f
                    scaleY = 1.05f
                }
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.apply {
                alpha = 1.0f
                scaleX = 1.0f
                scaleY = 1.0f
            }
        }
    }
}
