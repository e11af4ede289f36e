/*
 * Builds one row per Bluetooth device inside a LinearLayout owned by MainActivity, reading its
 * format strings, margin and flags from that activity's fields. addView fills the row from a
 * BluetoothDeviceHolder (signal and TX strength, UUID list, name, address, class icon, scan time)
 * and wires its buttons. LE-only devices get a connect button to the GATT control screen, while
 * other devices get pair or unpair; tapping the row opens the control screen for LE devices or the
 * UUID detail screen otherwise. addView also writes the resolved name back into the holder before
 * setDeviceType reads it.
 */
package com.syritix.bluetoothsdp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syritix.bluetoothsdp.common.Utility;
import com.syritix.bluetoothsdp.find.FindDeviceActivity;
import com.syritix.bluetoothsdp.gatt.DeviceControlActivity;

public class ListItem {

    public static final String TAG = "ListItem";
    private final MainActivity mainActivity;
    private final LinearLayout parentLayout;
    private final LayoutInflater layoutInflater;
    /**
     * When false, the RSSI and TX labels are hidden in every row this instance builds.
     */
    private final boolean showStrength;

    public ListItem(MainActivity activity, LinearLayout parentLayout, boolean showStrength) {
        layoutInflater = LayoutInflater.from(activity);
        this.parentLayout = parentLayout;
        this.mainActivity = activity;
        this.showStrength = showStrength;
    }

    public void addView(final BluetoothDeviceHolder btHolder) {
        // Inflated with no root; layout params are given when the row is added to parentLayout at
        // the end.
        View view = layoutInflater.inflate(R.layout.list_item_device, null);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView address = view.findViewById(R.id.tv_address);
        Button pairBtn = view.findViewById(R.id.btn_pair);
        ImageView deviceType = view.findViewById(R.id.device_type);

        TextView rssiText = view.findViewById(R.id.rssi_strength);
        TextView txText = view.findViewById(R.id.tx_strength);
        TextView timeStampText = view.findViewById(R.id.date);
        TextView uuidList = view.findViewById(R.id.tv_uuid_list);
        TextView deviceClassText = view.findViewById(R.id.major);
        LinearLayout majorMinor = view.findViewById(R.id.major_minor);

        // An RSSI of -67 takes the negative format and 0 or above takes the plain one; both get
        // getPositiveRssi rather than the raw value.
        if (btHolder.getRssi() < 0) {
            rssiText.setText(String.format(mainActivity.strength_negative, btHolder.getPositiveRssi()));
        } else {
            rssiText.setText(String.format(mainActivity.strength, btHolder.getPositiveRssi()));
        }
        rssiText.setTextColor(Utility.getColorForRssi(mainActivity, btHolder.getRssi()));

        try {
            // TX power counts as absent at -1, and it is shown only for devices that are LE and
            // not classic.
            if (btHolder.getTxPower() != -1 && btHolder.isLe() && !btHolder.isClassic()) {
                if (btHolder.getTxPower() < 0) {
                    txText.setText(String.format(mainActivity.tx_strength_negative, btHolder.getPositiveTX()));
                } else {
                    txText.setText(String.format(mainActivity.tx_strength, btHolder.getPositiveTX()));
                }
            } else {
                txText.setVisibility(View.GONE);
            }

            if (btHolder.getParcelUuidList() != null && btHolder.getParcelUuidList().size() > 0) {
                uuidList.setVisibility(View.VISIBLE);
                // Starts with the header string, then one UUID per line; with two UUIDs the text
                // is header, u1, newline, u2, newline, and the substring below cuts the final
                // newline.
                StringBuilder uuidListStr = new StringBuilder(mainActivity.service_list_uuids_string);
                for (ParcelUuid uuid : btHolder.getParcelUuidList()) {
                    uuidListStr.append(uuid.toString());
                    uuidListStr.append("\n");
                }
                // Drop the trailing line break
                uuidList.setText(uuidListStr.substring(0, uuidListStr.length() - 1));
            } else {
                uuidList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure here is only reported, so the rest of the row is still built.
            Utility.reportException(TAG, "error in getView "+e.getMessage(), e);
        }

        // The name comes from the live device first, then from the holder; when the holder has
        // none it gets the live name, and a null, empty or blank result becomes the no_name
        // placeholder. For example, a live name of null with a stored "Band" gives "Band", and
        // both empty gives the placeholder.
        String name = btHolder.getBluetoothDevice().getName();
        // Fall back to the stored name when the device reports none
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(btHolder.getName())) {
            name = btHolder.getName();
        }
        // Store the reported name when none was stored yet
        if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(btHolder.getName())) {
            btHolder.setName(name);
        }
        if (TextUtils.isEmpty(name) || name != null && name.trim().length() == 0) {
            name = mainActivity.no_name;
        }
        // After this the holder never has an empty name, which setDeviceType relies on.
        btHolder.setName(name);
        tvName.setText(name);

        majorMinor.setVisibility(View.VISIBLE);
        // Must run after setName above, since the audio/video branch reads the holder's name.
        setDeviceType(btHolder, deviceClassText, deviceType);

        // This overrides the TX visibility chosen earlier: with strengths on, TX shows whenever
        // its value is not -1.
        if (showStrength) {
            rssiText.setVisibility(View.VISIBLE);
            if (btHolder.getTxPower() != -1) {
                txText.setVisibility(View.VISIBLE);
            }
        } else {
            txText.setVisibility(View.GONE);
            rssiText.setVisibility(View.GONE);
        }

        // A scan time of -1 means none was recorded, and the date label keeps its layout
        // visibility.
        if (btHolder.getScanTimeMillis() != -1) {
            timeStampText.setVisibility(View.VISIBLE);
            timeStampText.setText(mainActivity.updated.concat(btHolder.getLastScannedTime()));
        }

        address.setText(btHolder.getBluetoothDevice().getAddress());

        // LE-only devices show connect; any other device shows unpair when bonded, in green, or
        // pair otherwise.
        if (btHolder.isLe() && !btHolder.isClassic()) {
            pairBtn.setText(mainActivity.connect);
        } else {
            pairBtn.setText(btHolder.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED ? mainActivity.unpair : mainActivity.pair);
            pairBtn.setTextColor(btHolder.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED ? mainActivity.getResources().getColor(android.R.color.holo_green_dark) : mainActivity.getResources().getColor(R.color.primary_text));
        }

        pairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any adapter state other than STATE_OFF passes, including turning on or off.
                if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().getState() != BluetoothAdapter.STATE_OFF) {
                    if (btHolder.isLe() && !btHolder.isClassic()) {
                        mainActivity.startAnotherActivity(DeviceControlActivity.getDeviceControlActivityIntent(mainActivity, btHolder.getName(), btHolder.getBluetoothDevice().getAddress()));
                    } else {
                        try {
                            // Toggles the bond: bonded devices are unpaired and others are paired.
                            if (btHolder.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
                                Utility.unpairDevice(btHolder.getBluetoothDevice());
                            } else {
                                Utility.pairDevice(btHolder.getBluetoothDevice());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utility.reportException(TAG, "pairBtn onClick", e);
                        }
                    }
                } else {
                    Utility.showToast(mainActivity, mainActivity.getString(R.string.bluetooth_off));
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows ignore taps while a scan is running.
                if (!mainActivity.isScanningInProgress()) {
                    // Only isLe is tested here, unlike the pair button, so a device that is both
                    // LE and classic pairs from the button but opens the control screen from the
                    // row.
                    if (btHolder.isLe()) {
                        mainActivity.startAnotherActivity(DeviceControlActivity.getDeviceControlActivityIntent(mainActivity, btHolder.getName(), btHolder.getBluetoothDevice().getAddress()));
                    } else {
                        mainActivity.startAnotherActivity(DeviceUUIDDetailActivity.getDeviceUUIDDetailActivityIntent(mainActivity, btHolder));
                    }
                } else {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.scanning_progress), Toast.LENGTH_LONG).show();
                }
            }
        });

        Button findDevice = view.findViewById(R.id.find_device);
        // The find button shows only for LE devices and when the activity's findDeviceEnable flag
        // is set.
        if (btHolder.isLe() && mainActivity.findDeviceEnable) {
            findDevice.setVisibility(View.VISIBLE);
            findDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.startFindDeviceActivity(FindDeviceActivity.getFindDeviceActivityIntent(mainActivity, btHolder));
                }
            });
        } else {
            findDevice.setVisibility(View.GONE);
        }

        view.findViewById(R.id.divider1).setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin from the activity spaces each row from the one above it.
        params.setMargins(0, mainActivity.margin, 0, 0);
        parentLayout.addView(view, params);
    }

    /**
     * Picks an icon from the major device class; with no BluetoothClass, or a major class outside
     * the branches, the icon keeps its layout state and only a present class sets the class text.
     */
    private void setDeviceType(BluetoothDeviceHolder btHolder, TextView deviceClassText, ImageView deviceType) {
        if (btHolder.getBluetoothDevice().getBluetoothClass() != null) {
            int deviceClass = btHolder.getBluetoothDevice().getBluetoothClass().getMajorDeviceClass();
            deviceClassText.setText(String.format(mainActivity.majorString, deviceClass));

            if (deviceClass == BluetoothClass.Device.Major.COMPUTER) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_computer);
            } else if (deviceClass == BluetoothClass.Device.Major.HEALTH) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_health);
            } else if (deviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                deviceType.setVisibility(View.VISIBLE);
                // Audio/video devices whose name contains "tv" in any letter case get the TV icon,
                // for example "Living Room TV".
                if (btHolder.getName().toLowerCase().contains("tv")) {
                    deviceType.setImageResource(R.drawable.device_type_tv);
                } else {
                    deviceType.setImageResource(R.drawable.device_type_av);
                }
            } else if (deviceClass == BluetoothClass.Device.Major.PHONE) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_phone);
            } else if (deviceClass == BluetoothClass.Device.Major.IMAGING) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_imaging);
            } else if (deviceClass == BluetoothClass.Device.Major.NETWORKING) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_network);
            } else if (deviceClass == BluetoothClass.Device.Major.PERIPHERAL) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_usb);
            } else if (deviceClass == BluetoothClass.Device.Major.TOY) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_toy);
            } else if (deviceClass == BluetoothClass.Device.Major.WEARABLE) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_wear);
            } else if (deviceClass == BluetoothClass.Device.Major.UNCATEGORIZED || deviceClass == BluetoothClass.Device.Major.MISC) {
                deviceType.setVisibility(View.VISIBLE);
                deviceType.setImageResource(R.drawable.device_type_unknown);
            }
        }
    }


}
