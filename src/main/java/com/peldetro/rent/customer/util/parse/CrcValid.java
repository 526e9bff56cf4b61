/*
 * Computes checksums over a byte range with table-free bitwise loops. Each byte is XORed into the
 * register, which is then shifted eight times, applying the polynomial whenever the bit shifted
 * out is set. Results are returned as non-negative ints of 16 or 8 bits.
 */
package com.peldetro.rent.customer.util.parse;

/**
 * CRC16: CRC-16/MODBUS (poly 0x8005 reflected, init 0xFFFF). CRC16_BDXH: CRC-16/XMODEM (poly 0x1021, init 0).
 * CRC8: CRC-8 (poly 0x07, init 0). CRC8_CDMA2000: poly 0x9B, init 0xFF.
 */
public class CrcValid {

    public static int CRC16(byte[] data, int length) {
        return CRC16(data, 0, length);
    }

    public static int CRC16(byte[] data, int start, int length) {
        int crc = 0xFFFF;
        // The range is data[start] to data[start + length - 1]. A length of 0 returns the initial
        // 0xFFFF, and a range past the array's end throws.
        for (int i = start; i < start + length; i++) {
            crc ^= data[i] & 0xFF;
            // Shifting right with 0xA001, the reflected form of 0x8005, means the low bit is
            // tested at each step.
            for (int j = 0; j < 8; j++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
        }
        return crc;
    }

    public static int CRC16_BDXH(byte[] data, int start, int length) {
        int crc = 0;
        for (int i = start; i < start + length; i++) {
            // Each byte enters the high half of the register. The 0xFFFF mask drops bits shifted
            // past bit 15 of the int.
            crc ^= (data[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
        }
        return crc;
    }

    public static int CRC8(byte[] data, int length) {
        return CRC8(data, 0, length);
    }

    public static int CRC8(byte[] data, int start, int length) {
        return crc8(data, start, length, 0x07, 0x00);
    }

    public static int CRC8_CDMA2000(byte[] data) {
        return crc8(data, 0, data.length, 0x9B, 0xFF);
    }

    private static int crc8(byte[] data, int start, int length, int poly, int init) {
        int crc = init;
        for (int i = start; i < start + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) crc = (crc & 0x80) != 0 ? ((crc << 1) ^ poly) & 0xFF : (crc << 1) & 0xFF;
        }
        return crc;
    }
}
