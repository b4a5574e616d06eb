/*
 * Holds one item to be collected, built from a JSON object. The collected quantity, reason, status
 * and destination count are mutable so they can change after loading. listFromJson runs every
 * array element through fromJson, keeping the array's order.
 */
package reversa.app

import org.json.JSONArray
import org.json.JSONObject

data class Produto(
    val id: Int,
    val produto: String,
    val descricao: String,
    val ean: String,
    val eanConfirmado: Boolean,
    val lojaDoadora: String,
    val qtdColetar: Double,
    var qtdColetada: Double,
    var motivo: String,
    var status: String,
    val numDestinos: Int,
    var destinosColetados: Int
) {
    /**
     * True only for a positive destination count. The adapter uses it to choose between the
     * per-destination layout and the pending/collected layout.
     */
    val temDestinos get() = numDestinos > 0

    companion object {
        /**
         * id and descricao use getters that throw JSONException when the key is missing. Every
         * other field falls back to a default, and status falls back to "pendente".
         */
        fun fromJson(o: JSONObject) = Produto(
            id               = o.getInt("id"),
            produto          = o.optString("produto", ""),
            descricao        = o.getString("descricao"),
            ean              = o.optString("ean", ""),
            eanConfirmado    = o.optBoolean("ean_confirmado", false),
            lojaDoadora      = o.optString("loja_doadora", ""),
            qtdColetar       = o.optDouble("qtd_coletar", 0.0),
            qtdColetada      = o.optDouble("qtd_coletada", 0.0),
            motivo           = o.optString("motivo", ""),
            status           = o.optString("status", "pendente"),
            numDestinos      = o.optInt("num_destinos", 0),
            destinosColetados = o.optInt("destinos_coletados", 0)
        )

        /**
         * An empty array yields an empty list; any element that is not a JSON object makes
         * getJSONObject throw.
         */
        fun listFromJson(arr: JSONArray): List<Produto> =
            (0 until arr.length()).map { fromJson(arr.getJSONObject(it)) }
    }
}
