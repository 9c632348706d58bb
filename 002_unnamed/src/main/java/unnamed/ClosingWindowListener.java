/*
 * Calls shutdown on the ProxyletBase given at construction whenever the listened-to window starts
 * closing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ClosingWindowListener extends WindowAdapter {
	private final ProxyletBase owner;
	ClosingWindowListener(ProxyletBase proxylet) {
		super();
		this.owner = proxylet;
	}

	public void windowClosing(WindowEvent e) {
		owner.shutdown();
	}
}
