package com.pelsavan.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.pelsavan.shoppingguide.model.IntentGoodsDetailBean;
import com.pelsavan.shoppingguide.page.detail.GoodsDetailActivity;

/**
 * Opens the goods detail screen; every goods list goes there through this.
 */
public class GoodsDetailNavigator {

    public static void toGoodsDetail(Context context, IntentGoodsDetailBean goods) {
        // The goods travels under EXTRA_GOODS, the key defined by GoodsDetailActivity.
        context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra(GoodsDetailActivity.EXTRA_GOODS, goods));
    }
}
