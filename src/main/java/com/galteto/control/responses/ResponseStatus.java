package com.galteto.control.responses;

public class ResponseStatus {
}
