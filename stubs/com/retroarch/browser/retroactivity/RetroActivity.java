// Stand-in for the emulator activity (RetroArch's native activity is not served): it receives the
// launch intent that GameActivity builds and returns a result. It emulates nothing.
package com.retroarch.browser.retroactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RetroActivity extends Activity {
    /** The last launch intent, kept by GameActivity to relaunch the emulator. */
    public static Intent a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
