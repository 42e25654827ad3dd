/* Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves. */
package androidx.databinding;

public interface DataBindingComponent {
}
