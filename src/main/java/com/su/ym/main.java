/*
 * Builds the app's main tab screen with four tabs, each opening its own activity through an
 * intent, and keeps the latest instance in a static field so get() can return it to other code.
 */
package com.su.ym;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class main extends TabActivity  {

	/**
	 * Set in onCreate; null until the first instance is created, then it holds the most recent
	 * one.
	 */
	private static main instance;

	public static main get() {
		return instance;
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

	     instance = this;

        setContentView(R.layout.main);

        final TabHost tabHost = getTabHost();

        // Tab for ministries
        Intent intent = new Intent().setClass(this, Ministries.class);
        final TabHost.TabSpec specMinistries = tabHost.newTabSpec("ministries").setIndicator("Ministries", getResources().getDrawable(R.drawable.compass)).setContent(intent);

        // onCreate already runs on the UI thread, so runOnUiThread runs each addTab immediately
        // and the tabs appear in the order written.
        runOnUiThread(new Runnable() {
            public void run() {
            	tabHost.addTab(specMinistries);
            }
        });

        
        // Tab for awards
        intent = new Intent().setClass(this, awards.class);
        
        // The first argument is the tab's tag; the indicator text is what the user sees.
        final TabHost.TabSpec specHonors = tabHost.newTabSpec("honors").setIndicator("Adventures", getResources().getDrawable(R.drawable.adventurer_icon)).setContent(intent);
        runOnUiThread(new Runnable() {
            public void run() {
            	tabHost.addTab(specHonors);
            }
        });
        
        // Tab for honors
        intent = new Intent().setClass(this, honors.class);
        
        final TabHost.TabSpec specAwards  = tabHost.newTabSpec("awards").setIndicator("Pathfinders", getResources().getDrawable(R.drawable.pathfinder_icon)).setContent(intent);
        runOnUiThread(new Runnable() {
            public void run() {
            	tabHost.addTab(specAwards);
            }
        });
        
        // Tab for about
        intent = new Intent().setClass(this, about.class);
        
        final TabHost.TabSpec specAbout  = tabHost.newTabSpec("about").setIndicator("About", getResources().getDrawable(android.R.drawable.ic_dialog_info)).setContent(intent);
        runOnUiThread(new Runnable() {
            public void run() {
            	tabHost.addTab(specAbout);
            }
        });
      
    }    
}
