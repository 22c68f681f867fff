/*
 * Result, error and completion callbacks, each tagged with the request type.
 */
package com.telnetra.announce.loginreg.view;

public interface DataView {

    void onDataLoaded(Object user, int type);

    void onDataError(int type);
    void onDataComplete(int type);

}
