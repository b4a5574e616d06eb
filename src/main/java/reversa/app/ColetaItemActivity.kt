/*
 * Lets the user record the quantity collected for one product and optionally check its EAN, then
 * posts the result to the API. onCreate copies the product data from the launching intent into
 * fields, fills the info cards and wires the buttons. A camera scan comes back through
 * scanLauncher into onEanEscaneado, while typed entry goes through the manual confirm button; both
 * set eanFinal and eanConfirmado. confirmarColeta checks the quantity, sends the form on the IO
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
import reversa.app.databinding.ActivityColetaItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tela de coleta de um item.
 * Campos: quantidade coletada (a solicitar é informativa/limite), EAN via câmera ou manual.
 */
class ColetaItemActivity : AppCompatActivity() {

    private lateinit var b: ActivityColetaItemBinding

    // Interno
    private var eanConfirmado = false
    private var produtoId = 0
    private var qtdSolicitar = 0.0      // informativo/limite
    private var descricao = ""
    private var eanEsperado = ""
    private var produtoCod = ""
    /**
     * Starts equal to eanEsperado and changes only after a matching scan or a manual entry; any
     * difference is later sent as novo_ean.
     */
    private var eanFinal = ""
    private var motivoAtual = ""

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultado = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
        // When there is no parsed result or no contents, as after a cancelled scan, the current
        // confirmation state is left as it was.
        resultado?.contents?.let { lido -> onEanEscaneado(lido) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityColetaItemBinding.inflate(layoutInflater)
        setContentView(b.root)
        setSupportActionBar(b.toolbar)

        produtoId    = intent.getIntExtra("produto_id", 0)
        descricao    = intent.getStringExtra("descricao") ?: ""
        eanEsperado  = intent.getStringExtra("ean") ?: ""
        produtoCod   = intent.getStringExtra("produto") ?: ""
        qtdSolicitar = intent.getDoubleExtra("qtd_coletar", 0.0)
        val qtdJaColetada = intent.getDoubleExtra("qtd_coletada", 0.0)
        motivoAtual  = intent.getStringExtra("motivo") ?: ""
        // Carries over a confirmation made in an earlier visit, so the flag can be true before any
        // scan happens on this screen.
        eanConfirmado = intent.getBooleanExtra("ean_confirmado", false)
        eanFinal     = eanEsperado

        title = "Coleta do Item"
        b.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        b.toolbar.setNavigationOnClickListener { finish() }

        // Preenche os cards de informação
        b.tvQtdSolicitada.text = formatQtd(qtdSolicitar)
        // Pre-filled with the quantity already collected, so reopening the item edits that value
        // instead of starting from zero.
        b.etQtdColetada.setText(formatQtd(qtdJaColetada))
        b.tvDescricaoInfo.text = descricao
        b.tvEanInfo.text = if (eanEsperado.isBlank()) "Sem EAN" else eanEsperado
        b.tvCodigoInfo.text = if (produtoCod.isBlank()) "—" else produtoCod

        // Se o EAN já foi conferido, mostra a confirmação.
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
            // Blank or whitespace-only input is ignored and leaves eanFinal and the confirmation
            // flag unchanged.
            if (novo.isNotEmpty()) {
                eanFinal = novo
                eanConfirmado = true
                b.tvEanInfo.text = novo
                mostrarResultadoScan("EAN informado manualmente: $novo", true)
                b.layoutInformarEan.visibility = View.GONE
            }
        }

        b.btnConfirmar.setOnClickListener { confirmarColeta() }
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
        // Only digits are compared. For example, expected "789 123" and read "789123" match, and
        // eanFinal becomes "789123", which differs from eanEsperado and is therefore sent as
        // novo_ean.
        val eanLimpo = eanEsperado.filter { it.isDigit() }
        val lidoLimpo = lido.filter { it.isDigit() }
        if (lidoLimpo == eanLimpo) {
            eanFinal = lidoLimpo
            eanConfirmado = true
            mostrarResultadoScan("EAN conferido: $lidoLimpo", true)
            b.btnInformarEan.visibility = View.GONE
            b.layoutInformarEan.visibility = View.GONE
        } else {
            // A mismatch clears any earlier confirmation, including a manual one, and offers
            // manual entry again.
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

    private fun confirmarColeta() {
        // Accepts a comma as the decimal separator, so "2,5" is parsed as 2.5.
        val qtdStr = b.etQtdColetada.text.toString().replace(",", ".")
        val qtdColetada = qtdStr.toDoubleOrNull()
        if (qtdColetada == null || qtdColetada < 0) {
            b.etQtdColetada.error = "Quantidade inválida"
            return
        }
        // A requested quantity of zero means no upper limit. With 10 requested, typing 12 is
        // rejected and 10 is accepted.
        if (qtdSolicitar > 0 && qtdColetada > qtdSolicitar) {
            b.etQtdColetada.error = "Não pode ser maior que ${formatQtd(qtdSolicitar)}"
            return
        }

        b.etQtdColetada.error = null
        // Stays disabled until the response arrives, which blocks a second submission of the same
        // collection.
        b.btnConfirmar.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            val params = mutableMapOf(
                "produto_id"   to produtoId.toString(),
                "qtd_coletada" to qtdColetada.toString(),
                "motivo"       to motivoAtual,
                "status"       to "coletado",
                "ean_confirmado" to if (eanConfirmado) "1" else "0"
            )
            // novo_ean is sent only when the final EAN differs from the one received in the
            // intent.
            if (eanFinal.isNotBlank() && eanFinal != eanEsperado) {
                params["novo_ean"] = eanFinal
            }
            val (code, body) = HttpClient.postForm("${ApiConfig.API}?action=registrar", params)
            // Success needs both HTTP 200 and a sucesso field of true; a 200 response without it,
            // or one that is not JSON, counts as an error.
            val ok = code == 200 && body != null &&
                runCatching { JSONObject(body).optBoolean("sucesso", false) }.getOrDefault(false)
            withContext(Dispatchers.Main) {
                b.btnConfirmar.isEnabled = true
                if (ok) {
                    Toast.makeText(this@ColetaItemActivity, "Coleta confirmada", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@ColetaItemActivity, "Erro ao salvar. Tente novamente.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Whole values are shown without decimals, so 3.0 becomes "3" while 2.5 stays "2.5".
     */
    private fun formatQtd(v: Double) = if (v == v.toLong().toDouble()) v.toLong().toString() else v.toString()
}
