/*
 * Checks that every view binding class in this package can inflate its layout under a Material
 * Components theme. bindingClasses finds the classes on the class path. The test then calls each
 * class's static inflate(LayoutInflater, ViewGroup, boolean) with a throwaway FrameLayout as
 * parent and attachToParent set to false. Failures are collected rather than thrown, so one run
 * reports every broken layout together.
 */
package pro.ixvevex.uk_moydom.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.JarURLConnection
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // Layouts that use Material Components widgets need a Material theme in their context, so
        // inflation runs in this wrapper rather than in the bare application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = LayoutInflater.from(context)
        val bindings = bindingClasses()
        assertTrue("no binding classes found", bindings.isNotEmpty())
        val failures = bindings.mapNotNull { cls ->
            try {
                val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType)
                // An exception thrown inside inflate arrives wrapped in InvocationTargetException
                // and is recorded with its cause. A class without a matching inflate throws
                // NoSuchMethodException, which is not caught and ends the test.
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding?
                if (binding?.root == null) "${cls.simpleName}: no root" else null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        assertTrue("${failures.size} of ${bindings.size} bindings could not inflate:\n" +
            failures.joinToString("\n"), failures.isEmpty())
    }

    /** Every ViewBinding class compiled into this package, read from the class path. */
    private fun bindingClasses(): List<Class<*>> {
        // Resources are looked up by the package path, so every class directory and every jar that
        // holds this package adds entries.
        val dir = javaClass.`package`!!.name.replace('.', '/')
        val loader = javaClass.classLoader!!
        return loader.getResources(dir).toList().flatMap { url ->
            when (url.protocol) {
                "file" -> File(url.toURI()).list()!!.toList()
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList()
                    .map { it.name }.filter { it.substringBeforeLast('/') == dir }.map { it.substringAfterLast('/') }
                else -> emptyList()
            }
        }.filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName("${javaClass.`package`!!.name}.${it.removeSuffix(".class")}", false, loader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .distinct().sortedBy { it.name }
    }
}
