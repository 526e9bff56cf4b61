/*
 * Checks CommonEngine.isValidDeviceId for device type 10. Ids built by mix come back unchanged,
 * whether bare, followed by a newline, or as a URL's id parameter; the other inputs tried must
 * give null.
 */
package com.peldetro.rent.customer.util.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bike QR check that scanning screens rely on (type 10 = bike). */
@RunWith(RobolectricTestRunner.class)
public class CommonEngineTest {

    /** Mixes an unmixed id (type, seconds, random, index, crc) into the order printed on the bike. */
    static String mix(String s) {
        // Moves the 4-character blocks starting at 20, 8, 4, 16, 12 and 0 into that order. For
        // example, 0a00000000abcd12340001ff becomes 01ff00ab00003400cd120a00. Input shorter than
        // 24 characters throws.
        return s.substring(20, 24) + s.substring(8, 12) + s.substring(4, 8) + s.substring(16, 20) + s.substring(12, 16) + s.substring(0, 4);
    }

    @Test
    public void bikeCodeFromAQrUrlIsAccepted() {
        String id = mix("0a" + "00000000abcd" + "1234" + "0001" + "ff");
        assertEquals(id, CommonEngine.isValidDeviceId(10, "https://qr.example/bike?id=" + id));
        // The trailing newline is dropped from the returned id.
        assertEquals(id, CommonEngine.isValidDeviceId(10, id + "\n"));
    }

    @Test
    public void otherDeviceTypesAndMalformedCodesAreRefused() {
        assertNull(CommonEngine.isValidDeviceId(10, mix("0b" + "00000000abcd" + "1234" + "0001" + "ff")));
        // zz lands in the first block after mixing, which holds the end of the index and the crc,
        // so the id fails on its characters, not its type.
        assertNull(CommonEngine.isValidDeviceId(10, "zz" + mix("0a" + "00000000abcd" + "1234" + "0001" + "ff").substring(2)));
        assertNull(CommonEngine.isValidDeviceId(10, "id=0a00"));
        // Same id, but the seconds field is all zeros.
        assertNull(CommonEngine.isValidDeviceId(10, mix("0a" + "000000000000" + "1234" + "0001" + "ff")));
        assertNull(CommonEngine.isValidDeviceId(10, ""));
    }
}
