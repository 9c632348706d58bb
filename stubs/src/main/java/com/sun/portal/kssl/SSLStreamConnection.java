/*
 * Stand-in for the KSSL library's com.sun.portal.kssl.SSLStreamConnection, which no registry
 * serves: an SSL/TLS client connection run over the two streams of a connection already open to
 * the server. Here it is the JDK's SSLEngine, with the JVM's default trust (javax.net.ssl.trustStore).
 */
package com.sun.portal.kssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLEngineResult.HandshakeStatus;

/**
 * Runs the client handshake inside the constructor, so the connection is ready once built. wrap
 * encrypts outgoing bytes and writes each record straight to the wrapped stream. unwrap reads from
 * the wrapped stream into netIn and decrypts into appIn, which stays flipped for reading between
 * calls. The returned input stream refills appIn when it is empty and calls handshake after each
 * record, so handshake messages that arrive later are answered. close sends the close notice, then
 * closes both streams.
 */
public class SSLStreamConnection {

    private final SSLEngine engine;
    private final InputStream in;
    private final OutputStream out;
    private final ByteBuffer netIn;
    private final ByteBuffer appIn;

    public SSLStreamConnection(String host, int port, InputStream in, OutputStream out)
            throws Exception {
        this.in = in;
        this.out = out;
        engine = SSLContext.getDefault().createSSLEngine(host, port);
        engine.setUseClientMode(true);
        netIn = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
        appIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
        appIn.flip();
        engine.beginHandshake();
        handshake();
    }

    private void handshake() throws IOException {
        while (true) {
            HandshakeStatus status = engine.getHandshakeStatus();
            if (status == HandshakeStatus.NEED_WRAP) {
                wrap(ByteBuffer.allocate(0));
            } else if (status == HandshakeStatus.NEED_UNWRAP) {
                if (!unwrap()) {
                    throw new IOException("connection closed during the SSL handshake");
                }
            } else if (status == HandshakeStatus.NEED_TASK) {
                for (Runnable task; (task = engine.getDelegatedTask()) != null;) {
                    task.run();
                }
            } else {
                return;
            }
        }
    }

    private synchronized void wrap(ByteBuffer data) throws IOException {
        ByteBuffer net = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
        do {
            net.clear();
            SSLEngineResult result = engine.wrap(data, net);
            if (result.getStatus() != SSLEngineResult.Status.OK) {
                throw new IOException("SSL connection " + result.getStatus());
            }
            out.write(net.array(), 0, net.position());
        } while (data.hasRemaining());
        out.flush();
    }

    /** Unwraps one record into appIn, reading from the stream as needed; false at its end. */
    private boolean unwrap() throws IOException {
        appIn.compact();
        try {
            while (true) {
                netIn.flip();
                SSLEngineResult result = engine.unwrap(netIn, appIn);
                netIn.compact();
                if (result.getStatus() == SSLEngineResult.Status.OK) {
                    return true;
                } else if (result.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                    int n = in.read(netIn.array(), netIn.position(), netIn.remaining());
                    if (n < 0) {
                        return false;
                    }
                    netIn.position(netIn.position() + n);
                } else if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                    return false;
                } else {
                    throw new IOException("SSL connection " + result.getStatus());
                }
            }
        } finally {
            appIn.flip();
        }
    }

    public InputStream openInputStream() {
        return new InputStream() {
            public int read() throws IOException {
                byte[] b = new byte[1];
                return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
            }

            public synchronized int read(byte[] b, int off, int len) throws IOException {
                while (!appIn.hasRemaining()) {
                    if (!unwrap()) {
                        return -1;
                    }
                    handshake();
                }
                int n = Math.min(len, appIn.remaining());
                appIn.get(b, off, n);
                return n;
            }
        };
    }

    public OutputStream openOutputStream() {
        return new OutputStream() {
            public void write(int b) throws IOException {
                write(new byte[] { (byte) b }, 0, 1);
            }

            public void write(byte[] b, int off, int len) throws IOException {
                wrap(ByteBuffer.wrap(b, off, len));
            }
        };
    }

    public void close() throws IOException {
        engine.closeOutbound();
        try {
            wrap(ByteBuffer.allocate(0));
        } catch (IOException e) {
            // the peer is gone already
        }
        in.close();
        out.close();
    }
}
