// Stand-in for the Exchanger ad SDK's prelude config: built only from the text of a JSON object.
package com.cyvenor;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangerPreludeConfig {
	public static ExchangerPreludeConfig buildFromJSONString(String json) {
		try {
			new JSONObject(json);
			return new ExchangerPreludeConfig();
		} catch (JSONException e) {
			return null;
		}
	}
}
