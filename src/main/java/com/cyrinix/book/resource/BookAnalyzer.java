/*
 * Lists the book's chapters once per process: the singleton's constructor reads consecutive title
 * keys from BookOriginalInfo, and loadMatter reads one chapter's text from the app's assets on
 * every call, with no caching. A chapter's position in the title list is its number in the asset
 * file name.
 */
package com.cyrinix.book.resource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import com.cyrinix.book.util.Global;

/** The book's chapters: titleN in the book's info, the text in assets/chapterN.txt. */
public class BookAnalyzer
{
	private static BookAnalyzer __instance;
	public List<String> __titleList = new ArrayList<String>();

	public static synchronized BookAnalyzer Instance()
	{
		if (__instance == null)
		{
			__instance = new BookAnalyzer();
		}
		return __instance;
	}

	private BookAnalyzer()
	{
		String title;
		// Reads title0, title1 and so on up to the first missing key, so a gap in the numbering
		// ends the list there.
		while ((title = BookOriginalInfo.Instance().get("title" + __titleList.size())) != null)
		{
			__titleList.add(title);
		}
	}

	public int titleCount()
	{
		return __titleList.size();
	}

	public int titleIndex(String _title)
	{
		return __titleList.indexOf(_title);
	}

	public String loadMatter(int _chapter)
	{
		try (Scanner scanner = new Scanner(Global.context.getAssets().open("chapter" + _chapter + ".txt"), "UTF-8"))
		{
			// The \A delimiter matches only at the start of input, so the single token is the
			// whole file; an empty file makes next throw NoSuchElementException.
			return scanner.useDelimiter("\\A").next();
		}
		catch (IOException e)
		{
			// A missing chapter file surfaces as an unchecked exception.
			throw new RuntimeException(e);
		}
	}
}
