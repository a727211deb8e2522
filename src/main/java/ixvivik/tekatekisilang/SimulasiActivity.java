/*
 * Declares an Android Activity subclass that adds no members or overrides.
 */
package ixvivik.tekatekisilang;

import android.app.Activity;

public class SimulasiActivity extends Activity {
}
