/*
 * Cold flow emitting one list of shoe matches: a non-null keyword selects keyword search,
 * otherwise image search runs with a null keyword, passing brandId and image either way.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.ui.gear.ShoesDetailInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DrcRepository.searchGearFlow(
    keyword: String?,
    brandId: String?,
    image: String?
): Flow<List<ShoesDetailInfo>> = flow {
    emit(
        if (keyword != null) {
            service.searchGearByKeyword(brandId, keyword, image)
        } else {
            service.searchGearByImage(brandId, keyword, image)
        }
    )
}
