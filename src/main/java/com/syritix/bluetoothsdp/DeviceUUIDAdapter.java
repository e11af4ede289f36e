/*
 * Fills an AdapterView with one row per service UUID from the caller's list. Each row shows the
 * name AllGattCharacteristics finds for the UUID, or the custom_service string when it finds none,
 * and the UUID in upper case. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.syritix.bluetoothsdp;

import android.content.Context;
import android.os.ParcelUuid;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syritix.bluetoothsdp.gatt.AllGattCharacteristics;

import java.util.List;

/**
 * Binds the service UUIDs of one device to rows showing the service name and the UUID. The list
 * is the caller's own and is not copied, so notifyDataSetChanged() shows what was added to it.
 */
public class DeviceUUIDAdapter extends BaseAdapter {

    /**
     * Holds a row's two TextViews so that a recycled row doesn't have to search them again with
     * findViewById.
     */
    static class ViewHolder {
        TextView name;
        TextView uuid;
    }

    private final List<ParcelUuid> mData;
    private final LayoutInflater mInflater;
    private final String unknownService;

    public DeviceUUIDAdapter(Context context, List<ParcelUuid> data) {
        mData = data;
        mInflater = LayoutInflater.from(context);
        unknownService = context.getString(R.string.custom_service);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ParcelUuid getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused, so one is inflated and tagged with a new
        // holder. Otherwise the holder already in the tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_uuid, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.name);
            holder.uuid = convertView.findViewById(R.id.uuid_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ParcelUuid parcelUuid = mData.get(position);
        holder.name.setText(AllGattCharacteristics.lookup(parcelUuid, unknownService));
        holder.uuid.setText(parcelUuid.toString().toUpperCase());
        return convertView;
    }
}
