/*
 * Lists the receiving stores for one product and opens the separation screen for a tapped store.
 * Product context arrives in Intent extras, is kept in fields and is forwarded unchanged to the
 * next screen. Loading runs on the IO dispatcher and the result is applied on the main thread.
 * Pull-to-refresh, onCreate and onResume all trigger the same load.
 */
package reversa.app

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import reversa.app.databinding.ActivityDestinosBinding

class DestinosActivity : AppCompatActivity() {

    private lateinit var b: ActivityDestinosBinding
    private lateinit var adapter: DestinoAdapter
    private var eanConfirmado = false
    private var produtoId    = 0
    private var descricao    = ""
    private var ean          = ""
    private var produtoCod   = ""
    private var lojaDoadora  = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityDestinosBinding.inflate(layoutInflater)
        setContentView(b.root)
        setSupportActionBar(b.toolbar)

        // Missing string extras become "", and a missing produto_id becomes 0, which is still sent
        // in the request.
        produtoId     = intent.getIntExtra("produto_id", 0)
        descricao     = intent.getStringExtra("descricao") ?: ""
        ean           = intent.getStringExtra("ean") ?: ""
        produtoCod    = intent.getStringExtra("produto") ?: ""
        lojaDoadora   = intent.getStringExtra("loja_doadora") ?: ""
        eanConfirmado = intent.getBooleanExtra("ean_confirmado", false)

        title = "Lojas a Separar"
        b.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        b.toolbar.setNavigationOnClickListener { finish() }
        b.tvDescricaoTopo.text = descricao
        // The donor store is shown only when it is non-blank. Otherwise only the EAN appears.
        b.tvSubtitulo.text = if (lojaDoadora.isNotBlank()) "Doadora: $lojaDoadora · EAN $ean" else "EAN $ean"

        adapter = DestinoAdapter { destino -> abrirSeparar(destino) }
        b.rvDestinos.layoutManager = LinearLayoutManager(this)
        b.rvDestinos.adapter       = adapter
        b.swipeRefresh.setOnRefreshListener { carregarDestinos() }

        carregarDestinos()
    }

    /**
     * onResume also follows onCreate, so a first start issues two loads. This call refreshes the
     * list on returning from the separation screen.
     */
    override fun onResume() {
        super.onResume()
        carregarDestinos()
    }

    private fun carregarDestinos() {
        // The spinner is shown for every load path, not only for swipes, and is always cleared on
        // the main thread.
        b.swipeRefresh.isRefreshing = true
        lifecycleScope.launch(Dispatchers.IO) {
            val raw  = HttpClient.get("${ApiConfig.API}?action=destinos&produto_id=$produtoId")
            // A null response and any parse exception (bad JSON or a missing "destinos" array)
            // both end as null.
            val list = raw?.let {
                try { Destino.listFromJson(JSONObject(it).getJSONArray("destinos")) }
                catch (_: Exception) { null }
            }
            withContext(Dispatchers.Main) {
                b.swipeRefresh.isRefreshing = false
                // On failure the current list stays on screen and only a short toast is shown.
                if (list == null) {
                    Toast.makeText(this@DestinosActivity, "Erro ao carregar lojas", Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                adapter.submit(list)
            }
        }
    }

    private fun abrirSeparar(destino: Destino) {
        startActivity(Intent(this, SepararDestinoActivity::class.java).apply {
            putExtra("produto_id",       produtoId)
            putExtra("destino_id",       destino.id)
            putExtra("loja_receptora",   destino.lojaReceptora)
            // "qtd_transferir" carries the box quantity, qtdTransferirCx, while units travel
            // separately as "qtd_transferir_un".
            putExtra("qtd_transferir",   destino.qtdTransferirCx)
            putExtra("qtd_transferir_un",destino.qtdTransferirUn)
            putExtra("qtd_separada",     destino.qtdSeparada)
            putExtra("descricao",        descricao)
            putExtra("ean",              ean)
            putExtra("produto",          produtoCod)
            putExtra("ean_confirmado",   eanConfirmado)
        })
    }
}
