// Stand-in for an AdColony SDK type (com.adcolony.sdk.a, obfuscated name), only passed around.
package com.adcolony.sdk;

public class a {
}
