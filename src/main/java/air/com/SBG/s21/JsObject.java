/*
 * Exposes methods to the page's JavaScript: Share sends text through the system chooser and copies
 * it to the clipboard, and the others report the OS release and API level or write debug log
 * lines. Share relies on the activity given at construction for the clipboard service, launching
 * the chooser and showing the toast.
 */
package air.com.SBG.s21;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

class JsObject 
{

	// attributes
    Activity m_Activity;

    // constructor which is use to pass reference of main activity
    public JsObject(Activity p_Activity)
    {
        m_Activity = p_Activity;
    }
    
    
    // Android sharing method
    @JavascriptInterface
    public void Share(int p_intHtmlFormat, String p_sAppName, String p_sTitle, String p_sBibleTextToShare, String p_sClipBoardMessage) 
    {
        //Open Sharing Windows
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The subject comes from the app name, while the title only heads the chooser.
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, p_sAppName);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, p_sBibleTextToShare);


        //Copy To Clipboard
        ClipboardManager clipboard = (ClipboardManager)m_Activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying happens before the chooser opens, so the text stays on the clipboard even if
        // sharing is cancelled.
        ClipData clip = ClipData.newPlainText("label", p_sBibleTextToShare);
        clipboard.setPrimaryClip(clip);


        //Launch Sharing
        m_Activity.startActivity(Intent.createChooser(sharingIntent, p_sTitle));
        // The toast appears right after the chooser starts, not after sharing completes.
        Toast.makeText(m_Activity, p_sClipBoardMessage, Toast.LENGTH_SHORT).show();
    }

    // return android version
    @JavascriptInterface
    public String AndroidVersion()
    {
        return android.os.Build.VERSION.RELEASE;
    }
    
    // return android API
    @JavascriptInterface
    public int AndroidApiLevel()
    {
        // Returns an integer, for example 19 on KitKat.
        return android.os.Build.VERSION.SDK_INT;
    }
    
    // show log messages
    @JavascriptInterface
    public void Log(String p_sJavascriptMessage)
    {
        // Uses the same "Capsule" tag as the activity's startup log, so one filter shows both.
        android.util.Log.d("Capsule", p_sJavascriptMessage);
    }

}
