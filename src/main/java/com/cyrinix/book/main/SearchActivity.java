/*
 * Searches the whole book when the search button is pressed: it clears earlier results, then scans
 * each chapter's text from BookAnalyzer for every case-insensitive occurrence of the typed word.
 * Each hit becomes a row showing the one-based chapter number and the text around the hit.
 * Clicking a row returns the zero-based chapter and the hit's character offset as string extras.
 */
package com.cyrinix.book.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrinix.book.resource.BookAnalyzer;

/** Finds a word in every chapter; picking a hit returns its chapter and its offset in the chapter's text. */
public class SearchActivity extends Activity
{
	@Override
	protected void onCreate(Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.search);
		final EditText input = findViewById(R.id.text_search);
		final LinearLayout list = findViewById(R.id.result_content);
		findViewById(R.id.btn_cancel_search).setOnClickListener(_view -> finish());
		findViewById(R.id.btn_search).setOnClickListener(_view -> {
			list.removeAllViews();
			// The word is trimmed and lower-cased to match the lower-cased text; a blank entry
			// becomes empty, which the loop condition below turns into no results at all.
			String word = input.getText().toString().trim().toLowerCase();
			BookAnalyzer analyzer = BookAnalyzer.Instance();
			for (int chapter = 0; chapter < analyzer.titleCount() && word.length() > 0; chapter++)
			{
				String text = analyzer.loadMatter(chapter);
				String lower = text.toLowerCase();
				// Restarting one character after each hit also finds overlapping hits: "aa" in
				// "aaa" is found at 0 and at 1.
				for (int start = lower.indexOf(word); start >= 0; start = lower.indexOf(word, start + 1))
				{
					TextView row = (TextView) getLayoutInflater().inflate(R.layout.search_item, list, false);
					// Up to 20 characters on each side, clamped to the text: a 7-letter hit at
					// offset 5 shows characters 0 to 32.
					String around = text.substring(Math.max(0, start - 20), Math.min(text.length(), start + word.length() + 20));
					row.setText(getString(R.string.search_title_format, chapter + 1, around.replace('\n', ' ')));
					// The chapter is zero-based here, while the row label above adds one.
					final Intent result = new Intent().putExtra("search_chapter", String.valueOf(chapter)).putExtra("search_start", String.valueOf(start));
					row.setOnClickListener(_row -> {
						setResult(RESULT_OK, result);
						finish();
					});
					list.addView(row);
				}
			}
		});
	}
}
