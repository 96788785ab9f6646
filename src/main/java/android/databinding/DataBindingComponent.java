package android.databinding;

/**
 * Holds the instance binding adapters of the app's layouts. None of the layouts here uses an
 * instance adapter (all adapters are static), so the interface has no getters.
 */
public interface DataBindingComponent {
}
