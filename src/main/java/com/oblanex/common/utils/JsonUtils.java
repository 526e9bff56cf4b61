/*
 * Converts objects to and from JSON through one shared Gson instance, and uses org.json to read
 * single fields from a JSON object string. The Gson wrappers catch JsonSyntaxException and the
 * field readers catch any exception. In both cases the error is printed and a fallback is returned
 * instead of thrown: null, or 0 from getIntValue.
 */
package com.oblanex.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtils {
	private JsonUtils() {
	}

	/**
	 * Gson instances are thread-safe, so one static instance serves every call.
	 */
	private static Gson gson = new Gson();

	public static String toJson(Object object) {
		try {
			// A null object is serialized as JsonNull, so the result is the text null rather than
			// a Java null.
			if (object == null) {
				return gson.toJson(JsonNull.INSTANCE);
			}
			return gson.toJson(object);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;

	}

	public static <T> Object fromJson(String json, Class<T> classOfT) {
		try {
			// The cast selects the Type overload, which returns a plain Object, so callers must
			// cast the result themselves.
			return gson.fromJson(json, (Type) classOfT);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;

	}

	public static Object fromJson(String json, Type typeOfT) {
		try {
			return gson.fromJson(json, typeOfT);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据参数名获取参数名对应的值
	 * @param jsonStr josn字符串
	 * @param valueName 参数名
     */
	public static String getValue(String jsonStr,String valueName) {
		String s = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// A missing key throws here, so this method returns null both for an absent key and
			// for malformed JSON.
			s = jsonObject.getString(valueName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static String getListValue(String jsonStr) {
		String s =null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// Works like getValue with the key fixed to list.
			s = jsonObject.getString("list");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * 根据参数名获取参数名对应的值
	 * @param jsonStr josn字符串
	 * @param valueName 参数名
	 */
	public static Double getDoubleValue(String jsonStr,String valueName) {
		// The value stays null on failure; on success the primitive returned by getDouble is
		// autoboxed.
		Double s = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			s = jsonObject.getDouble(valueName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * 根据参数名获取参数名对应的值
	 * @param jsonStr josn字符串
	 * @param valueName 参数名
	 */
	public static int getIntValue(String jsonStr,String valueName) {
		// The default is 0, so a missing key, malformed JSON and a stored 0 all give the same
		// result.
		int s= 0;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			s = jsonObject.getInt(valueName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
}
