package com.norrevo.csyj.util2;

/**
 * Both hooks do nothing by default; override only the ones needed.
 */
public class SoftInputCallback {

    public void onBefore() {}
    
    public void onAfter() {}
}
