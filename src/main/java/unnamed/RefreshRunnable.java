/*
 * Runnable that captures a SmartRefreshLayout with an int, a float and a boolean, and later passes
 * them unchanged to one of two static layout helpers, so the call can be posted to run on a later
 * message.
 */
package unnamed;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRunnable implements Runnable {
	// Fields
	public final int kind, position;
	public final float amount;
	public final boolean animated;
	public final SmartRefreshLayout layout;
	
	// Constructors
	public RefreshRunnable(SmartRefreshLayout layout, int position, float amount, boolean animated, int kind) {
		this.kind = kind;
		this.layout = layout;
		this.position = position;
		this.amount = amount;
		this.animated = animated;
	}
	
	// Methods
	@Override
	public final void run() {
		boolean animated = this.animated;
		float amount = this.amount;
		int position = this.position;
		SmartRefreshLayout layout = this.layout;
		// Kind 0 uses c; any other kind uses e.
		switch (this.kind) {
			case 0:
				SmartRefreshLayout.c(layout, position, amount, animated);
				return;
			default:
				SmartRefreshLayout.e(layout, position, amount, animated);
		}
	}
}
