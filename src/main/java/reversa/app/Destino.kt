/*
 * Holds one receiving store's share of a product transfer, parsed from JSON. Only "id" and
 * "loja_receptora" are required; every other key falls back to zero, empty text or "pendente".
 * Only qtdSeparada and status can change after parsing.
 */
package reversa.app

import org.json.JSONArray
import org.json.JSONObject

data class Destino(
    val id: Int,
    val lojaReceptora: String,
    val statusReceptor: String,
    val necessidadeReceptor: Double,
    val qtdTransferirUn: Double,
    val qtdTransferirCx: Double,
    var qtdSeparada: Double,
    var status: String                // pendente | coletado
) {
    companion object {
        fun fromJson(o: JSONObject) = Destino(
            id                  = o.getInt("id"),
            lojaReceptora       = o.getString("loja_receptora"),
            statusReceptor      = o.optString("status_receptor", ""),
            necessidadeReceptor = o.optDouble("necessidade_receptor", 0.0),
            qtdTransferirUn     = o.optDouble("qtd_transferir_un", 0.0),
            qtdTransferirCx     = o.optDouble("qtd_transferir_cx", 0.0),
            qtdSeparada         = o.optDouble("qtd_separada", 0.0),
            status              = o.optString("status", "pendente")
        )

        /**
         * Parses elements in array order. A non-object element or a missing required key throws
         * and fails the whole list.
         */
        fun listFromJson(arr: JSONArray): List<Destino> =
            (0 until arr.length()).map { fromJson(arr.getJSONObject(it)) }
    }
}
