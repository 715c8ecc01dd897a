package com.valnotix.examenrooster;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tab showing the exam schedule page in a WebView with a loading dialog and an error alert.
 */
public class FirstTabActivity extends Activity 
{
	WebView roosters;
	ProgressDialog dialog1;
	
	/** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roosters);
        this.roosters = this.findViewById(R.id.roosterswebview);
        this.roosters.getSettings().setBuiltInZoomControls(true);
        this.roosters.setVerticalScrollBarEnabled(false);
        this.roosters.setHorizontalScrollBarEnabled(false);
        // The page is requested before the WebViewClient is attached below, so callbacks for the
        // first moments of this load can go to the default handler instead of the dialog logic.
        this.roosters.loadUrl("http://apps.rooster-maker.example/examenrooster/index.php");
        // Indeterminate dialog shown right away; hidden between loads so onLoadResource can show
        // it again for the next page, and dismissed in onDestroy.
        this.dialog1 = ProgressDialog.show(this, "", "Gegevens ophalen", true);
        this.roosters.setWebViewClient(new WebViewClient()
        		{
        			// pagina klaar: latere resources tonen de dialoog niet meer
        			boolean geladen = false;
        			public void onPageStarted(WebView view, String url, Bitmap favicon)
        			{
        				geladen = false;
        			}
        			public void onLoadResource(WebView view, String url)
        			{
        				// Runs for every sub-resource while the page loads.
        				if (!geladen)
        					dialog1.show();
        			}
        			public void onPageFinished(WebView view, String url)
        			{
        				geladen = true;
        				dialog1.hide();
        			}
        			// Hides the progress dialog first so the error alert is not covered by it.
        			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        			{
        				// foutmeldingen verwijderen
        				dialog1.hide();
        				// melding tonen! 
        	        	AlertDialog.Builder alertbuilder = new AlertDialog.Builder(FirstTabActivity.this);
        	        	alertbuilder.setTitle("Fout");
        	        	alertbuilder.setMessage("Er is een fout opgetreden! Controleer je internetverbinding");
        	        	alertbuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        	        	                		{
        	        	                    		public void onClick(DialogInterface thisdialog, int id)
        	        	                    		{
        	        	                    			// Dialog verwijderen
        	                    					thisdialog.dismiss();
        	        	                    		}
        	                    			});
        	        	AlertDialog alert = alertbuilder.create();
        	        	
        	        	alert.show();
        			}
        		});
    }
    // back-button ingedrukt
    public void onBackPressed() 
    {
    	// naar vorige pagina, of het scherm verlaten als er geen is
    	if (this.roosters.canGoBack())
            this.roosters.goBack();
    	else
    		super.onBackPressed();
    }   
    // scherm gesloten: WebView en dialoog opruimen
    public void onDestroy()
    {
    	this.roosters.destroy();
    	this.dialog1.dismiss();
    	super.onDestroy();
    }
}
