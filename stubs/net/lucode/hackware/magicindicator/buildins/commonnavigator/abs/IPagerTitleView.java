package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for IPagerTitleView (the library is not served here): a navigator's title, told when its page is selected or not. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
