/*
 * Click listener that forwards each tap to a reflected Method paired with its ClickBind, with kind
 * picking which of two ClickBind static invokers runs.
 */
package unnamed;

import android.view.View;

import com.weltetra.wslib.ClickBind;

import java.lang.reflect.Method;

public final class ClickMethodListener implements View.OnClickListener {
	// Fields
	public final int kind;
	public final Method method;
	public final ClickBind bind;
	
	// Constructors
	public ClickMethodListener(Method method, ClickBind bind, int kind) {
		this.kind = kind;
		this.method = method;
		this.bind = bind;
	}
	
	// Methods
	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		ClickBind clickBind = this.bind;
		Method method = this.method;
		// Only kind 0 uses the array-based invoker; every other value, negatives included, goes to
		// invokeBoundClick.
		switch (kind) {
			case 0:
				ClickBind.invokeBoundClickFromArray(method, clickBind, view);
				break;
			default:
				ClickBind.invokeBoundClick(method, clickBind, view);
		}
	}
}
