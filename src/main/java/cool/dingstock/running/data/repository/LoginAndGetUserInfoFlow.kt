/*
 * Maps a flow of token strings to user profiles: collecting it collects the source through
 * LoginAndGetUserInfoCollector, yielding one UserEntity per token.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginAndGetUserInfoFlow(
    private val source: Flow<String>,
    private val repository: DrcRepository
) : Flow<UserEntity> {
    override suspend fun collect(collector: FlowCollector<UserEntity>) {
        source.collect(LoginAndGetUserInfoCollector(collector, repository))
    }
}
