/*
 * Adapts one-argument callbacks to static ProfileFrag handlers, passing the captured fragment plus
 * the argument cast to the type the selected handler needs.
 */
package unnamed;

import com.weltetra.dreamface.ui.ProfileFrag;
import com.weltetra.wslib.LoginUtils;

import kotlin.jvm.functions.Function1;

public final class ProfileFragCallback implements Function1 {
    public final int kind;
    public final ProfileFrag frag;

    public ProfileFragCallback(ProfileFrag frag, int kind) {
        this.kind = kind;
        this.frag = frag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ProfileFrag profileFrag = this.frag;
        // Kind 0 and the default both take UserData but reach different handlers, m and s. Kind 1
        // takes VipInfo, 2 a Long and 3 a String, and a wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return ProfileFrag.m(profileFrag, (LoginUtils.UserData) obj);
            case 1:
                return ProfileFrag.q(profileFrag, (LoginUtils.VipInfo) obj);
            case 2:
                return ProfileFrag.l(profileFrag, (Long) obj);
            case 3:
                return ProfileFrag.e(profileFrag, (String) obj);
            default:
                return ProfileFrag.s(profileFrag, (LoginUtils.UserData) obj);
        }
    }
}
