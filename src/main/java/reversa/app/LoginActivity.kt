/*
 * Shows the login form, or skips it when stored preferences hold a logged-in flag and a non-empty
 * token. In that case the saved user and token are copied into HttpClient's shared fields before
 * going on to store selection. On submit, the trimmed fields are checked and posted off the main
 * thread, and the reply is parsed only for code 200. A reply with sucesso true is saved through
 * PrefsHelper and copied into HttpClient; any other outcome shows an error and clears the
 * password.
 */
package reversa.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import reversa.app.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {

    private lateinit var b: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(b.root)
        supportActionBar?.hide()

        // Both checks are required; HttpClient is filled before navigating so the shared client
        // carries the restored session.
        if (PrefsHelper.isLogado(this) && PrefsHelper.getToken(this).isNotEmpty()) {
            HttpClient.usuario = PrefsHelper.getUsuario(this)
            HttpClient.token   = PrefsHelper.getToken(this)
            irParaProximaTela()
            return
        }

        // A session flagged as logged in but without a token is discarded
        if (PrefsHelper.isLogado(this)) PrefsHelper.clearSession(this)

        b.btnEntrar.setOnClickListener { tentarLogin() }
        b.etSenha.setOnEditorActionListener { _, _, _ -> tentarLogin(); true }
    }

    private fun tentarLogin() {
        val usuario = b.etUsuario.text.toString().trim()
        val senha   = b.etSenha.text.toString().trim()

        if (usuario.isEmpty()) { b.etUsuario.error = "Informe o usuário"; return }
        if (senha.isEmpty())   { b.etSenha.error   = "Informe a senha";   return }

        setBusy(true)
        b.tvErro.visibility = View.GONE

        // The request runs on the IO dispatcher, and every view change below is switched back to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val (code, json) = HttpClient.postForm(
                "${ApiConfig.API}?action=login",
                mapOf("usuario" to usuario, "senha" to senha),
                200..401
            )
            // Any code other than 200, a null body or one that is not JSON leaves data null and
            // falls into the error branch.
            val data = if (code == 200 && json != null) runCatching { JSONObject(json) }.getOrNull() else null

            withContext(Dispatchers.Main) {
                setBusy(false)
                // A missing sucesso counts as failure; a missing token is stored as "", which the
                // next launch discards through clearSession.
                if (data?.optBoolean("sucesso", false) == true) {
                    val token = data.optString("token", "")
                    HttpClient.usuario = usuario
                    HttpClient.token   = token
                    PrefsHelper.saveSession(this@LoginActivity, usuario, token)
                    irParaProximaTela()
                } else {
                    // Code 401 means wrong credentials; anything else is reported as a connection
                    // problem, using lastErrorMessage or a generic hint.
                    b.tvErro.text = if (code == 401) "Usuário ou senha inválidos"
                        else "Erro de conexão: ${HttpClient.lastErrorMessage ?: "verifique sua internet"}"
                    b.tvErro.visibility = View.VISIBLE
                    b.etSenha.text?.clear()
                }
            }
        }
    }

    private fun irParaProximaTela() {
        val intent = Intent(this, SelecionarLojaActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes this screen from the back stack, so Back does not
        // return to login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Disabling the button while busy blocks duplicate login requests.
     */
    private fun setBusy(busy: Boolean) {
        b.btnEntrar.isEnabled = !busy
        b.progressLogin.visibility = if (busy) View.VISIBLE else View.GONE
    }
}
