/*
 * Declares the view the questions presenter delivers to: a successful response, of the comments
 * response type, arrives through onQuestionsLoaded.
 */
package com.pelsavan.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseView;

/**
 * The questions page of a goods.
 */
public interface QuestionListContract {

    interface QuestionListView extends BaseView {
        void onQuestionsLoaded(GoodsDCommentsResponse commentsResponse);
    }
}
