package com.galteto.control.responses;

public class ListenWatchResponse {
}
