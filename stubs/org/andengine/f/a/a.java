/* Stand-in of AndEngine's BaseActivity (org.andengine.ui.activity.BaseActivity), unnamed in the game. */
package org.andengine.f.a;

import android.app.Activity;
import android.widget.Toast;

public abstract class a extends Activity {
    /** toastOnUiThread */
    public void a(CharSequence text, int duration) {
        runOnUiThread(() -> Toast.makeText(this, text, duration).show());
    }
}
