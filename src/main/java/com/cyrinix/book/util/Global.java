/*
 * Static fields shared by the app's screens and the text code; each stays null until something
 * assigns it. setFullScreen hides the title bar and the status bar of the given activity.
 */
package com.cyrinix.book.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.cyrinix.book.db.BookConfig;
import com.cyrinix.book.main.FlipBookActivity;
import com.cyrinix.book.view.TextPageWidget;

/** What the reading screen shares with the other screens and the text code. */
public class Global
{
	public static FlipBookActivity mainActivity;
	public static Context context;
	public static BookMarkAnalyzer bookmarkAnalyzer;
	public static TextPageWidget mainView;
	public static BookConfig bookConfig;

	public static void setFullScreen(Activity _activity)
	{
		// Android accepts requestWindowFeature only before the activity's content is set, so this
		// must run before setContentView.
		_activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		_activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static String getStringFromResource(int _id)
	{
		// Works only once context has been assigned.
		return context.getString(_id);
	}
}
