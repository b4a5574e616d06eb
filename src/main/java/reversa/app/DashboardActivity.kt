/*
 * Shows the collection tasks for the current store, loaded from the server, and opens a detail
 * screen for the task the user picks. onCreate reads origem and loja from the intent, falling back
 * to "agendada" and the saved store, then builds the title and wires up the list, swipe refresh
 * and, for manual origin only, the new-task button. carregarTarefas fetches on an IO coroutine,
 * parses the task array and switches to the main thread to update the UI. The menu clears either
 * the saved store or the whole session, then restarts the task at the matching screen.
 */
package reversa.app

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import reversa.app.databinding.ActivityDashboardBinding

class DashboardActivity : AppCompatActivity() {

    private lateinit var b:        ActivityDashboardBinding
    private lateinit var adapter:  TarefaAdapter
    /**
     * Any value other than "manual" is treated as scheduled for the title, the button and the
     * query filter.
     */
    private lateinit var origem:   String
    /**
     * May be empty, and is then left out of both the title and the query.
     */
    private lateinit var loja:     String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(b.root)
        setSupportActionBar(b.toolbar)

        origem = intent.getStringExtra("origem") ?: "agendada"
        // An intent extra takes priority over the saved store.
        loja   = intent.getStringExtra("loja")   ?: PrefsHelper.getLoja(this)

        val base = if (origem == "manual") "Coleta Manual" else "Coleta Agendada"
        // Example: origin "manual" with loja "X" gives "Coleta Manual — X", and an empty loja
        // gives just "Coleta Manual".
        title  = base + if (loja.isNotEmpty()) " — $loja" else ""

        b.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        b.toolbar.setNavigationOnClickListener { finish() }

        adapter = TarefaAdapter(
            onClick  = { tarefa ->
                val i = Intent(this, TarefaDetalheActivity::class.java).apply {
                    putExtra("tarefa_id", tarefa.id)
                    putExtra("titulo",    tarefa.titulo)
                    putExtra("origem",    tarefa.origem)
                    // Passes the dashboard's store, not a store taken from the task.
                    putExtra("loja",      loja)
                }
                startActivity(i)
            }
        )

        b.rvTarefas.layoutManager = LinearLayoutManager(this)
        b.rvTarefas.adapter = adapter

        b.swipeRefresh.setOnRefreshListener { carregarTarefas() }

        // Only manual origin makes the button visible and gives it a listener.
        if (origem == "manual") {
            b.fabNova.visibility = View.VISIBLE
            b.fabNova.setOnClickListener { abrirDialogNovaTarefa() }
        }

        carregarTarefas()
    }

    // Recarrega a lista sempre que a tela volta ao primeiro plano
    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the first display starts two loads.
        carregarTarefas()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_trocar_loja -> {
            PrefsHelper.clearLoja(this)
            startActivity(Intent(this, SelecionarLojaActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK drops this and every other activity in the task, so
                // Back cannot return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            true
        }
        R.id.action_sair -> {
            PrefsHelper.clearSession(this)
            // Clears the in-memory credentials as well, so they do not outlive the stored session.
            HttpClient.usuario = ""
            HttpClient.token   = ""
            startActivity(Intent(this, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // ── Tarefas ────────────────────────────────────────────────────────────────
    private fun carregarTarefas() {
        // The spinner is turned off on the main thread whether the load succeeds or fails.
        b.swipeRefresh.isRefreshing = true
        lifecycleScope.launch(Dispatchers.IO) {
            // The store name is encoded so characters such as spaces cannot break the query
            // string.
            val lojaParam = if (loja.isNotEmpty()) "&loja=${HttpClient.encode(loja)}" else ""
            val resp = HttpClient.get("${ApiConfig.API}?action=tarefas&origem=$origem$lojaParam")
            // Null means no response or a parse failure, while an empty list is a valid result.
            val tarefas: List<Tarefa>? = if (resp != null) {
                try {
                    val json = JSONObject(resp)
                    Tarefa.listFromJson(json.getJSONArray("tarefas"))
                } catch (_: Exception) { null }
            } else null
            withContext(Dispatchers.Main) {
                b.swipeRefresh.isRefreshing = false
                if (tarefas == null) {
                    Toast.makeText(this@DashboardActivity, "Erro ao carregar tarefas", Toast.LENGTH_SHORT).show()
                    // On error the adapter keeps its previous list.
                    return@withContext
                }
                adapter.submit(tarefas)
                // The empty state is shown only after a successful load that returned no tasks.
                b.emptyState.visibility = if (tarefas.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    // ── Nova tarefa manual ─────────────────────────────────────────────────────
    private fun abrirDialogNovaTarefa() {
        val editText = TextInputEditText(this).apply {
            hint = "Ex: Reversa Loja Campolim"
        }
        // Converts 16dp to pixels, so a density of 2.0 gives 32px at the sides and 16px at the
        // top.
        val pad16 = resources.displayMetrics.density.let { (16 * it).toInt() }

        MaterialAlertDialogBuilder(this)
            .setTitle("Nova Coleta Manual")
            .setView(editText, pad16, pad16 / 2, pad16, 0)
            .setPositiveButton("Criar") { _, _ ->
                val nome = editText.text?.toString()?.trim() ?: ""
                // A blank or whitespace-only name is dropped without any message.
                if (nome.isNotEmpty()) criarTarefaManual(nome)
            }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    private fun criarTarefaManual(titulo: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val (code, resp) = HttpClient.postForm(
                "${ApiConfig.API}?action=criar_tarefa_manual",
                mapOf("titulo" to titulo)
            )
            // The body is parsed only for HTTP 200 with a non-null response; one that is not JSON
            // counts as failure.
            val json = if (code == 200 && resp != null) runCatching { JSONObject(resp) }.getOrNull() else null
            withContext(Dispatchers.Main) {
                // A missing "sucesso" field counts as failure.
                if (json != null && json.optBoolean("sucesso", false)) {
                    val tarefaId = json.getInt("tarefa_id")
                    val i = Intent(this@DashboardActivity, TarefaDetalheActivity::class.java).apply {
                        putExtra("tarefa_id", tarefaId)
                        // The title comes from the user's input, not from the server's reply.
                        putExtra("titulo",    titulo)
                        putExtra("origem",    "manual")
                        putExtra("loja",      loja)
                    }
                    startActivity(i)
                } else {
                    Toast.makeText(this@DashboardActivity, "Erro ao criar tarefa", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
