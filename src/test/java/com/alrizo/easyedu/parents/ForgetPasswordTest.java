/*
 * Tests password reset from the login screen. Asking for a code starts a countdown on the button,
 * the code the backend stored for user 1 sets a new password, and that password then logs in. Each
 * refused step must show its own toast and leave the stored password unchanged.
 */
package com.alrizo.easyedu.parents;

import android.os.Looper;
import android.widget.TextView;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.auth.ForgetPasswordActivity;
import com.alrizo.easyedu.parents.activity.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends AppTestSupport {

    /** From the login screen: asks for a code, which the server holds (the user reads it from the SMS). */
    private static ForgetPasswordActivity requestCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget_password_tv);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.phone_et, PHONE);
        click(forget, R.id.get_code_tv);
        final TextView getCode = (TextView) forget.findViewById(R.id.get_code_tv);
        // After the request the button is disabled and shows the seconds left, matched as digits
        // followed by s.
        waitFor(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        return forget;
    }

    @Test
    public void newPasswordSetWithTheCodeLogsIn() throws Exception {
        final ForgetPasswordActivity forget = requestCode();
        // The valid code is read directly from the backend store.
        type(forget, R.id.code_et, Store.get("users", 1, "captcha"));
        type(forget, R.id.password_et, "654321");
        click(forget, R.id.complete_btn);
        waitFor(() -> forget.isFinishing());
        assertEquals("修改成功", lastToast());
        // the screen gone, its countdown stops
        controller(forget).pause().stop().destroy();
        TextView getCode = (TextView) forget.findViewById(R.id.get_code_tv);
        String left = getCode.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, getCode.getText().toString());

        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.password_et, "654321");
        click(login, R.id.login_btn);
        waitFor(() -> login.isFinishing());
        assertNotNull(next(login, MainActivity.class));
    }

    @Test
    public void wrongCodeShowsServerMessageAndEmptyFieldsTheirs() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget_password_tv);
        ForgetPasswordActivity empty = next(login, ForgetPasswordActivity.class);
        click(empty, R.id.get_code_tv);
        // Without a phone number, the code request is refused with the phone hint toast.
        assertEquals(empty.getString(R.string.input_phone_number_hint), lastToast());

        ForgetPasswordActivity forget = requestCode();
        click(forget, R.id.complete_btn);
        // Missing fields are refused in order: first the code, then the password. Only with both
        // filled does the server give its verdict.
        assertEquals(forget.getString(R.string.input_code_hint), lastToast());
        String code = Store.get("users", 1, "captcha");
        // The wrong code is chosen to differ from the real one, whatever that is.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(forget, R.id.code_et, wrong);
        click(forget, R.id.complete_btn);
        assertEquals(forget.getString(R.string.input_password_hint), lastToast());
        type(forget, R.id.password_et, "654321");
        click(forget, R.id.complete_btn);
        waitFor(() -> "手机校验码无效".equals(lastToast()));
        assertFalse(forget.isFinishing());
        // After the rejected reset the stored password is still the original PASSWORD.
        assertEquals(PASSWORD, Store.get("users", 1, "password"));
    }
}
