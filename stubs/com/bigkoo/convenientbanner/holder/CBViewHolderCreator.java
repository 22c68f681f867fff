// Replacement for ConvenientBanner (com.bigkoo.convenientbanner), written for this project (not the original library).
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each page. */
public interface CBViewHolderCreator<T> {
    T createHolder();
}
