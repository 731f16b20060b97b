/*
 * Keeps the reader's chapter, page and settings in the app's private "book_config" preferences,
 * falling back to the book's own info for any setting never stored. The position accessors use
 * fixed keys, while get and set serve the settings screen and the drawing code by key name. Three
 * in-memory flags record that the chapter, font size or line space changed. They are not stored,
 * so each starts false with a new BookConfig, and whoever reacts to a change clears its flag.
 */
package com.cyrinix.book.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrinix.book.resource.BookOriginalInfo;

/** The reader's position and settings; a setting not yet chosen has the book's default under its key. */
public class BookConfig
{
	private final BookOriginalInfo __info;
	private final SharedPreferences __prefs;
	private boolean __textChanged;
	private boolean __fontSizeChanged;
	private boolean __lineSpaceChanged;

	public BookConfig(BookOriginalInfo _info, Context _context)
	{
		__info = _info;
		__prefs = _context.getSharedPreferences("book_config", Context.MODE_PRIVATE);
	}

	public int get(String _key)
	{
		String value = __info.get(_key);
		// The default goes through Long.decode so hex text works and an ARGB colour above the int
		// range survives: "0xFF202020" decodes to 4280295456, and intValue wraps it to -14671840,
		// the same bits. A key missing from the info gives 0.
		return __prefs.getInt(_key, value == null ? 0 : Long.decode(value).intValue());
	}

	public void set(String _key, int _value)
	{
		__prefs.edit().putInt(_key, _value).apply();
	}

	/** The chapter being read. */
	public int getPageIndex()
	{
		return __prefs.getInt("PageIndex", 0);
	}

	public void setPageIndex(int _index)
	{
		// Only a move to another chapter flags the text, so storing a new page in the same chapter
		// leaves the flag alone.
		if (_index != getPageIndex())
		{
			__textChanged = true;
		}
		set("PageIndex", _index);
	}

	/** The page of that chapter; -1 is the cover. */
	public int getScrollY()
	{
		return __prefs.getInt("ScrollY", -1);
	}

	public void setScrollY(int _page)
	{
		set("ScrollY", _page);
	}

	public int getDayNightMode()
	{
		return get("DayNight");
	}

	public void setDayNightMode(int _mode)
	{
		set("DayNight", _mode);
	}

	public int getStayScreen()
	{
		return get("Stayscreen");
	}

	public String getBookName()
	{
		return __info.get("Bookname");
	}

	public boolean isTextChanged()
	{
		return __textChanged;
	}

	public void setTextChanged(boolean _changed)
	{
		__textChanged = _changed;
	}

	public boolean isFontSizeChanged()
	{
		return __fontSizeChanged;
	}

	public void setFontSizeChanged(boolean _changed)
	{
		__fontSizeChanged = _changed;
	}

	public boolean isLineSpaceChanged()
	{
		return __lineSpaceChanged;
	}

	public void setLineSpaceChanged(boolean _changed)
	{
		__lineSpaceChanged = _changed;
	}
}
