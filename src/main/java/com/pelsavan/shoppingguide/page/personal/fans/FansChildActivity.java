/*
 * Opens one fan's own invited fans. The caller passes a nick name and id through newIntent; the
 * nick name becomes the title, and the id goes to an AllFansFragment of type TYPE_AGENT.
 */
package com.pelsavan.shoppingguide.page.personal.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.page.personal.fans.fragment.AllFansFragment;

/**
 * The fans that one fan invited, titled with that fan's nick name.
 */
public class FansChildActivity extends AppCompatActivity {

    private static final String EXTRA_NICK_NAME = "nickName";
    private static final String EXTRA_ID = "id";

    /**
     * The extras are stored as given; a null nick name leaves the title empty.
     */
    public static Intent newIntent(Context context, String nickName, String id) {
        return new Intent(context, FansChildActivity.class).putExtra(EXTRA_NICK_NAME, nickName).putExtra(EXTRA_ID, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_child);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_NICK_NAME));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // On recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fans_container,
                    AllFansFragment.newInstance(AllFansFragment.TYPE_AGENT, getIntent().getStringExtra(EXTRA_ID))).commit();
        }
    }
}
