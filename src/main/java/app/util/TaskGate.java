/*
 * Acts as a one-shot gate. start() opens it and calls the registered listener's onOpen outside the
 * lock. setTarget calls onOpen at once for a new listener when the gate is already open, after
 * waiting while busy shows that start is still calling the old listener.
 */
package app.util;

public final class TaskGate {

	public boolean started;
	public GateListener listener;
	public boolean busy;

	public final void setTarget(GateListener listener) {
		synchronized (this) {
			// wait until a running start() has finished calling the listener
			while (busy) {
				try {
					this.wait();
				} catch(InterruptedException ex) {}
			}
			// Setting the same listener again returns without calling onOpen, and a null listener
			// is stored but not called.
			if (this.listener == listener) return;
			this.listener = listener;
			if (!started || listener == null) return;
		}
		listener.onOpen();
	}

	public final void start() {
		GateListener current;
		synchronized (this) {
			// started is never cleared, so every later call returns here.
			if (started) return;
			started = true;
			current = listener;
			busy = true;
		}
		if (current != null) {
			try {
				current.onOpen();
			} catch (Throwable ex) {
				synchronized (this) {
					busy = false;
					this.notifyAll();
				}
				// busy is cleared before the rethrow so that waiting setTarget calls are released.
				throw ex;
			}
		}
		synchronized (this) {
			busy = false;
			this.notifyAll();
		}
	}
}
