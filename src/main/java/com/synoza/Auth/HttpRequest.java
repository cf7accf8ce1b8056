/*
 * Logs in to a game server with an auth token and fetches one line of a service page on an
 * AsyncTask. StartRequest stores the callback and starts the task. The task requests the login URL
 * and needs a 302 reply. If the cookie store then holds an ACSID cookie, it requests the service
 * page with the same client. The callback gets that page's first line unchanged, or RESULT_UNKNOWN
 * otherwise, and is called from doInBackground, on the worker thread.
 */
package com.synoza.Auth;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequest {

	/**
	 * Paths are appended directly to this value, so it must end in a slash.
	 */
	private final String SERVER = System.getProperty("slots.server", "https://slots-server.example/");
	private static String SERVICE_NAME = "fruit_cocktail";

	/**
	 * This class only ever reports RESULT_UNKNOWN or the server's own line.
	 */
	public static final String RESULT_BONUS = "BONUS";
	public static final String RESULT_NOTAUTH = "NOTAUTH";
	public static final String RESULT_FAIL = "FAIL";
	public static final String RESULT_UNKNOWN = "UNKNOWN";
	private DefaultHttpClient httpClient;
	private HttpRequestCallback endCallback;

	public HttpRequest() {
		httpClient = new DefaultHttpClient();
		endCallback = null;
	}

	/**
	 * A second call before the first task ends replaces endCallback, so the earlier task reports
	 * to the new callback.
	 */
	public void StartRequest(String authToken, HttpRequestCallback endCallback) {
		this.endCallback = endCallback;
		new GetCookieTask().execute(authToken);
	}

	private class GetCookieTask extends AsyncTask<String, String, Void> {

		@Override
		protected Void doInBackground(String... tokens) {
			try {
				// Without this the client would follow the 302 itself, and the status check below
				// would never see it.
				httpClient.getParams().setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);

				HttpGet loginGet = new HttpGet(SERVER + "_ah/login?continue="
						+ SERVER + SERVICE_NAME + "&auth="
						+ tokens[0]);

				HttpResponse loginResponse = httpClient.execute(loginGet);
				// Consuming the body frees the connection so the same client can send the second
				// request.
				EntityUtils.consume(loginResponse.getEntity());
				if (loginResponse.getStatusLine().getStatusCode() != 302) {
					endCallback.Event(RESULT_UNKNOWN);
					return null;
				}

				List<Cookie> cookies = httpClient.getCookieStore().getCookies();
				for (Cookie cookie : cookies) {
					// The service page is fetched only once an ACSID cookie is present. With no
					// such cookie, the result is UNKNOWN.
					if (cookie.getName().equalsIgnoreCase("ACSID")) {
						HttpGet serviceGet = new HttpGet(SERVER + SERVICE_NAME);
						HttpResponse serviceResponse = httpClient.execute(serviceGet);

						BufferedReader reader = new BufferedReader(new InputStreamReader(
								serviceResponse.getEntity().getContent()));
						String result = reader.readLine();
						reader.close();

						if (result != null) {
							endCallback.Event(result);
							return null;
						} else {
							endCallback.Event(RESULT_UNKNOWN);
							return null;
						}
					}
				}

			} catch (Exception e) {
				endCallback.Event(RESULT_UNKNOWN);
				return null;
			}

			endCallback.Event(RESULT_UNKNOWN);
			return null;
		}
	}

	public interface HttpRequestCallback {
		public void Event(String result);
	}

}
