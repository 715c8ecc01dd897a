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
 * Tab showing the info page; same loading and error handling as the schedule tab.
 */
public class SecondTabActivity extends Activity 
{
	WebView info;
	ProgressDialog dialog1;
	
	/** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        this.info = this.findViewById(R.id.infowebview);
        
        this.info.setVerticalScrollBarEnabled(false);
        this.info.setHorizontalScrollBarEnabled(false);
        this.info.getSettings().setBuiltInZoomControls(true);
        this.info.loadUrl("http://apps.rooster-maker.example/examenrooster/over.php");
        // Hidden between loads so the next page's resource loads can show it again; dismissed in
        // onDestroy.
        this.dialog1 = ProgressDialog.show(this, "", "Gegevens ophalen", true);
        this.info.setWebViewClient(new WebViewClient()
        		{
        			// pagina klaar: latere resources tonen de dialoog niet meer
        			boolean geladen = false;
        			public void onPageStarted(WebView view, String url, Bitmap favicon)
        			{
        				geladen = false;
        			}
        			public void onLoadResource(WebView view, String url)
        			{
        				// Called for each sub-resource while the page loads.
        				if (!geladen)
        					dialog1.show();
        			}
        			public void onPageFinished(WebView view, String url)
        			{
        				geladen = true;
        				dialog1.hide();
        			}
					// Hides the progress dialog before the alert so the message stays visible.
					public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
					{
						// foutmeldingen verwijderen
						dialog1.hide();
						// melding tonen! 
        	        	AlertDialog.Builder alertbuilder = new AlertDialog.Builder(SecondTabActivity.this);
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
    	if (this.info.canGoBack())
            this.info.goBack();
    	else
    		super.onBackPressed();
    }
    // scherm gesloten: WebView en dialoog opruimen
    public void onDestroy()
    {
    	this.info.destroy();
    	this.dialog1.dismiss();
    	super.onDestroy();
    }
}
