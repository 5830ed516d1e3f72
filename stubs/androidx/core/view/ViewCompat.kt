// Stand-in for AndroidX Core's ViewCompat (see README): hands the view's real insets to the
// listener through the platform API.
package androidx.core.view

import android.view.View

object ViewCompat {
    /**
     * Unlike AndroidX, no null listener can be passed here to clear it.
     */
    fun setOnApplyWindowInsetsListener(view: View, listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
        view.setOnApplyWindowInsetsListener { v, insets -> listener(v, WindowInsetsCompat(insets)).toWindowInsets() }
    }
}
