package com.pelsavan.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Question;

import java.util.List;

/**
 * A goods' questions with their answer counts; a tap on a question reaches the item child click
 * listener.
 */
public class GoodsQEListAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public GoodsQEListAdapter(List<Question> data) {
        super(R.layout.item_goods_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Question item) {
        // A question with a null answer list shows 0. The tap is bound to ll_question, so it
        // reaches the child click listener rather than the item click.
        helper.setText(R.id.tv_question, item.getQuestion())
                .setText(R.id.tv_answer_num, (item.getAnswers() == null ? 0 : item.getAnswers().size()) + "个回答")
                .addOnClickListener(R.id.ll_question);
    }
}
