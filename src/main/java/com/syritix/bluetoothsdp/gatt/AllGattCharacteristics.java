/*
 * Holds a fixed, process-wide map from lowercase UUID strings to readable names, and converts
 * Bluetooth UUIDs between ParcelUuid and their 2-, 4- or 16-byte little-endian byte forms. The
 * static initializer fills the map once when the class loads, and the lookup overloads only read
 * it. Each lookup lowercases its query first, so the case of either the table literal or the
 * caller's string does not matter. parseUuidFrom widens short values onto BASE_UUID by adding them
 * into the top 32 bits of the most significant half, while uuidToBytes goes the other way using
 * is16BitUuid, is32BitUuid and getServiceIdentifierFromParcelUuid to choose and extract the
 * shortest form.
 */
package com.syritix.bluetoothsdp.gatt;

import android.os.ParcelUuid;
import android.text.TextUtils;

import com.syritix.bluetoothsdp.BuildConfig;
import com.syritix.bluetoothsdp.common.Utility;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.UUID;

/**
 * Every member is static, so callers use the class name directly and all of them share the single
 * map; no per-instance or per-call state exists anywhere in the class.
 */
public class AllGattCharacteristics {
    /**
     * Tag passed with every lookup miss to Utility.printWarning, so a warning can be traced back
     * to this class.
     */
    private static final String TAG= "AllGattCharacteristics";

    /**
     * Equal, character for character, to the table key that carries the device name label, so
     * lookup(DEVICE_NAME) returns that label. It is already lowercase, so the toLowerCase applied
     * at insertion leaves the matching key unchanged.
     */
    public static final String DEVICE_NAME ="00002a00-0000-1000-8000-00805f9b34fb";
    /**
     * Same string as the table key labelled Generic Access (GAP). It is BASE_UUID with a 16-bit
     * value in its first group, so is16BitUuid returns true for its ParcelUuid form and
     * uuidToBytes would emit it as two bytes.
     */
    public static final String GAP_UUID = "00001800-0000-1000-8000-00805f9b34fb";

    /**
     * Keys are stored lowercase because every put applies toLowerCase, and both lookup overloads
     * lowercase the query, which together give case-insensitive matching. The map is private,
     * written only inside the static initializer below and read only by the lookup methods. The
     * JVM completes static initialization before any other thread can use the class, so every
     * reader sees the fully populated map even though HashMap itself is unsynchronized.
     */
    private static HashMap<String, String> attributes = new HashMap<String, String>();
    static {
        // ESTIMOTE BLE Beacon
        // Services
        attributes.put("b9403000-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE SERVICE");

        // Every put lowercases its literal before inserting it. For a literal that is already
        // lowercase the result is an equal string, so the call only changes entries typed with
        // uppercase hex digits further down. It keeps all keys in the one spelling that both
        // lookup overloads produce from their queries.
        attributes.put("b9403003-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE UUID");
        // These keys repeat every group of the service key above except the first. HashMap matches
        // the whole string, so lookup succeeds only for the exact 36-character spelling. No prefix
        // or partial match is tried, and a key that differs in any single hex digit falls through
        // to the caller's default name.
        attributes.put("b9403001-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE MAJOR");
        attributes.put("b9403002-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE MINOR");
        attributes.put("b9403041-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE BATTERY");
        attributes.put("b9403021-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE TEMPERATURE");
        attributes.put("b9403011-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE POWER");
        attributes.put("b9403012-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE ADVERTISING INTERVAL");

        // None of the keys in this block ends in the BASE_UUID tail. is16BitUuid and is32BitUuid
        // therefore both return false for their ParcelUuid forms, and uuidToBytes writes them out
        // as the full 16 little-endian bytes rather than a short value.
        attributes.put("b9404000-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE VERSION SERVICE");
        attributes.put("b9404001-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE SOFTWARE VERSION");
        attributes.put("b9404002-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE HARDWARE VERSION");

        // Entries are grouped only by comments and blank lines in the source. The map keeps no
        // grouping or order, so a returned name alone does not tell a caller whether the UUID is a
        // service, a characteristic or anything else.
        attributes.put("b9402000-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE AUTHENTICATION SERVICE");
        attributes.put("b9402001-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE ADVERTISING SEED");
        attributes.put("b9402002-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "ESTIMOTE ADVERTISING VECTOR");

        // Profiles
        attributes.put("00001303-0000-1000-8000-00805f9b34fb".toLowerCase(), "VIDEO DISTRIBUTION PROFILE VDP SOURCE");
        // From this block on, most keys have the form 0000xxxx-0000-1000-8000-00805f9b34fb, which
        // is BASE_UUID with a 16-bit value in the first group. parseUuidFrom applied to the two
        // little-endian bytes of that value rebuilds a UUID whose string is exactly this lowercase
        // key. A 2-byte UUID can therefore be expanded first and then looked up here.
        attributes.put("00001304-0000-1000-8000-00805f9b34fb".toLowerCase(), "VIDEO DISTRIBUTION PROFILE VDP SINK");
        attributes.put("00001305-0000-1000-8000-00805f9b34fb".toLowerCase(), "VIDEO DISTRIBUTION PROFILE VDP");

        // Worked case: parseUuidFrom(new byte[]{0x00, 0x14}) gives shortUuid = 0x00 + (0x14 << 8)
        // = 0x1400. That makes msb = 0x1000 + (0x1400 << 32) = 0x0000140000001000, and the
        // resulting UUID prints as 00001400-0000-1000-8000-00805f9b34fb, which is this key.
        attributes.put("00001400-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEALTH DEVICE PROFILE HDP");
        attributes.put("00001401-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEALTH DEVICE PROFILE HDP SOURCE");
        attributes.put("00001402-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEALTH DEVICE PROFILE HDP SINK");

        // Labels are free text that lookup returns verbatim. Nothing in this class parses them, so
        // any spacing, punctuation or capitalisation in a label reaches the caller unchanged.
        attributes.put("00001205-0000-1000-8000-00805f9b34fb".toLowerCase(), "UPNP");
        attributes.put("00001206-0000-1000-8000-00805f9b34fb".toLowerCase(), "UPNP IP");
        attributes.put("00001300-0000-1000-8000-00805f9b34fb".toLowerCase(), "ESDP UPNP IP PAN");
        attributes.put("00001301-0000-1000-8000-00805f9b34fb".toLowerCase(), "ESDP UPNP IP LAP");
        attributes.put("00001302-0000-1000-8000-00805f9b34fb".toLowerCase(), "ESDP UPNP L2CAP");

        // Services
        attributes.put("00001103-0000-1000-8000-00805F9B34FB".toLowerCase(), "Dialup Networking Service");
        // The literals in this block use uppercase hex digits and an uppercase tail. toLowerCase
        // maps them onto the spelling that java.util.UUID.toString produces, which is what the
        // ParcelUuid overload of lookup sends, so uppercase source text causes no misses.
        attributes.put("00001104-0000-1000-8000-00805F9B34FB".toLowerCase(), "OBEX Sync Service");
        attributes.put("00001105-0000-1000-8000-00805F9B34FB".toLowerCase(), "OBEX Object Push Service");
        attributes.put("00001106-0000-1000-8000-00805F9B34FB".toLowerCase(), "OBEX File Transfer Service");
        attributes.put("00001107-0000-1000-8000-00805F9B34FB".toLowerCase(), "IrMC Sync Command Service");
        attributes.put("00001108-0000-1000-8000-00805F9B34FB".toLowerCase(), "Headset Service");
        attributes.put("00001109-0000-1000-8000-00805F9B34FB".toLowerCase(), "Cordless Telephony Service");
        // Example of the lowercasing: 0000110A-0000-1000-8000-00805F9B34FB is stored as
        // 0000110a-0000-1000-8000-00805f9b34fb. lookup called with either spelling reaches it,
        // because the String overload also lowercases its argument before calling get.
        attributes.put("0000110A-0000-1000-8000-00805F9B34FB".toLowerCase(), "Audio Source Service");
        attributes.put("0000110B-0000-1000-8000-00805F9B34FB".toLowerCase(), "Audio Sink Service");
        attributes.put("0000110C-0000-1000-8000-00805F9B34FB".toLowerCase(), "AV Remote Control Target Service");
        attributes.put("0000110D-0000-1000-8000-00805F9B34FB".toLowerCase(), "Advanced Audio Distribution Service");
        attributes.put("0000110E-0000-1000-8000-00805F9B34FB".toLowerCase(), "AV Remote Control Service");
        attributes.put("0000110F-0000-1000-8000-00805F9B34FB".toLowerCase(), "Video Conferencing Service");
        attributes.put("00001110-0000-1000-8000-00805F9B34FB".toLowerCase(), "Intercom Service");
        attributes.put("00001111-0000-1000-8000-00805F9B34FB".toLowerCase(), "Fax Service");
        attributes.put("00001112-0000-1000-8000-00805F9B34FB".toLowerCase(), "Headset Audio Gateway Service");
        attributes.put("00001113-0000-1000-8000-00805F9B34FB".toLowerCase(), "WAP Service");
        attributes.put("00001114-0000-1000-8000-00805F9B34FB".toLowerCase(), "WAPClient Service");
        attributes.put("00001115-0000-1000-8000-00805F9B34FB".toLowerCase(), "PANU Service");
        attributes.put("00001116-0000-1000-8000-00805F9B34FB".toLowerCase(), "NAP Service");
        attributes.put("00001117-0000-1000-8000-00805F9B34FB".toLowerCase(), "GN Service");
        attributes.put("00001118-0000-1000-8000-00805F9B34FB".toLowerCase(), "Direct Printing Service");
        attributes.put("00001119-0000-1000-8000-00805F9B34FB".toLowerCase(), "ReferencePrinting Service");
        attributes.put("0000111A-0000-1000-8000-00805F9B34FB".toLowerCase(), "Imaging Service");
        attributes.put("0000111B-0000-1000-8000-00805F9B34FB".toLowerCase(), "Imaging Responder Service");
        attributes.put("0000111C-0000-1000-8000-00805F9B34FB".toLowerCase(), "Imaging Automatic Archive Service");
        attributes.put("0000111D-0000-1000-8000-00805F9B34FB".toLowerCase(), "Imaging Reference Objects Service");
        // Another uppercase literal on the BASE_UUID tail. Its 16-bit value sits in the first
        // group, so getServiceIdentifierFromParcelUuid on its ParcelUuid returns that value as a
        // small positive int.
        attributes.put("0000111E-0000-1000-8000-00805F9B34FB".toLowerCase(), "Hands free Service");
        attributes.put("0000111F-0000-1000-8000-00805F9B34FB".toLowerCase(), "Hands free Audio Gateway Service");
        attributes.put("00001120-0000-1000-8000-00805F9B34FB".toLowerCase(), "Direct Printing Reference Objects Service");
        attributes.put("00001121-0000-1000-8000-00805F9B34FB".toLowerCase(), "Reflected UI Service");
        attributes.put("00001122-0000-1000-8000-00805F9B34FB".toLowerCase(), "Basic Printing Service");
        attributes.put("00001123-0000-1000-8000-00805F9B34FB".toLowerCase(), "Printing Status Service");
        attributes.put("00001124-0000-1000-8000-00805F9B34FB".toLowerCase(), "Human Interface Device Service");
        attributes.put("00001125-0000-1000-8000-00805F9B34FB".toLowerCase(), "Hard copy Cable Replacement Service");
        attributes.put("00001126-0000-1000-8000-00805F9B34FB".toLowerCase(), "HCR PrintService");
        attributes.put("00001127-0000-1000-8000-00805F9B34FB".toLowerCase(), "HCR Scan Service");
        attributes.put("00001128-0000-1000-8000-00805F9B34FB".toLowerCase(), "Common ISDN Access Service");
        attributes.put("00001129-0000-1000-8000-00805F9B34FB".toLowerCase(), "Video Conferencing GW Service");
        // This literal is lowercase while its neighbours are uppercase. After toLowerCase both
        // spellings take the same form, so mixing case inside one block has no effect on lookups.
        attributes.put("00001130-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBEX PBAP Service");
        attributes.put("00001132-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBEX MAS Service");
        attributes.put("00001133-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBEX MNS Service");
        attributes.put("00001134-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBEX MAP Service");
        // This key is placed after numerically larger neighbours. HashMap keeps no order, so an
        // entry's position in the initializer matters only when two puts share a key; in that case
        // the later put wins.
        attributes.put("0000112f-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBEX PSE Service");
        attributes.put("0000112A-0000-1000-8000-00805F9B34FB".toLowerCase(), "UDIMT Service");
        attributes.put("0000112B-0000-1000-8000-00805F9B34FB".toLowerCase(), "UDITA Service");
        attributes.put("0000112C-0000-1000-8000-00805F9B34FB".toLowerCase(), "AudioVideo Service");
        attributes.put("0000112D-0000-1000-8000-00805F9B34FB".toLowerCase(), "SAP Service");
        // 0000FDF0 lowercases to 0000fdf0. Its tail is the BASE_UUID tail, so is16BitUuid is true,
        // getServiceIdentifierFromParcelUuid returns 0xFDF0, and uuidToBytes encodes it low byte
        // first as {0xF0, 0xFD}.
        attributes.put("0000FDF0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Hearing Aid Service");
        attributes.put("00001200-0000-1000-8000-00805F9B34FB".toLowerCase(), "PnP Information Service");
        attributes.put("00001201-0000-1000-8000-00805F9B34FB".toLowerCase(), "Generic Networking Service");
        attributes.put("00001202-0000-1000-8000-00805F9B34FB".toLowerCase(), "Generic File Transfer Service");
        attributes.put("00001203-0000-1000-8000-00805F9B34FB".toLowerCase(), "Generic Audio Service");
        attributes.put("00001204-0000-1000-8000-00805F9B34FB".toLowerCase(), "Generic Telephony Service");
        // Short values below 0x1100 follow the same rule as the rest. Their expanded strings keep
        // the leading zeros in the first group because UUID.toString pads each group to a fixed
        // width, so this stored key matches the printed form.
        attributes.put("00001001-0000-1000-8000-00805F9B34FB".toLowerCase(), "Browse Group Descriptor Service");
        attributes.put("00001002-0000-1000-8000-00805F9B34FB".toLowerCase(), "Public Browse Group Service");
        attributes.put("00001102-0000-1000-8000-00805F9B34FB".toLowerCase(), "LAN Access Using PPP Service");

        // Serial Port Profile
        attributes.put("00001101-0000-1000-8000-00805f9b34fb".toLowerCase(), "Serial Port Service");

        // Bluetooth LE GATT Services
        attributes.put("00001800-0000-1000-8000-00805f9b34fb".toLowerCase(), "Generic Access (GAP)");
        // GATT service keys, all on the BASE_UUID tail. A ParcelUuid parsed from any of these
        // strings satisfies is16BitUuid, and getServiceIdentifierFromParcelUuid returns the 16-bit
        // number from its first group.
        attributes.put("00001801-0000-1000-8000-00805f9b34fb".toLowerCase(), "Generic Attribute (GATT)");
        attributes.put("00001802-0000-1000-8000-00805f9b34fb".toLowerCase(), "Immediate Alert");
        attributes.put("00001803-0000-1000-8000-00805f9b34fb".toLowerCase(), "Link Loss");
        attributes.put("00001804-0000-1000-8000-00805f9b34fb".toLowerCase(), "Tx Power");
        attributes.put("00001805-0000-1000-8000-00805f9b34fb".toLowerCase(), "Current Time Service");
        attributes.put("00001806-0000-1000-8000-00805f9b34fb".toLowerCase(), "Reference Time Update Service");
        attributes.put("00001807-0000-1000-8000-00805f9b34fb".toLowerCase(), "Next DST Change Service");
        attributes.put("00001808-0000-1000-8000-00805f9b34fb".toLowerCase(), "Glucose");
        attributes.put("00001809-0000-1000-8000-00805f9b34fb".toLowerCase(), "Health Thermometer");
        attributes.put("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Device Information");
        attributes.put("0000180b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Network Availability");
        attributes.put("0000180c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Watchdog");
        attributes.put("0000180d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Heart Rate");
        attributes.put("0000180e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Phone Alert Status Service");
        // Round trip through this key: uuidToBytes on ParcelUuid
        // 0000180f-0000-1000-8000-00805f9b34fb takes the 16-bit branch, where
        // getServiceIdentifierFromParcelUuid returns 0x180F (6159), and outputs {0x0F, 0x18}.
        // parseUuidFrom on those two bytes returns the same UUID, and its string finds Battery
        // Service here.
        attributes.put("0000180f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Battery Service");
        attributes.put("00001810-0000-1000-8000-00805f9b34fb".toLowerCase(), "Blood Pressure");
        attributes.put("00001811-0000-1000-8000-00805f9b34fb".toLowerCase(), "Alert Notification Service");
        attributes.put("00001812-0000-1000-8000-00805f9b34fb".toLowerCase(), "Human Interface Device");
        attributes.put("00001813-0000-1000-8000-00805f9b34fb".toLowerCase(), "Scan Parameters");
        attributes.put("00001814-0000-1000-8000-00805f9b34fb".toLowerCase(), "Running Speed and Cadence");
        attributes.put("00001815-0000-1000-8000-00805f9b34fb".toLowerCase(), "Automation IO");
        attributes.put("00001816-0000-1000-8000-00805f9b34fb".toLowerCase(), "Cycling Speed and Cadence");
        attributes.put("00001818-0000-1000-8000-00805f9b34fb".toLowerCase(), "Cycling Power");
        attributes.put("00001819-0000-1000-8000-00805f9b34fb".toLowerCase(), "Location and Navigation");
        attributes.put("0000181a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Environmental Sensing");
        attributes.put("0000181b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Body Composition");
        attributes.put("0000181c-0000-1000-8000-00805f9b34fb".toLowerCase(), "User Data");
        attributes.put("0000181d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Weight Scale");
        attributes.put("0000181e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Bond Management");
        attributes.put("0000181f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose Monitoring");
        attributes.put("00001820-0000-1000-8000-00805f9b34fb".toLowerCase(), "Internet Protocol Support");
        // Bluetooth BLE Units
        attributes.put("00002700-0000-1000-8000-00805f9b34fb".toLowerCase(), "unitless");
        // Unit keys share the 16-bit space and BASE_UUID tail with services and characteristics.
        // The table does not record what kind of attribute a key is, so lookup returns a unit name
        // for these just as it returns a service name for other keys.
        attributes.put("00002701-0000-1000-8000-00805f9b34fb".toLowerCase(), "length (metre)");
        attributes.put("00002702-0000-1000-8000-00805f9b34fb".toLowerCase(), "mass (kilogram)");
        attributes.put("00002703-0000-1000-8000-00805f9b34fb".toLowerCase(), "time (second)");
        attributes.put("00002704-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric current (ampere)");
        attributes.put("00002705-0000-1000-8000-00805f9b34fb".toLowerCase(), "thermodynamic temperature (kelvin)");
        attributes.put("00002706-0000-1000-8000-00805f9b34fb".toLowerCase(), "amount of substance (mole)");
        attributes.put("00002707-0000-1000-8000-00805f9b34fb".toLowerCase(), "luminous intensity (candela)");
        attributes.put("00002710-0000-1000-8000-00805f9b34fb".toLowerCase(), "area (square metres)");
        attributes.put("00002711-0000-1000-8000-00805f9b34fb".toLowerCase(), "volume (cubic metres)");
        attributes.put("00002712-0000-1000-8000-00805f9b34fb".toLowerCase(), "velocity (metres per second)");
        attributes.put("00002713-0000-1000-8000-00805f9b34fb".toLowerCase(), "acceleration (metres per second squared)");
        attributes.put("00002714-0000-1000-8000-00805f9b34fb".toLowerCase(), "wavenumber (reciprocal metre)");
        attributes.put("00002715-0000-1000-8000-00805f9b34fb".toLowerCase(), "density (kilogram per cubic metre)");
        attributes.put("00002716-0000-1000-8000-00805f9b34fb".toLowerCase(), "surface density (kilogram per square metre)");
        attributes.put("00002717-0000-1000-8000-00805f9b34fb".toLowerCase(), "specific volume (cubic metre per kilogram)");
        attributes.put("00002718-0000-1000-8000-00805f9b34fb".toLowerCase(), "current density (ampere per square metre)");
        attributes.put("00002719-0000-1000-8000-00805f9b34fb".toLowerCase(), "magnetic field strength (ampere per metre)");
        attributes.put("0000271a-0000-1000-8000-00805f9b34fb".toLowerCase(), "amount concentration (mole per cubic metre)");
        attributes.put("0000271b-0000-1000-8000-00805f9b34fb".toLowerCase(), "mass concentration (kilogram per cubic metre)");
        attributes.put("0000271c-0000-1000-8000-00805f9b34fb".toLowerCase(), "luminance (candela per square metre)");
        attributes.put("0000271d-0000-1000-8000-00805f9b34fb".toLowerCase(), "refractive index");
        attributes.put("0000271e-0000-1000-8000-00805f9b34fb".toLowerCase(), "relative permeability");
        attributes.put("00002720-0000-1000-8000-00805f9b34fb".toLowerCase(), "plane angle (radian)");
        attributes.put("00002721-0000-1000-8000-00805f9b34fb".toLowerCase(), "solid angle (steradian)");
        attributes.put("00002722-0000-1000-8000-00805f9b34fb".toLowerCase(), "frequency (hertz)");
        attributes.put("00002723-0000-1000-8000-00805f9b34fb".toLowerCase(), "force (newton)");
        attributes.put("00002724-0000-1000-8000-00805f9b34fb".toLowerCase(), "pressure (pascal)");
        attributes.put("00002725-0000-1000-8000-00805f9b34fb".toLowerCase(), "energy (joule)");
        attributes.put("00002726-0000-1000-8000-00805f9b34fb".toLowerCase(), "power (watt)");
        attributes.put("00002727-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric charge (coulomb)");
        attributes.put("00002728-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric potential difference (volt)");
        attributes.put("00002729-0000-1000-8000-00805f9b34fb".toLowerCase(), "capacitance (farad)");
        attributes.put("0000272a-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric resistance (ohm)");
        attributes.put("0000272b-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric conductance (siemens)");
        attributes.put("0000272c-0000-1000-8000-00805f9b34fb".toLowerCase(), "magnetic flux (weber)");
        attributes.put("0000272d-0000-1000-8000-00805f9b34fb".toLowerCase(), "magnetic flux density (tesla)");
        attributes.put("0000272e-0000-1000-8000-00805f9b34fb".toLowerCase(), "inductance (henry)");
        // Labels may contain parentheses and spaces, and lookup returns them exactly as stored;
        // callers that need only the unit symbol must cut it out themselves.
        attributes.put("0000272f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Celsius temperature (degree Celsius)");
        attributes.put("00002730-0000-1000-8000-00805f9b34fb".toLowerCase(), "luminous flux (lumen)");
        attributes.put("00002731-0000-1000-8000-00805f9b34fb".toLowerCase(), "illuminance (lux)");
        attributes.put("00002732-0000-1000-8000-00805f9b34fb".toLowerCase(), "activity referred to a radionuclide (becquerel)");
        attributes.put("00002733-0000-1000-8000-00805f9b34fb".toLowerCase(), "absorbed dose (gray)");
        attributes.put("00002734-0000-1000-8000-00805f9b34fb".toLowerCase(), "dose equivalent (sievert)");
        attributes.put("00002735-0000-1000-8000-00805f9b34fb".toLowerCase(), "catalytic activity (katal)");
        attributes.put("00002740-0000-1000-8000-00805f9b34fb".toLowerCase(), "dynamic viscosity (pascal second)");
        attributes.put("00002741-0000-1000-8000-00805f9b34fb".toLowerCase(), "moment of force (newton metre)");
        attributes.put("00002742-0000-1000-8000-00805f9b34fb".toLowerCase(), "surface tension (newton per metre)");
        attributes.put("00002743-0000-1000-8000-00805f9b34fb".toLowerCase(), "angular velocity (radian per second)");
        attributes.put("00002744-0000-1000-8000-00805f9b34fb".toLowerCase(), "angular acceleration (radian per second squared)");
        attributes.put("00002745-0000-1000-8000-00805f9b34fb".toLowerCase(), "heat flux density (watt per square metre)");
        attributes.put("00002746-0000-1000-8000-00805f9b34fb".toLowerCase(), "heat capacity (joule per kelvin)");
        attributes.put("00002747-0000-1000-8000-00805f9b34fb".toLowerCase(), "specific heat capacity (joule per kilogram kelvin)");
        attributes.put("00002748-0000-1000-8000-00805f9b34fb".toLowerCase(), "specific energy (joule per kilogram)");
        attributes.put("00002749-0000-1000-8000-00805f9b34fb".toLowerCase(), "thermal conductivity (watt per metre kelvin)");
        attributes.put("0000274a-0000-1000-8000-00805f9b34fb".toLowerCase(), "energy density (joule per cubic metre)");
        attributes.put("0000274b-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric field strength (volt per metre)");
        attributes.put("0000274c-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric charge density (coulomb per cubic metre)");
        attributes.put("0000274d-0000-1000-8000-00805f9b34fb".toLowerCase(), "surface charge density (coulomb per square metre)");
        attributes.put("0000274e-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric flux density (coulomb per square metre)");
        attributes.put("0000274f-0000-1000-8000-00805f9b34fb".toLowerCase(), "permittivity (farad per metre)");
        attributes.put("00002750-0000-1000-8000-00805f9b34fb".toLowerCase(), "permeability (henry per metre)");
        attributes.put("00002751-0000-1000-8000-00805f9b34fb".toLowerCase(), "molar energy (joule per mole)");
        attributes.put("00002752-0000-1000-8000-00805f9b34fb".toLowerCase(), "molar entropy (joule per mole kelvin)");
        attributes.put("00002753-0000-1000-8000-00805f9b34fb".toLowerCase(), "exposure (coulomb per kilogram)");
        attributes.put("00002754-0000-1000-8000-00805f9b34fb".toLowerCase(), "absorbed dose rate (gray per second)");
        attributes.put("00002755-0000-1000-8000-00805f9b34fb".toLowerCase(), "radiant intensity (watt per steradian)");
        attributes.put("00002756-0000-1000-8000-00805f9b34fb".toLowerCase(), "radiance (watt per square metre steradian)");
        attributes.put("00002757-0000-1000-8000-00805f9b34fb".toLowerCase(), "catalytic activity concentration (katal per cubic metre)");
        attributes.put("00002760-0000-1000-8000-00805f9b34fb".toLowerCase(), "time (minute)");
        attributes.put("00002761-0000-1000-8000-00805f9b34fb".toLowerCase(), "time (hour)");
        attributes.put("00002762-0000-1000-8000-00805f9b34fb".toLowerCase(), "time (day)");
        attributes.put("00002763-0000-1000-8000-00805f9b34fb".toLowerCase(), "plane angle (degree)");
        attributes.put("00002764-0000-1000-8000-00805f9b34fb".toLowerCase(), "plane angle (minute)");
        attributes.put("00002765-0000-1000-8000-00805f9b34fb".toLowerCase(), "plane angle (second)");
        attributes.put("00002766-0000-1000-8000-00805f9b34fb".toLowerCase(), "area (hectare)");
        attributes.put("00002767-0000-1000-8000-00805f9b34fb".toLowerCase(), "volume (litre)");
        attributes.put("00002768-0000-1000-8000-00805f9b34fb".toLowerCase(), "mass (tonne)");
        attributes.put("00002780-0000-1000-8000-00805f9b34fb".toLowerCase(), "pressure (bar)");
        attributes.put("00002781-0000-1000-8000-00805f9b34fb".toLowerCase(), "pressure (millimetre of mercury)");
        attributes.put("00002782-0000-1000-8000-00805f9b34fb".toLowerCase(), "length (angstrom)");
        attributes.put("00002783-0000-1000-8000-00805f9b34fb".toLowerCase(), "length (nautical mile)");
        attributes.put("00002784-0000-1000-8000-00805f9b34fb".toLowerCase(), "area (barn)");
        attributes.put("00002785-0000-1000-8000-00805f9b34fb".toLowerCase(), "velocity (knot)");
        attributes.put("00002786-0000-1000-8000-00805f9b34fb".toLowerCase(), "logarithmic radio quantity (neper)");
        attributes.put("00002787-0000-1000-8000-00805f9b34fb".toLowerCase(), "logarithmic radio quantity (bel)");
        attributes.put("000027a0-0000-1000-8000-00805f9b34fb".toLowerCase(), "length (yard)");
        attributes.put("000027a1-0000-1000-8000-00805f9b34fb".toLowerCase(), "length (parsec)");
        attributes.put("000027a2-0000-1000-8000-00805f9b34fb".toLowerCase(), "length (inch)");
        attributes.put("000027a3-0000-1000-8000-00805f9b34fb".toLowerCase(), "length (foot)");
        attributes.put("000027a4-0000-1000-8000-00805f9b34fb".toLowerCase(), "length (mile)");
        attributes.put("000027a5-0000-1000-8000-00805f9b34fb".toLowerCase(), "pressure (pound-force per square inch)");
        attributes.put("000027a6-0000-1000-8000-00805f9b34fb".toLowerCase(), "velocity (kilometre per hour)");
        attributes.put("000027a7-0000-1000-8000-00805f9b34fb".toLowerCase(), "velocity (mile per hour)");
        attributes.put("000027a8-0000-1000-8000-00805f9b34fb".toLowerCase(), "angular velocity (revolution per minute)");
        attributes.put("000027a9-0000-1000-8000-00805f9b34fb".toLowerCase(), "energy (gram calorie)");
        attributes.put("000027aa-0000-1000-8000-00805f9b34fb".toLowerCase(), "energy (kilogram calorie)");
        attributes.put("000027ab-0000-1000-8000-00805f9b34fb".toLowerCase(), "energy (kilowatt hour)");
        attributes.put("000027ac-0000-1000-8000-00805f9b34fb".toLowerCase(), "thermodynamic temperature (degree Fahrenheit)");
        // A label may be a single word with no quantity prefix. Nothing in this class depends on
        // the format of a label, so entries of any shape can sit side by side.
        attributes.put("000027ad-0000-1000-8000-00805f9b34fb".toLowerCase(), "percentage");
        attributes.put("000027ae-0000-1000-8000-00805f9b34fb".toLowerCase(), "per mille");
        attributes.put("000027af-0000-1000-8000-00805f9b34fb".toLowerCase(), "period (beats per minute)");
        attributes.put("000027b0-0000-1000-8000-00805f9b34fb".toLowerCase(), "electric charge (ampere hours)");
        attributes.put("000027b1-0000-1000-8000-00805f9b34fb".toLowerCase(), "mass density (milligram per decilitre)");
        attributes.put("000027b2-0000-1000-8000-00805f9b34fb".toLowerCase(), "mass density (millimole per litre)");
        attributes.put("000027b3-0000-1000-8000-00805f9b34fb".toLowerCase(), "time (year)");
        attributes.put("000027b4-0000-1000-8000-00805f9b34fb".toLowerCase(), "time (month)");
        attributes.put("000027b5-0000-1000-8000-00805f9b34fb".toLowerCase(), "concentration (count per cubic metre)");
        attributes.put("000027b6-0000-1000-8000-00805f9b34fb".toLowerCase(), "irradiance (watt per square metre)");
        attributes.put("000027b7-0000-1000-8000-00805f9b34fb".toLowerCase(), "milliliter (per kilogram per minute)");
        attributes.put("000027b8-0000-1000-8000-00805f9b34fb".toLowerCase(), "mass (pound)");

        // Bluetooth LE GATT Declarations
        attributes.put("00002800-0000-1000-8000-00805f9b34fb".toLowerCase(), "GATT Primary Service Declaration");
        // Declaration keys are ordinary entries in the same map; lookup gives no special treatment
        // to them compared with services or characteristics.
        attributes.put("00002801-0000-1000-8000-00805f9b34fb".toLowerCase(), "GATT Secondary Service Declaration");
        attributes.put("00002802-0000-1000-8000-00805f9b34fb".toLowerCase(), "GATT Include Declaration");
        attributes.put("00002803-0000-1000-8000-00805f9b34fb".toLowerCase(), "GATT Characteristic Declaration");

        // Bluetooth LE GATT Descriptors
        attributes.put("00002900-0000-1000-8000-00805f9b34fb".toLowerCase(), "Characteristic Extended Properties");
        attributes.put("00002901-0000-1000-8000-00805f9b34fb".toLowerCase(), "Characteristic User Description");
        // Same string as the public CLIENT_CHARACTERISTIC_CONFIG field declared after the
        // initializer. lookup(CLIENT_CHARACTERISTIC_CONFIG) therefore returns this label as long
        // as that field still holds its initial value.
        attributes.put("00002902-0000-1000-8000-00805f9b34fb".toLowerCase(), "Client Characteristic Configuration");
        attributes.put("00002903-0000-1000-8000-00805f9b34fb".toLowerCase(), "Server Characteristic Configuration");
        attributes.put("00002904-0000-1000-8000-00805f9b34fb".toLowerCase(), "Characteristic Presentation Format");
        attributes.put("00002905-0000-1000-8000-00805f9b34fb".toLowerCase(), "Characteristic Aggregate Format");
        attributes.put("00002906-0000-1000-8000-00805f9b34fb".toLowerCase(), "Valid Range");
        attributes.put("00002907-0000-1000-8000-00805f9b34fb".toLowerCase(), "External Report Reference");
        attributes.put("00002908-0000-1000-8000-00805f9b34fb".toLowerCase(), "Report Reference");
        attributes.put("00002909-0000-1000-8000-00805f9b34fb".toLowerCase(), "Number of Digits");
        attributes.put("0000290a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Trigger Setting");
        attributes.put("0000290b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Environmental Sensing Configuration");
        attributes.put("0000290c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Environmental Sensing Measurement");
        attributes.put("0000290d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Environmental Sensing Trigger Setting");

        // Bluetooth LE GATT Characteristics
        attributes.put("00002a00-0000-1000-8000-00805f9b34fb".toLowerCase(), "Device Name");
        // Characteristic keys also lie on the BASE_UUID tail. The first key of this block equals
        // DEVICE_NAME, so a characteristic UUID string compared against that constant also finds
        // its label here.
        attributes.put("00002a01-0000-1000-8000-00805f9b34fb".toLowerCase(), "Appearance");
        attributes.put("00002a02-0000-1000-8000-00805f9b34fb".toLowerCase(), "Peripheral Privacy Flag");
        attributes.put("00002a03-0000-1000-8000-00805f9b34fb".toLowerCase(), "Reconnection Address");
        attributes.put("00002a04-0000-1000-8000-00805f9b34fb".toLowerCase(), "Peripheral Preferred Connection Parameters");
        attributes.put("00002a05-0000-1000-8000-00805f9b34fb".toLowerCase(), "Service Changed");
        attributes.put("00002a06-0000-1000-8000-00805f9b34fb".toLowerCase(), "Alert Level");
        attributes.put("00002a07-0000-1000-8000-00805f9b34fb".toLowerCase(), "Tx Power Level");
        attributes.put("00002a08-0000-1000-8000-00805f9b34fb".toLowerCase(), "Date Time");
        attributes.put("00002a09-0000-1000-8000-00805f9b34fb".toLowerCase(), "Day of Week");
        attributes.put("00002a0a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Day Date Time");
        attributes.put("00002a0b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Exact Time 100");
        attributes.put("00002a0c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Exact Time 256");
        attributes.put("00002a0d-0000-1000-8000-00805f9b34fb".toLowerCase(), "DST Offset");
        attributes.put("00002a0e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Time Zone");
        attributes.put("00002a0f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Local Time Information");
        attributes.put("00002a10-0000-1000-8000-00805f9b34fb".toLowerCase(), "Secondary Time Zone");
        attributes.put("00002a11-0000-1000-8000-00805f9b34fb".toLowerCase(), "Time with DST");
        attributes.put("00002a12-0000-1000-8000-00805f9b34fb".toLowerCase(), "Time Accuracy");
        attributes.put("00002a13-0000-1000-8000-00805f9b34fb".toLowerCase(), "Time Source");
        attributes.put("00002a14-0000-1000-8000-00805f9b34fb".toLowerCase(), "Reference Time Information");
        attributes.put("00002a15-0000-1000-8000-00805f9b34fb".toLowerCase(), "Time Broadcast");
        attributes.put("00002a16-0000-1000-8000-00805f9b34fb".toLowerCase(), "Time Update Control Point");
        attributes.put("00002a17-0000-1000-8000-00805f9b34fb".toLowerCase(), "Time Update State");
        attributes.put("00002a18-0000-1000-8000-00805f9b34fb".toLowerCase(), "Glucose Measurement");
        // Example: the two bytes {0x19, 0x2A} expand in parseUuidFrom to shortUuid 0x2A19 and msb
        // 0x00002A1900001000. That prints as 00002a19-0000-1000-8000-00805f9b34fb, which is this
        // key.
        attributes.put("00002a19-0000-1000-8000-00805f9b34fb".toLowerCase(), "Battery Level");
        attributes.put("00002a1a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Battery Power State");
        attributes.put("00002a1b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Battery Level State");
        attributes.put("00002a1c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Temperature Measurement");
        attributes.put("00002a1d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Temperature Type");
        attributes.put("00002a1e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Intermediate Temperature");
        attributes.put("00002a1f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Temperature Celsius");
        attributes.put("00002a20-0000-1000-8000-00805f9b34fb".toLowerCase(), "Temperature Fahrenheit");
        attributes.put("00002a21-0000-1000-8000-00805f9b34fb".toLowerCase(), "Measurement Interval");
        attributes.put("00002a22-0000-1000-8000-00805f9b34fb".toLowerCase(), "Boot Keyboard Input Report");
        attributes.put("00002a23-0000-1000-8000-00805f9b34fb".toLowerCase(), "System ID");
        attributes.put("00002a24-0000-1000-8000-00805f9b34fb".toLowerCase(), "Model Number String");
        attributes.put("00002a25-0000-1000-8000-00805f9b34fb".toLowerCase(), "Serial Number String");
        attributes.put("00002a26-0000-1000-8000-00805f9b34fb".toLowerCase(), "Firmware Revision String");
        attributes.put("00002a27-0000-1000-8000-00805f9b34fb".toLowerCase(), "Hardware Revision String");
        attributes.put("00002a28-0000-1000-8000-00805f9b34fb".toLowerCase(), "Software Revision String");
        attributes.put("00002a29-0000-1000-8000-00805f9b34fb".toLowerCase(), "Manufacturer Name String");
        // A label may itself contain digits and hyphens. lookup returns it untouched, so a label
        // is not guaranteed to be purely alphabetic.
        attributes.put("00002a2a-0000-1000-8000-00805f9b34fb".toLowerCase(), "IEEE 11073-20601 Regulatory Certification Data List");
        attributes.put("00002a2b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Current Time");
        attributes.put("00002a2c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Elevation");
        attributes.put("00002a2d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Latitude");
        attributes.put("00002a2e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Longitude");
        attributes.put("00002a2f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Position 2D");
        attributes.put("00002a30-0000-1000-8000-00805f9b34fb".toLowerCase(), "Position 3D");
        attributes.put("00002a31-0000-1000-8000-00805f9b34fb".toLowerCase(), "Scan Refresh");
        attributes.put("00002a32-0000-1000-8000-00805f9b34fb".toLowerCase(), "Boot Keyboard Output Report");
        attributes.put("00002a33-0000-1000-8000-00805f9b34fb".toLowerCase(), "Boot Mouse Input Report");
        attributes.put("00002a34-0000-1000-8000-00805f9b34fb".toLowerCase(), "Glucose Measurement Context");
        attributes.put("00002a35-0000-1000-8000-00805f9b34fb".toLowerCase(), "Blood Pressure Measurement");
        attributes.put("00002a36-0000-1000-8000-00805f9b34fb".toLowerCase(), "Intermediate Cuff Pressure");
        attributes.put("00002a37-0000-1000-8000-00805f9b34fb".toLowerCase(), "Heart Rate Measurement");
        attributes.put("00002a38-0000-1000-8000-00805f9b34fb".toLowerCase(), "Body Sensor Location");
        attributes.put("00002a39-0000-1000-8000-00805f9b34fb".toLowerCase(), "Heart Rate Control Point");
        attributes.put("00002a3a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Removable");
        attributes.put("00002a3b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Service Required");
        attributes.put("00002a3c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Scientific Temperature Celsius");
        attributes.put("00002a3d-0000-1000-8000-00805f9b34fb".toLowerCase(), "String");
        attributes.put("00002a3e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Network Availability");
        attributes.put("00002a3f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Alert Status");
        attributes.put("00002a40-0000-1000-8000-00805f9b34fb".toLowerCase(), "Ringer Control Point");
        attributes.put("00002a41-0000-1000-8000-00805f9b34fb".toLowerCase(), "Ringer Setting");
        attributes.put("00002a42-0000-1000-8000-00805f9b34fb".toLowerCase(), "Alert Category ID Bit Mask");
        attributes.put("00002a43-0000-1000-8000-00805f9b34fb".toLowerCase(), "Alert Category ID");
        attributes.put("00002a44-0000-1000-8000-00805f9b34fb".toLowerCase(), "Alert Notification Control Point");
        attributes.put("00002a45-0000-1000-8000-00805f9b34fb".toLowerCase(), "Unread Alert Status");
        attributes.put("00002a46-0000-1000-8000-00805f9b34fb".toLowerCase(), "New Alert");
        attributes.put("00002a47-0000-1000-8000-00805f9b34fb".toLowerCase(), "Supported New Alert Category");
        attributes.put("00002a48-0000-1000-8000-00805f9b34fb".toLowerCase(), "Supported Unread Alert Category");
        attributes.put("00002a49-0000-1000-8000-00805f9b34fb".toLowerCase(), "Blood Pressure Feature");
        attributes.put("00002a4a-0000-1000-8000-00805f9b34fb".toLowerCase(), "HID Information");
        attributes.put("00002a4b-0000-1000-8000-00805f9b34fb".toLowerCase(), "HID Report Map");
        attributes.put("00002a4c-0000-1000-8000-00805f9b34fb".toLowerCase(), "HID Control Point");
        attributes.put("00002a4e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Protocol Mode");
        attributes.put("00002a4f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Scan Interval Windows");
        attributes.put("00002a50-0000-1000-8000-00805f9b34fb".toLowerCase(), "PnP ID");
        attributes.put("00002a51-0000-1000-8000-00805f9b34fb".toLowerCase(), "Glucose Feature");
        attributes.put("00002a52-0000-1000-8000-00805f9b34fb".toLowerCase(), "Glucose RACP");
        attributes.put("00002a53-0000-1000-8000-00805f9b34fb".toLowerCase(), "RSC Measurement");
        attributes.put("00002a54-0000-1000-8000-00805f9b34fb".toLowerCase(), "RSC Feature");
        attributes.put("00002a55-0000-1000-8000-00805f9b34fb".toLowerCase(), "RSC/CSC Control Point");
        attributes.put("00002a56-0000-1000-8000-00805f9b34fb".toLowerCase(), "Digital Input");
        attributes.put("00002a57-0000-1000-8000-00805f9b34fb".toLowerCase(), "Digital Output");
        attributes.put("00002a58-0000-1000-8000-00805f9b34fb".toLowerCase(), "Analog Input");
        attributes.put("00002a59-0000-1000-8000-00805f9b34fb".toLowerCase(), "Analog Output");
        // The literal ends its first group with an uppercase A. After toLowerCase it is
        // 00002a5a-0000-1000-8000-00805f9b34fb, the same key that is put again later in the
        // initializer with a different label. HashMap.put replaces the value, so once the class
        // has loaded lookup returns the later label for this UUID, not the one written here.
        attributes.put("00002a5A-0000-1000-8000-00805f9b34fb".toLowerCase(), "Aggregate Input");
        attributes.put("00002a5b-0000-1000-8000-00805f9b34fb".toLowerCase(), "CSC Measurement");
        attributes.put("00002a5c-0000-1000-8000-00805f9b34fb".toLowerCase(), "CSC Feature");
        attributes.put("00002a5d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Sensor Location");
        attributes.put("00002a5f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Oximetry Continuous Measure Temp");
        attributes.put("00002a60-0000-1000-8000-00805f9b34fb".toLowerCase(), "Oximetry Pulsatile Event Temp");
        attributes.put("00002a61-0000-1000-8000-00805f9b34fb".toLowerCase(), "Oximetry Feature Temp");
        attributes.put("00002a62-0000-1000-8000-00805f9b34fb".toLowerCase(), "Oximetry Control Point Temp");
        attributes.put("00002a63-0000-1000-8000-00805f9b34fb".toLowerCase(), "Cycling Power Measurement");
        attributes.put("00002a64-0000-1000-8000-00805f9b34fb".toLowerCase(), "Cycling Power Vector");
        attributes.put("00002a65-0000-1000-8000-00805f9b34fb".toLowerCase(), "Cycling Power Feature");
        attributes.put("00002a66-0000-1000-8000-00805f9b34fb".toLowerCase(), "Cycling Power Control Point");
        attributes.put("00002a67-0000-1000-8000-00805f9b34fb".toLowerCase(), "Location and Speed");
        attributes.put("00002a68-0000-1000-8000-00805f9b34fb".toLowerCase(), "Navigation");
        attributes.put("00002a69-0000-1000-8000-00805f9b34fb".toLowerCase(), "Position Quality");
        attributes.put("00002a6a-0000-1000-8000-00805f9b34fb".toLowerCase(), "LN Feature");
        attributes.put("00002a6b-0000-1000-8000-00805f9b34fb".toLowerCase(), "LN Control Point");
        // Labels need not be unique: this label also belongs to another key earlier in the block.
        // Code that maps a returned name back to a UUID therefore cannot rely on the name alone.
        attributes.put("00002a6c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Elevation");
        attributes.put("00002a6d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Pressure");
        attributes.put("00002a6e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Temperature");
        attributes.put("00002a6f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Humidity");
        attributes.put("00002a70-0000-1000-8000-00805f9b34fb".toLowerCase(), "True Wind Speed");
        attributes.put("00002a71-0000-1000-8000-00805f9b34fb".toLowerCase(), "True Wind Direction");
        attributes.put("00002a72-0000-1000-8000-00805f9b34fb".toLowerCase(), "Apparent Wind Speed");
        // The label is returned verbatim, trailing question mark included.
        attributes.put("00002a73-0000-1000-8000-00805f9b34fb".toLowerCase(), "Apparent Wind Direction?");
        attributes.put("00002a74-0000-1000-8000-00805f9b34fb".toLowerCase(), "Gust Factor");
        attributes.put("00002a75-0000-1000-8000-00805f9b34fb".toLowerCase(), "Pollen Concentration");
        attributes.put("00002a76-0000-1000-8000-00805f9b34fb".toLowerCase(), "UV Index");
        attributes.put("00002a77-0000-1000-8000-00805f9b34fb".toLowerCase(), "Irradiance");
        attributes.put("00002a78-0000-1000-8000-00805f9b34fb".toLowerCase(), "Rainfall");
        attributes.put("00002a79-0000-1000-8000-00805f9b34fb".toLowerCase(), "Wind Chill");
        attributes.put("00002a7a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Heat Index");
        attributes.put("00002a7b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Dew Point");
        attributes.put("00002a7d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Descriptor Value Changed");
        attributes.put("00002a7e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Aerobic Heart Rate Lower Limit");
        attributes.put("00002a7f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Aerobic Threshold");
        attributes.put("00002a80-0000-1000-8000-00805f9b34fb".toLowerCase(), "Age");
        attributes.put("00002a81-0000-1000-8000-00805f9b34fb".toLowerCase(), "Anaerobic Heart Rate Lower Limit");
        attributes.put("00002a82-0000-1000-8000-00805f9b34fb".toLowerCase(), "Anaerobic Heart Rate Upper Limit");
        attributes.put("00002a83-0000-1000-8000-00805f9b34fb".toLowerCase(), "Anaerobic Threshold");
        attributes.put("00002a84-0000-1000-8000-00805f9b34fb".toLowerCase(), "Aerobic Heart Rate Upper Limit");
        attributes.put("00002a85-0000-1000-8000-00805f9b34fb".toLowerCase(), "Date of Birth");
        attributes.put("00002a86-0000-1000-8000-00805f9b34fb".toLowerCase(), "Date of Threshold Assessment");
        attributes.put("00002a87-0000-1000-8000-00805f9b34fb".toLowerCase(), "Email Address");
        attributes.put("00002a88-0000-1000-8000-00805f9b34fb".toLowerCase(), "Fat Burn Heart Rate Lower Limit");
        attributes.put("00002a89-0000-1000-8000-00805f9b34fb".toLowerCase(), "Fat Burn Heart Rate Upper Limit");
        attributes.put("00002a8a-0000-1000-8000-00805f9b34fb".toLowerCase(), "First Name");
        attributes.put("00002a8b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Five Zone Heart Rate Limits");
        attributes.put("00002a8c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Gender");
        attributes.put("00002a8d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Heart Rate Max");
        attributes.put("00002a8e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Height");
        attributes.put("00002a8f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Hip Circumference");
        attributes.put("00002a90-0000-1000-8000-00805f9b34fb".toLowerCase(), "Last Name");
        attributes.put("00002a91-0000-1000-8000-00805f9b34fb".toLowerCase(), "Maximum Recommended Heart Rate");
        attributes.put("00002a92-0000-1000-8000-00805f9b34fb".toLowerCase(), "Resting Heart Rate");
        attributes.put("00002a93-0000-1000-8000-00805f9b34fb".toLowerCase(), "Sport Type for Aerobic and Anaerobic Thresholds");
        attributes.put("00002a94-0000-1000-8000-00805f9b34fb".toLowerCase(), "Three Zone Heart Rate Limits");
        attributes.put("00002a95-0000-1000-8000-00805f9b34fb".toLowerCase(), "Two Zone Heart Rate Limit");
        attributes.put("00002a96-0000-1000-8000-00805f9b34fb".toLowerCase(), "VO2 Max");
        attributes.put("00002a97-0000-1000-8000-00805f9b34fb".toLowerCase(), "Waist Circumference");
        attributes.put("00002a98-0000-1000-8000-00805f9b34fb".toLowerCase(), "Weight");
        attributes.put("00002a99-0000-1000-8000-00805f9b34fb".toLowerCase(), "Database Change Increment");
        attributes.put("00002a9a-0000-1000-8000-00805f9b34fb".toLowerCase(), "User Index");
        attributes.put("00002a9b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Body Composition Feature");
        attributes.put("00002a9c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Body Composition Measurement");
        attributes.put("00002a9d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Weight Measurement");
        attributes.put("00002a9e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Weight Scale Feature");
        attributes.put("00002a9f-0000-1000-8000-00805f9b34fb".toLowerCase(), "User Control Point");
        attributes.put("00002aa0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Magnetic Flux Density - 2D");
        attributes.put("00002aa1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Magnetic Flux Density - 3D");
        attributes.put("00002aa2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Language");
        attributes.put("00002aa3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Barometric Pressure Trend");
        attributes.put("00002aa4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Bond Management Control Point");
        attributes.put("00002aa5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Bond Management Feature");
        attributes.put("00002aa6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Central Address Resolution");
        attributes.put("00002aa7-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM Measurement");
        attributes.put("00002aa8-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM Feature");
        attributes.put("00002aa9-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM Status");
        attributes.put("00002aaa-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM Session Start Time");
        attributes.put("00002aab-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM Session Run Time");
        attributes.put("00002aac-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM Specific Ops Control Point");

        // Vendor specific services and characteristics
        attributes.put("0000b000-0000-1000-8000-00805f9b34fb".toLowerCase(), "Weight Scale");
        // Keys in this block reuse the BASE_UUID tail even though they are grouped apart from the
        // standard ones. The 16-bit helpers treat them the same way: is16BitUuid is true and
        // uuidToBytes emits two bytes.
        attributes.put("0000b001-0000-1000-8000-00805f9b34fb".toLowerCase(), "Weight Scale Measurement");
        attributes.put("0000c000-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuout Gluecose Measurement");
        attributes.put("0000c001-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose Measurement");
        attributes.put("0000c002-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose Features");
        attributes.put("0000c003-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose Status");
        attributes.put("0000c004-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose Session");
        attributes.put("0000c005-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose Runtime");
        attributes.put("0000c006-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose RACP");
        attributes.put("0000c007-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose ASCP");
        attributes.put("0000c008-0000-1000-8000-00805f9b34fb".toLowerCase(), "Continuous Glucose CGMCP");
        attributes.put("0000d000-0000-1000-8000-00805f9b34fb".toLowerCase(), "Pedometer");
        attributes.put("0000d001-0000-1000-8000-00805f9b34fb".toLowerCase(), "Pedometer Measurement");
        attributes.put("0000e000-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Temp");
        attributes.put("0000e001-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Battery Level Temp");
        attributes.put("0000e002-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio LeftRight Temp");
        attributes.put("0000e003-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Hi ID Temp");
        attributes.put("0000e004-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Other Hi ID Temp");
        attributes.put("0000e005-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Mic Attenuation Temp");
        attributes.put("0000e006-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio 2nd Stream Attenuation Temp");
        attributes.put("0000e007-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Available Programs Bitmap Temp");
        attributes.put("0000e008-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Stream Programs Bitmap Temp");
        attributes.put("0000e009-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Current Active Program Temp");
        attributes.put("0000e00a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Program Data Version Temp");
        attributes.put("0000e00b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Program ID Name Selector Temp");
        attributes.put("0000e00c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Program Name Temp");
        attributes.put("0000e00d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Audio Program Catogory Temp");
        // Entries need not follow numeric order; the ffe1 key is put before ffe0. For distinct
        // keys this makes no difference to what lookup returns.
        attributes.put("0000ffe1-0000-1000-8000-00805f9b34fb".toLowerCase(), "HM-10 UART RX/TX");
        attributes.put("0000ffe0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Posture Sensing Service");
        attributes.put("0000ffe5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Control Service");
        attributes.put("0000ffe9-0000-1000-8000-00805f9b34fb".toLowerCase(), "UART TX");
        attributes.put("0000fff0-0000-1000-8000-00805f9b34fb".toLowerCase(), "ISSC Transparent Service");
        attributes.put("0000fff1-0000-1000-8000-00805f9b34fb".toLowerCase(), "ISSC Transparent RX");
        attributes.put("0000fff2-0000-1000-8000-00805f9b34fb".toLowerCase(), "ISSC Transparent TX");
        attributes.put("0000fff6-0000-1000-8000-00805f9b34fb".toLowerCase(), "RX");
        attributes.put("0000fff7-0000-1000-8000-00805f9b34fb".toLowerCase(), "TX");
        attributes.put("0000fffc-0000-1000-8000-00805f9b34fb".toLowerCase(), "AirFuel Alliance Wireless Power Transfer Service");
        attributes.put("0000fffd-0000-1000-8000-00805f9b34fb".toLowerCase(), "Fast IDentity Online Alliance Universal Second Factor Authenticator Service");
        attributes.put("0000fffe-0000-1000-8000-00805f9b34fb".toLowerCase(), "AirFuel Alliance Wireless Power Transfer Service");
        // These keys share a 128-bit tail unrelated to BASE_UUID, so their least significant bits
        // differ from the base and both size checks return false. uuidToBytes writes all 16 bytes,
        // and lookup needs the full string.
        attributes.put("6e400001-b5a3-f393-e0a9-e50e24dcca9e".toLowerCase(), "Nodric UART Service");
        attributes.put("6e400002-b5a3-f393-e0a9-e50e24dcca9e".toLowerCase(), "Nodric UART Rx Char");
        attributes.put("6e400003-b5a3-f393-e0a9-e50e24dcca9e".toLowerCase(), "Nodric UART Tx Char");
        // The first group of these keys looks like a 16-bit value, but the remaining groups are
        // not the BASE_UUID tail. is16BitUuid's comparison of the whole least significant half
        // fails, so the helpers handle these as full 128-bit UUIDs.
        attributes.put("00001530-1212-efde-1523-785feabcd123".toLowerCase(), "Nodric DFU Service");
        attributes.put("00001531-1212-efde-1523-785feabcd123".toLowerCase(), "Nodric DFU Control Point");
        attributes.put("00001532-1212-efde-1523-785feabcd123".toLowerCase(), "Nodric DFU Packet");
        attributes.put("713d0000-503e-4c75-ba94-3148f18d941e".toLowerCase(), "RedBearLab Service");
        attributes.put("713d0002-503e-4c75-ba94-3148f18d941e".toLowerCase(), "RedBearLab RX Service");
        attributes.put("713d0003-503e-4c75-ba94-3148f18d941e".toLowerCase(), "RedBearLab TX Service");
        attributes.put("b0702881-a295-a8ab-f734-031a98a512d".toLowerCase(), "RedBear B1 iBeacon");
        attributes.put("b0702882-a295-a8ab-f734-031a98a512d".toLowerCase(), "RedBear B1 Major ID");
        attributes.put("b0702883-a295-a8ab-f734-031a98a512d".toLowerCase(), "RedBear B1 Minor ID");
        attributes.put("b0702884-a295-a8ab-f734-031a98a512d".toLowerCase(), "RedBear B1 Measured Power");
        attributes.put("b0702885-a295-a8ab-f734-031a98a512d".toLowerCase(), "RedBear B1 LED Switch ");
        attributes.put("b0702886-a295-a8ab-f734-031a98a512d".toLowerCase(), "RedBear B1 Advertising Interval");
        attributes.put("b0702887-a295-a8ab-f734-031a98a512d".toLowerCase(), "RedBear B1 Output Power");
        attributes.put("b0702888-a295-a8ab-f734-031a98a512d".toLowerCase(), "RedBear B1 Firmware Version");
        // Keys that share a first group but differ in later groups are separate entries. lookup
        // tells them apart only by the complete string.
        attributes.put("49535343-fe7d-4ae5-8fa9-9fafd205e455".toLowerCase(), "ISSC Proprietary Service");
        attributes.put("49535343-1e4d-4bd9-ba61-23c647249616".toLowerCase(), "ISSC Transparent TX");
        attributes.put("49535343-8841-43f4-a8d4-ecbe34729bb3".toLowerCase(), "ISSC Transparent RX");
        attributes.put("49535343-6daa-4d02-abf6-19569aca69fe".toLowerCase(), "ISSC Update Connection Parameter");
        attributes.put("49535343-aca3-481c-91ec-d85e28a60318".toLowerCase(), "ISSC Air Patch");
        // The tail here matches BASE_UUID up to the last group only. Because is16BitUuid compares
        // the entire least significant half, these are still 128-bit UUIDs to the helpers below,
        // and parseUuidFrom cannot produce them from a 2- or 4-byte input.
        attributes.put("00000001-0000-1000-8000-008025000000".toLowerCase(), "Stollmann UART RX");
        attributes.put("00000002-0000-1000-8000-008025000000".toLowerCase(), "Stollmann UART TX");
        attributes.put("00000004-0000-1000-8000-008025000000".toLowerCase(), "Stollmann Credits UART RX");
        attributes.put("9fbf120d-6301-42d9-8c58-25e699a21dbd".toLowerCase(), "Notification Source");
        attributes.put("69d1d8f3-45e1-49a8-9821-9bbdfdaad9d9".toLowerCase(), "Control Point UUID");
        attributes.put("22eac6e9-24d6-4bb5-be44-b36ace7c7bfb".toLowerCase(), "Data Source");
        attributes.put("569a1101-b87f-490c-92cb-11ba5ea5167c".toLowerCase(), "BL600 vSP Service");
        attributes.put("569a2000-b87f-490c-92cb-11ba5ea5167c".toLowerCase(), "TX FIFO");
        attributes.put("569a2001-b87f-490c-92cb-11ba5ea5167c".toLowerCase(), "RX FIFO");
        attributes.put("569a2002-b87f-490c-92cb-11ba5ea5167c".toLowerCase(), "Modem Out");
        attributes.put("569a2003-b87f-490c-92cb-11ba5ea5167c".toLowerCase(), "Modem In");
        // A 16-bit key placed outside the characteristic block. This key is not put anywhere else,
        // so its position in the initializer has no effect on lookup.
        attributes.put("00002a4d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Report");
        // This put runs after the mixed-case 00002a5A entry in the characteristic block and
        // lowercases to the same key, so it replaces that entry's label. lookup with either
        // spelling returns the label given here.
        attributes.put("00002a5a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Aggregate");
        attributes.put("00002a5e-0000-1000-8000-00805f9b34fb".toLowerCase(), "PLX Spot-Check Measurement");

        attributes.put("00002aad-0000-1000-8000-00805f9b34fb".toLowerCase(), "Indoor Positioning Configuration");
        // Keys resume in the 16-bit characteristic range on the BASE_UUID tail. This label matches
        // the label of a different key earlier in the table, and lookup results cannot tell the
        // two apart by name.
        attributes.put("00002aae-0000-1000-8000-00805f9b34fb".toLowerCase(), "Latitude");
        attributes.put("00002aaf-0000-1000-8000-00805f9b34fb".toLowerCase(), "Longitude");
        attributes.put("00002ab0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Local North Coordinate");
        attributes.put("00002ab1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Local East Coordinate");
        attributes.put("00002ab2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Floor Number");
        attributes.put("00002ab3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Altitude");
        attributes.put("00002ab4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Uncertainty");
        attributes.put("00002ab5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Location Name");
        attributes.put("00002ab6-0000-1000-8000-00805f9b34fb".toLowerCase(), "URI");
        attributes.put("00002ab7-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP Headers");
        attributes.put("00002ab8-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP Status Code");
        attributes.put("00002ab9-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP Entity Body");
        attributes.put("00002aba-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP Control Point");
        attributes.put("00002abb-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTPS Security");
        attributes.put("00002abc-0000-1000-8000-00805f9b34fb".toLowerCase(), "TDS Control Point");
        attributes.put("00002abd-0000-1000-8000-00805f9b34fb".toLowerCase(), "OTS Feature");
        attributes.put("00002abe-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object Name");
        attributes.put("00002abf-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object Type");
        attributes.put("00002ac0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object Size");
        attributes.put("00002ac1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object First-Created");
        attributes.put("00002ac2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object Last-Modified");
        attributes.put("00002ac3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object ID");
        attributes.put("00002ac4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object Properties");
        attributes.put("00002ac5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object Action Control Point");
        attributes.put("00002ac6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object List Control Point");
        attributes.put("00002ac7-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object List Filter");
        attributes.put("00002ac8-0000-1000-8000-00805f9b34fb".toLowerCase(), "Object Changed");
        attributes.put("00002ac9-0000-1000-8000-00805f9b34fb".toLowerCase(), "Resolvable Private Address Only");
        attributes.put("00002acc-0000-1000-8000-00805f9b34fb".toLowerCase(), "Fitness Machine Feature");
        attributes.put("00002acd-0000-1000-8000-00805f9b34fb".toLowerCase(), "Treadmill Data");
        attributes.put("00002ace-0000-1000-8000-00805f9b34fb".toLowerCase(), "Cross Trainer Data");
        attributes.put("00002acf-0000-1000-8000-00805f9b34fb".toLowerCase(), "Step Climber Data");
        attributes.put("00002ad0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Stair Climber Data");
        attributes.put("00002ad1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Rower Data");
        attributes.put("00002ad2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Indoor Bike Data");
        attributes.put("00002ad3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Training Status");
        attributes.put("00002ad4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Supported Speed Range");
        attributes.put("00002ad5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Supported Inclination Range");
        attributes.put("00002ad6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Supported Resistance Level Range");
        attributes.put("00002ad7-0000-1000-8000-00805f9b34fb".toLowerCase(), "Supported Heart Rate Range");
        attributes.put("00002ad8-0000-1000-8000-00805f9b34fb".toLowerCase(), "Supported Power Range");
        attributes.put("00002ad9-0000-1000-8000-00805f9b34fb".toLowerCase(), "Fitness Machine Control Point");
        attributes.put("00002ada-0000-1000-8000-00805f9b34fb".toLowerCase(), "Fitness Machine Status");
        attributes.put("00002aed-0000-1000-8000-00805f9b34fb".toLowerCase(), "Date UTC");
        attributes.put("00002b1d-0000-1000-8000-00805f9b34fb".toLowerCase(), "RC Feature");
        attributes.put("00002b1e-0000-1000-8000-00805f9b34fb".toLowerCase(), "RC Settings");
        attributes.put("00002b1f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Reconnection Configuration Control Point");

        // BLE iBeacon UUID
        attributes.put("f7826da6-4fa2-4e98-8024-bc5b71e0893e".toLowerCase(), "iBeacon UUID of Kontakt.io");
        // 128-bit keys in this block do not use the BASE_UUID tail, so they can be matched only by
        // their full lowercase string.
        attributes.put("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6".toLowerCase(), "Radius Networks");

        // Customized Services
        attributes.put("00001920-0000-1000-8000-00805f9b34fb".toLowerCase(), "Acceleration/Orientation Service");
        // Custom entries still on the BASE_UUID tail. parseUuidFrom turns the two little-endian
        // bytes {0x20, 0x19} into shortUuid 0x1920 and the string
        // 00001920-0000-1000-8000-00805f9b34fb, which is the key on this line.
        attributes.put("00001930-0000-1000-8000-00805f9b34fb".toLowerCase(), "Advertising Interval Service");
        attributes.put("00001910-0000-1000-8000-00805f9b34fb".toLowerCase(), "Temperature Service");
        attributes.put("00001826-0000-1000-8000-00805f9b34fb".toLowerCase(), "Fitness Machine");

        // MESH NETWORKING
        attributes.put("00002adb-0000-1000-8000-00805f9b34fb".toLowerCase(), "MESH PROVISIONING DATA IN ");
        // Some labels here end in a space. lookup returns the stored string as is, so callers that
        // compare or display names see that trailing space.
        attributes.put("00002add-0000-1000-8000-00805f9b34fb".toLowerCase(), "MESH PROXY DATA IN ");
        // 00002ADC-0000-1000-8000-00805F9B34FB is typed fully uppercase. toLowerCase stores it as
        // 00002adc-0000-1000-8000-00805f9b34fb, consistent with the lowercase keys on the
        // neighbouring lines.
        attributes.put("00002ADC-0000-1000-8000-00805F9B34FB".toLowerCase(), "MESH PROVISIONING DATA OUT ");
        attributes.put("00002ADE-0000-1000-8000-00805F9B34FB".toLowerCase(), "MESH PROXY DATA OUT");

        // Custom 2 byte UUID registrations
        attributes.put("0000fe1c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by NetMedia");
        // Registrations in this block use 16-bit values on the BASE_UUID tail; for example {0x1C,
        // 0xFE} expands to 0000fe1c-0000-1000-8000-00805f9b34fb. parseUuidFrom masks with 0xFF
        // before shifting, so the byte 0xFE, which is negative as a Java byte, contributes 0xFE00
        // instead of a sign-extended value.
        attributes.put("0000fe1d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Illuminati Instrument Corporation");
        attributes.put("0000fe1e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Smart Innovations Co., Ltd");
        attributes.put("0000fe1f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Garmin International");
        attributes.put("0000fe20-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Emerson");
        attributes.put("0000fe21-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Bose Co.");
        // The same label is stored under many different keys. lookup maps only from UUID to text,
        // so several UUIDs returning one label is normal for this table.
        attributes.put("0000febe-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Bose Co.");
        // Full 128-bit keys written in uppercase are lowercased like the rest. A ParcelUuid built
        // from this UUID therefore matches through the lowercase string that UUID.toString
        // produces.
        attributes.put("9EC813B4-256B-4090-93A8-A4F0E9107733".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("D417C028-9818-4354-99D1-2AC09D074591".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("234BFBD5-E3B3-4536-A3FE-723620D4B78D".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("EECB95DD-BEFE-40D6-98C7-0651D2D09BA9".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("420791C0-BFF5-4BD1-B957-371614031136".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("FBE87F6C-3F1A-44B6-B577-0BAC731F6E85".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("99D1064E-4517-46AA-8FB4-6BE64DD1A1F1".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("FE59BFA8-7FE3-4A05-9D94-99FADC69FAFF".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("70EFDF00-4375-4A9E-912D-63522566D947".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("69745240-EC29-4899-A2A8-CF78FD214303".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("E4EF5A46-30F9-4287-A3E7-643066ACB768".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("91C10D9C-AAEF-42BD-B6D6-8A648C19213D".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("F04EB177-3005-43A7-AC61-A390DDF83076".toLowerCase(), "Custom UUID used by Bose Co.");
        attributes.put("2BEEA05B-1879-4BB4-8A2F-72641F82420B".toLowerCase(), "Custom UUID used by Bose Co.");
        // These three keys differ only in their final hex digits. HashMap compares whole strings,
        // so each is a separate entry with its own label.
        attributes.put("65786365-6c70-6f69-6e74-2e636f6d0000".toLowerCase(), "Custom UUID used by JBL Co.");
        attributes.put("65786365-6c70-6f69-6e74-2e636f6d0001".toLowerCase(), "Custom UUID used by JBL Co.");
        attributes.put("65786365-6c70-6f69-6e74-2e636f6d0002".toLowerCase(), "Custom UUID used by JBL Co.");
        attributes.put("0000fe22-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Zoll Medical Co");
        attributes.put("0000fe23-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Zoll Medical Co");
        attributes.put("0000fe24-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by August Home");
        attributes.put("0000fe26-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fe27-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fe2c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fef3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fef4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fed8-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fe9f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fea0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000feaa-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        // Keys in this run share their last three groups and vary in the first. None uses the
        // BASE_UUID tail, so is16BitUuid and is32BitUuid report false.
        // getServiceIdentifierFromParcelUuid, which does not check the tail, would still return
        // the first group as an int.
        attributes.put("007C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("017C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("037C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0C7C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0D7C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("127C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("157C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("156C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("197C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("196C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("1A7C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("1A6C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("1B7C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("1B6C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("1C7C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("1C6C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0028FE40-002F-11E5-87D0-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0228FE40-002F-11E5-87D0-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0328FE40-002F-11E5-87D0-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0428FE40-002F-11E5-87D0-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0528FE40-002F-11E5-87D0-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("137C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("147C6160-FAB2-11E4-9FBB-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0128FE40-002F-11E5-87D0-0002A5D5C51B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("08C2AECD-FDFF-4BA1-BEC4-CF3CA65CD1AD".toLowerCase(), "Custom UUID used by Google");
        attributes.put("FF0C3832-19B0-447F-B444-9E20CA1254C9".toLowerCase(), "Custom UUID used by Google");
        attributes.put("33DD4A5E-C0AB-4EC6-B11A-651A009AF2AD".toLowerCase(), "Custom UUID used by Google");
        attributes.put("D6702109-2173-4478-B05F-A80DA60ABDF8".toLowerCase(), "Custom UUID used by Google");
        attributes.put("4AA05ED0-59A5-4D12-8E42-F9736F9AC089".toLowerCase(), "Custom UUID used by Google");
        attributes.put("F0C3B13F-6AED-46EA-BEAA-0C7A11B1F02D".toLowerCase(), "Custom UUID used by Google");
        attributes.put("7452D29F-5B88-4709-8776-6F4509D543B5".toLowerCase(), "Custom UUID used by Google");
        attributes.put("F098507F-3ED2-45B5-84F9-824FAD00BA40".toLowerCase(), "Custom UUID used by Google");
        attributes.put("D89CB60A-CFCE-4DE5-A534-B021450B59BA".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0A55DE23-421A-4EB6-A1C3-4C0D7DA1AD2D".toLowerCase(), "Custom UUID used by Google");
        attributes.put("5B20CF8B-0D01-4C32-BF6B-F4FC9FF1DEA0".toLowerCase(), "Custom UUID used by Google");
        attributes.put("DF941789-2861-47B1-A1B2-E90E7C3812BC".toLowerCase(), "Custom UUID used by Google");
        attributes.put("49F3226A-F77A-447C-B3D4-735CE835DA00".toLowerCase(), "Custom UUID used by Google");
        attributes.put("BC596295-EB44-424E-9EE8-D3510863420A".toLowerCase(), "Custom UUID used by Google");
        attributes.put("925DB52B-047D-4CD4-B5E4-8C5E0BD57368".toLowerCase(), "Custom UUID used by Google");
        attributes.put("A42DFAC5-2086-493B-B992-B7965BF9C15F".toLowerCase(), "Custom UUID used by Google");
        attributes.put("6DC0EC50-8B6A-4E47-BCF6-2C6495D6499B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("9FF50B39-76B6-499F-BEBF-CC04B0CE8C18".toLowerCase(), "Custom UUID used by Google");
        attributes.put("70012FC8-1A6E-4FA1-B300-552528906093".toLowerCase(), "Custom UUID used by Google");
        attributes.put("658648BB-DAB5-4D4D-8E1F-0A7E0A180403".toLowerCase(), "Custom UUID used by Google");
        attributes.put("B5257ED2-12CC-4C83-84B8-C10B7AC80BA7".toLowerCase(), "Custom UUID used by Google");
        attributes.put("C3938289-DE82-44F8-B11C-3773241502DC".toLowerCase(), "Custom UUID used by Google");
        attributes.put("3C77AC08-464F-49D2-BC3C-EF2BAA36DB22".toLowerCase(), "Custom UUID used by Google");
        attributes.put("81D9F61A-E12C-4F1B-8AC8-484636C957D1".toLowerCase(), "Custom UUID used by Google");
        attributes.put("E5B59E5A-774F-49D7-9DE0-7504B099EC50".toLowerCase(), "Custom UUID used by Google");
        attributes.put("2DAB7A51-4BC8-4349-9624-46F1411FD030".toLowerCase(), "Custom UUID used by Google");
        attributes.put("F7AA99FF-7D27-4624-8CA7-C5B2760CAA80".toLowerCase(), "Custom UUID used by Google");
        attributes.put("6EA5992F-3DEE-4481-929A-3DC73EFA3C23".toLowerCase(), "Custom UUID used by Google");
        attributes.put("7A285327-DE7A-488F-8E5B-BA81879C589D".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0A68DA69-C87A-4461-A68D-FB0DAE115060".toLowerCase(), "Custom UUID used by Google");
        attributes.put("22216033-F99B-412B-AFCA-670FD4BEDFF5".toLowerCase(), "Custom UUID used by Google");
        attributes.put("F1CACD13-1FED-4A9D-87B7-FB4CFC526F3B".toLowerCase(), "Custom UUID used by Google");
        attributes.put("D0B57A39-D41D-4A0B-AD5B-44702AE39449".toLowerCase(), "Custom UUID used by Google");
        attributes.put("E64AA4C2-CF37-4FD3-8EC0-D4D6EAC6E09E".toLowerCase(), "Custom UUID used by Google");
        attributes.put("3D26DE21-5DD5-483E-9FAF-FA1CEC89A7DE".toLowerCase(), "Custom UUID used by Google");
        attributes.put("026DD092-CB00-45B2-8DBB-77D8897F0493".toLowerCase(), "Custom UUID used by Google");
        attributes.put("D3D14F85-133D-4F19-A1C1-A471B2C23826".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fe28-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Ayla Networks");
        attributes.put("0000fe29-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Gibson Innovations");
        attributes.put("0000fe2a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by DaisyWorks");
        attributes.put("0000fe2b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by ITT Industries");
        attributes.put("0000fe2d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by SMART INNOVATION Co.,Ltd");
        attributes.put("0000fe2e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by ERi");
        attributes.put("0000fe2f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by CRESCO Wireless");
        attributes.put("0000fe30-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Volkswagen AG");
        attributes.put("0000fe31-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Volkswagen AG");
        attributes.put("0000fe32-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Pro-Mark");
        attributes.put("0000fe33-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by CHIPOLO d.o.o");
        attributes.put("0000fe34-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by SmallLoop LLC");
        attributes.put("0000fe35-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by HUAWEI");
        attributes.put("0000fe36-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by HUAWEI");
        // 0000FE01 and 0000FE02 are uppercase in the source. Lowercasing makes them 0000fe01 and
        // 0000fe02, the same form that a 16-bit value parsed from bytes {0x01, 0xFE} prints as.
        attributes.put("0000FE01-0000-1000-8000-00805F9B34FB".toLowerCase(), "Custom UUID used by HUAWEI");
        attributes.put("0000FE02-0000-1000-8000-00805F9B34FB".toLowerCase(), "Custom UUID used by HUAWEI");
        attributes.put("0000fe86-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by HUAWEI");
        attributes.put("0000fe37-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Spaceek LTD");
        attributes.put("0000fe38-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Spaceek LTD");
        attributes.put("0000fe39-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by TTS Tooltechnic Systems AG & Co. KG");
        attributes.put("0000fe3a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by TTS Tooltechnic Systems AG & Co. KG");
        attributes.put("0000fe3b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Dolby Laboratories");
        attributes.put("0000fe3c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Alibaba");
        attributes.put("0000fe3d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by BD Medical");
        attributes.put("0000fe3e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by BD Medical");
        attributes.put("0000fe3f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Friday Labs Limited");
        attributes.put("0000fe40-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Inugo Systems Limited");
        attributes.put("0000fe41-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Inugo Systems Limited");
        attributes.put("0000fe42-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nets A/S");
        attributes.put("0000fe43-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Andreas Stihl AG & Co. KG");
        attributes.put("0000fe44-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by SK Telecom");
        attributes.put("0000fe45-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Snapchat");
        attributes.put("0000fe46-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by B&O.");
        attributes.put("0000fe47-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by General Motors");
        attributes.put("0000fe48-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by General Motors");
        attributes.put("0000fe49-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by SenionLab AB");
        attributes.put("0000fe4a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by OMRON HEALTHCARE Co., Ltd");
        attributes.put("0000fe4b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Koninklijke Philips N.V");
        attributes.put("0000fe4c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Volkswagen AG");
        attributes.put("0000fe4d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Casambi Technologies Oy");
        attributes.put("0000fe4e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by NTT docomo");
        attributes.put("0000fe4f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Molekule");
        attributes.put("0000fe50-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fe51-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by SRAM");
        attributes.put("0000fe52-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by SetPoint Medical");
        attributes.put("0000fe53-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by 3M");
        attributes.put("0000fe54-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Motiv");
        attributes.put("0000fe55-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fe56-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Google");
        attributes.put("0000fe57-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Dotted Labs");
        attributes.put("0000fe58-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nordic Semiconductor ASA");
        attributes.put("0000fe59-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nordic Semiconductor ASA");
        attributes.put("0000fe5a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Chronologics Corporation");
        attributes.put("0000fe5b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by GT-tronics HK Ltd");
        attributes.put("0000fe5c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by million hunters GmbH");
        attributes.put("0000fe5d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Grundfos A/S");
        attributes.put("0000fe5e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Plastc Corporation");
        attributes.put("0000fe5f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Eyefi");
        attributes.put("0000fe60-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Lierda Science & Technology Group Co., Ltd");
        attributes.put("0000fe61-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Logitech International SA");
        attributes.put("0000fe62-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Indagem Tech LLC");
        attributes.put("0000fe63-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Connected Yard");
        attributes.put("0000fe64-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Siemens AG");
        attributes.put("0000fe65-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by CHIPOLO d.o.o");
        attributes.put("0000fe66-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Intel Corporation");
        attributes.put("0000fe67-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Lab Sensor Solutions");
        attributes.put("0000fe68-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Qualcomm Life");
        attributes.put("0000fe69-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Qualcomm Life");
        attributes.put("0000fe6a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Kontakt Micro-Location Sp. z o.o");
        attributes.put("0000fe6b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by TASER International");
        attributes.put("0000fe6c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by TASER International");
        attributes.put("0000fe6d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by The University used by Tokyo");
        attributes.put("0000fe6e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by The University used by Tokyo");
        attributes.put("0000fe6f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by LINE Corporation");
        attributes.put("0000fe70-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Beijing Jingdong Century Trading Co., Ltd");
        attributes.put("0000fe71-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Plume Design");
        attributes.put("0000fe72-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by St. Jude Medical");
        attributes.put("0000fe73-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by St. Jude Medical");
        attributes.put("0000fe74-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Unwire");
        attributes.put("0000fe75-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by TangoMe");
        attributes.put("0000fe76-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by TangoMe");
        attributes.put("0000fe77-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Hewlett-Packard Company");
        attributes.put("0000fe78-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Hewlett-Packard Company");
        attributes.put("0000fe79-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Zebra Technologies");
        attributes.put("0000fe7a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Bragi GmbH");
        attributes.put("0000fe7b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Orion Labs");
        attributes.put("0000fe7c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Telit Wireless Solutions");
        attributes.put("0000fe7d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Aterica Health");
        attributes.put("0000fe7e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Awear Solutions Ltd");
        attributes.put("0000fe7f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Doppler Lab");
        attributes.put("0000fe80-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Doppler Lab");
        attributes.put("0000fe81-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Medtronic");
        attributes.put("0000fe82-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Medtronic");
        attributes.put("0000fe83-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Blue Bite");
        attributes.put("0000fe84-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by RF Digital Corp");
        attributes.put("0000fe85-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by RF Digital Corp");
        attributes.put("0000fe87-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Qingdao Yeelink IT Co. Ltd");
        attributes.put("0000fe88-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by SALTO SYSTEMS S.L");
        attributes.put("0000fe89-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by B&O Play A/S");
        attributes.put("0000fe8c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by TRON Forum");
        attributes.put("0000fe8d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Interaxon");
        attributes.put("0000fe8e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by ARM Ltd");
        attributes.put("0000fe8f-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by CSR");
        attributes.put("0000fe90-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by JUMA");
        attributes.put("0000fe91-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Shanghai Imilab Technology Co. Ltd");
        attributes.put("0000fe92-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Jarden Safety & Security");
        attributes.put("0000fe93-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by OttoQ");
        attributes.put("0000fe94-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by OttoQ");
        attributes.put("0000fe95-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000fe96-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Tesla Motor");
        attributes.put("0000fe97-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Tesla Motor");
        attributes.put("0000fe98-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Currant");
        attributes.put("0000fe99-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Currant");
        attributes.put("0000fe9a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Estimote");
        attributes.put("0000fe9b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Samsara Networks");
        attributes.put("0000fe9c-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by GSI Laboratories");
        attributes.put("0000fe9d-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Mobiquity Networks");
        attributes.put("0000fe9e-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Dialog Semiconductor B.V");
        attributes.put("0000fea1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Intrepid Control Systems");
        attributes.put("0000fea2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Intrepid Control Systems");
        attributes.put("0000fea3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by ITT Industries");
        attributes.put("0000fea4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Paxton Access Ltd");
        attributes.put("0000fea5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by GoPro");
        attributes.put("0000fea6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by GoPro");
        attributes.put("0000fea7-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by UTC Fire and Security");
        attributes.put("0000fea8-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Savant Systems LLC");
        attributes.put("0000fea9-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Savant Systems LLC");
        attributes.put("0000feab-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nokia Corporation");
        attributes.put("0000feac-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nokia Corporation");
        attributes.put("0000fead-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nokia Corporation");
        attributes.put("0000feae-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nokia Corporation");
        attributes.put("0000feaf-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nest Labs");
        attributes.put("0000feb0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nest Labs");
        attributes.put("0000feb1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Electronics Tomorrow Limited");
        attributes.put("0000feb2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Microsused byt Corporation");
        attributes.put("0000feb3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Taobao");
        attributes.put("0000feb4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by WiSilica");
        attributes.put("0000feb5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by WiSilica");
        attributes.put("0000feb6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Vencer Co. Ltd");
        attributes.put("0000feb7-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Facebook");
        attributes.put("0000feb8-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Facebook");
        attributes.put("0000feb9-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by LG Electronics");
        attributes.put("0000feba-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Tencent Holdings Limited");
        attributes.put("0000febb-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by adafruit industries");
        attributes.put("0000febc-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Dexcom");
        attributes.put("0000febd-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Clover Network");
        attributes.put("0000febf-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nod");
        attributes.put("0000fec0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by KDDI Corporation");
        attributes.put("0000fec1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by KDDI Corporation");
        attributes.put("0000fec2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Blue Spark Technologies");
        attributes.put("0000fec3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by 360fly");
        attributes.put("0000fec4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by PLUS Location Systems");
        attributes.put("0000fec5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Realtek Semiconductor Corp");
        attributes.put("0000fec6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Kocomojo, LLC");
        attributes.put("0000fec7-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fec8-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fec9-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000feca-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fecb-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fecc-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fecd-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fece-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fecf-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fed0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fed1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fed2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fed3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fed4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fe8a-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fe8b-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("d0611e78-bbb4-4591-a5f8-487910ae4366".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("9fa480e0-4967-4542-9390-d343dc5d04ae".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("8667556c-9a37-4c91-84ed-54ee27d90049".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("af0badb1-5b99-43cd-917a-a77bc549e3cc".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("0000fe25-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("89d3502b-0f36-433a-8ef4-c502ad55f8dc".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("9b3c81d8-57b1-4a8a-b8df-0e56f7ca51c2".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("2f7cabce-808d-411f-9a0c-bb92ba96c102".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("c6b2f38c-23ab-46d8-a6ab-a3a870bbd5d7".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("7905f431-b5ce-4e99-a40f-4b1e122d00d0".toLowerCase(), "Custom UUID used by Apple");
        attributes.put("b9407f30-f5f8-466e-aff9-25556b57fe6d".toLowerCase(), "Custom UUID used by Estimote");
        attributes.put("0000fed5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Plantronics");
        attributes.put("0000fed6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Broadcom Corporation");
        attributes.put("0000fed7-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Broadcom Corporation");
        attributes.put("0000fed9-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Pebble Technology Corporation");
        attributes.put("0000feda-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by ISSC Technologies Corporation");
        attributes.put("0000fedb-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Perka");
        attributes.put("0000fedc-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000fedd-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000fede-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000fedf-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000fee0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Xiaomi");
        // These keys reuse first-group values that appear with other tails elsewhere in the table,
        // so they are separate entries. For instance, 00001531 under this tail and 00001531 under
        // the tail used earlier each keep their own label.
        attributes.put("00001531-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00001530-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00001532-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000001-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000002-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000003-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000004-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000005-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000006-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000007-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000008-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000010-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000020-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000000e-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000000f-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("00000009-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        // 0000fec1 under this tail and 0000fec1 under the BASE_UUID tail are different strings, so
        // both entries coexist. Only the BASE_UUID form is what parseUuidFrom produces from the
        // two bytes {0xC1, 0xFE}.
        attributes.put("0000fec1-0000-3512-2118-0009af100700".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000fee1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Xiaomi");
        attributes.put("0000fee2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Anki");
        attributes.put("0000fee3-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Anki");
        attributes.put("0000fee4-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nordic Semiconductor ASA");
        attributes.put("0000fee5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Nordic Semiconductor ASA");
        attributes.put("0000fee6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Silvair");
        attributes.put("0000fee7-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Tencent Holdings Limited");
        attributes.put("0000fee8-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Quintic Corp");
        attributes.put("0000fee9-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Quintic Corp");
        attributes.put("0000feea-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Swirl Networks");
        attributes.put("0000feeb-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Swirl Networks");
        attributes.put("0000feec-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Tile");
        attributes.put("0000feed-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Tile");
        attributes.put("0000feee-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Polar Electro Oy");
        attributes.put("0000feef-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Polar Electro Oy");
        attributes.put("0000fef0-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Intel");
        attributes.put("0000fef1-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by CSR");
        attributes.put("0000fef2-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by CSR");
        attributes.put("0000fef5-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Dialog Semiconductor GmbH");
        attributes.put("0000fef6-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Wicentric");
        attributes.put("0000fef7-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Aplix Corporation");
        attributes.put("0000fef8-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Aplix Corporation");
        attributes.put("0000fef9-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by PayPal");
        attributes.put("0000fefa-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by PayPal");
        attributes.put("0000fefb-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Telit Wireless or Stollmann Terminal IO");
        attributes.put("0000fefc-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Gimbal");
        attributes.put("0000fefd-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by Gimbal");
        attributes.put("0000fefe-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by GN ReSound A/S");
        attributes.put("0000feff-0000-1000-8000-00805f9b34fb".toLowerCase(), "Custom UUID used by GN Netcom");
        attributes.put("adabfb00-6e7d-4601-bda2-bffaa68956ba".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("adabfb01-6e7d-4601-bda2-bffaa68956ba".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("adabfb02-6e7d-4601-bda2-bffaa68956ba".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("adabfb03-6e7d-4601-bda2-bffaa68956ba".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("adabfb04-6e7d-4601-bda2-bffaa68956ba".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("adabfb05-6e7d-4601-bda2-bffaa68956ba".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("adabfb06-6e7d-4601-bda2-bffaa68956ba".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("558dfa00-4fa8-4105-9f02-4eaa93e62980".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("558dfa01-4fa8-4105-9f02-4eaa93e62980".toLowerCase(), "Custom UUID used by FitBit");
        attributes.put("fb694b90-f49e-4597-8306-171bba78f846".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da569e2-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("ce78fd94-9cb6-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("ce78f164-9cb6-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da55120-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("ce78fb00-9cb6-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da552a6-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("ce78f4e8-9cb6-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("ce78ef5c-9cb6-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da55bc0-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da551de-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da55aa8-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da55aa9-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da56ab6-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da558dc-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("ce78f330-9cb6-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        // This put repeats the previous line's key and label. HashMap.put overwrites the entry
        // with an equal value, so the map size and every lookup result are the same as if it
        // appeared once.
        attributes.put("ce78f330-9cb6-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("fb694b91-f49e-4597-8306-171bba78f846".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("ce78e85e-9cb6-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        attributes.put("5da54cf2-9cb2-11e5-8994-feff819cdc9f".toLowerCase(), "Custom UUID used by LF Open");
        // Uppercase 128-bit keys again. After lowercasing they match the spelling that
        // lookup(ParcelUuid, String) builds from the UUID.
        attributes.put("6A4E4C80-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4ECD28-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E8022-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2500-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2501-6678-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2502-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2503-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2504-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2505-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2401-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2800-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2501-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2803-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2810-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2811-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("6A4E2812-667B-11E3-949A-0800200C9A66".toLowerCase(), "Custom UUID used by Garmin");
        attributes.put("2745EDD9-BAC4-408F-8149-B17068D8A731".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("01EE5944-2B73-4E39-BEFC-DBD4AEBEB798".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("62F3CCDE-D065-4DBE-A5ED-2F7F0E3856EC".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("1E0F2919-0B5F-4A11-A7C1-F9364985BC31".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("DDF6FF54-99EF-4520-B000-5E4A1E0463FE".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("49FF6D77-0A75-494C-809A-9BDF76F9DB12".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("31D5319A-F05C-4A19-B614-357FE7419D95".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("1E485ACE-92F3-4910-A85C-C2A686A237D9".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("4F7DDF52-55E1-493D-A449-52BF19ABA8E4".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("391ED429-E95D-40DD-9EE3-1E8896460507".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("75C705EF-D664-40D6-94D5-0A1E9054BB50".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("159E636A-B09B-4D3B-8AF0-374AF78D579E".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("DD6D20A1-36F5-445B-AD72-9EAA903FCDB5".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("6B8856D7-12F5-4E9A-B47E-0CC4B7814421".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("7C229FC6-6381-4F60-9CBB-12AD20DDE1BE".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("26D76FBD-3564-401C-B6B3-B7AAABA805C1".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("0FD19961-D56C-4722-993E-2B9E7E27B7B6".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("5F3A40B9-39EC-4930-AE48-9958124120EF".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("5AD793EB-4055-4B65-9A14-4351FFC3A8F1".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("A3DD50BF-F7A7-4E99-838E-570A086C661B".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("A2E86C7A-D961-4091-B74F-2409E72EFE26".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("AE5D1E47-5C13-43A0-8635-82AD38A1381F".toLowerCase(), "Custom UUID used by Jaybird");
        attributes.put("773E4203-A0E7-456B-96FA-E1B4AD56EB63".toLowerCase(), "Custom UUID used by B&O.");
        attributes.put("3BA91C2E-8B08-4C27-9D4E-4936A793FCFB".toLowerCase(), "Custom UUID used by B&O.");
        attributes.put("7DD2F744-16C4-4C58-88A4-0FAFECC78343".toLowerCase(), "Custom UUID used by B&O.");
        attributes.put("44FA50B2-D0A3-472E-A939-D80CF17638BB".toLowerCase(), "Custom UUID used by B&O.");
        attributes.put("4446CF5F-12F2-4C1E-AFE1-B15797535BA8".toLowerCase(), "Custom UUID used by B&O.");
        attributes.put("95C09F26-95A4-4597-A798-B8E408F5CA66".toLowerCase(), "Custom UUID used by B&O.");
        attributes.put("FA302D24-D775-4343-B9ED-8CC68ACE3284".toLowerCase(), "Custom UUID used by B&O.");
        // Keys that differ only in the last digit of the final group are distinct HashMap entries
        // and are matched separately.
        attributes.put("11660363-781C-0001-0002-128274950001".toLowerCase(), "Custom UUID used by Samsung");
        attributes.put("11660363-781C-0001-0002-128274950002".toLowerCase(), "Custom UUID used by Samsung");
        attributes.put("11660363-781C-0001-0002-128274950003".toLowerCase(), "Custom UUID used by Samsung");
        attributes.put("11660363-781C-0001-0002-128274950004".toLowerCase(), "Custom UUID used by Samsung");
        attributes.put("131AA17C-7DFF-488C-9731-C9FD464284DB".toLowerCase(), "Custom UUID used by Samsung");
        attributes.put("E9241982-4580-42C4-8831-95048216B256".toLowerCase(), "Custom UUID used by Samsung");
        attributes.put("AD7B334F-4637-4B86-90B6-9D787F03D218".toLowerCase(), "Custom UUID used by Samsung");
        attributes.put("ADE3D529-C784-4F63-A987-EB69F70EE816".toLowerCase(), "Custom UUID used by Samsung");
        // The label is chosen by BuildConfig.BLE while the class initializes, so it stays fixed
        // for the life of the process. A build where that flag is true stores the BLE wording, and
        // any other build stores the Bluetooth wording for the same key.
        attributes.put("0000666A-0000-4000-B000-00E4C4F99308".toLowerCase(), BuildConfig.BLE?"Custom Service of BLE App":"Custom Service of Bluetooth App");
        // Same build-time choice as the service entry above, applied to a characteristic key that
        // shares its tail.
        attributes.put("0000666B-0000-4000-B000-00E4C4F99308".toLowerCase(), BuildConfig.BLE?"Custom Characteristics of BLE App":"Custom Characteristics of Bluetooth App");
        attributes.put("0000666C-0000-4000-B000-00E4C4F99308".toLowerCase(), BuildConfig.BLE?"Custom Characteristics of BLE App":"Custom Characteristics of Bluetooth App");
        // A second key family that gets the same two alternative labels. A caller looking only at
        // the returned label cannot tell this family from the uppercase-tail entries above.
        attributes.put("c9ffac16-1c62-41ef-b5c3-70ef794a6c66".toLowerCase(), BuildConfig.BLE?"Custom Service of BLE App":"Custom Service of Bluetooth App");
        attributes.put("c9ffac17-1c62-41ef-b5c3-70ef794a6c66".toLowerCase(), BuildConfig.BLE?"Custom Characteristics of BLE App":"Custom Characteristics of Bluetooth App");

    }

    //	Client Characteristic Configuration descriptor UUID
    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";


    /**
     * Template that 16- and 32-bit values are widened onto. Parsed from this string, its most
     * significant half is 0x0000000000001000 and its least significant half is the fixed tail. A
     * short value v therefore becomes msb = 0x1000 + (v << 32) with the tail unchanged; the
     * is16BitUuid and is32BitUuid tests below compare against these same two halves.
     */
    public static final ParcelUuid BASE_UUID =
            ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

    /**
     * Length of bytes for 16 bit UUID
     */
    public static final int UUID_BYTES_16_BIT = 2;
    /**
     * Length of bytes for 32 bit UUID
     */
    public static final int UUID_BYTES_32_BIT = 4;
    /**
     * Length of bytes for 128 bit UUID
     */
    public static final int UUID_BYTES_128_BIT = 16;

    /**
     * Convenience overload that supplies "--" as the fallback. It delegates to the String
     * overload, so the query is lowercased, and a miss is logged the same way before "--" comes
     * back.
     */
    public static String lookup(String uuid) {
        return lookup(uuid,"--");
    }

    /**
     * Converts the ParcelUuid to its string, lowercases it and probes the map. TextUtils.isEmpty
     * treats both a missing key, where get returns null, and an empty stored label as a miss: the
     * UUID string is logged with TAG and defaultName is returned. A null uuid argument throws
     * NullPointerException at the toString call.
     */
    public static String lookup(ParcelUuid uuid, String defaultName) {
        String name = attributes.get(uuid.toString().toLowerCase());
        // A single check covers both the null result from HashMap.get and an empty label, so
        // callers never receive an empty string from a successful match.
        if (TextUtils.isEmpty(name)) {
            Utility.printWarning(TAG, uuid.toString());
            // defaultName is returned exactly as passed, so a caller that passes null gets null
            // back on a miss.
            return defaultName;
        }
        return name;
    }

    /**
     * The key must be the full hyphenated 36-character form. A bare short value such as "180f" has
     * no entry and falls through to defaultName. Example:
     * lookup("0000180F-0000-1000-8000-00805F9B34FB", "?") lowercases the argument, finds the
     * Battery Service entry and returns that label.
     */
    public static String lookup(String uuid, String defaultName) {
        // A null uuid throws NullPointerException at toLowerCase, before the map is consulted.
        String name = attributes.get(uuid.toLowerCase());
        if (TextUtils.isEmpty(name)) {
            // The warning carries the caller's original spelling, not the lowercased key that was
            // actually looked up.
            Utility.printWarning(TAG, uuid);
            return  defaultName;
        }
        return name;
    }

    /**
     * Decodes a Bluetooth UUID stored little-endian in 2, 4 or 16 bytes into a full 128-bit
     * ParcelUuid. Null, and any other length including zero, throw IllegalArgumentException. The
     * array is only read, never changed.
     */
    public static ParcelUuid parseUuidFrom(byte[] uuidBytes) {
        if (uuidBytes == null) {
            // Rejecting null explicitly gives IllegalArgumentException with a message, instead of
            // a NullPointerException at the length read below.
            throw new IllegalArgumentException("uuidBytes cannot be null");
        }
        int length = uuidBytes.length;
        // Only these three sizes are handled; for example a 3-byte or empty array is rejected, and
        // the exception message includes the offending length.
        if (length != UUID_BYTES_16_BIT && length != UUID_BYTES_32_BIT &&
                length != UUID_BYTES_128_BIT) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }
        // Construct a 128 bit UUID.
        if (length == UUID_BYTES_128_BIT) {
            // The 16-byte form is the whole UUID with its byte order reversed: byte 0 is the
            // lowest byte of the least significant half, and byte 15 is the highest byte of the
            // most significant half. Reading little-endian longs at offsets 8 and 0 undoes that
            // reversal, mirroring the putLong calls in uuidToBytes. The absolute getLong calls
            // leave the buffer position untouched, so the order of the two reads does not matter.
            ByteBuffer buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
            // Bytes 8 to 15 hold the most significant half; for an array produced by uuidToBytes
            // from a UUID u, this equals u.getMostSignificantBits().
            long msb = buf.getLong(8);
            // Bytes 0 to 7 hold the least significant half, which for a BASE_UUID-derived UUID is
            // the fixed tail.
            long lsb = buf.getLong(0);
            return new ParcelUuid(new UUID(msb, lsb));
        }
        // For 16 bit and 32 bit UUID we need to convert them to 128 bit value.
        // 128_bit_value = uuid * 2^96 + BASE_UUID
        long shortUuid;
        // Two-byte case, low byte first. For {0x0F, 0x18} this gives shortUuid = 0x0F + (0x18 <<
        // 8) = 0x180F. The & 0xFF stops a negative Java byte from sign-extending: the byte 0xFE is
        // -2 as a byte, but & 0xFF turns it into 254.
        if (length == UUID_BYTES_16_BIT) {
            shortUuid = uuidBytes[0] & 0xFF;
            shortUuid += (uuidBytes[1] & 0xFF) << 8;
        } else {
            // Four-byte case, also low byte first. For {0x01, 0x02, 0x03, 0x04} the sums give
            // 0x04030201, each byte masked before it is shifted into its position.
            shortUuid = uuidBytes[0] & 0xFF ;
            shortUuid += (uuidBytes[1] & 0xFF) << 8;
            shortUuid += (uuidBytes[2] & 0xFF) << 16;
            shortUuid += (uuidBytes[3] & 0xFF) << 24;
        }
        // Shifting left by 32 moves the short value into the first group of the printed UUID.
        // Adding works like OR here because the base msb has zeros in its top 32 bits. With the
        // 0x180F example, msb = 0x1000 + 0x0000180F00000000 = 0x0000180F00001000, which prints as
        // 0000180f-0000-1000-8000-00805f9b34fb, the table's Battery Service key.
        long msb = BASE_UUID.getUuid().getMostSignificantBits() + (shortUuid << 32);
        // The least significant half is copied straight from BASE_UUID, so every UUID built from a
        // short value shares the base tail; is16BitUuid and is32BitUuid rely on that tail.
        long lsb = BASE_UUID.getUuid().getLeastSignificantBits();
        return new ParcelUuid(new UUID(msb, lsb));
    }

    /**
     * Convert a ParcelUuid to byte array.
     * Note: UUID is stored using little-endian format in Bluetooth.
     *
     * @param uuid A ParcelUuid object that may represent a 16 bit, 32 bit,
     *             or 128 bit UUID.
     * @return Byte array of the ParcelUuid. The UUID is stored in little-endian in Bluetooth.
     */
    public static byte[] uuidToBytes(ParcelUuid uuid) {
        // Rejects null with IllegalArgumentException, before the size checks dereference the
        // argument.
        if (uuid == null) {
            throw new IllegalArgumentException("uuid cannot be null");
        }
        // The 16-bit test comes first to pick the shortest encoding. The order cannot change the
        // result, because is32BitUuid itself returns false for anything that is16BitUuid accepts.
        if (is16BitUuid(uuid)) {
            byte[] uuidBytes = new byte[UUID_BYTES_16_BIT];
            // For a UUID that passed the 16-bit test, the top 16 bits of the first group are zero,
            // so the returned int fits in 16 bits. For 0000180f-... it is 0x180F.
            int uuidVal = getServiceIdentifierFromParcelUuid(uuid);
            // Little-endian output: the low byte goes first. 0x180F yields uuidBytes[0] = 0x0F and
            // uuidBytes[1] = 0x18, exactly the input that parseUuidFrom turns back into the same
            // UUID.
            uuidBytes[0] = (byte) (uuidVal & 0xFF);
            uuidBytes[1] = (byte) ((uuidVal & 0xFF00) >> 8);
            return uuidBytes;
        }
        if (is32BitUuid(uuid)) {
            byte[] uuidBytes = new byte[UUID_BYTES_32_BIT];
            // uuidVal is the whole first group and can be negative as an int when its top bit is
            // set. Each byte is masked and then cast to byte, which keeps only the low 8 bits of
            // the shifted value, so the sign does not affect the bytes written.
            int uuidVal = getServiceIdentifierFromParcelUuid(uuid);
            uuidBytes[0] = (byte) (uuidVal & 0xFF);
            uuidBytes[1] = (byte) ((uuidVal & 0xFF00) >> 8);
            uuidBytes[2] = (byte) ((uuidVal & 0xFF0000) >> 16);
            // 0xFF000000 is a negative int literal, and the arithmetic shift may fill the upper
            // bits with ones. The cast to byte discards them, so, for example, a first group of
            // 0x80000000 still gives 0x80 in the last position.
            uuidBytes[3] = (byte) ((uuidVal & 0xFF000000) >> 24);
            return uuidBytes;
        }
        // Any UUID that is not on the BASE_UUID tail, or whose msb's low 32 bits differ from
        // 0x1000, lands here and is written as 16 bytes.
        long msb = uuid.getUuid().getMostSignificantBits();
        long lsb = uuid.getUuid().getLeastSignificantBits();
        byte[] uuidBytes = new byte[UUID_BYTES_128_BIT];
        // Writing lsb at offset 0 and msb at offset 8 in little-endian order reverses the UUID's
        // bytes. It is the exact mirror of the reads in parseUuidFrom, so
        // parseUuidFrom(uuidToBytes(u)) returns u for a full 128-bit UUID.
        ByteBuffer buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
        buf.putLong(8, msb);
        buf.putLong(0, lsb);
        return uuidBytes;
    }


    /**
     * Returns the UUID's first 32 bits, its first hyphenated group, as an int. It does not check
     * that the UUID sits on BASE_UUID, so for a full 128-bit UUID it still returns the first
     * group. Values of 0x80000000 or more come back negative because of the int cast. Example:
     * 0000180f-0000-1000-8000-00805f9b34fb gives 0x180F, which is 6159.
     */
    public static int getServiceIdentifierFromParcelUuid(ParcelUuid parcelUuid) {
        long uuid = parcelUuid.getUuid().getMostSignificantBits();
        // The mask keeps the top 32 bits, and the unsigned shift >>> 32 then brings them down into
        // the low half without sign fill. The cast to int keeps exactly those 32 bits.
        return (int) ((uuid & 0xFFFFFFFF00000000L) >>> 32);
    }


    /**
     * Check whether the given parcelUuid can be converted to 16 bit uuid.
     *
     * @param parcelUuid
     * @return true if the parcelUuid can be converted to 16 bit uuid, false otherwise.
     */
    public static boolean is16BitUuid(ParcelUuid parcelUuid) {
        // A 16-bit UUID must match BASE_UUID in the entire least significant half first; any
        // difference there means it cannot be shortened.
        UUID uuid = parcelUuid.getUuid();
        if (uuid.getLeastSignificantBits() != BASE_UUID.getUuid().getLeastSignificantBits()) {
            return false;
        }
        // The mask keeps the top 16 bits and the low 32 bits of msb and clears the 16-bit field in
        // between. The result equals 0x1000 only if the top 16 bits are zero and the low 32 bits
        // match BASE_UUID. Example: 0x0000180F00001000 masked gives 0x0000000000001000, so true.
        // 0x1234180F00001000 keeps 0x1234 at the top and fails.
        return ((uuid.getMostSignificantBits() & 0xFFFF0000FFFFFFFFL) == 0x1000L);
    }

    /**
     * Check whether the given parcelUuid can be converted to 32 bit uuid.
     *
     * @param parcelUuid
     * @return true if the parcelUuid can be converted to 32 bit uuid, false otherwise.
     */
    public static boolean is32BitUuid(ParcelUuid parcelUuid) {
        // Same tail requirement as the 16-bit test: the least significant half must equal
        // BASE_UUID's.
        UUID uuid = parcelUuid.getUuid();
        if (uuid.getLeastSignificantBits() != BASE_UUID.getUuid().getLeastSignificantBits()) {
            return false;
        }
        // A 16-bit UUID would also pass the 32-bit pattern below, so it is excluded here to keep
        // the two answers disjoint. uuidToBytes then picks two bytes for it, not four.
        if (is16BitUuid(parcelUuid)) {
            return false;
        }
        // Only the low 32 bits of msb are compared, so the whole first group may hold any value.
        // Example: 12345678-0000-1000-8000-00805f9b34fb has msb 0x1234567800001000; its low 32
        // bits are 0x1000 and its top 16 bits are nonzero, so it counts as a 32-bit UUID.
        return ((uuid.getMostSignificantBits() & 0xFFFFFFFFL) == 0x1000L);
    }

}
