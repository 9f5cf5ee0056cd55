package com.galteto.control.network;

/** Firebase Dynamic Links API; the app calls none of its methods. */
public interface EndpointFirebaseDynamicLinks {
}
