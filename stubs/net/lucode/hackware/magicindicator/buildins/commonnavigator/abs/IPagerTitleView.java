// Stand-in for the tab indicator library net.lucode.hackware.magicindicator (not served): written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title. While the pager scrolls from one tab to the next, the current title is left and the
 * next one entered by the same fraction.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
