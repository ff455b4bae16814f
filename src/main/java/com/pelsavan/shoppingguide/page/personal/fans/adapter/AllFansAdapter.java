/*
 * Binds each fan record to a row of the fans list. A row shows the nickname or a placeholder, the
 * formatted phone and the registration time. It also shows an invite count, which is visible, red
 * and clickable only when above zero, a level tag styled by level, and an avatar loaded through
 * Glide. The adapter holds untyped items and casts each one to UserFansEntity, so its data must
 * hold only that type.
 */
package com.pelsavan.shoppingguide.page.personal.fans.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.util.LevelHelper;
import com.pelsavan.shoppingguide.widget.AvatarCircleImageView;
import com.dtk.lib_base.entity.UserFansEntity;
import com.dtk.lib_base.utinity.DateUtil;
import com.dtk.lib_base.utinity.StringUtil;

import java.text.ParseException;
import java.util.List;

/**
 * 类说明   fans list adapter
 */
public class AllFansAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base adapter calls this for each row it shows. Any item of another type fails here
        // with a ClassCastException.
        bindFans(helper, (UserFansEntity) item);
    }

    public AllFansAdapter(List data) {
        super(R.layout.layout_cell_fans_all, data);
    }

    protected void bindFans(BaseViewHolder helper, UserFansEntity child) {
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(child.getNickName()) ? "暂无昵称" : child.getNickName());
        helper.setText(R.id.tv_phone, StringUtil.formatPhone(child.getPhone()));
        // A registration time that fails to parse clears the time text, so a recycled row shows
        // no other fan's time.
        try {
            helper.setText(R.id.tv_time, DateUtil.formatTime(DateUtil.parseTime(child.getRegTime())));
        } catch (ParseException e) {
            helper.setText(R.id.tv_time, "");
            e.printStackTrace();
        }
        // Visibility follows the count. With fansNum 0 the view is hidden, so text left over from
        // a recycled row is never seen.
        helper.setVisible(R.id.tv_count_arrow, child.getFansNum() > 0);
        if (child.getFansNum() > 0) {
            String num = child.getFansNum() + "";
            String sumSrc = String.format("邀请%s人", num);
            SpannableString sumSrcStr = new SpannableString(sumSrc);
            // The number is coloured by finding where it first appears in the formatted text. For
            // fansNum 12, fIndex is 2 and the span covers indices 2 to 4.
            int fIndex = sumSrc.indexOf(num);
            sumSrcStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FE3738)),
                    fIndex, fIndex + num.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_count_arrow, sumSrcStr);
            helper.addOnClickListener(R.id.tv_count_arrow);
        }

        int level = child.getLevel();
        AppCompatTextView levelTextView = helper.getView(R.id.tv_tag);
        // Levels above 2 get the FE3738 text colour and the ffe9e9 background. Level 2 and below,
        // including zero or negative values, get grey text on the f5f5f5 background.
        if (level > 2) {
            levelTextView.setTextColor(mContext.getResources().getColor(R.color.color_FE3738));
            levelTextView.setBackgroundResource(R.drawable.view_ffe9e9_rect_shape_13dp);
        } else {
            levelTextView.setTextColor(Color.parseColor("#575757"));
            levelTextView.setBackgroundResource(R.drawable.view_f5f5f5_rect_shape_13dp);
        }
        helper.setText(R.id.tv_tag, LevelHelper.getInstance().getLevelName(child.getLevel() + ""));
        AvatarCircleImageView headerImageView = helper.getView(R.id.img_avater);
        Glide.with(mContext).load(child.getImg())
                .into(headerImageView);
    }
}
