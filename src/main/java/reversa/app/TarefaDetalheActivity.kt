/*
 * Shows the products of one collection task loaded from the server and opens each one for
 * collection or for destinations. For manual lists, it also lets the user add products through a
 * dialog, with an optional barcode scan. On create it reads the task, origin and store from the
 * intent and opens a collection log on the server. Products are reloaded on create, on resume, on
 * swipe and after a successful addition, and each load updates the collected count that onDestroy
 * sends when it closes the log. The dialog fields are shared by the dialog, the scan callback and
 * the save method, and are cleared on dismiss so that later scan results are dropped.
 */
package reversa.app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import reversa.app.databinding.ActivityTarefaDetalheBinding
import reversa.app.databinding.DialogAdicionarProdutoBinding

class TarefaDetalheActivity : AppCompatActivity() {

    private lateinit var b: ActivityTarefaDetalheBinding
    private lateinit var adapter: ProdutoAdapter
    /**
     * Stays 0 when the intent has no "tarefa_id" extra, and iniciarLogColeta then opens no log.
     */
    private var tarefaId = 0
    /**
     * Set on the main thread once the server answers, where onDestroy reads it. A value of 0 means
     * no log is open, and finalizarLogColeta treats it that way.
     */
    private var logId = 0
    /**
     * Refreshed on every product load so that closing the log reports the most recent count.
     */
    private var ultimoTotalColetado = 0
    private var origem = "agendada"
    private var loja = ""
    // Dialog adicionar produto (listas manuais)
    private var addDialog: AlertDialog? = null
    private var addBinding: DialogAdicionarProdutoBinding? = null
    /**
     * Becomes true only when the EAN field was filled by the scanner. It is reset each time the
     * dialog opens and is sent as "1" or "0". Editing the field by hand after a scan leaves it
     * true.
     */
    private var addEanConfirmado = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. A cancelled scan has null contents and is ignored.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val txt = IntentIntegrator
            .parseActivityResult(result.resultCode, result.data)?.contents ?: return@registerForActivityResult
        onEanEscaneadoAdicionar(txt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityTarefaDetalheBinding.inflate(layoutInflater)
        setContentView(b.root)

        setSupportActionBar(b.toolbar)

        tarefaId = intent.getIntExtra("tarefa_id", 0)
        origem   = intent.getStringExtra("origem") ?: "agendada"
        // Falls back to the store saved in preferences when the intent carries none.
        loja     = intent.getStringExtra("loja") ?: PrefsHelper.getLoja(this)
        title    = intent.getStringExtra("titulo") ?: "Tarefa"

        b.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        b.toolbar.setNavigationOnClickListener { finish() }

        iniciarLogColeta()

        // A product with destinations opens DestinosActivity; any other product opens
        // ColetaItemActivity.
        adapter = ProdutoAdapter { produto ->
            if (produto.temDestinos) abrirDestinos(produto)
            else abrirColetaItem(produto)
        }
        b.rvProdutos.layoutManager = LinearLayoutManager(this)
        b.rvProdutos.adapter = adapter

        b.swipeRefresh.setOnRefreshListener { carregarProdutos() }

        // FAB visível APENAS para listas manuais
        if (origem == "manual") {
            b.fabAdicionar.visibility = View.VISIBLE
            b.fabAdicionar.setOnClickListener { abrirDialogAdicionarProduto() }
        }

        carregarProdutos()
    }

    override fun onResume() {
        super.onResume()
        carregarProdutos()
    }

    private fun carregarProdutos() {
        b.swipeRefresh.isRefreshing = true
        lifecycleScope.launch(Dispatchers.IO) {
            val json = HttpClient.get(
                "${ApiConfig.API}?action=produtos&tarefa_id=$tarefaId"
            )
            // A null response, a body that is not JSON or a missing "produtos" array all become
            // null, which leads to the error toast.
            val produtos = json?.let {
                try {
                    val obj = JSONObject(it)
                    val arr = obj.getJSONArray("produtos")
                    Produto.listFromJson(arr)
                } catch (e: Exception) { null }
            }
            withContext(Dispatchers.Main) {
                b.swipeRefresh.isRefreshing = false
                if (produtos == null) {
                    Toast.makeText(this@TarefaDetalheActivity, "Erro ao carregar produtos", Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                adapter.submit(produtos)
                atualizarStats(produtos)
            }
        }
    }

    private fun atualizarStats(produtos: List<Produto>) {
        val total     = produtos.size
        // For example, five products of which two have status "coletado" show "2 de 5 coletados".
        val coletados = produtos.count { it.status == "coletado" }
        ultimoTotalColetado = coletados
        b.tvStats.text = "$coletados de $total coletados"
    }

    // ── Rastreamento de coleta ─────────────────────────────────────────────

    private fun iniciarLogColeta() {
        // No log is opened without a task id or a store, so logId stays 0.
        if (tarefaId == 0 || loja.isEmpty()) return
        lifecycleScope.launch(Dispatchers.IO) {
            val (code, body) = HttpClient.postForm(
                "${ApiConfig.API}?action=iniciar_coleta",
                mapOf("tarefa_id" to tarefaId.toString(), "loja" to loja)
            )
            if (code == 200 && body != null) {
                try {
                    // A body without "log_id" yields 0, so no close request is sent later.
                    val id = JSONObject(body).optInt("log_id", 0)
                    // A screen left before the answer has run onDestroy already, so it closes the
                    // log here.
                    withContext(NonCancellable + Dispatchers.Main) { logId = id; if (isDestroyed) finalizarLogColeta() }
                } catch (_: Exception) {}
            }
        }
    }

    private fun finalizarLogColeta() {
        if (logId == 0) return
        // The values are copied and logId is cleared before the thread starts, so a second call
        // returns at the guard.
        val idParaFechar   = logId
        val itensParaFechar = ultimoTotalColetado
        logId = 0
        // Fire-and-forget: o resultado da rede é ignorado
        Thread {
            HttpClient.postForm(
                "${ApiConfig.API}?action=finalizar_coleta",
                mapOf("log_id" to idParaFechar.toString(), "itens_coletados" to itensParaFechar.toString())
            )
        }.start()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy while the activity fields are still readable.
        finalizarLogColeta()
        super.onDestroy()
    }

    // ── Navegação ─────────────────────────────────────────────────────────

    private fun abrirColetaItem(produto: Produto) {
        val i = Intent(this, ColetaItemActivity::class.java).apply {
            putExtra("produto_id",    produto.id)
            putExtra("descricao",     produto.descricao)
            putExtra("ean",           produto.ean)
            putExtra("produto",       produto.produto)
            putExtra("qtd_coletar",   produto.qtdColetar)
            putExtra("qtd_coletada",  produto.qtdColetada)
            putExtra("motivo",        produto.motivo)
            putExtra("ean_confirmado", produto.eanConfirmado)
        }
        startActivity(i)
    }

    private fun abrirDestinos(produto: Produto) {
        val i = Intent(this, DestinosActivity::class.java).apply {
            putExtra("produto_id",     produto.id)
            putExtra("descricao",      produto.descricao)
            putExtra("ean",            produto.ean)
            putExtra("produto",        produto.produto)
            putExtra("loja_doadora",   produto.lojaDoadora)
            putExtra("ean_confirmado", produto.eanConfirmado)
        }
        startActivity(i)
    }

    // ── Dialog: adicionar produto em lista manual ─────────────────────────

    private fun abrirDialogAdicionarProduto() {
        addEanConfirmado = false
        val db = DialogAdicionarProdutoBinding.inflate(LayoutInflater.from(this))
        addBinding = db

        // The quantity starts at 1 so that a user who only fills the description adds one unit.
        db.etQtd.setText("1")

        db.btnEscanear.setOnClickListener { iniciarScannerAdicionar() }

        // The positive button gets a null listener here and is rewired in the show listener. This
        // way a failed validation does not auto-dismiss the dialog.
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle("Adicionar Produto")
            .setView(db.root)
            .setPositiveButton("Adicionar", null)
            .setNegativeButton("Cancelar") { d, _ -> d.dismiss() }
            .create()

        addDialog = dialog
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                salvarProdutoNovo()
            }
        }
        // Clearing these makes a scan result that arrives after dismissal return early in
        // onEanEscaneadoAdicionar, and makes salvarProdutoNovo do nothing.
        dialog.setOnDismissListener { addDialog = null; addBinding = null }
        dialog.show()
    }

    private fun iniciarScannerAdicionar() {
        val integrator = IntentIntegrator(this).apply {
            // The scan is limited to retail product barcode formats, matching the EAN field it
            // fills.
            setDesiredBarcodeFormats("EAN_13", "EAN_8", "UPC_A", "UPC_E")
            setPrompt("Aponte para o código de barras")
            setBeepEnabled(true)
            setOrientationLocked(true)
        }
        scanLauncher.launch(integrator.createScanIntent())
    }

    private fun onEanEscaneadoAdicionar(ean: String) {
        val db = addBinding ?: return
        // Keeps only digits, so " 789-1234 " becomes "7891234".
        val limpo = ean.filter { it.isDigit() }
        db.etEan.setText(limpo)
        addEanConfirmado = true
        Toast.makeText(this, "EAN lido: $limpo", Toast.LENGTH_SHORT).show()
    }

    private fun salvarProdutoNovo() {
        val db = addBinding ?: return

        val descricao = db.etDescricao.text.toString().trim()
        if (descricao.isEmpty()) {
            db.etDescricao.error = "Obrigatório"
            return
        }

        val ean    = db.etEan.text.toString().trim()
        // Accepts a comma as the decimal separator, so "2,5" becomes 2.5. Empty or unparseable
        // text sends 0.0.
        val qtd    = db.etQtd.text.toString().replace(",", ".").toDoubleOrNull() ?: 0.0
        val motivo = db.etMotivo.text.toString().trim()

        // The button is disabled while the request runs, so repeated taps do not post the product
        // twice.
        addDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            val (code, body) = HttpClient.postForm(
                "${ApiConfig.API}?action=adicionar_produto",
                mapOf(
                    "tarefa_id"     to tarefaId.toString(),
                    "descricao"     to descricao,
                    "ean"           to ean,
                    "qtd_coletada"  to qtd.toString(),
                    "motivo"        to motivo,
                    "ean_confirmado" to if (addEanConfirmado) "1" else "0"
                )
            )
            // Resposta que não é JSON conta como falha
            val sucesso = code == 200 && body != null &&
                runCatching { JSONObject(body).optBoolean("sucesso", false) }.getOrDefault(false)
            withContext(Dispatchers.Main) {
                // Safe calls are used because the dialog may have been dismissed, and addDialog
                // nulled, while the request ran.
                addDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
                if (sucesso) {
                    addDialog?.dismiss()
                    // The list is reloaded so the new product and the updated count appear.
                    carregarProdutos()
                } else {
                    Toast.makeText(this@TarefaDetalheActivity,
                        "Erro ao adicionar produto.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
