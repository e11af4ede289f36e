// Stand-in for the Fabric SDK entry point; it does no network work.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Purpose: Starts the given kits.
 */
public final class Fabric {

    private Fabric() {
    }

    /**
     * Nothing to start: the stand-in kits need no setup.
     *
     * @param context context.
     * @param kits    kits to start.
     */
    public static void with(Context context, Kit... kits) {
    }
}
