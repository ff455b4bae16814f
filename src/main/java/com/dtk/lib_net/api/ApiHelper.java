package com.dtk.lib_net.api;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.entity.IndexHomeEntity;
import com.dtk.lib_base.entity.NineIndexEntity;
import com.dtk.lib_base.entity.PersonalCenterEntity;
import com.dtk.lib_base.entity.SnapUpCategoryEntity;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.entity.UserFansEntity;
import com.dtk.lib_base.entity.UserFansResponse;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.pelsavan.shoppingguide.GuideApplication;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The app's server API: one method per endpoint, each taking the map that
 * ParamsUtil.buildParams makes. The server's address is the resource string api_base_url.
 */
public interface ApiHelper {

    /**
     * Built once, when the interface is first used, so GuideApplication's instance must exist by
     * then. Retrofit requires api_base_url to end with "/", and the relative "api/..." paths below
     * resolve against it. Gson fills the BaseResult fields by name. The RxJava2 adapter makes each
     * call an Observable that sends the request on subscription.
     */
    ApiHelper INSTANCE = new Retrofit.Builder()
            .baseUrl(GuideApplication.getInstance().getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiHelper.class);

    /** A page of the signed-in user's fans: type (1 all, 2 direct, 3 indirect), page (from 1). */
    @GET("api/user/fans")
    Observable<BaseResult<UserFansResponse>> getUserFans(@QueryMap Map<String, String> params);

    /** A page of the fans that one fan invited: agentId, page (from 1). */
    @GET("api/agent/fans")
    Observable<BaseResult<ArrayList<UserFansEntity>>> getAgentFans(@QueryMap Map<String, String> params);

    /** The personal centre: the logged-in user's figures (none when logged out), the banner and the tool grids. */
    @GET("api/user/center")
    Observable<BaseResult<PersonalCenterEntity>> getPersonalCenter(@QueryMap Map<String, String> params);

    /** A goods' comments with their keyword tags: goodsId. */
    @GET("api/goods/comments")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsComments(@QueryMap Map<String, String> params);

    /** A goods' questions (in questions): goodsId. */
    @GET("api/goods/questions")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsQuestions(@QueryMap Map<String, String> params);

    /** The snap-up ranking's categories, one tab each. */
    @GET("api/rank/categories")
    Observable<BaseResult<ArrayList<SnapUpCategoryEntity>>> getSnapUpCategories(@QueryMap Map<String, String> params);

    /** A category's snap-up ranking: pageId (the category's id). */
    @GET("api/rank/snapUp")
    Observable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@QueryMap Map<String, String> params);

    /** The logged-in user checks in today; answers the centre's user (signed, signDays). */
    @GET("api/user/sign")
    Observable<BaseResult<PersonalCenterEntity>> signIn(@QueryMap Map<String, String> params);

    /** The home page: categories, recommended search word, float ad, message and sign state. */
    @GET("api/home/index")
    Observable<BaseResult<IndexHomeEntity>> getIndexHome(@QueryMap Map<String, String> params);

    /**
     * A page of the goods catalogue: page (from 1, 10 a page); optional cid (category; 0: all),
     * keyword (in the title), maxPrice, sort ("new": newest first, "price": cheapest first).
     */
    @GET("api/goods/list")
    Observable<BaseResult<ArrayList<NormGoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    /** The nine page: price cap, tabs and navigation entries. */
    @GET("api/nine/index")
    Observable<BaseResult<NineIndexEntity>> getNineIndex(@QueryMap Map<String, String> params);

    /** The things tab's parent categories, each with its child categories. */
    @GET("api/things/categories")
    Observable<BaseResult<ThingsCategoryBean>> getThingsCategories(@QueryMap Map<String, String> params);
}
