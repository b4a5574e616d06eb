/*
 * Home screen that titles itself with the stored store name, opens the dashboard from the
 * scheduled or the manual card, and offers menu actions to switch store or log out. Both menu
 * actions clear persisted state first and then restart the task at the selection or login screen,
 * so no earlier screen stays on the back stack.
 */
package reversa.app

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import reversa.app.databinding.ActivityHomeBinding

class HomeActivity : AppCompatActivity() {

    private lateinit var b: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(b.root)
        setSupportActionBar(b.toolbar)

        val loja = PrefsHelper.getLoja(this)
        // An empty store name gives the plain title with no suffix.
        title = if (loja.isNotEmpty()) "Reversa Lojas — $loja" else "Reversa Lojas"

        b.cardAgendada.setOnClickListener {
            abrirDashboard("agendada")
        }
        b.cardManual.setOnClickListener {
            abrirDashboard("manual")
        }
    }

    private fun abrirDashboard(origem: String) {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.putExtra("origem", origem)
        // The store is read again at click time, so the dashboard gets the current preference
        // value rather than the one used for the title.
        intent.putExtra("loja", PrefsHelper.getLoja(this))
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_trocar_loja -> {
                PrefsHelper.clearLoja(this)
                startActivity(Intent(this, SelecionarLojaActivity::class.java).apply {
                    // CLEAR_TASK only takes effect together with NEW_TASK; every activity in the
                    // current task, this one included, is finished.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                })
                true
            }
            R.id.action_sair -> {
                PrefsHelper.clearSession(this)
                // The in-memory credentials must also be blanked, because HttpClient attaches them
                // to every request whenever both are non-empty, regardless of the stored session.
                HttpClient.usuario = ""
                HttpClient.token = ""
                startActivity(Intent(this, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                })
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
