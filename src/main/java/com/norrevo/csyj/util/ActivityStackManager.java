/*
 * Tracks open activities in a shared static stack so code can finish or start screens relative to
 * the topmost one. pushActivity creates the stack lazily and must run before the other methods.
 * finishActivitiesUntil repeatedly finishes and removes the top activity until one of the target
 * class is on top.
 */
package com.norrevo.csyj.util;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

public class ActivityStackManager {
    private static ActivityStackManager instance;
    private static Stack activityStack;

    private ActivityStackManager(){
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public void finishActivitiesUntil(Class targetActivityClass){

        while(!activityStack.isEmpty()){
            Activity activity = currentActivity();
            if(activity == null || activity.getClass().equals(targetActivityClass)){
                break;
            }
            finishActivity(activity);
        }

    }

    /**
     * 从栈顶的Activity打开目标页面
     */
    public void open(Class targetActivityClass) {
        Activity activity = currentActivity();
        activity.startActivity(new Intent(activity, targetActivityClass));
    }

    public Activity currentActivity() {
        // Stack.lastElement throws NoSuchElementException on an empty stack, so at least one
        // activity must have been pushed.
        return(Activity) activityStack.lastElement();
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack();
        }
        activityStack.add(activity);
    }

}
