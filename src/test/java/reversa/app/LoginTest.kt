package reversa.app

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : TesteComServidor() {

    @Test
    fun launcherAbreOFormularioDeLogin() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val tela = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val root = tela.findViewById<View>(R.id.btnEntrar)!!.rootView
        assertTrue(textos(root).contains("Entrar"))
        for (id in listOf(R.id.etUsuario, R.id.etSenha, R.id.btnEntrar)) {
            assertEquals(View.VISIBLE, tela.findViewById<View>(id)!!.visibility)
        }
        assertEquals(View.GONE, tela.findViewById<View>(R.id.tvErro)!!.visibility)
    }
}
