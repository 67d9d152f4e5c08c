/*
 * Casts each upstream value to a String token and stores it through UserManager before requesting
 * the user info, then emits that info downstream; a non-String value throws here.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.UserEntity
import cool.dingstock.running.mananger.UserManager
import kotlinx.coroutines.flow.FlowCollector

class LoginAndGetUserInfoCollector<T>(
    private val collector: FlowCollector<UserEntity>,
    private val repository: DrcRepository
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val token = value as String
        UserManager.updateToken(token)
        val userInfo = repository.service.getUserInfo()
        collector.emit(userInfo)
    }
}
