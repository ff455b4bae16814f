/*
 * Declares the view the comments presenter delivers to: a successful comments response arrives
 * through onCommentsLoaded.
 */
package com.pelsavan.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseView;

/**
 * The comments page of a goods.
 */
public interface CommentsContract {

    interface CommentsView extends BaseView {
        void onCommentsLoaded(GoodsDCommentsResponse commentsResponse);
    }
}
