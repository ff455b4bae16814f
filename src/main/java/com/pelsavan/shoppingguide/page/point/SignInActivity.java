/*
 * Shows and performs the daily check-in. On open it loads the personal centre, and the button
 * posts a check-in. Both calls return the same result type and go through request, which writes
 * the state text and the button from the returned user. Every request is kept in one
 * CompositeDisposable, which is disposed when the activity is destroyed.
 */
package com.pelsavan.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PersonalCenterEntity;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.config.ApiCode;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The daily check-in of the logged-in user: today's state and run of days, and the button that
 * checks in on the server, where the home page and the personal centre read it.
 */
public class SignInActivity extends AppCompatActivity {

    private final CompositeDisposable requests = new CompositeDisposable();
    private TextView state;
    private TextView button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ((TextView) findViewById(R.id.tv_title)).setText("每日签到");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        state = (TextView) findViewById(R.id.tv_sign_state);
        button = (TextView) findViewById(R.id.tv_sign_in);
        // Built once and reused for the first load and every button tap.
        Map<String, String> params = ParamsUtil.buildParams(new HashMap<String, String>(), this);
        button.setOnClickListener(v -> request(ApiHelper.INSTANCE.signIn(params)));
        request(ApiHelper.INSTANCE.getPersonalCenter(params));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so no reply touches the views of a destroyed activity.
        requests.dispose();
        super.onDestroy();
    }

    private void request(Observable<BaseResult<PersonalCenterEntity>> call) {
        requests.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        PersonalCenterEntity.User user = result.getData().getUser();
                        // For a signed-in user with 5 days this reads 已连续签到5天, and the button
                        // becomes a disabled 今日已签到. A user not yet signed today gets 今日未签到 and an
                        // enabled 签到.
                        state.setText(user.isSigned() ? "已连续签到" + user.getSignDays() + "天" : "今日未签到");
                        button.setEnabled(!user.isSigned());
                        button.setText(user.isSigned() ? "今日已签到" : "签到");
                    } else {
                        // A non-success reply shows the server's message and leaves the views as
                        // they were.
                        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show()));
    }
}
