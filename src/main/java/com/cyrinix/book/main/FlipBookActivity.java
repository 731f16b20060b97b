/*
 * Runs the reading screen. It puts shared objects into Global, lays out the page view, and on each
 * resume lays out the current chapter again on a background thread, while a posted task loads a
 * banner ad. The options menu flips pages, opens the catalog, bookmark, search, settings and cover
 * screens, and switches between day and night mode. Results from the catalog, bookmark and search
 * screens come back through onActivityResult, which writes a chapter and page into BookConfig and
 * lays out the text again through refreshMatter. BookConfig's page index holds the chapter and its
 * scroll Y holds the page within that chapter, and together they index the bookmark analyzer's
 * hideBookmarkBtn table.
 */
package com.cyrinix.book.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrinix.book.db.BookConfig;
import com.cyrinix.book.db.BookMarkDB;
import com.cyrinix.book.resource.BookAnalyzer;
import com.cyrinix.book.resource.BookOriginalInfo;
import com.cyrinix.book.resource.International;
import com.cyrinix.book.text.MatterContent;
import com.cyrinix.book.text.TextCursor;
import com.cyrinix.book.text.TextPage;
import com.cyrinix.book.util.BookMarkAnalyzer;
import com.cyrinix.book.util.Global;
import com.cyrinix.book.view.TextPageWidget;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class FlipBookActivity extends Activity
{
	public BookMarkDB __bookmarkdb;
	private final boolean REGISTER_FLAG = true;
	
	/**
	 * Set by the background thread started in onResume while refreshMatter runs;
	 * onOptionsItemSelected ignores every menu choice while it is true.
	 */
	private boolean __loading;
	
	/**
	 * Tracks whether the bookmark dialog's text field is empty; the TextWatcher below updates it,
	 * and the OK handler reads it.
	 */
	private boolean __isInputNull = true;

	
	/** Menu相关 */
	private final int PREVIOUS_ID 		= Menu.FIRST;
	/**
	 * These ids only identify the items; on screen, items are ordered by the running counter in
	 * onCreateOptionsMenu, and onMenuOpened depends on that order.
	 */
	private final int CATALOG_ID 		= Menu.FIRST + 1;
	private final int NEXT_ID 			= Menu.FIRST + 2;
	private final int BOOKMARK_ID 		= Menu.FIRST + 3;
	private final int ADDBOOKMARK_ID 	= Menu.FIRST + 4;
	private final int SEARCH_ID 		= Menu.FIRST + 5;
	private final int SUN_NIGHT_ID 		= Menu.FIRST + 6;
	private final int CONFIG_ID 		= Menu.FIRST + 7;
	private final int ABOUT_ID 			= Menu.FIRST + 8;
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	private final int CATALOG_REQUEST 	= 0;
	private final int BOOKMARK_REQUEST 	= 1;
	private final int SEARCH_REQUEST 	= 2;

	/**
	 * Kept in step by onMenuOpened and onOptionsMenuClosed so that openMenusByClick can toggle the
	 * menu.
	 */
	private boolean __menuShow;
	
	BookOriginalInfo __origInfo;
	BookConfig __config;

	private TextPageWidget __view;
	
	ProgressDialog __progress;
	Thread __loadThread;

	PowerManager.WakeLock __wakeLock;

	
	AdRequest __adRequest = null;
	AdView __adView = null;
	
	@Override
	public void onCreate(Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		
		// Global is filled first because the bookmark analyzer, the view and other screens reach
		// these objects through it instead of through this activity.
		Global.mainActivity = this;
		Global.context = this.getApplicationContext();
		
		//加载书签
		Global.bookmarkAnalyzer = new BookMarkAnalyzer(BookAnalyzer.Instance().__titleList.size(), 10000);

		//设置窗口
		Global.setFullScreen(this);
		
		setContentView(R.layout.book_matter_view);

		// The database is opened before loadBookmark so the analyzer can find any stored
		// bookmarks.
		__bookmarkdb = new BookMarkDB(Global.context);
		Global.bookmarkAnalyzer.loadBookmark();

		__view = findViewById(R.id.main_view);
		Global.mainView = __view;
		
		__origInfo = BookOriginalInfo.Instance();
		__config = new BookConfig(__origInfo, getApplicationContext());
		// Global.bookConfig must be set before the menu callbacks run, because they read the
		// chapter and page from it.
		Global.bookConfig = __config;
	}

	@Override
	protected void onResume()
	{
		Log.i(null, "on resume");
		// A stay-screen value of 1 keeps the screen on; onPause releases the lock.
		if (__config.getStayScreen() == 1)
		{
			acquireLock();
		}
		
		super.onResume();
		
		// Laying out text can be slow, so it runs off the UI thread; __loading blocks menu actions
		// until it ends.
		new Thread(){
			public void run()
			{
				__loading = true;
				refreshMatter();
				__loading = false;
			}
		}.start();
		// Posting to the view runs the ad request on the UI thread once the view's message queue
		// reaches it.
		__view.post(new Runnable(){
			public void run()
			{
				onShow();
			}
		});
	}

	private void refreshMatter()
	{
		// Chapter and page are clamped first so the view never lays out an index outside the book.
		correctPageIndex();
		// When the text is unchanged and already loaded, only a font-size or line-space change
		// needs work: the cursor position is saved and the laid-out pages are dropped. Any other
		// case reloads the text and clears all three change flags. refresh runs in both cases.
		if ((!__config.isTextChanged()) && 
			(__view.hasText()))
		{
			if (__config.isFontSizeChanged() ||
				__config.isLineSpaceChanged())
			{
				__view.maintainCursor();
				__view.clear();
			}
		}
		else
		{
			__view.refreshText();
			__config.setTextChanged(false);
			__config.setFontSizeChanged(false);
			__config.setLineSpaceChanged(false);
		}
		__view.refresh();
	}
	
	private void onShow()
	{
		requestAdmob();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu)
	{
		// Chapter and page index the hideBookmarkBtn table used below.
		int iChapter = Global.bookConfig.getPageIndex();
		int iPage = Global.bookConfig.getScrollY();
		
		BookAnalyzer analyzer = BookAnalyzer.Instance();
		int order = 0;
		MenuItem item;
		// Previous, catalog and next appear only when the book has more than one title;
		// onMenuOpened relies on this when it finds items by position.
		if (analyzer.titleCount() > 1)
		{
			item = _menu.add(0, PREVIOUS_ID, order++, International.Instance().getValue(R.string.button_previous));
			item.setIcon(R.drawable.ic_menu_previous);
			item.setEnabled(__view.painter().canFlip(-1));	
			_menu.add(0, CATALOG_ID, order++, International.Instance().getValue(R.string.menu_catalog)).setIcon(R.drawable.ic_menu_toc);
			item = _menu.add(0, NEXT_ID, order++, International.Instance().getValue(R.string.button_next));
			item.setIcon(R.drawable.ic_menu_next);
			item.setEnabled(__view.painter().canFlip(1));
		}
		
		// 书签图标
		_menu.add(0, BOOKMARK_ID, order++, International.Instance().getValue(R.string.menu_list_bookmark)).setIcon(R.drawable.bookmark);
		// 添加书签图标
		item = _menu.add(0, ADDBOOKMARK_ID, order++, International.Instance().getValue(R.string.menu_add_bookmark)); 
		item.setIcon(R.drawable.addbookmark);
		// Adding a bookmark is disabled on the cover and on any page whose hideBookmarkBtn entry
		// is set.
		if(__view.painter().isCover()){
			item.setEnabled(false); // 不可用
		} else {
			if(Global.bookmarkAnalyzer.hideBookmarkBtn[iChapter][iPage]) {
				item.setEnabled(false); // 不可用
			} else {
				item.setEnabled(true); // 可用
			}
		}
		// 搜索图标
		item = _menu.add(0, SEARCH_ID, order++, International.Instance().getValue(R.string.menu_search)); 
		item.setIcon(R.drawable.search);
		if(__view.painter().isCover()) {
			item.setEnabled(false); // 不可用
		} else { 
			item.setEnabled(true); // 可用
		}
		
		// 日夜间模式切换图标
		item = _menu.add(0, SUN_NIGHT_ID, order++, International.Instance().getValue(R.string.menu_dn)); 
		if(__config.getDayNightMode() == 0) { // 白天模式
			item.setIcon(R.drawable.ic_menu_day);
		} else { // 夜间模式
			item.setIcon(R.drawable.ic_menu_night);
		}
		_menu.add(0, CONFIG_ID, order++, International.Instance().getValue(R.string.menu_config)).setIcon(R.drawable.ic_menu_preferences);
		_menu.add(0, ABOUT_ID, order++, International.Instance().getValue(R.string.menu_about)).setIcon(R.drawable.ic_menu_bookinfo);
		
		return super.onCreateOptionsMenu(_menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item)
	{
		// Stays false while a layout is running, so the selection is dropped and not passed to the
		// superclass.
		boolean result = false;
		if (!__loading)
		{
			switch (_item.getItemId())
			{
			case PREVIOUS_ID:
				previousPage();
				break;
			case CATALOG_ID:
				Intent intent = new Intent(this, Catalog.class);
				startActivityForResult(intent, CATALOG_REQUEST);
				// 目录菜单按钮
				break;
			case NEXT_ID:
				nextPage();
				break;
			case ADDBOOKMARK_ID:
				addBookmark(_item);
				break;
			case BOOKMARK_ID:
				Intent bookmark_intent = new Intent(this, BookMarkActivity.class);
				startActivityForResult(bookmark_intent, BOOKMARK_REQUEST);
				// 书签菜单按钮
				break;
			case SEARCH_ID:
				Intent search_intent = new Intent(this, SearchActivity.class);
				startActivityForResult(search_intent, SEARCH_REQUEST);
				// 搜索菜单按钮
				break;
			case CONFIG_ID:
				Intent config_intent = new Intent(this, Config.class);
				startActivity(config_intent);
				// 设置菜单按钮
				break;
			case SUN_NIGHT_ID:
				// 日夜间模式按钮
				if (__config.getDayNightMode() == 0) // 白天模式
				{
					__config.setDayNightMode(1);
				}
				else // 夜间模式
				{
					__config.setDayNightMode(0);
				}
				__view.refresh();
				break;
			case ABOUT_ID:
				Intent about_intent = new Intent(this, Cover.class);
				startActivity(about_intent);
				break;
			default:
				break;
			}
			result = super.onOptionsItemSelected(_item);
		}
		return result;
	}

	public void addBookmark(MenuItem _item)
	{
		Activity act = Global.mainActivity;
		//创建弹出窗口,用来添加书签
		__isInputNull = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		final EditText input = new EditText(act);
		input.addTextChangedListener(watcher);
		builder.setTitle(R.string.input_content);
		builder.setView(input);
		builder.setPositiveButton(R.string.button_ok, new
		DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface _dialog, int _whichButton)
			{
				String value = input.getText().toString().trim();
				try {
					//如果内容为空不能创建
					if(__isInputNull != true) {
						input.setTextColor(Color.BLACK);
						int chapter = Global.bookConfig.getPageIndex();
						int page = Global.bookConfig.getScrollY();
						String sTitleFormat = Global.getStringFromResource(R.string.page_title_format);
						// Chapter and page are shown starting from 1; chapter 2 and page 0 are
						// stored as 2 and 0 but give the arguments 3 and 1 to the format.
						String sTitle = String.format(sTitleFormat, chapter+1, page+1);
						if(value.trim().equals("")) {

						} else {
							Global.bookmarkAnalyzer.addBookDB(sTitle, value, chapter, page);
							// 确定时能关闭对话框
							java.lang.reflect.Field field = _dialog.getClass().getSuperclass().getDeclaredField("mShowing"); 
							field.setAccessible(true);
							field.set(_dialog, true);  
						}
					} else {
						input.setTextColor(Color.RED);
						// setText fires the watcher, which would mark the field as non-empty
						// because of the alert text, so the next line sets the flag back.
						input.setText(R.string.input_alert);
						__isInputNull = true;
						// 确定时不能关闭对话框
						java.lang.reflect.Field field = _dialog.getClass().getSuperclass().getDeclaredField("mShowing"); 
						field.setAccessible(true);
						field.set(_dialog, false);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		builder.setNegativeButton(R.string.button_cancel, new
		DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface _dialog, int _whichButton)
			{
				// 取消时能关闭对话框
				try {
					// Restores mShowing, which an earlier empty OK press may have cleared, so
					// Cancel can close the dialog.
					java.lang.reflect.Field field = _dialog.getClass().getSuperclass().getDeclaredField("mShowing"); 
					field.setAccessible(true);
					field.set(_dialog, true);  
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		builder.show();
	}
	
	public void openMenusByClick()
	{
		if (!__menuShow)
		{
			openOptionsMenu();
		}
		else
		{
			closeOptionsMenu();
		}
	}
	
	@Override
	public boolean onMenuOpened(int _featureId, Menu _menu)
	{
		int iChapter = Global.bookConfig.getPageIndex();
		int iPage = Global.bookConfig.getScrollY();
		
		if (_menu != null)
		{
			BookAnalyzer analyzer = BookAnalyzer.Instance();
			int reduction = 0;
			if (analyzer.titleCount() > 1)
			{
				// Items are found by the order they were added: 0 previous, 1 catalog, 2 next, 3
				// bookmarks, 4 add bookmark, 5 search, 6 day/night.
				MenuItem previousItem = _menu.getItem(0);
				MenuItem nextItem = _menu.getItem(2);
				MenuItem addbookmarkItem = _menu.getItem(4);
				MenuItem searchItem = _menu.getItem(5);
				
				previousItem.setEnabled(__view.painter().canFlip(-1));
				nextItem.setEnabled(__view.painter().canFlip(1));
				
				searchItem.setEnabled(!__view.painter().isCover());
				addbookmarkItem.setIcon(R.drawable.addbookmark);
				if(__view.painter().isCover()){
					addbookmarkItem.setEnabled(false); // 不可用
				} else {
					if(Global.bookmarkAnalyzer.hideBookmarkBtn[iChapter][iPage]) {
						addbookmarkItem.setEnabled(false); // 不可用
					} else {
						addbookmarkItem.setEnabled(true); // 可用
					}
				}
				
			}
			else
			{
				// Without the three flip and catalog items, every later item moves up by three, so
				// day/night is found at index 3 instead of 6.
				reduction = 3;
			}
			// 日夜间模式切换图标
			MenuItem sunlightItem = _menu.getItem(6 - reduction);
			if (__config.getDayNightMode() == 1)
			{
				sunlightItem.setIcon(R.drawable.ic_menu_day);
			}
			else
			{
				sunlightItem.setIcon(R.drawable.ic_menu_night);
			}
		}
		__menuShow = true;
		return super.onMenuOpened(_featureId, _menu);
	}
	
	@Override
	public void onOptionsMenuClosed(Menu _menu)
	{
		__menuShow = false;
		super.onOptionsMenuClosed(_menu);
	}
	
	public boolean menuShown()
	{
		return __menuShow;
	}
	
	@Override
	protected void onPause()
	{
		// Pairs with acquireLock in onResume, so the wake lock is held only while the activity is
		// in the foreground.
		releaseLock();
		super.onPause();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _intent)
	{
		// 目录页跳转功能
		if (_requestCode == CATALOG_REQUEST)
		{
			if (_resultCode == RESULT_OK)
			{
				// The catalog returns a title string, and it is mapped back to a chapter index by
				// lookup.
				String sTitle = _intent.getCharSequenceExtra("SEL_TITLE").toString();
				BookAnalyzer analyzer = BookAnalyzer.Instance();
				int iIndex = analyzer.titleIndex(sTitle);
				if (iIndex != __config.getPageIndex())
				{
					__config.setPageIndex(iIndex);
					// Scroll resets to 0 so the new chapter opens on its first page before it is
					// laid out again.
					if (__config.isTextChanged())
					{
						__config.setScrollY(0);
						refreshMatter();
					}
				}
			}
		}
		// 书签页跳转功能
		else if (_requestCode == BOOKMARK_REQUEST)
		{
			if (_resultCode == RESULT_OK)
			{
				// Both values arrive as text and are parsed as integers; the page is stored as
				// scroll Y and the chapter as page index.
				String sPage = _intent.getCharSequenceExtra("bookmark_selected_page").toString();
				String sChapter = _intent.getCharSequenceExtra("bookmark_selected_chapter").toString();
				int iPage = Integer.parseInt(sPage); // 第几页
				int iChapter = Integer.parseInt(sChapter); // 第几章
				__config.setPageIndex(iChapter);
				__config.setScrollY(iPage);
				if (iChapter != __config.getPageIndex())
				{
					__config.setPageIndex(iChapter);
					if (__config.isTextChanged())
					{
						__config.setScrollY(iPage);
						refreshMatter();
					}
				}
			}
		}
		else if (_requestCode == SEARCH_REQUEST)
		{
			if (_resultCode == RESULT_OK)
			{
				String sIndex = _intent.getCharSequenceExtra("search_start").toString();
				String sChapter = _intent.getCharSequenceExtra("search_chapter").toString();
				int iIndex = Integer.parseInt(sIndex); // 进入的索引
				int iChapter = Integer.parseInt(sChapter); // 第几章
				int iParagraphIndex = 0;
				int iScrollY = 0;
				
				// The chapter is loaded and laid out here, apart from the view, only to find which
				// page holds the search hit.
				String title = BookAnalyzer.Instance().__titleList.get(iChapter);
				String textForSearch = BookAnalyzer.Instance().loadMatter(iChapter);
				MatterContent matterContent = new MatterContent(title, textForSearch, iChapter);
				
				// A paragraph covers the offsets from its first element's offset up to that offset
				// plus the sum of all its element lengths. With a start of 120 and element lengths
				// of 30 and 50, it covers offsets 120 to 199, so a hit at 150 selects it. If
				// paragraphs overlap, the last match wins.
				for(int k = 0; k < matterContent.__paragraphs.size(); k++) {
					int startIndex = matterContent.__paragraphs.get(k).__elements.get(0).__offset;
					int length = 0;
					for(int h = 0; h < matterContent.__paragraphs.get(k).__elements.size(); h++) {
						length += matterContent.__paragraphs.get(k).__elements.get(h).__length;
					}
					int endIndex = startIndex + length;
					if((startIndex <= iIndex) && (iIndex < endIndex)) {
						iParagraphIndex = k;
					}
				}
				
				// The cursor points into the found paragraph, and is used to find the page that
				// contains it.
				TextCursor cursor = new TextCursor(iParagraphIndex, 1);
				if (cursor != TextCursor.COVER) 
				{
		        	TextPage currentPage = null;  
		            // The last laid-out page that includes the cursor sets iScrollY.
		            for (int i = 0; i < matterContent.pageCount(); i++) 
		            {
		                TextPage page = matterContent.getPage(i);
		                if (page.include(cursor)) 
		                {
		                    currentPage = page;
		                    iScrollY = i;
		                }
		            }
		            if (currentPage == null) // not found
		            {
		            	// keep laying out pages until one contains the cursor
		            	do
		            	{
		            		// Each pass lays out pages starting at the current page count and
		            		// tests the newest page, until that page contains the cursor.
		            		int iLast = matterContent.pageCount();
		            		matterContent.fillPages(__view.__context, iLast);
		            		iLast = matterContent.pageCount() - 1;
		            		currentPage = matterContent.getPage(iLast);
		            	} while (!currentPage.include(cursor));
		            	iScrollY = currentPage.index();
		            }
				}
				else 
				{
					// -1 is the cover position, the same value correctPageIndex allows for chapter
					// 0.
					iScrollY = -1;
				}
				__config.setScrollY(iScrollY);
				if (iChapter != __config.getPageIndex())
				{
					__config.setPageIndex(iChapter);
					if (__config.isTextChanged())
					{
						__config.setScrollY(iScrollY);
						refreshMatter();
					}
				}
			}	
		}
		super.onActivityResult(_requestCode, _resultCode, _intent);
	}

	@Override
	public void setRequestedOrientation(int _requestedOrientation) {
		super.setRequestedOrientation(_requestedOrientation);
	}
	
	@Override
	public int getRequestedOrientation() {
		return super.getRequestedOrientation();
	}
	
	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		super.onConfigurationChanged(_newConfig);
	}
	
	private void previousPage()
	{
		__view.autoFlip(-1);
	}

	private void nextPage()
	{
		__view.autoFlip(1);
	}

	private void showDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.demo_message);
		builder.setTitle(R.string.demo_title);
		builder.setPositiveButton(R.string.button_ok, new
		DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface _dialog, int _which)
			{
				_dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	private void acquireLock()
	{
		// The lock is created once, tagged with the book name, and reused; acquiring only when it
		// is not held means a second resume does not take it twice.
		if (__wakeLock == null)
		{
			PowerManager powerMgr = (PowerManager)getSystemService(POWER_SERVICE);
			__wakeLock = powerMgr.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, __config.getBookName());
		}
		if (!__wakeLock.isHeld())
		{
			__wakeLock.acquire();
		}
	}
	
	private void createProgressDialog()
	{
		this.__progress = new ProgressDialog(this);
		this.__progress.setTitle("Loading...");
		this.__progress.setMessage("Please wait...");
		this.__progress.show();
	}
	
	private void releaseLock()
	{
		if (__wakeLock != null && __wakeLock.isHeld())
			__wakeLock.release();
	}
	
	private void correctPageIndex()
	{
		int iMatterIndex = Global.bookConfig.getPageIndex();
		int iPageIndex = Global.bookConfig.getScrollY();
		// In chapter 0, any page below -1 is raised to -1, the cover position.
		if (iMatterIndex == 0 && iPageIndex < -1)
		{
			iPageIndex = -1;
		}
		// A chapter past the end moves to the last chapter at its first page; with 5 titles, index
		// 7 becomes 4 with page 0.
		if (iMatterIndex >= BookAnalyzer.Instance().titleCount())
		{
			iMatterIndex = BookAnalyzer.Instance().titleCount() - 1;
			iPageIndex = 0;
		}
		Global.bookConfig.setPageIndex(iMatterIndex);
		Global.bookConfig.setScrollY(iPageIndex);
	}

	public void requestAdmob()
	{
		// The banner is created once, and only when a publish id is set; it goes in at index 0 so
		// it sits above the other children of top_layout.
		if (__adView == null)
		{
			String sPublishId = BookOriginalInfo.Instance().getPublishId();
			if (sPublishId != null && !"".equals(sPublishId))
			{
				Log.i(null, sPublishId);
				__adView = new AdView(this, AdSize.BANNER, sPublishId);
				
				LinearLayout topLayout = findViewById(R.id.top_layout);
				topLayout.addView(__adView, 0);
			}
			else
			{
				return;
			}

		}
		// The same request object is reused, and each call loads a fresh ad into the existing
		// view.
		if (__adRequest == null)
		{
			__adRequest = new AdRequest();
		}
		__adView.loadAd(__adRequest);
	}
	
	private TextWatcher watcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}
		
		public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
			// Marks the field empty at the start of every edit; onTextChanged then sets the real
			// state from the new length.
			__isInputNull = true;
		}
		
		public void onTextChanged(CharSequence s, int start, int before,
                int count) {
			try {
				if (s.length() == 0) {
					__isInputNull = true;
				}
				else {
					__isInputNull = false;
				}
			}
			catch (Exception e)
			{
				;
			}
		}
	};
}
