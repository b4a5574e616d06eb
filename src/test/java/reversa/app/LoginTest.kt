/*
 * Checks the login screen against the test server. It covers the launcher opening the screen, a
 * good login storing the session and moving on to store selection, and a saved session skipping
 * the form. It also checks the message each failure shows. entrarComErro submits a failing login
 * and returns the screen once its error is visible.
 */
package reversa.app

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : TesteComServidor() {

    /** Submits ana's login and returns the screen once it shows its error, ready for another try. */
    private fun entrarComErro(senha: String): LoginActivity {
        val tela = abrir(LoginActivity::class.java).get()
        tela.vista<EditText>(R.id.etUsuario).setText("ana")
        tela.vista<EditText>(R.id.etSenha).setText(senha)
        tela.vista<View>(R.id.btnEntrar).performClick()
        aguardar { tela.vista<View>(R.id.tvErro).visibility == View.VISIBLE }
        // A failed login must re-enable the button and leave no session saved, so the user can try
        // again.
        assertTrue(tela.vista<View>(R.id.btnEntrar).isEnabled)
        assertFalse(PrefsHelper.isLogado(app))
        return tela
    }

    @Test
    fun launcherAbreOFormularioDeLogin() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val tela = abrir(LoginActivity::class.java, intent).get()
        // The content shows the title, both empty fields and the button label, in view order.
        assertEquals(listOf("Reversa Lojas", "", "", "Entrar"), textos(tela.vista(android.R.id.content)))
        assertEquals("Usuário", tela.vista<EditText>(R.id.etUsuario).hint)
        assertEquals("Senha", tela.vista<EditText>(R.id.etSenha).hint)
    }

    @Test
    fun loginCertoSalvaASessaoEAbreASelecaoDeLoja() {
        val tela = abrir(LoginActivity::class.java).get()
        // The user name is typed with spaces around it and must be saved trimmed.
        tela.vista<EditText>(R.id.etUsuario).setText(" ana ")
        tela.vista<EditText>(R.id.etSenha).setText("1234")
        tela.vista<View>(R.id.btnEntrar).performClick()
        seguir(tela, SelecionarLojaActivity::class.java)
        assertTrue(PrefsHelper.isLogado(app))
        assertEquals("ana", PrefsHelper.getUsuario(app))
        assertTrue(HttpClient.token.isNotEmpty())
        assertEquals(HttpClient.token, PrefsHelper.getToken(app))
    }

    @Test
    fun sessaoSalvaPulaOFormularioESessaoSemTokenEDescartada() {
        entrar()
        // Clears the in-memory session, so the login screen has to restore it from the saved
        // preferences.
        HttpClient.usuario = ""
        HttpClient.token = ""
        val tela = abrir(LoginActivity::class.java).get()
        seguir(tela, SelecionarLojaActivity::class.java)
        assertEquals("ana", HttpClient.usuario)
        assertEquals(PrefsHelper.getToken(app), HttpClient.token)

        // A saved session with an empty token is not accepted: it is dropped and the form stays.
        PrefsHelper.saveSession(app, "ana", "")
        val outra = abrir(LoginActivity::class.java).get()
        assertFalse(PrefsHelper.isLogado(app))
        assertNull(shadowOf(outra).nextStartedActivity)
    }

    @Test
    fun senhaErradaMostraUsuarioOuSenhaInvalidos() {
        val tela = entrarComErro("errada")
        assertEquals("Usuário ou senha inválidos", texto(tela, R.id.tvErro))
        // A wrong password clears the password field and starts no other screen.
        assertEquals("", tela.vista<EditText>(R.id.etSenha).text.toString())
        assertNull(shadowOf(tela).nextStartedActivity)
    }

    @Test
    fun respostaQueNaoEJsonMostraErroDeConexao() {
        // A 200 response that is not JSON shows the connection error, not the invalid-login one.
        val tela = semJson { entrarComErro("1234") }
        assertEquals("Erro de conexão: verifique sua internet", texto(tela, R.id.tvErro))
    }

    @Test
    fun campoVazioMostraOSeuErro() {
        val tela = abrir(LoginActivity::class.java).get()
        val usuario = tela.vista<EditText>(R.id.etUsuario)
        val senha = tela.vista<EditText>(R.id.etSenha)
        tela.vista<View>(R.id.btnEntrar).performClick()
        assertEquals("Informe o usuário", usuario.error)
        usuario.setText("ana")
        // A password of spaces counts as empty; neither empty case shows the progress bar or
        // leaves the screen.
        senha.setText("   ")
        tela.vista<View>(R.id.btnEntrar).performClick()
        assertEquals("Informe a senha", senha.error)
        assertEquals(View.GONE, tela.vista<View>(R.id.progressLogin).visibility)
        assertNull(shadowOf(tela).nextStartedActivity)
    }
}
