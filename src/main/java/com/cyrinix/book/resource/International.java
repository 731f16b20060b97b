package com.cyrinix.book.resource;

import com.cyrinix.book.util.Global;

/** The app's strings in the phone's language, from the string resources. */
public class International
{
	private static final International __instance = new International();

	public static International Instance()
	{
		return __instance;
	}

	public String getValue(int _stringId)
	{
		return Global.getStringFromResource(_stringId);
	}
}
