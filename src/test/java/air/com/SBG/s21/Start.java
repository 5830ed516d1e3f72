/*
 * Boots MainActivity and MainS21Activity under Robolectric and prints, for each one, the last URL
 * its WebView loaded and the object registered as injectedObject. It asserts nothing, so it fails
 * only if setup throws.
 */
package air.com.SBG.s21;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

// Starts the app on Robolectric, its host here: opens each launcher activity and prints what it shows.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        show(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.webview);
        show(Robolectric.buildActivity(MainS21Activity.class).setup().get(), R.id.webView1);
    }

    private static void show(Activity activity, int webViewId) {
        // The cast picks the WebView overload of shadowOf, and a missing bridge prints as "null".
        ShadowWebView view = shadowOf((WebView) activity.findViewById(webViewId));
        System.out.println(activity.getClass().getSimpleName() + " shows " + view.getLastLoadedUrl()
                + " with the bridge injectedObject: " + view.getJavascriptInterface("injectedObject"));
    }
}
