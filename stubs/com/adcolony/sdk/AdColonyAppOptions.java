// Stand-in for the AdColony SDK's app options (com.adcolony.sdk.AdColonyAppOptions).
package com.adcolony.sdk;

public class AdColonyAppOptions {
}
