// Stand-in for Google's AdMob mediation adapter (com.google.ads.mediation.admob.AdMobAdapter): only the key of an AdMob request's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
