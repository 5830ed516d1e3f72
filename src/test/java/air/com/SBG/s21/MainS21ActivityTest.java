package air.com.SBG.s21;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainS21ActivityTest {

    private static final String PAGE = "file:///android_asset/index.html";
    private MainS21Activity activity;
    private WebView view;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainS21Activity.class).setup().get();
        view = activity.findViewById(R.id.webView1);
    }

    private JsObject bridge() {
        return (JsObject) shadowOf(view).getJavascriptInterface("injectedObject");
    }

    @Test
    public void opensTheBundledPage() {
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        assertNotNull(bridge());
        WebSettings settings = view.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getAllowFileAccess());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertTrue(settings.getAllowFileAccessFromFileURLs());
        assertTrue(settings.getAllowContentAccess());
        assertEquals("Application Started", ShadowLog.getLogsForTag("Capsule").get(0).msg);
    }
}
