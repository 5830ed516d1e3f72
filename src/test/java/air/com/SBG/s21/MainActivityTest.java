/*
 * Runs MainActivity under Robolectric and checks what it is expected to set up: the first page,
 * the bridge, the window and WebView settings, padding from insets, a cache mode chosen by network
 * state, and link routing. Each test builds and sets up its own activity, so no state carries over
 * between tests.
 */
package air.com.SBG.s21;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;
import web.AppWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.webview);
    }

    @Test
    public void opensTheAppPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView view = webView(activity);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("https://app.example", shadow.getLastLoadedUrl());
        assertTrue(shadow.getJavascriptInterface("injectedObject") instanceof JsObject);
        assertTrue(shadow.getWebViewClient() instanceof AppWebViewClient);
        assertFalse(activity.getActionBar().isShowing());
        // Masking with the flag keeps only that bit, so a nonzero result means keep-screen-on is
        // set, whatever other flags the window has.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getDomStorageEnabled());
    }

    @Test
    public void padsMainByTheSystemBars() {
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main);
        // Insets.of takes left, top, right, bottom, so the padding on each side is expected to
        // equal its system-bar inset: 1, 2, 3, 4.
        main.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {main.getPaddingLeft(), main.getPaddingTop(),
                main.getPaddingRight(), main.getPaddingBottom()});
    }

    @Test
    public void servesFromTheCacheOnlyWithoutAValidatedNetwork() {
        // No network capabilities are set for this activity, so it counts as offline and is
        // expected to prefer the cache.
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webView(offline).getSettings().getCacheMode());

        // This activity is built but not set up yet, so the validated capability is in place
        // before its lifecycle runs and reads it.
        ActivityController<MainActivity> online = Robolectric.buildActivity(MainActivity.class);
        ConnectivityManager cm = online.get().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        // The cache mode of a fresh WebView is the baseline, and with a validated network the
        // activity is expected to leave it unchanged.
        int defaultMode = new WebView(online.get()).getSettings().getCacheMode();
        assertEquals(defaultMode, webView(online.setup().get()).getSettings().getCacheMode());
    }

    @Test
    public void keepsOwnLinksAndHandsOthersToAnotherApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView view = webView(activity);
        AppWebViewClient client = (AppWebViewClient) shadowOf(view).getWebViewClient();

        // The link has the same host as the loaded page, so AppWebViewClient returns false, the
        // WebView loads the link itself, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://app.example/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A different host makes it return true and start an ACTION_VIEW intent that carries the
        // URL for another app.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.example/page"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://other.example/page", started.getDataString());
    }
}
