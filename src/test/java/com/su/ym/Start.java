/*
 * start() reads the tab specs from the shadow's private tabSpecs field, launches each one's
 * content intent and prints its screen with show(). home() and launch() are also the shared entry
 * points for the other test classes. launch() resolves the activity class from the intent's
 * component and runs Robolectric's full setup lifecycle on it.
 */
package com.su.ym;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start (README): launches com.su.ym in Robolectric, the Android host here, and prints each tab
 * with what its activity shows. Robolectric records a TabActivity's tabs, so each tab's activity is
 * started from the tab's own content intent. Run only by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		TabActivity home = home();
		// The tab list is read by reflection from a private field of Robolectric's tab host
		// shadow, so this depends on that field keeping the name "tabSpecs".
		List<TabHost.TabSpec> tabs = ReflectionHelpers.getField(Shadow.extract(home.getTabHost()), "tabSpecs");
		for (TabHost.TabSpec tab : tabs) {
			System.out.println("== " + shadowOf(tab).getIndicatorLabel());
			show(launch(shadowOf(tab).getContentAsIntent()).getWindow().getDecorView());
		}
	}

	/** Starts the launcher activity that the package manager names for com.su.ym. */
	static TabActivity home() throws Exception {
		// The cast assumes the launcher activity is a TabActivity; MainTest relies on it being
		// main.
		return (TabActivity) launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.su.ym"));
	}

	static Activity launch(Intent intent) throws Exception {
		// The intent must name an explicit component, and asSubclass throws if that class is not
		// an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible, so its views and
		// WebView content exist before it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Prints a page's HTML, a list's rows and every other text on the screen. */
	static void show(View view) {
		// WebView and ListView are checked before the ViewGroup fallback, so a list prints its
		// adapter rows instead of recursing into its child views.
		if (view instanceof WebView) {
			System.out.println(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
		} else if (view instanceof ListView) {
			ListAdapter rows = ((ListView) view).getAdapter();
			for (int i = 0; i < rows.getCount(); i++)
				System.out.println("  " + ((TextView) rows.getView(i, null, (ViewGroup) view)).getText());
		} else if (view instanceof TextView) {
			// Buttons are TextViews too, so their labels print in brackets alongside plain text.
			System.out.println("[" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				show(((ViewGroup) view).getChildAt(i));
		}
	}
}
