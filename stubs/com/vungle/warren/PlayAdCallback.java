// Stand-in for the Vungle SDK's callback (com.vungle.warren.PlayAdCallback).
package com.vungle.warren;

public interface PlayAdCallback {
}
