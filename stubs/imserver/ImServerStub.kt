// Stand-in for the IM server that ConversationHelper asks: a small HTTP server on 127.0.0.1 that
// serves the conversations and users of a JSON data file, {"conversations": [...], "users": [...]}.
// GET /conversations answers all conversations; GET /users?username=... the user of that name, or an
// error answer. Answers read {"status": 0, "msg": "ok", "data": ...}; an error has a status of 1.
package imserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class ImServerStub(dataFile: File, port: Int = 0) {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/conversations") { answer(it, data.get("conversations"), null) }
        server.createContext("/users") { exchange ->
            val username = query(exchange)["username"]
            val user = data.getAsJsonArray("users")
                .firstOrNull { it.asJsonObject.get("username")?.asString == username }
            answer(exchange, user, "user $username not found")
        }
    }

    fun start(): ImServerStub = apply { server.start() }

    fun stop() = server.stop(0)

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (name, value) = it.split('=', limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun answer(exchange: HttpExchange, found: com.google.gson.JsonElement?, notFound: String?) {
        val body = JsonObject()
        body.addProperty("status", if (found == null) 1 else 0)
        body.addProperty("msg", if (found == null) notFound else "ok")
        body.add("data", found)
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/**
 * Arguments: the data file, then the port (8090 when none is given).
 */
fun main(args: Array<String>) {
    val stub = ImServerStub(File(args[0]), args.getOrNull(1)?.toInt() ?: 8090).start()
    println("IM server stand-in at ${stub.url}")
}
