/*
 * Gson object constructor that holds an InstanceCreator and a Type and, on each construct call,
 * passes both to one of two ConstructorConstructor static helpers chosen by kind.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class CreatorConstructor implements ObjectConstructor {
	// Fields
	public final int kind;
	public final InstanceCreator creator;
	public final Type type;
	
	// Constructors
	public CreatorConstructor(InstanceCreator creator, Type type, int kind) {
		this.kind = kind;
		this.creator = creator;
		this.type = type;
	}
	
	// Methods
	@Override
	public final Object construct() {
		int kind = this.kind;
		Type type = this.type;
		InstanceCreator creator = this.creator;
		// Kind 0 takes the first helper; any other value takes the second.
		switch (kind) {
			case 0:
				return ConstructorConstructor.g(creator, type);
			default:
				return ConstructorConstructor.i(creator, type);
		}
	}
}
