// Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this project: only what its code calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The indicator drawn behind the titles (implementations are Views). */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' positions, after every layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
