/*
 * Tests the task screens against the test server. It covers the home cards that open the scheduled
 * and manual dashboards, the task list with pull to refresh, and creating a manual task. It also
 * covers a task's product list with its collection log, and adding a product to a manual task.
 * dashboard opens the dashboard with the extras its callers send, and preencher types into the
 * first text field of the latest dialog. Server data is changed directly through servidor to set
 * up each case.
 */
package reversa.app

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TarefasTest : TesteComServidor() {

    private fun dashboard(origem: String) =
        abrir(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)
            .putExtra("origem", origem).putExtra("loja", "CPS1")).get()

    private fun preencher(dialogo: AlertDialog, texto: String) {
        // Searches the dialog's view tree depth first and returns the first EditText found.
        fun campo(v: View): EditText? = v as? EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { campo(g.getChildAt(it)) } }
        campo(dialogo.window!!.decorView)!!.setText(texto)
    }

    @Test
    fun homeAbreAsColetasAgendadaEManualDaLoja() {
        entrar()
        val home = abrir(HomeActivity::class.java).get()
        assertEquals("Reversa Lojas — CPS1", home.title.toString())
        home.vista<View>(R.id.cardAgendada).performClick()
        val agendada = seguir(home, DashboardActivity::class.java).get()
        assertEquals("Coleta Agendada — CPS1", agendada.title.toString())
        // Of the two dashboards, only the manual one offers the button for a new task.
        assertEquals(View.GONE, agendada.vista<View>(R.id.fabNova).visibility)
        home.vista<View>(R.id.cardManual).performClick()
        val manual = seguir(home, DashboardActivity::class.java).get()
        assertEquals("Coleta Manual — CPS1", manual.title.toString())
        assertEquals(View.VISIBLE, manual.vista<View>(R.id.fabNova).visibility)
    }

    @Test
    fun dashboardListaAsTarefasRecarregaAoPuxarEAbreATarefa() {
        entrar()
        val tela = dashboard("agendada")
        val rv = tela.vista<RecyclerView>(R.id.rvTarefas)
        aguardar { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("R0007", "Reversa Campinas", "0 de 3 coletados", "0%", "Aberta"), textos(linha(rv, 0)))

        // Changing the server's data and then refreshing must update the row: 1 of 3 collected
        // shows as 33%, and the status moves from Aberta to Em andamento.
        servidor.tarefas[7]!!.produtos[0].status = "coletado"
        puxar(tela.vista(R.id.swipeRefresh))
        aguardar { textos(linha(rv, 0))[2] == "1 de 3 coletados" }
        assertEquals(listOf("33%", "Em andamento"), textos(linha(rv, 0)).drop(3))

        linha(rv, 0).performClick()
        val detalhe = seguir(tela, TarefaDetalheActivity::class.java).get()
        assertEquals("Reversa Campinas", detalhe.title.toString())
        // A scheduled task's detail offers no button for adding products.
        assertEquals(View.GONE, detalhe.vista<View>(R.id.fabAdicionar).visibility)
    }

    @Test
    fun novaTarefaManualPedeUmNomeECriaATarefaNoServidor() {
        entrar()
        val tela = dashboard("manual")
        val rv = tela.vista<RecyclerView>(R.id.rvTarefas)
        aguardar { tela.vista<View>(R.id.emptyState).visibility == View.VISIBLE }

        tela.vista<View>(R.id.fabNova).performClick()
        // A title of only spaces creates nothing: the server keeps its 3 tasks and no screen
        // opens.
        preencher(dialogo(), "   ")
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(3, servidor.tarefas.size)
        assertNull(shadowOf(tela).nextStartedActivity)

        tela.vista<View>(R.id.fabNova).performClick()
        // The title is typed with spaces around it, and the new task's screen shows it trimmed.
        preencher(dialogo(), " Reversa Loja Campolim ")
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val detalhe = seguir(tela, TarefaDetalheActivity::class.java).get()
        assertEquals("Reversa Loja Campolim", detalhe.title.toString())
        assertEquals(View.VISIBLE, detalhe.vista<View>(R.id.fabAdicionar).visibility)
        val nova = servidor.tarefas.values.last()
        // The new task is stored as manual and as created by the logged-in user.
        assertEquals(listOf("manual", "ana"), listOf(nova.origem, nova.criador))

        // After a refresh the dashboard lists the new task.
        puxar(tela.vista(R.id.swipeRefresh))
        aguardar { rv.adapter!!.itemCount == 1 }
        assertEquals("Reversa Loja Campolim", textos(linha(rv, 0))[1])

        tela.vista<View>(R.id.fabNova).performClick()
        preencher(dialogo(), "Outra")
        // A non-JSON reply to the creation shows the error toast and opens no screen.
        semJson {
            dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            aguardar { ShadowToast.getTextOfLatestToast() == "Erro ao criar tarefa" }
        }
        assertNull(shadowOf(tela).nextStartedActivity)
    }

    @Test
    fun detalheListaOsProdutosEAbreEFechaOLogDeColeta() {
        entrar()
        // Marks product 0 collected on the server before the screen loads, so the counts start at
        // 1 of 3.
        servidor.tarefas[7]!!.produtos[0].apply { status = "coletado"; qtdColetada = 10.0 }
        val controle = tarefa(7)
        val tela = controle.get()
        val rv = tela.vista<RecyclerView>(R.id.rvProdutos)
        // logId is private to the activity, so reflection reads it; a nonzero value means the
        // collection log was opened on the server.
        val logId = TarefaDetalheActivity::class.java.getDeclaredField("logId").apply { isAccessible = true }
        aguardar { rv.adapter!!.itemCount == 3 && logId.getInt(tela) != 0 }
        assertEquals("1 de 3 coletados", texto(tela, R.id.tvStats))
        assertEquals(listOf("Shampoo Suave 300ml", "7891000100103", "10 / 10", "Coletado"), textos(linha(rv, 0)))
        assertEquals(listOf("Sabonete Erva-doce", "Sem EAN", "0 / 5", "Pendente"), textos(linha(rv, 1)))
        assertEquals(listOf("Creme Dental 90g", "7891000200206", "0 / 6 cx", "0/2 lojas"), textos(linha(rv, 2)))

        val log = servidor.logs.values.single()
        assertEquals(listOf(7, "CPS1", "ana"), listOf(log.tarefaId, log.loja, log.usuario))
        // The log has no collected count while the screen is open.
        assertNull(log.itensColetados)
        // Destroying the screen closes the log, which then records the single collected product.
        controle.pause().stop().destroy()
        aguardar { log.itensColetados != null }
        assertEquals(1, log.itensColetados)
    }

    @Test
    fun adicionarProdutoEmListaManualComEanEscaneado() {
        entrar()
        // Creates a manual task with a direct request and opens it with the id the server returns.
        val (_, corpo) = HttpClient.postForm("${ApiConfig.API}?action=criar_tarefa_manual", mapOf("titulo" to "Avulsa"))
        val tela = tarefa(JSONObject(corpo!!).getInt("tarefa_id"), "manual").get()
        val rv = tela.vista<RecyclerView>(R.id.rvProdutos)
        aguardar { texto(tela, R.id.tvStats) == "0 de 0 coletados" }

        tela.vista<View>(R.id.fabAdicionar).performClick()
        val dialogo = dialogo()
        val adicionar = dialogo.getButton(AlertDialog.BUTTON_POSITIVE)
        // Adding with no description shows the required error and keeps the dialog open.
        adicionar.performClick()
        val descricao = dialogo.findViewById<EditText>(R.id.etDescricao)!!
        assertEquals("Obrigatório", descricao.error)
        assertTrue(dialogo.isShowing)

        descricao.setText("Escova Dental")
        dialogo.findViewById<View>(R.id.btnEscanear)!!.performClick()
        // The EAN field keeps only the digits of the scanned value, so 789-1234 with spaces
        // becomes 7891234.
        escanear(tela, " 789-1234 ")
        assertEquals("7891234", dialogo.findViewById<EditText>(R.id.etEan)!!.text.toString())
        dialogo.findViewById<EditText>(R.id.etQtd)!!.setText("2,5")
        dialogo.findViewById<EditText>(R.id.etMotivo)!!.setText("Avariado")
        adicionar.performClick()
        aguardar { rv.adapter!!.itemCount == 1 }
        assertFalse(dialogo.isShowing)
        // The quantity 2,5 is read as 2.5 and shown as both collected and requested, and the added
        // product counts as collected with its reason shown.
        assertEquals(listOf("Escova Dental", "7891234", "EAN conferido", "2.5 / 2.5", "Coletado", "Avariado"),
            textos(linha(rv, 0)))
        assertEquals("1 de 1 coletados", texto(tela, R.id.tvStats))
    }
}
