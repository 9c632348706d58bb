/*
 * Supplies a Runnable whose run method returns at once, doing nothing.
 */
package unnamed;

class EmptyRunnable implements Runnable {
	public void run() {
	}
}
