// Stand-in for the AdColony SDK's module message (com.adcolony.sdk.ModuleMessage): carries its data.
package com.adcolony.sdk;

import unnamed.JsonWrapper;

public class ModuleMessage {
    public JsonWrapper data;

    public JsonWrapper getData() {
        return data;
    }
}
