/*
 * Checks under Robolectric that the splash screen starts the main screen only after a delay, that
 * the main screen's two tabs open their own activities, and that each tab's WebView loads its page
 * with a progress dialog, an error alert and back navigation. Activities are started through the
 * Launcher helpers, which build the activity an intent names, wait out the splash and turn views
 * and drawables into resource entry names. checkPage calls the WebViewClient callbacks in a fixed
 * order, since each assertion depends on the dialog state the previous call left behind.
 */
package com.valnotix.examenrooster;

import static com.valnotix.examenrooster.Launcher.afterSplash;
import static com.valnotix.examenrooster.Launcher.content;
import static com.valnotix.examenrooster.Launcher.name;
import static com.valnotix.examenrooster.Launcher.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** Een test per taak (splash, hoofdscherm, elke tab), via de klassen van de app zoals de app ze verbindt. */
@RunWith(RobolectricTestRunner.class)
public class ExamenroosterTest
{
	/**
	 * Base URL of both tab pages: the rooster tab must load index.php under it and the info tab
	 * over.php.
	 */
	private static final String SITE = "http://apps.rooster-maker.example/examenrooster/";

	@Test
	public void splashWachtEnOpentHoofdscherm() throws Exception
	{
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("linearLayout1", name(content(splash)));
		// Right after setup no activity has been started yet; the next intent only appears once
		// afterSplash lets the delay pass on the main looper.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(open(afterSplash(splash)) instanceof ExamenroosterActivity);
	}

	@Test
	public void hoofdschermOpentBeideTabs() throws Exception
	{
		assertTrue(openTab("rooster", "ic_tab_time") instanceof FirstTabActivity);
		assertTrue(openTab("info", "ic_tab_info") instanceof SecondTabActivity);
	}

	@Test
	public void roosterTab() throws Exception
	{
		checkPage(openTab("rooster", "ic_tab_time"), SITE + "index.php");
	}

	@Test
	public void infoTab() throws Exception
	{
		checkPage(openTab("info", "ic_tab_info"), SITE + "over.php");
	}

	/** Opent een tab van het hoofdscherm zoals de TabHost het doet, na controle van het icoon. */
	private static Activity openTab(String tag, String icon) throws Exception
	{
		ExamenroosterActivity main = Robolectric.buildActivity(ExamenroosterActivity.class).setup().get();
		// Each call builds a fresh main screen, and the spec is found by tag rather than index, so
		// tab order does not matter.
		ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag));
		assertEquals(icon, name(spec.getIndicatorIcon()));
		return open(spec.getContentAsIntent());
	}

	/** Laden, dialoog, foutmelding en terug voor de WebView van een tab. */
	private static void checkPage(Activity tab, String url)
	{
		WebView web = (WebView) content(tab);
		assertEquals(url, web.getUrl());
		assertTrue(web.getSettings().getBuiltInZoomControls());
		assertFalse(web.isVerticalScrollBarEnabled() || web.isHorizontalScrollBarEnabled());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Finishing the page hides the progress dialog, and a later resource load without a new
		// page start must not show it again.
		client.onPageFinished(web, url);
		assertFalse(dialog.isShowing());
		client.onLoadResource(web, url + "?later");
		assertFalse(dialog.isShowing());
		// The dialog only comes back when a page start precedes a resource load.
		client.onPageStarted(web, url, null);
		client.onLoadResource(web, url + "?css");
		assertTrue(dialog.isShowing());
		// A load error hides the progress dialog and shows an alert in its place.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
		assertFalse(dialog.isShowing());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Fout", shadowOf(alert).getTitle());
		assertEquals("Er is een fout opgetreden! Controleer je internetverbinding", shadowOf(alert).getMessage());
		assertTrue(alert.isShowing());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the dismissal posted by the button click before the check.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		// terug gaat terug in de geschiedenis van de WebView
		shadowOf(web).pushEntryToHistory(url);
		shadowOf(web).pushEntryToHistory(SITE + "detail.php");
		// With two history entries, back returns the WebView to the first page and keeps the tab
		// open.
		tab.onBackPressed();
		assertEquals(url, web.getUrl());
		assertFalse(tab.isFinishing());
		// With no earlier entry left, back finishes the tab activity.
		tab.onBackPressed();
		assertTrue(tab.isFinishing());
	}
}
