package com.pelsavan.shoppingguide.model;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

/**
 * A row of the snap-up ranking: type 1 holds the top three (rankTopSnap), type 2 one goods
 * further down (rankListSnap).
 */
public class SnapUpListMultiItemPhp {

    /**
     * Fixed at construction. Only the field matching the type is expected to be set; the other
     * stays null.
     */
    private final int type;
    private SnapUpListItemEntityPhp rankTopSnap;
    private NormGoodsBean rankListSnap;

    /**
     * Type 1 or 2 as in the class comment. Other values are kept as given.
     */
    public SnapUpListMultiItemPhp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
