/*
 * Immutable holder for one size string, read from the fetched reciter details JSON.
 */
package com.pro.line.quran.reciter;

class ReciterItem {

    private final String mibSize;

    ReciterItem(String mibSize) {
        this.mibSize = mibSize;
    }

    String getMibSize() {
        return mibSize;
    }
}
