// Stand-in for the Audience Network SDK ad type; it does no network work.
package com.facebook.ads;

/**
 * Purpose: Common type of the ads handed to AbstractAdListener.
 */
public interface Ad {
}
