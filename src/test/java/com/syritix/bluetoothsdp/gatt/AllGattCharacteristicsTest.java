/*
 * Checks that AllGattCharacteristics reads little-endian 2-, 4- and 16-byte UUIDs, writes them
 * back in the same shortest form, and rejects other lengths. It also checks that name lookup
 * ignores case and falls back to a supplied default.
 */
package com.syritix.bluetoothsdp.gatt;

import android.os.ParcelUuid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AllGattCharacteristicsTest {

    /**
     * Bytes are little-endian: {0x0F, 0x18} is 0x180F, and B32 reads as 0x8001180F, so the high 16
     * bits land in the UUID's first group.
     */
    private static final byte[] B16 = {0x0F, 0x18};
    private static final byte[] B32 = {0x0F, 0x18, 0x01, (byte) 0x80};
    /**
     * Reversed, these bytes give 0000666a-6666-4000-..., which is not the Bluetooth base UUID with
     * a short value, so it has to stay 16 bytes on output.
     */
    private static final byte[] B128 = {(byte) 0xFB, 0x34, (byte) 0x9B, 0x5F, (byte) 0x80, 0, 0, (byte) 0x80,
            0, 0x40, 0x66, 0x66, 0x6A, 0x66, 0, 0};

    @Test
    public void parsesAndWritesLittleEndianUuidsInShortestForm() {
        assertEquals("0000180f-0000-1000-8000-00805f9b34fb", AllGattCharacteristics.parseUuidFrom(B16).toString());
        assertEquals("8001180f-0000-1000-8000-00805f9b34fb", AllGattCharacteristics.parseUuidFrom(B32).toString());
        assertEquals("0000666a-6666-4000-8000-00805f9b34fb", AllGattCharacteristics.parseUuidFrom(B128).toString());
        // Each round trip must give back the exact input bytes, so uuidToBytes picks 2, 4 or 16
        // bytes depending on what the UUID can be shortened to.
        for (byte[] bytes : new byte[][]{B16, B32, B128}) {
            ParcelUuid uuid = AllGattCharacteristics.parseUuidFrom(bytes);
            byte[] out = AllGattCharacteristics.uuidToBytes(uuid);
            assertArrayEquals(bytes, out);
            assertEquals(uuid, AllGattCharacteristics.parseUuidFrom(out));
        }
        // Three bytes is neither a short nor a full form and must throw IllegalArgumentException.
        try {
            AllGattCharacteristics.parseUuidFrom(new byte[3]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void lookupIgnoresCaseAndFallsBackToDefault() {
        // An upper-case key still matches, and an unknown UUID returns the given default "x".
        assertEquals("Battery Service", AllGattCharacteristics.lookup("0000180F-0000-1000-8000-00805F9B34FB"));
        assertEquals("Battery Service", AllGattCharacteristics.lookup(ParcelUuid.fromString("0000180f-0000-1000-8000-00805f9b34fb"), "x"));
        assertEquals("x", AllGattCharacteristics.lookup("12345678-0000-1000-8000-00805f9b34fb", "x"));
    }
}
