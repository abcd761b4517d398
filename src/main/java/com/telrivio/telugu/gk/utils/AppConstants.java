/*
 * Static helpers: a check for a connected network and a factory for ad requests.
 */
package com.telrivio.telugu.gk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

public class AppConstants {
    public static boolean IsNetConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and counts as offline, as does a network that is present
        // but not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static AdRequest addRequest() {
        // Builds a new request with no options on each call.
        return new AdRequest.Builder().build();
    }
}
