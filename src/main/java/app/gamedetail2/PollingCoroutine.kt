package app.gamedetail2

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/** Atualiza os detalhes do jogo após 5s e novamente após mais 30s. */
internal class PollingCoroutine(private val repository2: GameDetailViewModel) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        // Delays run one after another, so refreshes fire about 5s and 35s after start; cancelling
        // stops any refresh still pending.
        for (i in arrayOf(5, 30)) {
            delay(i.toDuration(DurationUnit.SECONDS))
            repository2.refreshGameDetails()
        }
        return Unit
    }
}
