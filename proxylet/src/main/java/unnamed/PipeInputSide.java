package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * The reading end of an object pipe, which PipeOutputSide fills: its queue of objects.
 */
public class PipeInputSide {

    protected Vector queue = new Vector();
    protected boolean closed = true;
    protected boolean connected = false;

    public synchronized void put(Object object) throws IOException {
        if (closed) {
            throw new IOException("Pipe closed");
        }
        queue.addElement(object);
        notifyAll();
    }

    public synchronized void close() {
        closed = true;
        notifyAll();
    }
}
