/*
 * Hosts a goods' comments and questions as two tabs over a ViewPager, both pages built from the
 * goods id in the intent extra. onQuestionItemClicked adds a question detail page for the same id
 * over the tabs in a back-stack transaction, so the first back press pops the detail and a second
 * leaves the screen.
 */
package com.pelsavan.shoppingguide.page.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app698258.R;

/**
 * A goods' comments and questions in two tabs; a tapped question shows its detail over the tabs,
 * and back returns to them.
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity {

    private static final String EXTRA_GOODS_ID = "goodsId";

    /**
     * Start the screen through this intent so the goods id sits under the key that onCreate and
     * onQuestionItemClicked both read.
     */
    public static Intent newIntent(Context context, String goodsId) {
        return new Intent(context, GoodsDetailsCommentsActivity.class).putExtra(EXTRA_GOODS_ID, goodsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_comments);
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        // Back goes through onBackPressed rather than finish, so an open question detail is popped
        // before the screen closes.
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        String goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
        // Both pages are created once here, and the adapter hands back these same instances
        // instead of building new ones per position.
        Fragment[] pages = {FragmentComments.newInstance(goodsId), FragmentGoodsQuestionList.newInstance(goodsId)};
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than 0 gets the questions title; the page count is fixed at
                // the array's two entries.
                return position == 0 ? "评论" : "问答";
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    /** Shows the question detail over the tabs; back returns to them. */
    public void onQuestionItemClicked() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_comments_content,
                FragmentGoodsQuestionDetail.newInstance(getIntent().getStringExtra(EXTRA_GOODS_ID))).addToBackStack(null).commit();
    }
}
