/*
 * Lets the user record the boxes separated for one receiving store of a product and optionally
 * check the product's EAN, then posts the result to the API. onCreate copies the store and product
 * data that DestinosActivity put in the intent into fields, fills the info cards and wires the
 * buttons. The EAN is checked as in ColetaItemActivity: a camera scan comes back through
 * scanLauncher into onEanEscaneado, typed entry goes through the manual confirm button, and both
 * set eanFinal and eanConfirmado. confirmarSeparacao checks the quantity, sends the form on the IO
 * dispatcher, then returns to the main thread to close the screen on success or re-enable the
 * button on failure.
 */
package reversa.app

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.zxing.integration.android.IntentIntegrator
import org.json.JSONObject
import reversa.app.databinding.ActivitySepararDestinoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tela de separação de um produto para uma loja receptora.
 * Campos: quantidade separada em caixas (a transferir é informativa/limite), EAN via câmera ou manual.
 */
class SepararDestinoActivity : AppCompatActivity() {

    private lateinit var b: ActivitySepararDestinoBinding

    // Interno
    private var eanConfirmado = false
    private var produtoId = 0
    private var destinoId = 0
    private var qtdTransferir = 0.0     // caixas: informativo/limite
    private var eanEsperado = ""
    /**
     * Starts equal to eanEsperado; any difference is later sent as novo_ean.
     */
    private var eanFinal = ""

    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultado = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
        resultado?.contents?.let { lido -> onEanEscaneado(lido) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivitySepararDestinoBinding.inflate(layoutInflater)
        setContentView(b.root)
        setSupportActionBar(b.toolbar)

        produtoId     = intent.getIntExtra("produto_id", 0)
        destinoId     = intent.getIntExtra("destino_id", 0)
        qtdTransferir = intent.getDoubleExtra("qtd_transferir", 0.0)
        eanEsperado   = intent.getStringExtra("ean") ?: ""
        eanConfirmado = intent.getBooleanExtra("ean_confirmado", false)
        eanFinal      = eanEsperado
        val produtoCod = intent.getStringExtra("produto") ?: ""

        title = "Separar para Loja"
        b.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        b.toolbar.setNavigationOnClickListener { finish() }

        // Preenche os cards de informação
        b.tvLojaReceptora.text = intent.getStringExtra("loja_receptora") ?: ""
        b.tvQtdSolicitada.text = "${formatQtd(qtdTransferir)} cx"
        b.tvQtdUnidades.text   = "${formatQtd(intent.getDoubleExtra("qtd_transferir_un", 0.0))} un"
        b.etQtdColetada.setText(formatQtd(intent.getDoubleExtra("qtd_separada", 0.0)))
        b.tvDescricaoInfo.text = intent.getStringExtra("descricao") ?: ""
        b.tvEanInfo.text = if (eanEsperado.isBlank()) "Sem EAN" else eanEsperado
        b.tvCodigoInfo.text = if (produtoCod.isBlank()) "—" else produtoCod

        if (eanConfirmado && eanEsperado.isNotBlank()) {
            mostrarResultadoScan("EAN já conferido: $eanEsperado", true)
        }

        // Se o produto não tem EAN cadastrado, não dá pra escanear
        if (eanEsperado.isBlank()) {
            b.btnEscanear.isEnabled = false
            b.btnEscanear.text = "Produto sem EAN cadastrado"
            b.btnInformarEan.visibility = View.VISIBLE
        } else {
            b.btnEscanear.setOnClickListener { iniciarScanner() }
        }

        b.btnInformarEan.setOnClickListener {
            b.layoutInformarEan.visibility = View.VISIBLE
            b.btnInformarEan.visibility = View.GONE
        }

        b.btnConfirmarEanManual.setOnClickListener {
            val novo = b.etEanManual.text.toString().trim()
            if (novo.isNotEmpty()) {
                eanFinal = novo
                eanConfirmado = true
                b.tvEanInfo.text = novo
                mostrarResultadoScan("EAN informado manualmente: $novo", true)
                b.layoutInformarEan.visibility = View.GONE
            }
        }

        b.btnConfirmar.setOnClickListener { confirmarSeparacao() }
    }

    private fun iniciarScanner() {
        val integrator = IntentIntegrator(this)
        integrator.setDesiredBarcodeFormats("EAN_13", "EAN_8", "UPC_A", "UPC_E")
        integrator.setPrompt("Aponte para o código de barras")
        integrator.setBeepEnabled(true)
        integrator.setOrientationLocked(true)
        scanLauncher.launch(integrator.createScanIntent())
    }

    private fun onEanEscaneado(lido: String) {
        // Only digits are compared, as in ColetaItemActivity.
        val eanLimpo = eanEsperado.filter { it.isDigit() }
        val lidoLimpo = lido.filter { it.isDigit() }
        if (lidoLimpo == eanLimpo) {
            eanFinal = lidoLimpo
            eanConfirmado = true
            mostrarResultadoScan("EAN conferido: $lidoLimpo", true)
            b.btnInformarEan.visibility = View.GONE
            b.layoutInformarEan.visibility = View.GONE
        } else {
            eanConfirmado = false
            mostrarResultadoScan("Código não confere (lido $lidoLimpo, esperado $eanLimpo)", false)
            b.btnInformarEan.visibility = View.VISIBLE
        }
    }

    private fun mostrarResultadoScan(texto: String, ok: Boolean) {
        b.tvScanMsg.visibility = View.VISIBLE
        b.tvScanMsg.text = texto
        b.tvScanMsg.setBackgroundColor(getColor(if (ok) R.color.green_bg else R.color.red_bg))
        b.tvScanMsg.setTextColor(getColor(if (ok) R.color.green else R.color.red))
    }

    private fun confirmarSeparacao() {
        // Accepts a comma as the decimal separator, so "2,5" is parsed as 2.5.
        val qtdSeparada = b.etQtdColetada.text.toString().replace(",", ".").toDoubleOrNull()
        if (qtdSeparada == null || qtdSeparada < 0) {
            b.etQtdColetada.error = "Quantidade inválida"
            return
        }
        // A quantity to transfer of zero means no upper limit.
        if (qtdTransferir > 0 && qtdSeparada > qtdTransferir) {
            b.etQtdColetada.error = "Não pode ser maior que ${formatQtd(qtdTransferir)}"
            return
        }

        b.etQtdColetada.error = null
        b.btnConfirmar.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            val params = mutableMapOf(
                "destino_id"     to destinoId.toString(),
                "produto_id"     to produtoId.toString(),
                "qtd_separada"   to qtdSeparada.toString(),
                "ean_confirmado" to if (eanConfirmado) "1" else "0"
            )
            if (eanFinal.isNotBlank() && eanFinal != eanEsperado) {
                params["novo_ean"] = eanFinal
            }
            val (code, body) = HttpClient.postForm("${ApiConfig.API}?action=separar_destino", params)
            val ok = code == 200 && body != null &&
                runCatching { JSONObject(body).optBoolean("sucesso", false) }.getOrDefault(false)
            withContext(Dispatchers.Main) {
                b.btnConfirmar.isEnabled = true
                if (ok) {
                    Toast.makeText(this@SepararDestinoActivity, "Separação confirmada", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@SepararDestinoActivity, "Erro ao salvar. Tente novamente.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun formatQtd(v: Double) = if (v == v.toLong().toDouble()) v.toLong().toString() else v.toString()
}
