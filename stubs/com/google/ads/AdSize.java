// Stand-in for the ad SDK's AdSize (the SDK is served by no registry): the banner's height in dp.
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize(50);

	private final int __height;

	public AdSize(int _height)
	{
		__height = _height;
	}

	public int getHeight()
	{
		return __height;
	}
}
