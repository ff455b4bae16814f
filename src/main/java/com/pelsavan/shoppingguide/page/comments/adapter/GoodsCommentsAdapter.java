/*
 * Binds each comment of a goods to a row of item_goods_comment, filling its author, date and text
 * views.
 */
package com.pelsavan.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Comment;

import java.util.List;

/**
 * A goods' comments: who wrote each, when, and what.
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public GoodsCommentsAdapter(List<Comment> data) {
        super(R.layout.item_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // Each setter returns the holder, so the three texts chain in one statement; the values
        // are shown as received, with no formatting.
        helper.setText(R.id.tv_comment_user, item.getUser())
                .setText(R.id.tv_comment_date, item.getDate())
                .setText(R.id.tv_comment_content, item.getContent());
    }
}
