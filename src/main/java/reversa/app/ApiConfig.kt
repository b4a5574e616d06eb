/*
 * Holds the API base address and the single endpoint URL built from it.
 */
package reversa.app

/**
 * Centraliza a URL base da API (sem barra final).
 * Para trocar de ambiente basta alterar este arquivo, ou definir a propriedade de sistema
 * reversa.base_url (por exemplo http://127.0.0.1:8080/reversa).
 */
object ApiConfig {
    val BASE_URL get() = System.getProperty("reversa.base_url") ?: "https://api.example/reversa"
    val API      get() = "$BASE_URL/api.php"
}
