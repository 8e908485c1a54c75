// Stand-in for the Vungle SDK's callback (com.vungle.warren.LoadAdCallback).
package com.vungle.warren;

public interface LoadAdCallback {
}
