/*
 * Checks that DataBaseHelper installs its bundled database under the app's database path and
 * stamps it at version 4. It also checks that the honor and award models read entries, categories
 * and parcels from it correctly. installed() runs initDB on a fresh helper on every call.
 * keptAfterInit seeds a database file before that call, so a test can see whether initDB replaced
 * the file or kept it.
 */
package com.su.ym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	/**
	 * Always goes through initDB on a new helper, so calling it twice in one test shows what a
	 * second init does to an existing file.
	 */
	static SQLiteDatabase installed() {
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		helper.initDB();
		return helper.getDB();
	}

	/** Leaves a database file at the given version with a table of its own, then runs initDB. */
	static boolean keptAfterInit(int version) {
		Context context = RuntimeEnvironment.getApplication();
		File file = context.getDatabasePath(DataBaseHelper.DB_NAME);
		file.getParentFile().mkdirs();
		// The table "mark" is not in the bundled database, so it survives only if initDB keeps the
		// file already on disk instead of copying over it.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE mark (x)");
		// initDB reads this stamped version to decide whether to replace the file; the tests use 3
		// and 4.
		old.setVersion(version);
		old.close();
		SQLiteDatabase db = installed();
		// Whatever version was seeded, initDB must leave the database at version 4.
		assertEquals(4, db.getVersion());
		Cursor mark = db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[] {"mark"});
		// A count of 1 means the seeded file was kept, and 0 means it was replaced.
		return mark.getCount() == 1;
	}

	/**
	 * Reads the public field Type by reflection, so one helper serves both ModelHonor and
	 * ModelAward lists.
	 */
	static List<String> types(List<?> models) throws Exception {
		List<String> types = new ArrayList<String>();
		for (Object m : models)
			types.add((String) m.getClass().getField("Type").get(m));
		return types;
	}

	@Test
	public void firstInitCopiesTheAssetAndStampsVersion4() {
		SQLiteDatabase db = installed();
		assertEquals(4, db.getVersion());
		assertEquals(5, DataBaseHelper.getHonors(db).size());
	}

	@Test
	public void storedVersionBelow4IsReplacedAndVersion4Kept() {
		// At version 3 the file is replaced, so "mark" is gone and the five bundled honors are
		// back; at version 4 the same file plus "mark" is kept.
		assertFalse(keptAfterInit(3));
		assertEquals(5, DataBaseHelper.getHonors(installed()).size());
		assertTrue(keptAfterInit(4));
	}

	@Test
	public void entriesBecomeModelsByTableAndCategory() throws Exception {
		SQLiteDatabase db = installed();
		// Index 2 is the third row in table order: Knot Tying, Camping Skills, Bird Watching.
		ModelHonor honor = DataBaseHelper.getHonors(db).get(2);
		assertEquals("103 Bird Watching Skill Level 2 Nature Binoculars, field guide Field guide to birds",
				honor.Property_ID + " " + honor.Honor + " " + honor.Level + " " + honor.Type + " " + honor.Materials + " " + honor.References);
		assertTrue(honor.Requirements.startsWith("<ol><li>Identify twenty birds"));
		List<ModelAward> awards = DataBaseHelper.getAwards(db);
		assertEquals(4, awards.size());
		assertEquals("204 Family Helper Helping Hand", awards.get(3).Property_ID + " " + awards.get(3).Award + " " + awards.get(3).Grade);

		// Categories come back one per distinct Type, in alphabetical order.
		assertEquals(List.of("Health and Science", "Nature", "Recreation"), types(ModelHonor.getCategories(db)));
		assertEquals(List.of("Family", "Personal", "Spiritual"), types(ModelAward.getCategories(db)));
		assertEquals("Trees", ModelHonor.getHonorByCategory(db, "Nature").get(1).Honor);
		assertEquals(List.of("Nature", "Nature"), types(ModelHonor.getHonorByCategory(db, "Nature")));
		assertEquals("Prayer Partner", ModelAward.getAwardByCategory(db, "Spiritual").get(1).Award);
		assertEquals(List.of("Spiritual", "Spiritual"), types(ModelAward.getAwardByCategory(db, "Spiritual")));
	}

	@Test
	public void parcelKeepsEveryFieldInPlace() throws Exception {
		// Each public String field is set to its own name, so any two fields written and read in
		// different orders show up as a mismatch.
		for (Parcelable model : new Parcelable[] {new ModelHonor(), new ModelAward()}) {
			for (Field field : model.getClass().getFields())
				if (field.getType() == String.class)
					field.set(model, field.getName());
			Parcel parcel = Parcel.obtain();
			model.writeToParcel(parcel, 0);
			// The parcel must be rewound before CREATOR reads it, or reading starts past the
			// written data.
			parcel.setDataPosition(0);
			Object back = ((Parcelable.Creator<?>) model.getClass().getField("CREATOR").get(null)).createFromParcel(parcel);
			for (Field field : model.getClass().getFields())
				if (field.getType() == String.class)
					assertEquals(field.getName(), field.get(back));
		}
	}
}
