/*
 * Holds one row of the awards table as thirteen public string fields and lets that row travel
 * between activities as a Parcelable. The static helpers read the awards table from a
 * SQLiteDatabase the caller supplies. Two of them build lists of ModelAward objects, and two
 * return open cursors whose first column is aliased to _id so a cursor adapter can bind them.
 * buildAwardFromCursor turns the cursor's current row into an object and is shared by the list
 * helper and by screens that hold one of those cursors.
 */
package com.su.ym;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ModelAward implements Parcelable {
	public String Name;
	public String Property_ID;
	public String Date_Published;
	public String Featured;
	public String Type;
	public String Award;
	public String Year;
	public String Originator;
	public String Item;
	public String Requirements;
	public String Answers;
	public String References;
	public String Grade;
	
	//Constructor
	 public ModelAward() {
		 // Every field starts as an empty string rather than null, so a partly filled object, such
		 // as those getCategories builds with only Type set, has no null fields.
		 Name = new String();
    	Property_ID = new String();
    	Date_Published = new String();
    	Featured = new String();
    	Type = new String();
    	Award = new String();
    	Year = new String();
    	Originator = new String();
    	Item = new String();
    	Requirements = new String();
    	Answers = new String();
    	References = new String();
    	Grade = new String();
	}
	 
	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the thirteen fields in a fixed order. The private Parcel constructor reads them back
	 * by position, so adding, removing or reordering a field here needs the same change there, or
	 * values land in the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(Name);
		parcel.writeString(Property_ID);
		parcel.writeString(Date_Published);
		parcel.writeString(Featured);
		parcel.writeString(Type);
		parcel.writeString(Award);
		parcel.writeString(Year);
		parcel.writeString(Originator);
		parcel.writeString(Item);
		parcel.writeString(Requirements);
		parcel.writeString(Answers);
		parcel.writeString(References);
		parcel.writeString(Grade);
		
	}

	/**
	 * Android finds this public static CREATOR field by name to rebuild objects from a Parcel, as
	 * when an award is read back out of an Intent extra.
	 */
	public static final Parcelable.Creator<ModelAward> CREATOR = new Parcelable.Creator<ModelAward>() {
        public ModelAward createFromParcel(Parcel in) {
            return new ModelAward(in);
        }

        public ModelAward[] newArray(int size) {
            return new ModelAward[size];
        }
    };
    
    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a field written as null
     * comes back as null.
     */
    private ModelAward(Parcel in) {
		Name = in.readString();
		Property_ID = in.readString();
		Date_Published = in.readString();
		Featured = in.readString();
		Type = in.readString();
		Award = in.readString();
		Year = in.readString();
		Originator = in.readString();
		Item = in.readString();
		Requirements = in.readString();
		Answers = in.readString();
		References = in.readString();
		Grade = in.readString();
	}
   
    public static ArrayList<ModelAward> getCategories(SQLiteDatabase mDb) throws SQLException {
		Cursor mCur = null;
		// GROUP BY type yields one row per distinct type value. Only the Type column is copied, so
		// each returned object stands for a category and its other fields stay empty.
		String mQuery = "SELECT * FROM awards GROUP BY type";
		try{
			mCur = mDb.rawQuery(mQuery, null);
		}
		catch (SQLiteException e) {
			e.printStackTrace();
		}

		ArrayList<ModelAward> a = new ArrayList<ModelAward>();
		
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop runs
		// zero times and an empty list is returned.
		mCur.moveToFirst();
		
        while (mCur.isAfterLast() == false) {	//type
        	ModelAward m = new ModelAward();	
        	m.Type = mCur.getString(mCur.getColumnIndex("Type"));

            a.add(m);
            mCur.moveToNext();
        }

        mCur.close();
        return a;
	}
	
	public static ArrayList<ModelAward> getAwardByCategory(SQLiteDatabase mDb, String crit) throws SQLException {
		// The category is passed as a bound ? argument rather than spliced into the SQL; null
		// columns selects every column.
		Cursor mCur = mDb.query("awards", null, "type=?", new String[] { crit }, null, null, null);

		ArrayList<ModelAward> a = new ArrayList<ModelAward>();
		
		mCur.moveToFirst();
		
        while (mCur.isAfterLast() == false) {
        	ModelAward currentAward = ModelAward.buildAwardFromCursor(mCur);
            a.add(currentAward);
            mCur.moveToNext();
        }

        mCur.close();

        return a;

	}

	/**
	 * Copies the row at the cursor's current position. The caller positions the cursor first and
	 * keeps ownership of it, since this neither moves nor closes it. Columns are looked up by
	 * name, so a cursor with extra columns, such as the _id alias, still works.
	 */
	public static ModelAward buildAwardFromCursor(Cursor c) {
	   	ModelAward currentAward = new ModelAward();
    	
	   	currentAward.Name = c.getString(c.getColumnIndex("Name"));
	   	currentAward.Property_ID = c.getString(c.getColumnIndex("Property ID"));
	   	currentAward.Date_Published = c.getString(c.getColumnIndex("Date Published"));
	   	currentAward.Featured = c.getString(c.getColumnIndex("Featured"));
	   	currentAward.Type = c.getString(c.getColumnIndex("Type"));
	   	currentAward.Award = c.getString(c.getColumnIndex("Award"));
	   	currentAward.Year = c.getString(c.getColumnIndex("Year"));
	   	currentAward.Originator = c.getString(c.getColumnIndex("Originator"));
	   	currentAward.Item = c.getString(c.getColumnIndex("Item"));
	   	// Requirements is read as raw bytes and decoded with the platform default charset.
	   	currentAward.Requirements = new String(c.getBlob(c.getColumnIndex("Requirements")));
	   	currentAward.Answers = c.getString(c.getColumnIndex("Answers"));
	   	currentAward.References = c.getString(c.getColumnIndex("References"));
	   	currentAward.Grade = c.getString(c.getColumnIndex("Grade"));
		
		return currentAward;
	}
	public static Cursor getAwards(SQLiteDatabase mDb) throws SQLException {
		Cursor mCur = null;
		// Property Id is aliased to _id because CursorAdapter-based adapters require a column with
		// that name; the * after it still supplies every column under its own name. The cursor is
		// returned open, and the caller owns it.
		String mQuery = "SELECT `Property Id` as _id, * FROM awards";
		try{
			mCur = mDb.rawQuery(mQuery, null);
		}
		catch (SQLiteException e) {
			e.printStackTrace();
		}

		return mCur;

	}
	
	/**
	 * Same _id aliasing as getAwards, limited to one type through a bound argument; the returned
	 * open cursor belongs to the caller.
	 */
	public static Cursor getAwardsByCategory(SQLiteDatabase mDb, String category) throws SQLException {
		String [] cols = {
			    "`Property Id` as _id",
			    "*",
		};
		Cursor mCur = mDb.query("awards", cols, "type=?", new String[] { category }, null, null, null);

		return mCur;

	}
}
