/*
 * List screen for the awards table with two modes chosen by two buttons: a flat cursor-backed list
 * of all awards, and a list of award types that, when tapped, narrows the cursor list to that
 * type. The database is opened once in onCreate through DataBaseHelper and closed in onDestroy.
 * Two flags hold the state: awardIsSelectable decides whether a tap opens the requirements
 * activity with the tapped award parceled in, and catMode makes Back return from a filtered list
 * to the type list instead of leaving.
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
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class awards extends ListActivity {
	
	/**
	 * Loaded from the database the first time the type view is shown and reused afterwards; both
	 * the category adapter and the click handler index into it by position.
	 */
	ArrayList<ModelAward> catList;
	IconicAdapterCategory iConCat; 
	
	String TAG = "YM: Awards";
	Boolean awardIsSelectable = true;
	Boolean catMode = false;
	SQLiteDatabase db;
	private SimpleCursorAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		myDbHelper.initDB();
		db = myDbHelper.getDB();   

		iConCat = new IconicAdapterCategory(this);
		
		String[] cols = {
			    "Award",
			};
		int[] to = {R.id.honorTitle };
		// Created with no cursor, which updateAwardList supplies; binds the Award column of each
		// row to the honorTitle view.
		mAdapter = new SimpleCursorAdapter(this, R.layout.row, null, cols, to);
		
		getListView().setFastScrollEnabled(true);

		updateAwardList();
		
		final Button catButton = findViewById(R.id.catButton);
		final Button awardButton = findViewById(R.id.groupButton);
		
		awardButton.setSelected(true);
		awardButton.setText("Awards");		

		// Switches to the type list, marks this button as selected and makes type rows act as
		// filters rather than open an award.
		catButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				awardIsSelectable = false;
				catMode = false;
				catButton.setSelected(true);
				awardButton.setSelected(false);
				updateCatList();

				return true;
			}
		});
		awardButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				awardIsSelectable = true;
				catMode = false;
				awardButton.setSelected(true);
				catButton.setSelected(false);
				updateAwardList();

				return true;
			}
		});
	}
	
	class IconicAdapterCategory extends ArrayAdapter<ModelAward> {
		Activity context = null;

		IconicAdapterCategory(Activity context) {
			super(context, R.layout.row, new ArrayList<ModelAward>());
			this.context = context;
		}

		/**
		 * Inflates a new row on every call and takes the label from catList, which holds the same
		 * objects, in the same order, as the adapter after updateCatList.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = context.getLayoutInflater();
			View row = inflater.inflate(R.layout.row, null);

			TextView awardTitle = row.findViewById(R.id.honorTitle);

			awardTitle.setText(catList.get(position).Type);
			
			return (row);

		}
	}

	private void updateCatList() {
		setListAdapter(iConCat);
		
		// The type list is queried only once; later calls refill the adapter from the cached list.
		if (catList == null)
			catList = ModelAward.getCategories(db);
		
		iConCat.clear();
		for (ModelAward m : catList) {
			iConCat.add(m);
		}
	}
	
	private void updateAwardList() {
		Cursor cursor = ModelAward.getAwards(db);
		// changeCursor closes the previous cursor, so only the newest query stays open.
		mAdapter.changeCursor(cursor);
        setListAdapter(mAdapter);
	}
	
	private void updateAwardList(String category) {
		Cursor cursor = ModelAward.getAwardsByCategory(db, category);
		mAdapter.changeCursor(cursor);
        setListAdapter(mAdapter);
	}

	public void onListItemClick(ListView parent, View v, int position, long id) {

		// The adapter's cursor is moved to the tapped row and copied into a ModelAward, which is
		// sent as a Parcelable extra along with type set to award.
		if (awardIsSelectable) {
			Intent intent_i = new Intent(awards.this, requirements.class);
			intent_i.putExtra("type", "award");
			Cursor cursor = mAdapter.getCursor();
			cursor.moveToPosition(position);
			
			intent_i
					.putExtra("data", ModelAward.buildAwardFromCursor(cursor));
			startActivity(intent_i);

		}
		else
		{
			// The tapped position indexes catList in adapter order; the list narrows to that type,
			// and catMode is set so Back can return to the types.
			String cat = catList.get(position).Type;
			updateAwardList(cat);
			awardIsSelectable = true;
			catMode = true;
		}
	}

	public void onBackPressed() {

		// From a filtered list Back shows the type list again; otherwise the default Back
		// behaviour runs.
		if (catMode) {
			updateCatList();
			awardIsSelectable = false;
			catMode = false;	
		} else {super.onBackPressed();}

	}

	protected void onDestroy() {
		// Passing null closes the adapter's current cursor before the database it reads from is
		// closed.
		mAdapter.changeCursor(null);
		db.close();
		super.onDestroy();
	}

}
