/*
 * Test screen that draws edge to edge and pads its root view by the system bar insets, so content
 * stays clear of the status and navigation bars.
 */
package cool.dingstock.running.ui.test

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.resources.LayoutRes
import app.resources.ViewIds

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(LayoutRes.activity_test)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(ViewIds.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unchanged lets child views still receive them.
            insets
        }
    }
}
