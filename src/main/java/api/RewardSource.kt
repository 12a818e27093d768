/*
 * Loads rewards, reward status and reward timers from ApiService on the supplied dispatcher,
 * returning each call's value or exception inside a Result.
 */
package api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nn.ApiService

class RewardSource(val api: ApiService, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun loadReward(rewardId: Int) =
        withContext(dispatcher) { runCatching { api.getReward(rewardId) } }
    suspend fun loadRewardStatus() =
        withContext(dispatcher) { runCatching { api.getRewardStatus() } }
    suspend fun loadRewardTimer(timerId: Int) =
        withContext(dispatcher) { runCatching { api.getRewardTimer(timerId) } }
}
