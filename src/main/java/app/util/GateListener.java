/*
 * A single-method callback, so Java and Kotlin callers can pass a lambda.
 */
package app.util;

/** Told by TaskGate once the gate is open. */
public interface GateListener {

	void onOpen();
}
