package android.support.multidex;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the support library's MultiDex, which no registry here serves. From SDK 21 on the
 * platform loads every dex file itself, so install has nothing more to do than say so.
 */
public final class MultiDex {

    public static void install(Context context) {
        Log.i("MultiDex", "installed: the platform loads every dex file");
    }
}
