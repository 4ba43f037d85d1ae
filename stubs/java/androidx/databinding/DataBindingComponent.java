// Stand-in for androidx.databinding.DataBindingComponent (Data Binding runtime, androidx.databinding:databinding-runtime,
// not served here). The app binds no adapters, so no component is ever made; DataBindingUtil passes null.
package androidx.databinding;

public interface DataBindingComponent {
}
