package com.alrizo.easyedu.parents;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.auth.GuideActivity;
import com.alrizo.easyedu.parents.activity.auth.LoginActivity;
import com.alrizo.easyedu.parents.activity.auth.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestSupport {

    @Test
    public void loginOpensMainScreen() throws Exception {
        MainActivity main = login();
        assertNotNull(main.findViewById(R.id.main_content));
        assertTrue(Hawk.get("has_login", false));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.password_et, "wrong");
        click(login, R.id.login_btn);
        waitFor(() -> lastToast() != null);
        assertEquals("用户名密码错误", lastToast());
    }
}
