/*
 * The writing end of an in-process object pipe: it connects once to a PipeInputSide, forwards each
 * written object to that sink's put, and can wake or close the sink.
 */
package unnamed;

import java.io.IOException;

public class PipeOutputSide {

    protected PipeInputSide  sink = null;
    protected boolean connected = false;

    public PipeOutputSide() {
    }

    public PipeOutputSide(final PipeInputSide sink)
    throws IOException {
        connect(sink);
    }

    public void connect(final PipeInputSide sink)
    throws IOException {
        if (connected) {
            throw new IOException("Output side already connected");
        }
        if (sink.connected) {
            throw new IOException("Input side already connected");
        }
        this.sink = sink;
        // Reopens the sink and drops any objects still queued from earlier use before this side is
        // marked connected.
        sink.closed = false;
        sink.queue.removeAllElements();
        connected = true;
    }

    public void write(final Object object)
    throws IOException {
        sink.put(object);
    }

    public synchronized void signal()
    throws IOException {
        if (sink != null) {
            // notify needs the sink's own monitor and wakes only one thread waiting on it.
            synchronized (sink) {
                sink.notify();
            }
        }
    }

    public void closeSink()
    throws IOException {
        if (sink != null) {
            sink.close();
        }
    }
}
