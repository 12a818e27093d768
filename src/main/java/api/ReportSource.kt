/*
 * Loads reports, single report entries and report timers from ApiService on the supplied
 * dispatcher, each wrapped by runCatching so a failing call returns a failed Result.
 */
package api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nn.ApiService

class ReportSource(val api: ApiService, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun loadReport(reportId: Int) =
        withContext(dispatcher) { runCatching { api.getReport(reportId) } }
    suspend fun loadReportEntry(reportId: Int, key: String) =
        withContext(dispatcher) { runCatching { api.getReportEntry(reportId, key) } }
    suspend fun loadReportTimer(timerId: Int) =
        withContext(dispatcher) { runCatching { api.getReportTimer(timerId) } }
}
