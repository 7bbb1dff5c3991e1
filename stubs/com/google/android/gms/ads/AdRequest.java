// Stand-in for Google Mobile Ads' AdRequest; the stand-in keeps no targeting data.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
