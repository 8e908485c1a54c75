// Stand-in for the Facebook Audience Network ad (com.facebook.ads.Ad).
package com.facebook.ads;

public interface Ad {
}
