/*
 * Reads the HTML that the requirements and about activities load into their WebView. html() takes
 * the data of the last loadDataWithBaseURL call that Robolectric recorded. requirementsPage builds
 * the intent with the "type" and "data" extras that requirements reads to choose and fill its
 * page.
 */
package com.su.ym;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

	static String html(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL().data;
	}

	static String requirementsPage(String type, Parcelable data) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), requirements.class);
		return html(Start.launch(intent.putExtra("type", type).putExtra("data", data)));
	}

	@Test
	public void onlyTypeHonorPicksTheHonorPage() throws Exception {
		ModelHonor honor = new ModelHonor();
		honor.Honor = "Stars";
		honor.Level = "Level 3";
		honor.Property_ID = "7";
		// Type is left unset and shows as the empty div between the heading and the level.
		String page = requirementsPage("honor", honor);
		assertTrue(page.contains("<h1>Stars</h1><div></div><div>Level 3</div>"));
		assertTrue(page.contains("Honors/7.jpg"));

		ModelAward award = new ModelAward();
		award.Award = "Helper";
		// Any type other than "honor", here "badge", gets the award layout, and its four unset
		// fields show as empty divs.
		assertTrue(requirementsPage("badge", award).contains("<h1>Helper</h1><div></div><div></div><div></div><div></div></div>"));
	}

	@Test
	public void aboutShowsItsPage() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), about.class);
		String page = html(Start.launch(intent));
		assertTrue(page.contains("Our mission is to lead young people"));
		assertTrue(page.contains("<dd>Jordan Reed, Programmer</dd>"));
	}
}
