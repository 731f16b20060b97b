/*
 * Loads assets/book.properties once into a Properties table on first use and answers lookups by
 * key. Global.context must be set before the first call to Instance, since the constructor reads
 * the assets through it; a read failure becomes a RuntimeException.
 */
package com.cyrinix.book.resource;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

import com.cyrinix.book.util.Global;

/** The book's own info and default settings, from assets/book.properties. */
public class BookOriginalInfo
{
	private static BookOriginalInfo __instance;
	private final Properties __info = new Properties();

	public static synchronized BookOriginalInfo Instance()
	{
		if (__instance == null)
		{
			__instance = new BookOriginalInfo();
		}
		return __instance;
	}

	private BookOriginalInfo()
	{
		try
		{
			// Reading through a UTF-8 reader lets the file hold non-Latin text directly instead of
			// escapes.
			__info.load(new InputStreamReader(Global.context.getAssets().open("book.properties"), "UTF-8"));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public String get(String _key)
	{
		// Returns null for a missing key, which BookConfig and BookAnalyzer test for.
		return __info.getProperty(_key);
	}

	public String getPublishId()
	{
		return get("publishId");
	}
}
