package app.gamedetail2

/** Carrega as linhas do jogo no ViewModel. */
internal class FetchGameCoroutine(private val kind: Int, private val repository: GameDetailViewModel) : suspend (Any?) -> Unit {
    /**
     * kind is stored but has no effect; every call fetches the lines.
     */
    override suspend fun invoke(p1: Any?) {
        repository.loadLines()
        return Unit
    }
}
