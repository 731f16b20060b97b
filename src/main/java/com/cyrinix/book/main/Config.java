/*
 * Builds the settings screen in code: one inflated row per entry of TITLES, showing the current
 * value from Global.bookConfig. Clicking a row opens a list dialog of that row's allowed values.
 * Picking one stores it at once under the key derived from the row's title, raises the font size
 * or line space flag for rows 0 and 1, and redraws only that row. Nothing is returned to the
 * caller, which sees the new values through the shared BookConfig.
 */
package com.cyrinix.book.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrinix.book.db.BookConfig;
import com.cyrinix.book.util.Global;

/** The reading settings: a row each; picking a row offers its values, and the choice is kept at once. */
public class Config extends Activity
{
	/**
	 * The index into this array is the setting number used below: 0 font size, 1 line space, 2
	 * keep the screen on, 3 to 6 the colours.
	 */
	private static final int[] TITLES = { R.string.inf_Fontsize, R.string.inf_Linespace, R.string.inf_Stayscreen, R.string.inf_Fontcolord, R.string.inf_Fontcolorn, R.string.inf_Backgroundd, R.string.inf_Backgroundn };
	private static final int[] COLOURS = { 0xFF202020, 0xFF000000, 0xFF5A3A1A, 0xFFC8C8C8, 0xFFFFFFFF, 0xFFF8F0DC, 0xFFDDEEDD, 0xFF101820, 0xFF303030 };
	/**
	 * VALUES runs parallel to TITLES; the four colour rows share the one COLOURS array, which
	 * label and show recognise by identity.
	 */
	private static final int[][] VALUES = { { 14, 18, 22, 26 }, { 0, 3, 6, 12 }, { 0, 1 }, COLOURS, COLOURS, COLOURS, COLOURS };

	@Override
	protected void onCreate(Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		LinearLayout panel = new LinearLayout(this);
		panel.setOrientation(LinearLayout.VERTICAL);
		setContentView(panel);
		for (int i = 0; i < TITLES.length; i++)
		{
			final int setting = i;
			final View row = getLayoutInflater().inflate(R.layout.config_panel, panel, false);
			((TextView) row.findViewById(R.id.config_title)).setText(TITLES[i]);
			show(row, setting);
			row.setOnClickListener(_view -> {
				String[] labels = new String[VALUES[setting].length];
				for (int v = 0; v < labels.length; v++)
				{
					labels[v] = label(setting, VALUES[setting][v]);
				}
				new AlertDialog.Builder(this).setTitle(TITLES[setting]).setItems(labels, (_dialog, _which) -> {
					BookConfig config = Global.bookConfig;
					config.set(key(setting), VALUES[setting][_which]);
					if (setting == 0)
					{
						config.setFontSizeChanged(true);
					}
					if (setting == 1)
					{
						config.setLineSpaceChanged(true);
					}
					show(row, setting);
				}).show();
			});
			panel.addView(row);
		}
	}

	/** The config's keys are the titles' names without "inf_". */
	private String key(int _setting)
	{
		// For example inf_Fontsize gives Fontsize, the key MatterContent.paint reads.
		return getResources().getResourceEntryName(TITLES[_setting]).substring(4);
	}

	private String label(int _setting, int _value)
	{
		if (VALUES[_setting] == COLOURS)
		{
			// The alpha byte is dropped: a stored -14671840 (0xFF202020) masks to 0x202020 and
			// shows as "#202020".
			return String.format("#%06X", _value & 0xFFFFFF);
		}
		// Setting 2 is an on/off switch; font size and line space show as plain numbers.
		return _setting == 2 ? (_value == 1 ? "On" : "Off") : String.valueOf(_value);
	}

	private void show(View _row, int _setting)
	{
		int value = Global.bookConfig.get(key(_setting));
		((TextView) _row.findViewById(R.id.config_value_text)).setText(label(_setting, value));
		// Rows that are not colours get 0, a fully transparent swatch.
		_row.findViewById(R.id.config_value_color).setBackgroundColor(VALUES[_setting] == COLOURS ? value : 0);
	}
}
