package androidx.fragment.app;

/** Stand-in for the shrunk Fragment; G() is requireActivity(). */
public abstract class r_2 extends Fragment {

	public final FragmentActivity G() {
		return requireActivity();
	}
}
