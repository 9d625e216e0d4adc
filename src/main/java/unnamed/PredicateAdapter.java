/*
 * Predicate over one held target whose meaning depends on kind: delegating to a
 * java.util.function.Predicate on ClipData items, comparing a ComponentName for equality, calling
 * Predicate static helpers, or matching a Uri against a UriMatcher.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
	// Fields
	public final int kind;
	public final Object target;
	
	// Constructors
	public PredicateAdapter(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}
	
	// Methods
	@Override
	public final boolean test(Object object) {
		return switch (this.kind) {
			case 0 -> ((java.util.function.Predicate) this.target).test((ClipData.Item) object);
			// equals returns false for a null argument.
			case 1 -> ((ComponentName) this.target).equals((ComponentName) object);
			case 2 -> Predicate.c(this.target, object);
			case 3 -> Predicate.a((Predicate) this.target, object);
			default -> UriMatcherCompat.a((UriMatcher) this.target, (Uri) object);
		};
	}
}
