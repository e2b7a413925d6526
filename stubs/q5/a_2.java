package q5;

/** Stand-in for the shrunk Kotlin function type of no argument. */
public interface a_2 {

	void c();
}
