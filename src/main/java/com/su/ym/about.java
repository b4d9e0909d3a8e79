/*
 * Activity that shows a fixed about page in a WebView. The HTML comes from aboutString and is
 * loaded with a base URL so its link and any relative references resolve against it.
 */
package com.su.ym;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class about extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.webview);
        
        WebView browser = findViewById(R.id.myWebView);
        
        // loadDataWithBaseURL takes the markup as a string with a stated MIME type and encoding,
        // so the text is decoded as UTF-8; the last argument null means no history URL is
        // recorded.
        browser.loadDataWithBaseURL("http://ministry.example/", aboutString(), "text/html", "utf-8", null);
       
    }
	
	String aboutString() {
		
		// Inline CSS setting the body font comes first, followed by the about paragraph and the
		// developer credits, all joined into one HTML string.
		return "<style type='text/css'>body { font-family: Helvetica; }</style><p>Placing the Person, Life, and Mission of Jesus at the very center of its ministry, the Riverbend Outreach Office has adopted a servant-leadership model. Our youth ministry team world- wide is responsible for seeing the vision and direction of the leadership of the Harbor Valley\u00ae Church implemented. Each leader is responsible for their area of ministry to plan, implement, and execute the overall vision and focus of the Riverbend Outreach Office of the Harbor Valley\u00ae Church. Our mission is to lead young people into a saving relationship with Jesus Christ and help them embrace His call to discipleship.</p>" +
			"<p><strong>Developer</strong>" +
			"<dd><a href='http://www.brightleaf.example/'>Brightleaf.example</a> offers mobile device app creation and our customized CMS to make app updates easy.</dd>" +
			"<dd>Jordan Reed, Programmer</dd></p>";
		
	}
}
