/*
 * Keeps the session (user, token, logged-in flag) and the selected store in one private
 * SharedPreferences file. Getters return "" or false when a key is absent.
 */
package reversa.app

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {

    private const val PREFS_NAME   = "reversa_prefs"
    private const val KEY_USUARIO  = "usuario_logado"
    private const val KEY_TOKEN    = "token_logado"
    private const val KEY_LOJA     = "loja_selecionada"
    private const val KEY_LOGADO   = "logado"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getUsuario(context: Context): String  = prefs(context).getString(KEY_USUARIO, "") ?: ""
    fun getToken(context: Context): String    = prefs(context).getString(KEY_TOKEN, "")   ?: ""
    fun isLogado(context: Context): Boolean   = prefs(context).getBoolean(KEY_LOGADO, false)

    /**
     * All three keys go through one editor, and apply writes them to disk asynchronously.
     */
    fun saveSession(context: Context, usuario: String, token: String) {
        prefs(context).edit()
            .putString(KEY_USUARIO, usuario)
            .putString(KEY_TOKEN, token)
            .putBoolean(KEY_LOGADO, true)
            .apply()
    }

    fun getLoja(context: Context): String = prefs(context).getString(KEY_LOJA, "") ?: ""

    fun saveLoja(context: Context, loja: String) {
        prefs(context).edit().putString(KEY_LOJA, loja).apply()
    }

    /**
     * Removes only the store choice; the session stays.
     */
    fun clearLoja(context: Context) {
        prefs(context).edit().remove(KEY_LOJA).apply()
    }

    /**
     * clear wipes every key in the file, including the selected store.
     */
    fun clearSession(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
