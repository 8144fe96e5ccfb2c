/*
 * Stores saved magazine frame entries in one SQLite table, one row per entry: an image id, a
 * thumbnail URL and a coordinate string. It can insert a row, look up a row's coordinate by its
 * key, list all rows newest key first, and count the rows. The listing returns maps keyed by the
 * MAG_* constants, not by the column names, and Magzine_Parser reads those maps with the same key
 * strings.
 */
package com.camera.photoeditor.youcam.magzine_module.database;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MAGDatabaseHelper extends SQLiteOpenHelper {

	public static String DATABASENAME = "MAG_DB";
	public static String MAG_TABLE = "MAG_Table";
	
	/**
	 * Keys of the maps built by getPIPThumnails; they differ from the table's column names
	 * IMAGEID, THUMB_URL and CORDINATE.
	 */
	public static final String MAG_IMAGEID = "ImageId";
	public static final String MAG_THUMB_URL = "thumburl";
	public static final String MAG_CORDINATE = "cordinate";
	
	/**
	 * Shared by getCordinateByID and getPIPThumnails, each of which reassigns it before running
	 * its query.
	 */
	SQLiteDatabase db;
	

	public MAGDatabaseHelper(Activity context) {
		// Schema version 1; because onUpgrade is empty, raising this number would leave an
		// existing table unchanged.
		super(context, DATABASENAME, null, 1);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// KEY_ID is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out, as
		// addItemOnMAGTable does.
		String CREATE_TABLE_CURRENT = "CREATE TABLE " + MAG_TABLE
				+ "(" 
				+ "KEY_ID INTEGER PRIMARY KEY, "
				+ "IMAGEID TEXT, " 
				+ "THUMB_URL TEXT, "
				+ "CORDINATE TEXT"
				+ ")";
		

		db.execSQL(CREATE_TABLE_CURRENT);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void addItemOnMAGTable(String ImageID, String thumbURL, String cordinate) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();

		values.put("IMAGEID", ImageID);
		values.put("THUMB_URL", thumbURL);
		values.put("CORDINATE", cordinate);

		db.insert(MAG_TABLE, null, values);

		db.close();

	}
	
	/**
	 * Returns the CORDINATE of the row whose KEY_ID equals ID, or an empty string when no row
	 * matches; the loop keeps the last value it reads, and a primary key allows at most one match.
	 */
	public String getCordinateByID(String ID) {
		String cord = "";
		
		db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT CORDINATE FROM " + MAG_TABLE
				+ " WHERE KEY_ID=?", new String[] { String.valueOf(ID) });

		if (cursor.moveToFirst()) {
			while (cursor.isAfterLast() == false) {
				
				cord = cursor.getString(cursor.getColumnIndex("CORDINATE"));
				cursor.moveToNext();
			}
		}
		cursor.close();
		
		return cord;
	}

	

	public ArrayList<HashMap<String, String>> getPIPThumnails() {
		ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

		db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT  * FROM " + MAG_TABLE + " ORDER BY KEY_ID DESC", null);
		if (cursor.getCount() > 0 || cursor != null) {
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				HashMap<String, String> map = new HashMap<String, String>();
				// Columns are read by position in CREATE TABLE order: 0 is KEY_ID, 1 IMAGEID, 2
				// THUMB_URL, 3 CORDINATE.
				map.put(MAG_IMAGEID, cursor.getString(1).toString());
				map.put(MAG_THUMB_URL, cursor.getString(2).toString());
				map.put(MAG_CORDINATE, cursor.getString(3).toString());
				

				dataList.add(map);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return dataList;

	}

	
	/**
	 * Counts rows by selecting them all and reading the cursor's size, using the readable
	 * database.
	 */
	public int getFavCount() {
		String countQuery = "SELECT  * FROM " + MAG_TABLE;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int cnt = cursor.getCount();
		cursor.close();
		return cnt;
	}
}
