/*
 * Shows one honor or award as an HTML page in a web view. The caller sends a type extra and a
 * parcelable data extra; "honor" selects the honor layout, and any other type is read as an award.
 * Both builders concatenate the model's fields into one HTML string.
 */
package com.su.ym;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class requirements extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.webview);

	    Bundle extras = getIntent().getExtras();
	    String html;
	    // Anything but the exact string "honor" falls through to the award branch, so the data
	    // extra must then be a ModelAward.
	    if(extras.getString("type").equals("honor"))
	    {
	    	html = buildHonorHTML((ModelHonor) extras.getParcelable("data"));
	    }
	    else
	    {
	    	html = buildAwardHTML((ModelAward) extras.getParcelable("data"));
	    }

	    WebView browser = findViewById(R.id.myWebView); 
    	browser.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);   	    	  
	}
	
	public String buildHonorHTML(ModelHonor m){
		
		String css,
		name,
		categoryString,
		levelString,
		yearString,
		itemString,
		institutionString,
		image,
		requirements;
		
		css = "<style type='text/css'>body { font-family: Helvetica; }</style>";
		
		name = m.Honor;
		
		categoryString = "<div>" + m.Type + "</div>";
		
		levelString = "<div>" + m.Level + "</div>";
		
		yearString = "<div>" + m.Year + "</div>";
		
		itemString = "<div>" + m.Item + "</div>";
		
		institutionString = "<div>" + m.Originator + "</div>";
		
		// The image file name comes from the property id; for example, a Property_ID of 42 gives
		// Honors/42.jpg in the app assets.
		image = m.Property_ID + ".jpg" ;
		
		// Field values go into the markup as they are, so the Requirements text can carry its own
		// HTML tags.
		requirements = m.Requirements;

		return  css + "<body>" + 
	    		"<div style='float:left;'>" + 
	    		"<h1>" + name + "</h1>" +
	    		categoryString +
	    		levelString +
	    		yearString +
	    		itemString +
	    		institutionString +
	    		"</div>" +
	    		"<div>" + 
	    		"<img src='file:///android_asset/Honors/" + image + "' />" +
	    		"</div>" +
	    		"<br clear='both' />" + 
	    		"<div><h2>Requirements</h2><hr><br />" + requirements +
	    		"</div>" +
		    "</body>";
	}
	
	/**
	 * Builds the same page as buildHonorHTML, except that it has no level line and takes its title
	 * from Award.
	 */
	public String buildAwardHTML(ModelAward m){
		
		String css,
		name,
		categoryString,
		yearString,
		itemString,
		institutionString,
		image,
		requirements;
		
		css = "<style type='text/css'>body { font-family: Helvetica; }</style>";
		
		name = m.Award;
		
		categoryString = "<div>" + m.Type + "</div>";
		
		yearString = "<div>" + m.Year + "</div>";
		
		itemString = "<div>" + m.Item + "</div>";
		
		institutionString = "<div>" + m.Originator + "</div>";
		
		image = m.Property_ID + ".jpg" ;
		
		requirements = m.Requirements;

		return  css + "<body>" + 
	    		"<div style='float:left;'>" + 
	    		"<h1>" + name + "</h1>" +
	    		categoryString +
	    		yearString +
	    		itemString +
	    		institutionString +
	    		"</div>" +
	    		"<div>" + 
	    		"<img src='file:///android_asset/Honors/" + image + "' />" +
	    		"</div>" +
	    		"<br clear='both' />" + 
	    		"<div><h2>Requirements</h2><hr><br />" + requirements +
	    		"</div>" +
		    "</body>";
	}
}
