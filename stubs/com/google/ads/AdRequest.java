// Stand-in for the ad SDK's AdRequest: a request carries nothing here.
package com.google.ads;

public class AdRequest
{
}
