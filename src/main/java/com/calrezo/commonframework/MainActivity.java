/*
 * An empty Activity subclass that sets no layout and overrides no lifecycle methods.
 */
package com.calrezo.commonframework;

import android.app.Activity;

public class MainActivity extends Activity {
}
