// Stand-in for AndroidX Core's WindowInsetsCompat (see README): wraps the platform WindowInsets.
package androidx.core.view

import android.graphics.Insets
import android.view.WindowInsets

class WindowInsetsCompat(private val insets: WindowInsets) {
    /**
     * This returns the platform Insets, while AndroidX returns its own
     * androidx.core.graphics.Insets.
     */
    fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)

    fun toWindowInsets(): WindowInsets = insets

    object Type {
        fun systemBars(): Int = WindowInsets.Type.systemBars()
    }
}
