/*
 * Abstract base for Kotlin Function3 implementations; subclasses supply invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class ThreeArgFunctionBase implements Function3 {
}
