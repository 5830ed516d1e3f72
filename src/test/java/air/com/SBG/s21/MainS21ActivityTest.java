/*
 * Runs MainS21Activity under Robolectric and checks its bundled page and WebView settings, the
 * dictation request, and how a recognized reference reaches the page. It also checks the Share,
 * version and Log methods that the page can call on the JsObject bridge. A fresh activity is built
 * before each test.
 */
package air.com.SBG.s21;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * Clicks the first child of the WebView's parent, which these tests use as the dictation
     * control, and returns the intent it started for a result.
     */
    private ShadowActivity.IntentForResult speak() {
        ((ViewGroup) view.getParent()).getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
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
        // Universal access from file URLs stays off, while file URLs may still read other files.
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertTrue(settings.getAllowFileAccessFromFileURLs());
        assertTrue(settings.getAllowContentAccess());
        // The startup message is the first entry under the Capsule tag, and
        // answersTheDeviceAndLogsThePage relies on that when it reads index 1.
        assertEquals("Application Started", ShadowLog.getLogsForTag("Capsule").get(0).msg);
    }

    @Test
    public void dictatedReferenceReachesThePage() {
        ShadowActivity.IntentForResult request = speak();
        assertEquals(1001, request.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals("Dictez une r\u00e9f\u00e9rence Biblique", request.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals(10, request.intent.getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0));

        // Only the first candidate is expected to count. In "jean 3 16" the last space becomes a
        // colon, giving "jean 3:16", which is quoted into a javascript: call to receiveReference.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("jean 3 16", "jean 316")));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("javascript:receiveReference(\"jean 3:16\")", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void cancelledDictationReachesNothing() {
        // A cancel that comes with no data must leave the page alone, so the last loaded URL is
        // still the bundled page.
        shadowOf(activity).receiveResult(speak().intent, Activity.RESULT_CANCELED, null);
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void replaceLastNeedsMoreThanOneSpace() {
        // With only one space, as in "jean 3", the string comes back unchanged.
        assertEquals("jean 3", MainS21Activity.replaceLast("jean 3", " ", ":"));
    }

    @Test
    public void shareOpensAChooserAndCopiesTheText() {
        // After its first argument, Share takes a subject, a chooser title, the text and a toast
        // message. It is expected to open a chooser around an ACTION_SEND, copy the text and show
        // the toast.
        bridge().Share(0, "S21", "Partager", "Jean 3:16", "Copi\u00e9");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Partager", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("S21", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Jean 3:16", send.getStringExtra(Intent.EXTRA_TEXT));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Jean 3:16", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copi\u00e9", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersTheDeviceAndLogsThePage() {
        // The bridge reports the release string and API level of the running platform, here
        // Robolectric's emulated SDK.
        assertEquals(Build.VERSION.RELEASE, bridge().AndroidVersion());
        assertEquals(Build.VERSION.SDK_INT, bridge().AndroidApiLevel());
        bridge().Log("Jean 3:16");
        // Log writes under the Capsule tag, so the page's message lands at index 1, after the
        // startup entry.
        assertEquals("Jean 3:16", ShadowLog.getLogsForTag("Capsule").get(1).msg);
    }
}
