/*
 * Lists the lojas returned by the server and saves the chosen sigla before moving on to
 * HomeActivity. onCreate wires both the adapter's tap callback and the swipe-refresh gesture into
 * carregarLojas and selecionarLoja, then starts the first load. Loading runs the HTTP call and the
 * JSON parsing on the IO dispatcher. It then comes back to the main thread to update the list, the
 * refresh spinner and the empty-state view. The menu's exit action clears the saved session and
 * the HttpClient credentials before returning to LoginActivity.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import reversa.app.databinding.ActivitySelecionarLojaBinding

class SelecionarLojaActivity : AppCompatActivity() {

    private lateinit var b: ActivitySelecionarLojaBinding
    private lateinit var adapter: LojaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivitySelecionarLojaBinding.inflate(layoutInflater)
        setContentView(b.root)
        setSupportActionBar(b.toolbar)
        title = "Selecionar loja"

        // A tapped row passes its sigla to selecionarLoja, the same path the automatic
        // single-entry case takes.
        adapter = LojaAdapter { sigla -> selecionarLoja(sigla) }
        b.rvLojas.layoutManager = LinearLayoutManager(this)
        b.rvLojas.adapter = adapter

        b.swipeRefresh.setOnRefreshListener { carregarLojas() }
        carregarLojas()
    }

    private fun carregarLojas() {
        // Turning the spinner on here covers both the first load from onCreate and a manual pull;
        // it is turned off before any result is handled.
        b.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            val lojas = withContext(Dispatchers.IO) {
                val json = HttpClient.get("${ApiConfig.API}?action=minhas_lojas")
                // A null response, a missing "lojas" key or a non-string entry all end up as null,
                // so network and parse failures show the same toast.
                json?.let {
                    try {
                        val arr = JSONObject(it).getJSONArray("lojas")
                        (0 until arr.length()).map { i -> arr.getString(i) }
                    } catch (e: Exception) { null }
                }
            }
            b.swipeRefresh.isRefreshing = false
            if (lojas == null) {
                Toast.makeText(this@SelecionarLojaActivity, "Erro ao carregar lojas", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // A single store is selected automatically
            if (lojas.size == 1) {
                selecionarLoja(lojas[0])
                return@launch
            }
            adapter.submit(lojas)
            // With zero entries the empty-state view is shown over the empty list; with two or
            // more it is hidden.
            b.emptyState.visibility = if (lojas.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun selecionarLoja(sigla: String) {
        PrefsHelper.saveLoja(this, sigla)
        // Clearing the task removes this screen from the back stack, so Back from HomeActivity
        // does not return here.
        startActivity(Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_selecionar_loja, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_sair) {
            PrefsHelper.clearSession(this)
            // Blanking the user and token in HttpClient as well as in the prefs keeps later
            // requests from carrying the old session.
            HttpClient.usuario = ""
            HttpClient.token = ""
            startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
