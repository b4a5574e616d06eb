/*
 * Tests store selection after login and the menu actions that leave it. It covers the list,
 * picking a store, the automatic choice of a single store, the empty state, and the logout and
 * change-store items of each screen's menu.
 */
package reversa.app

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LojaTest : TesteComServidor() {

    @Test
    fun listaAsLojasEOToqueSalvaAEscolhaEAbreAHome() {
        // An empty store leaves the session with no chosen store, as right after login.
        entrar(loja = "")
        val tela = abrir(SelecionarLojaActivity::class.java).get()
        val rv = tela.vista<RecyclerView>(R.id.rvLojas)
        aguardar { rv.adapter!!.itemCount == 2 }
        assertEquals(listOf("CP", "CPS1"), textos(linha(rv, 0)))
        assertEquals(View.GONE, tela.vista<View>(R.id.emptyState).visibility)
        // Tapping the second row saves its store and opens the home screen titled with it.
        linha(rv, 1).performClick()
        assertEquals("SOR2", PrefsHelper.getLoja(app))
        assertEquals("Reversa Lojas — SOR2", seguir(tela, HomeActivity::class.java).get().title.toString())
    }

    @Test
    fun lojaUnicaEEscolhidaSozinha() {
        entrar("bruno", "4321", loja = "")
        val tela = abrir(SelecionarLojaActivity::class.java).get()
        // This user's single store is chosen without a tap.
        seguir(tela, HomeActivity::class.java)
        assertEquals("ITU3", PrefsHelper.getLoja(app))
    }

    @Test
    fun semLojaMostraOEstadoVazio() {
        entrar("carla", "0000", loja = "")
        val tela = abrir(SelecionarLojaActivity::class.java).get()
        // A user with no store gets the empty state and stays on this screen.
        aguardar { tela.vista<View>(R.id.emptyState).visibility == View.VISIBLE }
        assertEquals(0, tela.vista<RecyclerView>(R.id.rvLojas).adapter!!.itemCount)
        assertNull(shadowOf(tela).nextStartedActivity)
    }

    @Test
    fun sairPeloMenuLimpaASessaoEVoltaAoLogin() {
        for (tela in listOf(SelecionarLojaActivity::class.java, HomeActivity::class.java, DashboardActivity::class.java)) {
            // Logs in again on each pass, since the previous pass's logout cleared the session.
            entrar()
            val activity: Activity = abrir(tela).get()
            assertTrue(shadowOf(activity).clickMenuItem(R.id.action_sair))
            assertFalse(PrefsHelper.isLogado(app))
            assertEquals("", PrefsHelper.getLoja(app))
            // The concatenation is empty only if both the user and the token were cleared.
            assertEquals("", HttpClient.usuario + HttpClient.token)
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun trocarLojaPeloMenuVoltaASelecaoDeLoja() {
        for (tela in listOf(HomeActivity::class.java, DashboardActivity::class.java)) {
            entrar()
            val activity: Activity = abrir(tela).get()
            assertTrue(shadowOf(activity).clickMenuItem(R.id.action_trocar_loja))
            assertEquals("", PrefsHelper.getLoja(app))
            // Changing store clears only the store; the login stays.
            assertTrue(PrefsHelper.isLogado(app))
            assertEquals(SelecionarLojaActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
