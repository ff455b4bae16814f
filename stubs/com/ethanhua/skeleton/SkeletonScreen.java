package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Skeleton library's screen (not served here): a placeholder standing in a view's
 * place in its parent; hide() puts the view back.
 */
public class SkeletonScreen {

    private final View view;
    private final View skeleton;

    SkeletonScreen(View view, View skeleton) {
        this.view = view;
        this.skeleton = skeleton;
    }

    void show() {
        swap(view, skeleton);
    }

    public void hide() {
        swap(skeleton, view);
    }

    private static void swap(View shown, View replacement) {
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(shown);
            parent.removeView(shown);
            parent.addView(replacement, index, shown.getLayoutParams());
        }
    }
}
