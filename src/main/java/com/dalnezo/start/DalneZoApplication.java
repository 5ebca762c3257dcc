/*
 * Application class that starts the ad SDK once per process. It installs MultiDex, then onCreate
 * builds an SdkConfig and passes it to AdManager.initSdk with itself as the InitCallback. The
 * callback sets a public static flag that other code can read.
 */
package com.dalnezo.start;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.dalnezo.ChannelConfig;
import com.dalnezo.sdk.ads.AdManager;
import com.dalnezo.sdk.ads.InitCallback;
import com.dalnezo.sdk.ads.SdkConfig;

public class DalneZoApplication extends Application implements InitCallback {

    private static DalneZoApplication instance = null;
    private static final String TAG = "DalneZoApplication";
    public static boolean initialized = false;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, the earliest hook, so classes in secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        SdkConfig config=new SdkConfig.Builder().withMode(1).withTestMode(false).withAutoLoad(true).withAppId("YOUR_APP_ID").withAppKey("YOUR_APP_KEY").withChannel(ChannelConfig.Channel.NAME).build();


        AdManager.initSdk(this,config, this);
    }

    @Override
    public void onInitComplete() {
        // Set only here, from false to true; nothing in this class resets it.
        initialized = true;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();

    }
}
