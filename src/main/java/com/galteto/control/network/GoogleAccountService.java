package com.galteto.control.network;

/** Google account API (www.googleapis.com); the app calls none of its methods. */
public interface GoogleAccountService {
}
