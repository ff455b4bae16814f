/*
 * Renders each comment keyword as a tag in item_comments_tag, labelled with its name and count.
 */
package com.pelsavan.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Keyword;

import java.util.List;

/**
 * The keyword tags of a goods' comments, each with its count.
 */
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<Keyword, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<Keyword> data) {
        super(R.layout.item_comments_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Keyword item) {
        // The count follows the name in parentheses: a keyword named "quality" with count 12 reads
        // "quality(12)".
        helper.setText(R.id.tv_tag, item.getName() + "(" + item.getNum() + ")");
    }
}
