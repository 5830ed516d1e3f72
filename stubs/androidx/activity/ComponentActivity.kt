// Stand-in for AndroidX Activity's ComponentActivity (see README): MainActivity uses only what the
// platform Activity already gives.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity()

// Stand-in for AndroidX's enableEdgeToEdge: the window draws behind the system bars (API 30 and up).
fun ComponentActivity.enableEdgeToEdge() {
    /**
     * Unlike AndroidX, this sets no transparent bar colours, and the call needs API 30.
     */
    window.setDecorFitsSystemWindows(false)
}
