/*
 * Holds at most one loaded app-open ad in appOpenAd and shows it over currentActivity, the
 * activity that most recently started. onCreate hooks the app to two event sources: activity
 * callbacks keep currentActivity up to date, and the process lifecycle's ON_START, sent when the
 * app comes to the foreground, runs onMoveToForeground. Every call to showAdIfAvailable ends by
 * calling its listener and loading the next ad. So the first call after launch finds no ad, runs
 * the listener at once and starts the first load, and a later call shows that ad.
 */
package com.telrivio.telugu.gk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telrivio.telugu.gk.utils.AppConstants;

/**
 * Keeps the app-open ad: shows it when the splash asks, and over the activity in front each time
 * the app comes to the foreground.
 */
public class TeluguGKApp extends Application
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Non-null only between a successful load and the next show; cleared when the shown ad is
     * dismissed or fails to show.
     */
    private AppOpenAd appOpenAd;
    /**
     * Set only in onActivityStarted, so it is null until the first activity starts.
     */
    private Activity currentActivity;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        // The listener is empty because nothing waits on the foreground ad.
        showAdIfAvailable(currentActivity, new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
            }
        });
    }

    /**
     * Shows the loaded app-open ad and calls the listener once it is gone; with none loaded the
     * listener is called at once. Either way the next ad is loaded.
     */
    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the listener runs, so the used ad is not shown again; loadAd
                // fills the field anew.
                appOpenAd = null;
                listener.onShowAdComplete();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show takes the dismissed path, so the caller's listener still runs and
                // a new ad loads.
                onAdDismissedFullScreenContent();
            }
        });
        appOpenAd.show(activity);
    }

    private void loadAd() {
        // Only success is handled. After a failed load appOpenAd stays null, and the next show
        // request runs its listener at once and tries the load again.
        AppOpenAd.load(this, getString(R.string.app_open_ad), AppConstants.addRequest(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
