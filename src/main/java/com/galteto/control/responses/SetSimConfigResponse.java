package com.galteto.control.responses;

public class SetSimConfigResponse extends StatusResponse {
}
