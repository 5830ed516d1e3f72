package air.com.SBG.s21;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import org.json.JSONObject;

// Main activity which will show our web application in a WebView
public class MainS21Activity extends Activity {
        // WebView reference
		private WebView s21WebAppView;  
		
		 // Initial setup of application
		    @Override
		    public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		 
		        // Configure the view from the webview.xml layout
		        setContentView(R.layout.webview);
		 
		        // Must run after setContentView, or the lookup returns null and every settings
		        // call below throws.
		        s21WebAppView = findViewById(R.id.webView1);
		        
		        // A plain WebViewClient keeps link navigation inside this view instead of handing
		        // URLs to an external browser.
		        s21WebAppView.setWebViewClient(new WebViewClient());
		        // Chrome client is needed for JavaScript dialogs such as alert to be shown.
		        s21WebAppView.setWebChromeClient(new WebChromeClient() );
		        
		        
		        
			    // Enable java script, cache, database and DOM storage in web view
			    s21WebAppView.getSettings().setJavaScriptEnabled(true);
			    s21WebAppView.getSettings().setAppCacheEnabled(true);
			    s21WebAppView.getSettings().setDatabaseEnabled(true);
			    s21WebAppView.getSettings().setDomStorageEnabled(true);
			    
			    
			    
			 // If allowFileAccess false then you can open android_asset folder files but can't fetch any files from file:/// folders
			    if(s21WebAppView.getSettings().getAllowFileAccess() == false)
			    {
			    	// Each of these checks only writes a setting when it differs from the wanted
			    	// value, so the result is the same whatever the platform default.
			    	s21WebAppView.getSettings().setAllowFileAccess(true);
			    }

			    // Keep allowUniversalAccessFromFileURLs false so that pages loaded from file:// cannot reach content of any other origin
			    if(s21WebAppView.getSettings().getAllowUniversalAccessFromFileURLs() == true)
			    {
			    	s21WebAppView.getSettings().setAllowUniversalAccessFromFileURLs(false);
			    }

			    // If allowFileAccessFromFileURLs true then you can fetch android_asset folder files from other folders of assest but from file:// folder you can fetch only android_asset files
			    if(s21WebAppView.getSettings().getAllowFileAccessFromFileURLs() == false)
			    {
			    	s21WebAppView.getSettings().setAllowFileAccessFromFileURLs(true);
			    }

			    // should be enabled for accessing contents
			    if(s21WebAppView.getSettings().getAllowContentAccess() == false)
			    {
			    	s21WebAppView.getSettings().setAllowContentAccess(true);
			    }
			    // Internal files directory of the app, used below as the WebView database
			    // location.
			    String l_sApplicationPath = this.getFilesDir().getPath();


			    // If AndroidSdk below 19 then setup the data path manually
			    if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
			    {
			    	// Only applied below API 19; from 19 on the WebView picks its own database
			    	// path.
			    	s21WebAppView.getSettings().setDatabasePath(l_sApplicationPath);
			    }


			    // Create a javascript gateway object reference
			    l_JsGateObject = new JsObject(this);
			    // Script reaches the bridge as window.injectedObject; it must be registered before
			    // loadUrl so the first page sees it.
			    s21WebAppView.addJavascriptInterface(l_JsGateObject, "injectedObject");
			    
			    // Load index.html
			    s21WebAppView.loadUrl("file:///android_asset/index.html");
		        
		        // Log Message
		        Log.d("Capsule", "Application Started");

		    }
		    
		 
		    // Request code of the voice recognition activity
		    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1001;
		    private Button mbtSpeak;
		    private JsObject l_JsGateObject;
		    private AssetManager l_assetManager;
		    
		    
		    // Speak Btn click
		    public void speak(View view) 
		    {
		        // Show the SpeechRecognizer activity. We use this Intent to get the Google voice recognition dialog
		        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		        // Calling package is passed so the recognizer can identify this app.
		        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage()
		               .getName());
		        
		        // Configure the user prompt
		        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Dictez une r\u00e9f\u00e9rence Biblique");
		        
		        // Set the language model
		        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		        
		        
				
		        // Setting the number of search results
		        int noOfMatches = 10;
		        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, noOfMatches);
		        
		        // The result comes back to onActivityResult tagged with request code 1001.
		        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
		    }
		    
		    
		    // Voice recognition result: the best match goes to the page, its last space turned into ':'
		    @Override
		    protected void onActivityResult(int requestCode, int resultCode, Intent data)
		    {
		        if(requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK)
		        {
		            String l_sReference = replaceLast(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0), " ", ":");
		            s21WebAppView.loadUrl("javascript:receiveReference(" + JSONObject.quote(l_sReference) + ")");
		        }
		    }
		    
		    
		    // Replaces the last match of regex, only when the text holds more than one space
		    public static String replaceLast(String text, String regex, String replacement)
		    {
		    	// The limit of -1 keeps trailing empty strings, so the array length minus one
		    	// equals the number of spaces in the text.
		    	String[] w = text.split(" ", -1);
		    	
		    	// At least two spaces are required; "a b" is returned unchanged, "a b c" is
		    	// rewritten.
		    	if(w.length-1 > 1)
		    	{
		    	  // Greedy (.*) with DOTALL hits the last match; e.g. text "1 2 3", regex " ",
		    	  // replacement "_" gives "1 2_3".
		    	  return text.replaceFirst("(?s)(.*)" + regex, "$1" + replacement);
		    	  
		    	}
		    	else
		    	{
		    		return text;
		    	}
		    }
		    
		    
		    void showToastMessage(String message) 
		    {
		        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		    }


		 


}
