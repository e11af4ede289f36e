/*
 * Holds one scanned Bluetooth device along with the values read during a scan: signal strength,
 * transmit power, distance, advertising fields, service UUIDs, the raw scan record, manufacturer
 * bytes and the scan time. It can be shown in the device list and passed between screens through a
 * Parcel. Identity comes from the wrapped device's hardware address, because equals and hashCode
 * both compare that string, so holders built from separate scans of the same device count as one
 * entry. The Parcel constructor and writeToParcel must keep the same field order. Some setters
 * normalize input: a null or empty name becomes "" and a null UUID list becomes an empty list.
 */
package com.syritix.bluetoothsdp;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.syritix.bluetoothsdp.common.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Purpose: Will have holder data for {@link BluetoothDevice}.
 *
 */
public class BluetoothDeviceHolder implements Parcelable {

    /**
     * Parcelable requires this CREATOR; createFromParcel rebuilds a holder through the protected
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<BluetoothDeviceHolder> CREATOR = new Creator<BluetoothDeviceHolder>() {
        @Override
        public BluetoothDeviceHolder createFromParcel(Parcel in) {
            return new BluetoothDeviceHolder(in);
        }

        @Override
        public BluetoothDeviceHolder[] newArray(int size) {
            return new BluetoothDeviceHolder[size];
        }
    };
    /**
     * String for log.
     */
    private String TAG = BluetoothDeviceHolder.class.getSimpleName();

    /**
     * Bluetooth Device instance.
     */
    private BluetoothDevice bluetoothDevice;

    /**
     * Device name.
     */
    private String name;

    /**
     * Rssi value.
     */
    private int rssi;
    /**
     * Device is LE enabled.
     */
    private boolean le;
    /**
     * Device supports Bluetooth classic.
     */
    private boolean classic;

    /**
     * Advertise interval.
     */
    private int advertisingInterval;

    /**
     * Advertise SID.
     */
    private int advertisingSid;

    /**
     * Transmit power.
     */
    private int txPower = -1;

    /**
     * Distance away from device.
     */
    private double distance = -1;

    /**
     * Advertise flags.
     */
    private int advertiseFlags;

    /**
     * Bond state.
     */
    int bondedState;
    /**
     * Supported parcel uuid list.
     */
    private List<ParcelUuid> parcelUuidList;

    /**
     * Advertising record.
     */
    private byte scanRecord[];

    /**
     * is it a interested device.
     */
    private int interestedDevice;

    /**
     * Wall-clock time of the last scan in epoch milliseconds. -1 means no scan time is known.
     * getLastScannedTime() and the list row's date both check for it.
     */
    private long scanTimeMillis = -1;

    /**
     * Manufacturer data
     */
    private String manufacturerData;

    /**
     * Empty constructor.
     */
    public BluetoothDeviceHolder() {
        /* empty */
    }

    /**
     * Constructor accepting BluetoothDevice.
     *
     * @param bluetoothDevice instance of {@link BluetoothDevice}.
     */
    public BluetoothDeviceHolder(final BluetoothDevice bluetoothDevice) {
        // Only the device is stored here, so name stays null and bondedState stays 0 until the
        // setters are called, unlike the two-argument constructor.
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * Constructor accepting device and Rssi value.
     *
     * @param device instance of {@link BluetoothDevice}.
     * @param rssi   Rssi value w.r.t device.
     */
    public BluetoothDeviceHolder(final BluetoothDevice device, final int rssi) {
        this.bluetoothDevice = device;
        this.rssi = rssi;
        // The name goes through setName, so a null or empty device name is stored as "". Bond
        // state is copied once here and does not follow later pairing changes unless setBondState
        // is called.
        setName(device.getName());
        this.bondedState = device.getBondState();
    }

    /**
     * Parcel for bluetooth device.
     * @param in parcel.
     */
    protected BluetoothDeviceHolder(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Adding, removing or
        // moving a field on one side without the other shifts every later read onto the wrong
        // bytes. Each boolean comes back from a single byte, where nonzero means true.
        TAG = in.readString();
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        name = in.readString();
        rssi = in.readInt();
        le = in.readByte() != 0;
        classic = in.readByte() != 0;
        advertisingInterval = in.readInt();
        advertisingSid = in.readInt();
        txPower = in.readInt();
        distance = in.readDouble();
        advertiseFlags = in.readInt();
        bondedState = in.readInt();
        scanTimeMillis = in.readLong();
        // When writeTypedList was given a null list, createTypedArrayList returns null, so a
        // holder whose list was never set still has a null list after the round trip.
        parcelUuidList = in.createTypedArrayList(ParcelUuid.CREATOR);
        scanRecord = in.createByteArray();
        interestedDevice = in.readInt();
        manufacturerData = in.readString();
    }
    /**
     * Getter of bluetooth device.
     *
     * @return instance of {@link BluetoothDevice}.
     */
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * Setter of bluetooth device.
     *
     * @param device instance of {@link BluetoothDevice}.
     */
    public void setBluetoothDevice(final BluetoothDevice device) {
        this.bluetoothDevice = device;
    }

    public String getName() {
        return name;
    }

    /**
     * After this call getName never returns null; it is null only on a holder whose name was never
     * set.
     */
    public void setName(final String pName) {
        if (TextUtils.isEmpty(pName)) {
            name = "";
        } else {
            name = pName;
        }
    }

    public int getBondState() {
        return bondedState;
    }

    public void setBondState(final int pState) {
        bondedState = pState;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Strips the sign so the list row can put it in its own format string; for example, an RSSI of
     * -70 returns 70.
     */
    public int getPositiveRssi() {
        return Math.abs(rssi);
    }

    /**
     * The default txPower of -1 comes out as 1 here.
     */
    public int getPositiveTX() {
        return Math.abs(txPower);
    }

    public void setRssi(final int rssi) {
        this.rssi = rssi;
    }

    public boolean isLe() {
        return le;
    }

    public void setLe(final boolean le) {
        this.le = le;
    }

    public boolean isClassic() {
        return classic;
    }

    public void setClassic(final boolean classic) {
        this.classic = classic;
    }

    public int getAdvertisingInterval() {
        return advertisingInterval;
    }

    public void setAdvertisingInterval(final int advertisingInterval) {
        this.advertisingInterval = advertisingInterval;
    }

    public int getAdvertisingSid() {
        return advertisingSid;
    }

    public void setAdvertisingSid(final int advertisingSid) {
        this.advertisingSid = advertisingSid;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(final int txPower) {
        this.txPower = txPower;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(final double distance) {
        this.distance = distance;
    }

    public int getAdvertiseFlags() {
        return advertiseFlags;
    }

    public void setAdvertiseFlags(final int advertiseFlags) {
        this.advertiseFlags = advertiseFlags;
    }

    public List<ParcelUuid> getParcelUuidList() {
        return parcelUuidList;
    }

    /**
     * A null argument is replaced by a fresh empty list, so getParcelUuidList returns null only
     * when the list was never set.
     */
    public void setParcelUuidList(final List<ParcelUuid> pList) {
        if (pList == null) {
            parcelUuidList = new ArrayList<>();
        } else {
            this.parcelUuidList = pList;
        }
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(final byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public String getManufacturerData() {
        return manufacturerData;
    }

    /**
     * Walks every entry in key order and appends each byte as a signed decimal followed by a
     * space. For example, bytes {0x4C, 0x00} give "76 0 ", trailing space included, and 0xFF
     * prints as -1. The keys themselves are not written, and null entries are skipped. A null
     * argument leaves the previous value in place.
     */
    public void setManufacturerData(final SparseArray<byte[]> pObject) {
        if (pObject != null) {
            try {
                final StringBuilder dataBuilder = new StringBuilder();
                for (int i = 0; i < pObject.size(); i++) {
                    final byte[] array = pObject.get(pObject.keyAt(i));
                    if (array != null) {
                        for (final byte b : array) {
                            dataBuilder.append(b + " ");
                        }
                    }
                }

                // The field is assigned only after the loop finishes, so if an exception is thrown
                // the earlier value is kept.
                this.manufacturerData = dataBuilder.toString();

            } catch (Exception e) {
                Utility.printError(TAG, "setManufacturerData " + e.getMessage(), e);
            }
        }
    }

    public int getInterestedDevice() {
        return interestedDevice;
    }

    public void setInterestedDevice(final int interestedDevice) {
        this.interestedDevice = interestedDevice;
    }

    public long getScanTimeMillis() {
        return scanTimeMillis;
    }

    public void setScanTimeMillis(final long scanTimeMillis) {
        this.scanTimeMillis = scanTimeMillis;
    }

    /**
     * The -1 sentinel returns "UNKNOWN". Any other value is formatted in the device's default time
     * zone, and a new formatter is built on each call.
     */
    public String getLastScannedTime() {
        if (scanTimeMillis != -1) {
            final Date date = new Date(scanTimeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd : HH-mm-ss.SSS");
            return sdf.format(date);
        }
        return "UNKNOWN";
    }

    @Override
    public int hashCode() {
        // Hashes the address string whenever equals could match, so equal holders always hash
        // alike. Without a device or address, the hash falls back to identity.
        return bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getAddress()) ? bluetoothDevice.getAddress().hashCode() : super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof BluetoothDeviceHolder))
            return false;
        final BluetoothDeviceHolder deviceObj = (BluetoothDeviceHolder) obj;
        if (deviceObj.bluetoothDevice != null && bluetoothDevice != null) {
            final String address = deviceObj.getBluetoothDevice().getAddress();
            Utility.print(TAG, "address " + address + ", bluetoothDevice " + bluetoothDevice.getName() + ", add " + bluetoothDevice.getAddress());
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(bluetoothDevice.getAddress()) && address.equals(bluetoothDevice.getAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // TAG is written first and the rest follows the same sequence that the Parcel constructor
        // reads.
        dest.writeString(TAG);
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeByte((byte) (le ? 1 : 0));
        dest.writeByte((byte) (classic ? 1 : 0));
        dest.writeInt(advertisingInterval);
        dest.writeInt(advertisingSid);
        dest.writeInt(txPower);
        dest.writeDouble(distance);
        dest.writeInt(advertiseFlags);
        dest.writeInt(bondedState);
        dest.writeLong(scanTimeMillis);
        // A null list is accepted here and comes back as null when read.
        dest.writeTypedList(parcelUuidList);
        dest.writeByteArray(scanRecord);
        dest.writeInt(interestedDevice);
        dest.writeString(manufacturerData);
    }
}
