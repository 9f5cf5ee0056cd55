package com.galteto.control.network;

/** What the backend answers to an uploaded voice message; the app reads nothing from it. */
public class UploadVoiceMessage {
}
