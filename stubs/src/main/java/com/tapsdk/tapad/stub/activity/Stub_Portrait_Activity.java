// Stand-in for the ad SDK's portrait stub activity that shows an interstitial.
package com.tapsdk.tapad.stub.activity;

import android.app.Activity;

public class Stub_Portrait_Activity extends Activity {
}
