// Stand-in for the Facebook SDK's GraphRequest.Callback: told the response of its request.
package graph;

import response.ResponseParser;

/** Receives the response of one Graph request. */
public interface GraphRequestCallback {
    void onCompleted(ResponseParser.Response response);
}
