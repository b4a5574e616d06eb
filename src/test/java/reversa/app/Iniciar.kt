/*
 * The start: opens the app as Android does, under Robolectric (its Android host here). It starts
 * the stand-in API server (stubs/ApiServer.java), points the app at it, resolves the manifest's
 * MAIN/LAUNCHER activity, launches it and prints what its screen shows. Its name keeps it out of
 * the normal test run; the README gives the command that runs it.
 */
package reversa.app

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.ApiServer

@RunWith(RobolectricTestRunner::class)
class Iniciar {

    @Test
    fun iniciar() {
        val servidor = ApiServer.iniciar(0)
        System.setProperty("reversa.base_url", "http://127.0.0.1:${servidor.porta()}/reversa")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val tela = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(tela, intent).setup().get()
        println("== ${tela.simpleName} (API: ${ApiConfig.API})")
        println("Título: ${activity.title}")
        mostrar(activity.window.decorView)
        servidor.parar()
    }

    private fun mostrar(v: View) {
        if (v.visibility != View.VISIBLE) return
        when (v) {
            is EditText -> println("[campo] ${v.hint}")
            is TextView -> if (v.text.isNotBlank()) println("[${v.javaClass.simpleName}] ${v.text}")
            is ViewGroup -> (0 until v.childCount).forEach { mostrar(v.getChildAt(it)) }
        }
    }
}
