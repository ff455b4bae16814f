package com.dtk.lib_base.mvp;

/**
 * Base presenter of the MVP pages.
 */
public class PagePresenter<V> {
}
