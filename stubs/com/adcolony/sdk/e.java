// Stand-in for an AdColony SDK type (com.adcolony.sdk.e, obfuscated name), only passed around.
package com.adcolony.sdk;

public class e {
}
