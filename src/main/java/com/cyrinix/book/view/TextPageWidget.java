/*
 * Draws the current page of the current chapter, both taken from Global.bookConfig, and turns taps
 * into page flips or the menu. refresh rebuilds the chapter's MatterContent when the configured
 * chapter differs, lays out all its pages and clamps the stored page. If maintainCursor saved a
 * word beforehand, refresh moves to the page holding that word. autoFlip changes chapter and page
 * in the config and then calls refresh, and the inner Painter answers cover and flip questions and
 * paints the background, the cover or the page's lines. refresh, clear and onDraw share one lock,
 * so drawing never sees a half-built page list.
 */
package com.cyrinix.book.view;

import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyrinix.book.db.BookConfig;
import com.cyrinix.book.main.R;
import com.cyrinix.book.resource.BookAnalyzer;
import com.cyrinix.book.text.MatterContent;
import com.cyrinix.book.text.TextCursor;
import com.cyrinix.book.text.TextPage;
import com.cyrinix.book.util.Global;

/** The page: the config's chapter and page, the cover at page -1 of chapter 0. */
public class TextPageWidget extends View
{
	public Context __context;
	private MatterContent __matter;
	/**
	 * Set only by maintainCursor and consumed by the next refresh.
	 */
	private TextCursor __cursor;
	private final Painter __painter = new Painter();

	public TextPageWidget(Context _context, AttributeSet _attrs)
	{
		super(_context, _attrs);
		__context = _context;
	}

	public Painter painter()
	{
		return __painter;
	}

	public boolean hasText()
	{
		return __matter != null;
	}

	public void refreshText()
	{
		int chapter = Global.bookConfig.getPageIndex();
		// The chapter number indexes both the title list and the chapter asset, so it must be
		// below titleCount.
		__matter = new MatterContent(BookAnalyzer.Instance().__titleList.get(chapter), BookAnalyzer.Instance().loadMatter(chapter), chapter);
		Global.bookConfig.setTextChanged(false);
	}

	/** Keeps the first word of the page being read: the next refresh shows the page that holds it. */
	public void maintainCursor()
	{
		if (!__painter.isCover())
		{
			// The page must already be laid out, so this has to run before clear, while ScrollY
			// still names a page of __matter.
			__cursor = __matter.getPage(Global.bookConfig.getScrollY()).__start;
		}
	}

	public synchronized void clear()
	{
		// Discards the layout so the next refresh redoes it, for example with a new font size.
		__matter.__pages.clear();
	}

	/** Lays out the config's chapter and shows its page; it may run off the UI thread. */
	public synchronized void refresh()
	{
		BookConfig config = Global.bookConfig;
		if (__matter == null || __matter.__chapter != config.getPageIndex())
		{
			refreshText();
		}
		// Integer.MAX_VALUE asks for every remaining page, so the whole chapter is laid out.
		__matter.fillPages(__context, Integer.MAX_VALUE);
		// Clamps to the last page: the Integer.MAX_VALUE that autoFlip stores for a backward move
		// into a 12-page chapter becomes 11, while the cover's -1 is kept.
		int page = Math.min(config.getScrollY(), __matter.pageCount() - 1);
		for (TextPage each : __matter.__pages)
		{
			// A saved cursor overrides the clamped page, so after a relayout the reader lands on
			// the page that now holds the remembered word.
			if (__cursor != null && each.include(__cursor))
			{
				page = each.index();
			}
		}
		// Cleared so later refreshes follow ScrollY again.
		__cursor = null;
		config.setScrollY(page);
		// postInvalidate, unlike invalidate, may be called off the UI thread.
		postInvalidate();
	}

	public void autoFlip(int _dir)
	{
		if (!__painter.canFlip(_dir))
		{
			return;
		}
		BookConfig config = Global.bookConfig;
		int chapter = config.getPageIndex();
		// For example, forward from page 4, the last page of a 5-page chapter, gives 5, which
		// moves to page 0 of the next chapter; forward from the cover, page -1, gives page 0.
		int page = config.getScrollY() + _dir;
		// Back from page 0 of chapter 0 matches neither branch, so page -1 is stored and the cover
		// shows.
		if (page >= __matter.pageCount())
		{
			chapter++;
			page = 0;
		}
		else if (page < 0 && chapter > 0)
		{
			// refresh() moves this to the last page of the previous chapter.
			chapter--;
			page = Integer.MAX_VALUE;
		}
		// setPageIndex flags the text as changed only when the chapter differs; refresh then
		// reloads it.
		config.setPageIndex(chapter);
		config.setScrollY(page);
		refresh();
	}

	@Override
	public boolean onTouchEvent(MotionEvent _event)
	{
		if (_event.getAction() == MotionEvent.ACTION_UP)
		{
			// The view is split into thirds: left goes back, right goes forward, middle opens the
			// menu.
			float third = getWidth() / 3f;
			if (_event.getX() < third)
			{
				autoFlip(-1);
			}
			else if (_event.getX() > 2 * third)
			{
				autoFlip(1);
			}
			else
			{
				Global.mainActivity.openMenusByClick();
			}
		}
		// Returning true for every action claims the gesture, so the ACTION_UP of the same touch
		// reaches this view.
		return true;
	}

	@Override
	protected synchronized void onDraw(Canvas _canvas)
	{
		__painter.draw(_canvas);
	}

	public class Painter
	{
		public boolean isCover()
		{
			// Any negative page counts as the cover, whatever the chapter.
			return Global.bookConfig.getScrollY() < 0;
		}

		public boolean canFlip(int _dir)
		{
			BookConfig config = Global.bookConfig;
			if (_dir < 0)
			{
				// Back is refused only on the cover of chapter 0.
				return config.getPageIndex() > 0 || !isCover();
			}
			// Forward needs a loaded chapter and is refused only on the last page of the last
			// chapter.
			return __matter != null && (config.getPageIndex() < BookAnalyzer.Instance().titleCount() - 1 || config.getScrollY() < __matter.pageCount() - 1);
		}

		void draw(Canvas _canvas)
		{
			BookConfig config = Global.bookConfig;
			boolean night = config.getDayNightMode() == 1;
			// Day or night picks the colour keys; each falls back to the book's default when never
			// set.
			_canvas.drawColor(config.get(night ? "Backgroundn" : "Backgroundd"));
			Paint paint = MatterContent.paint(__context);
			paint.setColor(config.get(night ? "Fontcolorn" : "Fontcolord"));
			if (isCover())
			{
				Drawable cover = getResources().getDrawable(R.drawable.cover, null);
				cover.setBounds(0, 0, getWidth(), getHeight());
				cover.draw(_canvas);
				paint.setColor(Color.WHITE);
				paint.setTextAlign(Paint.Align.CENTER);
				// The cover text is white and centred, with its baseline a third of the way down.
				_canvas.drawText(config.getBookName(), getWidth() / 2f, getHeight() / 3f, paint);
			}
			else if (__matter != null && config.getScrollY() < __matter.pageCount())
			{
				float margin = MatterContent.MARGIN * getResources().getDisplayMetrics().density;
				float lineHeight = MatterContent.lineHeight(__context, paint);
				List<String> lines = __matter.getPage(config.getScrollY()).__lines;
				for (int i = 0; i < lines.size(); i++)
				{
					// ascent is negative, so subtracting it puts the top of the first line at the
					// margin; each further line sits lineHeight lower.
					_canvas.drawText(lines.get(i), margin, margin + i * lineHeight - paint.ascent(), paint);
				}
			}
		}
	}
}
