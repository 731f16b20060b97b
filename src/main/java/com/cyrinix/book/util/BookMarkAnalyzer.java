package com.cyrinix.book.util;

import android.database.Cursor;

/** Knows which pages have a bookmark, so the reader can disable Add bookmark there. */
public class BookMarkAnalyzer
{
	public boolean[][] hideBookmarkBtn;

	public BookMarkAnalyzer(int _chapters, int _pages)
	{
		hideBookmarkBtn = new boolean[_chapters][_pages];
	}

	public void loadBookmark()
	{
		Cursor cursor = Global.mainActivity.__bookmarkdb.query();
		while (cursor.moveToNext())
		{
			hideBookmarkBtn[cursor.getInt(3)][cursor.getInt(4)] = true;
		}
		cursor.close();
	}

	public void addBookDB(String _title, String _note, int _chapter, int _page)
	{
		Global.mainActivity.__bookmarkdb.insert(_title, _note, _chapter, _page);
		hideBookmarkBtn[_chapter][_page] = true;
	}
}
