// Stand-in for the Google Mobile Ads SDK's load error, which is not served here. The stand-in's
// loads never fail, so nothing creates one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
