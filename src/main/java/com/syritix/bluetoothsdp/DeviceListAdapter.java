/*
 * Feeds a list view with rows built from BluetoothDeviceHolder entries. The listener supplies the
 * Context used to inflate rows and to resolve every label once, in the constructor. It also
 * reports whether a scan is running and receives the intents for the detail screens. getView
 * reuses inflated rows through a tagged ViewHolder and fills in name, address, signal values,
 * service UUIDs, a device class icon and the last scan time. It wires the pair button to bond or
 * unbond the device and the row tap to open an LE control screen or a classic UUID detail screen.
 * The list is held by reference: setData and clear change what the adapter sees but never notify
 * the view, so the caller must call notifyDataSetChanged.
 */
package com.syritix.bluetoothsdp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syritix.bluetoothsdp.common.Utility;
import com.syritix.bluetoothsdp.gatt.DeviceControlActivity;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The adapter relies on mData as its only source of rows; getItem does not expose entries.
 */
public class DeviceListAdapter extends BaseAdapter {

    public static final String TAG = DeviceListAdapter.class.getSimpleName();

    /**
     * Caches the child views of one inflated row. It is stored as the row's tag, so a recycled row
     * skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView nameTv;
        TextView tx_strength;
        TextView addressTv;
        TextView pairBtn;
        TextView rssi;
        ImageView deviceType;
        TextView date;
        TextView tv_uuid_list;
        TextView major;
        View major_minor;
    }

    /**
     * This is the caller's list object, not a copy, so changes made on either side are shared.
     */
    private List<BluetoothDeviceHolder> mData;
    private LayoutInflater mInflater;
    private OnPairButtonClickListener mListener;
    private boolean showStrength;
    private String unpair;
    private String pair;
    private String strength;
    private String strength_negative;
    private String tx_strength;
    private String tx_strength_negative;
    private String service_list_uuids_string;
    private String no_name;
    private String updated;
    private String majorString;
    private String minorString;

    /**
     * getContext must return a usable Context by the time the adapter is constructed, because the
     * constructor reads strings through it.
     */
    public interface OnPairButtonClickListener {
        void onPairButtonClick(int position);
        Context getContext();
        boolean isScanningInProgress();
        void startAnotherActivity(Intent intent);
    }

    /**
     * With no list, getCount returns 0 until setData supplies one.
     */
    public DeviceListAdapter(OnPairButtonClickListener listener) {
        this(listener, null);
    }

    public DeviceListAdapter(OnPairButtonClickListener listener, List<BluetoothDeviceHolder> data) {
        this(listener, data, false);
    }


    /**
     * Replaces the list reference without refreshing the view; the caller must trigger
     * notifyDataSetChanged.
     */
    public void setData(List<BluetoothDeviceHolder> data) {
        this.mData = data;
    }

    /**
     * Every label and format string is resolved once here, so the listener must be non-null and
     * ready to give a Context at construction.
     */
    public DeviceListAdapter(OnPairButtonClickListener listener, List<BluetoothDeviceHolder> data, boolean pshowStrength) {
        mListener = listener;
        mInflater = LayoutInflater.from(mListener.getContext());
        pair = mListener.getContext().getString(R.string.pair);
        unpair = mListener.getContext().getString(R.string.unpair);
        strength = mListener.getContext().getString(R.string.strength);
        strength_negative = mListener.getContext().getString(R.string.strength_negative);
        tx_strength = mListener.getContext().getString(R.string.tx_strength);
        tx_strength_negative = mListener.getContext().getString(R.string.tx_strength_negative);
        service_list_uuids_string = mListener.getContext().getString(R.string.service_list_uuids);
        no_name = mListener.getContext().getString(R.string.no_name);
        updated = mListener.getContext().getString(R.string.updated);
        majorString = mListener.getContext().getString(R.string.major);
        minorString = mListener.getContext().getString(R.string.minor);

        mData = data;
        showStrength = pshowStrength;
    }

    /**
     * Empties the caller's list in place, so any other holder of that same list object sees it
     * cleared too.
     */
    public void clear() {
        if(mData != null) {
            mData.clear();
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null; rows are read straight from mData by index.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Without a list, the recycled view is returned as it came, which may be null.
        if(mData == null || mData.size() < position) {
            return convertView;
        }

        ViewHolder holder;

        if (convertView == null) {
            // Inflates with no parent; every child view lookup happens once, here, and the result
            // is cached in the new ViewHolder.
            convertView = mInflater.inflate(R.layout.list_item_device, null);

            holder = new ViewHolder();
            holder.nameTv = convertView.findViewById(R.id.tv_name);
            holder.addressTv = convertView.findViewById(R.id.tv_address);
            holder.pairBtn = convertView.findViewById(R.id.btn_pair);
            holder.deviceType = convertView.findViewById(R.id.device_type);
            holder.rssi = convertView.findViewById(R.id.rssi_strength);
            holder.tx_strength = convertView.findViewById(R.id.tx_strength);
            holder.date = convertView.findViewById(R.id.date);
            holder.tv_uuid_list = convertView.findViewById(R.id.tv_uuid_list);
            holder.major = convertView.findViewById(R.id.major);
            holder.major_minor = convertView.findViewById(R.id.major_minor);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set device info
        try {
            final BluetoothDeviceHolder btHolder = mData.get(position);
            final BluetoothDevice device = btHolder.getBluetoothDevice();

            // This visibility is provisional, because the showStrength block further down sets the
            // final visibility of both signal fields.
            if(btHolder.isLe()) {
                holder.tx_strength.setVisibility(View.VISIBLE);
            } else {
                holder.tx_strength.setVisibility(View.GONE);
            }
            // The sign picks the format string and the magnitude fills it. For example, an RSSI of
            // -70 formats strength_negative with 70, while 0 or above uses strength.
            if(btHolder.getRssi() < 0) {
                holder.rssi.setText(String.format(strength_negative, btHolder.getPositiveRssi()));
            } else {
                holder.rssi.setText(String.format(strength, btHolder.getPositiveRssi()));
            }
            try {
                // The default txPower of -1 takes the negative branch and is shown with 1.
                if (btHolder.getTxPower() < 0) {
                    holder.tx_strength.setText(String.format(tx_strength_negative, btHolder.getPositiveTX()));
                } else {
                    holder.tx_strength.setText(String.format(tx_strength, btHolder.getPositiveTX()));
                }

                // Builds the header, then one UUID per line. The substring drops only the final
                // newline. This inner try lets a failure here still allow the name, class and
                // buttons to be filled in.
                if (btHolder.getParcelUuidList() != null && btHolder.getParcelUuidList().size() > 0) {
                    holder.tv_uuid_list.setVisibility(View.VISIBLE);
                    final StringBuilder stringBuilder = new StringBuilder(service_list_uuids_string);
                    for (final ParcelUuid pUuid : btHolder.getParcelUuidList()) {
                        stringBuilder.append(pUuid.toString());
                        stringBuilder.append("\n");
                    }
                    holder.tv_uuid_list.setText(stringBuilder.substring(0, stringBuilder.length()-1));
                } else {
                    holder.tv_uuid_list.setVisibility(View.GONE);
                }
            } catch (Exception ex2) {
                Utility.reportException(TAG, "error in getView " + ex2.getMessage(), ex2);
            }
            // The live device name wins, and the holder's cached name is the fallback. A live name
            // is also copied into a holder that had none. If both are empty, no_name is shown, so
            // deviceName is never empty when used below.
            String deviceName = device.getName();
            if (TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(btHolder.getName())) {
                deviceName = btHolder.getName();
            }
            if (!TextUtils.isEmpty(deviceName) && TextUtils.isEmpty(btHolder.getName())) {
                btHolder.setName(deviceName);
            }
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = no_name;
            }
            holder.nameTv.setText(deviceName);


            // Each branch sets visibility explicitly, because a recycled row would otherwise keep
            // the icon of the device it showed before. An AUDIO_VIDEO device whose name contains
            // "tv" in any case gets the TV icon, otherwise the generic AV icon.
            holder.major_minor.setVisibility(View.VISIBLE);
            if (btHolder.getBluetoothDevice().getBluetoothClass() != null) {
                final int major = btHolder.getBluetoothDevice().getBluetoothClass().getMajorDeviceClass();
                holder.major.setText(String.format(majorString, major));
                if (major == BluetoothClass.Device.Major.COMPUTER) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_computer);
                } else if (major == BluetoothClass.Device.Major.HEALTH) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_health);
                } else if (major == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    if (deviceName.toLowerCase().contains("tv")) {
                        holder.deviceType.setImageResource(R.drawable.device_type_tv);
                    } else {
                        holder.deviceType.setImageResource(R.drawable.device_type_av);
                    }
                } else if (major == BluetoothClass.Device.Major.PHONE) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_phone);
                } else if (major == BluetoothClass.Device.Major.IMAGING) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_imaging);
                } else if (major == BluetoothClass.Device.Major.NETWORKING) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_network);
                } else if (major == BluetoothClass.Device.Major.PERIPHERAL) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_usb);
                } else if (major == BluetoothClass.Device.Major.TOY) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_toy);
                } else if (major == BluetoothClass.Device.Major.WEARABLE) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_wear);
                } else if (major == BluetoothClass.Device.Major.UNCATEGORIZED ||
                        major == BluetoothClass.Device.Major.MISC) {
                    holder.deviceType.setVisibility(View.VISIBLE);
                    holder.deviceType.setImageResource(R.drawable.device_type_unknown);
                } else {
                    holder.deviceType.setVisibility(View.GONE);
                }
            } else {
                // With no Bluetooth class, the major text is blanked and the icon hidden for the
                // same recycling reason.
                holder.major.setText("");
                holder.deviceType.setVisibility(View.GONE);
            }

            // When showStrength is true, both signal fields show no matter what the LE check above
            // decided. When it is false, both are hidden.
            if(showStrength) {
                holder.tx_strength.setVisibility(View.VISIBLE);
                holder.rssi.setVisibility(View.VISIBLE);
                if(btHolder.getTxPower() != -1) {
                    holder.tx_strength.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tx_strength.setVisibility(View.GONE);
                holder.rssi.setVisibility(View.GONE);
            }

            // A scan time of -1 means no time is known, so the date line is hidden rather than
            // showing "UNKNOWN".
            if(btHolder.getScanTimeMillis() != -1) {
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(updated.concat(btHolder.getLastScannedTime()));
            } else {
                holder.date.setVisibility(View.GONE);
            }

            // Set device address
            holder.addressTv.setText(device.getAddress());

            // Set pair button text
            holder.pairBtn.setText(device.getBondState() == BluetoothDevice.BOND_BONDED ? unpair : pair);
            // The bond state is read from the device at bind time; bonded rows show the unpair
            // label in green.
            holder.pairBtn.setTextColor(device.getBondState() == BluetoothDevice.BOND_BONDED ? mListener.getContext().getResources().getColor(android.R.color.holo_green_dark) : mListener.getContext().getResources().getColor(R.color.primary_text));

            // Set pair button click event
            holder.pairBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conditions are checked again at click time, because Bluetooth may have been
                    // turned off after the row was bound; the user sees a toast instead of a bond
                    // attempt.
                    if(mData == null || mData.size() < position || BluetoothAdapter.getDefaultAdapter() == null ||
                            BluetoothAdapter.getDefaultAdapter().getState() == BluetoothAdapter.STATE_OFF) {
                        Utility.showToast(mListener.getContext(), mListener.getContext().getString(R.string.bluetooth_off));
                        return;
                    }
                    try {
                        // The current bond state is read again on click, not taken from the label,
                        // to choose between unbonding and bonding.
                        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                            unpairDevice(device);
                        } else {
                            pairDevice(device);
                        }
                    } catch(Exception ex) {
                        ex.printStackTrace();
                        Utility.reportException(TAG, "holder.pairBtn onClick", ex);
                    }
                }
            });


            // Taps are refused with a long toast while a scan is running. LE devices open
            // DeviceControlActivity by name and address; any other device opens
            // DeviceUUIDDetailActivity with the whole holder.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mListener.isScanningInProgress()) {
                        if(btHolder.isLe()) {
                            final Intent intent = DeviceControlActivity.getDeviceControlActivityIntent(mListener.getContext(), btHolder.getName(), device.getAddress());
                            mListener.startAnotherActivity(intent);
                        } else {
                            final Intent intent = DeviceUUIDDetailActivity.getDeviceUUIDDetailActivityIntent(mListener.getContext(), btHolder);
                            mListener.startAnotherActivity(intent);
                        }
                    } else {
                        Toast.makeText(mListener.getContext(), mListener.getContext().getString(R.string.scanning_progress), Toast.LENGTH_LONG).show();
                    }
                }
            });

        } catch (Exception ex) {
            // Any failure while binding is logged and reported, and the row is still returned,
            // possibly only partly filled.
            Utility.printError(TAG, "getView " + ex.getMessage(), ex);
            Utility.reportException(TAG, "getView " + ex.getMessage(), ex);
        }

        return convertView;
    }

    /**
     * Calls createBond by reflection with no arguments, and its return value is ignored.
     * Exceptions are reported, not rethrown, and the button label changes only when getView binds
     * the row again.
     */
    private void pairDevice(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                    .getMethod("createBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
            Utility.reportException(TAG, "pairDevice", e);
        }
    }

    /**
     * Looks up removeBond by name and calls it with no arguments. If the method is missing or the
     * call throws, the exception is caught and reported.
     */
    private void unpairDevice(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
            Utility.reportException(TAG, "unpairDevice", e);
        }
    }

}
