/*
 * Drives the reading screen end to end under Robolectric: each test launches it as a fresh launch
 * would, then works it through taps on the page, options-menu clicks and the screens it starts.
 * The helpers keep the order the reader needs: settle after anything that may relayout, idle after
 * each click, and screen followed by back, so a started screen's result reaches the reader before
 * it resumes. Positions and settings are read from the shared BookConfig, and the expected page
 * text is recomputed with a fresh MatterContent.
 */
package com.cyrinix.book.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

import com.cyrinix.book.db.BookConfig;
import com.cyrinix.book.resource.BookAnalyzer;
import com.cyrinix.book.text.MatterContent;
import com.cyrinix.book.util.Global;
import com.google.ads.AdView;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which pixel and the
 * screenshot test read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlipBookActivityTest
{
	/**
	 * Item ids of the reader's options menu, as the tests click them and look them up.
	 */
	private static final int PREVIOUS = 1, CATALOG = 2, NEXT = 3, BOOKMARKS = 4, ADD_BOOKMARK = 5, SEARCH = 6, DAY_NIGHT = 7, SETTINGS = 8, ABOUT = 9;

	private ActivityController<FlipBookActivity> controller;
	private FlipBookActivity reader;
	private BookConfig config;

	@Before
	public void open() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cyrinix.book.main");
		// setup runs create, start, resume and visible, so the reader is laid out before any tap.
		controller = Robolectric.buildActivity(FlipBookActivity.class, launch).setup();
		reader = controller.get();
		// restart calls open again, which points this at the new reader's BookConfig.
		config = Global.bookConfig;
		settle();
	}

	private void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the reader's layout thread, then runs what the UI thread was handed. */
	private void settle() throws Exception
	{
		for (Thread thread : Thread.getAllStackTraces().keySet())
		{
			// Threads whose class is nested in FlipBookActivity, named with the outer name and a
			// dollar sign, are joined so their work is finished before the main looper is drained.
			if (thread.getClass().getName().startsWith(FlipBookActivity.class.getName() + "$"))
			{
				thread.join();
			}
		}
		idle();
	}

	private void tap(float _x)
	{
		View page = Global.mainView;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
		{
			// A down then an up at the given fraction of the width and at mid-height; the page
			// acts only on the up.
			page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, page.getWidth() * _x, page.getHeight() / 2f, 0));
		}
		idle();
	}

	private void menu(int _id)
	{
		shadowOf(reader).clickMenuItem(_id);
		idle();
	}

	private boolean enabled(int _id)
	{
		reader.openOptionsMenu();
		idle();
		// The menu is opened first so its items' enabled states are prepared before one is read.
		boolean enabled = shadowOf(reader).getOptionsMenu().findItem(_id).isEnabled();
		reader.closeOptionsMenu();
		idle();
		return enabled;
	}

	private void goTo(int _chapter, int _page)
	{
		while (config.getPageIndex() != _chapter || config.getScrollY() != _page)
		{
			// Positions are compared as chapter*1000 + page, which orders them as long as a
			// chapter has under 1000 pages: from (0,5) to (1,2), 5 < 1002, so NEXT. The target
			// must be reachable or the loop does not end.
			menu(config.getPageIndex() * 1000 + config.getScrollY() < _chapter * 1000 + _page ? NEXT : PREVIOUS);
		}
	}

	private MatterContent chapter()
	{
		// An empty title still adds two unmeasured lines to page 0, so the page breaks match the
		// reader's layout at the current settings.
		MatterContent matter = new MatterContent("", BookAnalyzer.Instance().loadMatter(config.getPageIndex()), config.getPageIndex());
		matter.fillPages(reader, Integer.MAX_VALUE);
		return matter;
	}

	/** The text of the page the reader shows. */
	private String shownText()
	{
		// Joining with spaces and collapsing whitespace lets a check for words span line breaks.
		return String.join(" ", chapter().getPage(config.getScrollY()).__lines).replaceAll("\\s+", " ");
	}

	private int pixel()
	{
		View page = Global.mainView;
		Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
		page.draw(new Canvas(bitmap));
		// Two pixels in from the bottom-left corner lies within the page margin, where only the
		// background is painted.
		return bitmap.getPixel(2, page.getHeight() - 2);
	}

	@SuppressWarnings("unchecked")
	private <T extends Activity> T screen(int _menuId) throws Exception
	{
		menu(_menuId);
		// peek leaves the intent queued, so back can still take it with its request code.
		Intent intent = shadowOf(reader).peekNextStartedActivity();
		// The reader is paused while the other screen is in front, as on a device.
		controller.pause();
		// The started screen is built from the intent's class name, so the same helper opens any
		// of the reader's screens.
		return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private void back(Activity _screen) throws Exception
	{
		ShadowActivity.IntentForResult started = shadowOf(reader).getNextStartedActivityForResult();
		// A negative request code means the screen was started without asking for a result, so
		// nothing is delivered.
		if (started.requestCode >= 0)
		{
			shadowOf(reader).receiveResult(started.intent, shadowOf(_screen).getResultCode(), shadowOf(_screen).getResultIntent());
		}
		controller.resume();
		// settle waits for any layout that the delivered result or the resume started.
		settle();
	}

	private View row(Activity _screen, int _list, int _index)
	{
		return list(_screen, _list).getChildAt(_index);
	}

	private ViewGroup list(Activity _screen, int _list)
	{
		return _screen.findViewById(_list);
	}

	private void restart() throws Exception
	{
		// The full teardown and a new launch leave only what was stored: the preferences and the
		// bookmark database.
		controller.pause().stop().destroy();
		open();
	}

	@Test
	public void launchOpensFullScreenOnTheCover() throws Exception
	{
		assertEquals(FlipBookActivity.class.getName(), reader.getIntent().getComponent().getClassName());
		assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// isCover tests only for a negative page, so the launch position is page -1.
		assertTrue(Global.mainView.painter().isCover());
		// What the user sees, for the README's start.
		View screen = reader.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void tapsAndMenuFlipPagesAcrossChaptersUpToEitherEnd()
	{
		// Back is disabled on the cover of chapter 0; the right-third tap then moves to page 0.
		assertFalse(enabled(PREVIOUS));
		tap(0.9f);
		int firstChapterPages = chapter().pageCount();
		goTo(1, 0);
		menu(PREVIOUS);
		assertEquals(0, config.getPageIndex());
		// Going back from page 0 of chapter 1 lands on the last page of chapter 0, through the
		// Integer.MAX_VALUE clamp in refresh.
		assertEquals(firstChapterPages - 1, config.getScrollY());
		tap(0.1f);
		assertEquals(firstChapterPages - 2, config.getScrollY());
		while (enabled(NEXT))
		{
			menu(NEXT);
		}
		// On the last page of the last chapter a forward tap changes nothing, as the position
		// checks below confirm; the book has three chapters.
		tap(0.9f);
		assertEquals(2, config.getPageIndex());
		assertEquals(chapter().pageCount() - 1, config.getScrollY());
	}

	@Test
	public void middleTapOpensAndClosesTheMenu()
	{
		tap(0.5f);
		// The middle third toggles the menu on each tap.
		assertTrue(reader.menuShown());
		tap(0.5f);
		assertFalse(reader.menuShown());
	}

	@Test
	public void catalogShowsThePickedChapter() throws Exception
	{
		Catalog catalog = screen(CATALOG);
		// One row per title, three in this book.
		assertEquals(3, list(catalog, R.id.title_content).getChildCount());
		row(catalog, R.id.title_content, 2).performClick();
		back(catalog);
		assertEquals(2, config.getPageIndex());
		assertEquals(0, config.getScrollY());
		tap(0.9f);
		catalog = screen(CATALOG);
		row(catalog, R.id.title_content, 2).performClick();
		back(catalog);
		// Picking the chapter already shown keeps the page, here 1 after one forward tap.
		assertEquals(1, config.getScrollY());
	}

	private AlertDialog addBookmark(String _note)
	{
		menu(ADD_BOOKMARK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(_note);
		// The positive button is clicked through its real view so the dialog's own click handling
		// runs.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return dialog;
	}

	@Test
	public void addBookmarkRefusesAnEmptyNoteAndSavesANote() throws Exception
	{
		// Add bookmark is disabled on the cover.
		assertFalse(enabled(ADD_BOOKMARK));
		goTo(1, 2);
		AlertDialog dialog = addBookmark("");
		EditText input = (EditText) shadowOf(dialog).getView();
		assertEquals(Color.RED, input.getCurrentTextColor());
		// An empty note is refused by turning the field red and filling it with the alert text,
		// and the dialog stays open.
		assertEquals(reader.getString(R.string.input_alert), input.getText().toString());
		assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
		// Clicking again with only the alert text in the field is refused too.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
		input.setText("the note from the pines");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
		assertFalse(enabled(ADD_BOOKMARK));
		TextView saved = (TextView) row(screen(BOOKMARKS), R.id.result_content, 0).findViewById(R.id.item_text);
		// The row shows chapter and page one-based, so position (1, 2) reads as chapter 2, page 3.
		assertEquals("Chapter 2, page 3\nthe note from the pines", saved.getText().toString());
	}

	@Test
	public void bookmarksSurviveARestartAndAreOpenedOrDeleted() throws Exception
	{
		goTo(0, 1);
		addBookmark("first");
		goTo(1, 3);
		addBookmark("second");
		restart();
		// The reader resumes at (1, 3), which still has a bookmark after the restart.
		assertFalse(enabled(ADD_BOOKMARK));
		BookMarkActivity bookmarks = screen(BOOKMARKS);
		row(bookmarks, R.id.result_content, 1).findViewById(R.id.item_trash).performClick();
		// Rows follow insertion order, so row 1 is the second bookmark; after its trash click no
		// row remains at index 1 and that page may be marked again.
		assertNull(row(bookmarks, R.id.result_content, 1));
		assertTrue(enabled(ADD_BOOKMARK));
		bookmarks.findViewById(R.id.btn_cancel_bookmark).performClick();
		assertTrue(bookmarks.isFinishing());
		// Cancel finishes without a result; back still resumes the reader.
		back(bookmarks);
		bookmarks = screen(BOOKMARKS);
		row(bookmarks, R.id.result_content, 0).performClick();
		back(bookmarks);
		assertEquals(0, config.getPageIndex());
		// Opening the first bookmark returns to chapter 0, page 1.
		assertEquals(1, config.getScrollY());
	}

	private SearchActivity search(String _word) throws Exception
	{
		SearchActivity search = screen(SEARCH);
		((EditText) search.findViewById(R.id.text_search)).setText(_word);
		search.findViewById(R.id.btn_search).performClick();
		return search;
	}

	@Test
	public void searchListsEveryHitAndShowsThePickedOne() throws Exception
	{
		tap(0.9f);
		for (String word : new String[] { "walrus", " ", "lantern" })
		{
			SearchActivity search = search(word);
			// "walrus" has no hit, a blank entry is trimmed to nothing and gives none, and
			// "lantern" has six case-insensitive hits across the book.
			assertEquals(word.equals("lantern") ? 6 : 0, list(search, R.id.result_content).getChildCount());
			back(search);
		}
		// From another chapter, then from the same one.
		for (int time = 0; time < 2; time++)
		{
			SearchActivity search = search("compass");
			// The label is one-based, so "Chapter 2" is chapter index 1, and compass occurs only
			// once in the book.
			assertTrue(((TextView) row(search, R.id.result_content, 0)).getText().toString().startsWith("Chapter 2: "));
			assertNull(row(search, R.id.result_content, 1));
			row(search, R.id.result_content, 0).performClick();
			back(search);
			assertEquals(1, config.getPageIndex());
			// The hit lies past the second page and the shown page must contain it, so the offset
			// was turned into the right page.
			assertTrue(config.getScrollY() > 1);
			assertTrue(shownText().contains("compass"));
			// Back to chapter 1's first page, so the second pass searches from the same chapter.
			goTo(1, 0);
		}
	}

	@Test
	public void dayNightSwitchesThePageColours()
	{
		tap(0.9f);
		// The stored or default background colour must equal the sampled pixel.
		assertEquals(config.get("Backgroundd"), pixel());
		menu(DAY_NIGHT);
		assertEquals(config.get("Backgroundn"), pixel());
		menu(DAY_NIGHT);
		assertEquals(config.get("Backgroundd"), pixel());
	}

	private Config choose(int _row, int _value) throws Exception
	{
		Config settings = screen(SETTINGS);
		((ViewGroup) row(settings, android.R.id.content, 0)).getChildAt(_row).performClick();
		// _value is the position in the row's list of values, not the value itself.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(_value);
		idle();
		back(settings);
		return settings;
	}

	@Test
	public void settingsTakeEffectKeepTheReadingPositionAndAreKept() throws Exception
	{
		goTo(1, 3);
		for (int fontSizeThenLineSpace = 0; fontSizeThenLineSpace < 2; fontSizeThenLineSpace++)
		{
			String firstWords = shownText().substring(0, 12);
			int before = chapter().pageCount();
			// Index 3 is the largest font size and the largest line space, so each choice must add
			// pages.
			choose(fontSizeThenLineSpace, 3);
			assertTrue(chapter().pageCount() > before);
			// The first 12 characters of the page before still appear on the page shown after, so
			// the reading position survived the relayout.
			assertTrue(shownText().contains(firstWords));
		}
		menu(DAY_NIGHT);
		// Row 6 is the night background and item 8 is the last entry of COLOURS, which the pixel
		// must then equal.
		choose(6, 8);
		assertEquals(0xFF303030, pixel());
		choose(2, 1);
		// Row 2, item 1 turns keep-the-screen-on on, which shows as a held wake lock.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		restart();
		// After the restart the night background is still the chosen colour, shown in hex without
		// alpha; turning the setting off again releases the wake lock.
		TextView nightBackground = (TextView) ((ViewGroup) row(choose(2, 0), android.R.id.content, 0)).getChildAt(6).findViewById(R.id.config_value_text);
		assertEquals("#303030", nightBackground.getText().toString());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void aboutShowsTheBookInfo() throws Exception
	{
		Cover about = screen(ABOUT);
		String[] expected = { "The Lantern Road", "Mara Quill", "Fiction", "https://example.org/lantern-road", "A lamplighter's daughter" };
		for (int i = 0; i < expected.length; i++)
		{
			TextView value = (TextView) row(about, R.id.author_content, i).findViewById(R.id.author_info_content);
			// startsWith allows longer values such as the full description.
			assertTrue(value.getText().toString().startsWith(expected[i]));
		}
	}

	@Test
	public void bannerSitsAtTheTop()
	{
		// The top layout's first child is the ad view.
		assertTrue(row(reader, R.id.top_layout, 0) instanceof AdView);
	}

	@Test
	public void positionAndSettingsSurviveARestart() throws Exception
	{
		goTo(1, 2);
		menu(DAY_NIGHT);
		restart();
		assertEquals(1, config.getPageIndex());
		assertEquals(2, config.getScrollY());
		// The night background shows straight after relaunch because the day/night mode is kept.
		assertEquals(config.get("Backgroundn"), pixel());
	}
}
