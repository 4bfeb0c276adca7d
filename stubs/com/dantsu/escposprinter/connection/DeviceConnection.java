// Stand-in for com.dantsu.escposprinter.connection.DeviceConnection (DantSu ESC/POS library, not
// served): buffers the bytes written and sends them to the connected printer.
package com.dantsu.escposprinter.connection;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class DeviceConnection {
    protected OutputStream outputStream;
    protected ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public abstract DeviceConnection connect() throws EscPosConnectionException;

    public abstract DeviceConnection disconnect();

    public boolean isConnected() {
        return this.outputStream != null;
    }

    /** Adds bytes to the buffer; nothing goes to the printer before send(). */
    public void write(byte[] bytes) {
        this.buffer.write(bytes, 0, bytes.length);
    }

    /** Sends the buffered bytes to the printer and empties the buffer. */
    public void send() throws EscPosConnectionException {
        if (!this.isConnected()) {
            throw new EscPosConnectionException("Unable to send data to device.");
        }
        try {
            // Unlike the library, no pause follows the write to give the printer time to take in
            // the data.
            this.outputStream.write(this.buffer.toByteArray());
            this.outputStream.flush();
            this.buffer.reset();
        } catch (IOException e) {
            throw new EscPosConnectionException(e.getMessage());
        }
    }
}
