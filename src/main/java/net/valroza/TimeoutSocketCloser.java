/*
 * Closes the wrapped socket when its timeout fires and logs close failures at WARNING instead of
 * propagating them. toTimeoutException converts any IOException into a SocketTimeoutException with
 * message "timeout".
 */
package net.valroza;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends ds.e_2 {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    /**
     * With a null argument the new exception has no cause; otherwise the given exception is
     * attached as its cause.
     */
    public final IOException toTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void j() {
        try {
            this.socket.close();
        } catch (AssertionError e) {
            // An AssertionError is rethrown unless j_2.a accepts it; accepted ones are logged like
            // any other exception.
            if (!j_2.a(e)) {
                throw e;
            }
            j_2.a.log(Level.WARNING, "Failed to close timed out socket " + this.socket, (Throwable) e);
        } catch (Exception e2) {
            j_2.a.log(Level.WARNING, "Failed to close timed out socket " + this.socket, (Throwable) e2);
        }
    }
}
