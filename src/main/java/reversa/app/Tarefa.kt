/*
 * Holds one task parsed from the server's JSON, plus a derived completion percentage. fromJson
 * throws JSONException if any field other than origem is missing; origem falls back to "agendada".
 */
package reversa.app

import org.json.JSONArray
import org.json.JSONObject

data class Tarefa(
    val id: Int,
    val titulo: String,
    val status: String,
    val origem: String,
    val total: Int,
    val coletado: Int,
    val pendente: Int
) {
    /**
     * Integer division truncates, so coletado 2 of total 3 gives 66; a total of 0 gives 0 rather
     * than dividing by zero.
     */
    val pct: Int get() = if (total > 0) (coletado * 100 / total) else 0

    companion object {
        fun fromJson(o: JSONObject) = Tarefa(
            id       = o.getInt("id"),
            titulo   = o.getString("titulo"),
            status   = o.getString("status"),
            origem   = o.optString("origem", "agendada"),
            total    = o.getInt("total"),
            coletado = o.getInt("coletado"),
            pendente = o.getInt("pendente")
        )
        fun listFromJson(arr: JSONArray) = (0 until arr.length()).map { fromJson(arr.getJSONObject(it)) }
    }
}
