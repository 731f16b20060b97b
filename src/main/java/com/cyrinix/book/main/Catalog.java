/*
 * Shows the book's name and one row per chapter title, in the order BookAnalyzer read them.
 * Clicking a row returns the title text itself under SEL_TITLE and closes the screen, so the
 * caller maps it back to a chapter, for instance with BookAnalyzer.titleIndex, which gives the
 * first match when two titles are equal.
 */
package com.cyrinix.book.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrinix.book.resource.BookAnalyzer;
import com.cyrinix.book.resource.BookOriginalInfo;

/** The chapter titles; picking one returns it as SEL_TITLE. */
public class Catalog extends Activity
{
	@Override
	protected void onCreate(Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.book_title);
		((TextView) findViewById(R.id.catalog_bookname)).setText(BookOriginalInfo.Instance().get("Bookname"));
		LinearLayout list = findViewById(R.id.title_content);
		for (final String title : BookAnalyzer.Instance().__titleList)
		{
			TextView row = (TextView) getLayoutInflater().inflate(R.layout.book_title_item, list, false);
			row.setText(title);
			row.setOnClickListener(_view -> {
				setResult(RESULT_OK, new Intent().putExtra("SEL_TITLE", title));
				finish();
			});
			list.addView(row);
		}
	}
}
