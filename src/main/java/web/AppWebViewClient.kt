package web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

// Keeps links of the page's own host in the WebView and hands any other link to another app.
class AppWebViewClient(private val activity: Activity) : WebViewClient() {

    // The newer overload's default calls this one, so it serves every API level.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Only the hosts are compared, so a different scheme or port on the same host still stays
        // in the WebView.
        val uri = Uri.parse(url)
        if (uri.host == Uri.parse(view.url).host)
            return false
        // Returning true stops the WebView loading the link itself.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        return true
    }
}
