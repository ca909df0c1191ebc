/*
 * A Volley JsonRequest that always decodes the response body as UTF-8 before building a
 * JSONObject, so the characters come out right even when the server declares another charset.
 * Parsing runs inside Volley's parseNetworkResponse, and failures turn into ParseError.
 */
package it.froggy.tg5.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Volley request for a JSON object whose response body is read as UTF-8, whatever charset the
 * server declares.
 */
public class JsonRequestUsingUTF8 extends JsonRequest<JSONObject> {

	public JsonRequestUsingUTF8(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// The optional body object is serialised to a string for JsonRequest; a null body sends no
		// body.
		super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// Reads the raw bytes as UTF-8 and ignores the Content-Type charset.
			String json = new String(response.data, "UTF-8");
			// The cache headers are parsed from the response so Volley's cache follows the
			// server's caching rules.
			return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available, so this branch only satisfies the checked exception;
			// malformed JSON in the next branch likewise reaches the error listener as a
			// ParseError.
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}
}
