package com.cyrinix.book.text;

import java.util.ArrayList;
import java.util.List;

/** One laid-out page: the lines it shows and the text from __start up to, not including, __end. */
public class TextPage
{
	private final int __index;
	public final TextCursor __start;
	public TextCursor __end;
	public final List<String> __lines = new ArrayList<String>();

	public TextPage(int _index, TextCursor _start)
	{
		__index = _index;
		__start = _start;
	}

	public boolean include(TextCursor _cursor)
	{
		return !_cursor.before(__start) && _cursor.before(__end);
	}

	public int index()
	{
		return __index;
	}
}
