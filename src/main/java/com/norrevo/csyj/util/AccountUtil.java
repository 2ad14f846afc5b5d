package com.norrevo.csyj.util;

import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.view.activity.BaseActivity;

/**
 * 账户工具
 */
public class AccountUtil {

    /**
     * 清除保存的登录信息
     */
    public static void clearLoginInfo(BaseActivity activity) {
        AccessStore.getInstance(activity).setAccessInfo(null);
    }
}
