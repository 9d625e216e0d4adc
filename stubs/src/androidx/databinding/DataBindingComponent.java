/*
 * What Android's data-binding compiler generates for an app with no binding adapters, written out here
 * because this Maven build runs no data-binding compiler (wslib's DataBinderMapperImpl names it).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
