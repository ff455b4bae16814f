/*
 * Shows a goods' image and name from the IntentGoodsDetailBean passed as a serializable extra,
 * with a back button and a link that opens the comments screen for the same goods id.
 */
package com.pelsavan.shoppingguide.page.detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.pelsavan.shoppingguide.model.IntentGoodsDetailBean;
import com.pelsavan.shoppingguide.page.comments.GoodsDetailsCommentsActivity;

/**
 * A goods' detail, opened by GoodsDetailNavigator: its image and name, and the way into its
 * comments and questions.
 */
public class GoodsDetailActivity extends AppCompatActivity {

    public static final String EXTRA_GOODS = "goods";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // The extra is required: without it goods is null and the setup below throws.
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) getIntent().getSerializableExtra(EXTRA_GOODS);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ((SuperDraweeView) findViewById(R.id.img_goods)).setImageUrl(goods.getImage());
        ((TextView) findViewById(R.id.tv_goods_name)).setText(goods.getGoodsName());
        // The id is read from the bean when the link is tapped and passed to
        // GoodsDetailsCommentsActivity.newIntent.
        findViewById(R.id.tv_goods_comments).setOnClickListener(v ->
                startActivity(GoodsDetailsCommentsActivity.newIntent(this, goods.getId())));
    }
}
