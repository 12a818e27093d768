// Stands for: the scores backend (the HTTP server behind com.selterex.network.NetworkApi), which can't
// be had. A small working server on the JDK's com.sun.net.httpserver that answers the app's calls from
// the JSON data files it holds (stubs/backend/data): a few teams, a season's games, standings, stat
// leaders, season stats, news, injuries and a draft. Purchase verification always refuses.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BackendStub(private val dataDir: File) {
    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port

    /** The notification subscriptions received, by league id: the last body sent for each. */
    val subscriptions = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** The base URL to give the app (the `selterex.api.url` setting). */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Starts on the given port (0: any free one). */
    fun start(port: Int = DEFAULT_PORT): BackendStub {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange ->
            val answer = try {
                answer(exchange)
            } catch (e: Exception) {
                500 to """{"error":"${e.javaClass.simpleName}"}"""
            }
            val bytes = answer.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun data(name: String): JsonElement = Json.parseToJsonElement(File(dataDir, name).readText())

    private fun now() = JsonPrimitive(Instant.now().toString())

    private fun JsonObject.with(key: String, value: JsonElement) = JsonObject(this + (key to value))

    private fun answer(exchange: HttpExchange): Pair<Int, String> {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
        val notFound = 404 to """{"error":"not found"}"""
        val result: JsonElement = when (path[0]) {
            // app update: the league, conferences, divisions and teams (schedule.json's) when they changed
            // after the given time (all of them to a first request, which gives none); the upgrade
            // switch and the server alert (update.json's) to versions older than its current one "v"
            "update" -> {
                val update = data("update.json").jsonObject
                val schedule = data("schedule.json").jsonObject
                val since = query["updatedSince"]?.let { runCatching { Instant.parse(it) }.getOrNull() }
                val changed = Instant.ofEpochMilli(File(dataDir, "schedule.json").lastModified())
                val older = (query["versionCode"]?.toIntOrNull() ?: return 400 to """{"error":"versionCode"}""") <
                    update["v"]!!.jsonPrimitive.int
                buildJsonObject {
                    update.filterKeys { it != "v" && it != "al" && it != "as" }.forEach { (key, value) -> put(key, value) }
                    put("dt", now())
                    put("su", older)
                    if (older) {
                        update["al"]?.let { put("al", it) }
                        update["as"]?.let { put("as", it) }
                    }
                    if (since == null || since.isBefore(changed)) {
                        put("leagues", JsonArray(listOf(schedule["league"]!!)))
                        put("cf", schedule["conferences"]!!)
                        put("dv", schedule["divisions"]!!)
                        put("teams", schedule["teams"]!!)
                    }
                }
            }
            "schedule" -> {
                val season = path.getOrNull(1) ?: return notFound
                val schedule = data("schedule.json").jsonObject
                if (schedule["league"]!!.jsonObject["s"]!!.jsonPrimitive.content != season) return notFound
                schedule.with("dt", now())
            }
            "game" -> {
                val id = path.getOrNull(1)?.toIntOrNull() ?: return notFound
                val game = games().firstOrNull { it["id"]!!.jsonPrimitive.int == id } ?: return notFound
                // a game's details (box score, plays, recap...) ride in games.json by id
                withLinesAndAnalysis(data("games.json").jsonObject["$id"]?.let { JsonObject(game + it.jsonObject) } ?: game, id)
            }
            // a game's details: each team's finished games before it and the teams' games against each other
            "gamedetails" -> {
                val id = path.getOrNull(1)?.toIntOrNull() ?: return notFound
                buildJsonObject { put("p", previousGames(id) ?: return notFound) }
            }
            // a game's analysis (analysis.json, by game id); "a" null when it has none
            "analysis" -> {
                val id = path.getOrNull(1)?.toIntOrNull() ?: return notFound
                buildJsonObject { put("a", data("analysis.json").jsonObject["$id"] ?: JsonNull) }
            }
            "live" -> buildJsonObject {
                put("dt", now())
                // the teams' records ride along with the live games
                put("tr", data("records.json"))
                put("games", JsonArray(games().filter { it.containsKey("fblv") && it["st"]?.jsonPrimitive?.content != "Completed" }))
            }
            "injuries" -> {
                val week = query["week"] ?: return 400 to """{"error":"week"}"""
                val byWeek = data("injuries.json").jsonObject
                buildJsonObject {
                    put("dt", now())
                    put("i", byWeek["${query["gameType"] ?: "reg"}-$week"] ?: JsonArray(emptyList()))
                }
            }
            "news" -> {
                val news = data("news.json").jsonObject
                val teamIds = query["teamIds"]?.split(',')?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()
                val byTeam = news["teams"]!!.jsonObject
                buildJsonObject {
                    put("team", JsonArray(teamIds.flatMap { byTeam[it.toString()]?.jsonArray ?: emptyList() }))
                    put("league", news["league"]!!)
                }
            }
            "standings" -> data("standings.json").jsonObject.with("dt", now())
            "leaders" -> data("leaders.json").jsonObject[query["division"] ?: "all"] ?: return notFound
            "teamstats" -> buildJsonObject {
                put("dt", now())
                put("s", data("teamstats.json").jsonObject[query["division"] ?: "all"] ?: return notFound)
            }
            // one set of legends (table column keys) serves every league
            "legends" -> data("legends.json")
            "roster" -> data("roster.json").jsonObject[path.getOrNull(1) ?: ""] ?: return notFound
            // a player's details by league and player id
            "player" -> data("players.json").jsonObject["${path.getOrNull(1)}/${path.getOrNull(2)}"] ?: return notFound
            "playerstats" -> data("playerstats.json").jsonObject[path.getOrNull(1) ?: ""] ?: return notFound
            "draft" -> {
                val draft = data("draft.json").jsonObject
                val pickId = path.getOrNull(1)
                if (pickId == null) draft
                else draft["p"]!!.jsonArray.map { it.jsonObject }
                    .firstOrNull { it["op"]?.jsonPrimitive?.intOrNull == pickId.toIntOrNull() } ?: return notFound
            }
            // device info (and feedback), notification subscriptions and analytics uploads are taken
            "device", "notifications", "analytics" -> {
                if (body.isBlank()) return 400 to """{"success":false}"""
                if (path[0] == "notifications") subscriptions[path.getOrNull(1) ?: ""] = body
                buildJsonObject { put("success", true) }
            }
            // purchase verification always refuses
            "purchase" -> buildJsonObject {
                put("date", now())
                put("verified", false)
            }
            else -> return notFound
        }
        return 200 to result.toString()
    }

    /** The game's betting lines (odds.json, by game id) and, when analysis.json holds its analysis, "a" in its contents. */
    private fun withLinesAndAnalysis(game: JsonObject, id: Int): JsonObject {
        var result = data("odds.json").jsonObject["$id"]?.let { game.with("l", it) } ?: game
        if (data("analysis.json").jsonObject.containsKey("$id")) {
            val content = result["c"]?.jsonArray.orEmpty()
            if (content.none { it.jsonPrimitive.content == "a" }) result = result.with("c", JsonArray(content + JsonPrimitive("a")))
        }
        return result
    }

    /** schedule.json's finished games before game [id]: its home team's ("h"), its away team's ("a"), both's ("t"). */
    private fun previousGames(id: Int): JsonObject? {
        val all = games()
        val game = all.firstOrNull { it["id"]!!.jsonPrimitive.int == id } ?: return null
        val start = Instant.parse(game["gst"]!!.jsonPrimitive.content)
        val home = game["hid"]!!.jsonPrimitive.int
        val away = game["aid"]!!.jsonPrimitive.int
        val before = all.filter {
            it["st"]?.jsonPrimitive?.content == "Completed" && Instant.parse(it["gst"]!!.jsonPrimitive.content).isBefore(start)
        }.sortedByDescending { it["gst"]!!.jsonPrimitive.content }
        fun JsonObject.teams() = setOf(this["hid"]!!.jsonPrimitive.int, this["aid"]!!.jsonPrimitive.int)
        fun results(games: List<JsonObject>) = JsonArray(games.map {
            val homeScore = it["hs"]?.jsonPrimitive?.intOrNull ?: 0
            val awayScore = it["as"]?.jsonPrimitive?.intOrNull ?: 0
            buildJsonObject {
                put("i", it["id"]!!)
                put("d", it["gst"]!!)
                put("h", it["hid"]!!)
                put("a", it["aid"]!!)
                put("r", "${maxOf(homeScore, awayScore)}-${minOf(homeScore, awayScore)}")
                put("w", if (homeScore == awayScore) JsonNull else if (homeScore > awayScore) it["hid"]!! else it["aid"]!!)
            }
        })
        return buildJsonObject {
            put("h", results(before.filter { home in it.teams() }))
            put("a", results(before.filter { away in it.teams() }))
            put("t", results(before.filter { it.teams() == setOf(home, away) }))
        }
    }

    private fun games() = data("schedule.json").jsonObject["games"]!!.jsonArray.map { it.jsonObject }

    companion object {
        const val DEFAULT_PORT = 8095

        /** usage: BackendStub [port] [data folder] */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = BackendStub(File(args.getOrElse(1) { "stubs/backend/data" }))
                .start(args.getOrNull(0)?.toInt() ?: DEFAULT_PORT)
            println("backend stand-in at ${stub.baseUrl}")
        }
    }
}
