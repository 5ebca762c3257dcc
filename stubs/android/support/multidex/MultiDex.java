package android.support.multidex;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the support library's MultiDex: the real one tells from the VM's version whether to
 * load dex files itself, and on the JVM under Robolectric it looks for an APK that isn't there. From
 * SDK 21 on the platform loads every dex file itself, so install has nothing more to do than say so.
 */
public final class MultiDex {

    public static void install(Context context) {
        Log.i("MultiDex", "installed: the platform loads every dex file");
    }
}
