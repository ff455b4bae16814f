/*
 * Declares the three roles of the fans screen: the model builds the requests, the presenter runs
 * them and routes the results, and the view shows them. Typed lists come back as a
 * UserFansResponse with totals, while agent lists come back as a bare list.
 */
package com.pelsavan.shoppingguide.page.personal.fans.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.UserFansEntity;
import com.dtk.lib_base.entity.UserFansResponse;
import com.dtk.lib_base.mvp.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 类说明   fans contract
 */
public interface FansContract {
    interface FansView extends BaseView {
        void showFansResponse(UserFansResponse fansResponse);

        void showFansList(ArrayList<UserFansEntity> fansList);
    }

    interface FansModel {
        Observable<BaseResult<UserFansResponse>> fetchFansByType(Context context, String fansType, int page);

        Observable<BaseResult<ArrayList<UserFansEntity>>> fetchAgentFans(Context context, int page, String agentId);
    }

    interface FansPresenter {
        void requestFansByType(Context context, String fansType, int page);

        void requestAgentFans(Context context, int page, String agentId);
    }
}
