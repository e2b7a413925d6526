package q5;

/** Stand-in for the shrunk Kotlin function type of one int argument. */
public interface l_2 {

	void k(int value);
}
