/*
 * Keeps the logged-in user's chosen widget types in memory and persists them as JSON under the
 * drc_widget key through StoreManager. getWidgetList reads the store once, then serves the cached
 * list; add, remove, hadAdded and clear all go through it. For a logged-out user each call sees a
 * new empty list, and add and remove return without saving.
 */
package cool.dingstock.running.ui.widget

import com.fasterxml.jackson.core.type.TypeReference

import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.utils.JsonUtil

object WidgetHelper {

    /**
     * Set on the first load for a logged-in user; afterwards the store is not read again for the
     * life of this object.
     */
    private var initData = false

    private var widgetList = mutableListOf<WidgetType>()

    fun addWidget(type: WidgetType) {
        if (!UserManager.hasLogin()) return
        // Duplicates are skipped, so adding a type twice leaves one entry.
        if (!getWidgetList().contains(type)) {
            getWidgetList().add(type)
            JsonUtil.toJson(getWidgetList())?.let {
                StoreManager.save("drc_widget", it)
            }
        }
    }

    fun removeWidget(type: WidgetType) {
        if (!UserManager.hasLogin()) return
        getWidgetList().remove(type)
        JsonUtil.toJson(getWidgetList())?.let {
            StoreManager.save("drc_widget", it)
        }
    }

    fun getWidgetList(): MutableList<WidgetType> {
        if (!UserManager.hasLogin()) {
            return mutableListOf<WidgetType>()
        }
        if (initData) {
            return widgetList
        }
        val str = StoreManager.getString("drc_widget")
        initData = true
        // Nothing stored yields WeekDark as the default selection, while unparsable JSON yields an
        // empty list.
        if (str.isEmpty()) {
            widgetList = arrayListOf<WidgetType>(WidgetType.WeekDark)
            return widgetList
        }
        widgetList = try {
            JsonUtil.getMapper().readValue(str, object : TypeReference<MutableList<WidgetType>>() {})
        }catch (e: Exception){
            mutableListOf()
        }

        return widgetList
    }


    fun hadAdded(type: WidgetType): Boolean {
        return getWidgetList().contains(type)
    }

    fun clear() {
        getWidgetList().clear()
        StoreManager.save("drc_widget", "")
    }

    fun mockData(): Pair<Long, Map<Long, Float>> {
        return Pair(System.currentTimeMillis(), mutableMapOf())
    }


}
