/*
 * Keeps the last tapped widget; postValue delivers it on main, merging rapid repeats.
 */
package cool.dingstock.running.ui.widget

import androidx.lifecycle.MutableLiveData

import cool.dingstock.running.common.base.vm.BaseViewModel

class WidgetVM : BaseViewModel() {
    val clickWidget = MutableLiveData<WidgetType>()

    fun clickWidget(type: WidgetType) {
        clickWidget.postValue(type)
    }
}
