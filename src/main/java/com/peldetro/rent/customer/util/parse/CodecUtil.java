/*
 * Static helpers convert between numbers and byte arrays in either byte order, plus checksum
 * wrappers over CrcValid and a plain byte sum. Methods ending in _HL put the high byte first, and
 * those ending in _LH put the low byte first.
 */
package com.peldetro.rent.customer.util.parse;

import java.io.IOException;

public class CodecUtil {

	private CodecUtil() {
	}

	/**
	 * 高字节在前的4字节数组转换为int
	 */
	public static int ByteToInt_HL(byte[] b) {
		// Reads b[0] to b[3] as big-endian, masking each with 0xFF so negative bytes do not
		// sign-extend; {0,0,1,2} gives 258.
		return (b[3] & 0xFF) | ((b[2] & 0xFF) << 8) | ((b[1] & 0xFF) << 16) | ((b[0] & 0xFF) << 24);
	}
	/**
	 * 低字节在前的字节数组转换为int
	 */
	public static int ByteToInt_LH(byte[] buffer) {
		int value=0;
		// Byte i is shifted left by 8*i, so {0x34,0x12} gives 0x1234 = 4660; the whole array is
		// read.
		for(int i=0;i<buffer.length;i++){
			int shift=i*8;
			value = value+((buffer[i] &0xFF)<<shift);
		}
		return value;
	}
	public static int ByteToInt_LH(byte[] buffer,int start,int len) {
		int value=0;
		// Same as above over buffer[start] to buffer[start+len-1].
		for(int i=start;i<start+len;i++){
			int shift=(i-start)*8;
			value = value+((buffer[i] &0xFF)<<shift);
		}
		return value;
	}
	
    public static long ByteToLong(byte[] buffer) throws IOException  
    {  
        int mask = 0xFF;  
        int temp;  
        long res = 0;  
        // Reads buffer[0] to buffer[7] big-endian, shifting the total left 8 bits before OR-ing in
        // each masked byte.
        for (int i = 0; i < 8; i++)  
        {  
            res <<= 8;  
            temp = buffer[i] & mask;  
            res |= temp;  
        }  
        return res;  
    }
    
	// 将int数值转换为占4个字节的byte数组，低位在前
	public static byte[] getBytes_LH(int iSource) {
		byte bLocalArr[] = new byte[4];
		for (int i = 0; i < 4; i++) {
			// Byte i holds bits 8i to 8i+7, so 0x01020304 becomes {4,3,2,1}.
			bLocalArr[i] = (byte) (iSource >> 8 * i & 0xFF);
		}
		return bLocalArr;
	}
	
	// 将int数值转换为占4个字节的byte数组，高位在前
	//returns a new byte array of size 4
	public static byte[] getBytes_HL(int value) {
		return new byte[] { (byte) (value >> 24 & 0xFF), (byte) (value >> 16 & 0xFF), (byte) (value >> 8 & 0xFF), (byte) (value & 0xFF) };
	}
	
	//double转换为占8个字节的byte数组
	public static byte[] getBytes_LH(double iSource) {
		byte bLocalArr[] = new byte[8];
		// Emits the IEEE 754 bit pattern low byte first; byteValue keeps only the low 8 bits
		// before each 8-bit shift.
		long l = Double.doubleToLongBits(iSource);
		for (int i = 0; i < bLocalArr.length; i++) {
			bLocalArr[i] = new Long(l).byteValue();
			l = l >> 8;
		}
		return bLocalArr;
	}
	
	//long转换为占8个字节的byte数组
    public static byte[] getBytes_LH(long iSource) 
    {  
        byte[] bLocalArr = new byte[8];  
        bLocalArr[7] = (byte) (iSource >> 56);  
        bLocalArr[6] = (byte) (iSource >> 48);  
        bLocalArr[5] = (byte) (iSource >> 40);  
        bLocalArr[4] = (byte) (iSource >> 32);  
        bLocalArr[3] = (byte) (iSource >> 24);  
        bLocalArr[2] = (byte) (iSource >> 16);  
        bLocalArr[1] = (byte) (iSource >> 8);  
        bLocalArr[0] = (byte) (iSource >> 0);  
        return bLocalArr;  
    } 
	
	//float转换为占4个字节的byte数组
	public static byte[] getBytes_LH(float iSource) {
		byte bLocalArr[] = new byte[4];
		// The int bits are sign-extended into a long, but only the four low bytes are written. The
		// result therefore matches the int's bytes, low first.
		long l = Float.floatToIntBits(iSource);
		for (int i = 0; i < bLocalArr.length; i++) {
			bLocalArr[i] = new Long(l).byteValue();
			l = l >> 8;
		}
		return bLocalArr;
	}
	
    public static byte[] getBytes_LH(short iSource)  
    {  
        byte[] shortBuf = new byte[2];  
  
        for (int i = 0; i < 2; i++)  
        {  
            int offset = i * 8;  
            // The short widens to int before the shift, and masking with 0xff keeps just the
            // selected byte.
            shortBuf[i] = (byte) ((iSource >>> offset) & 0xff);  
        }  
        return shortBuf;  
    }  
    
	public static byte[] getBytes_LH(boolean b) {
		byte[] buffer = new byte[1];
		buffer[0] = (byte) (b ? 1 : 0);
		return buffer;
	}  
	
	public static int Crc16Int(byte[] data)
	{
		return CrcValid.CRC16(data, data.length);
	}

	public static int Crc8Int(byte[] data)
	{
		return CrcValid.CRC8(data, data.length);
	}
	
	public static int Crc8Int(byte[] data, int start, int length)
	{
		return CrcValid.CRC8(data, start,length);
	}

	public static int Crc16Int(byte[] data, int start, int length)
	{
		return CrcValid.CRC16(data, start,length);
	}
	
	public static int Crc16Int_BDXH(byte[] data, int start, int length)
	{
		return CrcValid.CRC16_BDXH(data, start,length);
	}
	
	public static String Crc16_BDXH_String(byte[] data, int start, int length)
	{
		int sum = CrcValid.CRC16_BDXH(data, start, length);
		// Integer.toHexString gives lowercase hex without leading zeros, so 0x0A1 becomes "a1".
		// That text goes to StringEngine.padRight with width 4 and fill '0'.
		return StringEngine.padRight(Integer.toHexString(sum), 4, '0');
	}
	
	/**
	 * Adds the value of each byte in data[start] to data[start+length-1], parsed in base 16 from
	 * CommonEngine.toHex. The int total is not reduced to a byte.
	 */
	public static int SumValid(byte[] data, int start, int length)
	{
		int total=0;
		for(int k=start;k<start+length;k++)
		{
			total+=Integer.parseInt(CommonEngine.toHex(data[k]), 16);
		}
		
		return total;
	}
	
	public static int SumValid(byte[] data)
	{
		int total=0;
		for(int k=0;k<data.length;k++)
		{
			total+=Integer.parseInt(CommonEngine.toHex(data[k]), 16);
		}
		
		return total;
	}
	
    /**
     * Prints the low-first value of 0x91, 0xE0: 0x91 + (0xE0 << 8) = 57489.
     */
    public static void main(String[] args) {  
        try  
        {  
        	//0x91 0xE0
            byte[] b = new byte[]{(byte)0x91,(byte)0xE0}; 
            
            System.out.println(ByteToInt_LH(b));
            
        } catch (Exception e)  
        {  
        }  
    }
}
