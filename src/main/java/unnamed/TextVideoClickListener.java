/*
 * Click listener bound to a TextVideoHelper. The id chosen at construction decides which of nine
 * helper handlers a click triggers, and both the helper and the clicked view are passed on.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.helper.TextVideoHelper;

public final class TextVideoClickListener implements View.OnClickListener {
    public final int id;
    public final TextVideoHelper helper;

    public TextVideoClickListener(TextVideoHelper textVideoHelper, int i) {
        this.id = i;
        this.helper = textVideoHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        TextVideoHelper textVideoHelper = this.helper;
        switch (i) {
            case 0:
                TextVideoHelper.pasteFromClipboard(textVideoHelper, view);
                return;
            case 1:
                TextVideoHelper.clearPrompt(textVideoHelper, view);
                return;
            case 2:
                TextVideoHelper.onSubmitClick(textVideoHelper, view);
                return;
            // Option pairs use adjacent ids: 3 and 4 for duration off and on, 5 and 6 for standard
            // and HD clarity, and 7 and 8 for rectangle and square ratio.
            case 3:
                TextVideoHelper.setDurationOff(textVideoHelper, view);
                return;
            case 4:
                TextVideoHelper.setDurationOn(textVideoHelper, view);
                return;
            case 5:
                TextVideoHelper.selectStandardClarity(textVideoHelper, view);
                return;
            case 6:
                TextVideoHelper.selectHdClarity(textVideoHelper, view);
                return;
            case 7:
                TextVideoHelper.selectRectangleRatio(textVideoHelper, view);
                return;
            // Id 8 and any id outside 0 to 7 select the square ratio, so a wrong id behaves like
            // that button without any error.
            default:
                TextVideoHelper.selectSquareRatio(textVideoHelper, view);
                return;
        }
    }
}
