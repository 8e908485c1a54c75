// Stand-in for an AdColony SDK type (com.adcolony.sdk.q, obfuscated name), only passed around.
package com.adcolony.sdk;

public class q {
}
