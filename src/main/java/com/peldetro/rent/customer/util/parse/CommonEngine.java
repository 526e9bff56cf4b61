/*
 * Static helpers for an Android rental app: GUIDs, hex dumps of byte buffers, OS-dependent paths,
 * setting the system clock, folder listing, and building and checking 24-character hex device IDs.
 * GenerateDeviceId and GenerateCCDeviceId join fixed-width hex fields, append a CRC from CrcValid,
 * and scramble the 4-character groups with MixString. parseDeviceId, isValidDeviceId and
 * ParseCCDeviceId apply the same group swap again to restore the field order before reading the
 * fields. Nothing here keeps state between calls except the two public path fields, which
 * getPropertiesPath reads.
 */
package com.peldetro.rent.customer.util.parse;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonEngine {

    /**
     * Public and not final, so callers can change it; getPropertiesPath returns it on Windows and
     * linux_propertiesPath on every other OS.
     */
    public static String windows_propertiesPath="c:\\config\\";
    public static String linux_propertiesPath="/usr/config/";


    /**
     * 获取Guid
     * @return
     */
    public static String Guid(){
        return UUID.randomUUID().toString();
    }

    /**
     * Same random UUID with the four hyphens removed, giving 32 hex characters.
     */
    public static String Guid32(){
        return UUID.randomUUID().toString().replace("-","");
    }
    /**
     * 清除ArrayList
     * @param src
     * @return
     */
    public static <T> ArrayList<T> ClearList(ArrayList<T> src,int INIT_MAXSIZE){
        if(src.size()>INIT_MAXSIZE){
            src=null;
        }else{
            src.clear();
        }
        if(src==null){
            src=new ArrayList<T>();
        }
        return src;
    }

    /**
     * An interrupt is caught and printed, and the method returns early without restoring the
     * thread's interrupt flag.
     */
    public static void sleep(int tick) {
        try {
            Thread.sleep(tick);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过线程id获取java线程
     *
     * @param threadid
     * @return 失败返回null
     */
    public static Thread GetThreadById(long threadid) {
        Thread ret = null;
        // Thread.getAllStackTraces is used only to get a snapshot of all live threads; the stack
        // traces are ignored, and null is returned when no thread has the id.
        Map<Thread, StackTraceElement[]> threadmap = Thread.getAllStackTraces();
        Set<Thread> threads = threadmap.keySet();
        Iterator<Thread> it = threads.iterator();
        while (it.hasNext()) {
            Thread thread = it.next();
            if (thread.getId() == threadid) {
                ret = thread;
                break;
            }
        }
        return ret;
    }

    /**
     * 打印buffer缓存
     *
     * @param buffer 缓存
     * @param count  打印的大小
     * @param tip    提示
     * @return
     */
    public static String PrintBuffer(byte[] buffer, int count, String tip) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(toHex(buffer[i]) + " ");
        }
        return tip + "-->" + sb.toString();
    }

    public static String BufferToString(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buffer.length; i++) {
            sb.append(toHex(buffer[i]) + " ");
        }
        return sb.toString();
    }

    /**
     * 将byte按照16进制打印，以空格分隔，请保证buffer有效性和完整性
     *
     * @param buffer
     * @param tip    可以加入打印的提示
     */
    public static String PrintBuffer(byte[] buffer, int start, int count, String tip) {
        // Builds by repeated string concatenation, and unlike the three-argument overload puts tip
        // directly before the bytes with no separator; start + count must stay within the buffer.
        String str = "";
        for (int i = start; i < (start + count); i++) {
            str = str + toHex(buffer[i]) + " ";
        }
        return tip + str;
    }

    public static String toHex(byte b) {
        // Masking with 0xFF turns the signed byte into 0..255, so -1 prints as "ff" instead of
        // "ffffffff". One-digit results are padded, so 5 becomes "05".
        String result = Integer.toHexString(b & 0xFF);
        if (result.length() == 1) {
            result = '0' + result;
        }
        return result;
    }

    /**
     * 获取临时文件目录
     *
     * @return
     */
    public static String GetTempPath() {
        return System.getProperty("java.io.tmpdir");
    }

    /**
     * 获取文件父目录
     *
     * @param filePath
     * @return
     */
    public static String GetFullPath(String filePath) {
        File file = new File(filePath);
        // getParent returns null for a path with no parent, and string concatenation then gives
        // "null/" or "null\".
        String path = file.getParent();
        if (isWindows()) {
            path += "\\";
        } else {
            path += "/";
        }
        return path;
    }

    public static boolean isWindows() {
        String os = System.getProperty("os.name");
        return os.toLowerCase().startsWith("win");
    }

    public static String getPropertiesPath() {
        String mPropertiesPath;
        if (isWindows()) {
            mPropertiesPath = windows_propertiesPath;
        } else {
            mPropertiesPath = linux_propertiesPath;
        }
        return mPropertiesPath;
    }

    /**
     * 形如：yyyy-MM-dd HH:mm:ss的日期格式
     *
     * @param dateTime
     */
    public static void updateSysDateTime(String dateTime) {
        try {
            String osName = System.getProperty("os.name");
            if (osName.matches("^(?i)Windows.*$")) {//window系统
                String[] dataStr_ = dateTime.split(" ");
                String cmd = " cmd /c date " + dataStr_[0];
                java.lang.Runtime.getRuntime().exec(cmd);
                cmd = " cmd /c time " + dataStr_[1];
                java.lang.Runtime.getRuntime().exec(cmd);
                System.out.println("windows 时间修改");
            } else if (osName.matches("^(?i)Linux.*$")) {//linux系统
                // On Linux the command is written to a script file, overwriting it, and run with
                // sh. exec does not wait for the process, so the clock may not be changed yet when
                // the method returns.
                FileWriter excutefw = new FileWriter("/usr/updateSysTime.sh", false);
                BufferedWriter excutebw = new BufferedWriter(excutefw);
                excutebw.write("date -s \"" + dateTime + "\"\r\n");
                excutebw.close();
                excutefw.close();
                String cmd_date = "sh /usr/updateSysTime.sh";
                Runtime.getRuntime().exec(cmd_date);
                System.out.println("cmd :" + cmd_date + " date :" + dateTime);
                System.out.println("linux 时间修改");
            } else {
                System.out.println("操作系统无法识别");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将Windows风格的子路径转换为Linux路径
     *
     * @param srcParentPath
     * @param dstParentPath
     * @param srcPath
     * @return
     */
    public static String ConvertToLinuxPath(String srcParentPath, String dstParentPath, String srcPath) {
        // The first srcParentPath.length() characters are dropped, and the rest is split on
        // backslashes. Example: parent "C:\data\", destination "/mnt" and path "C:\data\a\b.txt"
        // give "/mnt/a/b.txt". A parent without a trailing backslash leaves an empty first part
        // and a double slash.
        String[] childs = srcPath.substring(srcParentPath.length()).split("\\\\");
        String strRet = dstParentPath;
        for (String kv : childs) {
            strRet = strRet + "/" + kv;
        }
        return strRet;
    }

    /**
     * 罗列一个文件夹下的文件夹和所有文件
     *
     * @param foldList 文件夹列表
     * @param fileList 文件列表
     * @param fold     目录
     */
    public static void ListFoldAndFiles(List<String> foldList, List<String> fileList, String fold) {
        File foldFile = new File(fold);
        if (foldFile.isDirectory()) {
            File[] fiels = foldFile.listFiles();
            for (File file : fiels) {
                if (file.isFile()) {
                    fileList.add(file.getAbsolutePath());
                } else {
                    foldList.add(file.getAbsolutePath());
                    ListFoldAndFiles(foldList, fileList, file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 判断对象是否为空串的另外一个判断
     *
     * @param obj
     * @return
     */
    public static boolean IsStringEmpty(Object obj) {
        boolean bRet = true;
        // Any non-null object whose String.valueOf is non-empty counts as non-empty, so 0 or false
        // give false here.
        if (obj != null && String.valueOf(obj).length() > 0) {
            bRet = false;
        }
        return bRet;
    }

    /**
     * 生成设备ID
     *
     * @param devicetype 设备类型
     * @param count      总数
     * @retuen
     */
    public static List<String> GenerateDeviceId(int devicetype, int count) {
        List<String> strList = new ArrayList<String>();
        // The time field is the current time minus the ConvertToUTC value, divided by 1000 and
        // written as hex.
        long basetime = DateEngine.ConvertToUTC("2020-01-01 00:00:00");
        long cur = System.currentTimeMillis();
        long deltaDay = new Double((cur - basetime) / 1000.0).longValue();
        String hexDay = Long.toHexString(deltaDay);
        hexDay = StringEngine.padRight(hexDay, 12, '0');
        System.out.println("hexDay=" + hexDay);

        String random = GenerateRandom();
        System.out.println("random=" + random);

        String deviceType = StringEngine.padRight(Integer.toHexString(devicetype), 2, '0');
        // When each padded piece has its stated width, the base is 2+12+4 = 18 characters. The
        // 4-character index and 2-character CRC bring it to the 24 that MixString and
        // parseDeviceId split into six groups.
        String basecode = deviceType + hexDay + StringEngine.padRight(random, 4, '0');
        System.out.println(basecode);
        int tmp = 0;
        try {
            for (int i = 1; i <= count; i++) {
                // Indexes run 1..count modulo 65000. When i/65000 changes, at i = 65000, 130000
                // and so on, a new random part is drawn so that codes in the new batch do not
                // repeat earlier ones. Index 0 then starts that batch.
                int tmp1 = i / 65000;
                String hexIndex = Integer.toHexString(i % 65000);
                hexIndex = StringEngine.padRight(hexIndex, 4, '0');
                if (tmp == tmp1) {
                    String qrCode = basecode + hexIndex;
                    byte[] buffer = qrCode.getBytes("UTF-8");
                    int crc8 = CrcValid.CRC8(buffer, buffer.length);
                    qrCode += StringEngine.padRight(Integer.toHexString(crc8), 2, '0');
                    System.out.println("原始编码：" + qrCode);
                    qrCode = MixString(qrCode);
                    strList.add(qrCode);
                } else {
                    random = GenerateRandom();
                    basecode = deviceType + hexDay + StringEngine.padRight(random, 4, '0');
                    tmp = tmp1;
                    String qrCode = basecode + hexIndex;
                    byte[] buffer = qrCode.getBytes("UTF-8");
                    int crc8 = CrcValid.CRC8_CDMA2000(buffer);
                    qrCode = MixString(qrCode + StringEngine.padRight(Integer.toHexString(crc8), 2, '0'));
                    strList.add(qrCode);
                }
            }
        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.getMessage());
        }
        System.out.println(strList);
        return strList;
    }

    /**
     * 从设备ID中提取所有信息
     *
     * @param deviceId
     * @return 设备类型
     */
    public static int parseDeviceId(String deviceId) {
        String str1 = deviceId.substring(0, 4);
        String str2 = deviceId.substring(4, 8);
        String str3 = deviceId.substring(8, 12);
        String str4 = deviceId.substring(12, 16);
        String str5 = deviceId.substring(16, 20);
        String str6 = deviceId.substring(20, 24);
        String s = str6 + str3 + str2 + str5 + str4 + str1;
        System.out.println("解析后还原：" + s);
        int deviceType = Integer.parseInt(s.substring(0, 2), 16);
        System.out.println("设备类型：" + deviceType);
        // Leading zeros are stripped before parsing, so an all-zero time field becomes "" and
        // Long.parseLong throws NumberFormatException. Only the type is returned; the time,
        // random, index and trailing CRC are just printed or ignored.
        long deltaSecond = Long.parseLong(s.substring(2, 14).replaceFirst("^0+", ""), 16);
        System.out.println("时间差：" + deltaSecond);
        String random = s.substring(14, 18).replaceFirst("^0+", "");
        System.out.println("ramdom=" + random);
        int index = Integer.parseInt(s.substring(18, 22), 16);
        System.out.println("索引：" + index);
        return deviceType;
    }

    /**
     * 解析并验证设备ID是否正确
     *
     * @param deviceType 设备类型
     * @param deviceId   设备ID，类型10时可带"id="前缀
     * @return 正确则返回设备ID，错误则返回null
     */
    public static String isValidDeviceId(int deviceType, String deviceId) {
        System.out.println("设备id：" + deviceId);
        if (TextUtils.isEmpty(deviceId)) return null;
        // Newlines are removed first, so a value read with line breaks still has 24 characters.
        deviceId = deviceId.replace("\n", "");
        if (deviceType == 10) {
            // For type 10, everything up to and including the first "id=" is dropped, so a value
            // such as "...id=<24 hex>" still passes.
            int index = deviceId.indexOf("id=");
            if (index >= 0) {
                deviceId = deviceId.substring(index + 3);
            }
            try {
                if (TextUtils.isEmpty(deviceId) || deviceId.length() != 24 || !isHex(deviceId)) {
                    return null;
                } else {
                    if (CommonEngine.parseDeviceId(deviceId) != deviceType) {
                        return null;
                    }
                    System.out.println("mDeviceId：" + deviceId);
                    return deviceId;
                }
            } catch (Exception e) {
                // 解析失败视为无效ID
            }
            return null;
        } else {
            if (deviceId.length() == 24 && isHex(deviceId) && CommonEngine.parseDeviceId(deviceId) == deviceType) {
                return deviceId;
            }
        }
        return null;
    }

    /**
     * 是否为16进制字符串
     *
     * @param str 原始字符传
     * @return true 是 false 不是
     */
    public static boolean isHex(String str) {
        // The pattern is compiled on every call, and because of "+" an empty string is not hex.
        Pattern hexPattern = Pattern.compile("^[A-Fa-f0-9]+$");
        Matcher matcher = hexPattern.matcher(str);
        return matcher.matches();
    }

    public static String GenerateCCDeviceId(String simid) {
        String qrCode = "";
        try {
            // Each 4-digit decimal group becomes at most 4 hex digits, since 9999 = 0x270f.
            // Example from main: group "8986" becomes 0x231a. Non-digit characters make
            // Integer.parseInt throw NumberFormatException, which is not caught.
            String s = StringEngine.padRight(simid, 20, '0');
            String part1 = StringEngine.padRight(Integer.toHexString(Integer.parseInt(s.substring(0, 4))), 4, '0');
            System.out.println("part1=" + part1);
            String part2 = StringEngine.padRight(Integer.toHexString(Integer.parseInt(s.substring(4, 8))), 4, '0');
            System.out.println("part2=" + part2);
            String part3 = StringEngine.padRight(Integer.toHexString(Integer.parseInt(s.substring(8, 12))), 4, '0');
            System.out.println("part3=" + part3);
            String part4 = StringEngine.padRight(Integer.toHexString(Integer.parseInt(s.substring(12, 16))), 4, '0');
            String part5 = StringEngine.padRight(Integer.toHexString(Integer.parseInt(s.substring(16, 20))), 4, '0');
            // Device type 11 is written as hex "b" and passed to padRight for 2 characters,
            // forming the type field that ParseCCDeviceId skips with substring(2, ...).
            String device = StringEngine.padRight(Integer.toHexString(11), 2, '0');
            qrCode = device + part1 + part2 + part3 + part4 + part5;
            System.out.println("qrCode=================" + qrCode);
            byte[] buffer = qrCode.getBytes("UTF-8");
            System.out.println(CommonEngine.PrintBuffer(buffer, buffer.length, "------------->"));
            int crc8 = CrcValid.CRC8_CDMA2000(buffer);
            qrCode += StringEngine.padRight(Integer.toHexString(crc8), 2, '0');
            System.out.println("原始qrcode=" + qrCode);
            qrCode = MixString(qrCode);
            System.out.println("Mix qrcode=" + qrCode);
        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.getMessage());
        }
        return qrCode;
    }

    public static String ParseCCDeviceId(String qrcode) {
        String str1 = qrcode.substring(0, 4);
        String str2 = qrcode.substring(4, 8);
        String str3 = qrcode.substring(8, 12);
        String str4 = qrcode.substring(12, 16);
        String str5 = qrcode.substring(16, 20);
        String str6 = qrcode.substring(20, 24);
        String s = str6 + str3 + str2 + str5 + str4 + str1;
        System.out.println("解析后还原：" + s);
        // After the swap is undone, characters 2..22 are the five 4-hex sim groups. Each is
        // converted back to decimal and padded to 4; the trailing 2-character CRC is not checked.
        String strSim = s.substring(2, 22);
        System.out.println("sim hex=" + strSim);
        System.out.println("parse part1=" + strSim.substring(0, 4));
        String sim1 = StringEngine.padRight(Integer.parseInt(strSim.substring(0, 4), 16) + "", 4, '0');
        System.out.println("parse part2=" + strSim.substring(4, 8));
        String sim2 = StringEngine.padRight(Integer.parseInt(strSim.substring(4, 8), 16) + "", 4, '0');
        System.out.println("parse part3=" + strSim.substring(8, 12));
        String sim3 = StringEngine.padRight(Integer.parseInt(strSim.substring(8, 12), 16) + "", 4, '0');
        String sim4 = StringEngine.padRight(Integer.parseInt(strSim.substring(12, 16), 16) + "", 4, '0');
        String sim5 = StringEngine.padRight(Integer.parseInt(strSim.substring(16, 20), 16) + "", 4, '0');
        // A first group that is still "0" after padRight is replaced with an empty string.
        if (sim1.equals("0")) sim1 = "";
        String simId = sim1 + sim2 + sim3 + sim4 + sim5;
        System.out.println("simId=" + simId);
        return simId;
    }

    /**
     * Requires at least 24 characters; characters after index 24 are dropped. The order used is
     * the self-inverse swap described at parseDeviceId.
     */
    private static String MixString(String string) {
        String str1 = string.substring(0, 4);
        String str2 = string.substring(4, 8);
        String str3 = string.substring(8, 12);
        String str4 = string.substring(12, 16);
        String str5 = string.substring(16, 20);
        String str6 = string.substring(20, 24);
        return str6 + str3 + str2 + str5 + str4 + str1;
    }

    private static String GenerateRandom() {
        Calendar calendar = Calendar.getInstance();
        int millisecond = calendar.get(Calendar.MILLISECOND);
        int second = calendar.get(Calendar.SECOND);
        // The second and millisecond values are joined as decimal text and then read as one
        // number. Example: second 7 and millisecond 45 give "745", which is 0x2e9. The largest
        // value, "59999", is 0xea5f, which still fits the 4-character random field.
        String random = "" + second + millisecond;
        String hex = Integer.toHexString(Integer.parseInt(random));
        return hex;
    }

    /**
     * Demo: builds and prints a CC device ID for a sample 20-digit sim id.
     */
    public static void main(String[] arg) {
        String id = GenerateCCDeviceId("89860400000000000001");
        System.out.println(id);
    }

}
