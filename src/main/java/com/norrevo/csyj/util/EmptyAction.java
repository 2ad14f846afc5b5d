package com.norrevo.csyj.util;

/**
 * 空实现
 */
public class EmptyAction {
    /**
     * Does nothing, so it can stand wherever an action is expected.
     */
    public void execute(){
        // default no action.
    }
}
