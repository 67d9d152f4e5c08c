/*
 * Runs HTTP requests over HttpURLConnection, with a bounded retry loop and cancellation by request
 * id. doConnect hands each request to performRequest, which runs the request processors and parses
 * the URL. It then opens, configures and connects a fresh connection on each attempt until a 200
 * arrives, a cancel clears the retry flag, or the attempt budget runs out. Every attempt writes
 * its outcome into one shared NetResponse and then runs the response processors. While a request
 * runs, its ConnectionHolder sits in a concurrent map so that cancel, called from another thread,
 * can disconnect it.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.exception.NetErrorException;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseWithConnectionProcessor;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.StringUtils;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpUrlConnectorAdapter implements NetAdapter {
   private static final String logTag = CommonLogTags.NET_URL_CONNECTOR.name();
   /**
    * Static, so it is shared by every instance and overwritten by each performRequest call; cancel
    * logs according to whichever request set it last.
    */
   private static boolean debuggable = false;
   /**
    * Maps a request id to the holder of that request's current attempt; being concurrent lets
    * cancel read entries while a request thread writes them.
    */
   private final Map<Long, HttpUrlConnectorAdapter.ConnectionHolder> connections;

   public HttpUrlConnectorAdapter() {
      this.connections = new ConcurrentHashMap<>();
   }

   /**
    * Always returns a response, even for a bad URL; on failure the response carries the error code
    * and exception of the last failed attempt.
    */
   private NetResponse performRequest(NetRequest request) {
      try {
         // A NetRequestImpl supplies its requestProcessors field, and any other request supplies
         // getProcessors(); an exception from any processor skips the remaining ones but the
         // request still goes ahead.
         for (HttpProcessor processor : request instanceof NetRequestImpl
               ? ((NetRequestImpl) request).requestProcessors : request.getProcessors()) {
            if (processor instanceof RequestProcessor) {
               ((RequestProcessor) processor).onRequest(request);
            }
         }
      } catch (Exception ignored) {
      }

      // Built once before any attempt, so each attempt overwrites fields on the same builder
      // rather than starting afresh.
      NetResponse response = new NetResponseImpl.Builder(request).build();
      String url = request.getUrl();
      int retryNum = request.getRetryNum();
      int timeOut = request.getTimeOut();
      byte[] postData = request.getPostData();
      Map<String, String> headers = request.getHeaders();
      Proxy proxy = request.getProxy();
      Set<String> respHeaders = request.getRespHeaders();
      debuggable = request.isDebuggable();
      URL requestUrl = null;

      try {
         requestUrl = new URL(url);
         if (debuggable) {
            StringBuilder message = new StringBuilder();
            message.append("[");
            message.append(request.getMethod().name());
            message.append("]");
            message.append("Url:");
            message.append(requestUrl);
            message.append(" <= ");
            message.append(request.getOriginalUrl());
            message.append(" ");
            if (!headers.isEmpty()) {
               message.append(headers);
            }

            if (!respHeaders.isEmpty()) {
               message.append(respHeaders);
            }

            if (postData != null) {
               message.append("Post#");
               message.append(TextUtils.humanSize(postData.length));
            }

            StringBuilder summary = message.append(" | ").append("TimeOut:").append(timeOut).append("|").append("RetryN:").append(retryNum);
            Log.i(logTag, summary.toString());
         }
      } catch (MalformedURLException e) {
         // requestUrl stays null here, so the retry loop and the response processors are skipped
         // and the response is returned with only URL_FORMAT set.
         response.getBuilder().errorCode(NetResponse.NetworkError.URL_FORMAT.getCode()).exception(new NetErrorException(0, e));
         if (debuggable) {
            Log.e(logTag, "The url is not a http/https! " + url, e);
         }
      }

      if (requestUrl != null) {
         // The counter clamps the budget to between 1 and 3 attempts: retryNum 5 gives 3 attempts,
         // and 0 or a negative value gives 1.
         HttpUrlConnectorAdapter.RetryCounter retryCounter = new HttpUrlConnectorAdapter.RetryCounter(retryNum);
         HttpUrlConnectorAdapter.ConnectionHolder holder = null;
         HttpURLConnection connection = null;

         // Exits after a 200, when cancel clears shouldRetry, or when failed attempts have
         // decremented retriesLeft to 0.
         while (retryCounter.shouldRetry && retryCounter.retriesLeft > 0) {
            OutputStream stream = null;
            // Releases the previous attempt's connection before a new one is opened.
            if (connection != null) {
               releaseConnection(connection);
            }

            try {
               // A null proxy means a direct connection.
               Proxy connectProxy = proxy == null ? Proxy.NO_PROXY : proxy;

               try {
                  connection = (HttpURLConnection) requestUrl.openConnection(connectProxy);
               } catch (IOException e) {
                  throw new NetErrorException(NetResponse.NetworkError.OPEN_CONNECT_IO.getCode(), e);
               } catch (SecurityException e) {
                  throw new NetErrorException(NetResponse.NetworkError.OPEN_CONNECT_SECURITY.getCode(), e);
               } catch (IllegalArgumentException e) {
                  throw new NetErrorException(NetResponse.NetworkError.OPEN_CONNECT_ILLEGAL_ARGUMENT.getCode(), e);
               } catch (UnsupportedOperationException e) {
                  throw new NetErrorException(NetResponse.NetworkError.OPEN_CONNECT_UNSUPPORTED_OPERATION.getCode(), e);
               }

               // Registered before the connection is configured so cancel can reach it during
               // setup; put replaces the previous attempt's holder for the same id.
               holder = new HttpUrlConnectorAdapter.ConnectionHolder(connection, retryCounter);
               this.connections.put(request.getRequestId(), holder);

               try {
                  connection.setRequestMethod(request.getMethod().name());
               } catch (ProtocolException e) {
                  throw new NetErrorException(NetResponse.NetworkError.SET_REQUEST_METHOD_PROTOCOL.getCode(), e);
               } catch (SecurityException e) {
                  throw new NetErrorException(NetResponse.NetworkError.SET_REQUEST_METHOD_SECURITY.getCode(), e);
               }

               connection.setUseCaches(false);
               // Non-positive timeouts leave the connection's own defaults in place; a positive
               // value is used for both connect and read.
               if (timeOut > 0) {
                  connection.setConnectTimeout(timeOut);
                  connection.setReadTimeout(timeOut);
               }

               String host = requestUrl.getHost();
               if (!TextUtils.isEmpty(host)) {
                  // Sends the URL host as an explicit HOST header.
                  connection.addRequestProperty("HOST", host);
               }

               if (!headers.isEmpty()) {
                  for (Map.Entry<String, String> entry : headers.entrySet()) {
                     String key = entry.getKey();
                     String value = entry.getValue();
                     // Header entries with an empty key or value are dropped silently.
                     if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        connection.addRequestProperty(key, value);
                     }
                  }
               }

               // A body is only sent when non-empty; setDoOutput must come before getOutputStream.
               if (postData != null && postData.length > 0) {
                  connection.setDoOutput(true);

                  try {
                     stream = connection.getOutputStream();
                  } catch (UnknownHostException e) {
                     throw new NetErrorException(NetResponse.NetworkError.WRITE_POST_DATE_UNKNOWN_HOST.getCode(), e);
                  } catch (IOException e) {
                     throw new NetErrorException(NetResponse.NetworkError.WRITE_POST_DATA_IO.getCode(), e);
                  } finally {
                     Streams.pipe(postData, stream);
                  }
               }

               // Checked after the body is written and before connect. Since cancel has already
               // cleared shouldRetry, the thrown CANCEL_CONNECT ends the loop after this attempt.
               if (holder.canceled.get()) {
                  if (debuggable) {
                     Log.e(logTag, "cancel and exception: " + request.getRequestId());
                  }

                  throw new NetErrorException(
                     NetResponse.NetworkError.CANCEL_CONNECT.getCode(), "current request has been canceled!"
                  );
               }

               if (debuggable) {
                  Log.i(logTag, "do connect: " + request.getRequestId());
               }

               try {
                  // A timeout gets its own code, separate from other IO failures.
                  connection.connect();
               } catch (SocketTimeoutException e) {
                  throw new NetErrorException(NetResponse.NetworkError.CONNECTING_TIMEOUT.getCode(), e);
               } catch (IOException e) {
                  throw new NetErrorException(NetResponse.NetworkError.CONNECTING_IO.getCode(), e);
               }

               int responseCode;
               try {
                  responseCode = connection.getResponseCode();
               } catch (IOException e) {
                  throw new NetErrorException(NetResponse.NetworkError.GET_RESP_CODE_IO.getCode(), e);
               }

               // Status, charset and headers are recorded for every response code, not only for
               // success.
               response.getBuilder().status(responseCode).charset(parseCharset(connection.getContentType()));
               Map<String, List<String>> headerFields = connection.getHeaderFields();
               if (!headerFields.isEmpty()) {
                  for (String name : headerFields.keySet()) {
                     // Header values with several entries are flattened to one string by
                     // StringUtils.flatToString.
                     String value = StringUtils.flatToString(headerFields.get(name));
                     response.getBuilder().header(name, value);
                  }
               }

               // Only exactly 200 counts as success; any other code, 204 or a redirect included,
               // is thrown as HTTP_NOT_OK and uses up an attempt.
               if (responseCode == 200) {
                  try {
                     // The input stream is handed over unread, and the loop then ends without
                     // disconnecting, so the caller reads the body from a live connection.
                     response.getBuilder().errorCode(NetResponse.NetworkError.HTTP_OK.getCode()).content(connection.getContentLength(), connection.getContentEncoding()).dataStream(connection.getInputStream());
                  } catch (IOException e) {
                     throw new NetErrorException(NetResponse.NetworkError.READ_DATE_IO.getCode(), e);
                  }

                  retryCounter.shouldRetry = false;
                  if (debuggable) {
                     Log.i(logTag, "[" + responseCode + "]service success..." + url);
                  }
               } else {
                  if (debuggable) {
                     Log.e(logTag, "[" + responseCode + "]service error to retry..." + url);
                  }

                  // The error stream travels inside the exception, which is then recorded on the
                  // response.
                  throw new NetErrorException(NetResponse.NetworkError.HTTP_NOT_OK.getCode(), connection.getErrorStream());
               }
            } catch (NetErrorException e) {
               // Each failure replaces the error code and exception left by the previous attempt.
               response.getBuilder().errorCode(e.getErrorCode()).exception(e);
               if (debuggable) {
                  Log.e(logTag, "[t=" + Thread.currentThread().getName() + "]connect error to retry..." + url, e);
               }

               retryCounter.decrement();
            } catch (Exception e) {
               // Any other exception, including runtime ones from processors or the body write, is
               // recorded as OTHERS and still uses up an attempt.
               NetResponse.NetworkError error = NetResponse.NetworkError.OTHERS;
               response.getBuilder().errorCode(error.getCode()).exception(new NetErrorException(error.getCode(), e));
               if (debuggable) {
                  Log.e(logTag, "[t=" + Thread.currentThread().getName() + "]other error to retry..." + url, e);
               }

               retryCounter.decrement();
            } finally {
               // Attach the resolved addresses to the response, then run the response processors.
               try {
                  // Runs after every attempt, successful or not, so the address lookups and
                  // response processors can run up to three times for one request.
                  StringBuilder networkInfo = new StringBuilder();

                  try {
                     networkInfo.append("InetAddress_UrlHost:");
                     // A local copy is needed because requestUrl is reassigned and so cannot be
                     // captured by the lambdas.
                     URL hostUrl = requestUrl;
                     // Each lookup failure becomes the text "unfounded", so one failed lookup does
                     // not stop the others from being recorded.
                     networkInfo.append(callSafely(() -> getUrlHostAddress(hostUrl)));
                     networkInfo.append(";");
                     networkInfo.append("InetAddress_LocalHost:");
                     networkInfo.append(callSafely(() -> getLocalHostText()));
                     networkInfo.append(";");
                     networkInfo.append("InetAddress_LoopbackAddress:");
                     networkInfo.append(callSafely(() -> getLoopbackAddressText()));
                     networkInfo.append(";");
                  } catch (Exception ignored) {
                  } finally {
                     // Stored even if building the text stopped partway, so the response keeps
                     // whatever was gathered.
                     response.getBuilder().networkInfo(networkInfo.toString());
                  }

                  // Gets the current attempt's connection, which is null if the very first open
                  // failed and is the released previous connection if a later open failed.
                  applyResponseProcessors(connection, response);
               } catch (Exception ignored) {
               }

               Streams.safeClose(stream);
            }
         }

         // After removal, a cancel for this id finds nothing and returns false.
         this.connections.remove(request.getRequestId());
         if (holder != null) {
            // holder is the last attempt's holder, so a cancel made during any earlier attempt
            // shows up here only if that attempt's flag carried over; the flag lives per holder.
            if (holder.canceled.get()) {
               response.getBuilder().networkStatus(NetResponse.NetworkStatus.CANCEL.getStatus());
            }

            if (debuggable) {
               // Logs the attempts still unused, not the attempts made.
               Log.i(logTag, "request retry : " + request.getRequestId() + " times:" + retryCounter.retriesLeft);
            }
         }
      }

      return response;
   }

   /**
    * InetAddress.toString gives "hostname/literal", and the empty-string concatenation turns that
    * into text.
    */
   private static String getLoopbackAddressText() {
      return InetAddress.getLoopbackAddress() + "";
   }

   /**
    * Closes a pending error stream, ignoring close failures, before disconnecting.
    */
   private static void releaseConnection(HttpURLConnection connection) {
      InputStream errorStream = connection.getErrorStream();
      if (errorStream != null) {
         try {
            errorStream.close();
         } catch (IOException ignored) {
         }
      }

      connection.disconnect();
   }

   private static String getLocalHostText() throws UnknownHostException {
      return InetAddress.getLocalHost() + "";
   }

   /**
    * Returns the value after "=" in the first ';'-separated part that contains "charset":
    * "text/html; charset=gbk" gives "gbk". A null header, no such part, or a part with no "="
    * yields UTF-8.
    */
   private static String parseCharset(String contentType) {
      String defaultCharset = "UTF-8";
      if (contentType == null) {
         return defaultCharset;
      } else {
         for (String part : contentType.split(";")) {
            if (part.contains("charset")) {
               String[] pair = part.split("=");
               if (pair.length > 1) {
                  return pair[1].trim();
               }

               return defaultCharset;
            }
         }

         return defaultCharset;
      }
   }

   /**
    * Same selection as the inline loop in performRequest, except that processor exceptions
    * propagate to the caller.
    */
   private static void applyRequestProcessors(NetRequest request) {
      for (HttpProcessor processor : request instanceof NetRequestImpl
            ? ((NetRequestImpl) request).requestProcessors : request.getProcessors()) {
         if (processor instanceof RequestProcessor) {
            ((RequestProcessor) processor).onRequest(request);
         }
      }
   }

   /**
    * Resolves the URL host by name, which can block on DNS and throws UnknownHostException if it
    * fails.
    */
   private static String getUrlHostAddress(URL url) throws UnknownHostException {
      return InetAddress.getByName(url.getHost()) + "";
   }

   /**
    * A null callable yields an empty string, and any exception from it yields "unfounded".
    */
   private static String callSafely(Callable<String> callable) {
      if (callable == null) {
         return "";
      } else {
         try {
            return callable.call();
         } catch (Exception e) {
            return "unfounded";
         }
      }
   }

   /**
    * A processor runs only if it is a ResponseProcessor; one that is also a
    * ResponseWithConnectionProcessor receives only onResponseConnection, never onResponse.
    */
   private static void applyResponseProcessors(HttpURLConnection connection, NetResponse response) {
      for (HttpProcessor processor : response.getRequest() instanceof NetRequestImpl
            ? ((NetRequestImpl) response.getRequest()).responseProcessors : response.getRequest().getProcessors()) {
         if (processor instanceof ResponseProcessor) {
            if (processor instanceof ResponseWithConnectionProcessor) {
               ((ResponseWithConnectionProcessor) processor).onResponseConnection(connection, response);
            } else {
               ((ResponseProcessor) processor).onResponse(response);
            }
         }
      }
   }

   /**
    * Returns false when no attempt is registered or either weak reference has been cleared.
    * Otherwise it disconnects, stops further retries and sets the flag read by the request thread
    * before connect and after the loop.
    */
   @Override
   public final boolean cancel(long requestId) {
      HttpUrlConnectorAdapter.ConnectionHolder holder = this.connections.get(requestId);
      if (holder == null) {
         if (debuggable) {
            Log.e(logTag, "cancel not contains: " + requestId);
         }

         return false;
      } else {
         HttpURLConnection connection = (HttpURLConnection) holder.connectionRef.get();
         HttpUrlConnectorAdapter.RetryCounter retryCounter = (HttpUrlConnectorAdapter.RetryCounter) holder.retryCounterRef.get();
         if (connection != null && retryCounter != null) {
            connection.disconnect();
            retryCounter.shouldRetry = false;
            holder.canceled.set(true);
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Synchronous: the calling thread blocks through every attempt.
    */
   @Override
   public final NetResponse doConnect(NetRequest request) {
      return this.performRequest(request);
   }

   /**
    * Holds the connection and counter only weakly. canceled is atomic because cancel writes it on
    * one thread and the request thread reads it on another.
    */
   public static final class ConnectionHolder {
      public final AtomicBoolean canceled;
      public final WeakReference connectionRef;
      public final WeakReference retryCounterRef;

      public ConnectionHolder(HttpURLConnection connection, HttpUrlConnectorAdapter.RetryCounter retryCounter) {
         this.canceled = new AtomicBoolean(false);
         this.connectionRef = new WeakReference<>(connection);
         this.retryCounterRef = new WeakReference<>(retryCounter);
      }
   }

   /**
    * shouldRetry is volatile because cancel clears it from another thread; retriesLeft is only
    * changed by the request thread.
    */
   public static final class RetryCounter {
      public volatile boolean shouldRetry = true;
      public int retriesLeft;

      public RetryCounter(int retries) {
         this.retriesLeft = retries;
         if (retries > 3) {
            this.retriesLeft = 3;
         }

         if (this.retriesLeft <= 0) {
            this.retriesLeft = 1;
         }
      }

      public final void decrement() {
         this.retriesLeft--;
      }
   }
}
