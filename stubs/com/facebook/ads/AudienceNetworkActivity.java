/*
 * Stand-in for the ad network SDK's (Facebook Audience Network) full-screen ad activity: a plain
 * activity that hosts the ad screen.
 */
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
