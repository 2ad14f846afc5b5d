package com.norrevo.csyj.util2;

import android.os.Handler;

/**
 * 通讯录操作
 */
public class ContactApi {

    /**
     * 在后台线程把联系人写入手机通讯录。json 为 [{"name":..,"phone":..}]（AppUtils.contactsToJson）。
     * handler 收到 0 时显示加载框，写完后收到 2 关闭加载框。
     */
    public static void addContactAsync(String json, String carId, Handler handler) {
        new Thread(new ContactAddTask(json, handler)).start();
    }
}
