/*
 * Robolectric test that finds the generated binding classes by listing files ending in
 * "Binding.class" in two databinding packages on the classpath. Each class is inflated through its
 * static inflate method under a themed context, and every public instance field must come back
 * non-null. Problems are gathered as text for all classes and compared with an empty string, so
 * one failure message lists every broken binding.
 */
package cool.dingstock.running

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.resources.StyleRes
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every binding class in the build inflates its own layout under the app theme, and bind() finds each view it holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {
    /**
     * getResources returns each classpath root holding the package; File(url.toURI()) only works
     * for directory roots, and a missing listing becomes empty.
     */
    private fun bindingClasses(): List<Class<*>> =
        listOf("cool/dingstock/running/databinding", "cool/dingstock/running/base/databinding").flatMap { pkg ->
            javaClass.classLoader!!.getResources(pkg).toList().flatMap { url ->
                File(url.toURI()).listFiles { f -> f.name.endsWith("Binding.class") }.orEmpty().map {
                    // The class name comes from the path: "ViewDrcBackBinding.class" in the first
                    // package gives cool.dingstock.running.databinding.ViewDrcBackBinding.
                    Class.forName(pkg.replace('/', '.') + "." + it.name.removeSuffix(".class"))
                }
            }
        }.distinctBy { it.name }

    @Test
    fun everyBindingInflatesAndFindsItsViews() {
        // Custom views reach the app's lib as they start: set up as the app does.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // MMKV is initialised before DCLib.setup, in the order kept here.
        DCLib.setup(RuntimeEnvironment.getApplication())
        // The app theme lets theme attributes in the layouts resolve.
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), StyleRes.AppTheme_Light)
        val inflater = LayoutInflater.from(ctx)
        val classes = bindingClasses()
        // Guards against a scan that finds no classes, which would otherwise pass with nothing
        // checked.
        assertTrue(classes.size > 100)
        val failures = classes.mapNotNull { c ->
            try {
                val parent = FrameLayout(ctx)
                // A two-argument inflate(inflater, parent) is the form generated for merge-rooted
                // layouts, which must attach to a parent; the others use the three-argument form
                // without attaching.
                val merge = c.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 2 }
                val binding = merge?.invoke(null, inflater, parent)
                    ?: c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false)
                // The public instance fields hold the bound views, so a null one is a view the
                // binding did not find.
                val empty = c.fields.filter { !Modifier.isStatic(it.modifiers) && it.get(binding) == null }.map { it.name }
                if (empty.isEmpty()) null else "${c.simpleName}: null $empty"
            } catch (e: InvocationTargetException) {
                "${c.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        // Comparing against an empty string puts every failure line in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
