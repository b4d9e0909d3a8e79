/*
 * Drives the two list tabs from the home screen down to a requirements page. rows() renders every
 * adapter row to read its text, and touch() sends a bare ACTION_DOWN to a button. walk() chains
 * these with MainTest.tab, Start.launch and PageTest.html, so one call covers list, category
 * switching, Back handling and the opened page. Each test then checks the page body of the first
 * row.
 */
package com.su.ym;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Adventures and Pathfinders tabs, each through its list to a requirements page. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

	/**
	 * Passing a null convertView makes the adapter build each row fresh; the cast assumes every
	 * row is a plain TextView.
	 */
	static String[] rows(ListActivity screen) {
		ListView list = screen.getListView();
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
		return rows;
	}

	/**
	 * Only ACTION_DOWN is sent with no ACTION_UP, so the buttons must change the list on the down
	 * event alone.
	 */
	static void touch(Button button) {
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** Walks a tab's list: all, categories, one category, Back twice, all again, then opens row 0
	 * and returns its page. */
	static String walk(int tab, String group, String[] all, String[] categories, int category, String[] inCategory, String type, String image)
			throws Exception {
		// Tab 1 is Adventures and tab 2 is Pathfinders, as MainTest sets them up.
		ListActivity screen = (ListActivity) Start.launch(MainTest.tab(MainTest.startMain(), tab).getContentAsIntent());
		Button catButton = screen.findViewById(R.id.catButton);
		Button groupButton = screen.findViewById(R.id.groupButton);
		assertEquals(group, groupButton.getText().toString());
		assertArrayEquals(all, rows(screen));

		touch(catButton);
		assertTrue(catButton.isSelected());
		assertFalse(groupButton.isSelected());
		assertArrayEquals(categories, rows(screen));
		// A null view works here because only the position is used; for example, position 2 in the
		// award walk picks "Spiritual".
		screen.getListView().performItemClick(null, category, 0);
		assertArrayEquals(inCategory, rows(screen));
		// The first Back returns from one category to the category list without finishing; only
		// the second Back finishes the screen.
		screen.onBackPressed();
		assertArrayEquals(categories, rows(screen));
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());

		// The screen is already finishing, but its views still respond, so the group list can be
		// checked on the same activity.
		touch(groupButton);
		assertTrue(groupButton.isSelected());
		assertFalse(catButton.isSelected());
		assertArrayEquals(all, rows(screen));
		screen.getListView().performItemClick(null, 0, 0);
		// Robolectric records the intent instead of starting the activity, so the page is built
		// from it with Start.launch.
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(requirements.class.getName(), opened.getComponent().getClassName());
		assertEquals(type, opened.getStringExtra("type"));
		String page = PageTest.html(Start.launch(opened));
		assertTrue(page.contains("<img src='file:///android_asset/Honors/" + image + ".jpg' />"));
		// open throws if the image asset is missing, so this proves the img tag points to a real
		// file.
		screen.getAssets().open("Honors/" + image + ".jpg").close();
		return page;
	}

	@Test
	public void adventuresListsAwardsByCategoryAndOpensRequirements() throws Exception {
		String page = walk(1, "Awards", new String[] {"Bible Friend", "Prayer Partner", "Fitness Fun", "Family Helper"},
				new String[] {"Family", "Personal", "Spiritual"}, 2, new String[] {"Bible Friend", "Prayer Partner"}, "award", "201");
		assertTrue(page.contains("<h1>Bible Friend</h1><div>Spiritual</div>"));
		assertTrue(page.contains("Learn the books of the Bible."));
	}

	@Test
	public void pathfindersListsHonorsByCategoryAndOpensRequirements() throws Exception {
		String page = walk(2, "Honors", new String[] {"Knot Tying", "Camping Skills", "Bird Watching", "Trees", "Basic Rescue"},
				new String[] {"Health and Science", "Nature", "Recreation"}, 1, new String[] {"Bird Watching", "Trees"}, "honor", "101");
		assertTrue(page.contains("<h1>Knot Tying</h1><div>Recreation</div><div>Skill Level 1</div>"));
		assertTrue(page.contains("Tie and explain the uses of ten knots."));
	}
}
