// Stand-in for the Fabric SDK kit type; it does no network work.
package io.fabric.sdk.android;

/**
 * Purpose: Base type of the kits handed to Fabric.with.
 */
public abstract class Kit {
}
