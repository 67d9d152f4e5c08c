/*
 * Holds the shared state of the share screens: workout details, a captured bitmap and integer
 * events. Every setter uses postValue, so callers on any thread can use them, and observers
 * receive the values on the main thread.
 */
package cool.dingstock.running.ui.workout.share

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.data.model.WorkoutDetailEntity

class WorkoutShareViewModel : BaseViewModel() {

    val snapshot = MutableLiveData<Bitmap>()
    val data = MutableLiveData<WorkoutDetailEntity>()
    val event = MutableLiveData<Int>()

    fun sendEvent(snapshot: Int) {
        event.postValue(snapshot)
    }

    /**
     * A null detail is ignored, which leaves the previous value in place.
     */
    fun setupData(detail: WorkoutDetailEntity?) {
        detail?.let { data.postValue(it) }
    }

    fun snapshotSuccess(bitmap: Bitmap) {
        snapshot.postValue(bitmap)
    }
}
