/*
 * Holds one row of the honors table as fourteen public string fields and makes it Parcelable so it
 * can be passed in an Intent. The static helpers query the honors table through a SQLiteDatabase
 * given by the caller. Two return lists of ModelHonor objects, and two return open cursors with
 * Property Id aliased to _id for cursor adapters. buildHonorFromCursor converts the current cursor
 * row into an object and is used by the list helper as well as by code that holds one of those
 * cursors.
 */
package com.su.ym;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ModelHonor implements Parcelable {
	public String Name;
	public String Property_ID;
	public String Date_Published;
	public String Featured;
	public String Type;
	public String Honor;
	public String Year;
	public String Originator;
	public String Level;
	public String Item;
	public String Requirements;
	public String Materials;
	public String References;
	public String Presentation;
	
	//constructor
	public ModelHonor() {
		// Each field begins as an empty string, not null, so an object with only some fields
		// filled, like the category objects from getCategories, never carries nulls.
		Name = new String();
		Property_ID = new String();
		Date_Published = new String();
		Featured = new String();
		Type = new String();
		Honor = new String();
		Year = new String();
		Originator = new String();
		Level = new String();
		Item = new String();
		Requirements = new String();
		Materials = new String();
		References = new String();
		Presentation = new String();
	}
	
	
	//Parcelable interface
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The fourteen fields are written in a set order that the private Parcel constructor must
	 * mirror exactly. A field added or moved here without the same change there shifts every later
	 * value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(Name);
		parcel.writeString(Property_ID);
		parcel.writeString(Date_Published);
		parcel.writeString(Featured);
		parcel.writeString(Type);
		parcel.writeString(Honor);
		parcel.writeString(Year);
		parcel.writeString(Originator);
		parcel.writeString(Level);
		parcel.writeString(Item);
		parcel.writeString(Requirements);
		parcel.writeString(Materials);
		parcel.writeString(References);
		parcel.writeString(Presentation);
		
	}

	/**
	 * Android looks up this CREATOR field by name when it unparcels a ModelHonor, for example from
	 * an Intent extra.
	 */
	public static final Parcelable.Creator<ModelHonor> CREATOR = new Parcelable.Creator<ModelHonor>() {
        public ModelHonor createFromParcel(Parcel in) {
            return new ModelHonor(in);
        }

        public ModelHonor[] newArray(int size) {
            return new ModelHonor[size];
        }
    };
    
    /**
     * Reads back positionally in the order writeToParcel used; null strings written there are
     * restored as null.
     */
    private ModelHonor(Parcel in) {
		Name = in.readString();
		Property_ID = in.readString();
		Date_Published = in.readString();
		Featured = in.readString();
		Type = in.readString();
		Honor = in.readString();
		Year = in.readString();
		Originator = in.readString();
		Level = in.readString();
		Item = in.readString();
		Requirements = in.readString();
		Materials = in.readString();
		References = in.readString();
		Presentation = in.readString();
	}
		
	public static ArrayList<ModelHonor> getCategories(SQLiteDatabase mDb) throws SQLException {
		Cursor mCur = null;
		// Grouping by type returns one row per distinct type. Only Type is kept, so each object is
		// a category marker with its remaining fields left empty.
		String mQuery = "SELECT * FROM honors GROUP BY type";
		try{
			mCur = mDb.rawQuery(mQuery, null);
		}
		catch (SQLiteException e) {
			e.printStackTrace();
		}

		ArrayList<ModelHonor> a = new ArrayList<ModelHonor>();
		
		// With no rows moveToFirst puts the cursor past the end, so isAfterLast is true at once
		// and the method returns an empty list.
		mCur.moveToFirst();
		
        while (mCur.isAfterLast() == false) {	//type
        	ModelHonor m = new ModelHonor();	
        	m.Type = mCur.getString(mCur.getColumnIndex("Type"));

            a.add(m);
            mCur.moveToNext();
        }

        mCur.close();
        return a;
	}
	
	public static ArrayList<ModelHonor> getHonorByCategory(SQLiteDatabase mDb, String crit) throws SQLException {
		// The criterion is bound to the ? placeholder, so it is sent as a value and not as SQL
		// text; a null column array returns all columns.
		Cursor mCur = mDb.query("honors", null, "type=?", new String[] { crit }, null, null, null);

		ArrayList<ModelHonor> a = new ArrayList<ModelHonor>();
		
		mCur.moveToFirst();
		
        while (mCur.isAfterLast() == false) {
        	ModelHonor currentHonor = ModelHonor.buildHonorFromCursor(mCur);
            a.add(currentHonor);
            mCur.moveToNext();
        }

        mCur.close();

        return a;

	}

	/**
	 * Builds an honor from whatever row the cursor currently points at. It does not move or close
	 * the cursor, so the caller positions it beforehand and closes it afterwards. Lookups are by
	 * column name, so extra columns such as _id are ignored.
	 */
	public static ModelHonor buildHonorFromCursor(Cursor c) {
	   	ModelHonor currentHonor = new ModelHonor();
    	
	   	currentHonor.Name = c.getString(c.getColumnIndex("Name"));
	   	currentHonor.Property_ID = c.getString(c.getColumnIndex("Property ID"));
	   	currentHonor.Date_Published = c.getString(c.getColumnIndex("Date Published"));
	   	currentHonor.Featured = c.getString(c.getColumnIndex("Featured"));
	   	currentHonor.Type = c.getString(c.getColumnIndex("Type"));
	   	currentHonor.Honor = c.getString(c.getColumnIndex("Honor"));
	   	currentHonor.Year = c.getString(c.getColumnIndex("Year"));
	   	currentHonor.Originator = c.getString(c.getColumnIndex("Originator"));
	   	currentHonor.Level = c.getString(c.getColumnIndex("Level"));
	   	currentHonor.Item = c.getString(c.getColumnIndex("Item"));
	   	// Requirements is fetched as a blob and turned into text with the platform default
	   	// charset.
	   	currentHonor.Requirements = new String(c.getBlob(c.getColumnIndex("Requirements")));
	   	currentHonor.Materials = c.getString(c.getColumnIndex("Materials"));
	   	currentHonor.References = c.getString(c.getColumnIndex("References"));
	   	currentHonor.Presentation = c.getString(c.getColumnIndex("Presentation"));
		
		return currentHonor;
	}
	public static Cursor getHonors(SQLiteDatabase mDb) throws SQLException {
		Cursor mCur = null;
		// CursorAdapter needs a column named _id, so Property Id is exposed under that name while
		// * still returns all original columns. The open cursor is handed to the caller, who must
		// close it.
		String mQuery = "SELECT `Property Id` as _id, * FROM honors";
		try{
			mCur = mDb.rawQuery(mQuery, null);
		}
		catch (SQLiteException e) {
			e.printStackTrace();
		}

		return mCur;

	}
	
	/**
	 * Works like getHonors but restricted to rows whose type equals the bound category; the caller
	 * owns and closes the returned cursor.
	 */
	public static Cursor getHonorsByCategory(SQLiteDatabase mDb, String category) throws SQLException {
		String [] cols = {
			    "`Property Id` as _id",
			    "*",
		};
		Cursor mCur = mDb.query("honors", cols, "type=?", new String[] { category }, null, null, null);

		return mCur;

	}
}
