/*
 * Robolectric tests that drive the password screens against the test server: finding a password by
 * SMS code, the reset form that follows, changing the password while signed in, and the logout
 * sheet. Each test types into fields by view id, clicks, and then checks toasts, started intents
 * and the server's stored password or the app session. Codes are read back from the server's
 * record of the last SMS, so no code is fixed in the test. loginWorks replays the login form after
 * a change to prove that the old password fails and the new one succeeds.
 */
package com.fendatix.jac.entry;

import static com.fendatix.jac.entry.LoginTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.ui.home.ModifyPwdActivity;
import com.fendatix.dk.ui.login.FindPwdActivity;
import com.fendatix.dk.ui.login.LoginActivity;
import com.fendatix.dk.ui.login.LogoutActivity;
import com.fendatix.dk.ui.login.ResetPwdActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Find and reset the password, change it, log out. */
public class PasswordTest extends AppTestBase {

    private boolean loginWorks(String user, String password) {
        // Toasts are reset first, so lastToast in the wait below can only match a toast raised by
        // this login attempt.
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent());
        setText(login, R.id.edit_userName, user);
        setText(login, R.id.edit_userPwd, password);
        click(login, R.id.btn_login);
        // The wait ends on either outcome: the form finishing on success, or the wrong-credentials
        // toast on rejection. Without the toast branch, a refused login would never meet the
        // condition.
        waitFor(() -> login.isFinishing() || "用户名或密码错误".equals(lastToast()));
        // The intent started by a successful login is taken and dropped here, so the caller's
        // later checks see only what its own steps start.
        nextStarted();
        return login.isFinishing();
    }

    @Test
    public void findPasswordSendsCodeCountsDownAndOpensReset() {
        FindPwdActivity find = start(FindPwdActivity.class, FindPwdActivity.createIntent());
        Button getCode = find.findViewById(R.id.btn_getCode);
        // Ten digits, one short of a mobile number, so the code request is refused with a toast
        // and no countdown starts.
        setText(find, R.id.edit_userName, "1380000000");
        click(find, R.id.btn_getCode);
        assertEquals("请输入正确的手机号", lastToast());
        setText(find, R.id.edit_userName, "13800000002");
        click(find, R.id.btn_getCode);
        // Seeing the button text move from 59 to 58 seconds shows that the countdown ticks, not
        // just that it was set once.
        waitFor(() -> !getCode.isEnabled());
        assertEquals("59秒后重新获取", getCode.getText().toString());
        waitFor(() -> getCode.getText().toString().equals("58秒后重新获取"));
        click(find, R.id.btn_nextStep);
        assertEquals("请输入验证码", lastToast());
        // This picks a code that always differs from the one sent: if the last SMS code is 000000
        // the test types 111111, otherwise 000000. The server's mismatch toast is therefore always
        // reached.
        setText(find, R.id.edit_code, "000000".equals(server.lastSmsCode("13800000002")) ? "111111" : "000000");
        click(find, R.id.btn_nextStep);
        waitForToast("验证码错误");
        setText(find, R.id.edit_code, server.lastSmsCode("13800000002"));
        click(find, R.id.btn_nextStep);
        Intent reset = waitForStarted();
        assertOpens(ResetPwdActivity.class, reset);
        // The reset screen knows which account to change only from this extra, so the extra must
        // carry the number the code went to.
        assertEquals("13800000002", reset.getStringExtra("mobile"));
    }

    @Test
    public void resetPasswordChecksInputAndReplacesThePassword() {
        FindPwdActivity find = start(FindPwdActivity.class, FindPwdActivity.createIntent());
        setText(find, R.id.edit_userName, "13800000002");
        click(find, R.id.btn_getCode);
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        setText(find, R.id.edit_code, server.lastSmsCode("13800000002"));
        click(find, R.id.btn_nextStep);
        // rotated before the new password is typed
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, waitForStarted()).setup().recreate().get();
        setText(reset, R.id.edit_newPwd, "12345");
        click(reset, R.id.btn_submit);
        assertEquals("密码长度为 6~20位", lastToast());
        setText(reset, R.id.edit_newPwd, "123456");
        setText(reset, R.id.edit_confirmPwd, "123456");
        click(reset, R.id.btn_submit);
        // Six characters passes the length rule but is refused as too simple. It is also the
        // account's current password, which the final login checks show no longer works.
        assertEquals("密码过于简单", lastToast());
        setText(reset, R.id.edit_newPwd, "abc789");
        setText(reset, R.id.edit_confirmPwd, "abc780");
        click(reset, R.id.btn_submit);
        assertEquals("两次密码不一致", lastToast());
        setText(reset, R.id.edit_confirmPwd, "abc789");
        click(reset, R.id.btn_submit);
        waitForToast("重置密码成功");
        assertOpens(LoginActivity.class, nextStarted());
        assertTrue(reset.isFinishing());
        assertFalse(loginWorks("lisi", "123456"));
        assertTrue(loginWorks("lisi", "abc789"));
    }

    /** The login form in a task of its own, so that Back from it resumes no screen of the old session. */
    static void assertOpensLoginAlone(Intent login) {
        assertOpens(LoginActivity.class, login);
        // Both flags form one mask, and the masked intent flags must equal it. NEW_TASK alone
        // would mask to NEW_TASK and fail, while unrelated extra flags are ignored.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, login.getFlags() & task);
    }

    @Test
    public void modifyPasswordChangesItAndSendsToLogin() {
        signIn("lisi");
        ModifyPwdActivity modify = start(ModifyPwdActivity.class, ModifyPwdActivity.createIntent());
        setText(modify, R.id.edit_newPwd, "abc789");
        setText(modify, R.id.edit_confirmPwd, "abc789");
        click(modify, R.id.btn_submit);
        assertEquals("请输入旧密码", lastToast());
        setText(modify, R.id.edit_oldPwd, "111111");
        click(modify, R.id.btn_submit);
        waitForToast("原密码错误");
        // A wrong old password must leave the stored password untouched on the server.
        assertEquals("123456", server.member("lisi").get("password").getAsString());
        setText(modify, R.id.edit_oldPwd, "123456");
        click(modify, R.id.btn_submit);
        waitForToast("修改密码成功");
        assertOpensLoginAlone(nextStarted());
        assertNull(app.getToken());
        assertEquals("abc789", server.member("lisi").get("password").getAsString());
    }

    @Test
    public void logoutClearsSessionOnlyOnClear() throws Exception {
        signIn("lisi");
        // An empty member info is stored first, so the later null check proves that the clear
        // removed something.
        app.saveMemberInfo(new MemberInfoBean());
        LogoutActivity sheet = start(LogoutActivity.class, LogoutActivity.createIntent());
        click(sheet, R.id.btn_cancel);
        assertTrue(sheet.isFinishing());
        assertNotNull(app.getToken());
        sheet = start(LogoutActivity.class, LogoutActivity.createIntent());
        click(sheet, R.id.btn_clear);
        assertNull(app.getToken());
        assertNull(app.getMemberInfo());
        assertEquals(Collections.singleton(" "), LoginTest.pushTags());
        Intent login = nextStarted();
        assertOpensLoginAlone(login);
        // With no session left, the login form started from that intent stays open instead of
        // finishing at once.
        assertFalse(start(LoginActivity.class, login).isFinishing());
    }
}
