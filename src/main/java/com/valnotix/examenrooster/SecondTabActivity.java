package com.valnotix.examenrooster;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tab showing the info page; same loading and error handling as the schedule tab.
 */
public class SecondTabActivity extends Activity 
{
	WebView info;
	
	/** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        this.info = (WebView) this.findViewById(R.id.infowebview);
        
        this.info.setVerticalScrollBarEnabled(false);
        this.info.setHorizontalScrollBarEnabled(false);
        this.info.getSettings().setBuiltInZoomControls(true);
        this.info.loadUrl("http://apps.rooster-maker.example/examenrooster/over.php");
        // Local final so the anonymous WebViewClient can reach it; hidden rather than dismissed so
        // later resource loads can show it again.
        final ProgressDialog dialog1 = ProgressDialog.show(this, "", "Gegevens ophalen", true);
        this.info.setWebViewClient(new WebViewClient()
        		{
        			public void onLoadResource(WebView view, String url)
        			{
        				// Called for each sub-resource, so the dialog can return after the page
        				// has finished.
        				dialog1.show();
        			}
        			public void onPageFinished(WebView view, String url)
        			{
        				dialog1.hide();
        			}
					// Hides the progress dialog before the alert so the message stays visible.
					public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
					{
						// foutmeldingen verwijderen
						dialog1.hide();
						// melding tonen! 
        	        	AlertDialog.Builder emptybuilder = new AlertDialog.Builder(SecondTabActivity.this);
        	        	emptybuilder.setTitle("Fout");
        	        	emptybuilder.setMessage("Er is een fout opgetreden! Controleer je internetverbinding");
        	        	emptybuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        	        	                		{
        	        	                    		public void onClick(DialogInterface thisdialog, int id)
        	        	                    		{
        	        	                    			// Dialog verwijderen
        	                    					thisdialog.dismiss();
        	        	                    		}
        	                    			});
        	        	AlertDialog empty = emptybuilder.create();
        	        	
        	        	empty.show();
					}
        		});
    }
    // back-button ingedrukt
    public void onBackPressed() 
    {
    	// naar vorig scherm
            this.info.goBack();
    }
}
