/*
 * Keeps the Application in a static context field and, for the life of the process, turns each
 * package-added broadcast into the installed toast for that package.
 */
package com.tv.ghost.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.ToastHelper;

public class APPGlobal extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added intents carry a package: URI, and a filter with no scheme matches only
        // intents with no data; the scheme-specific part of package:com.example.demo is
        // com.example.demo.
        filter.addDataScheme("package");
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                ToastHelper.showInstalledToast(intent.getData().getSchemeSpecificPart());
            }
        }, filter);
    }
}
