/*
 * Drives the item collection and store separation screens end to end under Robolectric, against a
 * fresh ApiServer for each test. Each test logs in with entrar and opens task 7 through tarefa7.
 * It then taps a product row and follows the intent that row starts, so each screen gets the
 * extras its caller sends. It fills fields, scans or types an EAN, confirms, and checks both the
 * screen's texts and the product as the server stored it. The failing save runs before the
 * successful one, so the screen is still open for the retry.
 */
package reversa.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ColetaTest : TesteComServidor() {

    /** Task R0007 of CPS1, opened as its dashboard opens it, with its products loaded. */
    private fun tarefa7() = tarefa(7, titulo = "Reversa Campinas")
        .also { c -> aguardar { c.get().vista<RecyclerView>(R.id.rvProdutos).adapter!!.itemCount == 3 } }

    /** Confirms a screen whose request fails: the error toast shows and the button works again. */
    private fun falhaAoSalvar(confirmar: View) {
        // Clears earlier toasts; otherwise an error toast from a previous failed save would
        // satisfy the wait below at once, before this request has finished.
        ShadowToast.reset()
        confirmar.performClick()
        aguardar { ShadowToast.getTextOfLatestToast() == "Erro ao salvar. Tente novamente." }
        // The button is disabled while the request runs, so being enabled again shows that the
        // failure path completed and the user can retry.
        assertTrue(confirmar.isEnabled)
    }

    @Test
    fun coletarItemConfereQuantidadeEEanESalvaNoServidor() {
        entrar()
        val detalhe = tarefa7()
        val rv = detalhe.get().vista<RecyclerView>(R.id.rvProdutos)
        linha(rv, 0).performClick()
        val tela = seguir(detalhe.get(), ColetaItemActivity::class.java).get()
        assertEquals("Coleta do Item", tela.title.toString())
        assertEquals(listOf("Shampoo Suave 300ml", "10001", "7891000100103", "10", "0"),
            listOf(R.id.tvDescricaoInfo, R.id.tvCodigoInfo, R.id.tvEanInfo, R.id.tvQtdSolicitada, R.id.etQtdColetada).map { texto(tela, it) })

        val qtd = tela.vista<EditText>(R.id.etQtdColetada)
        val confirmar = tela.vista<View>(R.id.btnConfirmar)
        // Each value must leave its own field error: abc is not a number, -1 is negative and 11
        // exceeds the requested 10.
        for ((valor, erro) in listOf("abc" to "Quantidade inválida", "-1" to "Quantidade inválida", "11" to "Não pode ser maior que 10")) {
            qtd.setText(valor)
            confirmar.performClick()
            assertEquals(erro, qtd.error)
        }

        tela.vista<View>(R.id.btnEscanear).performClick()
        escanear(tela, "7890000000000")
        // A mismatching read names both codes and brings back the button for typing the EAN by
        // hand.
        assertEquals("Código não confere (lido 7890000000000, esperado 7891000100103)", texto(tela, R.id.tvScanMsg))
        assertEquals(View.VISIBLE, tela.vista<View>(R.id.btnInformarEan).visibility)
        tela.vista<View>(R.id.btnEscanear).performClick()
        escanear(tela, "7891000100103")
        assertEquals("EAN conferido: 7891000100103", texto(tela, R.id.tvScanMsg))

        qtd.setText("9,5")
        // semJson makes this request get HTTP 200 with an HTML page, which must count as a
        // failure; the click after it reaches the real server again.
        semJson { falhaAoSalvar(confirmar) }
        confirmar.performClick()
        // The screen finishes only after a successful save, so waiting on isFinishing waits for
        // the request.
        aguardar { tela.isFinishing }
        assertEquals("Coleta confirmada", ShadowToast.getTextOfLatestToast())
        val produto = servidor.tarefas[7]!!.produtos[0]
        assertEquals(listOf("coletado", 9.5, true, "7891000100103"),
            listOf(produto.status, produto.qtdColetada, produto.eanConfirmado, produto.ean))

        // The detail screen shows the new count only after it resumes, as when the item screen
        // closes above it.
        voltar(detalhe)
        aguardar { texto(detalhe.get(), R.id.tvStats) == "1 de 3 coletados" }
        assertEquals(listOf("Shampoo Suave 300ml", "7891000100103", "EAN conferido", "9.5 / 10", "Coletado"), textos(linha(rv, 0)))
    }

    @Test
    fun produtoSemEanRecebeOEanDigitado() {
        entrar()
        val detalhe = tarefa7()
        linha(detalhe.get().vista(R.id.rvProdutos), 1).performClick()
        val tela = seguir(detalhe.get(), ColetaItemActivity::class.java).get()
        val escanear = tela.vista<TextView>(R.id.btnEscanear)
        // With no EAN to compare against, scanning is switched off and the EAN must be typed.
        assertFalse(escanear.isEnabled)
        assertEquals("Produto sem EAN cadastrado", escanear.text.toString())
        assertEquals("Sem EAN", texto(tela, R.id.tvEanInfo))

        tela.vista<View>(R.id.btnInformarEan).performClick()
        assertEquals(View.VISIBLE, tela.vista<View>(R.id.layoutInformarEan).visibility)
        // The typed EAN is padded with spaces; the screen and the server both get it trimmed.
        tela.vista<EditText>(R.id.etEanManual).setText(" 7895555000011 ")
        tela.vista<View>(R.id.btnConfirmarEanManual).performClick()
        assertEquals("7895555000011", texto(tela, R.id.tvEanInfo))
        assertEquals("EAN informado manualmente: 7895555000011", texto(tela, R.id.tvScanMsg))

        tela.vista<EditText>(R.id.etQtdColetada).setText("5")
        tela.vista<View>(R.id.btnConfirmar).performClick()
        aguardar { tela.isFinishing }
        val produto = servidor.tarefas[7]!!.produtos[1]
        assertEquals(listOf("7895555000011", true, 5.0), listOf(produto.ean, produto.eanConfirmado, produto.qtdColetada))
    }

    @Test
    fun produtoComDestinosSeparaCadaLojaReceptora() {
        entrar()
        val detalhe = tarefa7()
        val produtos = detalhe.get().vista<RecyclerView>(R.id.rvProdutos)
        // Row 2 has receiving stores, so it opens the store list instead of the item screen.
        linha(produtos, 2).performClick()
        val destinos = seguir(detalhe.get(), DestinosActivity::class.java)
        val lista = destinos.get().vista<RecyclerView>(R.id.rvDestinos)
        aguardar { lista.adapter!!.itemCount == 2 }
        assertEquals("Lojas a Separar", destinos.get().title.toString())
        assertEquals("Doadora: CPS1 · EAN 7891000200206", texto(destinos.get(), R.id.tvSubtitulo))
        assertEquals(listOf("SOR2", "0 / 4 cx  (48 un)", "Pendente"), textos(linha(lista, 0)))

        linha(lista, 0).performClick()
        val tela = seguir(destinos.get(), SepararDestinoActivity::class.java).get()
        // Whole quantities are written without a decimal part, so 4.0 boxes shows as 4 cx and 48.0
        // units as 48 un.
        assertEquals(listOf("SOR2", "Creme Dental 90g", "10003", "7891000200206", "4 cx", "48 un", "0"),
            listOf(R.id.tvLojaReceptora, R.id.tvDescricaoInfo, R.id.tvCodigoInfo, R.id.tvEanInfo,
                R.id.tvQtdSolicitada, R.id.tvQtdUnidades, R.id.etQtdColetada).map { texto(tela, it) })
        val qtd = tela.vista<EditText>(R.id.etQtdColetada)
        val confirmar = tela.vista<View>(R.id.btnConfirmar)
        qtd.setText("5")
        confirmar.performClick()
        // 5 boxes exceeds the 4 to transfer, and formatQtd turns 4.0 into 4 in the message.
        assertEquals("Não pode ser maior que 4", qtd.error)
        tela.vista<View>(R.id.btnEscanear).performClick()
        // A matching scan sets eanFinal equal to the expected EAN, so no novo_ean is sent with the
        // save.
        escanear(tela, "7891000200206")
        assertEquals("EAN conferido: 7891000200206", texto(tela, R.id.tvScanMsg))

        // A refused request (here an expired session) shows an error and keeps the screen
        val token = HttpClient.token
        // Any token the server does not accept will do; the save must fail like any other and
        // leave the screen open.
        HttpClient.token = "expirado"
        qtd.setText("4")
        falhaAoSalvar(confirmar)
        assertFalse(tela.isFinishing)
        HttpClient.token = token
        semJson { falhaAoSalvar(confirmar) }
        confirmar.performClick()
        aguardar { tela.isFinishing }

        voltar(destinos)
        aguardar { textos(linha(lista, 0)) == listOf("SOR2", "4 / 4 cx  (48 un)", "Separado") }
        val produto = servidor.tarefas[7]!!.produtos[2]
        // Separating one of the two stores leaves the product pending on the server, with its EAN
        // marked as confirmed.
        assertEquals(listOf("pendente", true), listOf(produto.status, produto.eanConfirmado))

        linha(lista, 1).performClick()
        val segunda = seguir(destinos.get(), SepararDestinoActivity::class.java).get()
        segunda.vista<EditText>(R.id.etQtdColetada).setText("2")
        segunda.vista<View>(R.id.btnConfirmar).performClick()
        aguardar { segunda.isFinishing }
        voltar(destinos)
        aguardar { textos(linha(lista, 1)).last() == "Separado" }

        voltar(detalhe)
        aguardar { texto(detalhe.get(), R.id.tvStats) == "1 de 3 coletados" }
        // With both stores done the product counts among the collected, and its row shows 6 of 6
        // boxes: the 4 plus the 2 separated.
        assertEquals(listOf("Creme Dental 90g", "7891000200206", "EAN conferido", "6 / 6 cx", "2/2 lojas"), textos(linha(produtos, 2)))
    }
}
