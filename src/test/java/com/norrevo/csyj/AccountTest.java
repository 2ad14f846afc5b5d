package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.zhihuangtongerqi.R;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.view.activity.ForgetPassword;
import com.norrevo.csyj.view.activity.LoginNew;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.MySettingUpdatePassword;
import com.norrevo.csyj.view.activity.RegisterNew;
import com.norrevo.csyj.view.activity.SettingActivity;
import com.norrevo.csyj.view.activity.UserAgreement;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, the agreement, a forgotten password, changing the password, log out, a forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Before
    public void signOut() {
        AccessStore.getInstance(RuntimeEnvironment.getApplication()).setAccessInfo(null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String started() throws Exception {
        Intent next = AppRun.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void toastSays(String text) {
        AppRun.idle(300);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static AccessStore store() {
        return AppContext.getInstance().getAccessStore();
    }

    private static void waitForCode(final String mobile) throws Exception {
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().getVerificationCode(mobile) != null;
            }
        }));
    }

    @Test
    public void logInChecksTheFieldsAndThePasswordThenOpensMain() throws Exception {
        User user = AppRun.server().store().register("13800000601", "pass601", "六号车行");
        Activity login = Robolectric.buildActivity(LoginNew.class).setup().get();

        click(login, R.id.login_btn);
        toastSays("请输入手机号");

        type(login, R.id.number, "13800000601");
        type(login, R.id.passsword, "wrong1");
        click(login, R.id.login_btn);
        AppRun.idle(1500);
        assertEquals("您可以找回密码", ShadowToast.getTextOfLatestToast());
        assertNull(store().getAccessInfo());

        type(login, R.id.passsword, "pass601");
        click(login, R.id.login_btn);
        assertEquals(Main.class.getName(), started());
        assertEquals(user.userId, store().getAccessInfo().getUser_id());
        assertEquals("127.0.0.1", store().getAccessInfo().getRmq_settings().getIp());
    }

    @Test
    public void registerWithTheTextedCodeOpensMainAndRefusesAWrongOne() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterNew.class).setup().get();
        click(register, R.id.rn_btn_commit);
        toastSays("手机号不能为空");
        type(register, R.id.rn_edit_usernameinput, "2380000070");
        type(register, R.id.rn_text_verificationtext, "123456");
        click(register, R.id.rn_btn_commit);
        toastSays("手机格式不对");

        type(register, R.id.rn_edit_usernameinput, "13800000701");
        click(register, R.id.rn_btn_sendverification);
        waitForCode("13800000701");
        String code = AppRun.server().store().getVerificationCode("13800000701");
        type(register, R.id.rn_text_verificationtext, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.rn_btn_commit);
        AppRun.idle(1500);
        assertNull(store().getAccessInfo());

        type(register, R.id.rn_text_verificationtext, code);
        click(register, R.id.rn_btn_commit);
        assertEquals(Main.class.getName(), started());
        assertNotNull(store().getAccessInfo().getUser_id());
    }

    @Test
    public void registerScreenOpensTheAgreementAndWantsItAccepted() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterNew.class).setup().get();
        click(register, R.id.ar_user_agreement);
        assertEquals(UserAgreement.class.getName(), started());

        click(register, R.id.ar_user_agreement_toggle);
        type(register, R.id.rn_edit_usernameinput, "13800000801");
        type(register, R.id.rn_text_verificationtext, "123456");
        click(register, R.id.rn_btn_commit);
        toastSays("请同意用户协议");
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCodeAndFillsTheLoginForm() throws Exception {
        AppRun.server().store().register("13800000901", "old901", "九号车行");
        LoginNew login = Robolectric.buildActivity(LoginNew.class).setup().get();
        type(login, R.id.number, "13800000901");
        click(login, R.id.registerpass);
        Intent forget = AppRun.nextStarted();
        assertEquals(ForgetPassword.class.getName(), forget.getComponent().getClassName());

        Activity reset = AppRun.launch(forget);
        assertEquals("13800000901", ((EditText) reset.findViewById(R.id.rn_edit_usernameinput)).getText().toString());
        click(reset, R.id.rn_btn_sendverification);
        waitForCode("13800000901");
        type(reset, R.id.rn_edit_userpasswordinput, "new901x");
        type(reset, R.id.rn_text_verificationtext, AppRun.server().store().getVerificationCode("13800000901"));
        click(reset, R.id.rn_btn_commit);
        AppRun.idle(1500);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        assertEquals("new901x", ((EditText) login.findViewById(R.id.passsword)).getText().toString());

        click(login, R.id.login_btn);
        assertEquals(Main.class.getName(), started());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        User user = AppRun.signIn("13800001001", "old1001", "十号车行");
        Activity change = Robolectric.buildActivity(MySettingUpdatePassword.class).setup().get();
        type(change, R.id.msup_edit_input_password, "new1001");
        type(change, R.id.msup_edit_input_password_again, "new1002");
        click(change, R.id.msup_btn_change_confirm);
        toastSays("两次密码不一致");

        type(change, R.id.msup_edit_input_password_again, "new1001");
        click(change, R.id.msup_btn_change_confirm);
        AppRun.idle(1500);
        // what a restart reads back from the store holds the new auth code
        assertTrue(AccessStore.getInstance(RuntimeEnvironment.getApplication()).getProperty("user_info").contains(user.authCode));

        signOut();
        Activity login = Robolectric.buildActivity(LoginNew.class).setup().get();
        type(login, R.id.number, "13800001001");
        type(login, R.id.passsword, "new1001");
        click(login, R.id.login_btn);
        assertEquals(Main.class.getName(), started());
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndReturnsToLogin() throws Exception {
        User user = AppRun.signIn("13800001101", "pass1101", "十一号车行");
        String authCode = user.authCode;
        Robolectric.buildActivity(Main.class).setup();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRun.idle(500);
        while (AppRun.nextStarted() != null) {
        }
        click(settings, R.id.wl_roundAngle_comform);
        assertEquals(LoginNew.class.getName(), started());
        assertTrue(settings.isFinishing());
        assertTrue(!authCode.equals(user.authCode));
    }

    @Test
    public void aRevokedAuthCodeSendsTheUserBackToLogin() throws Exception {
        User user = AppRun.signIn("13800001201", "pass1201", "十二号车行");
        user.authCode = "revoked";
        Activity change = Robolectric.buildActivity(MySettingUpdatePassword.class).setup().get();
        type(change, R.id.msup_edit_input_password, "new1201");
        type(change, R.id.msup_edit_input_password_again, "new1201");
        click(change, R.id.msup_btn_change_confirm);
        assertEquals(LoginNew.class.getName(), started());
        assertEquals("授权码失效！", ShadowToast.getTextOfLatestToast());
    }
}
