/*
 * Shows a list that switches between every honor from the database and a list of honor categories,
 * chosen by two buttons. Honors come through a cursor adapter and categories through an array
 * adapter filled from a cached list; both share the one list view, and the boolean flags record
 * which adapter is showing. Tapping a category shows only that type's honors, and Back returns to
 * the categories; tapping an honor opens the requirements screen.
 */
package com.su.ym;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class honors extends ListActivity {

	
	String TAG = "YM: Honors";
	SQLiteDatabase db;
	private SimpleCursorAdapter mAdapter;
	/**
	 * True while the list shows honors, so a tap opens details; false while it shows categories,
	 * so a tap is read as a category index.
	 */
	Boolean honorIsSelectable = true;
	/**
	 * True only while the list shows one category's honors; Back then returns to the categories
	 * instead of leaving.
	 */
	Boolean catMode = false;
	/**
	 * Loaded from the database on first use of the category view and kept for the activity's life;
	 * getView and onListItemClick both index it by position.
	 */
	ArrayList<ModelHonor> catList;
	IconicAdapterCategory iConCat;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.list);

        //Get and initiate database
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        myDbHelper.initDB();
        db = myDbHelper.getDB();
        
        iConCat = new IconicAdapterCategory(this);
        
        String[] cols = new String[] {"Honor"};
        
        int[] to = new int[] {R.id.honorTitle};
        
        // Starts with no cursor; updateHonorList supplies the first one, and each changeCursor
        // closes the cursor it replaces.
        mAdapter = new SimpleCursorAdapter(this, R.layout.row, null, cols, to);
       
        // Enables the fast scroll on list view
        getListView().setFastScrollEnabled(true);
        
        // Populate the list view with data
        updateHonorList();
        
        final Button catButton = findViewById(R.id.catButton);
        final Button honorButton = findViewById(R.id.groupButton);

        
        honorButton.setSelected(true);
        catButton.setOnTouchListener(new OnTouchListener() {  
            
        	@Override
			public boolean onTouch(View v, MotionEvent event) {
				
            	honorIsSelectable = false;
				
				catMode = false;
				
				honorButton.setSelected(false);
				catButton.setSelected(true);
				updateCatList();
				
				return true;
			}
		});
        
        honorButton.setOnTouchListener(new OnTouchListener() {  
            
        	@Override
			public boolean onTouch(View v, MotionEvent event) {
				
            	honorIsSelectable = true;
				
				catMode = false;
				
				honorButton.setSelected(true);
				catButton.setSelected(false);
				updateHonorList();
				
				return true;
			}
		});
    }

	private void updateCatList() {

        
    	setListAdapter(iConCat);

    	if(catList == null)
		{
			catList = ModelHonor.getCategories(db);
		}
        
        // Cleared and refilled from catList each time, so repeated switches do not append
        // duplicate rows.
        iConCat.clear();
        
		for (ModelHonor m : catList) {
			iConCat.add(m);
		}			
		
	}

	private void updateHonorList() {
		Cursor cursor = ModelHonor.getHonors(db);
		mAdapter.changeCursor(cursor);
		setListAdapter(mAdapter);
	}
	
	private void updateHonorList(String category) {
		Cursor cursor = ModelHonor.getHonorsByCategory(db, category);
		mAdapter.changeCursor(cursor);
		setListAdapter(mAdapter);	
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		
		if(honorIsSelectable)
		{			
		    Intent intent_i = new Intent(this,requirements.class);
		    
		    intent_i.putExtra("type", "honor");
		    
		    // Reading the cursor is only valid because honorIsSelectable means the cursor adapter
		    // is showing, so position matches a cursor row.
		    Cursor cursor = mAdapter.getCursor();
		    cursor.moveToPosition(position);		    
		    intent_i.putExtra("data", ModelHonor.buildHonorFromCursor(cursor));

		    startActivity(intent_i);
		}
		else
		{
			
			String cat = catList.get(position).Type;
			
			updateHonorList(cat);
			
			honorIsSelectable = true;
			
			catMode = true;
		}
		
	}

	@Override
	public void onBackPressed() {
		// From a filtered honor list, Back rebuilds the category view instead of closing the
		// activity.
		if(catMode)
		{
			updateCatList();
			
			honorIsSelectable = false;
			
			catMode = false;
		}
		else
			super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// changeCursor closes the last cursor before the database it reads from.
		mAdapter.changeCursor(null);
		db.close();
		super.onDestroy();
	}
	
	class IconicAdapterCategory extends ArrayAdapter<ModelHonor> 
	{		
		Activity context;
        
    	IconicAdapterCategory (Activity context) {
			super(context, R.layout.row, new ArrayList<ModelHonor>());
	    	this.context = context;

		}
       
    	@Override		
		public View getView(int position, View convertView, ViewGroup parent) 
		{			
			// A new row is inflated on every call without reusing convertView; the title comes
			// from catList, which holds the adapter's items in the same order.
			LayoutInflater inflater=context.getLayoutInflater();
			View view = inflater.inflate(R.layout.row, null);
			
			TextView honorTitle = view.findViewById(R.id.honorTitle);
			honorTitle.setText(catList.get(position).Type);

		    return view;
		}       
        
    }


}
