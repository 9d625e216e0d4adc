// Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this project: only what its code calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title (implementations are Views). Percentages run from 0 to 1 while the pager scrolls. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** This title is becoming the current one; enterPercent 1 = fully current. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** This title is ceasing to be the current one; leavePercent 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
