/*
 * Blocking HTTP helper shared by the whole process, offering GET and form-encoded POST. Both
 * attach the session credentials held in usuario and token, GET in the query string and POST in
 * the form body. Both record failure text in lastErrorMessage and disconnect the connection when
 * done. Because lastErrorMessage is reset at the start of every request, callers must read it
 * right after the call that failed.
 */
package reversa.app

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object HttpClient {
    private const val CONNECT_TIMEOUT = 10_000
    private const val READ_TIMEOUT = 20_000
    /**
     * Holds "HTTP <code>: <first 200 chars of body>" for a rejected status, or the exception
     * message, or "Erro de conexão" when that message is null.
     */
    var lastErrorMessage: String? = null
        private set

    // Credenciais da sessão atual
    var usuario: String = ""
    var token: String = ""

    private fun openConnection(url: URL): HttpURLConnection {
        return (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = CONNECT_TIMEOUT
            readTimeout = READ_TIMEOUT
            useCaches = false
        }
    }

    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    fun buildForm(params: Map<String, String>): String {
        // URLEncoder turns spaces into "+", so {"a b" to "1&2"} becomes "a+b=1%262".
        return params.entries.joinToString(separator = "&") { (k, v) -> encode(k) + "=" + encode(v) }
    }

    // Adiciona usuario e token se disponíveis, exceto quando os params já trazem senha
    private fun comCredenciais(params: Map<String, String>): Map<String, String> {
        // Both values must be non-empty. A request carrying "senha" is sent as is. With Map.plus
        // the right side wins, so an existing "usuario" key is replaced by the session one.
        if (usuario.isNotEmpty() && token.isNotEmpty() && !params.containsKey("senha")) {
            return params + mapOf("usuario" to usuario, "token" to token)
        }
        return params
    }

    // Adiciona usuario e token como parâmetros na query da URL
    private fun anexarNaUrl(urlString: String): String {
        if (usuario.isEmpty() || token.isEmpty()) return urlString
        // "x?a=1" becomes "x?a=1&usuario=…&token=…", while "x" gets "?" as the separator.
        val sep = if (urlString.contains("?")) "&" else "?"
        return "${urlString}${sep}usuario=${encode(usuario)}&token=${encode(token)}"
    }

    fun get(urlString: String): String? {
        lastErrorMessage = null
        val url = URL(anexarNaUrl(urlString))
        val conn = openConnection(url)
        return try {
            conn.requestMethod = "GET"
            val code = conn.responseCode
            // Error bodies come from errorStream, which can be null, so the response may be null.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val response = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            if (code !in 200..299) {
                lastErrorMessage = "HTTP $code" + (response?.let { ": ${it.take(200)}" } ?: "")
                // Returning from inside try still runs finally, so the connection is disconnected.
                return null
            }
            response
        } catch (e: Exception) {
            lastErrorMessage = e.message ?: "Erro de conexão"
            null
        } finally {
            conn.disconnect()
        }
    }

    /**
     * Unlike get, this returns the code and body even for an unexpected status, and -1 with null
     * when an exception occurs. expectedCodes only decides which stream is read and whether
     * lastErrorMessage is set.
     */
    fun postForm(urlString: String, params: Map<String, String>, expectedCodes: IntRange = 200..299): Pair<Int, String?> {
        lastErrorMessage = null
        val url = URL(urlString)
        val conn = openConnection(url)
        return try {
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            conn.doOutput = true
            // The body must be written before responseCode is read, because reading the code sends
            // the request.
            conn.outputStream.use { os ->
                os.write(buildForm(comCredenciais(params)).toByteArray(Charsets.UTF_8))
            }
            val code = conn.responseCode
            // HttpURLConnection throws on the input stream of a 4xx or 5xx answer, so an expected
            // error code (such as 401 at login) is read from errorStream.
            val stream = if (code in expectedCodes && code < 400) conn.inputStream else conn.errorStream
            val response = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            if (code !in expectedCodes) {
                lastErrorMessage = "HTTP $code" + (response?.let { ": ${it.take(200)}" } ?: "")
            }
            Pair(code, response)
        } catch (e: Exception) {
            lastErrorMessage = e.message ?: "Erro de conexão"
            Pair(-1, null)
        } finally {
            conn.disconnect()
        }
    }
}
