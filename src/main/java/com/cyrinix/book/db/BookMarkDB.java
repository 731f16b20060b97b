/*
 * Owns the bookmark SQLite database: onCreate builds the single table the first time the file is
 * opened, insert adds a row, query returns all rows and delete removes one by id. Callers read the
 * cursor by column position (0 id, 1 title, 2 note, 3 chapter, 4 page), which follows the CREATE
 * TABLE order because query asks for every column.
 */
package com.cyrinix.book.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The bookmark table: _id, title, note, chapter, page. */
public class BookMarkDB extends SQLiteOpenHelper
{
	public BookMarkDB(Context _context)
	{
		super(_context, "bookmark.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase _db)
	{
		_db.execSQL("CREATE TABLE bookmark (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, note TEXT, chapter INTEGER, page INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion)
	{
	}

	public void insert(String _title, String _note, int _chapter, int _page)
	{
		ContentValues values = new ContentValues();
		values.put("title", _title);
		values.put("note", _note);
		values.put("chapter", _chapter);
		values.put("page", _page);
		getWritableDatabase().insert("bookmark", null, values);
	}

	public Cursor query()
	{
		// Ordering by the autoincrement _id lists bookmarks in the order they were added.
		return getReadableDatabase().query("bookmark", null, null, null, null, null, "_id");
	}

	public void delete(long _id)
	{
		// The id is bound as an argument; an id with no row deletes nothing.
		getWritableDatabase().delete("bookmark", "_id = ?", new String[] { String.valueOf(_id) });
	}
}
