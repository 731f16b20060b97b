// Stand-in for the ad SDK's AdView: a plain grey view of banner size; loading an ad fetches nothing.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View
{
	public AdView(Activity _activity, AdSize _size, String _publisherId)
	{
		super(_activity);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (_size.getHeight() * _activity.getResources().getDisplayMetrics().density)));
		setBackgroundColor(Color.LTGRAY);
	}

	public void loadAd(AdRequest _request)
	{
	}
}
