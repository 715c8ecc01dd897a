package com.valnotix.examenrooster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows the splash layout for about two seconds, then opens the main screen.
 */
public class SplashActivity extends Activity 
{	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// titelbalk verwijderen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// tonen
		setContentView(R.layout.splash);
		// splash afhandelen...
		Thread splashThread = new Thread() 
		{
			public void run() 
			{
				try 
				{
					// totale wachttijd in milliseconden
					int interval = 2000;
					// Twenty sleeps of 100 ms give the 2000 ms wait.
					int passed = 0;
					int increment = 100;
					
					// wachten...
					while(passed < interval) 
					{
						// pauze
						sleep(increment);
						// tijd vergroten
						passed += increment;
					}
				} 
				// onderbroken: het hoofdscherm wordt in finally gestart
				catch (InterruptedException ex) 
				{
				} 
				// in ieder geval
				finally 
				{
					// hoofdscherm starten
					Intent i = new Intent();
					// Started from the background thread; the splash then finishes, so Back
					// does not return to it.
					i.setClassName("com.valnotix.examenrooster", "com.valnotix.examenrooster.ExamenroosterActivity");
					startActivity(i);
					finish();
				}
			}
		};
		// splash opstarten
		splashThread.start();
	}
}
