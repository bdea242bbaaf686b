// Stand-in for the maker's HTTP sender library: sends through Apache HttpClient 4.5.
package ixlavik.adapter.comm.util;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.protocol.HttpContext;

public class HttpSendUtil {

  public enum HttpMethod {
    get,
    post,
  }

  public static class UrlInfoEntity {
    String url;
    int responseCode;

    public String getUrl() {
      return url;
    }

    public int getResponseCode() {
      return responseCode;
    }
  }

  public static UrlInfoEntity httpSend(String url, int timeOut) throws IOException {
    return httpSend(HttpMethod.get, url, null, null, null, timeOut);
  }

  public static UrlInfoEntity httpSend(HttpMethod method, String url, HttpEntity entity,
      Header[] headers, HttpContext context, int timeOut) throws IOException {
    HttpUriRequest request = RequestBuilder.create(method.name().toUpperCase()).setUri(url)
        .setEntity(entity).setConfig(RequestConfig.custom().setConnectTimeout(timeOut)
            .setSocketTimeout(timeOut).build()).build();
    if (headers != null) {
      request.setHeaders(headers);
    }
    try (CloseableHttpClient client = HttpClients.createDefault();
        CloseableHttpResponse response = client.execute(request, context)) {
      UrlInfoEntity uie = new UrlInfoEntity();
      uie.url = url;
      uie.responseCode = response.getStatusLine().getStatusCode();
      return uie;
    }
  }

}
