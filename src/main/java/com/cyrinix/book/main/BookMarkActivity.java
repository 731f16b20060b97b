/*
 * Lists every stored bookmark as a row of title and note, taken from the reading screen's database
 * in Global, so that screen must exist before this one opens. A row click returns its chapter and
 * page as string extras and finishes. The trash button deletes the row from the database, clears
 * the page's flag in the shared BookMarkAnalyzer and removes the row from the list without
 * reloading.
 */
package com.cyrinix.book.main;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrinix.book.db.BookMarkDB;
import com.cyrinix.book.util.Global;

/** The bookmarks; picking one returns its chapter and page, the trash deletes it. */
public class BookMarkActivity extends Activity
{
	@Override
	protected void onCreate(Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.bookmark);
		findViewById(R.id.btn_cancel_bookmark).setOnClickListener(_view -> finish());
		final LinearLayout list = findViewById(R.id.result_content);
		final BookMarkDB db = Global.mainActivity.__bookmarkdb;
		Cursor cursor = db.query();
		while (cursor.moveToNext())
		{
			// Values are copied out of the cursor here because the click handlers run after the
			// cursor is closed below.
			final long id = cursor.getLong(0);
			final int chapter = cursor.getInt(3);
			final int page = cursor.getInt(4);
			final View row = getLayoutInflater().inflate(R.layout.bookmark_item, list, false);
			((TextView) row.findViewById(R.id.item_text)).setText(cursor.getString(1) + "\n" + cursor.getString(2));
			row.setOnClickListener(_view -> {
				setResult(RESULT_OK, new Intent().putExtra("bookmark_selected_chapter", String.valueOf(chapter)).putExtra("bookmark_selected_page", String.valueOf(page)));
				finish();
			});
			row.findViewById(R.id.item_trash).setOnClickListener(_view -> {
				db.delete(id);
				// Clearing the flag lets Add bookmark be offered again on that page.
				Global.bookmarkAnalyzer.hideBookmarkBtn[chapter][page] = false;
				list.removeView(row);
			});
			list.addView(row);
		}
		cursor.close();
	}
}
