// Stand-in for the DataBindingComponent interface that the data-binding compiler generates.
package androidx.databinding;

public interface DataBindingComponent {
}
