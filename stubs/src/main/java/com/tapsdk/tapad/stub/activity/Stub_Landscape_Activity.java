// Stand-in for the ad SDK's landscape stub activity that shows an interstitial.
package com.tapsdk.tapad.stub.activity;

import android.app.Activity;

public class Stub_Landscape_Activity extends Activity {
}
