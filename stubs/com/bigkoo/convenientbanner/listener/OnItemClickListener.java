package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's item click listener (the library is not served here): told the
 * position of the banner item tapped.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
