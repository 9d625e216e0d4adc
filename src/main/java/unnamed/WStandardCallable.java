/*
 * Deferred call into two VIP check helpers. Each constructor sets the type code itself and stores
 * the code, title, extra int, tag and a callback of the matching arity, so the type code always
 * matches the callback's type. Invoke then passes those stored values in the order each helper
 * expects.
 */
package unnamed;

import com.weltetra.wslib.WStandardKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WStandardCallable implements Function0 {
    public final int type;
    /**
     * Holds a Function1 when type is 0 and a Function0 when type is 1; the casts in invoke depend
     * on this.
     */
    public final Function callback;
    public final int code;
    public final String tag;
    public final String title;
    public final int extra;

    public WStandardCallable(Function0 function0, int i, String str, int i2, String str2) {
        // This constructor takes a Function0, so it sets type 1, which sends invoke to the
        // blocking helper.
        this.type = 1;
        this.callback = function0;
        this.code = i;
        this.title = str;
        this.extra = i2;
        this.tag = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        String str = this.tag;
        int i2 = this.extra;
        String str2 = this.title;
        int i3 = this.code;
        Function function = this.callback;
        switch (i) {
            case 0:
                return WStandardKt.checkVipValid(i3, str2, i2, (Function1) function, str);
            default:
                return WStandardKt.blockVipWithUserInfo((Function0) function, i3, str2, i2, str);
        }
    }

    /**
     * The argument order differs from the other constructor: the int comes first and the callback
     * fourth, and this constructor sets type 0.
     */
    public WStandardCallable(int i, String str, int i2, Function1 function1, String str2) {
        this.type = 0;
        this.code = i;
        this.title = str;
        this.extra = i2;
        this.callback = function1;
        this.tag = str2;
    }
}
