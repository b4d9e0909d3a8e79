package com.su.ym;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies a prebuilt database from assets into the app's databases folder whenever the version
 * stored on the device is below mNewVersion, then opens the copy for queries.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	
	private static String TAG = "DataBaseHelper"; // Tag just for the LogCat
													// window
	static String DB_PATH;

	//upgrade db version
	static int mNewVersion = 4;
	
	private SQLiteDatabase myDataBase;
	
	
	/**
	 * Static and replaced by every new instance. copyDataBase is static and reads assets through
	 * it, so a constructor must have run first.
	 */
	private static Context myContext;
 
	/*
	 * Instead of touching the database "INSIDE" the .apk, copy it from the
	 * assets-directory to the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	static final String DB_NAME = "ym.jpg";
 
 
	/*
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 */
	public DataBaseHelper(Context context) {
		// onCreate and onUpgrade are empty, so SQLiteOpenHelper's own version handling never
		// changes the schema. The asset copy is what defines it.
		super(context, DB_NAME, null, mNewVersion);
		myContext = context;
		// Static like myContext. Every path built from it is wrong until a constructor has run.
		DB_PATH = myContext.getDatabasePath(DB_NAME).getParent() + "/";		
	}

	public void initDB() {
		//check version
		
		int DB_VER = checkDataBase();

		// checkDataBase returns 0 when the file cannot be opened, so a first install always
		// copies. Raising mNewVersion forces a fresh copy over the existing file, and any rows
		// written on the device are lost.
		if(DB_VER < mNewVersion) {
			Log.i(TAG, "Upgrading");
			
			//create the empty database in the system folder
			this.getReadableDatabase();
			this.close();
			
			// getReadableDatabase above creates the databases folder and an empty file, so the
			// FileOutputStream in copyDataBase has a directory to write into.
			try {
				this.copyDataBase();
				
				// Runs after the copy because the copied file carries whatever version the asset
				// had. Stamping mNewVersion stops the next initDB from copying again.
				this.upgradeDataBaseNum();
			} catch (IOException e) {
				// Error is not an Exception, so callers catching Exception will not intercept a
				// failed copy.
				throw new Error("Error copying database");
			}
		}
		// Runs whether or not a copy happened. getDB returns null until this has run.
		openDataBase();
	}
 
	/*
	 * Open the database, so we can query it
	 */
	private void openDataBase() throws SQLException {
		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// No OPEN_READONLY flag, so the file is opened read-write. NO_LOCALIZED_COLLATORS lets a
		// file without the android_metadata table open.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}
	
	//update version number
	private void upgradeDataBaseNum() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		SQLiteDatabase updateDB = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		if (updateDB != null) {
			updateDB.setVersion(mNewVersion);
			updateDB.close();
		}
	}

	public SQLiteDatabase getDB() {
		return myDataBase;
		
	}
 
	
 
	// Needs to be overridden, but it's not used
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	// Needs to be overridden, but it's not used
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
 
	/*
	 * This copies database from local assets-folder to the just created empty
	 * database in the system folder, from where it can be accessed and handled.
	 * This is done by transferring bytestream.
	 * */
	private static void copyDataBase() throws IOException {
 
		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);
 
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
 
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
 
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream. It returns 0 only for a zero-length buffer, so this
		// loop ends only at end of stream.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
 
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
 
	}
	
	/**
	 * Returns the stored user version, or 0 when the file is missing or cannot be opened.
	 */
	private int checkDataBase() {
		SQLiteDatabase checkDB = null;
		int DB_VERSION = 0;
		String myPath = DB_PATH + DB_NAME;
 
		try {
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			DB_VERSION = checkDB.getVersion();
			checkDB.close();
		} catch (SQLiteException e) {
			// database does't exist yet.
			e.printStackTrace();
		}

		return DB_VERSION;
	}
	
	/**
	 * Loads every honors row. Column names must match the table exactly, including the spaces in
	 * "Property ID" and "Date Published".
	 */
	public static ArrayList<ModelHonor> getHonors(SQLiteDatabase mDb) throws SQLException {
		Cursor mCur = null;
		String mQuery = "SELECT * FROM honors";
		try{
			mCur = mDb.rawQuery(mQuery, null);
		}
		catch (SQLiteException e) {
			e.printStackTrace();
		}

		ArrayList<ModelHonor> a = new ArrayList<ModelHonor>();
		
		// On an empty result isAfterLast is already true, so the loop is skipped and an empty list
		// is returned.
		mCur.moveToFirst();

        while (mCur.isAfterLast() == false) {	//name	property id	date published	featured	type	honor	year	originator	level	item	requirements	materials	references	presentation
        	ModelHonor currentHonor = new ModelHonor();
        	currentHonor.Name = mCur.getString(mCur.getColumnIndex("Name"));
        	
        	currentHonor.Property_ID = mCur.getString(mCur.getColumnIndex("Property ID"));
        	currentHonor.Date_Published = mCur.getString(mCur.getColumnIndex("Date Published"));
        	currentHonor.Featured = mCur.getString(mCur.getColumnIndex("Featured"));
        	currentHonor.Type = mCur.getString(mCur.getColumnIndex("Type"));
        	currentHonor.Honor = mCur.getString(mCur.getColumnIndex("Honor"));
        	currentHonor.Year = mCur.getString(mCur.getColumnIndex("Year"));
        	currentHonor.Originator = mCur.getString(mCur.getColumnIndex("Originator"));
        	currentHonor.Level = mCur.getString(mCur.getColumnIndex("Level"));
        	currentHonor.Item = mCur.getString(mCur.getColumnIndex("Item"));
        	// Requirements is read as a blob and decoded with the platform default charset.
        	currentHonor.Requirements = new String(mCur.getBlob(mCur.getColumnIndex("Requirements")));
        	currentHonor.Materials = mCur.getString(mCur.getColumnIndex("Materials"));
        	currentHonor.References = mCur.getString(mCur.getColumnIndex("References"));
        	currentHonor.Presentation = mCur.getString(mCur.getColumnIndex("Presentation"));
        	
            a.add(currentHonor);
            mCur.moveToNext();
        }

        mCur.close();

        return a;

	}
	
	/**
	 * Same pattern as getHonors for the awards table. Award, Answers and Grade replace Honor,
	 * Level, Materials and Presentation.
	 */
	public static ArrayList<ModelAward> getAwards(SQLiteDatabase mDb) throws SQLException {
		Cursor mCur = null;
		String mQuery = "SELECT * FROM awards";
		try{
			mCur = mDb.rawQuery(mQuery, null);
		}
		catch (SQLiteException e) {
			e.printStackTrace();
		}

		ArrayList<ModelAward> a = new ArrayList<ModelAward>();
		
		mCur.moveToFirst();

        while (mCur.isAfterLast() == false) {
        	ModelAward currentAward = new ModelAward();
        	
        	currentAward.Name = mCur.getString(mCur.getColumnIndex("Name"));
        	currentAward.Property_ID = mCur.getString(mCur.getColumnIndex("Property ID"));
        	currentAward.Date_Published = mCur.getString(mCur.getColumnIndex("Date Published"));
        	currentAward.Featured = mCur.getString(mCur.getColumnIndex("Featured"));
        	currentAward.Type = mCur.getString(mCur.getColumnIndex("Type"));
        	currentAward.Award = mCur.getString(mCur.getColumnIndex("Award"));
        	currentAward.Year = mCur.getString(mCur.getColumnIndex("Year"));
        	currentAward.Originator = mCur.getString(mCur.getColumnIndex("Originator"));
        	currentAward.Item = mCur.getString(mCur.getColumnIndex("Item"));
        	currentAward.Requirements = new String(mCur.getBlob(mCur.getColumnIndex("Requirements")));
        	currentAward.Answers = mCur.getString(mCur.getColumnIndex("Answers"));
        	currentAward.References = mCur.getString(mCur.getColumnIndex("References"));
        	currentAward.Grade = mCur.getString(mCur.getColumnIndex("Grade"));
        	
            a.add(currentAward);
            mCur.moveToNext();
        }

        mCur.close();

        return a;

	}
	
}
