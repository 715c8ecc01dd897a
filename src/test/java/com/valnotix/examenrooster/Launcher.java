package com.valnotix.examenrooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** Start onder Robolectric, de host hier (mvn -q test -Dtest=Launcher): doet het deel van het toestel en toont elk scherm. */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	@Test
	public void start() throws Exception
	{
		// launcher-activity uit het manifest starten
		Context context = RuntimeEnvironment.getApplication();
		// This is the launcher activity declared in the manifest. The result is null if the
		// manifest declares none.
		Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		System.out.println("Splash: toont " + name(content(splash)) + ", zonder titel: " + splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		Activity main = open(afterSplash(splash));
		System.out.println("Hoofdscherm: " + main.getClass().getSimpleName() + ", toont " + name(content(main)));
		// elke tab kiezen en openen zoals de TabHost het doet: de activity van zijn intent starten
		TabHost tabHost = ((TabActivity) main).getTabHost();
		// The loop ends only when getCurrentTabTag returns null. The tab count is never read.
		for (int i = 0; ; i++)
		{
			tabHost.setCurrentTab(i);
			if (tabHost.getCurrentTabTag() == null)
			{
				break;
			}
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getCurrentTabSpec());
			WebView web = (WebView) content(open(spec.getContentAsIntent()));
			// This cast requires the latest dialog to be the loading dialog the tab just opened.
			ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			System.out.println("Tab " + tabHost.getCurrentTabTag() + " (" + spec.getIndicatorLabel() + ", " + name(spec.getIndicatorIcon()) + ") opent "
					+ spec.getContentAsIntent().getComponent().getShortClassName() + ": " + name(web) + " laadt " + web.getUrl()
					+ ", zoom " + web.getSettings().getBuiltInZoomControls() + ", \"" + shadowOf(dialog).getMessage() + "\" zichtbaar " + dialog.isShowing());
		}
	}

	/** Start de activity van een intent, zoals het toestel dat doet. */
	static Activity open(Intent intent) throws ClassNotFoundException
	{
		// The intent must name a component whose class extends Activity. Otherwise this throws.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** Laat de wachttijd van de splash verstrijken en geeft de intent die hij daarna startte. */
	static Intent afterSplash(Activity splash) throws InterruptedException
	{
		Intent next = null;
		// Waits at most 50 × 100 ms = 5 s. Returns null if the splash starts nothing in that time.
		for (int i = 0; i < 50 && next == null; i++)
		{
			Thread.sleep(100);
			// Sleeping lets wall-clock time pass; idling then runs the main-looper tasks that are
			// due.
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	static View content(Activity activity)
	{
		// The first child of the content frame is the root view passed to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String name(View view)
	{
		// The view needs an id defined in resources, or the lookup throws.
		return view.getResources().getResourceEntryName(view.getId());
	}

	static String name(Drawable drawable)
	{
		// This only works for a drawable created from a resource id.
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
	}
}
