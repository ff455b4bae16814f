/*
 * Builds the parameter maps for the two fans requests and hands them to the shared API client.
 * Each call is subscribed on the IO scheduler and observed on the Android main thread, where the
 * presenter's callbacks touch views.
 */
package com.pelsavan.shoppingguide.page.personal.fans.model;

import android.content.Context;

import com.pelsavan.shoppingguide.page.personal.fans.contract.FansContract.FansModel;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.UserFansEntity;
import com.dtk.lib_base.entity.UserFansResponse;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类说明   fans model impl
 */
public class FansModelImpl implements FansModel {
    @Override
    public Observable<BaseResult<UserFansResponse>> fetchFansByType(Context context, String fansType, int page) {
        Map<String, String> data = new HashMap<>();
        data.put("type", fansType);
        // The map holds only strings, so the page goes in as its decimal text, with page 3
        // becoming "3".
        data.put("page", page + "");
        return ApiHelper.INSTANCE.getUserFans(ParamsUtil.buildParams(data, context)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<ArrayList<UserFansEntity>>> fetchAgentFans(Context context, int page, String agentId) {
        Map<String, String> data = new HashMap<>();
        // Put as given. The presenter calls this only with a non-empty id.
        data.put("agentId", agentId);
        data.put("page", page + "");
        return ApiHelper.INSTANCE.getAgentFans(ParamsUtil.buildParams(data, context)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
