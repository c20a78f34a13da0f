// Stand-in for the MobPush SDK: there is no push service here; setAlias is accepted and does nothing.
package com.mob.pushsdk;

public class MobPush {

    public static void setAlias(String alias) {
    }
}
