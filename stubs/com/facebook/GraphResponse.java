// Stand-in for com.facebook.GraphResponse (Facebook SDK, not served by the registry): the answer of
// a Graph API request, passed to GraphRequest callbacks.
package com.facebook;

public class GraphResponse {
}
