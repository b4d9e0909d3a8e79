/*
 * Checks the launcher TabActivity main: its four tabs, and that the Ministries screen can switch
 * tabs. tab() makes a tab current and returns the Robolectric shadow of its spec. ListTest reuses
 * tab() to get a tab's content intent. startMain goes through Start.home, so the activity tested
 * is the one the package manager names as the launcher.
 */
package com.su.ym;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	static main startMain() throws Exception {
		return (main) Start.home();
	}

	static ShadowTabSpec tab(main home, int index) {
		home.getTabHost().setCurrentTab(index);
		return shadowOf(shadowOf(home.getTabHost()).getCurrentTabSpec());
	}

	@Test
	public void launcherOpensFourTabsInOrder() throws Exception {
		main home = startMain();
		String[] tags = {"ministries", "honors", "awards", "about"};
		String[] labels = {"Ministries", "Adventures", "Pathfinders", "About"};
		int[] icons = {R.drawable.compass, R.drawable.adventurer_icon, R.drawable.pathfinder_icon, android.R.drawable.ic_dialog_info};
		// The Adventures tab shows the awards class and Pathfinders shows honors, so class names
		// don't follow the labels.
		Class<?>[] shows = {Ministries.class, awards.class, honors.class, about.class};
		for (int i = 0; i < 4; i++) {
			ShadowTabSpec spec = tab(home, i);
			assertEquals(tags[i], home.getTabHost().getCurrentTabTag());
			assertEquals(labels[i], spec.getIndicatorLabel());
			assertEquals(icons[i], shadowOf(spec.getIndicatorIcon()).getCreatedFromResId());
			assertEquals(shows[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void ministriesButtonsSwitchToAdventuresAndPathfinders() throws Exception {
		main home = startMain();
		Activity ministries = Start.launch(tab(home, 0).getContentAsIntent());
		// The first child of the content frame is the layout root, and its children 0 and 1 are
		// the two switch buttons.
		ViewGroup screen = (ViewGroup) ((ViewGroup) ministries.findViewById(android.R.id.content)).getChildAt(0);
		TabHost host = home.getTabHost();
		// A click inside the child Ministries activity changes the parent's tab host.
		screen.getChildAt(0).performClick();
		assertEquals(1, host.getCurrentTab());
		screen.getChildAt(1).performClick();
		assertEquals(2, host.getCurrentTab());
	}
}
