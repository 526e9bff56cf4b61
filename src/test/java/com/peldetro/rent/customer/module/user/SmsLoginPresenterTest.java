package com.peldetro.rent.customer.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.oblanex.common.base.BaseResponse;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.module.user.model.VerifyLoginModel;
import com.peldetro.rent.customer.module.user.presenter.VerifyLoginPresenter;
import com.peldetro.rent.customer.module.user.view.VerifyLoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SMS-code login through the app's presenter and model to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginPresenterTest extends AppTestBase {
    private static final String PHONE = "13800000000";

    static class RecordingView implements VerifyLoginView {
        String msg, error;
        Object userInfo;

        public void returnMsg(String msg) { this.msg = msg; }
        public void returnUserInfo(Object info) { this.userInfo = info; }
        public void returnVerifyInfo(BaseResponse res) { }
        public void showLoading(String title) { }
        public void stopLoading() { }
        public void showErrorTip(String msg) { this.error = msg; }
    }

    private RecordingView requestCode(VerifyLoginPresenter presenter) throws Exception {
        final RecordingView view = new RecordingView();
        Application app = RuntimeEnvironment.getApplication();
        presenter.attachVM(view, new VerifyLoginModel());
        presenter.getPhoneCode(app, PHONE, 13);
        waitFor(() -> view.msg != null || view.error != null);
        assertNull(view.error);
        return view;
    }

    @Test
    public void smsCodeLoginGetsASession() throws Exception {
        VerifyLoginPresenter presenter = new VerifyLoginPresenter();
        RecordingView view = requestCode(presenter);
        String code = server.state.pendingSmsCode(PHONE, 13);
        presenter.verifyLogin(RuntimeEnvironment.getApplication(), PHONE, code);
        waitFor(() -> view.userInfo != null || view.error != null);
        assertNull(view.error);
        UserInfo user = new Gson().fromJson(new Gson().toJson(view.userInfo), UserInfo.class);
        assertEquals(PHONE, user.getUserPhone());
        assertNotNull(user.getSessionCode());
        assertTrue(user.getSessionCode().length() > 0);
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        VerifyLoginPresenter presenter = new VerifyLoginPresenter();
        RecordingView view = requestCode(presenter);
        String code = server.state.pendingSmsCode(PHONE, 13);
        String wrong = code.equals("000000") ? "111111" : "000000";
        presenter.verifyLogin(RuntimeEnvironment.getApplication(), PHONE, wrong);
        waitFor(() -> view.userInfo != null || view.error != null);
        assertNull(view.userInfo);
        assertEquals("验证码错误或已过期", view.error);
    }
}
