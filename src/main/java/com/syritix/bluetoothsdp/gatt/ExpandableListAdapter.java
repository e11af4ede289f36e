/*
 * Shows Bluetooth GATT services as the groups of an expandable list and each service's
 * characteristics as that group's children. The constructor copies the map's keys into a list, so
 * a group position picks a service from that list, and the service then keys into the map for its
 * characteristics. Row views are inflated once and then reused. Each bind shows a name from
 * AllGattCharacteristics.lookup, with a fallback string, and the upper-cased UUID. Three bit-mask
 * helpers turn properties, write type and descriptor permissions into comma-joined text.
 */
package com.syritix.bluetoothsdp.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.syritix.bluetoothsdp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ListAdapter for the expandable list view showing services and corresponding characteristics for Services.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {


    private final Context context;
    /**
     * Group order is fixed here at construction and follows the map's key iteration order. For
     * example, a HashMap gives no particular order.
     */
    private final List<BluetoothGattService> expandableListTitle;
    /**
     * Held by reference, not copied. getGroupCount uses its size, so that count matches
     * expandableListTitle only while the map's key set stays unchanged.
     */
    private final Map<BluetoothGattService, List<BluetoothGattCharacteristic>> expandableListDetail;
    /**
     * Fallback names passed to lookup. They are read from resources once, so binding a row does no
     * resource lookups for them.
     */
    private final String unknownServiceString;
    private final String unknownCharaString;
    private final String descriptorString;

    public ExpandableListAdapter(Context context, Map<BluetoothGattService, List<BluetoothGattCharacteristic>> expandableListDetail) {
        this.context = context;
        // The map is dereferenced here, so the constructor needs a non-null map.
        this.expandableListTitle = new ArrayList<>(expandableListDetail.keySet());

        this.expandableListDetail = expandableListDetail;
        this.unknownServiceString = context.getString(R.string.custom_service);
        this.unknownCharaString = context.getString(R.string.custom_characteristic);
        this.descriptorString = context.getString(R.string.descriptor);
    }

    @Override
    public int getGroupCount() {
        if (this.expandableListDetail == null) return 0;
        return this.expandableListDetail.size();
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Throws NullPointerException if a service key maps to a null list, so every key needs a
        // non-null list, even an empty one.
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .size();
    }

    @Override
    public BluetoothGattService getGroup(int listPosition) {
        return this.expandableListTitle.get(listPosition);
    }

    @Override
    public BluetoothGattCharacteristic getChild(int listPosition, int expandedListPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .get(expandedListPosition);
    }

    @Override
    public long getGroupId(int listPosition) {
        // Ids are plain positions. hasStableIds returning false tells the list view not to carry
        // them across data changes.
        return listPosition;
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Only the position inside the group is used, so children in different groups share ids
        // such as 0.
        return expandedListPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View currentView, ViewGroup parent) {

        BluetoothGattService service = this.expandableListTitle.get(listPosition);
        final String serviceUuid = service.getUuid().toString();
        String name = AllGattCharacteristics.lookup(serviceUuid, unknownServiceString);

        // A recycled view already holds every TextView looked up below, so only a null view needs
        // inflating.
        if (currentView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root means the layout's own root layout params are not applied
            // from the parent.
            currentView = layoutInflater.inflate(R.layout.expandable_list_group, null);
        }

        TextView item = currentView.findViewById(R.id.name);
        final TextView uuidView = currentView.findViewById(R.id.uuid_value);
        final TextView itemType = currentView.findViewById(R.id.service_type);

        item.setText(name);
        uuidView.setText(serviceUuid.toUpperCase());

        // Any type other than SERVICE_TYPE_PRIMARY is labelled as secondary.
        itemType.setText(service.getType()== BluetoothGattService.SERVICE_TYPE_PRIMARY?
                this.context.getString(R.string.primary_service):this.context.getString(R.string.secondary_service));

        return currentView;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Resolves the characteristic through the same position list and map as getChildrenCount.
        BluetoothGattCharacteristic characteristic = getChild(listPosition, expandedListPosition);
        final String characteristicUuid = characteristic.getUuid().toString();

        final String name = AllGattCharacteristics.lookup(characteristicUuid, unknownCharaString);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.expandable_list_items, null);
        }
        TextView nameTextView = convertView.findViewById(R.id.name);
        final TextView uuidTextView = convertView.findViewById(R.id.uuid_value);
        final TextView propertyTextView = convertView.findViewById(R.id.properties);
        final TextView writeTypeTextView = convertView.findViewById(R.id.write_type);
        nameTextView.setText(name);
        uuidTextView.setText(characteristicUuid.toUpperCase());
        String property = getProperties(characteristic.getProperties());
        // Both branches set visibility because a recycled row may have been hidden or shown by an
        // earlier characteristic.
        if (!TextUtils.isEmpty(property)) {
            propertyTextView.setText(context.getString(R.string.property)
                    .concat(property));
            propertyTextView.setVisibility(View.VISIBLE);
        } else {
            propertyTextView.setVisibility(View.GONE);
        }
        // The same local is reused for the write-type text. It is empty when none of the three
        // write-type bits is set.
        property = getWriteType(characteristic.getWriteType());
        if (!TextUtils.isEmpty(property)) {
            writeTypeTextView.setText(context.getString(R.string.write_type).concat(property));
            writeTypeTextView.setVisibility(View.VISIBLE);
        } else {
            writeTypeTextView.setVisibility(View.GONE);
        }
        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
        // Descriptor rows are filled only when the characteristic has descriptors. Otherwise the
        // else branch hides them.
        if(descriptors!=null && !descriptors.isEmpty()){
            convertView.findViewById(R.id.descriptor).setVisibility(View.VISIBLE);
            final TextView descriptorName = convertView.findViewById(R.id.name_descriptor);
            final TextView descriptorUuid = convertView.findViewById(R.id.uuid_value_descriptor);
            final TextView descriptorProperties = convertView.findViewById(R.id.properties_descriptor);
            // Each loop pass appends one entry plus ", " to each builder, so every builder ends
            // with a two-character separator that the substring calls below cut off.
            StringBuilder descriptorUuids = new StringBuilder();
            StringBuilder descriptorNames = new StringBuilder();
            StringBuilder descriptroPermissions = new StringBuilder();
            for(BluetoothGattDescriptor descriptor:descriptors){
                final String uuid = descriptor.getUuid().toString();
                descriptorNames.append(AllGattCharacteristics.lookup(uuid, descriptorString));
                descriptorNames.append(", ");
                descriptorUuids.append(uuid.toUpperCase());
                descriptorUuids.append(", ");
                descriptroPermissions.append(getPermissions(descriptor.getPermissions()));
                descriptroPermissions.append(", ");

            }
            // For example, descriptors named "A" and "B" build "A, B, " (length 6), which passes
            // the check and is trimmed to "A, B".
            if(descriptorNames.length()>3) {
                descriptorName.setText(descriptorNames.substring(0,descriptorNames.length()-2));
                descriptorName.setVisibility(View.VISIBLE);
            }
            else{
                descriptorName.setVisibility(View.GONE);
            }
            if(descriptorUuids.length()>3) {
                descriptorUuid.setText(descriptorUuids.substring(0,descriptorUuids.length()-2));
                descriptorUuid.setVisibility(View.VISIBLE);
            }
            else{
                descriptorUuid.setVisibility(View.GONE);
            }
            // Only shown when at least one descriptor has a non-empty permission text
            if(descriptroPermissions.length()>descriptors.size()*2) {
                // For example, one descriptor with read permission builds "Read, " (length 6 >
                // 1*2) and shows "Read". With no matching bits it builds ", " (length 2), which is
                // not greater than 2, so the row hides.
                descriptorProperties.setText(descriptroPermissions.substring(0, descriptroPermissions.length() - 2));
                descriptorProperties.setVisibility(View.VISIBLE);
            }
            else{
                descriptorProperties.setVisibility(View.GONE);
            }
        }
        else{
            // All four views are hidden so that a recycled row from a characteristic with
            // descriptors does not show stale values.
            convertView.findViewById(R.id.descriptor).setVisibility(View.GONE);
            convertView.findViewById(R.id.name_descriptor).setVisibility(View.GONE);
            convertView.findViewById(R.id.uuid_value_descriptor).setVisibility(View.GONE);
            convertView.findViewById(R.id.properties_descriptor).setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Tests each flag in a fixed order and adds a comma only when text is already present. For
     * example, READ|NOTIFY gives "Notify, Read" because Notify is tested first. A value with none
     * of these bits gives "", which hides the properties row.
     */
    private String getProperties(int properties){
        StringBuilder text = new StringBuilder();
        if((properties & BluetoothGattCharacteristic.PROPERTY_BROADCAST)>0){
            if(text.length()>0) text.append(", Broadcast");
            else text.append("Broadcast");
        }
        if((properties & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS)>0){
            if(text.length()>0) text.append( ", Extended");
            else text.append("Extended");
        }
        if((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE)>0){
            if(text.length()>0) text.append(", Indicate");
            else text.append("Indicate");
        }
        if((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY)>0){
            if(text.length()>0) text.append(", Notify");
            else text.append("Notify");
        }
        if((properties & BluetoothGattCharacteristic.PROPERTY_READ)>0){
            if(text.length()>0) text.append(", Read");
            else text.append("Read");
        }
        if((properties & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE)>0){
            if(text.length()>0) text.append(", Signed Write");
            else  text.append("Signed Write");
        }
        if((properties & BluetoothGattCharacteristic.PROPERTY_WRITE)>0){
            if(text.length()>0) text.append(", Write");
            else  text.append("Write");
        }
        if((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)>0){
            if(text.length()>0) text.append(", Write no Response");
            else  text.append("Write no Response");
        }

        return text.toString();
    }

    /**
     * Uses the same join pattern as getProperties over the three write-type constants. More than
     * one matching bit yields a comma-joined list, and no match yields "", which hides the
     * write-type row.
     */
    private String getWriteType(int writeType){
        StringBuilder text = new StringBuilder();

        if((writeType & BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)>0){
            if(text.length()>0) text.append(", Write Request");
            else text.append("Write Request");
        }
        if((writeType & BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)>0){
            if(text.length()>0) text.append(", Write no Response");
            else text.append("Write no Response");
        }
        if((writeType & BluetoothGattCharacteristic.WRITE_TYPE_SIGNED)>0){
            if(text.length()>0) text.append(", Write Signed");
            else text.append("Write Signed");
        }
        return text.toString();
    }

    /**
     * Builds permission text from Read through Write Signed MITM in that fixed order. For example,
     * read and write bits give "Read, Write". Zero gives "", which still adds an empty entry plus
     * separator in getChildView's permission builder.
     */
    private String getPermissions(int permissions){
        StringBuilder text = new StringBuilder();
        if((permissions & BluetoothGattCharacteristic.PERMISSION_READ)!=0){
            if(text.length()>0)  text.append(", Read");
            else text.append("Read");
        }
        if((permissions & BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED)!=0){
            if(text.length()>0) text.append(", Read Encrypted");
            else text.append("Read Encrypted");
        }
        if((permissions & BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM)!=0){
            if(text.length()>0) text.append(", Read Encrypted MITM");
            else text.append("Read Encrypted MITM");
        }
        if((permissions & BluetoothGattCharacteristic.PERMISSION_WRITE)!=0){
            if(text.length()>0) text.append(", Write");
            else text.append("Write");
        }
        if((permissions & BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED)!=0){
            if(text.length()>0) text.append(", Write Encrypted");
            else text.append("Write Encrypted");
        }
        if((permissions & BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM)!=0){
            if(text.length()>0) text.append(", Write Encrypted MITM");
            else text.append("Write Encrypted MITM");
        }
        if((permissions & BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED)!=0){
            if(text.length()>0) text.append(", Write Signed");
            else text.append("Write Signed");
        }
        if((permissions & BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED_MITM)!=0){
            if(text.length()>0) text.append(", Write Signed MITM");
            else text.append("Write Signed MITM");
        }
        return text.toString();
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Returning true lets the list view report clicks on every characteristic row.
        return true;
    }
}
