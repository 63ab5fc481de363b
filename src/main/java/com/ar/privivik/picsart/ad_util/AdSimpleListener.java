/*
 * Callbacks reporting that an ad was shown and that it was closed.
 */
package com.ar.privivik.picsart.ad_util;

public interface AdSimpleListener {
    void adShow();

    void adClose();
}
