// Stand-in for the AdMob banner size, which is not served here.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
