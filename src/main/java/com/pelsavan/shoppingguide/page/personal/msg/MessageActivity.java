/*
 * Shows a title bar headed 消息 whose back button closes the screen.
 */
package com.pelsavan.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app698258.R;

/**
 * The user's messages: a titled screen with back.
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout_title_bar is the whole content view, so tv_title and tv_back both come from it.
        setContentView(R.layout.layout_title_bar);
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
