package com.pelsavan.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.LoginPoster;
import com.pelsavan.shoppingguide.account.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the app's sign-in (its sign-in service can't be had here): the phone number typed
 * logs the user in on this device through UserManager, with no server and no code check; then
 * LoginPoster is posted and the screen closes.
 */
public class LoginActivity extends AppCompatActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        EditText phone = (EditText) findViewById(R.id.et_login_phone);
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            // Only an empty field is refused. The text is not trimmed, so a field of spaces gets
            // through.
            if (TextUtils.isEmpty(phone.getText())) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // Logs in before posting, so subscribers to LoginPoster already see the signed-in
            // user.
            UserManager.getInstance().login(this, phone.getText().toString());
            EventBus.getDefault().post(new LoginPoster());
            finish();
        });
    }
}
