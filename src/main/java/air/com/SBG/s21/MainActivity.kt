/*
 * Shows one remote page in a full-screen WebView, keeps the screen on, and on Android R and later
 * pads the root view around the system bars. onCreate sets up the window first, then the WebView's
 * clients and settings, then checks connectivity to pick a cache mode and registers the script
 * bridge. It loads the page only after all of that, so the first request uses every setting.
 */
package air.com.SBG.s21

import web.AppWebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class MainActivity : ComponentActivity() {

    companion object { const val NONE = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The safe call skips hiding when the theme has no framework action bar.
        actionBar?.hide()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            enableEdgeToEdge()
            // Edge-to-edge drawing puts content under the status and navigation bars, so the
            // padding pulls it back in. Returning the insets unchanged lets child views still
            // receive them.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }
        // Using the same constant as flag and mask changes only the keep-screen-on bit.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        val myWebView: WebView = findViewById(R.id.webview)
        myWebView.webViewClient = AppWebViewClient(this)
        myWebView.webChromeClient = WebChromeClient()
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.domStorageEnabled = true

        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var hasInternet = false
        // On M and later, the network counts only if the system has validated its internet access,
        // not merely connected to it. Older versions check the connection alone.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            val nc = cm.getNetworkCapabilities(cm.activeNetwork)
            if(nc!=null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                hasInternet = true
        }
        else {
            if(cm.activeNetworkInfo?.isConnected==true)
                hasInternet = true
        }
        // Offline: serve pages from the cache
        if(!hasInternet)
            myWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // Page scripts reach JsObject through the global name "injectedObject"; renaming it breaks
        // every call from the page.
        myWebView.addJavascriptInterface(JsObject(this), "injectedObject")

        myWebView.loadUrl("https://app.example");
    }
}
