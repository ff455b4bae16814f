package com.dtk.lib_base;

/** Keys of the values handed to pages in their arguments. */
public class BundleKeys {

    /**
     * The key under which a page's arguments carry its list.
     */
    public static final String KEY_LIST = "key_list";
}
