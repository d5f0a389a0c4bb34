package com.prirovel.mobile.verification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import org.json.JSONObject;

/**
 * This is the abstract client class which is used to create concrete http clients.
 * This class has methods for making the http calls and related logging.
 */
abstract class AbstractHttpClient
{
  //region Fields, Properties, Indexers
  private static final String logTag = AbstractHttpClient.class.getSimpleName();
  Logger logger;
  Context context;
  //endregion

  //region Constructors
  AbstractHttpClient(Context context, Logger logger)
  {
    this.context = context;
    this.logger = logger;
  }
  //endregion

  //region Methods (Other)
  protected final HttpResult execute(String httpType, String url,
      HashMap<String, String> urlParams)
      throws ServerMessageException, NetworkException, ServiceException2, ValidationException
  {
    return this.executeRequest(httpType, url, urlParams, null, 0);
  }

  final HttpResult executeRequest(String httpType, String url,
          HashMap<String, String> urlParams, HashMap<String, String> headers, int failureCount)
          throws ServerMessageException, NetworkException, ServiceException2, ValidationException
  {
    // Failures while building the log are logged and swallowed, so logging can never stop the
    // request.
    try
    {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("http_type", httpType);
      jsonObject.put("http_url", url);
      if(urlParams != null) {
        // The parameters are copied into a TreeMap so they are logged in key order, which keeps
        // the log output stable across runs.
        TreeMap<String, String> sortedParams = new TreeMap<String, String>(urlParams);

        jsonObject.put("http_params", new JSONObject(sortedParams));
      }
      else{
        jsonObject.put("http_params", new JSONObject());
      }
      if(headers != null){
        jsonObject.put("http_headers", new JSONObject(headers));
      }
      else{
        jsonObject.put("http_headers", new JSONObject());
      }
      // The below code chunks the JSON into 4k pieces for logging.
      final int logLineLength = 4096;
      String logLine = jsonObject.toString(1);
      // The loop runs length/4096 + 1 times so the trailing partial chunk is logged. For example,
      // 5000 characters log as [0,4096) and [4096,5000).
      for(int startingCharIndex = 0; startingCharIndex <= (logLine.length()/logLineLength); startingCharIndex++) {
        int endingCharIndex = (startingCharIndex+1)*logLineLength;
        if(endingCharIndex > logLine.length()) {
          this.logger.debug(logTag, logLine.substring(startingCharIndex * logLineLength));
        }else{
          this.logger.debug(logTag, logLine.substring(startingCharIndex*logLineLength, endingCharIndex));
        }
      }
    } catch(Exception ex) {
      this.logger.error(logTag, "", ex);
    }

    HttpURLConnection connection = null;
    HttpResult result = null;
    boolean httpResponseCategoryIs2 = false;
    try
    {
      // Convert the string to a URL so we can parse it
      URL url1 = buildUrl(url, httpType, urlParams);

      // This replaces the process-wide default factory for every HttpsURLConnection, not just this
      // one. It must run before openConnection so the new connection picks it up.
      HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
      connection = (HttpURLConnection) url1.openConnection();

      connection.setConnectTimeout(5000);
      connection.setReadTimeout(10000);

      connection.setDoInput(true);
      // Redirects are not followed, so a 3xx response comes back to the caller as an ordinary
      // result.
      connection.setInstanceFollowRedirects(false);
      applyHeaders(connection, headers);
      if(httpType.equalsIgnoreCase("POST"))
      {
        connection.setRequestMethod("POST");

        connection.setDoOutput(true);
        // A POST with null parameters sends no body.
        if(urlParams != null)
        {
          String postParams = encodeParams(urlParams);
          // Let's try and figure out how many bytes are in this byte array when encoded as UTF-8
         int lengthOfUTF8EncodedPostParams = postParams.getBytes("UTF-8").length;
         // Assuming that the above statement worked, lengthOfUTF8EncodedPostParams contains the correct amount of bytes
         // to specify for Content-Length
          connection.setRequestProperty("Content-Length", String.valueOf(lengthOfUTF8EncodedPostParams));
         // Utilize fixed length streaming mode so the post data is not buffered.
          connection.setFixedLengthStreamingMode(lengthOfUTF8EncodedPostParams);
          OutputStream outputStream = connection.getOutputStream();
          BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
          writer.write(postParams);
          writer.flush();
          writer.close();
          outputStream.close();
        }
      }
      // For status codes of 400 and above, getInputStream throws an IOException. That sends
      // control to the IOException branch, which reads the error stream instead.
      InputStream inputStream = connection.getInputStream();
      int responseCode = connection.getResponseCode();
      String responseMessage = connection.getResponseMessage();
      String responseBody = readStream(inputStream);


      // Build a result
      result = new HttpResult(responseCode, responseBody, responseMessage);

      this.logger.debug(logTag, String.format("Successful HTTP %s issued to %s", httpType, url1.toString()));
      this.logger.debug(logTag, result.body);
    } catch(MalformedURLException | URISyntaxException ex) {
      this.logger.error(logTag, String.format("Error with url %s.", url), ex);
      throw new ServerMessageException(url);
    } catch(SSLException | ProtocolException | GeneralSecurityException ex) {
      this.logger.error(logTag, "SDK configuration error", ex);
      throw new ServiceException2();
    } catch(SocketException | SocketTimeoutException | UnknownHostException ex) {
      this.logger.debug(logTag, "A connectivity issue occurred.", ex);
      this.logger.debug(logTag, ex.getLocalizedMessage());

      httpResponseCategoryIs2 = true;
    } catch(IOException ex) {
      // When connection is null, the failure happened before openConnection. There is then no
      // response to read.
      if(connection != null)
      {
        this.logger.debug(logTag, "There was an issue with the connection or the server returned an error.", ex);
        try
        {
          // Build the result from the error response
          int responseCode = connection.getResponseCode();
          String responseMessage = connection.getResponseMessage();
          String responseBody = readErrorStream(connection);
          result = new HttpResult(responseCode, responseBody, responseMessage);
        } catch(IOException errorEx) {
          this.logger.error(logTag, "Unexpected IOException while getting error message.", errorEx);
          // If even the error response cannot be read, the call fails with ValidationException.
          throw new ValidationException();
        }
      }
      else
      {
        this.logger.error(logTag, "Unexpected IOException with no connection established.", ex);
        httpResponseCategoryIs2 = true;
      }
    } finally {
      if(connection != null)
      {
        connection.disconnect();
      }
    }

    // If httpResponseCategoryIs2 is true, a connectivity failure (or an IOException without a connection)
    // occurred and the request may be retried.
    if(!httpResponseCategoryIs2)
    {
      return result;
    }
    else if(failureCount >= 3) // If there was a failure and 3 or more retries were already made, throw a NetworkException
    {
      throw new NetworkException();
    }
    // Otherwise we flagged a recoverable failure and need to retry.
    else
    {
      // If there was a failure (httpResponseCategoryIs2 is true and it has less than 3 retries) kick off a retry
      ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // Connectivity state is only logged here. A retry happens whether or not a network is
      // active.
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
      this.logger.debug(logTag, String.format("WebService call unsuccessful.  isConnected = %s, retryCount = %s.", isConnected, failureCount));

      // retry after 2 more seconds
      try
      {
        // Each retry blocks the calling thread for 2 seconds and recurses. The worst case is about
        // 6 seconds of sleep plus the timeouts of every attempt.
        Thread.sleep(2000);
        return this.executeRequest(httpType, url, urlParams, headers, failureCount + 1);
      }
      catch(InterruptedException ex)
      {
        this.logger.error(logTag, "Wait thread for retry was interrupted! Can't complete retry logic");
        String.format("Thread was interrupted during attempt to resolve hostname = %s", url);
        throw new NetworkException();
      }
    }
  }

  private static URL buildUrl(String baseUrl, String httpType, HashMap<String, String> parameters)
      throws URISyntaxException, MalformedURLException, UnsupportedEncodingException
  {
    // Create a URI object for utilities
    URI uri = new URI(baseUrl);
    // This querystring is genuinely only used in get - post moves them to the POST portion of the message
    if(httpType.equalsIgnoreCase("GET") && parameters != null && !parameters.isEmpty())
    {
      // Create a StringBuilder for the query string.  We will add params to this
      StringBuilder sbQueryString = new StringBuilder(uri.getQuery() == null ? "" : uri.getQuery());

      // Loop through and add the parameters.  Handle both the & seperator between parameters
      // And the '=' between name, value pairs
      for(Map.Entry<String, String> entry : parameters.entrySet())
      {
        if(sbQueryString.length()>0)
        {
          sbQueryString.append("&");
        }
        sbQueryString.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
        sbQueryString.append("=");
        // A null value here fails inside URLEncoder. Unlike encodeParams, this method does not
        // skip null entries.
        sbQueryString.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
      }

      // Create a new URI with all of the existing elements, but the new query string
      uri = new URI(uri.getScheme(),
              uri.getAuthority(),
              uri.getPath(),
              sbQueryString.toString(),
              uri.getFragment());
    }

      // Finally return the URL based on the URI
      return uri.toURL();
    }

  /**
   * Applies the specified headers to the HttpURLConnection.
   * @param connection - The HttpURLConnection to apply to.
   * @param headers - The headers to apply.
   */
  private static void applyHeaders(HttpURLConnection connection, HashMap<String, String> headers)
  {
    if (headers != null)
    {
      for (Map.Entry<String, String> entry : headers.entrySet())
      {
        // setRequestProperty replaces any earlier value for the same key, including Content-Length
        // set before this call.
        connection.setRequestProperty(entry.getKey(), entry.getValue());
      }
    }
  }

  private static String encodeParams(HashMap<String, String> params) throws UnsupportedEncodingException
  {
   StringBuilder encodedParams = new StringBuilder();

   boolean firstParam = true;

   // Entries with a null key or value are skipped. An empty map gives an empty string.
   for (Map.Entry<String, String> entry : params.entrySet())
   {
    if (entry.getKey() != null && entry.getValue() != null)
    {
     if (firstParam)
     {
      firstParam = false;
     }
     else
     {
      encodedParams.append("&");
     }

     encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
     encodedParams.append("=");
     encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
    }
   }

   return encodedParams.toString();
  }

  /**
   * Converts the given stream (web service response) into a string.
   * @param inputStream - InputStream to read.
   * @return A string representation of the web service response.
   * @throws IOException
   */
  private static String readStream(InputStream inputStream) throws IOException
  {
    // TODO: Clean this up -- close and IOExceptions are so ugly.
    // So this method is used to read the body of the content from
    // the POST / GET request. which the executeRequest will
    // stuff into the result.body property.
    BufferedReader reader = new BufferedReader(
            new InputStreamReader(inputStream));
    try
    {

      StringBuilder out = new StringBuilder();
      String line;
      // readLine drops the line terminators, so a multi-line body comes back joined without
      // newlines.
      while((line = reader.readLine()) != null)
      {
        out.append(line);
      }

      return out.toString();
    } catch(Exception e) {
      throw e;
    } finally {
      reader.close();
    }
  }


  private String readErrorStream(HttpURLConnection con)
  {
    // getErrorStream may be null, for example when the server sent no body. The result is then "".
    InputStream errorStream = con.getErrorStream();

    if(errorStream != null)
    {
      try {
        return readStream(errorStream);
      } catch(IOException e) {
        this.logger.debug(logTag, "Unable to get error stream.", e);
      }
    }

    return "";
  }

  /**
   * Truncates the given string to the specified length
   * @param value - The value to truncate.
   * @param maxLength - The length to truncate at.
   * @return A (potentially) truncated version of the given value.
   */
  protected static String truncate(String value, int maxLength)
  {
    String result = value;

    // A null value is returned as null. A negative maxLength with a longer value makes substring
    // throw.
    if (result != null && result.length() > maxLength)
    {
      result = result.substring(0, maxLength);
    }

    return result;
  }
  //endregion
}
