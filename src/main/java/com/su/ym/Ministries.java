/*
 * Activity showing the ministries layout, whose two click handlers switch the tab host obtained
 * from main.get() to tab index 1 or 2.
 */
package com.su.ym;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Ministries extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ministries);
	}

	public void onClickAdventures(View v) {
		main.get().getTabHost().setCurrentTab(1);

	}

	
	public void onClickPathfinder(View v) {
		main.get().getTabHost().setCurrentTab(2);

	}	

}
