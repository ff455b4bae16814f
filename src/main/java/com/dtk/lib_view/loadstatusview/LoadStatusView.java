/*
 * Keeps a status panel as its own child beside the content children from the layout. Every state
 * goes through show(), which displays either the panel or the content. Empty shows the configured
 * image and text, and the error states add a retry button whose click listener the page supplies.
 * showSuccess, loadSuccess and resetStatus all show the content, and loadError shows the error.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the content view given in the layout and shows, in its place, the state of loading it:
 * loading, empty (setEmptyInfo), error or no network (both with a retry button).
 */
public class LoadStatusView extends FrameLayout {

    private final LinearLayout statusPanel;
    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;
    private final Button retryButton;
    private int emptyDrawable;
    /**
     * Used until setEmptyInfo replaces it; emptyDrawable starts at 0, so by default the empty
     * state has no image.
     */
    private String emptyText = "暂无数据";

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusPanel = new LinearLayout(context);
        statusPanel.setOrientation(LinearLayout.VERTICAL);
        statusPanel.setGravity(Gravity.CENTER);
        statusPanel.setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.parseColor("#999999"));
        text.setPadding(0, 24, 0, 24);
        retryButton = new Button(context);
        retryButton.setText("重新加载");
        for (View view : new View[]{progress, image, text, retryButton}) {
            statusPanel.addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // Added in the constructor, before the layout's own children are inflated into this view,
        // so the panel is child 0 and the content views follow it.
        addView(statusPanel, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        statusPanel.setVisibility(GONE);
    }

    /** Shows the content when message is null, else the status panel with what is given. */
    private void show(boolean loading, int imageRes, String message, boolean retry) {
        // The loop also reaches statusPanel and gives it the content's state, so the next line
        // must come after it to set the panel to the opposite.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(message == null ? VISIBLE : GONE);
        }
        statusPanel.setVisibility(message == null ? GONE : VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        // A resource of 0 means no image; every state except a configured empty one passes 0.
        image.setVisibility(imageRes == 0 ? GONE : VISIBLE);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        text.setText(message);
        retryButton.setVisibility(retry ? VISIBLE : GONE);
    }

    public void showLoading() {
        show(true, 0, "加载中…", false);
    }

    public void showContent() {
        show(false, 0, null, false);
    }

    public void showSuccess() {
        showContent();
    }

    public void loadSuccess() {
        showContent();
    }

    public void resetStatus() {
        showContent();
    }

    /**
     * Takes effect at the next showEmpty and not on the state already shown; a drawableRes of 0
     * shows text only.
     */
    public void setEmptyInfo(int drawableRes, String text) {
        emptyDrawable = drawableRes;
        emptyText = text;
    }

    public void showEmpty() {
        show(false, emptyDrawable, emptyText, false);
    }

    public void showError() {
        show(false, 0, "加载失败", true);
    }

    public void loadError() {
        showError();
    }

    public void showNetError() {
        show(false, 0, "网络不可用，请检查网络", true);
    }

    public void setRetryClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
