package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the component that supplies instance
 * binding adapters. This app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
