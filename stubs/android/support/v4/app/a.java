/*
 * Stand-in for the support-library class android.support.v4.app.a, which no registry reached here
 * serves. It holds only the member the menu calls, and shares for real: the app's store address,
 * made from the activity's package name, as plain text through a chooser.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class a {
    public static void a(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
