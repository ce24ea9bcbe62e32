// A small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
// this app, with only the members the app calls or overrides: the callbacks a title receives.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** The page of this title was selected. */
    void onSelected(int index, int totalCount);

    /** The page of this title was selected before and another one is now. */
    void onDeselected(int index, int totalCount);

    /**
     * While the pager moves away from this title's page: leavePercent goes from 0 (still fully
     * on it) to 1 (fully away). leftToRight tells the direction of the swipe.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * While the pager moves onto this title's page: enterPercent goes from 0 (still away) to 1
     * (fully on it).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
