/*
 * Holds the API base address and the single endpoint URL built from it.
 */
package reversa.app

/**
 * Centraliza a URL base da API (sem barra final).
 * Para trocar de ambiente basta alterar este arquivo.
 */
object ApiConfig {
    const val BASE_URL = "https://api.example/reversa"
    const val API      = "$BASE_URL/api.php"
}
