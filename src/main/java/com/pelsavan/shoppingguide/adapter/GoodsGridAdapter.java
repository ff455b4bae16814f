package com.pelsavan.shoppingguide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.pelsavan.shoppingguide.GuideApplication;
import com.pelsavan.shoppingguide.model.IntentGoodsDetailBean;
import com.pelsavan.shoppingguide.util.intent.GoodsDetailNavigator;

import java.util.List;

/**
 * The cells of a goods grid (image, title, price), filled a page of the goods list endpoint at a
 * time (showPage); a tap opens the goods' detail screen with the list's route.
 */
public class GoodsGridAdapter extends BaseQuickAdapter<NormGoodsBean, BaseViewHolder> {

    /** The goods list endpoint's page size: a shorter page is the last. */
    private static final int PAGE_SIZE = 10;
    /**
     * Stays 0 until the first page is shown.
     */
    private int page;

    public GoodsGridAdapter(String eventRoute) {
        super(R.layout.item_goods_grid, null);
        // A tap always opens the detail screen with the route given to this constructor.
        setOnItemClickListener((adapter, view, position) -> {
            NormGoodsBean goods = getItem(position);
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            bean.setId(goods.getId());
            bean.setImage(goods.getImage());
            bean.setGoodsName(goods.getTitle());
            bean.setEventRoute(eventRoute);
            GoodsDetailNavigator.toGoodsDetail(view.getContext(), bean);
        });
    }

    /** The last page shown (from 1). */
    public int getPage() {
        return page;
    }

    /** Shows a page of goods: the first replaces the list, a later one adds to it; a short one ends it. */
    public void showPage(int page, List<NormGoodsBean> goods) {
        // Stored first, so the load-more listener asks for the page after the one shown last.
        this.page = page;
        if (page == 1) {
            setNewData(goods);
        } else {
            addData(goods);
        }
        // With 10 goods a page, 7 goods end the list, while 10 ask for another page and an empty
        // one then ends it. goods must not be null.
        if (goods.size() < PAGE_SIZE) {
            loadMoreEnd(GuideApplication.getInstance().getString(R.string.load_end_no_more_goods));
        } else {
            loadMoreComplete();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBean item) {
        // The price is shown as given, after a yuan sign.
        helper.setText(R.id.tv_goods_title, item.getTitle()).setText(R.id.tv_goods_price, "¥" + item.getPrice());
        ((SuperDraweeView) helper.getView(R.id.img_goods)).setImageUrl(item.getImage());
    }
}
