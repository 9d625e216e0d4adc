// Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this project: only what its code calls.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public final class FragmentContainerHelper {
    private FragmentContainerHelper() {}

    /**
     * The position of title index; for an index before the first or after the last title, an
     * imagined title of the same size as the first/last one, continuing the row.
     */
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index < list.size()) return list.get(index);
        PositionData edge = index < 0 ? list.get(0) : list.get(list.size() - 1);
        int steps = index < 0 ? index : index - (list.size() - 1);
        int dx = steps * (edge.mRight - edge.mLeft);
        PositionData data = new PositionData();
        data.mLeft = edge.mLeft + dx;
        data.mRight = edge.mRight + dx;
        data.mTop = edge.mTop;
        data.mBottom = edge.mBottom;
        data.mContentLeft = edge.mContentLeft + dx;
        data.mContentRight = edge.mContentRight + dx;
        data.mContentTop = edge.mContentTop;
        data.mContentBottom = edge.mContentBottom;
        return data;
    }
}
