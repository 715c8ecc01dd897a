package com.valnotix.examenrooster;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/** Main screen with the exam schedule and the info page as two tabs. */
public class ExamenroosterActivity extends TabActivity
{
	/**
	 * Each tab's content is an Intent, so the TabHost starts a separate activity per tab. The
	 * tests look the tabs up by these tags.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		TabHost tabHost = getTabHost();
		// tab met het examenrooster
		tabHost.addTab(tabHost.newTabSpec("rooster")
				.setIndicator("Rooster", getResources().getDrawable(R.drawable.ic_tab_time))
				.setContent(new Intent(this, FirstTabActivity.class)));
		// tab met informatie over de app
		tabHost.addTab(tabHost.newTabSpec("info")
				.setIndicator("Info", getResources().getDrawable(R.drawable.ic_tab_info))
				.setContent(new Intent(this, SecondTabActivity.class)));
	}
}
