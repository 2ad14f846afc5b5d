/*
 * Handles JSON responses: it resolves the entity class from the subclass's type argument, manages
 * a loading dialog, checks err_no and parses data into one entity or a list for overridable hooks.
 * Non-"0" codes go to handleErrorCode, where code 1115 clears saved login state, opens the login
 * page and calls MqConnector.stop on a new thread. Outcome toasts appear only at debug level "5".
 */
package com.norrevo.csyj.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.AccountUtil;
import com.norrevo.csyj.view.activity.BaseActivity;
import com.norrevo.csyj.view.activity.LoginNew;
import com.norrevo.csyj.view.view.LoadingDialog;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseJsonListener<T> extends com.netroid.q<JSONObject> {
    LoadingDialog loadingDialog;
    Class<T> entityClass;
    Context context;

    /**
     * A null context leaves loadingDialog null, and each dialog step checks for that.
     */
    public BaseJsonListener(Context context){
        if (context != null){
            this.loadingDialog = new LoadingDialog(context);
        }

        this.context = context;

        try {
            // For new BaseJsonListener<User>(ctx){...} the generic superclass is
            // BaseJsonListener<User>, which gives User.class.
            Type type = this.getClass().getGenericSuperclass();
        ParameterizedType p=(ParameterizedType)type;
        entityClass =(Class<T>)p.getActualTypeArguments()[0];
        } catch (Exception e) {
            // Reached when the runtime class's direct superclass is not parameterized, or its
            // first type argument is not a plain Class such as List<User>; Gson then builds maps
            // instead of entities.
            entityClass =(Class<T>) Object.class;
        }
    }
    /**
     * Shows the loading dialog unless shouldShowDialog is overridden to return false.
     */
    @Override
    public void a() {
        super.a();
        if (shouldShowDialog() && loadingDialog != null){
            loadingDialog.show();
        }
    }
    @Override
    public void onError(com.netroid.r error) {
        super.onError(error);
        hideDialog(error.getMessage());
        Log.e("sdjbsjkdbnksb",error.toString());
        showToast("请求失败，错误原因 ："+error.getMessage());
    }

    /**
     * 根据设置决定弹不弹toast
     * @param msg
     */
    public void showToast(String msg){
        // Exceptions from the access-info lookup or the toast are swallowed, so response handling
        // goes on.
        try {
            String level = AppContext.getInstance().getAccessStore().getAccessInfo().getDebug_log_level();
            if(!TextUtils.isEmpty(level)){
                if(level.equals("5")){
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
        }
    }

    public void onListParsed(List<T> list){
        // do nothing by default

    }
    /**
     * Example: for {"err_no":0,"data":{"id":1}} getString yields "0" and the text {"id":1}, whose
     * leading '{' picks the entity path; a leading '[' picks the list path.
     */
    @Override
    public void a(JSONObject json) {
        try {
            // A missing err_no or data throws JSONException into the outer catch, so no hook and
            // no error handling runs.
            String code = json.getString("err_no");
            if (code.equals("0")){
                String dataStr = json.getString("data");

                // 对除内容外的数据进行操作
                onDataString(dataStr);
                // Empty data makes substring throw into the outer catch; leading whitespace or any
                // other first character reaches the format-error toast.
                String str = dataStr.substring(0,1);
                char[] c=str.toCharArray();
                char c2 = '[';
                char c1= '{';
                if (c[0]==c1) {
                    T entity = JsonUtil.fromJson(dataStr, entityClass, new Gson());
                    onObjectParsed(entity);
                    onSuccess(entity);
                }else if(c[0]==c2){
                    // Arrays reach only onListParsed; onSuccess runs just for objects, after
                    // onObjectParsed.
                    List<T> list = JsonUtil.fromJsonList(dataStr, entityClass);
                    onListParsed(list);
                }else  {
                    showToast("json 返回格式错误："+code);
                }

                // Runs after all three branches, the format-error one included.
                showToast("请求成功："+dataStr);
            } else{
                showToast("请求错误，错误代码 ："+code);
                handleErrorCode(code);
            }

        } catch (Exception e) {
            // Also swallows exceptions thrown by subclass hooks; they never reach onError.
            e.printStackTrace();
        }
    }

    @Override
    public void b() {
        super.b();
        if (shouldShowDialog() && loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }


    public void onObjectParsed(T object){
        // do nothing by default
    }

    /**
     * Called after onObjectParsed with the same entity; subclasses cast it to their T.
     */
    public void onSuccess(Object object){
        // do nothing by default
    }

    public void onDataString(String dataStr) {
        //对除data以外的逻辑进行操作   如：分页。。。
    }


    /**
     * Only code 1115 with a BaseActivity context acts; anything else is just logged.
     */
    public void handleErrorCode(String code) {
        Log.e("lxl...log...response1", code);
        if("1115".equals(code)){
            if (context instanceof BaseActivity) {
                ((BaseActivity)context).showToast("授权码失效！");
                // 清除登录信息
                SharedPreferences sp = context.getSharedPreferences("SETTING_Infos",
                        Context.MODE_PRIVATE);
                // commit writes synchronously, so the flag is stored before the login info is
                // cleared and the login page opens.
                SharedPreferences.Editor edit= sp.edit();
                edit.putInt("rememberpassword",10);
                edit.commit();
                AccountUtil.clearLoginInfo((BaseActivity) context);
                ((BaseActivity)context).getPageManager().open(LoginNew.class);

                //退出MQ
                new Thread(new LogoutTask(this)).start();
            }
        }
    }

    /**
     * 默认展示loading框，重写这个方法返回false则取消loading
     */
    public boolean shouldShowDialog() {
        // Overriding to false skips both showing and dismissing the dialog.
        return true;
    }

    public void hideDialog(String message) {
        if (shouldShowDialog() && loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
