// Stand-in for com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection (DantSu ESC/POS
// library, not served): a paired Bluetooth printer reached over an RFCOMM (serial port) socket.
// The app reads and writes its fields directly: device is the paired device; name, uuids and
// address are the library's output stream, pending data and socket, set to null / empty / null
// by the paired-device list and filled when connecting.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothConnection extends DeviceConnection {
    /** The serial port profile every ESC/POS Bluetooth printer offers. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public BluetoothDevice device;
    public OutputStream name;
    public byte[] uuids = new byte[0];
    public BluetoothSocket address;

    public BluetoothConnection() {
    }

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public boolean isConnected() {
        return this.address != null && this.address.isConnected() && super.isConnected();
    }

    @Override
    public BluetoothConnection connect() throws EscPosConnectionException {
        if (this.isConnected()) {
            return this;
        }
        if (this.device == null) {
            throw new EscPosConnectionException("Bluetooth device is not connected.");
        }
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
            // This stub always uses the serial port UUID; the library uses the device's first
            // advertised UUID when the device does not list this one.
            this.address = this.device.createRfcommSocketToServiceRecord(SPP_UUID);
            this.address.connect();
            this.name = this.address.getOutputStream();
            this.outputStream = this.name;
            this.uuids = new byte[0];
        } catch (IOException | SecurityException e) {
            this.disconnect();
            throw new EscPosConnectionException("Unable to connect to bluetooth device.");
        }
        return this;
    }

    @Override
    public BluetoothConnection disconnect() {
        this.uuids = new byte[0];
        try {
            if (this.name != null) {
                this.name.close();
            }
            if (this.address != null) {
                this.address.close();
            }
        } catch (IOException ignored) {
        }
        this.name = null;
        this.outputStream = null;
        this.address = null;
        return this;
    }
}
