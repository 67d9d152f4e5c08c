/*
 * Supplies paged training items to the base list view model by forwarding each requested page
 * number to the repository's loadTraining flow.
 */
package cool.dingstock.running.ui.tabs.run.training

import cool.dingstock.running.common.base.vm.BaseListViewModel
import cool.dingstock.running.data.model.train.TrainingListItemData
import kotlinx.coroutines.flow.Flow

class RunTrainingVM : BaseListViewModel<TrainingListItemData>() {
    override suspend fun fetch(page: Int): Flow<List<TrainingListItemData>> {
        return repository.loadTraining(page)
    }
}
