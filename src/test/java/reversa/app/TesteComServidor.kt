/*
 * Base of the screen tests: a fresh stand-in API server (stubs/ApiServer.java) per test, the app
 * pointed at it through reversa.base_url, and helpers that wait for the app's background requests
 * and follow the intents that its screens start.
 */
package reversa.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.ApiServer
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
abstract class TesteComServidor {

    lateinit var servidor: ApiServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun subirServidor() {
        servidor = ApiServer.iniciar(0)
        System.setProperty("reversa.base_url", "http://127.0.0.1:${servidor.porta()}/reversa")
        HttpClient.usuario = ""
        HttpClient.token = ""
    }

    @After
    fun pararServidor() = servidor.parar()

    /** Runs bloco while every request gets HTTP 200 with a page that is not JSON, as from a proxy. */
    fun <T> semJson(bloco: () -> T): T {
        val pagina = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        pagina.createContext("/") { troca ->
            val corpo = "<html>Erro interno</html>".toByteArray()
            troca.sendResponseHeaders(200, corpo.size.toLong())
            troca.responseBody.use { it.write(corpo) }
        }
        pagina.start()
        System.setProperty("reversa.base_url", "http://127.0.0.1:${pagina.address.port}/reversa")
        try { return bloco() } finally {
            pagina.stop(0)
            System.setProperty("reversa.base_url", "http://127.0.0.1:${servidor.porta()}/reversa")
        }
    }

    /** A logged-in session with a chosen store, as LoginActivity and SelecionarLojaActivity leave it. */
    fun entrar(usuario: String = "ana", senha: String = "1234", loja: String = "CPS1") {
        val (_, corpo) = HttpClient.postForm("${ApiConfig.API}?action=login",
            mapOf("usuario" to usuario, "senha" to senha), 200..401)
        val token = JSONObject(corpo!!).getString("token")
        PrefsHelper.saveSession(app, usuario, token)
        PrefsHelper.saveLoja(app, loja)
        HttpClient.usuario = usuario
        HttpClient.token = token
    }

    /** Runs the main looper until the app's background work makes condicao true. */
    fun aguardar(condicao: () -> Boolean) {
        val fim = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condicao()) return
            check(System.currentTimeMillis() < fim) { "condição não atendida em 10 s" }
            Thread.sleep(20)
        }
    }

    fun <T : Activity> abrir(tela: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(tela, intent ?: Intent(app, tela)).setup()

    /** Opens the screen that `de` started, with the intent it started it with. */
    fun <T : Activity> seguir(de: Activity, tela: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        aguardar { shadowOf(de).nextStartedActivity?.also { intent = it } != null }
        assertEquals(tela.name, intent!!.component!!.className)
        return abrir(tela, intent)
    }

    /** Returns to a screen: onPause then onResume, as when the screen above it closes. */
    fun <T : Activity> voltar(controle: ActivityController<T>): T = controle.pause().resume().get()

    fun <V : View> Activity.vista(id: Int): V = findViewById<V>(id)!!

    fun texto(tela: Activity, id: Int) = tela.vista<android.widget.TextView>(id).text.toString()

    /** A task of CPS1 opened as its dashboard opens it. */
    fun tarefa(id: Int, origem: String = "agendada", titulo: String = "Tarefa $id") =
        abrir(TarefaDetalheActivity::class.java, Intent(app, TarefaDetalheActivity::class.java)
            .putExtra("tarefa_id", id).putExtra("titulo", titulo)
            .putExtra("origem", origem).putExtra("loja", "CPS1"))

    /** The pull-to-refresh gesture: SwipeRefreshLayout calls its listener. */
    fun puxar(swipe: SwipeRefreshLayout) {
        val campo = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (campo.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun dialogo(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The barcode camera is a device: the scan intent must resolve to zxing's capture activity,
     * and its result comes back as that activity returns it.
     */
    fun escanear(tela: Activity, lido: String) {
        val pedido = shadowOf(tela).nextStartedActivityForResult.intent
        assertEquals(CaptureActivity::class.java.name, app.packageManager.resolveActivity(pedido, 0)!!.activityInfo.name)
        shadowOf(tela).receiveResult(pedido, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, lido))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A row of the list, bound by the app's own adapter. */
    fun linha(rv: RecyclerView, posicao: Int): View {
        val adapter = rv.adapter!!
        val vh = adapter.createViewHolder(rv, adapter.getItemViewType(posicao))
        adapter.bindViewHolder(vh, posicao)
        return vh.itemView
    }

    /** The texts that a view shows. */
    fun textos(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { textos(v.getChildAt(it)) }
        is android.widget.TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
}
