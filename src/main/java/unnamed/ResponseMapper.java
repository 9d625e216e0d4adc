/*
 * Adapts a stored Kotlin Function2 into a Function1 for response handling. The mode picks one
 * LoginUtils or PayUtils static method, which gets the stored function and the incoming value.
 * Modes 0 to 10 alternate: even modes are failure handlers fed a ResponseWrapper, and odd modes
 * are success handlers fed a String. Any other mode unpacks an IndexedValue instead.
 */
package unnamed;

import com.weltetra.wslib.LoginUtils;
import com.weltetra.wslib.PayUtils;
import com.weltetra.wslib.net.ResponseWrapper;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResponseMapper implements Function1 {
    public final int mode;
    /**
     * The callback handed to every branch. Only the default branch calls it directly.
     */
    public final Function2 response;

    public ResponseMapper(final int mode, final Function2 response) {
        this.mode = mode;
        this.response = response;
    }

    @Override
    public final Object invoke(final Object o) {
        return switch (this.mode) {
            // The incoming object is cast before each call. A ResponseWrapper reaching an odd
            // mode, or a String reaching an even mode, throws ClassCastException here.
            case 0 -> {
                final ResponseWrapper responseWrapper = (ResponseWrapper)o;
                final Function2 function2 = this.response;
                yield LoginUtils.onCheckLoginFailed(function2, responseWrapper);
            }
            case 1 -> {
                final String s = (String)o;
                final Function2 function3 = this.response;
                yield LoginUtils.onCheckLoginSuccess(function3, s);
            }
            case 2 -> {
                final ResponseWrapper responseWrapper2 = (ResponseWrapper)o;
                final Function2 function4 = this.response;
                yield LoginUtils.onCheckVipFailed(function4, responseWrapper2);
            }
            case 3 -> {
                final String s2 = (String)o;
                final Function2 function5 = this.response;
                yield LoginUtils.onCheckVipSuccess(function5, s2);
            }
            case 4 -> {
                final ResponseWrapper responseWrapper3 = (ResponseWrapper)o;
                final Function2 function6 = this.response;
                yield LoginUtils.onDeleteAccountFailed(function6, responseWrapper3);
            }
            case 5 -> {
                final String s3 = (String)o;
                final Function2 function7 = this.response;
                yield LoginUtils.onDeleteAccountSuccess(function7, s3);
            }
            case 6 -> {
                final ResponseWrapper responseWrapper4 = (ResponseWrapper)o;
                final Function2 function8 = this.response;
                yield LoginUtils.onBindAccountFailed(function8, responseWrapper4);
            }
            case 7 -> {
                final String s4 = (String)o;
                final Function2 function9 = this.response;
                yield LoginUtils.onBindAccountSuccess(function9, s4);
            }
            case 8 -> {
                final ResponseWrapper responseWrapper5 = (ResponseWrapper)o;
                final Function2 function10 = this.response;
                // Modes 8 to 10 go to PayUtils rather than LoginUtils. Mode 10 is the PayUtils
                // counterpart of mode 2's LoginUtils.onCheckVipFailed.
                yield PayUtils.onOpenVipFailed(function10, responseWrapper5);
            }
            case 9 -> {
                final String s5 = (String)o;
                final Function2 function11 = this.response;
                yield PayUtils.onOpenVipSuccess(function11, s5);
            }
            case 10 -> {
                final ResponseWrapper responseWrapper6 = (ResponseWrapper)o;
                final Function2 function12 = this.response;
                yield PayUtils.onCheckVipFailed(function12, responseWrapper6);
            }
            default -> {
                // Every mode above 10 or below 0 reaches here. For example, IndexedValue(2, "x")
                // calls the function with 2 boxed as an Integer and "x". Its result must be a
                // Boolean or null, or the cast throws.
                final IndexedValue value = (IndexedValue)o;
                final Function2 function13 = this.response;
                yield (Boolean)function13.invoke(value.getIndex(), value.getValue());
            }
        };
    }
}
