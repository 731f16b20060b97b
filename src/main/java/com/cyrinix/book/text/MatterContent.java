package com.cyrinix.book.text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.cyrinix.book.resource.BookOriginalInfo;
import com.cyrinix.book.util.Global;
import com.google.ads.AdSize;

/**
 * One chapter: its paragraphs (a line of the text each) and the pages laid out so far. The layout
 * depends only on the context's screen and the config's font size and line space, so every
 * MatterContent of a chapter gives the same pages.
 */
public class MatterContent
{
	/** The page margin, in dp. */
	public static final int MARGIN = 10;

	public static class Element
	{
		public final int __offset;
		public final int __length;

		Element(int _offset, int _length)
		{
			__offset = _offset;
			__length = _length;
		}
	}

	public static class Paragraph
	{
		public final List<Element> __elements = new ArrayList<Element>();
	}

	private final String __title;
	private final String __text;
	public final int __chapter;
	public final List<Paragraph> __paragraphs = new ArrayList<Paragraph>();
	public final List<TextPage> __pages = new ArrayList<TextPage>();

	public MatterContent(String _title, String _text, int _chapter)
	{
		__title = _title;
		__text = _text;
		__chapter = _chapter;
		Paragraph paragraph = null;
		int end = 0;
		Matcher word = Pattern.compile("\\S+[ \\t]*").matcher(_text);
		while (word.find())
		{
			if (paragraph == null || _text.substring(end, word.start()).indexOf('\n') >= 0)
			{
				__paragraphs.add(paragraph = new Paragraph());
			}
			paragraph.__elements.add(new Element(word.start(), word.end() - word.start()));
			end = word.end();
		}
	}

	public int pageCount()
	{
		return __pages.size();
	}

	public TextPage getPage(int _index)
	{
		return __pages.get(_index);
	}

	public static Paint paint(Context _context)
	{
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Global.bookConfig.get("Fontsize"), _context.getResources().getDisplayMetrics()));
		return paint;
	}

	public static float lineHeight(Context _context, Paint _paint)
	{
		return _paint.getFontSpacing() + Global.bookConfig.get("Linespace") * _context.getResources().getDisplayMetrics().density;
	}

	/** Lays out the pages after the last one, up to page _toPage or the end of the chapter. */
	public void fillPages(Context _context, int _toPage)
	{
		Paint paint = paint(_context);
		DisplayMetrics metrics = _context.getResources().getDisplayMetrics();
		float margin = MARGIN * metrics.density;
		float width = metrics.widthPixels - 2 * margin;
		// The ad banner, when the book has one, takes its height from the top of the page.
		float banner = TextUtils.isEmpty(BookOriginalInfo.Instance().getPublishId()) ? 0 : AdSize.BANNER.getHeight() * metrics.density;
		int lines = Math.max(3, (int) ((metrics.heightPixels - banner - 2 * margin) / lineHeight(_context, paint)));
		TextCursor cursor = __pages.isEmpty() ? new TextCursor(0, 0) : __pages.get(__pages.size() - 1).__end;
		while (__pages.size() <= _toPage && cursor.__paragraph < __paragraphs.size())
		{
			TextPage page = new TextPage(__pages.size(), cursor);
			if (page.index() == 0)
			{
				page.__lines.add(__title);
				page.__lines.add("");
			}
			String line = "";
			while (page.__lines.size() < lines && cursor.__paragraph < __paragraphs.size())
			{
				List<Element> elements = __paragraphs.get(cursor.__paragraph).__elements;
				Element element = elements.get(cursor.__element);
				String word = __text.substring(element.__offset, element.__offset + element.__length);
				if (line.length() > 0 && paint.measureText(line + word.trim()) > width)
				{
					page.__lines.add(line);
					line = "";
					continue;
				}
				line += word;
				cursor = cursor.__element + 1 < elements.size() ? new TextCursor(cursor.__paragraph, cursor.__element + 1) : new TextCursor(cursor.__paragraph + 1, 0);
				if (cursor.__element == 0)
				{
					page.__lines.add(line);
					line = "";
				}
			}
			page.__end = cursor;
			__pages.add(page);
		}
	}
}
