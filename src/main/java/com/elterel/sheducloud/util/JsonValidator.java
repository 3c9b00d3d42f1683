/*
 * Checks whether a string parses as a JSON array or as a JSON object using org.json. The parsed
 * value is discarded, and only success or failure is reported.
 */
package com.elterel.sheducloud.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonValidator {
	
	public static boolean isJsonArray(String jsonObject) {
		boolean isGoodJson = false;  
	        try {  
	            // Input that is valid JSON of the other kind, such as an object passed to
	            // isJsonArray, throws JSONException and yields false.
	            new JSONArray(jsonObject);  
	            isGoodJson = true;  
	        } catch (JSONException e) {  
	           isGoodJson=false;  
	        }
		return isGoodJson;
			
	}

	public static boolean isJsonObject(String jsonObject) {
		boolean isGoodJson = false;  
	        try {  
	            new JSONObject(jsonObject);  
	            isGoodJson = true;  
	        } catch (JSONException e) {  
	           isGoodJson=false;  
	        }
		return isGoodJson;
		
			
	}
}
