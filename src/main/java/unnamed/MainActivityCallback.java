/*
 * Two-argument callback bound to a MainActivity. Kind selects between wiring the main UI from a
 * Boolean and a String, or binding the privacy dialog popup with its view binding.
 */
package unnamed;

import com.weltetra.dreamface.ui.MainActivity;
import com.weltetra.wslib.databinding.DialogFirstXiyiBinding;
import com.weltetra.wslib.ui.popup.CenterPopup;

import kotlin.jvm.functions.Function2;

public final class MainActivityCallback implements Function2 {
	// Fields
	public final int kind;
	public final MainActivity activity;
	
	// Constructors
	public MainActivityCallback(MainActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
	
	// Methods
	@Override
	public final Object invoke(Object obj, Object value) {
		int kind = this.kind;
		MainActivity activity = this.activity;
		// The argument casts depend on kind, so passing the wrong pair throws ClassCastException.
		switch (kind) {
			case 0:
				return MainActivity.bindMainUi(activity, (Boolean)obj, (String)value);
			default:
				return MainActivity.bindPrivacyDialog(activity, (CenterPopup) obj, (DialogFirstXiyiBinding) value);
		}
	}
}
