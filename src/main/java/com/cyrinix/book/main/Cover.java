/*
 * Fills the About screen from the book's properties: the heading gets the book name, then one
 * inflated row per label in LABELS pairs the label text with the property whose key comes from the
 * label's resource name. A property missing from the file gives null, which setText shows as an
 * empty value.
 */
package com.cyrinix.book.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrinix.book.resource.BookOriginalInfo;

/** About the book: its name, author, category, website and description. */
public class Cover extends Activity
{
	/**
	 * The rows appear in this order.
	 */
	private static final int[] LABELS = { R.string.inf_Bookname, R.string.inf_Author, R.string.inf_Category, R.string.inf_Website, R.string.inf_Desc };

	@Override
	protected void onCreate(Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.book_info);
		BookOriginalInfo info = BookOriginalInfo.Instance();
		((TextView) findViewById(R.id.author_title)).setText(info.get("Bookname"));
		LinearLayout content = findViewById(R.id.author_content);
		for (int label : LABELS)
		{
			View row = getLayoutInflater().inflate(R.layout.author_item, content, false);
			((TextView) row.findViewById(R.id.author_info_title)).setText(label);
			// The book's info keys are the labels' names without "inf_".
			((TextView) row.findViewById(R.id.author_info_content)).setText(info.get(getResources().getResourceEntryName(label).substring(4)));
			content.addView(row);
		}
	}
}
